/*
 * Probes an image stream with an ordered list of ImageHeaderParser instances and returns the first
 * answer that is not the not-found value (-1 for orientation, UNKNOWN for type). Both methods mark
 * the stream once and reset it after every parser, so each parser starts at the mark and list
 * order decides which answer wins. A null stream or an empty parser list yields the not-found
 * value.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class a_2 {

    // 依次交给各解析器读取方向，每次读取后重置流；均无结果时返回 -1
    public static int a(ArrayPool pool, InputStream inputStream, List listParsers) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // mark and reset need markSupported, so other streams are wrapped in a
        // RecyclableBufferedInputStream given the pool.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, pool);
        }
        inputStream.mark(5242880);
        for (int i = 0, size = listParsers.size(); i < size; i++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) listParsers.get(i);
            try {
                int b = imageHeaderParser.getOrientation(inputStream, pool);
                if (b != -1) {
                    return b;
                }
            } finally {
                // Reset runs in finally, so the stream returns to the mark even when a parser
                // throws.
                inputStream.reset();
            }
        }
        return -1;
    }

    // 依次交给各解析器识别图片类型，每次识别后重置流
    public static ImageHeaderParser.ImageType b(ArrayPool pool, InputStream inputStream, List listParsers) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, pool);
        }
        inputStream.mark(5242880);
        for (int i = 0, size = listParsers.size(); i < size; i++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) listParsers.get(i);
            try {
                ImageHeaderParser.ImageType type = imageHeaderParser.getType(inputStream);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                inputStream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

}
