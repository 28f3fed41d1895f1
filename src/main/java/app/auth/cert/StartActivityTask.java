/*
 * A Task that, when run, starts the stored intent for a result through the f_2 host, using the
 * stored request code.
 */
package app.auth.cert;

import android.content.Intent;

import va.f_2;

final class StartActivityTask extends Task {
    private final Intent intent;
    private final f_2 activityHost;
    private final int requestCode;

    @Override
    public final void run() {
        Intent intent = this.intent;
        // A null intent makes run a no-op.
        if (intent != null) {
            this.activityHost.startActivityForResult(intent, this.requestCode);
        }

    }

    /**
     * The resultCode parameter is stored and later used as the request code.
     */
    StartActivityTask(Intent intent, f_2 activity, int resultCode) {
        this.intent = intent;
        this.activityHost = activity;
        this.requestCode = resultCode;
    }
}
