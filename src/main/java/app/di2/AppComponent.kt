/*
 * Declares the application-wide Dagger graph. The listed modules supply the bindings, the getters
 * expose some of them, and the inject methods fill the @Inject members of objects that the
 * framework creates itself. Startup goes through Factory: setApplication binds the Application,
 * build() creates the graph, and only after that can the app, its screens, workers and services be
 * injected. Bindings marked @Singleton in the modules are created at most once per built component
 * and shared by every getter and injection; unscoped ones are created anew on each request.
 */
package app.di2

import android.app.Application
import app.analytics.ProgramContainerFragment
import app.analytics2.AnalyticsStore
import app.analytics2.AnalyticsTracker
import app.calendar.CalendarFragment
import app.dailyplan.DailyPlanFragment
import app.dashboard.MainTabsFragment
import app.diary.PlanDayFragment
import app.filter.ProgramsFilterFragment
import app.injection.SharePhotoBaseFragment
import app.locale.LanguageManager
import app.messages.BaseMessagesFragment
import app.onboarding.OnboardingSubmitter
import app.onboarding2.HeightFragment
import app.onboarding3.WelcomeFragment
import app.pagebinding.PricingPageFragment
import app.profile.subsettings.SubSettingsFragment
import app.program.ProgramSettingsFragment
import app.program.settings.ProgramSettingsPregnancyFragment
import app.remoteconfig.RemoteConfig
import app.routing.HostManager
import app.settings.SettingsFragment
import app.trainings.program.BaseProgramFragment
import app.training3.BaseWorkoutFragment
import app.workout.player.BasePlayerFragment
import achievement2.AchievementDialogFragment
import accesssettings.BaseAccessSettingsFragment
import account.AccountManager
import announcement.AnnouncementFragment
import com.google.gson.Gson
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import dashboard.DashboardFragment
import okhttp3.Dispatcher
import androidx.work.WorkerFactory
import androidx.lifecycle.ViewModelProvider
import navigation4.ScreenChangeUseCase
import app.errors.NetworkErrorMapper
import download.FileDownloadTask
import feature.pushnotifications.AppMessagingService
import listeners.SessionListener
import app.info.DeviceInfo
import navigation2.ScreenEmitter
import network.PreferencesWrapper
import paywall.PricingFragment
import pricing.offer.BaseSpecialOfferFragment
import pricing.sku.list.SkuListAdapter
import profile.wrapper.ProfileWrapperFragment
import program.WorkoutSettingsFragment
import programs.ProgramsFragment
import programs.filter.results.BaseProgramsFilterResultsFragment
import reminders2.RemindersFragment
import reminders3.BaseReminderFragment
import ui.compliments.BaseComplimentsActivity
import ui.workoutreview.WorkoutReviewFragment
import webview.BaseWebViewFragment
import workout.interruption.BaseWorkoutInterruptedFragment
import plan.BaseWorkoutPlanFragment
import pl.lanvovio.dietandtraining.MaxxnationApp
import pl.lanvovio.dietandtraining.architecture.billing.BillingDelegate
import pl.lanvovio.dietandtraining.architecture.reminders.ReminderWorker
import pl.lanvovio.dietandtraining.data.database.FilesService
import pl.lanvovio.dietandtraining.data.offline.OfflineSynchronisationService
import pl.lanvovio.dietandtraining.ui.SyncView
import pl.lanvovio.dietandtraining.ui.announcement.container.BaseAnnouncementActivity
import pl.lanvovio.dietandtraining.ui.authentication.login.BaseLoginActivity
import pl.lanvovio.dietandtraining.ui.authentication.register.BaseRegisterActivity
import pl.lanvovio.dietandtraining.ui.authentication.resetpassword.BaseResetPasswordActivity
import pl.lanvovio.dietandtraining.ui.dailyplan.calendar.container.PlanCalendarActivity
import pl.lanvovio.dietandtraining.ui.navigation.BaseNavigationActivity
import pl.lanvovio.dietandtraining.ui.onboarding.OnboardingActivity
import pl.lanvovio.dietandtraining.ui.player.container.PlayerActivity
import pl.lanvovio.dietandtraining.ui.player.settings.container.BaseWorkoutSettingsActivity
import pl.lanvovio.dietandtraining.ui.pricing.BasePricingActivity
import pl.lanvovio.dietandtraining.ui.pricing.modern.BaseModernPricingFragment
import pl.lanvovio.dietandtraining.ui.reminders.popup.BaseReminderActivity
import pl.lanvovio.dietandtraining.ui.sync.SynchronizationActivity
import pl.lanvovio.dietandtraining.ui.trainings.program.plan.WorkoutPlanActivity
import pl.lanvovio.dietandtraining.ui.trainings.program.preview.VideoPreviewActivity
import pl.lanvovio.dietandtraining.ui.webview.WebViewActivity
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AppModule::class, ViewModelModule::class, NetworkModule::class, ServicesModule::class,
        BillingModule::class, AndroidSupportInjectionModule::class
    ]
)
/**
 * Extending AndroidInjector adds inject(MaxxnationApp). AndroidSupportInjectionModule supplies the
 * dagger.android bindings for support-library fragments.
 */
interface AppComponent : AndroidInjector<MaxxnationApp> {

