package com.belrofen.frame.mvp.result

import android.os.Parcel
import android.os.Parcelable

class ReceiptDataResult : Parcelable {
    var id: String? = null
    var listData: MutableList<ReceiptAdapterResult>? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only this one int is written, so createFromParcel must read exactly one int.
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<ReceiptDataResult> {
        override fun createFromParcel(parcel: Parcel): ReceiptDataResult {
            parcel.readInt()
            return ReceiptDataResult()
        }

        override fun newArray(size: Int): Array<ReceiptDataResult?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReceiptDataResult> = Creator()
    }
}
