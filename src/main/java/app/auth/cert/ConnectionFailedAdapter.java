/*
 * Passes RemoteServiceClient's connection-failure event to the wrapped i_2 object, with the
 * ConnectionResult unchanged.
 */
package app.auth.cert;

import com.google.android.gms.common.ConnectionResult;

import va.i_2;

final class ConnectionFailedAdapter implements RemoteServiceClient.GmsConnectionFailedListener {
    private final i_2 callback;

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        this.callback.n(result);
    }

    ConnectionFailedAdapter(i_2 callback) {
        this.callback = callback;
    }
}
