/*
 * A Glide Key for a URL's source data that pairs the GlideUrl with the empty signature;
 * ImageHelper digests it to get the name of the matching disk-cache entry. equals and hashCode
 * both cover the two fields, so two keys built from equal URLs are equal and hash alike, which
 * lets the class key a map.
 */
package app.media

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.signature.EmptySignature
import java.security.MessageDigest

internal class DataCacheKey : Key {

    private val signature: Key
    private val sourceKey: Key

    constructor(sourceKey: GlideUrl) {
        this.sourceKey = sourceKey
        this.signature = EmptySignature.obtain()
    }

    /**
     * Order counts: the URL key goes into the digest before the signature, and swapping them would
     * change the digest and so the entry name it produces.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        sourceKey.updateDiskCacheKey(messageDigest)
        signature.updateDiskCacheKey(messageDigest)
    }

    override fun toString(): String {
        return "DataCacheKey{sourceKey=" + sourceKey + ", signature=" + signature + '}'
    }

    override fun equals(other: Any?): Boolean {
        if (other is DataCacheKey) {
            val that = other as DataCacheKey
            return sourceKey == that.sourceKey && signature == that.signature
        }
        return false
    }

    override fun hashCode(): Int {
        var result = sourceKey.hashCode()
        result = 31 * result + signature.hashCode()
        return result
    }
}
