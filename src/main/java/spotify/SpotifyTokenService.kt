/*
 * Wraps SpotifyApi on the RetrofitApiRepository base. Each method builds the Retrofit call through
 * service() and returns it after passing it through applySchedulers.
 */
package spotify

import io.reactivex.Observable
import io.reactivex.Scheduler
import app.data.RetrofitApiRepository
import pl.lanvovio.dietandtraining.core.model.SpotifyTokens
import retrofit2.Retrofit

class SpotifyTokenService(
    scheduler: Scheduler,
    retrofit: Retrofit,
    api: Class<SpotifyApi>) : RetrofitApiRepository<SpotifyApi>(scheduler, retrofit, api) {

  /**
   * Nothing is sent until the caller subscribes, because Retrofit Observables are cold.
   */
  fun fetchToken(code: String): Observable<SpotifyTokens> {
    val service = service().fetchToken(code)

    return applySchedulers(service)
  }

  fun refreshAccessToken(refreshToken: String): Observable<SpotifyTokens> {
    val service = service().refreshToken(refreshToken)

    return applySchedulers(service)
  }
}
