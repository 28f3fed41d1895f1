/*
 * Turns inflated layouts into their data binding objects for the AndroidX data binding library. A
 * layout resource id is first mapped to a small internal id through the static layoutIds table.
 * getDataBinder then picks one of four createBindingsPart methods by the block of fifty that id
 * falls in, and the chosen switch checks the root view's tag before it constructs the binding
 * class for that layout. A second getDataBinder overload serves the few layouts whose bindings
 * take an array of roots. getLayoutId and convertBrIdToString answer the reverse lookups, from a
 * tag to a layout id and from a variable id to its name, using two nested tables that are filled
 * the first time each is touched, while collectDependencies hands the library the base adapters
 * mapper to consult alongside this one.
 */
package pl.lanvovio.dietandtraining;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActionButtonsBindingImpl;
import app.databinding.ActivityLoginBinding;
import app.databinding.ActivityOnboardingBinding;
import app.databinding.ActivityRemindersPopupBinding;
import app.databinding.ActivitySynchronizationBinding;
import app.databinding.ActivityWorkoutPlanBinding;
import app.databinding.ActivityWorkoutSettingsBinding;
import app.databinding.AnimationBindingImpl;
import app.databinding.ButtonBarBinding;
import app.databinding.ButtonCardBinding2;
import app.databinding.ButtonFrameBinding;
import app.databinding.ButtonGroupBinding;
import app.databinding.ButtonTextBinding;
import app.databinding.CalendarBinding2;
import app.databinding.CalendarLegendBinding;
import app.databinding.TextFrameBinding;
import app.databinding.FragmentDatesBinding;
import app.databinding.CardGridBindingImpl;
import app.databinding.FragmentGenderBinding;
import app.databinding.CheckableGridBindingImpl;
import app.databinding.CheckableItemBinding3;
import app.databinding.CircularProgressBinding;
import app.databinding.ContainerBinding3;
import app.databinding.ContentProfileBinding;
import app.databinding.CounterBinding;
import app.databinding.DayComponentsBindingImpl;
import app.databinding.DayPlanBinding;
import app.databinding.EmptyLinearBinding;
import app.databinding.ExerciseDetailBinding;
import app.databinding.ProgramCalendarImplBinding;
import app.databinding.ExerciseEditorBindingImpl;
import app.databinding.FrameContainerBinding2Impl;
import app.databinding.ExerciseFormBinding3;
import app.databinding.FeedItemBinding;
import app.databinding.FilterCardBinding;
import app.databinding.FragmentAgeBinding;
import app.databinding.FragmentDailyPlanWrapperBinding;
import pl.lanvovio.dietandtraining.databinding.FragmentDashboardBinding;
import app.databinding.FragmentOnboardingSummaryBinding;
import app.databinding.FragmentOnboardingSummaryTrainersBinding;
import app.databinding.FragmentPlanBinding;
import app.databinding.FragmentPlanCalendarBinding;
import app.databinding.FragmentProgramBinding;
import databinding.FragmentProgramSettingsPregnancyAlertBinding;
import app.databinding.FragmentProgramsFilterResultsBinding;
import app.databinding.FragmentPurposeBinding;
import app.databinding.FragmentRemindersBinding;
import app.databinding.FragmentRemindersSettingsBinding;
import app.databinding.FragmentSynchronizationBinding;
import app.databinding.FragmentTargetFrequencyBinding;
import app.databinding.FragmentWeightBinding;
import databinding.FragmentWorkoutReviewBinding;
import app.databinding.FragmentWorkoutSettingsBinding;
import app.databinding.FrameBinding2;
import app.databinding.FrameButtonBinding;
import app.databinding.FrameContainerBinding3;
import app.databinding.FrameTextBinding;
import app.databinding.ImageActionBinding;
import app.databinding.ImageCardBinding2;
import app.databinding.ImageLabelBindingImpl;
import app.databinding.ImageOverlayBinding;
import app.databinding.ImageTextBinding;
import app.databinding.InfoCardBinding2;
import app.databinding.ItemCalendarDayBinding;
import app.databinding.ItemCalendarDayOffEmptyBinding;
import app.databinding.ItemCalendarDayOffMindfulnessBinding;
import app.databinding.ItemCalendarEmptyBinding;
import app.databinding.ItemCalendarEventBinding;
import app.databinding.ItemChartColumnBinding;
import app.databinding.ItemExerciseBinding;
import app.databinding.ItemExerciseGroupBinding;
import app.databinding.ItemMessageBinding;
import app.databinding.ItemProductYearlyBlackFridayNoTrialBinding;
import app.databinding.WorkoutInfoBinding;
import app.databinding.ExerciseCardBinding2;
import databinding.ItemProgramAlternativesBinding;
import app.databinding.ItemProgramBasicBinding;
import databinding.ItemProgramTagCollapsedBinding;
import app.databinding.ItemProgramTagExpandedBinding;
import app.databinding.ItemProgramWeekBinding;
import app.databinding.ItemRadioRowBinding;
import app.databinding.ItemSectionBinding;
import app.databinding.ItemTrainingCategoryGroupListBinding;
import app.databinding.ItemTrainingCategoryLargeNormalBinding;
import app.databinding.ItemTrainingCategoryLargeSpecialBinding;
import app.databinding.ItemTrainingCategoryNormalSpecialBinding;
import databinding.LayoutNetworkErrorBinding;
import app.databinding.LayoutPlayerControllerBinding;
import app.databinding.LayoutPlayerPauseOptionsBinding;
import app.databinding.LayoutPlayerSubtitlesBinding;
import databinding.LayoutWebviewErrorBinding;
import app.databinding.LoadingOverlayBindingImpl;
import app.databinding.FragmentStartBinding;
import app.databinding.FragmentLocationBinding;
import app.databinding.NameBinding;
import app.databinding.FragmentFrequencyBinding;
import app.databinding.PlayerExerciseBinding;
import app.databinding.PriceBinding;
import app.databinding.ProductCardBindingImpl;
import app.databinding.ProductItemBindingImpl;
import app.databinding.PricingPageBinding;
import app.databinding.ActivityRegisterBinding;
import app.databinding.ResetPasswordBinding;
import pl.lanvovio.dietandtraining.databinding.FragmentWorkoutPlanBinding;
import app.databinding.ProgressListBinding;
import app.databinding.FragmentHeightBinding;
import app.databinding.RecyclerLinearBindingImpl;
import app.databinding.ScreenContentBinding;
import app.databinding.ScrollToolbarBinding2;
import app.databinding.ScrollToolbarBindingImpl;
import app.databinding.SetFilterBinding2;
import app.databinding.SimpleImageBindingImpl;
import app.databinding.SwitchSettingsBinding;
import app.databinding.TextFilterBinding2;
import app.databinding.TitleBinding2;
import app.databinding.ToolbarBinding2;
import app.databinding.ToolbarContainerBinding;
import app.databinding.ToolbarContainerBinding2;
import app.databinding.ToolbarContentBindingImpl;
import app.databinding.ToolbarFragmentBinding;
import app.databinding.ToolbarFrameBinding;
import app.databinding.ToolbarRecyclerBinding;
import app.databinding.TopCropCardBinding;
import app.databinding.TrainingFilterBindingImpl;
import app.databinding.TrainingItemBinding;
import pl.lanvovio.dietandtraining.databinding.ActivityDebugBinding;
import app.databinding.ScrollNetworkBinding;
import app.databinding.DashboardBindingImpl;
import app.databinding.WebViewBinding;
import app.databinding.DetailBindingImpl;
import app.databinding.VideoPlayerBindingImpl;
import databinding.ViewCalendarBinding;
import app.databinding.ViewCalendarDayLegendBinding;
import databinding.ViewCalendarHeaderBinding;
import app.databinding.ViewEditextErrorableBinding;
import app.databinding.ViewFilterComponentBinding;
import databinding.ViewNextExerciseBinding;
import app.databinding.ViewNoSubscriptionBinding;
import app.databinding.ViewProfileAchievementsBinding;
import app.databinding.ViewProfileSyncBinding;
import app.databinding.ViewProgramBinding;
import databinding.ViewWellbeingBinding;
import databinding.ViewWorkoutBinding;
import databinding.ViewWorkoutButtonsBinding;
import app.databinding.ViewWorkoutEventBinding;
import app.databinding.ViewWorkoutNotPlannedBinding;
import databinding.ViewWorkoutPlannedBinding;
import app.databinding.ViewWorkoutRestBinding;
import app.databinding.ViewWorkoutStatsBinding;
import app.databinding.WorkoutDayBinding;
import app.databinding.WorkoutPlanBinding;
import app.databinding.WorkoutSummaryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.generated.BindingIds;
import app.generated.LayoutIds;

