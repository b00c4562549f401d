/*
 * Describes one quote line (name, quantity, unit price, total and price tag) and makes it
 * Parcelable so it can be passed between Android components.
 */
package com.belrofen.frame.mvp.result

import android.os.Parcel
import android.os.Parcelable

class PreQuoteResult() : Parcelable {
    var name : String? = null
    var num = 1
    var unitPrice : Float? = null
    var total : Float? = null
    var priceTag : String? = null

    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        num = parcel.readInt()
        // readValue returns the boxed value or null, matching writeValue below, so a null price
        // survives the round trip; the safe cast gives null for anything that is not a Float.
        unitPrice = parcel.readValue(Float::class.java.classLoader) as? Float
        total = parcel.readValue(Float::class.java.classLoader) as? Float
        priceTag = parcel.readString()
    }

    override fun toString(): String {
        return "PreQuoteResult(name=$name, num=$num, unitPrice=$unitPrice, total=$total, priceTag=$priceTag)"
    }

    /**
     * Field order here must match the parcel constructor exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(num)
        parcel.writeValue(unitPrice)
        parcel.writeValue(total)
        parcel.writeString(priceTag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreQuoteResult> {
        override fun createFromParcel(parcel: Parcel): PreQuoteResult {
            return PreQuoteResult(parcel)
        }

        override fun newArray(size: Int): Array<PreQuoteResult?> {
            return arrayOfNulls(size)
        }
    }

}
