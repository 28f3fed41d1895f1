/*
 * Holds Android resource ids as int constants in one final class of static fields. A first block
 * sets fields to fixed numeric literals. These are compile-time constants, so any class that reads
 * them gets the number copied in when it is compiled. Changing a literal only reaches that class
 * once it is recompiled too. A second block copies values from the app's generated R class: mostly
 * string resources, plus three drawables and one layout. Those fields follow whatever R holds at
 * build time. No method or mutable state exists, and callers read each field by class name.
 * Several named fields read the same R entry, so they hold equal ints.
 */
package app.generated;

/**
 * Final, so no subclass can add or hide constants. Every member is static, so nothing here depends
 * on an instance; access goes through ResourceIds.fieldName.
 */
public final class ResourceIds {
  /**
   * Each literal field is a constant expression of type int. That lets it serve as a switch case
   * label, and javac copies its value into every class that uses it. The hex-like part of the name
   * is part of the identifier only; the field's value is the decimal literal on the right.
   */
  public static final int resourceId7f130043 = 2131886147;

  public static final int resourceId7f13012c = 2131886380;

  public static final int resourceId7f1301e7 = 2131886567;

  public static final int resourceId7f13028d = 2131886733;

  public static final int resourceId7f1302e5 = 2131886821;

  public static final int resourceId7f130385 = 2131886981;

  public static final int resourceId7f13004d = 2131886157;

  public static final int resourceId7f13012e = 2131886382;

  public static final int resourceId7f1301e8 = 2131886568;

  public static final int resourceId7f13028e = 2131886734;

  public static final int resourceId7f1302e6 = 2131886822;

  public static final int resourceId7f130388 = 2131886984;

  public static final int resourceId7f13004e = 2131886158;

  public static final int resourceId7f13012f = 2131886383;

  public static final int resourceId7f1301f7 = 2131886583;

  public static final int resourceId7f13028f = 2131886735;

  public static final int resourceId7f1302e7 = 2131886823;

  public static final int resourceId7f130389 = 2131886985;

  public static final int resourceId7f13004f = 2131886159;

  public static final int resourceId7f130130 = 2131886384;

  public static final int resourceId7f1301f9 = 2131886585;

  public static final int resourceId7f130290 = 2131886736;

  public static final int resourceId7f1302e8 = 2131886824;

  public static final int resourceId7f13038a = 2131886986;

  public static final int resourceId7f1300a0 = 2131886240;

  public static final int resourceId7f130133 = 2131886387;

  public static final int resourceId7f1301fc = 2131886588;

  public static final int resourceId7f130291 = 2131886737;

  public static final int resourceId7f1302ec = 2131886828;

  public static final int resourceId7f13038d = 2131886989;

  public static final int resourceId7f1300a1 = 2131886241;

  public static final int resourceId7f130134 = 2131886388;

  public static final int resourceId7f1301fe = 2131886590;

  public static final int resourceId7f130293 = 2131886739;

  public static final int resourceId7f1302ee = 2131886830;

  public static final int resourceId7f130392 = 2131886994;

  public static final int resourceId7f1300a2 = 2131886242;

  public static final int resourceId7f13013b = 2131886395;

  public static final int resourceId7f130200 = 2131886592;

  public static final int resourceId7f130294 = 2131886740;

  public static final int resourceId7f1302ef = 2131886831;

  public static final int resourceId7f130399 = 2131887001;

  public static final int resourceId7f1300a3 = 2131886243;

  public static final int resourceId7f13013f = 2131886399;

  public static final int resourceId7f130209 = 2131886601;

  public static final int resourceId7f130295 = 2131886741;

  public static final int resourceId7f1302f0 = 2131886832;

  public static final int resourceId7f1303a0 = 2131887008;

  public static final int resourceId7f1300a4 = 2131886244;

  public static final int resourceId7f130140 = 2131886400;

  public static final int resourceId7f13020a = 2131886602;

  public static final int resourceId7f130296 = 2131886742;

  public static final int resourceId7f1302f4 = 2131886836;

  public static final int resourceId7f1303a1 = 2131887009;

  public static final int resourceId7f1300a5 = 2131886245;

  public static final int resourceId7f130143 = 2131886403;

  public static final int resourceId7f13020b = 2131886603;

  public static final int resourceId7f130297 = 2131886743;

  public static final int resourceId7f1302f6 = 2131886838;

  public static final int resourceId7f1303a2 = 2131887010;

  public static final int resourceId7f1300a6 = 2131886246;

  public static final int resourceId7f130144 = 2131886404;

  public static final int resourceId7f13020c = 2131886604;

  public static final int resourceId7f130298 = 2131886744;

  public static final int resourceId7f1302f7 = 2131886839;

  /**
   * This is the largest literal in the block. It sits 15,596,625 below Integer.MAX_VALUE
   * (2147483647), so every literal here fits a signed int and stays positive. Comparisons and
   * sorting on these values never wrap.
   */
  public static final int resourceId7f1303ae = 2131887022;

  public static final int resourceId7f1300aa = 2131886250;

  public static final int resourceId7f130145 = 2131886405;

  public static final int resourceId7f130210 = 2131886608;

  public static final int resourceId7f130299 = 2131886745;

  public static final int resourceId7f1302f9 = 2131886841;

  public static final int resourceId7f1300ab = 2131886251;

