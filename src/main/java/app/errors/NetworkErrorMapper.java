/*
 * Turns network failures into resource ids for user-facing error messages and pulls per-field
 * error maps out of HTTP error bodies. toErrorCode checks for 401 first, then timeouts, unknown
 * hosts and other HTTP codes, and falls back to an unknown-error id with a log entry. parseErrors
 * reads the error body through a buffer copy and parses it with the injected Gson into a
 * key-to-message map. isKnownError uses that map to decide whether the backend explained the
 * failure.
 */
package app.errors;

import retrofit2.Response;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.Map;

import okio.BufferedSource;

import pl.lanvovio.dietandtraining.core.model.KeyErrorResponseWrapper;

import retrofit2.adapter.rxjava2.HttpException;

import app.generated.ResourceIds;
import timber.log.Timber;

public class NetworkErrorMapper {

  private final Gson gson;

  public NetworkErrorMapper(Gson gson) {
    this.gson = gson;
  }

  /**
   * Timeouts, unknown hosts and HTTP errors each get an id; any other throwable is logged and
   * mapped to the unknown id.
   */
  public int toErrorCode(Throwable e) {
    if (isUnauthorized(e)) {
      return ResourceIds.errorUnauthorized;
    }
    if (e instanceof SocketTimeoutException) {
      return ResourceIds.errorTimeout;
    }
    if (e instanceof UnknownHostException) {
      return ResourceIds.errorNoConnection;
    }
    if (e instanceof HttpException) {
      return mapHttpError((HttpException) e);
    }
    Timber.e(e, "Error not recognized");
    return ResourceIds.errorUnknown;
  }

  private int mapHttpError(HttpException e) {
    int code = e.code();
    // Only 401 and 500 get their own ids; for example 404 or 503 fall through to the unknown id.
    switch (code) {
      case 401:
        return ResourceIds.errorUnauthorized;
      case 500:
        return ResourceIds.errorServer;
      default:
        return ResourceIds.errorUnknown;
    }
  }

  public Map<String, String> parseErrors(Throwable e) {
    if (e instanceof HttpException) {
      retrofit2.HttpException he = (HttpException) e;
      // Any failure while reading or parsing the body, including an empty body that leaves the
      // wrapper null, returns null instead of throwing, so callers must handle null.
      try {
        KeyErrorResponseWrapper responseWrapper = gson.fromJson(readErrorBody(he.response()), KeyErrorResponseWrapper.class);
        return responseWrapper.getError();
      } catch (Exception ex) {
        return null;
      }
    }

    return null;
  }

  // Reads the error body from a copy of the buffer so the original stays unread
  private String readErrorBody(Response<?> response) throws IOException {
    BufferedSource source = response.errorBody().source();
    // Requesting Long.MAX_VALUE makes the source buffer the whole body before the copy is read.
    source.request(Long.MAX_VALUE);
    return source.buffer().clone().readString(Charset.forName("UTF-8"));
  }

  public boolean isUnknownHost(Throwable throwable) {
    return throwable instanceof UnknownHostException;
  }

  /**
   * A known error is one the backend explained field by field in its error body.
   */
  public boolean isKnownError(Throwable throwable) {
    Map<String, String> errors = parseErrors(throwable);
    // An empty map counts as not known, the same as a parse failure or a non-HTTP throwable.
    return errors != null && !errors.isEmpty();
  }

  public boolean isUnauthorized(Throwable throwable) {
    return throwable instanceof HttpException && ((HttpException) throwable).code() == 401;
  }

}
