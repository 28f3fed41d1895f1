/*
 * Bridges RemoteServiceClient's connection callbacks to a d_2 object. Each event and its argument
 * are passed on unchanged.
 */
package app.auth.cert;

import android.os.Bundle;

import va.d_2;

final class ConnectionCallbacksAdapter implements RemoteServiceClient.GmsConnectionCallbacks {
    private final d_2 callback;

    @Override
    public final void onConnectionSuspended(int cause) {
        // The suspension cause is forwarded as the raw int, with no mapping.
        this.callback.k(cause);
    }

    @Override
    public final void onConnected(Bundle hint) {
        this.callback.p(hint);
    }

    ConnectionCallbacksAdapter(d_2 callback) {
        this.callback = callback;
    }
}
