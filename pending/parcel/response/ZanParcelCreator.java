/*
 * Rebuilds a zan object from a SafeParcel-format Parcel. It reads fields until the end offset from
 * the object header, taking field 1 as the version code, field 2 as a typed list built with
 * zal.CREATOR and field 3 as a string, and skips any other id.
 */
package parcel.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zan;

import java.util.ArrayList;

public final class ZanParcelCreator implements Parcelable.Creator {
    @Override
    final public Object createFromParcel(Parcel parcel) {
        Parcel source = parcel;
        int end = SafeParcelReader.validateObjectHeader(source);
        ArrayList entries = null;
        int versionCode = 0;
        String className = null;
        while (parcel.dataPosition() < end) {
            int readInt = source.readInt();
            switch ((char) readInt) {
                case 1:
                    versionCode = SafeParcelReader.readInt(source, readInt);
                    break;
                case 2:
                    // Each list element is decoded by zal.CREATOR, so a zan nests zal objects,
                    // which in turn hold zam entries.
                    entries = SafeParcelReader.createTypedList(source, readInt, zal.CREATOR);
                    break;
                case 3:
                    className = SafeParcelReader.createString(source, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(source, readInt);
                    break;
            }
        }
        // Absent fields reach the constructor as their defaults: version 0 and a null list and
        // string.
        SafeParcelReader.ensureAtEnd(source, end);
        return new zan(versionCode, className, entries);
    }

    @Override
    final public Object[] newArray(int size) {
        return new zan[size];
    }
}