  public static final int resourceId7f130148 = 2131886408;

  public static final int resourceId7f130211 = 2131886609;

  public static final int resourceId7f13029d = 2131886749;

  public static final int resourceId7f1302fa = 2131886842;

  public static final int resourceId7f1300af = 2131886255;

  public static final int resourceId7f130149 = 2131886409;

  public static final int resourceId7f130228 = 2131886632;

  public static final int resourceId7f13029e = 2131886750;

  public static final int resourceId7f130302 = 2131886850;

  public static final int resourceId7f1300b0 = 2131886256;

  public static final int resourceId7f13014a = 2131886410;

  public static final int resourceId7f130229 = 2131886633;

  public static final int resourceId7f13029f = 2131886751;

  public static final int resourceId7f130303 = 2131886851;

  public static final int resourceId7f1300b5 = 2131886261;

  public static final int resourceId7f13014b = 2131886411;

  public static final int resourceId7f13022a = 2131886634;

  public static final int resourceId7f1302a1 = 2131886753;

  public static final int resourceId7f13030c = 2131886860;

  public static final int resourceId7f1300ba = 2131886266;

  public static final int resourceId7f13014e = 2131886414;

  public static final int resourceId7f13022d = 2131886637;

  public static final int resourceId7f1302a2 = 2131886754;

  public static final int resourceId7f13030d = 2131886861;

  public static final int resourceId7f1300be = 2131886270;

  public static final int resourceId7f13014f = 2131886415;

  public static final int resourceId7f13022e = 2131886638;

  public static final int resourceId7f1302a3 = 2131886755;

  public static final int resourceId7f130316 = 2131886870;

  public static final int resourceId7f1300c2 = 2131886274;

  public static final int resourceId7f130150 = 2131886416;

  public static final int resourceId7f13022f = 2131886639;

  public static final int resourceId7f1302a5 = 2131886757;

  public static final int resourceId7f130318 = 2131886872;

  public static final int resourceId7f1300c4 = 2131886276;

  public static final int resourceId7f130151 = 2131886417;

  public static final int resourceId7f130236 = 2131886646;

  public static final int resourceId7f1302a6 = 2131886758;

  public static final int resourceId7f13031e = 2131886878;

  public static final int resourceId7f1300c5 = 2131886277;

  public static final int resourceId7f130152 = 2131886418;

  public static final int resourceId7f130240 = 2131886656;

  public static final int resourceId7f1302aa = 2131886762;

  public static final int resourceId7f130323 = 2131886883;

  public static final int resourceId7f1300c9 = 2131886281;

  public static final int resourceId7f130153 = 2131886419;

  public static final int resourceId7f130242 = 2131886658;

  public static final int resourceId7f1302ab = 2131886763;

  public static final int resourceId7f130325 = 2131886885;

  public static final int resourceId7f1300cf = 2131886287;

  public static final int resourceId7f13015f = 2131886431;

  public static final int resourceId7f130245 = 2131886661;

  public static final int resourceId7f1302ac = 2131886764;

  public static final int resourceId7f13032a = 2131886890;

  public static final int resourceId7f1300d0 = 2131886288;

  public static final int resourceId7f130160 = 2131886432;

  public static final int resourceId7f130246 = 2131886662;

  public static final int resourceId7f1302ae = 2131886766;

  public static final int resourceId7f13032f = 2131886895;

  public static final int resourceId7f1300d1 = 2131886289;

  public static final int resourceId7f130161 = 2131886433;

  public static final int resourceId7f130247 = 2131886663;

  public static final int resourceId7f1302af = 2131886767;

  public static final int resourceId7f130330 = 2131886896;

  public static final int resourceId7f1300d4 = 2131886292;

  public static final int resourceId7f13018b = 2131886475;

  public static final int resourceId7f130248 = 2131886664;

  public static final int resourceId7f1302b1 = 2131886769;

  public static final int resourceId7f130331 = 2131886897;

  /**
   * This is the smallest literal in the block. The largest is 2131887022, so every literal lies
   * within a span of 911 values. Any new literal far outside that span would stand apart from the
   * rest of the block.
   */
  public static final int resourceId7f13001f = 2131886111;

  public static final int resourceId7f1300d6 = 2131886294;

  public static final int resourceId7f13018f = 2131886479;

  public static final int resourceId7f13024a = 2131886666;

  public static final int resourceId7f1302b2 = 2131886770;

  public static final int resourceId7f130336 = 2131886902;

  public static final int resourceId7f130020 = 2131886112;

  public static final int resourceId7f1300d7 = 2131886295;

  public static final int resourceId7f130190 = 2131886480;

  public static final int resourceId7f13024d = 2131886669;

  public static final int resourceId7f1302b3 = 2131886771;

  public static final int resourceId7f130344 = 2131886916;

  public static final int resourceId7f130021 = 2131886113;

  public static final int resourceId7f1300d9 = 2131886297;

  public static final int resourceId7f130194 = 2131886484;

  public static final int resourceId7f130252 = 2131886674;

  public static final int resourceId7f1302ba = 2131886778;

  public static final int resourceId7f130348 = 2131886920;

  public static final int resourceId7f130023 = 2131886115;

  public static final int resourceId7f1300dd = 2131886301;

  public static final int resourceId7f130199 = 2131886489;

