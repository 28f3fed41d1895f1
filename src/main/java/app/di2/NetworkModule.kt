package app.di2

import account.AccountManager
import android.content.Context
import android.content.SharedPreferences
import app.auth.AuthService
import app.data2.DietApiClient
import app.errors.NetworkErrorMapper
import app.interceptor.AuthInterceptor
import app.interceptor.HostInterceptor
import app.interceptor.RetryInterceptor
import app.routing.HostManager
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.cache.http.HttpCacheStore
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import data.messages.MessageRepository
import di.ApolloProvider
import di.GsonProvider
import di.OkHttpProvider
import di.RetrofitProvider
import di.SchedulerProvider
import di.ServiceFactory
import network.PreferencesWrapper
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import payment.PurchaseRepository
import retrofit2.Retrofit
import spotify.SpotifyTokenService
import javax.inject.Named
import javax.inject.Singleton

/**
 * The HTTP side of the graph, built by the Provider objects of package di: the OkHttp clients, the Apollo
 * client for GraphQL and the Retrofit services for REST.
 */
@Module
object NetworkModule {

    /** Qualifies the OkHttp client that adds the account and app headers, used by Retrofit. */
    const val AUTH_CLIENT = "auth"

    @Provides
    @Singleton
    fun provideGson(): Gson = GsonProvider.createGson()

    @Provides
    fun provideNetworkErrorMapper(gson: Gson): NetworkErrorMapper = NetworkErrorMapper(gson)

    @Provides
    @Singleton
    fun providePreferences(sharedPreferences: SharedPreferences): PreferencesWrapper =
        PreferencesWrapper(sharedPreferences)

    @Provides
    @Singleton
    fun provideHttpCacheStore(context: Context): HttpCacheStore = ApolloProvider.createCacheStore(context)

    @Provides
    fun provideHostInterceptor(hostManager: HostManager): HostInterceptor = HostInterceptor(hostManager)

    @Provides
    fun provideAuthInterceptor(accountManager: AccountManager): AuthInterceptor = AuthInterceptor(accountManager)

    /**
     * Unscoped: each client gets its own instance, so a caller that changes its retry count
     * (offline synchronisation) changes only its own client.
     */
    @Provides
    fun provideRetryInterceptor(): RetryInterceptor = RetryInterceptor()

    /** The client of the Apollo client; Apollo adds its own headers. */
    @Provides
    @Singleton
    fun provideOkHttpClient(hostInterceptor: HostInterceptor, retryInterceptor: RetryInterceptor): OkHttpClient =
        OkHttpProvider.createClient(hostInterceptor, retryInterceptor)

    @Provides
    @Singleton
    @Named(AUTH_CLIENT)
    fun provideAuthOkHttpClient(
        authInterceptor: AuthInterceptor,
        hostInterceptor: HostInterceptor,
        retryInterceptor: RetryInterceptor
    ): OkHttpClient = OkHttpProvider.createAuthClient(authInterceptor, hostInterceptor, retryInterceptor)

    @Provides
    fun provideDispatcher(okHttpClient: OkHttpClient): Dispatcher = okHttpClient.dispatcher()

    @Provides
    @Singleton
    fun provideApolloClient(
        okHttpClient: OkHttpClient,
        cacheStore: HttpCacheStore,
        hostManager: HostManager,
        accountManager: AccountManager
    ): ApolloClient = ApolloProvider.createApolloClient(okHttpClient, cacheStore, hostManager, accountManager)

    /**
     * Unscoped: RetrofitProvider keeps one Retrofit and rebuilds it when the API host changes, so
     * each request for it sees the current host.
     */
    @Provides
    fun provideRetrofit(
        hostManager: HostManager,
        @Named(AUTH_CLIENT) okHttpClient: OkHttpClient,
        gson: Gson
    ): Retrofit = RetrofitProvider.getRetrofit(hostManager, okHttpClient, gson)

    @Provides
    fun provideAuthService(retrofit: Retrofit): AuthService =
        ServiceFactory.provideAuthApi(SchedulerProvider.getIoScheduler(), retrofit)

    @Provides
    fun provideMessageRepository(retrofit: Retrofit): MessageRepository =
        ServiceFactory.provideRecipeApi(SchedulerProvider.getIoScheduler(), retrofit)

    @Provides
    fun providePurchaseRepository(retrofit: Retrofit): PurchaseRepository =
        ServiceFactory.provideProfileApi(SchedulerProvider.getIoScheduler(), retrofit)

    @Provides
    fun provideSpotifyTokenService(retrofit: Retrofit): SpotifyTokenService =
        ServiceFactory.provideDietApi(SchedulerProvider.getIoScheduler(), retrofit)

    @Provides
    fun provideDietApiClient(retrofit: Retrofit): DietApiClient =
        ServiceFactory.provideTrainingApi(SchedulerProvider.getIoScheduler(), retrofit)
}
