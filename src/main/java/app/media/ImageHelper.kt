/*
 * Provides bitmap helpers whose only shared state is lastSavedPath. They save bitmaps as
 * timestamp-named files under the app's files directory, tile or repeat a bitmap over a
 * transparent ARGB_8888 canvas, decode from file paths or media content URIs, read EXIF rotation
 * and rotate, mirror or cut triangles with Porter-Duff paints, and find a URL's file in Glide's
 * disk cache through DataCacheKey. Most save methods make the directory, build a timestamp name,
 * set permissions on the file, then compress into a stream that use closes. Most failures are
 * caught and end in null or in no write.
 */
package app.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.exifinterface.media.ExifInterface
import display.DensityUtils
import app.util.DebugLog
import app.util.ToastHolder.ToastHelper
import com.bumptech.glide.disklrucache.DiskLruCache
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.util.LruCache
import com.bumptech.glide.util.Util
import com.belrofen.frame.R
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ImageHelper {

    /**
     * Absolute path of the last file saveImageToFiles wrote; it is set only after a successful
     * write, stays unchanged when writing fails, and is null until the first success.
     */
    var lastSavedPath: String? = null

    object BitmapOps {

        /**
         * Returns null when the compressed data cannot be decoded again or the upload directory is
         * missing, or when an IOException occurs while writing.
         */
        fun saveCompressedUpload(
            context: Context,
            source: Bitmap,
            targetKb: Int
        ): File? {
            val output = ByteArrayOutputStream()
            source.compress(Bitmap.CompressFormat.JPEG, 100, output)
            // Sizes are read in KB (bytes / 1024). Each pass recompresses at the current quality
            // and then lowers it by 10, so the tries run 100, 90, …, 0. After the pass at 0,
            // quality is -10 and the loop stops even if the data still exceeds targetKb. If every
            // pass stays over the limit, steps ends at 11.
            var quality = 100
            var steps = 0

            // Lower the JPEG quality step by step until the data fits the size limit
            while ((output.toByteArray().size / 1024f) > targetKb && quality >= 0) {
                steps += 1
                output.reset()
                source.compress(Bitmap.CompressFormat.JPEG, quality, output)
                quality -= 10
            }

            // The compressed bytes are decoded back into a bitmap, and the file receives a fresh
            // quality-100 JPEG encoding of that bitmap, not the bytes measured above.
            val restored = BitmapFactory.decodeStream(
                ByteArrayInputStream(output.toByteArray()),
                null,
                null
            )
            if (restored != null) {
                DebugLog.log(
                    "saveProjectIfSubset:compressedBitmap" +
                        restored.byteCount + "i:" + steps + "BItmap:" + source.byteCount
                )
                val cacheDir =
                    context.filesDir.toString() + "/VIRTUAL_FRAMER_UPLOAD/"
                DensityUtils.createOrExistsDir(cacheDir)
                val dir = File(cacheDir)
                if (dir.exists()) {
                    // Names have second precision, so two saves within the same second get the
                    // same name.
                    val name = String.format(
                        "vf_android_pad_%s.png",
                        SimpleDateFormat(
                            "yyyyMMdd_HH_mm_ss",
                            Locale.getDefault()
                        ).format(Date())
                    )
                    val result = File(cacheDir, name)
                    result.setExecutable(true, false)
                    return try {
                        FileOutputStream(result).use { stream ->
                            restored.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                            stream.flush()
                        }
                        result
                    } catch (ignored: IOException) {
                        null
                    }
                }
            }
            return null
        }

        fun tileBitmap(width: Int, height: Int, source: Bitmap?): Bitmap? {
            if (source == null) {
                return null
            }

            // Ceiling division counts the tiles: width 250 with a 100-pixel source gives (250 +
            // 99) / 100 = 3 columns, while width 200 gives 299 / 100 = 2.
            val hCount =
                (width + source.width - 1) / source.width
            val vCount =
                (height + source.height - 1) / source.height
            val canvasBitmap =
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(canvasBitmap)

            // Tiles start at the top-left corner; those that cross the right or bottom edge are
            // clipped by the canvas.
            for (y in 0 until vCount) {
                for (x in 0 until hCount) {
                    canvas.drawBitmap(
                        source,
                        (source.width * x).toFloat(),
                        (source.height * y + 0).toFloat(),
                        null
                    )
                }
            }
            return canvasBitmap
        }

        fun repeatToHeight(width: Float, height: Float, source: Bitmap?): Bitmap? {
            if (source == null || width <= 0f || height <= 0f) {
                return null
            }

            // count is a Float, so the division is not truncated: height 250f with a 100-pixel
            // source gives 349 / 100 = 3.49, and ceil makes 4 copies at y 0, 100, 200 and 300. The
            // copy at 300 falls past the 250-pixel canvas and draws nothing.
            val count =
                (height + source.height - 1) / source.height
            // Width and height are truncated to whole pixels. The source is drawn only at x 0, so
            // a source narrower than width leaves the rest transparent and a wider one is cropped.
            val canvasBitmap =
                Bitmap.createBitmap(
                    width.toInt(),
                    height.toInt(),
                    Bitmap.Config.ARGB_8888
                )
            val canvas = Canvas(canvasBitmap)
            val repeatCount = Math.ceil(count.toDouble()).toInt()
            for (index in 0 until repeatCount) {
                canvas.drawBitmap(source, 0f, (source.height * index).toFloat(), null)
            }
            DebugLog.log("createRepeatheight:$count" + "h:" + canvasBitmap.width + "h:" + canvasBitmap.height)
            return canvasBitmap
        }

        fun repeatToWidth(width: Float, height: Float, source: Bitmap?): Bitmap? {
            if (source == null || height <= 0f || width <= 0f) {
                return null
            }

            // Uses the same counting as repeatToHeight, along the x axis: width 250f with a
            // 100-pixel source gives 3.49, rounded up to 4 copies.
            val count =
                (width + source.width - 1) / source.width
            val canvasBitmap =
                Bitmap.createBitmap(width.toInt(), height.toInt(), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(canvasBitmap)
            val repeatCount = Math.ceil(count.toDouble()).toInt()
            for (index in 0 until repeatCount) {
                canvas.drawBitmap(source, (source.width * index).toFloat(), 0f, null)
            }
            DebugLog.log("createRepeatWidth:$count" + canvasBitmap.width + "h:" + canvasBitmap.height)
            return canvasBitmap
        }

        /**
         * Returns whatever BitmapFactory.decodeFile gives, which is null when the file cannot be
         * decoded.
         */
        fun loadBitmapFromFile(path: String?, options: BitmapFactory.Options?): Bitmap? {
            DebugLog.log("getBitmapByFile:$path")
            return BitmapFactory.decodeFile(path, options)
        }

        fun loadBitmapCompat(
            context: Context,
            path: String?,
            options: BitmapFactory.Options?
        ): Bitmap? {
            DebugLog.log("getBitmapByFile1:$path")
            // On API 28 and below, every path, including content URIs, goes straight to
            // decodeFile.
            if (Build.VERSION.SDK_INT <= 28) {
                return BitmapFactory.decodeFile(path, options)
            }

            return if (path?.startsWith("content://media") == true) {
                var bitmap: Bitmap? = null
                val descriptor = try {
                    context.contentResolver.openFileDescriptor(Uri.parse(path), "r")
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    null
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                }
                if (descriptor != null) {
                    bitmap = BitmapFactory.decodeFileDescriptor(descriptor.fileDescriptor, null, options)
                    try {
                        descriptor.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                bitmap
            } else {
                BitmapFactory.decodeFile(path, options)
            }
        }

        // Finds the file that Glide's disk cache holds for the given URL
        fun getCachedImageFile(context: Context, uri: String?): File? {
            // The entry name is the hex SHA-256 of the DataCacheKey digest, which takes in the URL
            // key and then the empty signature.
            val cacheKey = DataCacheKey(GlideUrl(uri))
            val loadIdToSafeHash = LruCache<DataCacheKey, String>(1000L)
            var cachedKey: String? = synchronized(loadIdToSafeHash) {
                loadIdToSafeHash.get(cacheKey)
            }
            if (cachedKey == null) {
                try {
                    val instance = MessageDigest.getInstance("SHA-256")
                    cacheKey.updateDiskCacheKey(instance)
                    cachedKey = Util.sha256BytesToHex(instance.digest())
                } catch (e: NoSuchAlgorithmException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                synchronized(loadIdToSafeHash) {
                    loadIdToSafeHash.put(cacheKey, cachedKey)
                }
            }

            val safeKey = cachedKey
            try {
                val file = File(context.cacheDir, "image_manager_disk_cache")
                file.setReadable(true)
                file.setWritable(true)
                // Opens the cache under cacheDir/image_manager_disk_cache with version 1, one
                // value per entry and a 500,000,000-byte limit, and closes it right after the
                // lookup. Index 0 is therefore an entry's only file. A missing entry or an
                // IOException gives null.
                val diskCache = DiskLruCache.open(file, 1, 1, 500000000)
                val entry = try {
                    diskCache.get(safeKey)
                } finally {
                    diskCache.close()
                }
                if (entry != null) {
                    return entry.getFile(0)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return null
        }

        fun createTriangleMirror(source: Bitmap): Bitmap {
            val width = source.width
            val height = source.height
            val templateBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val templateCanvas = Canvas(templateBitmap)
            // Flag 1 turns on anti-aliasing and color -1 is opaque white. The white triangle
            // (0,0), (w,h), (0,h) below the main diagonal becomes a mask, and SRC_IN then keeps
            // only the source pixels inside it.
            val paint = Paint(1)
            paint.color = -1
            val path = Path()
            path.moveTo(0f, 0f)
            path.lineTo(width.toFloat(), height.toFloat())
            path.lineTo(0f, height.toFloat())
            path.close()
            templateCanvas.drawPath(path, paint)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            templateCanvas.drawBitmap(source, 0f, 0f, paint)
            templateCanvas.save()
            templateCanvas.restore()

            // Scaling x by -1 and then rotating 270° maps (x, y) to (y, x), a flip across the line
            // y = x, so the flipped bitmap is h×w. For a square source the lower-left half is
            // copied into the upper-right half, giving an image symmetric about the diagonal; for
            // a non-square one the flipped copy is clipped to the w×h canvas.
            val matrix = Matrix()
            matrix.postScale(-1f, 1f)
            matrix.postRotate(270f)
            val mirrored =
                Bitmap.createBitmap(templateBitmap, 0, 0, width, height, matrix, true)
            val resultBitmap =
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val resultCanvas = Canvas(resultBitmap)
            val resultPaint = Paint(1)
            resultCanvas.drawBitmap(templateBitmap, 0f, 0f, resultPaint)
            resultCanvas.drawBitmap(mirrored, 0f, 0f, resultPaint)
            resultCanvas.save()
            resultCanvas.restore()
            return resultBitmap
        }

        /**
         * Erases triangles from the bitmap in place, so source has to be mutable for the Canvas.
         * After the bitmap is redrawn onto itself, CLEAR makes every pixel under each path
         * transparent.
         */
        fun cutCornerTopRight(source: Bitmap) {
            val canvas = Canvas(source)
            val width = source.width.toFloat()
            val height = source.height.toFloat()
            val paint = Paint(1)
            paint.color = -1
            canvas.drawBitmap(source, 0f, 0f, paint)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            val path = Path()
            // The first triangle runs from (w,h) up a 45° line to the top edge: for a 300×100
            // bitmap it is (300,100), (200,0), (300,0), and when width ≤ height it covers
            // everything above the line from (0,0) to (w,h).
            path.moveTo(width, height)
            val diff = width - height
            if (diff <= 0f) {
                path.lineTo(0f, 0f)
            } else {
                path.lineTo(diff, 0f)
            }
            path.lineTo(width, 0f)
            path.close()
            canvas.drawPath(path, paint)
            // The path is not reset, so the next draw clears the first triangle again along with
            // the new one (0,h), (h,0), (0,0). That removes the top-left corner, so a 300×100
            // bitmap keeps a trapezoid whose top edge runs from x 100 to 200.
            path.moveTo(0f, height)
            path.lineTo(height, 0f)
            path.lineTo(0f, 0f)
            path.close()
            canvas.drawPath(path, paint)
            canvas.save()
            canvas.restore()
        }

        fun cutCornerBottomLeft(source: Bitmap) {
            val canvas = Canvas(source)
            val width = source.width.toFloat()
            val height = source.height.toFloat()
            val paint = Paint(1)
            paint.color = -1
            canvas.drawBitmap(source, 0f, 0f, paint)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            val path = Path()
            // The first triangle clears where x + y < width, a top-left corner with legs of width
            // pixels.
            path.moveTo(0f, 0f)
            path.lineTo(0f, width)
            path.lineTo(width, 0f)
            path.close()
            canvas.drawPath(path, paint)
            // The second triangle shares the path with the first: for a 100×300 bitmap it is
            // (0,300), (100,300), (0,200), and when height ≤ width it reaches up to (0,0). The
            // 100×300 case keeps a shape whose left edge runs only from y 100 to 200 while the
            // right edge stays full height.
            path.moveTo(0f, height)
            path.lineTo(width, height)
            val diff = height - width
            if (diff <= 0f) {
                path.lineTo(0f, 0f)
            } else {
                path.lineTo(0f, diff)
            }
            path.close()
            canvas.drawPath(path, paint)
            canvas.save()
            canvas.restore()
        }

        fun getExifRotation(context: Context, path: String?): Int {
            // Empty or null paths, a read error, a missing tag, and any orientation other than 3,
            // 6 or 8, including the mirrored codes, all give 0.
            var degrees = 0
            if (!TextUtils.isEmpty(path)) {
                try {
                    val reader = ExifInterface(path!!)
                    // EXIF orientation codes mapped to rotation degrees
                    when (reader.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                        3 -> degrees = 180
                        6 -> degrees = 90
                        8 -> degrees = 270
                    }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return degrees
        }

        /**
         * createBitmap moves the rotated result so it starts at (0,0); for 90 or 270 the sides
         * swap, so 400×300 becomes 300×400, and filter true smooths the resampled pixels.
         */
        fun rotateBitmap(rotation: Int, source: Bitmap): Bitmap {
            val matrix = Matrix()
            val degrees = rotation.toFloat()
            matrix.postRotate(degrees)
            val width = source.width
            val height = source.height
            return Bitmap.createBitmap(source, 0, 0, width, height, matrix, true)
        }

        /**
         * Works like rotateBitmap, except that a null source returns null.
         */
        fun rotateBitmapSafe(rotation: Int, source: Bitmap?): Bitmap? {
            if (source == null) {
                return null
            }

            val matrix = Matrix()
            val degrees = rotation.toFloat()
            matrix.postRotate(degrees)
            return Bitmap.createBitmap(
                source,
                0,
                0,
                source.width,
                source.height,
                matrix,
                true
            )
        }

        /**
         * Writes into filesDir/images/ under a name with second precision. The file is prepared
         * even when bitmap is null, in which case nothing is written. An IOException is swallowed
         * and leaves lastSavedPath unchanged.
         */
        fun saveImageToFiles(bitmap: Bitmap?, context: Context) {
            DebugLog.log("save...")
            val dirPath =
                context.filesDir.toString() + "/images/"
            val canWrite =
                DensityUtils.createOrExistsDir(dirPath)
            if (!canWrite) {
                DebugLog.log("save...路径不存在")
            } else {
                val formatter: DateFormat =
                    SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.getDefault())
                val name =
                    String.format("VF_%s.png", formatter.format(Date()))
                val file = File(dirPath, name)
                file.setExecutable(true, false)
                file.setReadable(true, false)
                file.setWritable(true, false)
                DensityUtils.prepareFile(file)
                if (bitmap != null) {
                    try {
                        // bitmapKb holds megabytes, allocationByteCount / 1048576. A bitmap
                        // allocating 8,294,400 bytes gives about 7.9 and is saved as PNG, where
                        // quality has no effect; one allocating 48,000,000 bytes gives about 45.8
                        // and is saved as JPEG at quality 60.
                        val bitmapKb =
                            bitmap.allocationByteCount / 1048576.0f
                        var format = Bitmap.CompressFormat.JPEG
                        val quality: Int
                        // Larger bitmaps are saved with lower JPEG quality
                        if (bitmapKb < 10.0f) {
                            quality = 100
                            format = Bitmap.CompressFormat.PNG
                        } else if (bitmapKb < 20.0f) {
                            quality = 95
                        } else if (bitmapKb < 30.0f) {
                            quality = 80
                        } else if (bitmapKb < 40.0f) {
                            quality = 70
                        } else if (bitmapKb < 50.0f) {
                            quality = 60
                        } else if (bitmapKb < 80.0f) {
                            quality = 40
                        } else if (bitmapKb < 100.0f) {
                            quality = 30
                        } else if (bitmapKb < 200.0f) {
                            quality = 20
                        } else if (bitmapKb < 300.0f) {
                            quality = 10
                        } else if (bitmapKb < 400.0f) {
                            quality = 10
                        } else if (bitmapKb < 500.0f) {
                            quality = 8
                        } else if (bitmapKb < 600.0f) {
                            quality = 5
                        } else {
                            quality = 1
                        }
                        DebugLog.log("getBitmapSize:$bitmapKb" + "qu:" + quality)
                        if (quality > 0) {
                            FileOutputStream(file).use { stream ->
                                bitmap.compress(format, quality, stream)
                                stream.flush()
                            }
                            lastSavedPath = file.absolutePath
                        } else {
                            DebugLog.log("TestYY:saveBitmap")
                            ToastHelper.instance.show(context.getString(R.string.unknow_error))
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        /**
         * Saves a JPEG into filesDir/VIRTUAL_FRAMER_CROP/ and returns its absolute path; the name
         * includes milliseconds. A false result from makeDirs or an IOException gives null.
         */
        fun saveCropImage(context: Context, bitmap: Bitmap): String? {
            val dirPath =
                context.filesDir.toString() + "/VIRTUAL_FRAMER_CROP/"
            val canWrite =
                DensityUtils.makeDirs(dirPath)
            if (!canWrite) {
                DebugLog.log("save...路径不存在")
                return null
            }

            val name =
                String.format(
                    "VIRTUAL_FRAMER_CROP_%s.png",
                    SimpleDateFormat("yyyyMMdd_HH_mm_ss_SSS", Locale.getDefault()).format(Date())
                )
            val file = File(dirPath, name)
            file.setExecutable(true, false)
            file.setReadable(true, false)
            file.setWritable(true, false)
            DensityUtils.prepareFile(file)
            return try {
                val stream = FileOutputStream(file)
                DebugLog.log("sTime:byte:" + bitmap.byteCount)
                // The thresholds use whole decimal megabytes from integer division: 30,999,999
                // bytes gives 30, which is not above 30, so quality is 50, while 31,000,000 gives
                // 31 and quality 40. Anything under 9,000,000 bytes keeps quality 100.
                val quality = if (bitmap.byteCount / 1000 / 1000 > 30) {
                    40
                } else if (bitmap.byteCount / 1000 / 1000 > 20) {
                    50
                } else if (bitmap.byteCount / 1000 / 1000 > 10) {
                    80
                } else if (bitmap.byteCount / 1000 / 1000 > 8) {
                    95
                } else {
                    100
                }
                stream.use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
                    stream.flush()
                }
                val path = file.absolutePath
                DebugLog.log("sTime...succesee：tar:$path")
                path
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Writes a PNG at quality 100 into filesDir/imagepagepc/ and returns the File. A false
         * createOrExistsDir or an IOException gives null.
         */
        fun savePagePng(context: Context, bitmap: Bitmap?): File? {
            DebugLog.log("save...")
            val dirPath =
                context.filesDir.toString() + "/imagepagepc/"
            val canWrite =
                DensityUtils.createOrExistsDir(dirPath)
            if (!canWrite) {
                DebugLog.log("save...路径不存在")
                return null
            }

            val name =
                String.format("VF_%s.png", SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.getDefault()).format(Date()))
            val file = File(dirPath, name)
            file.setExecutable(true, false)
            file.setReadable(true, false)
            file.setWritable(true, false)
            DensityUtils.prepareFile(file)
            // A null bitmap returns null without writing the file.
            if (bitmap == null) {
                return null
            }
            return try {
                FileOutputStream(file).use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    stream.flush()
                }
                file
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        }

        fun scaleBitmap(bitmapWidth: Float, bitmapHeight: Float, scale: Float, source: Bitmap?): Bitmap? {
            val matrix = Matrix()
            // Each factor reduces to scale because the size cancels: width 400 and scale 0.5 give
            // 400 × 0.5 / 400 = 0.5. The source is first cut to the rect from (0,0) of bitmapWidth
            // × bitmapHeight, truncated to Int, and then scaled, so 400×300 at 0.5 yields about
            // 200×150.
            val scaleX = (bitmapWidth * 1.0f) * scale / (1.0f * bitmapWidth)
            val scaleY = (bitmapHeight * 1.0f) * scale / (1.0f * bitmapHeight)
            matrix.postScale(scaleX, scaleY)
            DebugLog.log("btt:" + bitmapWidth.toInt() + "c:" + bitmapWidth)
            DebugLog.log("btt:H" + bitmapHeight.toInt() + "c:h" + bitmapWidth)

            // Any exception, such as a null source hitting !! or a rect larger than the source,
            // returns null.
            return try {
                Bitmap.createBitmap(
                    source!!,
                    0,
                    0,
                    bitmapWidth.toInt(),
                    bitmapHeight.toInt(),
                    matrix,
                    true
                )
            } catch (ignored: Exception) {
                null
            }
        }
    }

}