/**
 * Implements the DataBinderMapper contract: given a layout id and its inflated root, return the
 * matching ViewDataBinding, or null when this mapper does not know the layout, which leaves the
 * library free to ask the other mappers it holds. Instances have no fields of their own and every
 * answer comes from static tables that are written only in static initializers, so any number of
 * instances answer the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids for the layouts whose bindings the View[] overload of getDataBinder can build.
   * Each is a case label there and must equal the value the static block puts for that layout.
   * layout_player_controller is put as 132, so changing either number alone leaves that case
   * unreachable, and a View[] call for the layout returns null instead of a binding.
   */
  private static final int LAYOUT_LAYOUTPLAYERCONTROLLER = 132;

  /**
   * Equals the put of view_activity as 139; both getDataBinder overloads build
   * CircularProgressBinding for it from an array of roots, the single-root path by wrapping its
   * one view.
   */
  private static final int LAYOUT_VIEWACTIVITY = 139;

  /**
   * Equals the put of view_calendar as 140; ViewCalendarBinding is likewise built from an array of
   * roots on both paths.
   */
  private static final int LAYOUT_VIEWCALENDAR = 140;

  private static final int LAYOUT_VIEWEDITEXTERRORABLEREGISTER = 146;

  /**
   * Equals the put of view_hydration as 151, the first id of the fourth block, so the single-root
   * path reaches it through createBindingsPart4; ProductCardBindingImpl takes an array of roots.
   */
  private static final int LAYOUT_VIEWHYDRATION = 151;

  /**
   * Equals the put of view_workout_buttons as 166. Unlike the other four layouts here, its binding
   * constructor takes one root, so the View[] case hands it only the first view of the array.
   */
  private static final int LAYOUT_VIEWWORKOUTBUTTONS = 166;

  // Maps layout resource ids to the internal ids used by the lookups below.
  private static final SparseIntArray layoutIds = new SparseIntArray(172);

  static {
    // Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, and
    // getDataBinder treats anything not above 0 as unregistered. The ids run without gaps up to
    // 172, in the same order as the case labels. This matters because getDataBinder picks the
    // createBindingsPart method by (id - 1) / 50. A layout appended as 173 falls in chunk 3 and
    // needs a case in createBindingsPart4. Anything past 200 needs a new chunk, or the lookup
    // returns null. The array is created with room for 172 entries, so these puts fill it without
    // it having to grow. Layouts that this version binds as view bindings, or binds to no class, are
    // not put.
    layoutIds.put(LayoutIds.activity_announcement, 1);
    // Each put maps a layout resource id, the key, to its internal id, the value. SparseIntArray
    // keeps its keys sorted and finds them by binary search, and a second put under a key already
    // present replaces the first value, so if two LayoutIds constants ever held the same resource
    // id only the later put would decide which case builds the binding.
    layoutIds.put(LayoutIds.activity_compliments, 2);
    layoutIds.put(LayoutIds.activity_login, 3);
    // No layout is put under 4, 5 or 6 and no part method has a case for them, so the lookup never
    // yields those ids and nothing needs to handle them.
    layoutIds.put(LayoutIds.activity_onboarding, 7);
    layoutIds.put(LayoutIds.activity_plan_calendar, 8);
    layoutIds.put(LayoutIds.activity_player, 9);
    layoutIds.put(LayoutIds.activity_pricing, 10);
    layoutIds.put(LayoutIds.activity_register, 11);
    layoutIds.put(LayoutIds.activity_reminders_popup, 12);
    layoutIds.put(LayoutIds.activity_reset_password, 13);
    layoutIds.put(LayoutIds.activity_synchronization, 14);
    layoutIds.put(LayoutIds.activity_video_preview, 15);
    layoutIds.put(LayoutIds.activity_web_view, 16);
    layoutIds.put(LayoutIds.activity_workout_plan, 17);
    layoutIds.put(LayoutIds.activity_workout_settings, 18);
    layoutIds.put(LayoutIds.content_profile, 19);
    layoutIds.put(LayoutIds.content_settings, 20);
    layoutIds.put(LayoutIds.content_settings_sub, 21);
    layoutIds.put(LayoutIds.dialog_fragment_measurement_add, 22);
    layoutIds.put(LayoutIds.dialog_language, 23);
    layoutIds.put(LayoutIds.fragment_access_settings, 24);
    layoutIds.put(LayoutIds.fragment_achievement_new, 25);
    layoutIds.put(LayoutIds.fragment_additional_submenu, 26);
    layoutIds.put(LayoutIds.fragment_age, 27);
    layoutIds.put(LayoutIds.fragment_announcement, 28);
    layoutIds.put(LayoutIds.fragment_body_area, 29);
    // 30 is left out in the same way. A layout later put under 30 would still be routed to
    // createBindingsPart1, since (30 - 1) / 50 = 0, and without a matching case there it would get
    // null back.
    layoutIds.put(LayoutIds.fragment_daily_plan_wrapper, 31);
    layoutIds.put(LayoutIds.fragment_dashboard, 32);
    // 33 is another id with no layout and no case.
    layoutIds.put(LayoutIds.fragment_frequency, 34);
    layoutIds.put(LayoutIds.fragment_gender, 35);
    layoutIds.put(LayoutIds.fragment_height, 36);
    layoutIds.put(LayoutIds.fragment_location, 37);
    layoutIds.put(LayoutIds.fragment_messages, 38);
    layoutIds.put(LayoutIds.fragment_modern_pricing, 39);
    layoutIds.put(LayoutIds.fragment_modern_pricing_page, 40);
    layoutIds.put(LayoutIds.fragment_more_wrapper, 41);
    layoutIds.put(LayoutIds.fragment_onboarding_loading, 42);
    layoutIds.put(LayoutIds.fragment_onboarding_summary, 43);
    layoutIds.put(LayoutIds.fragment_onboarding_summary_trainers, 44);
    layoutIds.put(LayoutIds.fragment_plan, 45);
    layoutIds.put(LayoutIds.fragment_plan_calendar, 46);
    layoutIds.put(LayoutIds.fragment_plan_day, 47);
    layoutIds.put(LayoutIds.fragment_player, 48);
    layoutIds.put(LayoutIds.fragment_profile, 49);
    // 50 is the last id of block 0: (50 - 1) / 50 = 0 sends fragment_profile_wrapper to
    // createBindingsPart1, while the next put, 51, gives (51 - 1) / 50 = 1 and is built in
    // createBindingsPart2. Moving a layout across that boundary means moving its case to the other
    // method.
    layoutIds.put(LayoutIds.fragment_profile_wrapper, 50);
    layoutIds.put(LayoutIds.fragment_program, 51);
    layoutIds.put(LayoutIds.fragment_program_settings, 52);
    layoutIds.put(LayoutIds.fragment_program_settings_pregnancy_alert, 53);
    layoutIds.put(LayoutIds.fragment_programs, 54);
    layoutIds.put(LayoutIds.fragment_programs_filter, 55);
    layoutIds.put(LayoutIds.fragment_programs_filter_results, 56);
    layoutIds.put(LayoutIds.fragment_purpose, 57);
    layoutIds.put(LayoutIds.fragment_reminders, 58);
    layoutIds.put(LayoutIds.fragment_reminders_settings, 59);
    layoutIds.put(LayoutIds.fragment_settings, 60);
    layoutIds.put(LayoutIds.fragment_settings_sub, 61);
    layoutIds.put(LayoutIds.fragment_share, 62);
    // Ids 63 to 66 have no layout and no case, so fragment_start follows fragment_share with a
    // jump from 62 to 67.
    layoutIds.put(LayoutIds.fragment_start, 67);
    layoutIds.put(LayoutIds.fragment_synchronization, 68);
    layoutIds.put(LayoutIds.fragment_target_frequency, 69);
    // 70 has no layout and no case.
    layoutIds.put(LayoutIds.fragment_web_view, 71);
    layoutIds.put(LayoutIds.fragment_weight, 72);
    layoutIds.put(LayoutIds.fragment_workout, 73);
    layoutIds.put(LayoutIds.fragment_workout_interrupted, 74);
    layoutIds.put(LayoutIds.fragment_workout_plan, 75);
    layoutIds.put(LayoutIds.fragment_workout_review, 76);
    layoutIds.put(LayoutIds.fragment_workout_settings, 77);
    layoutIds.put(LayoutIds.fragment_yearly_pricing_black_friday, 78);
    layoutIds.put(LayoutIds.fragment_yearly_pricing_classic, 79);
    // 80 has no layout and no case.
    layoutIds.put(LayoutIds.item_calendar_day, 81);
    layoutIds.put(LayoutIds.item_calendar_day_off_empty, 82);
    layoutIds.put(LayoutIds.item_calendar_day_off_mindfulness, 83);
    layoutIds.put(LayoutIds.item_calendar_empty, 84);
    layoutIds.put(LayoutIds.item_calendar_event, 85);
    layoutIds.put(LayoutIds.item_calendar_no_subscription, 86);
    layoutIds.put(LayoutIds.item_calendar_no_training, 87);
    layoutIds.put(LayoutIds.item_calendar_schedule_training, 88);
    layoutIds.put(LayoutIds.item_calendar_training, 89);
    layoutIds.put(LayoutIds.item_chart_column, 90);
    layoutIds.put(LayoutIds.item_date, 91);
    layoutIds.put(LayoutIds.item_day, 92);
    // 93 and 94 have no layout and no case.
    layoutIds.put(LayoutIds.item_exercise, 95);
    layoutIds.put(LayoutIds.item_exercise_group, 96);
    layoutIds.put(LayoutIds.item_message, 97);
    layoutIds.put(LayoutIds.item_product_yearly_black_friday_no_trial, 98);
    layoutIds.put(LayoutIds.item_product_yearly_black_friday_trial, 99);
    // 100 is the last id routed to createBindingsPart2, since (100 - 1) / 50 = 1; the next put,
    // 101, lands in block 2 and createBindingsPart3.
    layoutIds.put(LayoutIds.item_product_yearly_classic, 100);
    layoutIds.put(LayoutIds.item_profile_achievement, 101);
    layoutIds.put(LayoutIds.item_program_alternatives, 102);
    layoutIds.put(LayoutIds.item_program_basic, 103);
    layoutIds.put(LayoutIds.item_program_day, 104);
    layoutIds.put(LayoutIds.item_program_item_modern, 105);
    layoutIds.put(LayoutIds.item_program_tag_collapsed, 106);
    layoutIds.put(LayoutIds.item_program_tag_expanded, 107);
    layoutIds.put(LayoutIds.item_program_week, 108);
    layoutIds.put(LayoutIds.item_radio_row, 109);
    layoutIds.put(LayoutIds.item_reminders_settings, 110);
    layoutIds.put(LayoutIds.item_section, 111);
    layoutIds.put(LayoutIds.item_setting, 112);
    layoutIds.put(LayoutIds.item_share_capture_image, 113);
    layoutIds.put(LayoutIds.item_share_image, 114);
    // 115 has no layout and no case.
    layoutIds.put(LayoutIds.item_trainer, 116);
    layoutIds.put(LayoutIds.item_training_category_filtering, 117);
    layoutIds.put(LayoutIds.item_training_category_group, 118);
    layoutIds.put(LayoutIds.item_training_category_group_list, 119);
    layoutIds.put(LayoutIds.item_training_category_large_normal, 120);
    layoutIds.put(LayoutIds.item_training_category_large_special, 121);
    layoutIds.put(LayoutIds.item_training_category_normal_normal, 122);
    layoutIds.put(LayoutIds.item_training_category_normal_special, 123);
    layoutIds.put(LayoutIds.item_training_day, 124);
    layoutIds.put(LayoutIds.item_training_filter, 125);
    layoutIds.put(LayoutIds.item_training_filter_instructor, 126);
    // 127 has no layout and no case.
    layoutIds.put(LayoutIds.item_training_program_large_normal, 128);
    layoutIds.put(LayoutIds.item_training_program_normal_normal, 129);
    layoutIds.put(LayoutIds.layout_error, 130);
    layoutIds.put(LayoutIds.layout_network_error, 131);
    // The value 132 is repeated by LAYOUT_LAYOUTPLAYERCONTROLLER, which the View[] overload
    // switches on; the two must stay equal for that overload to build this layout's binding.
    layoutIds.put(LayoutIds.layout_player_controller, 132);
    layoutIds.put(LayoutIds.layout_player_pause_options, 133);
    layoutIds.put(LayoutIds.layout_player_subtitles, 134);
    layoutIds.put(LayoutIds.layout_program_settings, 135);
    // 136 has no layout and no case.
    layoutIds.put(LayoutIds.layout_toolbar, 137);
    layoutIds.put(LayoutIds.layout_webview_error, 138);
    // 139 and 140 on this and the next put are repeated by LAYOUT_VIEWACTIVITY and
    // LAYOUT_VIEWCALENDAR, and must change together with them.
    layoutIds.put(LayoutIds.view_activity, 139);
    layoutIds.put(LayoutIds.view_calendar, 140);
    layoutIds.put(LayoutIds.view_calendar_day_legend, 141);
    layoutIds.put(LayoutIds.view_calendar_header, 142);
    // 143 and 144 have no layout and no case.
    layoutIds.put(LayoutIds.view_editext_errorable, 145);
    // 146 has no layout put under it and no case in createBindingsPart3.
    layoutIds.put(LayoutIds.view_filter_component, 147);
    layoutIds.put(LayoutIds.view_filter_set, 148);
    layoutIds.put(LayoutIds.view_filter_set_horizontal, 149);
    layoutIds.put(LayoutIds.view_filter_text, 150);
    // 151 opens block 3: (151 - 1) / 50 = 3, so view_hydration and every id after it up to 200 are
    // built in createBindingsPart4. The value is also repeated by LAYOUT_VIEWHYDRATION.
    layoutIds.put(LayoutIds.view_hydration, 151);
    layoutIds.put(LayoutIds.view_measurements, 152);
    layoutIds.put(LayoutIds.view_next_exercise, 153);
    layoutIds.put(LayoutIds.view_no_subscription, 154);
    layoutIds.put(LayoutIds.view_profile_achievements, 155);
    layoutIds.put(LayoutIds.view_profile_feed, 156);
    layoutIds.put(LayoutIds.view_profile_header, 157);
    layoutIds.put(LayoutIds.view_profile_sync, 158);
    layoutIds.put(LayoutIds.view_program, 159);
    // 160 has no layout and no case.
    layoutIds.put(LayoutIds.view_schedule_training, 161);
    layoutIds.put(LayoutIds.view_tab_modern, 162);
    layoutIds.put(LayoutIds.view_toast, 163);
    layoutIds.put(LayoutIds.view_wellbeing, 164);
    layoutIds.put(LayoutIds.view_workout, 165);
    // 166 is repeated by LAYOUT_VIEWWORKOUTBUTTONS, so this layout can be built by both
    // getDataBinder overloads.
    layoutIds.put(LayoutIds.view_workout_buttons, 166);
    layoutIds.put(LayoutIds.view_workout_event, 167);
    layoutIds.put(LayoutIds.view_workout_not_planned, 168);
    layoutIds.put(LayoutIds.view_workout_not_planned_past, 169);
    layoutIds.put(LayoutIds.view_workout_planned, 170);
    layoutIds.put(LayoutIds.view_workout_rest, 171);
    // The entries that follow continue past 172 with ids 173 to 180; (180 - 1) / 50 = 3 keeps all
    // of them in createBindingsPart4, which holds a case for each.
    layoutIds.put(LayoutIds.view_workout_stats, 172);
    // The calendar's month header (days-of-week legend), read by LegendViewHolder.
    layoutIds.put(LayoutIds.content_layout, 173);
    // The daily plan's strip of dates (app.dailyplan.calendar.DailyPlanFragment).
    layoutIds.put(LayoutIds.fragment_dates, 174);
    // The Google Fit card of the profile (pl.lanvovio.dietandtraining.ui.SyncView).
    layoutIds.put(LayoutIds.view_sync, 175);
    // The profile screen around the sync view (dashboard.DashboardFragment), layout dashboard_content.
    layoutIds.put(LayoutIds.dashboardContent, 176);
    // The debug menu activity (ui.debug.BaseDebugActivity).
    layoutIds.put(LayoutIds.activity_debug, 177);
    // The workout share screen (app.workout.share.ProgressPhotoFragment), layout recycler_screen.
    layoutIds.put(LayoutIds.recyclerScreen, 178);
    // The program card of a category's list (app.program.ui.ProgramCardAdapter), layout card_list.
    layoutIds.put(LayoutIds.card_list, 179);
    // The stars include of the modern paywall (TabsPagerImplBinding's starsBar), layout layout_stars.
    layoutIds.put(LayoutIds.layout_stars, 180);
  }

  /**
   * Builds bindings for internal ids 1 to 50, the block getDataBinder routes here. Each case
   * accepts only the tag its own layout's root carries, "layout/<name>_0", and constructs that
   * layout's binding from the component and the root view. Any other tag, including one from a
   * different layout that happens to use the same binding class, throws IllegalArgumentException
   * naming the expected layout and the tag received. An id with no case leaves the switch and
   * yields null.
   */
  private final ViewDataBinding createBindingsPart1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  1: {
        // The literal's equals does the comparison, so a tag that is not a String, or that names a
        // different layout, never matches; getDataBinder has already thrown for a null tag before
        // calling here.
        if ("layout/activity_announcement_0".equals(tag)) {
          return new ToolbarContainerBinding(component, view);
        }
        // The received tag is joined into the message by string concatenation, which uses its
        // toString, so the exception shows which layout the root actually came from.
        throw new IllegalArgumentException("The tag for activity_announcement is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_compliments_0".equals(tag)) {
          return new ToolbarFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_compliments is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Cases jump from 3 to 7 because no layout is put under 4, 5 or 6.
      case  7: {
        if ("layout/activity_onboarding_0".equals(tag)) {
          return new ActivityOnboardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_plan_calendar_0".equals(tag)) {
          return new ToolbarContainerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_plan_calendar is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_player_0".equals(tag)) {
          return new FrameBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_pricing_0".equals(tag)) {
          return new ToolbarFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pricing is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_reminders_popup_0".equals(tag)) {
          return new ActivityRemindersPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reminders_popup is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_reset_password_0".equals(tag)) {
          return new ResetPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_synchronization_0".equals(tag)) {
          return new ActivitySynchronizationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_synchronization is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/activity_video_preview_0".equals(tag)) {
          return new VideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_preview is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ToolbarContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/activity_workout_plan_0".equals(tag)) {
          return new ActivityWorkoutPlanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_workout_plan is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/activity_workout_settings_0".equals(tag)) {
          return new ActivityWorkoutSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_workout_settings is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/content_profile_0".equals(tag)) {
          return new ContentProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_profile is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/content_settings_0".equals(tag)) {
          return new ScreenContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_settings is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/content_settings_sub_0".equals(tag)) {
          return new RecyclerLinearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_settings_sub is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/dialog_fragment_measurement_add_0".equals(tag)) {
          return new ExerciseEditorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_measurement_add is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/dialog_language_0".equals(tag)) {
          return new ButtonGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_language is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/fragment_access_settings_0".equals(tag)) {
          return new ContainerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_access_settings is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/fragment_achievement_new_0".equals(tag)) {
          return new ProductItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_achievement_new is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/fragment_additional_submenu_0".equals(tag)) {
          return new ToolbarRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_additional_submenu is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/fragment_age_0".equals(tag)) {
          return new FragmentAgeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_age is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/fragment_announcement_0".equals(tag)) {
          return new ActionButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_announcement is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/fragment_body_area_0".equals(tag)) {
          return new CardGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_body_area is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/fragment_daily_plan_wrapper_0".equals(tag)) {
          return new FragmentDailyPlanWrapperBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_daily_plan_wrapper is invalid. Received: " + tag);
      }
      // FragmentDashboardBinding is imported from the pl.lanvovio.dietandtraining.databinding
      // package, while most bindings here come from app.databinding, so moving the class means
      // changing that import.
      case  32: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new FragmentDashboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/fragment_frequency_0".equals(tag)) {
          return new FragmentFrequencyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_frequency is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/fragment_gender_0".equals(tag)) {
          return new FragmentGenderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gender is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/fragment_height_0".equals(tag)) {
          return new FragmentHeightBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_height is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/fragment_location_0".equals(tag)) {
          return new FragmentLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/fragment_messages_0".equals(tag)) {
          return new WorkoutSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_messages is invalid. Received: " + tag);
      }
      // The binding class is written with its full package because it has no import; the same
      // holds for the other fully named classes in these switches.
      case  39: {
        if ("layout/fragment_modern_pricing_0".equals(tag)) {
          return new app.databinding.TabsPagerImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modern_pricing is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/fragment_modern_pricing_page_0".equals(tag)) {
          return new PricingPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modern_pricing_page is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/fragment_more_wrapper_0".equals(tag)) {
          return new ButtonFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more_wrapper is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/fragment_onboarding_loading_0".equals(tag)) {
          return new AnimationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_loading is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/fragment_onboarding_summary_0".equals(tag)) {
          return new FragmentOnboardingSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_summary is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/fragment_onboarding_summary_trainers_0".equals(tag)) {
          return new FragmentOnboardingSummaryTrainersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_summary_trainers is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/fragment_plan_0".equals(tag)) {
          return new FragmentPlanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/fragment_plan_calendar_0".equals(tag)) {
          return new FragmentPlanCalendarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_calendar is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/fragment_plan_day_0".equals(tag)) {
          return new DayComponentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_day is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/fragment_player_0".equals(tag)) {
          return new PlayerExerciseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
      }
      // ScrollToolbarBinding2 is also returned for fragment_settings_sub in createBindingsPart2,
      // so a change to its constructor affects both layouts.
      case  49: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new ScrollToolbarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      // 50 is the last id this method can receive, since 51 and above are routed to
      // createBindingsPart2 by (id - 1) / 50.
      case  50: {
        if ("layout/fragment_profile_wrapper_0".equals(tag)) {
          return new FrameContainerBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_wrapper is invalid. Received: " + tag);
      }
    }
    // Reached only when the id has no case above; getDataBinder returns this null unchanged, so
    // the caller sees an unknown layout rather than an exception.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 100 under the same rule as createBindingsPart1: an
   * exact tag match constructs the layout's binding, a mismatch throws IllegalArgumentException
   * with the received tag, and an id with no case yields null.
   */
  private final ViewDataBinding createBindingsPart2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // 51 is the first id of this block: (51 - 1) / 50 = 1.
      case  51: {
        if ("layout/fragment_program_0".equals(tag)) {
          return new FragmentProgramBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_program is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/fragment_program_settings_0".equals(tag)) {
          return new ProgramCalendarImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_program_settings is invalid. Received: " + tag);
      }
      // FragmentProgramSettingsPregnancyAlertBinding is imported from the databinding package
      // rather than app.databinding, so its import has to follow the class if it moves.
      case  53: {
        if ("layout/fragment_program_settings_pregnancy_alert_0".equals(tag)) {
          return new FragmentProgramSettingsPregnancyAlertBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_program_settings_pregnancy_alert is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/fragment_programs_0".equals(tag)) {
          return new DayPlanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_programs is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/fragment_programs_filter_0".equals(tag)) {
          return new TrainingFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_programs_filter is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/fragment_programs_filter_results_0".equals(tag)) {
          return new FragmentProgramsFilterResultsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_programs_filter_results is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/fragment_purpose_0".equals(tag)) {
          return new FragmentPurposeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purpose is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/fragment_reminders_0".equals(tag)) {
          return new FragmentRemindersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reminders is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/fragment_reminders_settings_0".equals(tag)) {
          return new FragmentRemindersSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reminders_settings is invalid. Received: " + tag);
      }
      // fragment_settings gets ScrollToolbarBindingImpl while fragment_settings_sub, the next
      // case, gets ScrollToolbarBinding2; the two layouts return different binding types, so
      // callers cast each to its own class.
      case  60: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new ScrollToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/fragment_settings_sub_0".equals(tag)) {
          return new ScrollToolbarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_sub is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/fragment_share_0".equals(tag)) {
          return new ExerciseFormBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share is invalid. Received: " + tag);
      }
      // Cases jump from 62 to 67 because ids 63 to 66 are never put.
      case  67: {
        if ("layout/fragment_start_0".equals(tag)) {
          return new FragmentStartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_start is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/fragment_synchronization_0".equals(tag)) {
          return new FragmentSynchronizationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_synchronization is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/fragment_target_frequency_0".equals(tag)) {
          return new FragmentTargetFrequencyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_target_frequency is invalid. Received: " + tag);
      }
      // Cases jump from 69 to 71 because 70 is never put.
      case  71: {
        if ("layout/fragment_web_view_0".equals(tag)) {
          return new WebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/fragment_weight_0".equals(tag)) {
          return new FragmentWeightBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weight is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/fragment_workout_0".equals(tag)) {
          return new WorkoutPlanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workout is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/fragment_workout_interrupted_0".equals(tag)) {
          return new ButtonBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workout_interrupted is invalid. Received: " + tag);
      }
      // This FragmentWorkoutPlanBinding is imported from pl.lanvovio.dietandtraining.databinding
      // and is a different class from ActivityWorkoutPlanBinding, which serves
      // activity_workout_plan.
      case  75: {
        if ("layout/fragment_workout_plan_0".equals(tag)) {
          return new FragmentWorkoutPlanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workout_plan is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/fragment_workout_review_0".equals(tag)) {
          return new FragmentWorkoutReviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workout_review is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/fragment_workout_settings_0".equals(tag)) {
          return new FragmentWorkoutSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workout_settings is invalid. Received: " + tag);
      }
      // ImageCardBinding2 is also returned for the default variant of item_share_capture_image in
      // createBindingsPart3, so its constructor serves both layouts.
      case  78: {
        if ("layout/fragment_yearly_pricing_black_friday_0".equals(tag)) {
          return new ImageCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_yearly_pricing_black_friday is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/fragment_yearly_pricing_classic_0".equals(tag)) {
          return new CheckableGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_yearly_pricing_classic is invalid. Received: " + tag);
      }
      // Cases jump from 79 to 81 because 80 is never put.
      case  81: {
        if ("layout/item_calendar_day_0".equals(tag)) {
          return new ItemCalendarDayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calendar_day is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/item_calendar_day_off_empty_0".equals(tag)) {
          return new ItemCalendarDayOffEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calendar_day_off_empty is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/item_calendar_day_off_mindfulness_0".equals(tag)) {
          return new ItemCalendarDayOffMindfulnessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calendar_day_off_mindfulness is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/item_calendar_empty_0".equals(tag)) {
          return new ItemCalendarEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calendar_empty is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/item_calendar_event_0".equals(tag)) {
          return new ItemCalendarEventBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calendar_event is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/item_calendar_no_subscription_0".equals(tag)) {
          return new NameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calendar_no_subscription is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/item_calendar_no_training_0".equals(tag)) {
          return new TextFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calendar_no_training is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/item_calendar_schedule_training_0".equals(tag)) {
          return new FrameButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calendar_schedule_training is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/item_calendar_training_0".equals(tag)) {
          return new CalendarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calendar_training is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/item_chart_column_0".equals(tag)) {
          return new ItemChartColumnBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chart_column is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/item_date_0".equals(tag)) {
          return new CheckableItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_date is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/item_day_0".equals(tag)) {
          return new ButtonCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_day is invalid. Received: " + tag);
      }
      // Cases jump from 92 to 95 because 93 and 94 are never put.
      case  95: {
        if ("layout/item_exercise_0".equals(tag)) {
          return new ItemExerciseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_exercise is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/item_exercise_group_0".equals(tag)) {
          return new ItemExerciseGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_exercise_group is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/item_message_0".equals(tag)) {
          return new ItemMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/item_product_yearly_black_friday_no_trial_0".equals(tag)) {
          return new ItemProductYearlyBlackFridayNoTrialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_yearly_black_friday_no_trial is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/item_product_yearly_black_friday_trial_0".equals(tag)) {
          return new WorkoutInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_yearly_black_friday_trial is invalid. Received: " + tag);
      }
      // 100 is the last id this method can receive, since (100 - 1) / 50 = 1 and 101 gives 2.
      case  100: {
        if ("layout/item_product_yearly_classic_0".equals(tag)) {
          return new ExerciseCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_yearly_classic is invalid. Received: " + tag);
      }
    }
    // Reached only for an id without a case in this block; the null passes straight through
    // getDataBinder to its caller.
    return null;
  }

  /**
   * Builds bindings for internal ids 101 to 150 under the same tag rule as the other part methods.
   * Two layouts here accept more than one tag, one per resource folder the root can come from, and
   * the class returned can then depend on which folder was used.
   */
  private final ViewDataBinding createBindingsPart3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // TrainingItemBinding is also returned for item_program_day under 104, so both layouts share
      // one binding constructor.
      case  101: {
        if ("layout/item_profile_achievement_0".equals(tag)) {
          return new TrainingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_achievement is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/item_program_alternatives_0".equals(tag)) {
          return new ItemProgramAlternativesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_program_alternatives is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/item_program_basic_0".equals(tag)) {
          return new ItemProgramBasicBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_program_basic is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/item_program_day_0".equals(tag)) {
          return new TrainingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_program_day is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/item_program_item_modern_0".equals(tag)) {
          return new PriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_program_item_modern is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/item_program_tag_collapsed_0".equals(tag)) {
          return new ItemProgramTagCollapsedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_program_tag_collapsed is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/item_program_tag_expanded_0".equals(tag)) {
          return new ItemProgramTagExpandedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_program_tag_expanded is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/item_program_week_0".equals(tag)) {
          return new ItemProgramWeekBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_program_week is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/item_radio_row_0".equals(tag)) {
          return new ItemRadioRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_radio_row is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/item_reminders_settings_0".equals(tag)) {
          return new FrameTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reminders_settings is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/item_section_0".equals(tag)) {
          return new ItemSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_section is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/item_setting_0".equals(tag)) {
          return new CounterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting is invalid. Received: " + tag);
      }
      // The tag names the resource folder as well as the layout, so the default and the
      // layout-notlong variants of item_share_capture_image reach different branches. The default
      // gives ImageCardBinding2 and the layout-notlong one gives SimpleImageBindingImpl, so code
      // that receives this layout's binding has to check which of the two types it got before
      // casting.
      case  113: {
        if ("layout/item_share_capture_image_0".equals(tag)) {
          return new ImageCardBinding2(component, view);
        }
        if ("layout-notlong/item_share_capture_image_0".equals(tag)) {
          return new SimpleImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_capture_image is invalid. Received: " + tag);
      }
      // Both resource folders of item_share_image accept their own tag and yield
      // ImageOverlayBinding, so callers get one type for this layout whichever variant was
      // inflated.
      case  114: {
        if ("layout/item_share_image_0".equals(tag)) {
          return new ImageOverlayBinding(component, view);
        }
        if ("layout-notlong/item_share_image_0".equals(tag)) {
          return new ImageOverlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_image is invalid. Received: " + tag);
      }
      // Cases jump from 114 to 116 because 115 is never put.
      case  116: {
        if ("layout/item_trainer_0".equals(tag)) {
          return new FrameContainerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trainer is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/item_training_category_filtering_0".equals(tag)) {
          return new FilterCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_training_category_filtering is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/item_training_category_group_0".equals(tag)) {
          return new InfoCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_training_category_group is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/item_training_category_group_list_0".equals(tag)) {
          return new ItemTrainingCategoryGroupListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_training_category_group_list is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/item_training_category_large_normal_0".equals(tag)) {
          return new ItemTrainingCategoryLargeNormalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_training_category_large_normal is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/item_training_category_large_special_0".equals(tag)) {
          return new ItemTrainingCategoryLargeSpecialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_training_category_large_special is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/item_training_category_normal_normal_0".equals(tag)) {
          return new ProgressListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_training_category_normal_normal is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/item_training_category_normal_special_0".equals(tag)) {
          return new ItemTrainingCategoryNormalSpecialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_training_category_normal_special is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/item_training_day_0".equals(tag)) {
          return new WorkoutDayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_training_day is invalid. Received: " + tag);
      }
      // TextFilterBinding2 is imported too, so the full package name here names the same class as
      // the import.
      case  125: {
        if ("layout/item_training_filter_0".equals(tag)) {
          return new app.databinding.TextFilterBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_training_filter is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/item_training_filter_instructor_0".equals(tag)) {
          return new SetFilterBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_training_filter_instructor is invalid. Received: " + tag);
      }
      // Cases jump from 126 to 128 because 127 is never put.
      case  128: {
        if ("layout/item_training_program_large_normal_0".equals(tag)) {
          return new app.databinding.ItemTrainingProgramLargeNormalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_training_program_large_normal is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/item_training_program_normal_normal_0".equals(tag)) {
          return new TopCropCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_training_program_normal_normal is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/layout_error_0".equals(tag)) {
          return new ImageActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_error is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/layout_network_error_0".equals(tag)) {
          return new LayoutNetworkErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_network_error is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/layout_player_controller_0".equals(tag)) {
          // This binding's constructor takes an array of roots, so the single root is wrapped in a
          // one-element array; the View[] overload of getDataBinder passes its whole array to the
          // same constructor.
          return new LayoutPlayerControllerBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_player_controller is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/layout_player_pause_options_0".equals(tag)) {
          return new LayoutPlayerPauseOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_player_pause_options is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/layout_player_subtitles_0".equals(tag)) {
          return new LayoutPlayerSubtitlesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_player_subtitles is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/layout_program_settings_0".equals(tag)) {
          return new SwitchSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_program_settings is invalid. Received: " + tag);
      }
      // Cases jump from 135 to 137 because 136 is never put.
      case  137: {
        if ("layout/layout_toolbar_0".equals(tag)) {
          return new ToolbarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/layout_webview_error_0".equals(tag)) {
          return new LayoutWebviewErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_webview_error is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/view_activity_0".equals(tag)) {
          // Same one-element wrapping as for layout_player_controller, since
          // CircularProgressBinding is built from an array of roots.
          return new CircularProgressBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_activity is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/view_calendar_0".equals(tag)) {
          // ViewCalendarBinding also takes an array of roots, so the single view is wrapped before
          // construction.
          return new ViewCalendarBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_calendar is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/view_calendar_day_legend_0".equals(tag)) {
          return new ViewCalendarDayLegendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_calendar_day_legend is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/view_calendar_header_0".equals(tag)) {
          return new ViewCalendarHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_calendar_header is invalid. Received: " + tag);
      }
      // Cases jump from 142 to 145 because 143 and 144 are never put.
      case  145: {
        if ("layout/view_editext_errorable_0".equals(tag)) {
          return new ViewEditextErrorableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_editext_errorable is invalid. Received: " + tag);
      }
      // Cases jump from 145 to 147 because 146 is never put.
      case  147: {
        if ("layout/view_filter_component_0".equals(tag)) {
          return new ViewFilterComponentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_filter_component is invalid. Received: " + tag);
      }
      // view_filter_set and view_filter_set_horizontal, the next case, both yield
      // ImageTextBinding, so a change to that class's constructor touches both layouts.
      case  148: {
        if ("layout/view_filter_set_0".equals(tag)) {
          return new ImageTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_filter_set is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/view_filter_set_horizontal_0".equals(tag)) {
          return new ImageTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_filter_set_horizontal is invalid. Received: " + tag);
      }
      // 150 is the last id this method can receive: (150 - 1) / 50 = 2, while 151 gives 3.
      case  150: {
        if ("layout/view_filter_text_0".equals(tag)) {
          return new TitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_filter_text is invalid. Received: " + tag);
      }
    }
    // Reached only for an id without a case in this block, such as 146; getDataBinder returns this
    // null unchanged.
    return null;
  }

  /**
   * Builds bindings for internal ids from 151 up, under the same tag rule as the other part
   * methods. Every id from 151 to 200 is routed here, so ids put after the view_workout_stats
   * entry need their cases in this switch and nowhere else.
   */
  private final ViewDataBinding createBindingsPart4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  151: {
        if ("layout/view_hydration_0".equals(tag)) {
          // ProductCardBindingImpl is built from an array of roots, so the single view is wrapped;
          // the View[] overload reaches the same constructor through LAYOUT_VIEWHYDRATION.
          return new ProductCardBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_hydration is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/view_measurements_0".equals(tag)) {
          return new ExerciseDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_measurements is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/view_next_exercise_0".equals(tag)) {
          return new ViewNextExerciseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_next_exercise is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/view_no_subscription_0".equals(tag)) {
          return new ViewNoSubscriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_no_subscription is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/view_profile_achievements_0".equals(tag)) {
          return new ViewProfileAchievementsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_achievements is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/view_profile_feed_0".equals(tag)) {
          return new FeedItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_feed is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/view_profile_header_0".equals(tag)) {
          return new DetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_header is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/view_profile_sync_0".equals(tag)) {
          return new ViewProfileSyncBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_sync is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/view_program_0".equals(tag)) {
          return new ViewProgramBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_program is invalid. Received: " + tag);
      }
      // Cases jump from 159 to 161 because 160 is never put.
      case  161: {
        if ("layout/view_schedule_training_0".equals(tag)) {
          return new ButtonTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_schedule_training is invalid. Received: " + tag);
      }
      // The binding class has no import and is named with its full package.
      case  162: {
        if ("layout/view_tab_modern_0".equals(tag)) {
          return new app.databinding.ImageFrameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tab_modern is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/view_toast_0".equals(tag)) {
          return new LoadingOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_toast is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/view_wellbeing_0".equals(tag)) {
          return new ViewWellbeingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_wellbeing is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/view_workout_0".equals(tag)) {
          return new ViewWorkoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_workout is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/view_workout_buttons_0".equals(tag)) {
          // A single root. view_workout_buttons is also handled by the View[]
          // overload, under LAYOUT_VIEWWORKOUTBUTTONS.
          return new ViewWorkoutButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_workout_buttons is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/view_workout_event_0".equals(tag)) {
          return new ViewWorkoutEventBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_workout_event is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/view_workout_not_planned_0".equals(tag)) {
          return new ViewWorkoutNotPlannedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_workout_not_planned is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/view_workout_not_planned_past_0".equals(tag)) {
          return new EmptyLinearBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_workout_not_planned_past is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/view_workout_planned_0".equals(tag)) {
          return new ViewWorkoutPlannedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_workout_planned is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/view_workout_rest_0".equals(tag)) {
          return new ViewWorkoutRestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_workout_rest is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/view_workout_stats_0".equals(tag)) {
          return new ViewWorkoutStatsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_workout_stats is invalid. Received: " + tag);
      }
      // 173 belongs to the entries put after the view_workout_stats line of the static block; (173
      // - 1) / 50 = 3, so it is built here like the ids before it.
      case  173: {
        if ("layout/content_layout_0".equals(tag)) {
          return new CalendarLegendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_layout is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/fragment_dates_0".equals(tag)) {
          return new FragmentDatesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dates is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/view_sync_0".equals(tag)) {
          return new DashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sync is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/dashboard_content_0".equals(tag)) {
          return new ScrollNetworkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_content is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/activity_debug_0".equals(tag)) {
          return new ActivityDebugBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_debug is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/recycler_screen_0".equals(tag)) {
          return new app.databinding.RecyclerScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_screen is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/card_list_0".equals(tag)) {
          return new app.databinding.CardListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for card_list is invalid. Received: " + tag);
      }
      // 180 is the highest id put. (180 - 1) / 50 = 3 keeps it in this method; ids up to 200 would
      // still arrive here, while 201 gives block 4, which getDataBinder has no case for, so it
      // would return null without calling any part method.
      case  180: {
        if ("layout/layout_stars_0".equals(tag)) {
          return new app.databinding.LinearBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_stars is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 151 to 179; the caller gets null.
    return null;
  }

  /**
   * Lists the other mappers the data binding library should consult together with this one. Each
   * call builds a new list holding a new base adapters mapper, so callers may keep or change the
   * list they get.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper comes from the data binding library itself; through it, layouts and
    // variable ids that this class answers with null or 0 can still be resolved by that mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Entry point for a layout inflated with a single root. The layout id is turned into an internal
   * id, the root's tag is read and checked for null, and the id's block of fifty selects the part
   * method whose switch constructs the binding. It returns null for a layout this mapper does not
   * know, and throws when the root's tag is null or names a different layout than the id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put. A layout that has no put, such as
    // activity_navigation, therefore gets 0, fails the test below and the method returns null
    // without reading the tag.
    int id = layoutIds.get(layoutId);
    if(id > 0) {
      // The tag is read once and handed to the part method, which compares it with the one string
      // its case accepts for the layout.
      final Object tag = view.getTag();
      // A null tag throws a RuntimeException here, before any part method runs, so those methods
      // never need to handle null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in chunks of 50 internal ids.
      switch((id - 1) / 50) {
        // Worked example: fragment_workout_plan is put as 75, (75 - 1) / 50 = 1 selects case 1,
        // and createBindingsPart2's case 75 checks for the tag "layout/fragment_workout_plan_0".
        case 0: {
          return createBindingsPart1(component, view, id, tag);
        }
        case 1: {
          return createBindingsPart2(component, view, id, tag);
        }
        case 2: {
          return createBindingsPart3(component, view, id, tag);
        }
        // Block 3 covers ids 151 to 200, the last block with a case here.
        case 3: {
          return createBindingsPart4(component, view, id, tag);
        }
      }
    }
    // Reached for an unregistered layout, for an id above 200 whose block has no case, and also
    // carries through any null a part method returns.
    return null;
  }

  /**
   * Entry point for a layout whose binding is built from several root views. Only the five layouts
   * named by the LAYOUT_ constants are handled. Any other registered layout returns null here even
   * though the single-root overload would build it, for example activity_login under internal id
   * 3.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also guarantees that views[0]
    // below exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same layoutIds table as the single-root overload, which is why the LAYOUT_ constants
    // must equal the values put for their layouts.
    int id = layoutIds.get(layoutId);
    if(id > 0) {
      // Only the first root's tag is read and compared; the tags of the other views in the array
      // are never looked at.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch is on the full internal id, not its block of fifty, because only five ids are
      // handled; ids without a case leave the switch and yield null.
      switch(id) {
        case  LAYOUT_LAYOUTPLAYERCONTROLLER: {
          if("layout/layout_player_controller_0".equals(tag)) {
            return new LayoutPlayerControllerBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_player_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHYDRATION: {
          if("layout/view_hydration_0".equals(tag)) {
            return new ProductCardBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_hydration is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWWORKOUTBUTTONS: {
          if("layout/view_workout_buttons_0".equals(tag)) {
            // Only views[0] reaches this constructor, which takes a single root; any further roots
            // in the array are not passed on.
            return new ViewWorkoutButtonsBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_workout_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWACTIVITY: {
          if("layout/view_activity_0".equals(tag)) {
            return new CircularProgressBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCALENDAR: {
          if("layout/view_calendar_0".equals(tag)) {
            return new ViewCalendarBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_calendar is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an unregistered layout or a registered one that is not among the five handled
    // above.
    return null;
  }

  /**
   * Maps a root view tag ("layout/<name>_0") back to its layout resource id, or 0 when the tag is
   * null or unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched.
    if (tag == null) {
      return 0;
    }
    // The HashMap returns null for a missing key, mapped here to 0, and unboxes a found value.
    // Keys are looked up by the exact string, folder prefix included, so
    // "layout-notlong/item_share_capture_image_0" has no entry and gives 0 while the "layout/"
    // form of the same layout gives its resource id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /** Name of a binding variable id (see BindingIds), or null for an unknown id. */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id never put, which is passed back as is; key 0 yields
    // "_all". The first call initializes InnerBrLookup and fills its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the variable-id names in a nested class, so by the language's class initialization rules
   * the table is filled the first time convertBrIdToString reads sKeys, not when the mapper itself
   * is loaded.
   */
  private static class InnerBrLookup {
    /**
     * 24 is only a starting capacity; SparseArray grows if more entries are put.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(24);

    static {
      // Id 0 is the one data binding uses to mean every property at once, named "_all" here.
      sKeys.put(0, "_all");
      // Keys come from BindingIds. A put under a key already present replaces its name, so if two
      // BindingIds constants shared a value the later line would decide the name returned.
      sKeys.put(BindingIds.achievement, "achievement");
      sKeys.put(BindingIds.descriptionText, "descriptionText");
      sKeys.put(BindingIds.enabled, "enabled");
      sKeys.put(BindingIds.exerciseDetails, "exerciseDetails");
      sKeys.put(BindingIds.exerciseGroup, "exerciseGroup");
      sKeys.put(BindingIds.feedItem, "feedItem");
      sKeys.put(BindingIds.gesture, "gesture");
      sKeys.put(BindingIds.handler, "handler");
      sKeys.put(BindingIds.item, "item");
      sKeys.put(BindingIds.listener, "listener");
      sKeys.put(BindingIds.model, "model");
      sKeys.put(BindingIds.periodText, "periodText");
      sKeys.put(BindingIds.priceText, "priceText");
      sKeys.put(BindingIds.product, "product");
      sKeys.put(BindingIds.progress, "progress");
      sKeys.put(BindingIds.purchaseState, "purchaseState");
      sKeys.put(BindingIds.selected, "selected");
      sKeys.put(BindingIds.settings, "settings");
      sKeys.put(BindingIds.skuDetails, "skuDetails");
      sKeys.put(BindingIds.stats, "stats");
      sKeys.put(BindingIds.viewModel, "viewModel");
      sKeys.put(BindingIds.visible, "visible");
      sKeys.put(BindingIds.message, "message");
    }
  }

  /**
   * Holds the tag-to-layout table for getLayoutId in a nested class, so it is built on the first
   * getLayoutId call that gets past the null check rather than when the mapper loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 178 up to a 256-slot table, which with the default load factor
     * of 0.75 holds up to 192 entries before it resizes.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(178);

    static {
      // Each key is a root-view tag, folder and layout name followed by "_0", and each value the
      // matching LayoutIds resource id, the same kind of id getDataBinder takes.
      sKeys.put("layout/activity_announcement_0", LayoutIds.activity_announcement);
      // A key need not repeat the layout's name: "layout/container_0" resolves to
      // activity_compliments, and likewise "layout/day_components_0" gives fragment_plan_day and
      // "layout/calendar_0" gives view_calendar.
      sKeys.put("layout/container_0", LayoutIds.activity_compliments);
      sKeys.put("layout/activity_login_0", LayoutIds.activity_login);
      // Some layouts here have no put in layoutIds. "layout/activity_modal_container_dark_0"
      // yields a nonzero resource id, yet passing that id to getDataBinder finds 0 in layoutIds
      // and returns null, so a nonzero answer from getLayoutId does not promise a binding from
      // this mapper.
      sKeys.put("layout/activity_modal_container_dark_0", LayoutIds.activity_modal_container_dark);
      sKeys.put("layout/activity_modal_container_light_0", LayoutIds.activity_modal_container_light);
      sKeys.put("layout/activity_navigation_0", LayoutIds.activity_navigation);
      sKeys.put("layout/activity_onboarding_0", LayoutIds.activity_onboarding);
      sKeys.put("layout/activity_plan_calendar_0", LayoutIds.activity_plan_calendar);
      sKeys.put("layout/activity_player_0", LayoutIds.activity_player);
      sKeys.put("layout/generic_data_layout_0", LayoutIds.activity_pricing);
      sKeys.put("layout/profile_form_0", LayoutIds.activity_register);
      sKeys.put("layout/activity_reminders_popup_0", LayoutIds.activity_reminders_popup);
      sKeys.put("layout/activity_reset_password_0", LayoutIds.activity_reset_password);
      sKeys.put("layout/activity_synchronization_0", LayoutIds.activity_synchronization);
      sKeys.put("layout/activity_video_preview_0", LayoutIds.activity_video_preview);
      sKeys.put("layout/activity_web_view_0", LayoutIds.activity_web_view);
      sKeys.put("layout/activity_workout_plan_0", LayoutIds.activity_workout_plan);
      sKeys.put("layout/activity_workout_settings_0", LayoutIds.activity_workout_settings);
      sKeys.put("layout/content_profile_0", LayoutIds.content_profile);
      sKeys.put("layout/content_settings_0", LayoutIds.content_settings);
      sKeys.put("layout/content_settings_sub_0", LayoutIds.content_settings_sub);
      sKeys.put("layout/dialog_fragment_measurement_add_0", LayoutIds.dialog_fragment_measurement_add);
      sKeys.put("layout/dialog_language_0", LayoutIds.dialog_language);
      sKeys.put("layout/fragment_access_settings_0", LayoutIds.fragment_access_settings);
      sKeys.put("layout/fragment_achievement_new_0", LayoutIds.fragment_achievement_new);
      sKeys.put("layout/fragment_additional_submenu_0", LayoutIds.fragment_additional_submenu);
      sKeys.put("layout/fragment_age_0", LayoutIds.fragment_age);
      sKeys.put("layout/fragment_announcement_0", LayoutIds.fragment_announcement);
      sKeys.put("layout/fragment_body_area_0", LayoutIds.fragment_body_area);
      sKeys.put("layout/fragment_compliments_0", LayoutIds.fragment_compliments);
      sKeys.put("layout/fragment_daily_plan_wrapper_0", LayoutIds.fragment_daily_plan_wrapper);
      sKeys.put("layout/fragment_dashboard_0", LayoutIds.fragment_dashboard);
      sKeys.put("layout/fragment_feature_video_announcement_0", LayoutIds.fragment_feature_video_announcement);
      sKeys.put("layout/fragment_frequency_0", LayoutIds.fragment_frequency);
      sKeys.put("layout/fragment_gender_0", LayoutIds.fragment_gender);
      sKeys.put("layout/fragment_height_0", LayoutIds.fragment_height);
      sKeys.put("layout/fragment_location_0", LayoutIds.fragment_location);
      sKeys.put("layout/fragment_messages_0", LayoutIds.fragment_messages);
      sKeys.put("layout/fragment_modern_pricing_0", LayoutIds.fragment_modern_pricing);
      sKeys.put("layout/fragment_modern_pricing_page_0", LayoutIds.fragment_modern_pricing_page);
      sKeys.put("layout/fragment_more_wrapper_0", LayoutIds.fragment_more_wrapper);
      sKeys.put("layout/fragment_onboarding_loading_0", LayoutIds.fragment_onboarding_loading);
      sKeys.put("layout/fragment_onboarding_summary_0", LayoutIds.fragment_onboarding_summary);
      sKeys.put("layout/fragment_onboarding_summary_trainers_0", LayoutIds.fragment_onboarding_summary_trainers);
      sKeys.put("layout/fragment_plan_0", LayoutIds.fragment_plan);
      sKeys.put("layout/fragment_plan_calendar_0", LayoutIds.fragment_plan_calendar);
      sKeys.put("layout/day_components_0", LayoutIds.fragment_plan_day);
      sKeys.put("layout/fragment_player_0", LayoutIds.fragment_player);
      sKeys.put("layout/fragment_profile_0", LayoutIds.fragment_profile);
      sKeys.put("layout/fragment_profile_wrapper_0", LayoutIds.fragment_profile_wrapper);
      sKeys.put("layout/fragment_program_0", LayoutIds.fragment_program);
      sKeys.put("layout/fragment_program_settings_0", LayoutIds.fragment_program_settings);
      sKeys.put("layout/program_settings_pregnancy_0", LayoutIds.fragment_program_settings_pregnancy_alert);
      sKeys.put("layout/fragment_programs_0", LayoutIds.fragment_programs);
      sKeys.put("layout/fragment_programs_filter_0", LayoutIds.fragment_programs_filter);
      sKeys.put("layout/fragment_programs_filter_results_0", LayoutIds.fragment_programs_filter_results);
      sKeys.put("layout/fragment_purpose_0", LayoutIds.fragment_purpose);
      sKeys.put("layout/fragment_reminders_0", LayoutIds.fragment_reminders);
      sKeys.put("layout/fragment_reminders_settings_0", LayoutIds.fragment_reminders_settings);
      sKeys.put("layout/fragment_settings_0", LayoutIds.fragment_settings);
      sKeys.put("layout/fragment_settings_sub_0", LayoutIds.fragment_settings_sub);
      sKeys.put("layout/fragment_share_0", LayoutIds.fragment_share);
      sKeys.put("layout/fragment_special_offer_black_friday_0", LayoutIds.fragment_special_offer_black_friday);
      sKeys.put("layout/fragment_special_offer_classic_0", LayoutIds.fragment_special_offer_classic);
      sKeys.put("layout/fragment_special_offer_new_year_0", LayoutIds.fragment_special_offer_new_year);
      sKeys.put("layout/fragment_splash_0", LayoutIds.fragment_splash);
      sKeys.put("layout/fragment_start_0", LayoutIds.fragment_start);
      sKeys.put("layout/fragment_synchronization_0", LayoutIds.fragment_synchronization);
      sKeys.put("layout/fragment_target_frequency_0", LayoutIds.fragment_target_frequency);
      sKeys.put("layout/fragment_trainings_wrapper_0", LayoutIds.fragment_trainings_wrapper);
      sKeys.put("layout/fragment_web_view_0", LayoutIds.fragment_web_view);
      sKeys.put("layout/fragment_weight_0", LayoutIds.fragment_weight);
      sKeys.put("layout/fragment_workout_0", LayoutIds.fragment_workout);
      sKeys.put("layout/fragment_workout_interrupted_0", LayoutIds.fragment_workout_interrupted);
      sKeys.put("layout/fragment_workout_plan_0", LayoutIds.fragment_workout_plan);
      sKeys.put("layout/fragment_workout_review_0", LayoutIds.fragment_workout_review);
      sKeys.put("layout/fragment_workout_settings_0", LayoutIds.fragment_workout_settings);
      sKeys.put("layout/fragment_yearly_pricing_black_friday_0", LayoutIds.fragment_yearly_pricing_black_friday);
      sKeys.put("layout/fragment_yearly_pricing_classic_0", LayoutIds.fragment_yearly_pricing_classic);
      sKeys.put("layout/fragment_yearly_pricing_new_year_0", LayoutIds.fragment_yearly_pricing_new_year);
      sKeys.put("layout/item_calendar_day_0", LayoutIds.item_calendar_day);
      sKeys.put("layout/item_calendar_day_off_empty_0", LayoutIds.item_calendar_day_off_empty);
      sKeys.put("layout/item_calendar_day_off_mindfulness_0", LayoutIds.item_calendar_day_off_mindfulness);
      sKeys.put("layout/item_calendar_empty_0", LayoutIds.item_calendar_empty);
      sKeys.put("layout/item_calendar_event_0", LayoutIds.item_calendar_event);
      sKeys.put("layout/item_calendar_no_subscription_0", LayoutIds.item_calendar_no_subscription);
      sKeys.put("layout/item_calendar_no_training_0", LayoutIds.item_calendar_no_training);
      sKeys.put("layout/dialog_list_item_0", LayoutIds.item_calendar_schedule_training);
      sKeys.put("layout/item_calendar_training_0", LayoutIds.item_calendar_training);
      sKeys.put("layout/item_chart_column_0", LayoutIds.item_chart_column);
      sKeys.put("layout/item_date_0", LayoutIds.item_date);
      sKeys.put("layout/item_day_0", LayoutIds.item_day);
      sKeys.put("layout/item_equipment_0", LayoutIds.item_equipment);
      sKeys.put("layout/item_example_exercise_0", LayoutIds.item_example_exercise);
      sKeys.put("layout/item_exercise_0", LayoutIds.item_exercise);
      sKeys.put("layout/item_exercise_group_0", LayoutIds.item_exercise_group);
      sKeys.put("layout/item_message_0", LayoutIds.item_message);
      sKeys.put("layout/item_product_yearly_black_friday_no_trial_0", LayoutIds.item_product_yearly_black_friday_no_trial);
      sKeys.put("layout/item_product_yearly_black_friday_trial_0", LayoutIds.item_product_yearly_black_friday_trial);
      sKeys.put("layout/item_product_yearly_classic_0", LayoutIds.item_product_yearly_classic);
      sKeys.put("layout/item_profile_achievement_0", LayoutIds.item_profile_achievement);
      sKeys.put("layout/item_program_alternatives_0", LayoutIds.item_program_alternatives);
      sKeys.put("layout/item_program_basic_0", LayoutIds.item_program_basic);
      sKeys.put("layout/item_program_day_0", LayoutIds.item_program_day);
      sKeys.put("layout/item_program_item_modern_0", LayoutIds.item_program_item_modern);
      sKeys.put("layout/item_program_tag_collapsed_0", LayoutIds.item_program_tag_collapsed);
      sKeys.put("layout/item_program_tag_expanded_0", LayoutIds.item_program_tag_expanded);
      sKeys.put("layout/item_program_week_0", LayoutIds.item_program_week);
      sKeys.put("layout/view_radio_row_0", LayoutIds.item_radio_row);
      sKeys.put("layout/item_reminders_settings_0", LayoutIds.item_reminders_settings);
      sKeys.put("layout/item_section_0", LayoutIds.item_section);
      sKeys.put("layout/item_setting_0", LayoutIds.item_setting);
      // Only the "layout/" variant of item_share_capture_image is a key, although
      // createBindingsPart3 also accepts the "layout-notlong/" tag; the same holds for
      // item_share_image below.
      sKeys.put("layout/item_share_capture_image_0", LayoutIds.item_share_capture_image);
      sKeys.put("layout/item_share_image_0", LayoutIds.item_share_image);
      sKeys.put("layout/item_sharing_0", LayoutIds.item_sharing);
      sKeys.put("layout/item_trainer_0", LayoutIds.item_trainer);
      sKeys.put("layout/category_filtering_0", LayoutIds.item_training_category_filtering);
      sKeys.put("layout/category_group_0", LayoutIds.item_training_category_group);
      sKeys.put("layout/item_training_category_group_list_0", LayoutIds.item_training_category_group_list);
      sKeys.put("layout/item_training_category_large_normal_0", LayoutIds.item_training_category_large_normal);
      sKeys.put("layout/item_training_category_large_special_0", LayoutIds.item_training_category_large_special);
      sKeys.put("layout/item_training_category_normal_normal_0", LayoutIds.item_training_category_normal_normal);
      sKeys.put("layout/item_training_category_normal_special_0", LayoutIds.item_training_category_normal_special);
      sKeys.put("layout/item_card_0", LayoutIds.item_training_day);
      sKeys.put("layout/item_training_filter_0", LayoutIds.item_training_filter);
      sKeys.put("layout/item_training_filter_instructor_0", LayoutIds.item_training_filter_instructor);
      sKeys.put("layout/item_training_filters_equipment_0", LayoutIds.item_training_filters_equipment);
      sKeys.put("layout/item_training_program_large_normal_0", LayoutIds.item_training_program_large_normal);
      sKeys.put("layout/item_training_program_normal_normal_0", LayoutIds.item_training_program_normal_normal);
      sKeys.put("layout/layout_error_0", LayoutIds.layout_error);
      sKeys.put("layout/layout_network_error_0", LayoutIds.layout_network_error);
      sKeys.put("layout/layout_player_controller_0", LayoutIds.layout_player_controller);
      sKeys.put("layout/layout_player_pause_options_0", LayoutIds.layout_player_pause_options);
      sKeys.put("layout/layout_player_subtitles_0", LayoutIds.layout_player_subtitles);
      sKeys.put("layout/layout_program_settings_0", LayoutIds.layout_program_settings);
      // layout_stars has a key here and the internal id 180 in layoutIds, so both directions of
      // lookup know it.
      sKeys.put("layout/layout_stars_0", LayoutIds.layout_stars);
      sKeys.put("layout/layout_toolbar_0", LayoutIds.layout_toolbar);
      sKeys.put("layout/layout_webview_error_0", LayoutIds.layout_webview_error);
      sKeys.put("layout/view_activity_0", LayoutIds.view_activity);
      sKeys.put("layout/calendar_0", LayoutIds.view_calendar);
      sKeys.put("layout/view_calendar_day_legend_0", LayoutIds.view_calendar_day_legend);
      sKeys.put("layout/view_calendar_header_0", LayoutIds.view_calendar_header);
      sKeys.put("layout/view_community_0", LayoutIds.view_community);
      sKeys.put("layout/view_debug_log_in_as_input_0", LayoutIds.view_debug_log_in_as_input);
      sKeys.put("layout/view_editext_errorable_0", LayoutIds.view_editext_errorable);
      sKeys.put("layout/view_editext_errorable_register_0", LayoutIds.view_editext_errorable_register);
      sKeys.put("layout/view_filter_component_0", LayoutIds.view_filter_component);
      sKeys.put("layout/view_filter_set_0", LayoutIds.view_filter_set);
      sKeys.put("layout/view_filter_set_horizontal_0", LayoutIds.view_filter_set_horizontal);
      sKeys.put("layout/view_filter_text_0", LayoutIds.view_filter_text);
      sKeys.put("layout/view_hydration_0", LayoutIds.view_hydration);
      sKeys.put("layout/view_measurements_0", LayoutIds.view_measurements);
      sKeys.put("layout/view_next_exercise_0", LayoutIds.view_next_exercise);
      sKeys.put("layout/view_no_subscription_0", LayoutIds.view_no_subscription);
      sKeys.put("layout/view_profile_achievements_0", LayoutIds.view_profile_achievements);
      sKeys.put("layout/view_profile_feed_0", LayoutIds.view_profile_feed);
      sKeys.put("layout/view_profile_header_0", LayoutIds.view_profile_header);
      sKeys.put("layout/view_profile_sync_0", LayoutIds.view_profile_sync);
      sKeys.put("layout/view_program_0", LayoutIds.view_program);
      sKeys.put("layout/view_quiz_answer_0", LayoutIds.view_quiz_answer);
      sKeys.put("layout/view_schedule_training_0", LayoutIds.view_schedule_training);
      sKeys.put("layout/view_tab_modern_0", LayoutIds.view_tab_modern);
      sKeys.put("layout/view_toast_0", LayoutIds.view_toast);
      sKeys.put("layout/view_wellbeing_0", LayoutIds.view_wellbeing);
      sKeys.put("layout/view_workout_0", LayoutIds.view_workout);
      sKeys.put("layout/view_workout_buttons_0", LayoutIds.view_workout_buttons);
      sKeys.put("layout/view_workout_event_0", LayoutIds.view_workout_event);
      sKeys.put("layout/view_workout_not_planned_0", LayoutIds.view_workout_not_planned);
      sKeys.put("layout/view_workout_not_planned_past_0", LayoutIds.view_workout_not_planned_past);
      sKeys.put("layout/view_workout_planned_0", LayoutIds.view_workout_planned);
      sKeys.put("layout/view_workout_rest_0", LayoutIds.view_workout_rest);
      sKeys.put("layout/view_workout_stats_0", LayoutIds.view_workout_stats);
      sKeys.put("layout/content_layout_0", LayoutIds.content_layout);
      sKeys.put("layout/fragment_dates_0", LayoutIds.fragment_dates);
      sKeys.put("layout/view_sync_0", LayoutIds.view_sync);
      sKeys.put("layout/dashboard_content_0", LayoutIds.dashboardContent);
      sKeys.put("layout/activity_debug_0", LayoutIds.activity_debug);
      sKeys.put("layout/recycler_screen_0", LayoutIds.recyclerScreen);
      // Keys for layouts with ids from 173 upward sit at the end of the table; a layout added to
      // layoutIds gets a key here only through a put of its own.
      sKeys.put("layout/card_list_0", LayoutIds.card_list);
    }
  }

}
