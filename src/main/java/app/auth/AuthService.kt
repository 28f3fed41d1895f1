/*
 * Wraps the AuthApi login endpoint in a repository tied to the given scheduler.
 */
package app.auth

import app.data.RetrofitApiRepository
import io.reactivex.Observable
import io.reactivex.Scheduler
import pl.lanvovio.dietandtraining.core.model.wrapper.AuthTokenResponseWrapper
import retrofit2.Retrofit

class AuthService(scheduler: Scheduler, retrofit: Retrofit, api: Class<AuthApi>) : RetrofitApiRepository<AuthApi>(scheduler, retrofit, api) {
    /**
     * The Observable from getAuthToken passes through the inherited applySchedulers before the
     * caller gets it.
     */
    fun authenticate(email: String, password: String): Observable<AuthTokenResponseWrapper> = applySchedulers(service().getAuthToken(email, password))
}
