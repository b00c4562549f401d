/*
 * Carries a project entry (a long id, an int pid, a name and a data string) between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the same four fields
 * in the same order, and CREATOR rebuilds instances through that constructor.
 */
package com.belrofen.frame.mvp.result

import android.os.Parcel
import android.os.Parcelable

class ProjectResult() : Parcelable {
    var id: Long = 0
    var pid = 0
    var name: String? = null
    var data: String? = null
    constructor(name: String?, data: String?) : this() {
        this.name = name
        this.data = data
    }
    /**
     * Reads must match writeToParcel exactly (long, int, string, string), or every later field is
     * misread.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        pid = parcel.readInt()
        name = parcel.readString()
        data = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(pid)
        dest.writeString(name)
        dest.writeString(data)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field Android looks up.
     */
    companion object CREATOR : Parcelable.Creator<ProjectResult> {
        override fun createFromParcel(parcel: Parcel): ProjectResult {
            return ProjectResult(parcel)
        }

        override fun newArray(size: Int): Array<ProjectResult?> {
            return arrayOfNulls(size)
        }
    }
}
