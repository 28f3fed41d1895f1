/*
 * Builds the map from view-model class to Provider that ViewModelFactory creates view models from.
 * Each of the six @Binds @IntoMap methods adds one entry, keyed by the class in its @ViewModelKey
 * and bound to an instance of that same class. provideViewModelFactory receives the finished map,
 * so a view model with no binding here has no entry for the factory to use.
 */
package app.di2

import accesssettings.AccessSettingsViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui2.ScreenViewModel
import app.viewmodel.ViewModelFactory
import dagger.Binds
import dagger.MapKey
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import navigation.NavigationViewModel
import programs.TrainingsViewModel
import reminders3.RemindersSettingsViewModel
import workout.reminders2.RemindersPopupViewModel
import javax.inject.Provider
import kotlin.reflect.KClass

/**
 * Map key of the view models that ViewModelFactory builds.
 */
@MustBeDocumented
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
@MapKey
annotation class ViewModelKey(val value: KClass<out ViewModel>)

/**
 * The view models that screens create through the injected ViewModelProvider.Factory. Each is
 * built by its @Inject constructor, which also fills BaseViewModel's injected fields.
 */
@Module
abstract class ViewModelModule {

    /**
     * In every binding below, the key and the bound parameter type are the same class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(NavigationViewModel::class)
    abstract fun bindNavigationViewModel(viewModel: NavigationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RemindersPopupViewModel::class)
    abstract fun bindRemindersPopupViewModel(viewModel: RemindersPopupViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TrainingsViewModel::class)
    abstract fun bindTrainingsViewModel(viewModel: TrainingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ScreenViewModel::class)
    abstract fun bindScreenViewModel(viewModel: ScreenViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RemindersSettingsViewModel::class)
    abstract fun bindRemindersSettingsViewModel(viewModel: RemindersSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AccessSettingsViewModel::class)
    abstract fun bindAccessSettingsViewModel(viewModel: AccessSettingsViewModel): ViewModel

    companion object {
        @JvmStatic
        @Provides
        fun provideViewModelFactory(
            creators: MutableMap<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
        ): ViewModelProvider.Factory = ViewModelFactory(creators)
    }
}
