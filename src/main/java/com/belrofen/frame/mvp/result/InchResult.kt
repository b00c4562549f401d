/*
 * Carries one inch entry (id, before, after, value and flag) through an Android Parcel, so it can
 * be passed between components as a Parcelable.
 */
package com.belrofen.frame.mvp.result

import android.os.Parcel
import android.os.Parcelable

class InchResult() : Parcelable {

    var id: Int? = null

    var before: String? = null

    var after: String? = null

    var value: String? = null

    var flag: Boolean? = false

    /**
     * Reads the fields in the same order that writeToParcel writes them, with value last after
     * flag; changing either order would shift every later read.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        before = parcel.readString()
        after = parcel.readString()
        flag = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        value = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(before)
        parcel.writeString(after)
        parcel.writeValue(flag)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android runtime can find it when it rebuilds InchResult instances and
     * arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<InchResult> {
        override fun createFromParcel(parcel: Parcel): InchResult {
            return InchResult(parcel)
        }

        override fun newArray(size: Int): Array<InchResult?> {
            return arrayOfNulls(size)
        }
    }

}
