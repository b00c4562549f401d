/*
 * Bundles an id with a list of receipt image entries and passes them between Android components as
 * a Parcelable. writeToParcel writes a leading int, then the id, then the list. The nested Creator
 * reads them back in that order. The companion exposes that Creator as the static CREATOR field
 * that Android looks up.
 */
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
        // A leading int is written first, so createFromParcel must read it first.
        out.writeInt(1)
        out.writeString(id)
        out.writeList(listData)
    }

    class Creator : Parcelable.Creator<ReceiptDataResult> {
        override fun createFromParcel(parcel: Parcel): ReceiptDataResult {
            // The value is thrown away and not checked.
            parcel.readInt()
            val result = ReceiptDataResult()
            result.id = parcel.readString()
            // readArrayList returns an untyped list, hence the cast. A null list written by
            // writeList comes back as null.
            @Suppress("UNCHECKED_CAST")
            result.listData = parcel.readArrayList(ReceiptAdapterResult::class.java.classLoader) as MutableList<ReceiptAdapterResult>?
            return result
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
