/*
 * Supplies the app's single BillingDelegate and the WorkManager WorkerFactory, and feeds that
 * factory a map of per-worker factories. Each @Binds @IntoMap method adds one entry to the map.
 * The entry is keyed by the worker class in its @WorkerKey and holds that worker's Factory as a
 * ChildWorkerFactory. Dagger gathers the entries into the map that provideWorkerFactory hands to
 * AppWorkerFactory, so a worker class with no binding here has no entry in it. The delegate wraps
 * ApiService, the preferences and Gson together with three values taken from CoroutineProvider.
 */
package app.di2

import androidx.work.RxWorker
import androidx.work.WorkerFactory
import app.di.ApiService
import app.di.GoogleBillingDelegate
import com.google.gson.Gson
import dagger.Binds
import dagger.MapKey
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import di.CoroutineProvider
import network.PreferencesWrapper
import pl.lanvovio.dietandtraining.architecture.billing.AppWorkerFactory
import pl.lanvovio.dietandtraining.architecture.billing.BillingDelegate
import pl.lanvovio.dietandtraining.architecture.billing.ChildWorkerFactory
import pl.lanvovio.dietandtraining.architecture.billing.PricingPrefetchWorker
import pl.lanvovio.dietandtraining.domain.config.GeneralConfigWorker
import javax.inject.Provider
import javax.inject.Singleton
import kotlin.reflect.KClass

/**
 * Map key of the worker factories that AppWorkerFactory picks by worker class.
 */
@MustBeDocumented
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
@MapKey
annotation class WorkerKey(val value: KClass<out RxWorker>)

/**
 * Google Play Billing behind BillingDelegate, and the WorkManager factory of the workers that need
 * injected dependencies.
 */
@Module
abstract class BillingModule {

    /**
     * The key and the factory both belong to PricingPrefetchWorker; a second binding under the
     * same key would fail Dagger's duplicate-key check.
     */
    @Binds
    @IntoMap
    @WorkerKey(PricingPrefetchWorker::class)
    abstract fun bindPricingPrefetchWorker(factory: PricingPrefetchWorker.Factory): ChildWorkerFactory

    /**
     * Same pattern for GeneralConfigWorker, under its own class key.
     */
    @Binds
    @IntoMap
    @WorkerKey(GeneralConfigWorker::class)
    abstract fun bindGeneralConfigWorker(factory: GeneralConfigWorker.Factory): ChildWorkerFactory

    companion object {
        /** One billing connection for the whole app. */
        @JvmStatic
        @Provides
        @Singleton
        fun provideBillingDelegate(apiService: ApiService, preferences: PreferencesWrapper, gson: Gson): BillingDelegate =
            GoogleBillingDelegate(
                apiService, preferences, gson,
                CoroutineProvider.getPrimaryService(),
                CoroutineProvider.getSecondaryFeed(),
                CoroutineProvider.getTertiaryFeed()
            )

        @JvmStatic
        @Provides
        @Singleton
        fun provideWorkerFactory(
            workerFactories: Map<Class<out RxWorker>, @JvmSuppressWildcards Provider<ChildWorkerFactory>>
        ): WorkerFactory = AppWorkerFactory(workerFactories)
    }
}
