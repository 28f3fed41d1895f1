package spotify

import kg.l_2
import kg.q_2
import app.data.RetrofitApiRepository
import pl.lanvovio.dietandtraining.core.model.SpotifyTokens
import retrofit2.Retrofit

class SpotifyTokenService(
    scheduler: q_2,
    retrofit: Retrofit,
    api: Class<SpotifyApi>) : RetrofitApiRepository<SpotifyApi>(scheduler, retrofit, api) {

  /**
   * Exchanges an authorization code for tokens, while refreshAccessToken sends a refresh token
   * instead.
   */
  fun fetchToken(code: String): l_2<SpotifyTokens> {
    // The initializer reads the inherited service property, because the local name is not in scope
    // yet.
    val service = service.fetchToken(code)

    return applySchedulers(service)
  }

  fun refreshAccessToken(refreshToken: String): l_2<SpotifyTokens> {
    val service = service.refreshToken(refreshToken)

    return applySchedulers(service)
  }
}
