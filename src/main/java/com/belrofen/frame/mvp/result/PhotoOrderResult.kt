/*
 * Holds one picture in a multi-image upload and lets it pass between Android components as a
 * Parcelable. writeToParcel writes the eight constructor fields in declaration order, and
 * createFromParcel reads them back in that same order, so the two lists must change together.
 */
package com.belrofen.frame.mvp.result

import android.os.Parcel
import android.os.Parcelable

/**
 * 二次拓展 多图上传对象
 */
data class PhotoOrderResult(
    var attachId: Long = 0,      //图片id
    var fileName: String? = null,       //本地图片路径
    var fileUrl: String? = null,       //服务器图片地址（多张之间拼接字段串获得上传）

    var tag: String? = null,     // ,多张图片状态 -2被用跳过  -1待定 0成功 1失败
    var icConfirm: String? = null,       //确认标识 0 未确认  1:已确认
    var modifyFileUrl: String? = null,       //矢量图地址
    var fileType: String? = null,       //1 上传图 2 矢量图
    var pos: Int = 0       //当前是第几个
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PhotoOrderResult> {
        override fun createFromParcel(parcel: Parcel): PhotoOrderResult {
            // Reads map by position to the constructor parameters, so reordering either side
            // shifts strings into the wrong fields.
            return PhotoOrderResult(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        /**
         * Builds an array of nulls of the given size for the framework to fill.
         */
        override fun newArray(size: Int): Array<PhotoOrderResult?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(attachId)
        parcel.writeString(fileName)
        parcel.writeString(fileUrl)
        parcel.writeString(tag)
        parcel.writeString(icConfirm)
        parcel.writeString(modifyFileUrl)
        parcel.writeString(fileType)
        parcel.writeInt(pos)
    }

}
