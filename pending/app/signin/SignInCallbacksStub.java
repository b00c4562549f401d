/*
 * Receives sign-in callback transactions over Binder and hands one of them to a handler.
 * onTransact screens the transaction code and reads each known code's typed arguments from the
 * incoming parcel. For code 8 it posts a SignInResultTask with the read response to the handler
 * that the same object holds as a SignInCallbackTarget. Every handled code writes an empty
 * no-exception reply, and unknown codes return false.
 */
package app.signin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

import tasks.SignInResultTask;

import signinclient.SignInClient;

import apicalls.SignInCallbackTarget;

public class SignInCallbacksStub extends Binder implements IInterface {

    public SignInCallbacksStub() {
        // Registering the descriptor lets queryLocalInterface return this object to callers in the
        // same process, and gives enforceInterface below the token to check against.
        attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above 16777215, Binder's last user call code, are system transactions that Binder
        // handles itself. User codes must carry the matching interface token, or enforceInterface
        // throws.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        // The casts here and at case 8 require the runtime object to be a SignInClient that is
        // also a SignInCallbackTarget.
        SignInClient signInClient = (SignInClient) this;
        switch (i) {
            case 3:
                ConnectionResult connectionResult = ParcelUtils.readTyped(parcel, ConnectionResult.CREATOR);
                zaa signInData = ParcelUtils.readTyped(parcel, zaa.CREATOR);
                break;
            case 4:
                ParcelUtils.readTyped(parcel, Status.CREATOR);
                break;
            case 6:
                ParcelUtils.readTyped(parcel, Status.CREATOR);
                break;
            case 7:
                ParcelUtils.readTyped(parcel, Status.CREATOR);
                ParcelUtils.readTyped(parcel, GoogleSignInAccount.CREATOR);
                break;
            case 8:
                zak response = ParcelUtils.readTyped(parcel, zak.CREATOR);
                SignInCallbackTarget target = (SignInCallbackTarget) signInClient;
                target.handler.post(new SignInResultTask(2, target, response));
                break;
            case 9:
                ParcelUtils.readTyped(parcel, zag.CREATOR);
                break;
            default:
                return false;
        }
        parcel2.writeNoException();
        return true;
    }
}
