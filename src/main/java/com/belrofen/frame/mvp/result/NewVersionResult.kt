/*
 * Version record passed between Android components as a Parcelable. The Parcel constructor reads
 * id, type, versionNum and sorts in the same order writeToParcel writes them, and the two must
 * stay in step.
 */
package com.belrofen.frame.mvp.result

import android.os.Parcel
import android.os.Parcelable

class NewVersionResult() : Parcelable {
    var id: Long? = null
    var type: Int = 1
    var versionNum: String? = null
    var sorts: Long? = null

    constructor(parcel: Parcel) : this() {
        // readValue with a safe cast keeps a null id as null, since writeValue records null
        // distinctly; type uses plain int calls because it is non-null.
        id = parcel.readValue(Long::class.java.classLoader) as? Long
        type = parcel.readInt()
        versionNum = parcel.readString()
        sorts = parcel.readValue(Long::class.java.classLoader) as? Long
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeInt(type)
        parcel.writeString(versionNum)
        parcel.writeValue(sorts)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewVersionResult> {
        override fun createFromParcel(parcel: Parcel): NewVersionResult {
            return NewVersionResult(parcel)
        }

        override fun newArray(size: Int): Array<NewVersionResult?> {
            return arrayOfNulls(size)
        }
    }
}
