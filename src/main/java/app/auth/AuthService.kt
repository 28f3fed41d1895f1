package app.auth

import app.data.RetrofitApiRepository
import kg.l_2
import kg.q_2
import pl.lanvovio.dietandtraining.core.model.wrapper.AuthTokenResponseWrapper
import retrofit2.Retrofit

class AuthService(scheduler: q_2, retrofit: Retrofit, api: Class<AuthApi>) : RetrofitApiRepository<AuthApi>(scheduler, retrofit, api) {
    /**
     * Credentials go through unchanged. Scheduling is added by the repository's applySchedulers.
     */
    fun authenticate(email: String, password: String): l_2<AuthTokenResponseWrapper> = getService().getAuthToken(email, password).applySchedulers()
}
