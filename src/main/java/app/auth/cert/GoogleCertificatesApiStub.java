/*
 * Abstract base for the IGoogleCertificatesApi Binder interface. Its asInterface returns null for
 * a null binder and the in-process implementation when the descriptor matches. Otherwise it
 * returns a GoogleCertificatesApiProxy.
 */
package app.auth.cert;

import android.os.IBinder;
import android.os.IInterface;

import rb.a_2;

public abstract class GoogleCertificatesApiStub extends a_2 implements GoogleCertificatesApi {
    public static GoogleCertificatesApi asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IGoogleCertificatesApi");
            return localInterface instanceof GoogleCertificatesApi ? (GoogleCertificatesApi) localInterface : new GoogleCertificatesApiProxy(binder);
        }
    }

    protected GoogleCertificatesApiStub() {
        // Unlike CertDataStub, this passes a null descriptor to the super constructor rather than
        // the interface name.
        super((String) null);
    }
}
