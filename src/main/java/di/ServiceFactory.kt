/*
 * Builds API-backed services by passing a scheduler, a Retrofit instance and a Retrofit interface
 * class into each service's constructor. Each call returns a new instance. provideDietApi builds
 * the Spotify token service around SpotifyApi, and provideTrainingApi builds DietApiClient around
 * DietApi.
 */
package di

import app.auth.AuthApi
import app.auth.AuthService
import app.data2.DietApi
import app.data2.DietApiClient
import io.reactivex.Scheduler
import retrofit2.Retrofit
import spotify.SpotifyApi
import spotify.SpotifyTokenService
import data.messages.MessageRepository
import data.messages.MessagesApi
import payment.PaymentApi
import payment.PurchaseRepository

object ServiceFactory {
    @JvmStatic
    fun provideAuthApi(scheduler: Scheduler, retrofit: Retrofit): AuthService {
        return AuthService(scheduler, retrofit, AuthApi::class.java)
    }

    @JvmStatic
    fun provideRecipeApi(scheduler: Scheduler, retrofit: Retrofit): MessageRepository {
        return MessageRepository(scheduler, retrofit, MessagesApi::class.java)
    }

    @JvmStatic
    fun provideProfileApi(scheduler: Scheduler, retrofit: Retrofit): PurchaseRepository {
        return PurchaseRepository(scheduler, retrofit, PaymentApi::class.java)
    }

    @JvmStatic
    fun provideDietApi(scheduler: Scheduler, retrofit: Retrofit): SpotifyTokenService {
        return SpotifyTokenService(scheduler, retrofit, SpotifyApi::class.java)
    }

    @JvmStatic
    fun provideTrainingApi(scheduler: Scheduler, retrofit: Retrofit): DietApiClient {
        return DietApiClient(scheduler, retrofit, DietApi::class.java)
    }
}