  public static final int resourceId7f130254 = 2131886676;

  public static final int resourceId7f1302be = 2131886782;

  public static final int resourceId7f13034a = 2131886922;

  public static final int resourceId7f130024 = 2131886116;

  public static final int resourceId7f1300de = 2131886302;

  public static final int resourceId7f13019a = 2131886490;

  public static final int resourceId7f130255 = 2131886677;

  public static final int resourceId7f1302c0 = 2131886784;

  public static final int resourceId7f13034d = 2131886925;

  public static final int resourceId7f130025 = 2131886117;

  public static final int resourceId7f1300e1 = 2131886305;

  public static final int resourceId7f13019b = 2131886491;

  public static final int resourceId7f13025b = 2131886683;

  public static final int resourceId7f1302c2 = 2131886786;

  public static final int resourceId7f13034f = 2131886927;

  public static final int resourceId7f130026 = 2131886118;

  public static final int resourceId7f1300f4 = 2131886324;

  public static final int resourceId7f13019c = 2131886492;

  public static final int resourceId7f13025c = 2131886684;

  public static final int resourceId7f1302c3 = 2131886787;

  public static final int resourceId7f130350 = 2131886928;

  public static final int resourceId7f130027 = 2131886119;

  public static final int resourceId7f1300f5 = 2131886325;

  public static final int resourceId7f13019e = 2131886494;

  public static final int resourceId7f13025d = 2131886685;

  public static final int resourceId7f1302c4 = 2131886788;

  public static final int resourceId7f130351 = 2131886929;

  public static final int resourceId7f13002b = 2131886123;

  public static final int resourceId7f1300f6 = 2131886326;

  public static final int resourceId7f1301a3 = 2131886499;

  public static final int resourceId7f13025f = 2131886687;

  public static final int resourceId7f1302c6 = 2131886790;

  public static final int resourceId7f130352 = 2131886930;

  public static final int resourceId7f13002c = 2131886124;

  public static final int resourceId7f1300f8 = 2131886328;

  public static final int resourceId7f1301ca = 2131886538;

  public static final int resourceId7f130264 = 2131886692;

  public static final int resourceId7f1302c9 = 2131886793;

  public static final int resourceId7f130354 = 2131886932;

  public static final int resourceId7f13002d = 2131886125;

  public static final int resourceId7f1300f9 = 2131886329;

  public static final int resourceId7f1301cd = 2131886541;

  public static final int resourceId7f130265 = 2131886693;

  public static final int resourceId7f1302cc = 2131886796;

  public static final int resourceId7f130355 = 2131886933;

  public static final int resourceId7f13002e = 2131886126;

  public static final int resourceId7f1300fa = 2131886330;

  public static final int resourceId7f1301ce = 2131886542;

  public static final int resourceId7f130266 = 2131886694;

  public static final int resourceId7f1302cd = 2131886797;

  public static final int resourceId7f130358 = 2131886936;

  public static final int resourceId7f13002f = 2131886127;

  public static final int resourceId7f1300fb = 2131886331;

  public static final int resourceId7f1301cf = 2131886543;

  public static final int resourceId7f130267 = 2131886695;

  public static final int resourceId7f1302ce = 2131886798;

  public static final int resourceId7f13035d = 2131886941;

  public static final int resourceId7f130031 = 2131886129;

  public static final int resourceId7f1300fd = 2131886333;

  public static final int resourceId7f1301d1 = 2131886545;

  public static final int resourceId7f13026a = 2131886698;

  public static final int resourceId7f1302cf = 2131886799;

  public static final int resourceId7f130360 = 2131886944;

  public static final int resourceId7f130032 = 2131886130;

  public static final int resourceId7f1300fe = 2131886334;

  public static final int resourceId7f1301d2 = 2131886546;

  public static final int resourceId7f13026b = 2131886699;

  public static final int resourceId7f1302d9 = 2131886809;

  public static final int resourceId7f130361 = 2131886945;

  public static final int resourceId7f130033 = 2131886131;

  public static final int resourceId7f1300ff = 2131886335;

  public static final int resourceId7f1301d3 = 2131886547;

  public static final int resourceId7f13026c = 2131886700;

  public static final int resourceId7f1302da = 2131886810;

  public static final int resourceId7f130369 = 2131886953;

  public static final int resourceId7f130034 = 2131886132;

  public static final int resourceId7f130104 = 2131886340;

  public static final int resourceId7f1301d4 = 2131886548;

  public static final int resourceId7f13026e = 2131886702;

  public static final int resourceId7f1302db = 2131886811;

  public static final int resourceId7f13036b = 2131886955;

  public static final int resourceId7f130035 = 2131886133;

  public static final int resourceId7f130106 = 2131886342;

  public static final int resourceId7f1301d5 = 2131886549;

  public static final int resourceId7f13026f = 2131886703;

  public static final int resourceId7f1302dc = 2131886812;

  public static final int resourceId7f130374 = 2131886964;

  public static final int resourceId7f130036 = 2131886134;

  public static final int resourceId7f130108 = 2131886344;

  public static final int resourceId7f1301d6 = 2131886550;

  public static final int resourceId7f130284 = 2131886724;

  public static final int resourceId7f1302dd = 2131886813;

  public static final int resourceId7f130375 = 2131886965;

  public static final int resourceId7f130037 = 2131886135;

