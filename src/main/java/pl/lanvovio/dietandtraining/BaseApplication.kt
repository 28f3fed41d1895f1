package pl.lanvovio.dietandtraining

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import androidx.work.Configuration
import app.di2.AppComponent
import app.di2.DaggerAppComponent
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity
import timber.log.Timber

/**
 * The Application base: builds the Dagger component, opens Realm and gives the rest of the app
 * static access to both. Subclasses say how Realm is set up and what they inject.
 */
abstract class BaseApplication : Application(), Configuration.Provider {

    lateinit var appComponent: AppComponent
        private set

    override fun onCreate() {
        super.onCreate()
        instance = this
        Timber.plant(Timber.DebugTree())
        initRealm()
        appComponent = DaggerAppComponent.builder().setApplication(this).build()
        injectComponents()
    }

    /**
     * WorkManager builds its workers through the component's factory, so workers get their
     * dependencies injected.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(appComponent.workerFactory).build()

    protected abstract fun initRealm()

    protected abstract fun injectComponents()

    abstract fun deleteExerciseCompletions()

    companion object {
        private var instance: BaseApplication? = null

        @JvmStatic
        fun getInstance(): BaseApplication = checkNotNull(instance) { "Application not created" }

        @JvmStatic
        fun requireInstance(): BaseApplication = getInstance()

        @JvmStatic
        fun application(): BaseApplication = getInstance()

        @JvmStatic
        fun component(): AppComponent = getInstance().appComponent

        /** The component of the app that [context] belongs to, or null before it is built. */
        @JvmStatic
        fun component(context: Context?): AppComponent? =
            (context?.applicationContext as? BaseApplication)
                ?.takeIf { it::appComponent.isInitialized }?.appComponent

        @JvmStatic
        fun componentOf(context: Context?): AppComponent? = component(context)

        @JvmStatic
        fun getComponentFrom(context: Context?): AppComponent? = component(context)

        @JvmStatic
        fun getComponent(context: Context?): AppComponent? = component(context)

        @JvmStatic
        fun getAppComponent(context: Context?): AppComponent? = component(context)

        @JvmStatic
        fun applicationComponentOrNull(context: Context?): AppComponent? = component(context)

        @JvmStatic
        fun appComponent(context: Context): AppComponent = checkNotNull(component(context))

        private fun packageInfo(): PackageInfo =
            getInstance().let { it.packageManager.getPackageInfo(it.packageName, 0) }

        @Suppress("DEPRECATION")
        @JvmStatic
        val versionCode: Int
            get() = packageInfo().versionCode

        @JvmStatic
        val appVersion: Int
            get() = versionCode

        @JvmStatic
        val versionName: String
            get() = packageInfo().versionName ?: ""

        @JvmStatic
        val buildTime: Long
            get() = packageInfo().lastUpdateTime

        /**
         * Called when the backend refuses the session (401): a token from before the app was
         * updated or reinstalled is no longer valid, so the user is signed out.
         */
        @JvmStatic
        fun trackVersionChange() {
            if (component().sessionStore.isLoggedIn) requestLogout()
        }

        /** A logout that the app itself asks for (forced by the web app or the backend). */
        @JvmStatic
        fun requestLogout() {
            onLogout()
        }

        /** Forgets the account and the stored progress, and starts again from the Start screen. */
        @JvmStatic
        fun onLogout() {
            val app = getInstance()
            component().sessionStore.clear()
            app.deleteExerciseCompletions()
            app.startActivity(
                Intent(app, NavigationActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }
}
