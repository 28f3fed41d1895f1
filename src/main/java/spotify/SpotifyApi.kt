/*
 * Retrofit endpoints that each POST a single form field, a code or a refresh token, and return
 * SpotifyTokens.
 */
package spotify

import io.reactivex.Observable
import pl.lanvovio.dietandtraining.core.model.SpotifyTokens
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface SpotifyApi {

  /**
   * Connection:close asks the server to close the connection after this response instead of
   * keeping it alive.
   */
  @FormUrlEncoded
  @Headers("Connection:close")
  @POST("spotify/token/refresh")
  fun refreshToken(@Field("refresh_token") refreshToken: String): Observable<SpotifyTokens>

  @FormUrlEncoded
  @Headers("Connection:close")
  @POST("spotify/token/get")
  fun fetchToken(@Field("code") code: String): Observable<SpotifyTokens>
}
