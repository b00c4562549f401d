/*
 * Rebuilds a SafeParcelResponse from a Parcel in the SafeParcel layout. It reads tagged fields up
 * to the end offset given by the object header and collects three values: a version code, an
 * optional raw payload copied into its own Parcel, and a zan field-mapping object. All three go to
 * the constructor; unknown fields are skipped and missing ones stay 0 or null.
 */
package parcel.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zan;

public final class SafeParcelResponseCreator implements Parcelable.Creator {
    @Override
    final public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        zan fieldMappings = null;
        Parcel payload = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting the header to char keeps its low 16 bits, the field id, so a header of
            // 0x00100002 selects field 2; a repeated id overwrites the earlier value.
            switch ((char) readInt) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    int size = SafeParcelReader.readSize(parcel, readInt);
                    int dataPosition = parcel.dataPosition();
                    // An empty field leaves payload null rather than handing the constructor an
                    // empty Parcel.
                    if (size == 0) {
                        payload = null;
                        break;
                    } else {
                        // Copy the raw field bytes into a separate parcel and skip past them
                        payload = Parcel.obtain();
                        payload.appendFrom(parcel, dataPosition, size);
                        // Without this jump the next readInt would land inside the copied bytes
                        // and misread them as a field header.
                        parcel.setDataPosition(dataPosition + size);
                        break;
                    }
                case 3:
                    fieldMappings = SafeParcelReader.createParcelable(parcel, readInt, zan.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SafeParcelResponse(versionCode, payload, fieldMappings);
    }

    @Override
    final public Object[] newArray(int size) {
        return new SafeParcelResponse[size];
    }
}