    /**
     * Provision getters let code outside constructor injection, and components that depend on this
     * one, pull bindings directly. A scoped binding returns its cached instance on every read.
     */
    val preferences: PreferencesWrapper
    val gson: Gson
    val languageManager: LanguageManager
    val analyticsManager: AnalyticsTracker
    val analyticsStore: AnalyticsStore
    /**
     * provideSessionStore is unscoped, so each read of this property builds a new AccountManager
     * over the shared SharedPreferences.
     */
    val sessionStore: AccountManager
    val deviceInfo: DeviceInfo?
    val screenEmitter: ScreenEmitter
    val crashReporter: SessionListener
    fun getOnboardingService(): OnboardingSubmitter?
    fun urlBuilder(): HostManager
    fun getBillingDelegate(): BillingDelegate?
    fun getDispatcher(): Dispatcher?
    /** The WorkManager factory that the application installs in its WorkManager configuration. */
    val workerFactory: WorkerFactory
    /** Read by the debug menu's component (di.DebugComponent), which depends on this one. */
    fun screenChangeUseCase(): ScreenChangeUseCase
    val viewModelFactory: ViewModelProvider.Factory
    val networkErrorMapper: NetworkErrorMapper

    @Component.Builder
    interface Factory {
        @BindsInstance
        fun setApplication(application: Application): Factory
        /**
         * Each call creates a new component with its own set of singletons.
         */
        fun build(): AppComponent
    }

    fun injectNavigation(target: BaseNavigationActivity)
    fun injectOnboardingActivity(target: OnboardingActivity)
    fun injectModernPricingFragment(target: BaseModernPricingFragment)
    fun injectSyncView(target: SyncView)
    fun injectSynchronizationActivity(target: SynchronizationActivity)
    fun injectAnnouncement(target: BaseAnnouncementActivity)
    /**
     * Overloads named inject are chosen by the argument's static type at compile time, so the
     * caller's declared type decides which members get filled.
     */
    fun inject(target: AnnouncementFragment)
    /**
     * Targets include a worker and services as well as screens. The component fills their fields
     * only when their own code calls the matching method on an already existing instance.
     */
    fun injectReminderWorker(target: ReminderWorker)
    fun injectOfflineSynchronisationService(target: OfflineSynchronisationService)
    fun injectRegister(target: BaseRegisterActivity)
    fun injectLogin(target: BaseLoginActivity)
    fun injectWorkoutSettingsActivity(target: BaseWorkoutSettingsActivity)
    fun inject(target: FilesService)
    fun injectVideoPreviewActivity(target: VideoPreviewActivity)
    fun injectWorkoutPlanActivity(target: WorkoutPlanActivity)
    fun injectWebViewActivity(target: WebViewActivity)
    fun inject(target: CalendarFragment)
    fun inject(target: PlanDayFragment)
    fun inject(target: DailyPlanFragment)
    fun injectBasePlayerFragment(target: BasePlayerFragment)
    fun inject(target: BaseProgramFragment)
    fun injectProgramSettingsFragment(target: ProgramSettingsFragment)
    fun inject(target: WorkoutSettingsFragment)
    fun injectPlanCalendarActivity(target: PlanCalendarActivity)
    fun inject(target: AchievementDialogFragment)
    fun injectResetPassword(target: BaseResetPasswordActivity)
    fun injectSettingsFragment(target: SettingsFragment)
    fun injectProfileWrapperFragment(target: ProfileWrapperFragment)
    fun injectBaseMessagesFragment(target: BaseMessagesFragment)
    /**
     * The full path is used because a different DailyPlanFragment, from app.dailyplan, is imported
     * above and also has an inject overload.
     */
    fun inject(target: app.dailyplan.calendar.DailyPlanFragment)
    fun injectMainTabsFragment(target: MainTabsFragment)
    fun injectBaseWebViewFragment(target: BaseWebViewFragment)
    fun inject(target: WorkoutReviewFragment)
    fun inject(target: BaseWorkoutFragment)
    fun injectReminders(target: RemindersFragment)
    fun injectPlayerActivity(target: PlayerActivity)
    fun injectSessionListener(target: RemoteConfig)
    fun inject(target: BaseComplimentsActivity)
    fun injectSubSettingsFragment(target: SubSettingsFragment)
    fun inject(target: ProgramSettingsPregnancyFragment)
    fun injectWeightFragment(target: HeightFragment)
    fun injectReminderFragment(target: BaseReminderFragment)
    fun injectWelcomeFragment(target: WelcomeFragment)
    fun injectReminderPopup(target: BaseReminderActivity)
    fun injectDashboardFragment(target: DashboardFragment)
    fun injectDtSection(target: ProgramsFragment)
    /**
     * Named by its full path because ProgressPhotoFragment has no import.
     */
    fun inject(target: app.workout.share.ProgressPhotoFragment)
    fun injectPricing(target: BasePricingActivity)
    fun inject(target: BaseWorkoutPlanFragment)
    fun inject(target: SharePhotoBaseFragment)
    fun injectBsSection(target: PricingFragment)
    fun inject(target: PricingPageFragment)
    fun inject(target: BaseProgramsFilterResultsFragment)
    fun injectAtSection(target: ProgramsFilterFragment)
    fun inject(target: SkuListAdapter)
    fun inject(target: BaseSpecialOfferFragment)
    fun inject(target: BaseAccessSettingsFragment)
    fun injectProgramV2Fragment(target: ProgramContainerFragment)
    fun inject(target: FileDownloadTask)
    fun injectMessagingService(target: AppMessagingService)
    fun inject(target: BaseWorkoutInterruptedFragment)
}
