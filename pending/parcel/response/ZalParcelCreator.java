/*
 * Rebuilds a zal object from a SafeParcel-format Parcel. It reads fields until the end offset from
 * the object header, taking field 1 as the version code, field 2 as a string and field 3 as a
 * typed list built with zam.CREATOR, and skips any other id.
 */
package parcel.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;

import java.util.ArrayList;

public final class ZalParcelCreator implements Parcelable.Creator {
    @Override
    final public Object createFromParcel(Parcel parcel) {
        Parcel source = parcel;
        int end = SafeParcelReader.validateObjectHeader(source);
        String className = null;
        ArrayList entries = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int readInt = source.readInt();
            switch ((char) readInt) {
                case 1:
                    versionCode = SafeParcelReader.readInt(source, readInt);
                    break;
                case 2:
                    className = SafeParcelReader.createString(source, readInt);
                    break;
                case 3:
                    // Field order here differs from ZanParcelCreator, where field 2 is the list
                    // and field 3 the string; the constructor argument order is the same in both.
                    entries = SafeParcelReader.createTypedList(source, readInt, zam.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(source, readInt);
                    break;
            }
        }
        // ensureAtEnd raises a parse error unless reading stopped exactly at the end offset, so a
        // field that overran the object is not silently accepted.
        SafeParcelReader.ensureAtEnd(source, end);
        return new zal(versionCode, className, entries);
    }

    @Override
    final public Object[] newArray(int size) {
        return new zal[size];
    }
}