  public static final int resourceId7f13010a = 2131886346;

  public static final int resourceId7f1301d9 = 2131886553;

  public static final int resourceId7f130285 = 2131886725;

  public static final int resourceId7f1302de = 2131886814;

  public static final int resourceId7f130378 = 2131886968;

  public static final int resourceId7f130038 = 2131886136;

  public static final int resourceId7f13010b = 2131886347;

  public static final int resourceId7f1301da = 2131886554;

  public static final int resourceId7f130286 = 2131886726;

  public static final int resourceId7f1302df = 2131886815;

  public static final int resourceId7f13037a = 2131886970;

  public static final int resourceId7f130039 = 2131886137;

  public static final int resourceId7f13010c = 2131886348;

  public static final int resourceId7f1301df = 2131886559;

  public static final int resourceId7f130287 = 2131886727;

  public static final int resourceId7f1302e0 = 2131886816;

  public static final int resourceId7f13037b = 2131886971;

  public static final int resourceId7f13003a = 2131886138;

  public static final int resourceId7f13010f = 2131886351;

  public static final int resourceId7f1301e0 = 2131886560;

  public static final int resourceId7f130288 = 2131886728;

  public static final int resourceId7f1302e1 = 2131886817;

  public static final int resourceId7f130380 = 2131886976;

  public static final int resourceId7f13003b = 2131886139;

  public static final int resourceId7f130125 = 2131886373;

  public static final int resourceId7f1301e1 = 2131886561;

  public static final int resourceId7f13028a = 2131886730;

  public static final int resourceId7f1302e2 = 2131886818;

  public static final int resourceId7f130382 = 2131886978;

  public static final int resourceId7f13003c = 2131886140;

  public static final int resourceId7f13012a = 2131886378;

  public static final int resourceId7f1301e2 = 2131886562;

  public static final int resourceId7f13028b = 2131886731;

  public static final int resourceId7f1302e3 = 2131886819;

  public static final int resourceId7f130383 = 2131886979;

  public static final int resourceId7f13003d = 2131886141;

  public static final int resourceId7f13012b = 2131886379;

  public static final int resourceId7f1301e6 = 2131886566;

  public static final int resourceId7f13028c = 2131886732;

  public static final int resourceId7f1302e4 = 2131886820;

  /**
   * Last literal field. Everything below reads its value from R instead of a number, so those
   * fields change whenever resource ids are regenerated.
   */
  public static final int resourceId7f130384 = 2131886980;

