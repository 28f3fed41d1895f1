/*
 * Client-side proxy for the ICertData Binder interface. Each getter sends the transaction code
 * that CertDataStub dispatches on and reads the typed answer from the reply parcel.
 */
package app.auth.cert;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import gb.a_2;
import rb.b_2;

public final class CertDataProxy extends b_2 implements CertDataInterface {
    CertDataProxy(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final int getVersion() throws RemoteException {
        // Code 2 selects the version branch in CertDataStub, which writes a single int.
        Parcel parcel = this.n(2, this.k());
        int version = parcel.readInt();
        parcel.recycle();
        return version;
    }

    @Override
    public final a_2 getCertificate() throws RemoteException {
        Parcel parcel = this.n(1, this.k());
        // Code 1 selects the certificate branch; the reply carries a strong binder that is
        // converted back into an a_2 object.
        a_2 certificate = a_2.a_3.n(parcel.readStrongBinder());
        parcel.recycle();
        return certificate;
    }
}
