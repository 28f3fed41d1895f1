/*
 * Supplies app-wide objects to the Dagger graph through static factory methods on an object
 * module. The Application bound by the component factory becomes the Context, and that Context
 * yields the private "prefs" SharedPreferences on which LanguageManager, AccountManager and
 * OnboardingFormStore are built. Methods marked @Singleton run once per component and their result
 * is shared; the others run on every injection or getter call.
 */
package app.di2

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.core.app.NotificationManagerCompat
import account.AccountManager
import app.analytics2.AnalyticsStore
import app.analytics2.AnalyticsTracker
import app.locale.LanguageManager
import app.onboarding.OnboardingFormStore
import app.onboarding.OnboardingSubmitter
import app.ui.EmailTextWatcher
import app.workouts.store.WorkoutStore
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import deeplink2.DeepLinkResolver
import deeplink2.DeepLinkResolverImpl
import device.DeviceRecognizer
import download.StatusPublisher
import com.apollographql.apollo.ApolloClient
import com.facebook.appevents.AppEventsLogger
import io.realm.Realm
import listeners.SessionListener
import network.PreferencesWrapper
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Singleton

@Module
object AppModule {
    /**
     * The Context is the Application itself, so singletons that hold it keep no Activity alive.
     */
    @JvmStatic
    @Provides
    @Singleton
    fun provideContext(application: Application): Context {
        return application
    }

    @Provides
    @Singleton
    fun provideNotificationManager(context: Context): NotificationManagerCompat {
        return NotificationManagerCompat.from(context)
    }

    @JvmStatic
    @Provides
    @Singleton
    fun provideSharedPreferences(context: Context): SharedPreferences {
        // Every consumer of SharedPreferences in this graph reads and writes this same "prefs"
        // file. MODE_PRIVATE limits it to this app.
        return context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
    }

    @JvmStatic
    @Provides
    @Singleton
    fun provideWorkoutStore(context: Context, realm: Realm): WorkoutStore {
        return WorkoutStore(context, realm)
    }

    /**
     * Unscoped: each request builds a new AccountManager, so separate instances share only what
     * they store in SharedPreferences.
     */
    @JvmStatic
    @Provides
    fun provideSessionStore(
        sharedPreferences: SharedPreferences,
        gson: Gson,
        deviceRecognizer: DeviceRecognizer
    ): AccountManager {
        return AccountManager(sharedPreferences, gson, deviceRecognizer)
    }

    @JvmStatic
    @Provides
    @Singleton
    fun provideRealm(): Realm {
        return Realm.getDefaultInstance()
    }

    @JvmStatic
    @Provides
    @Singleton
    fun provideLanguageManager(sharedPreferences: SharedPreferences): LanguageManager {
        return LanguageManager(sharedPreferences)
    }

    @JvmStatic
    @Provides
    @Singleton
    fun provideAnalyticsManager(
        facebook: AppEventsLogger, analyticsStore: AnalyticsStore,
        languageManager: LanguageManager, crashReporter: SessionListener, preferences: PreferencesWrapper
    ): AnalyticsTracker {
        return AnalyticsTracker(facebook, analyticsStore, languageManager, crashReporter, preferences)
    }

    @JvmStatic
    @Provides
    @Singleton
    fun provideOnboardingRepository(sharedPreferences: SharedPreferences): OnboardingFormStore {
        // reload() runs once, when the singleton is first created, before any consumer receives
        // the store.
        return OnboardingFormStore(sharedPreferences).apply { reload() }
    }

    @JvmStatic
    @Provides
    @Singleton
    fun provideOnboardingService(
        onboardingRepository: OnboardingFormStore,
        apolloClient: ApolloClient,
        compositeDisposable: CompositeDisposable
    ): OnboardingSubmitter {
        return OnboardingSubmitter(onboardingRepository, apolloClient, compositeDisposable)
    }

    @JvmStatic
    @Provides
    @Singleton
    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    @JvmStatic
    @Provides
    fun provideEmailTextWatcher(): EmailTextWatcher {
        return EmailTextWatcher()
    }

    @JvmStatic
    @Provides
    @Singleton
    fun provideDisposableFactory(): StatusPublisher {
        return StatusPublisher()
    }

    @Provides
    fun provideDeepLinkResolver(): DeepLinkResolver {
        return DeepLinkResolverImpl()
    }
}
