/*
 * Server-side base for the ICertData Binder interface, plus the asInterface helper that clients
 * use to reach it. asInterface returns null for a null binder. It returns the implementation
 * itself when the binder is in-process, and otherwise wraps the binder in a CertDataProxy.
 * Subclasses supply getVersion and getCertificate, and incoming transactions are routed to them.
 */
package app.auth.cert;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import rb.a_2;
import rb.c_2;

public abstract class CertDataStub extends a_2 implements CertDataInterface {
    public static CertDataInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
            // queryLocalInterface returns the local object only when this descriptor was attached
            // in the same process, so a cross-process binder falls through to the proxy.
            return localInterface instanceof CertDataInterface ? (CertDataInterface) localInterface : new CertDataProxy(binder);
        }
    }

    // Transaction 1 returns the certificate, 2 returns the version.
    @Override
    protected final boolean k(int code, Parcel src, Parcel dest, int flags) throws RemoteException {
        if (code != 1) {
            if (code != 2) {
                // Any other code returns false, marking the transaction as not handled.
                return false;
            }

            int version = this.getVersion();
            // The no-exception header is written before the payload, so the reply keeps a fixed
            // order for the reader.
            dest.writeNoException();
            dest.writeInt(version);
        } else {
            gb.a_2 certificate = this.getCertificate();
            dest.writeNoException();
            c_2.b(dest, certificate);
        }

        return true;
    }

    public CertDataStub() {
        // This descriptor string must match the one used by asInterface and CertDataProxy, or
        // local lookup and remote calls will not line up.
        super("com.google.android.gms.common.internal.ICertData");
    }
}
