package app.di2

import android.app.Activity
import android.content.Context
import app.data.ApiDataSource
import app.dynamiclink.DynamicLinkParams
import app.dynamiclink.FirebaseDynamicLinkParams
import app.data2.UserRepository
import app.fitness.GoogleFitPermissionHelper
import app.fitness.GoogleFitRepository
import app.progress.ProgressRepository
import app.info.DeviceInfo
import app.progress.RatingPrompt
import app.push.TokenProvider
import app.signal.DefaultSignalSource
import app.signal.SignalSource
import app.spotify.SpotifyAuthHelper
import app.ui.flow.Callback2
import app.ui.flow.Router
import com.appsflyer.AppsFlyerLib
import com.facebook.CallbackManager
import com.facebook.appevents.AppEventsLogger
import com.facebook.login.LoginManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Module
import dagger.Provides
import device.DeviceRecognizer
import di.AppsFlyerProvider
import di.ConfigProvider
import di.CoroutineProvider
import di.SchedulerProvider
import di.SocialProvider
import kotlinx.coroutines.CoroutineScope
import listeners.SessionListener
import navigation2.ScreenBus
import navigation2.ScreenEmitter
import navigation4.ScreenChangeUseCase
import network.NetworkStateMonitor
import pl.lanvovio.dietandtraining.core.model.User
import timber.log.Timber
import javax.inject.Singleton

/**
 * Shared app services and the outside libraries' entry points: navigation and readiness signals,
 * device token, user data, network state, analytics, social sign-in.
 */
@Module
object ServicesModule {

    /** One bus for the whole app, so a screen pushed anywhere reaches the navigation host. */
    @Provides
    @Singleton
    fun provideScreenEmitter(): ScreenEmitter = ScreenBus()

    /** One source, so the ready signal a screen sends reaches the splash that waits for it. */
    @Provides
    @Singleton
    fun provideAppReadySignal(): SignalSource = DefaultSignalSource()

    @Provides
    fun provideScreenChangeUseCase(screenEmitter: ScreenEmitter): ScreenChangeUseCase =
        ScreenChangeUseCase(screenEmitter, CoroutineProvider.getTertiaryFeed())

    @Provides
    fun provideCoroutineScope(): CoroutineScope = CoroutineProvider.getPrimaryService()

    @Provides
    @Singleton
    fun provideNetworkStateMonitor(): NetworkStateMonitor = NetworkStateMonitor()

    @Provides
    fun provideDeviceRecognizer(): DeviceRecognizer =
        TokenProvider(SchedulerProvider.getIoScheduler(), SchedulerProvider.getMainThreadScheduler())

    @Provides
    fun provideRatingPrompt(): RatingPrompt = GoogleFitPermissionHelper()

    /** Steps and heart points come from Google Fit. */
    @Provides
    fun provideProgressRepository(context: Context, crashReporter: SessionListener): ProgressRepository =
        GoogleFitRepository(context, crashReporter)

    @Provides
    @Singleton
    fun provideUserRepositoryImpl(dataSource: ApiDataSource): UserRepository.UserRepositoryImpl =
        UserRepository.UserRepositoryImpl(
            dataSource, SchedulerProvider.getIoScheduler(), SchedulerProvider.getMainThreadScheduler()
        )

    @Provides
    fun provideUserRepository(repository: UserRepository.UserRepositoryImpl): UserRepository = repository

    @Provides
    fun provideDeviceInfo(): DeviceInfo = DeviceInfo

    @Provides
    @Singleton
    fun provideFacebookLogger(context: Context): AppEventsLogger = AppEventsLogger.newLogger(context)

    @Provides
    fun provideCallbackManager(): CallbackManager = SocialProvider.createCallbackManager()

    @Provides
    fun provideLoginManager(): LoginManager = SocialProvider.getLoginManager()

    @Provides
    fun provideAppsFlyer(): AppsFlyerLib = AppsFlyerProvider.provideAppsFlyer()

    /**
     * The in-app review flow of a workout screen. Google Play's review service is not part of this
     * build, so a requested review ends at once and the registered screen is told it finished.
     */
    @Provides
    fun provideInAppReview(): Router = object : Router {
        private var callback: Callback2? = null

        override fun attach(activity: Activity) {
            callback?.onFinished()
        }

        override fun register(callback: Callback2) {
            this.callback = callback
        }
    }

    @Provides
    fun provideSpotifyAuthHelper(): SpotifyAuthHelper = ConfigProvider.provideConfig()

    /**
     * The remote config values; one instance, which sets the in-app defaults and fetches once.
     */
    @Provides
    @Singleton
    fun provideRemoteConfigParams(): DynamicLinkParams =
        FirebaseDynamicLinkParams(FirebaseRemoteConfig.getInstance())

    /**
     * The crash reporter. Crashlytics is not part of this build, so the reports go to the app log.
     */
    @Provides
    @Singleton
    fun provideCrashReporter(): SessionListener = object : SessionListener {
        override fun onContextReady(context: Context) {
            Timber.tag("CrashReporter").i("context ready: %s", context.packageName)
        }

        override fun onUserSaved(user: User, token: String) {
            Timber.tag("CrashReporter").i("user %s, %s", user.id, token)
        }

        override fun onError(throwable: Throwable) {
            Timber.tag("CrashReporter").e(throwable)
        }
    }
}
