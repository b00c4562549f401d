/*
 * Carries four string values across Android process or component boundaries as a Parcelable.
 * writeToParcel writes them in constructor order, and the nested Creator reads them back in that
 * same order, so reordering either side would swap values between fields.
 */
package com.belrofen.frame.mvp.result

import android.os.Parcel
import android.os.Parcelable

data class S3ServiceResult(
        var accessKeyId: String,
        var secretAccessKey: String,
        var sessionToken: String,
        var expiration: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accessKeyId)
        out.writeString(secretAccessKey)
        out.writeString(sessionToken)
        out.writeString(expiration)
    }

    class Creator : Parcelable.Creator<S3ServiceResult> {
        override fun createFromParcel(parcel: Parcel) = S3ServiceResult(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<S3ServiceResult>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<S3ServiceResult> = Creator()
    }
}
