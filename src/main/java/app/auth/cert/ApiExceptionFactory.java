package app.auth.cert;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

public class ApiExceptionFactory {
    public static ApiException toApiException(@NonNull Status status) {
        // When status.hasResolution() is true the status becomes a ResolvableApiException; otherwise a plain
        // ApiException.
        return status.hasResolution() ? new ResolvableApiException(status) : new ApiException(status);
    }
}
