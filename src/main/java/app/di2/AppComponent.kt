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
import app.json.AppInitializer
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
import download.FileDownloadTask
import feature.pushnotifications.AppMessagingService
import listeners.SessionListener
import logging.Logger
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
import plan.WorkoutPlanBaseFragment
import pl.lanvovio.dietandtraining.MaxxApp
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
    modules = [AppModule::class, ViewModelModule::class, AndroidSupportInjectionModule::class]
)
/**
 * Extending AndroidInjector adds inject(MaxxApp). AndroidSupportInjectionModule supplies the
 * dagger.android bindings for support-library fragments.
 */
interface AppComponent : AndroidInjector<MaxxApp> {

    /**
     * Provision properties let code that is not itself injected read shared objects straight from
     * the graph.
     */
    val preferences: PreferencesWrapper
    val gson: Gson
    val languageManager: LanguageManager
    val analyticsManager: AnalyticsTracker
    val analyticsStore: AnalyticsStore
    val sessionStore: AccountManager
    val deviceInfo: Logger.DeviceInfo?
    val messagingStore: RemoteConfig
    val screenEmitter: ScreenEmitter
    val crashReporter: SessionListener
    fun getOnboardingService(): OnboardingSubmitter?
    fun getSyncStore(): AppInitializer?
    fun getHostManager(): HostManager?
    fun getBillingDelegate(): BillingDelegate?
    fun getDispatcher(): Dispatcher?

    @Component.Builder
    interface Factory {
        // The Application is the only runtime input, and AppModule's Context binding resolves to
        // this same object. Dagger's generated builder throws IllegalStateException from build()
        // if this setter was not called.
        @BindsInstance
        fun setApplication(application: Application): Factory
        fun build(): AppComponent
    }

    fun injectNavigation(target: BaseNavigationActivity)
    fun injectOnboardingActivity(target: OnboardingActivity)
    fun injectModernPricingFragment(target: BaseModernPricingFragment)
    fun injectSyncView(target: SyncView)
    fun injectSynchronizationActivity(target: SynchronizationActivity)
    fun injectAnnouncement(target: BaseAnnouncementActivity)
    fun injectAnnouncementFragment(target: AnnouncementFragment)
    /**
     * Workers, services, adapters and views are constructed outside Dagger. They call these
     * methods to have their fields filled after construction.
     */
    fun injectReminderWorker(target: ReminderWorker)
    fun injectOfflineSynchronisationService(target: OfflineSynchronisationService)
    fun injectRegister(target: BaseRegisterActivity)
    fun injectLogin(target: BaseLoginActivity)
    fun injectWorkoutSettingsActivity(target: BaseWorkoutSettingsActivity)
    fun injectFilesService(target: FilesService)
    fun injectVideoPreviewActivity(target: VideoPreviewActivity)
    fun injectWorkoutPlanActivity(target: WorkoutPlanActivity)
    fun injectWebViewActivity(target: WebViewActivity)
    fun injectCalendarFragment(target: CalendarFragment)
    fun injectPlanDayFragment(target: PlanDayFragment)
    fun injectDailyPlanFragment(target: DailyPlanFragment)
    fun injectBasePlayerFragment(target: BasePlayerFragment)
    fun injectBaseProgramFragment(target: BaseProgramFragment)
    fun injectProgramSettingsFragment(target: ProgramSettingsFragment)
    fun injectWorkoutSettingsFragment(target: WorkoutSettingsFragment)
    fun injectPlanCalendarActivity(target: PlanCalendarActivity)
    fun injectAchievementDialogFragment(target: AchievementDialogFragment)
    fun injectResetPassword(target: BaseResetPasswordActivity)
    fun injectSettingsFragment(target: SettingsFragment)
    fun injectProfileWrapperFragment(target: ProfileWrapperFragment)
    fun injectBaseMessagesFragment(target: BaseMessagesFragment)
    /**
     * This shares its name with the method for the other DailyPlanFragment, and only the parameter
     * type tells the two apart. Both types must therefore remain distinct classes.
     */
    fun injectDailyPlanFragment(target: app.dailyplan.calendar.DailyPlanFragment)
    fun injectMainTabsFragment(target: MainTabsFragment)
    fun injectBaseWebViewFragment(target: BaseWebViewFragment)
    fun injectWorkoutReviewFragment(target: WorkoutReviewFragment)
    fun injectBaseWorkoutFragment(target: BaseWorkoutFragment)
    fun injectReminders(target: RemindersFragment)
    fun injectPlayerActivity(target: PlayerActivity)
    fun injectSessionListener(target: RemoteConfig)
    fun injectComplimentsActivity(target: BaseComplimentsActivity)
    fun injectSubSettingsFragment(target: SubSettingsFragment)
    fun injectProgramSettingsPregnancyFragment(target: ProgramSettingsPregnancyFragment)
    fun injectWeightFragment(target: HeightFragment)
    fun injectReminderFragment(target: BaseReminderFragment)
    fun injectWelcomeFragment(target: WelcomeFragment)
    fun injectReminderBaseActivity(target: BaseReminderActivity)
    fun injectDashboardFragment(target: DashboardFragment)
    fun injectProgramsFragment(target: ProgramsFragment)
    fun injectProgressPhotoSubmitFragment(target: app.workout.share.ProgressPhotoFragment)
    fun injectBasePricingActivity(target: BasePricingActivity)
    fun injectWorkoutPlanBaseFragment(target: WorkoutPlanBaseFragment)
    fun injectSharePhotoBaseFragment(target: SharePhotoBaseFragment)
    fun injectPricingFragment(target: PricingFragment)
    fun injectProgramPageFragment(target: PricingPageFragment)
    fun injectBaseProgramsFilterResultsFragment(target: BaseProgramsFilterResultsFragment)
    fun injectProgramsFilterFragment(target: ProgramsFilterFragment)
    fun injectSkuListAdapter(target: SkuListAdapter)
    fun injectBaseSpecialOfferFragment(target: BaseSpecialOfferFragment)
    fun injectBaseAccessSettingsFragment(target: BaseAccessSettingsFragment)
    fun injectProgramV2Fragment(target: ProgramContainerFragment)
    fun injectFileDownloadTask(target: FileDownloadTask)
    fun injectMessagingService(target: AppMessagingService)
    fun injectBaseWorkoutInterruptedFragment(target: BaseWorkoutInterruptedFragment)
}