  // Named ids, each pointing at the R value of the resource it names.
  public static final int action_diaryFragment_to_helpFragment = com.maxxnation.workout_for_men.R.string.help_page_title;
  /**
   * The two age messages read separate R string entries. Android gives each distinct resource its
   * own id, so a caller can tell an invalid age from a too-low one by comparing against these two
   * values.
   */
  public static final int age_error_invalid = com.maxxnation.workout_for_men.R.string.age_error_invalid;
  public static final int age_error_too_low = com.maxxnation.workout_for_men.R.string.age_error_too_low;
  /**
   * These four Java names differ from the resource names they read: Cancel reads
   * reminders_autostart_negative, Confirm reads positive, Message reads message, Title reads
   * title. Search the resource files by the reminders_autostart_ names, not by the field names.
   */
  public static final int autostartDialogCancel = com.maxxnation.workout_for_men.R.string.reminders_autostart_negative;
  public static final int autostartDialogConfirm = com.maxxnation.workout_for_men.R.string.reminders_autostart_positive;
  public static final int autostartDialogMessage = com.maxxnation.workout_for_men.R.string.reminders_autostart_message;
  public static final int autostartDialogTitle = com.maxxnation.workout_for_men.R.string.reminders_autostart_title;
  /**
   * Four body-part title ids, one per resource. No field here stands for a body part other than
   * abs, back-arms, chest and legs.
   */
  public static final int body_part_item_abs_title = com.maxxnation.workout_for_men.R.string.body_part_item_abs_title;
  public static final int body_part_item_back_arms_title = com.maxxnation.workout_for_men.R.string.body_part_item_back_arms_title;
  public static final int body_part_item_chest_title = com.maxxnation.workout_for_men.R.string.body_part_item_chest_title;
  public static final int body_part_item_legs_title = com.maxxnation.workout_for_men.R.string.body_part_item_legs_title;
  /**
   * Holds the id of a string resource, not a length. Reading it through a resource lookup yields
   * text, and any number in that text has to be parsed by the caller.
   */
  public static final int comment_max_length = com.maxxnation.workout_for_men.R.string.comment_max_length;
  /**
   * Reads a different resource from programStartLabel further down. Each of the two start labels
   * can be changed without touching the other.
   */
  public static final int currentProgramStartLabel = com.maxxnation.workout_for_men.R.string.current_program_start_label;
  public static final int daily_plan_title = com.maxxnation.workout_for_men.R.string.daily_plan_title;
  public static final int deviceTokenCopied = com.maxxnation.workout_for_men.R.string.device_token_copied;
  /**
   * Four download-related ids: a channel name plus three state texts for preparing, in progress
   * and completed. Each reads its own string.
   */
  public static final int downloadChannelName = com.maxxnation.workout_for_men.R.string.download_channel_name;
  public static final int downloadCompleted = com.maxxnation.workout_for_men.R.string.download_completed;
  public static final int downloadInProgress = com.maxxnation.workout_for_men.R.string.download_in_progress;
  public static final int downloadPreparing = com.maxxnation.workout_for_men.R.string.download_preparing;
  /**
   * Reads no_internet_connection, the same entry as noConnectionError below. The two fields are
   * always equal ints, so a check against one also matches the other.
   */
  public static final int errorNoConnection = com.maxxnation.workout_for_men.R.string.no_internet_connection;
  /**
   * Reads error_server. It belongs to a set of five errorX fields with errorTimeout,
   * errorUnauthorized, errorUnknown and errorNoConnection, each on its own resource except the
   * shared no-connection entry.
   */
  public static final int errorServer = com.maxxnation.workout_for_men.R.string.error_server;
  public static final int errorTimeout = com.maxxnation.workout_for_men.R.string.error_timeout;
  public static final int errorUnauthorized = com.maxxnation.workout_for_men.R.string.error_unauthorized;
  public static final int errorUnknown = com.maxxnation.workout_for_men.R.string.error_unknown;
  public static final int exercise_break = com.maxxnation.workout_for_men.R.string.exercise_break;
  public static final int exercise_round = com.maxxnation.workout_for_men.R.string.exercise_round;
  /**
   * Field name and resource name differ: this reads error_field_required. Resource-side searches
   * need the latter.
   */
  public static final int fieldRequired = com.maxxnation.workout_for_men.R.string.error_field_required;
  public static final int firstGoalFormat = com.maxxnation.workout_for_men.R.string.first_goal_format;
  public static final int firstLinkText = com.maxxnation.workout_for_men.R.string.first_link_text;
  /**
   * One of seven weekday label fields, Monday through Sunday, each on its own resource. todayLabel
   * is a separate eighth field. They are spread through the class by alphabetical order, not
   * weekday order.
   */
  public static final int fridayLabel = com.maxxnation.workout_for_men.R.string.friday_label;
  /**
   * Height errors are split by unit, one resource for centimetres and one for feet. Code showing a
   * height error has to pick the field that matches the unit in use.
   */
  public static final int heightErrorCm = com.maxxnation.workout_for_men.R.string.height_error_cm;
  public static final int heightErrorFt = com.maxxnation.workout_for_men.R.string.height_error_ft;
  /**
   * Reads help_page_title. action_diaryFragment_to_helpFragment above reads the same entry, so
   * both fields hold the same string-resource id, and neither is anything but a string id.
   */
  public static final int helpPageTitle = com.maxxnation.workout_for_men.R.string.help_page_title;
  /**
   * Hydration units come as two ids, millilitres and ounces, each on its own resource.
   */
  public static final int hydration_unit_ml = com.maxxnation.workout_for_men.R.string.hydration_unit_ml;
  public static final int hydration_unit_oz = com.maxxnation.workout_for_men.R.string.hydration_unit_oz;
  public static final int image_share_error = com.maxxnation.workout_for_men.R.string.image_share_error;
  /**
   * Four goal-title ids for muscle gain, weight gain, weight loss and weight stable. Each reads a
   * resource of the same name.
   */
  public static final int intro_goal_muscle_gain_item_title = com.maxxnation.workout_for_men.R.string.intro_goal_muscle_gain_item_title;
  public static final int intro_goal_weight_gain_item_title = com.maxxnation.workout_for_men.R.string.intro_goal_weight_gain_item_title;
  public static final int intro_goal_weight_loss_item_title = com.maxxnation.workout_for_men.R.string.intro_goal_weight_loss_item_title;
  public static final int intro_goal_weight_stable_item_title = com.maxxnation.workout_for_men.R.string.intro_goal_weight_stable_item_title;
  /**
   * Reads error_invalid_email. Like fieldRequired and passwordTooShort, its Java name drops the
   * error_ prefix the resource uses.
   */
  public static final int invalidEmail = com.maxxnation.workout_for_men.R.string.error_invalid_email;
  public static final int knowledgeBaseTitle = com.maxxnation.workout_for_men.R.string.knowledge_base_title;
  /**
   * Four language-name ids: Czech, English, German and Polish. A fifth language needs both a new
   * resource and a new field here.
   */
  public static final int languageCzech = com.maxxnation.workout_for_men.R.string.language_czech;
  public static final int languageEnglish = com.maxxnation.workout_for_men.R.string.language_english;
  public static final int languageGerman = com.maxxnation.workout_for_men.R.string.language_german;
  public static final int languagePolish = com.maxxnation.workout_for_men.R.string.language_polish;
  /**
   * Three location-title ids: gym, home gym and home. Each reads the matching location_item_
   * resource.
   */
  public static final int location_item_gym_title = com.maxxnation.workout_for_men.R.string.location_item_gym_title;
  public static final int location_item_home_gym_title = com.maxxnation.workout_for_men.R.string.location_item_home_gym_title;
  public static final int location_item_home_title = com.maxxnation.workout_for_men.R.string.location_item_home_title;
  /**
   * Three logout ids for the confirm text, the dialog message and the dialog title. Each reads its
   * own resource.
   */
  public static final int logoutConfirm = com.maxxnation.workout_for_men.R.string.logout_confirm;
  public static final int logoutDialogMessage = com.maxxnation.workout_for_men.R.string.logout_dialog_message;
  public static final int logoutDialogTitle = com.maxxnation.workout_for_men.R.string.logout_dialog_title;
  /**
   * Menu ids come in two naming styles. The snake_case menu_activity, menu_customer, menu_plan and
   * menu_statistics sit alphabetically ahead of camelCase ones such as menuContact. All read
   * resources named menu_ followed by the item.
   */
  public static final int menu_activity = com.maxxnation.workout_for_men.R.string.menu_activity;
  public static final int menu_customer = com.maxxnation.workout_for_men.R.string.menu_customer;
  public static final int menu_plan = com.maxxnation.workout_for_men.R.string.menu_plan;
  public static final int menu_statistics = com.maxxnation.workout_for_men.R.string.menu_statistics;
  public static final int menuContact = com.maxxnation.workout_for_men.R.string.menu_contact;
  public static final int menuInfo = com.maxxnation.workout_for_men.R.string.menu_info;
  public static final int menuPaymentInfo = com.maxxnation.workout_for_men.R.string.menu_payment_info;
  public static final int menuPricing = com.maxxnation.workout_for_men.R.string.menu_pricing;
  public static final int menuPrivacyPolicy = com.maxxnation.workout_for_men.R.string.menu_privacy_policy;
  public static final int menuSettings = com.maxxnation.workout_for_men.R.string.menu_settings;
  public static final int menuTermsOfService = com.maxxnation.workout_for_men.R.string.menu_terms_of_service;
  public static final int menuTrainingReminders = com.maxxnation.workout_for_men.R.string.menu_training_reminders;
  public static final int mondayLabel = com.maxxnation.workout_for_men.R.string.monday_label;
  /**
   * Two parts of one title kept as separate resources. A caller combines them itself; no field
   * holds the joined text.
   */
  public static final int new_year_title_part1 = com.maxxnation.workout_for_men.R.string.new_year_title_part1;
  public static final int new_year_title_part2 = com.maxxnation.workout_for_men.R.string.new_year_title_part2;
  /**
   * Four new-feature popup ids: description, accent, positive button and title. No negative-button
   * field exists for this popup, unlike the program-selected popup below.
   */
  public static final int newFeaturePopupDescription = com.maxxnation.workout_for_men.R.string.new_feature_popup_description;
  public static final int newFeaturePopupDescriptionAccent = com.maxxnation.workout_for_men.R.string.new_feature_popup_description_accent;
  public static final int newFeaturePopupPositiveButton = com.maxxnation.workout_for_men.R.string.new_feature_popup_positive_button;
  public static final int newFeaturePopupTitle = com.maxxnation.workout_for_men.R.string.new_feature_popup_title;
  /**
   * Reads no_equipment_needed, the same entry as noEquipment. The two fields are always equal.
   */
  public static final int no_equipment_needed = com.maxxnation.workout_for_men.R.string.no_equipment_needed;
  public static final int noAnnouncementScreenTitle = com.maxxnation.workout_for_men.R.string.no_announcement_screen_title;
  public static final int noConnectionError = com.maxxnation.workout_for_men.R.string.no_internet_connection;
  public static final int noEquipment = com.maxxnation.workout_for_men.R.string.no_equipment_needed;
  /**
   * A drawable id, not a string. Passing it to Resources.getString makes Android throw
   * Resources.NotFoundException, because that lookup accepts only string resources.
   */
  public static final int notificationIcon = com.maxxnation.workout_for_men.R.drawable.notification_icon;
  /**
   * Two numbered-heading variants, default and _alt, each on its own resource.
   */
  public static final int numbered_heading = com.maxxnation.workout_for_men.R.string.numbered_heading;
  public static final int numbered_heading_alt = com.maxxnation.workout_for_men.R.string.numbered_heading_alt;
  /**
   * Failed and rejected password resets read separate strings, so the two outcomes stay
   * distinguishable by id.
   */
  public static final int passwordResetFailed = com.maxxnation.workout_for_men.R.string.password_reset_failed;
  public static final int passwordResetRejected = com.maxxnation.workout_for_men.R.string.password_reset_rejected;
  /**
   * Reads error_password_too_short, another field whose Java name drops the error_ prefix.
   */
  public static final int passwordTooShort = com.maxxnation.workout_for_men.R.string.error_password_too_short;
  public static final int planCalendarTitle = com.maxxnation.workout_for_men.R.string.plan_calendar_title;
  /**
   * Four price-related ids follow. Each reads a different resource, so changing one text leaves
   * the others alone.
   */
  public static final int previewPrice = com.maxxnation.workout_for_men.R.string.preview_price;
  public static final int price_per_week = com.maxxnation.workout_for_men.R.string.price_per_week;
  public static final int priceFormat = com.maxxnation.workout_for_men.R.string.price_format;
  public static final int priceWithTitle = com.maxxnation.workout_for_men.R.string.price_with_title;
  public static final int profileHeaderName = com.maxxnation.workout_for_men.R.string.profile_header_name;
  /**
   * program_title_format and programTitle read different resources, program_title_format and
   * program_title. Renaming one does not affect the other.
   */
  public static final int program_title_format = com.maxxnation.workout_for_men.R.string.program_title_format;
  public static final int programDaysFormat = com.maxxnation.workout_for_men.R.string.program_days_format;
  public static final int programHeading = com.maxxnation.workout_for_men.R.string.program_heading;
  /**
   * Five programNotice fields cover heading, screen title, secondary action, subtitle and title.
   * Each reads the matching program_notice_ resource.
   */
  public static final int programNoticeHeading = com.maxxnation.workout_for_men.R.string.program_notice_heading;
  public static final int programNoticeScreenTitle = com.maxxnation.workout_for_men.R.string.program_notice_screen_title;
  public static final int programNoticeSecondaryAction = com.maxxnation.workout_for_men.R.string.program_notice_secondary_action;
  public static final int programNoticeSubtitle = com.maxxnation.workout_for_men.R.string.program_notice_subtitle;
  public static final int programNoticeTitle = com.maxxnation.workout_for_men.R.string.program_notice_title;
  public static final int programScreenTitle = com.maxxnation.workout_for_men.R.string.program_screen_title;
  /**
   * Five program-selected popup ids: description, description accent, negative button, positive
   * button and title.
   */
  public static final int programSelectedPopupDescription = com.maxxnation.workout_for_men.R.string.program_selected_popup_description;
  public static final int programSelectedPopupDescriptionAccent = com.maxxnation.workout_for_men.R.string.program_selected_popup_description_accent;
  public static final int programSelectedPopupNegativeButton = com.maxxnation.workout_for_men.R.string.program_selected_popup_negative_button;
  public static final int programSelectedPopupPositiveButton = com.maxxnation.workout_for_men.R.string.program_selected_popup_positive_button;
  public static final int programSelectedPopupTitle = com.maxxnation.workout_for_men.R.string.program_selected_popup_title;
  public static final int programSettingsSnackbar = com.maxxnation.workout_for_men.R.string.program_settings_snackbar;
  /**
   * A progress text for program settings, kept apart from programSettingsSnackbar and
   * programSettingsTitle on its own resource.
   */
  public static final int programSettingsSpotifyProgress = com.maxxnation.workout_for_men.R.string.program_settings_spotify_progress;
  public static final int programSettingsTitle = com.maxxnation.workout_for_men.R.string.program_settings_title;
  public static final int programsFilteringResults = com.maxxnation.workout_for_men.R.string.programs_filtering_results;
  public static final int programStartLabel = com.maxxnation.workout_for_men.R.string.program_start_label;
  public static final int programSubtitle = com.maxxnation.workout_for_men.R.string.program_subtitle;
  public static final int programTitle = com.maxxnation.workout_for_men.R.string.program_title;
  public static final int programToolbarTitle = com.maxxnation.workout_for_men.R.string.program_toolbar_title;
  public static final int progressHeading = com.maxxnation.workout_for_men.R.string.progress_heading;
  public static final int progressSubtitle = com.maxxnation.workout_for_men.R.string.progress_subtitle;
  public static final int progressSubtitleAccent = com.maxxnation.workout_for_men.R.string.progress_subtitle_accent;
  public static final int progressTitle = com.maxxnation.workout_for_men.R.string.progress_title;
  public static final int promotionPercentage = com.maxxnation.workout_for_men.R.string.promotion_percentage;
  /**
   * A layout id read from R.layout.profile_form, not a string. It fits APIs that inflate a layout,
   * and fails with Resources.NotFoundException if passed to getString.
   */
  public static final int registerScreen = com.maxxnation.workout_for_men.R.layout.profile_form;
  public static final int remindersDescription = com.maxxnation.workout_for_men.R.string.reminders_description;
  public static final int remindersDescriptionAccent = com.maxxnation.workout_for_men.R.string.reminders_description_accent;
  public static final int resetPasswordSend = com.maxxnation.workout_for_men.R.string.reset_password_send;
  public static final int resetPasswordTitle = com.maxxnation.workout_for_men.R.string.reset_password_title;
  /**
   * The first of three drawable ids, read from the fitness_category_ drawables; B and C follow.
   * Like notificationIcon, they fail in string lookups.
   */
  public static final int resourceIdSmallA = com.maxxnation.workout_for_men.R.drawable.fitness_category_all;
  public static final int resourceIdSmallB = com.maxxnation.workout_for_men.R.drawable.fitness_category_mindfulness;
  public static final int resourceIdSmallC = com.maxxnation.workout_for_men.R.drawable.fitness_category_trainings;
  public static final int sameRouteMessage = com.maxxnation.workout_for_men.R.string.same_route_message;
  /**
   * Four sample_text ids for center, default, end and start. The second_ set below has center, end
   * and justify; the third_ set has center and justify.
   */
  public static final int sample_text_center = com.maxxnation.workout_for_men.R.string.sample_text_center;
  public static final int sample_text_default = com.maxxnation.workout_for_men.R.string.sample_text_default;
  public static final int sample_text_end = com.maxxnation.workout_for_men.R.string.sample_text_end;
  public static final int sample_text_start = com.maxxnation.workout_for_men.R.string.sample_text_start;
  public static final int saturdayLabel = com.maxxnation.workout_for_men.R.string.saturday_label;
  public static final int save_image_success = com.maxxnation.workout_for_men.R.string.save_image_success;
  public static final int scheduleTrainingLabel = com.maxxnation.workout_for_men.R.string.schedule_training_label;
  public static final int second_sample_text_center = com.maxxnation.workout_for_men.R.string.second_sample_text_center;
  public static final int second_sample_text_end = com.maxxnation.workout_for_men.R.string.second_sample_text_end;
  public static final int second_sample_text_justify = com.maxxnation.workout_for_men.R.string.second_sample_text_justify;
  public static final int secondGoalFormat = com.maxxnation.workout_for_men.R.string.second_goal_format;
  public static final int secondLinkText = com.maxxnation.workout_for_men.R.string.second_link_text;
  public static final int sendingProgress = com.maxxnation.workout_for_men.R.string.sending_progress;
  public static final int settingsTitle = com.maxxnation.workout_for_men.R.string.settings_title;
  public static final int share_image = com.maxxnation.workout_for_men.R.string.share_image;
  public static final int spotifyConnectionError = com.maxxnation.workout_for_men.R.string.spotify_connection_error;
  /**
   * Reads not_premium_spotify_user. The field name and the resource name share no words, so look
   * it up by the resource name.
   */
  public static final int spotifyPremiumRequired = com.maxxnation.workout_for_men.R.string.not_premium_spotify_user;
  public static final int startDateError = com.maxxnation.workout_for_men.R.string.start_date_error;
  /**
   * Eight trainer-summary ids form four name/description pairs, first to fourth. Both halves of a
   * pair have to be used together to stay in step.
   */
  public static final int summary_trainers_first_description = com.maxxnation.workout_for_men.R.string.summary_trainers_first_description;
  public static final int summary_trainers_first_name = com.maxxnation.workout_for_men.R.string.summary_trainers_first_name;
  public static final int summary_trainers_fourth_description = com.maxxnation.workout_for_men.R.string.summary_trainers_fourth_description;
  public static final int summary_trainers_fourth_name = com.maxxnation.workout_for_men.R.string.summary_trainers_fourth_name;
  public static final int summary_trainers_second_description = com.maxxnation.workout_for_men.R.string.summary_trainers_second_description;
  public static final int summary_trainers_second_name = com.maxxnation.workout_for_men.R.string.summary_trainers_second_name;
  public static final int summary_trainers_third_description = com.maxxnation.workout_for_men.R.string.summary_trainers_third_description;
  public static final int summary_trainers_third_name = com.maxxnation.workout_for_men.R.string.summary_trainers_third_name;
  public static final int sundayLabel = com.maxxnation.workout_for_men.R.string.sunday_label;
  /**
   * Reads tab_daily_plan_title, a different resource from daily_plan_title earlier. The tab and
   * the title can change independently.
   */
  public static final int tab_daily_plan_title = com.maxxnation.workout_for_men.R.string.tab_daily_plan_title;
  public static final int termsNotAccepted = com.maxxnation.workout_for_men.R.string.terms_not_accepted;
  public static final int textItemTitle = com.maxxnation.workout_for_men.R.string.text_item_title;
  public static final int third_sample_text_center = com.maxxnation.workout_for_men.R.string.third_sample_text_center;
  public static final int third_sample_text_justify = com.maxxnation.workout_for_men.R.string.third_sample_text_justify;
  public static final int thirdLinkText = com.maxxnation.workout_for_men.R.string.third_link_text;
  public static final int thursdayLabel = com.maxxnation.workout_for_men.R.string.thursday_label;
  /**
   * Four titled_ ids for default subtitle, default title, heading and screen title. Each reads its
   * own resource.
   */
  public static final int titledDefaultSubtitle = com.maxxnation.workout_for_men.R.string.titled_default_subtitle;
  public static final int titledDefaultTitle = com.maxxnation.workout_for_men.R.string.titled_default_title;
  public static final int titledHeading = com.maxxnation.workout_for_men.R.string.titled_heading;
  public static final int titledScreenTitle = com.maxxnation.workout_for_men.R.string.titled_screen_title;
  /**
   * Filtering-results text exists twice, here and in programsFilteringResults. They read different
   * resources and do not share a value.
   */
  public static final int titleFilteringResults = com.maxxnation.workout_for_men.R.string.title_filtering_results;
  public static final int titleFormat = com.maxxnation.workout_for_men.R.string.title_format;
  public static final int titleProgramsForLocation = com.maxxnation.workout_for_men.R.string.title_programs_for_location;
  public static final int todayLabel = com.maxxnation.workout_for_men.R.string.today_label;
  public static final int trainingDayNumberLabel = com.maxxnation.workout_for_men.R.string.training_day_number_label;
  public static final int trial_days = com.maxxnation.workout_for_men.R.string.trial_days;
  public static final int tuesdayLabel = com.maxxnation.workout_for_men.R.string.tuesday_label;
  public static final int wednesdayLabel = com.maxxnation.workout_for_men.R.string.wednesday_label;
  public static final int weekNumber = com.maxxnation.workout_for_men.R.string.week_number;
  /**
   * The resource name program_range__weeks contains a double underscore. The field reads it
   * exactly as spelled, so a resource rename must keep that spelling or update this line.
   */
  public static final int weeksRange = com.maxxnation.workout_for_men.R.string.program_range__weeks;
  /**
   * Reminder message and title read separate resources. Each can change without touching the
   * other.
   */
  public static final int workoutReminderMessage = com.maxxnation.workout_for_men.R.string.workout_reminder_message;
  public static final int workoutReminderTitle = com.maxxnation.workout_for_men.R.string.workout_reminder_title;
}
