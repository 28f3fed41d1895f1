// Stand-in for the app's backend: its GraphQL schema, every field answered from BackendState (grouped by area).
package backend;

import backend.BackendState.Account;
import backend.BackendState.Done;
import backend.BackendState.Slot;
import backend.BackendState.UserAchievement;
import backend.GraphQL.Obj;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import static backend.BackendState.list;
import static backend.BackendState.map;
import static backend.BackendState.num;

/** The Query and Mutation roots for one request; the request's X-Authentication token names the user. */
final class Schema {

    /** The request needs a user and its token is missing or unknown: HTTP 401. */
    static final class Unauthorized extends RuntimeException {
        Unauthorized() { super("Unauthorized"); }
    }

    /** Type names of the plain map objects, by the field that holds them. */
    static final Map<String, String> TYPES = Map.ofEntries(
            Map.entry("tags", "ProgramTag"), Map.entry("options", "ProgramTagOption"),
            Map.entry("instructors", "ProgramInstructor"), Map.entry("filters", "ProgramFilter"),
            Map.entry("lengthWeeks", "ProgramLength"), Map.entry("equipment", "Equipment"),
            Map.entry("program", "Program"), Map.entry("workout", "Workout"), Map.entry("userProgram", "UserProgram"),
            Map.entry("appearance", "CategoryAppearance"), Map.entry("assets", "Asset"),
            Map.entry("audios", "ExerciseAudio"), Map.entry("videos", "ExerciseVideo"),
            Map.entry("productVariants", "SaleProductVariant"), Map.entry("saleProduct", "SaleProduct"),
            Map.entry("price", "SaleProductPrice"), Map.entry("regular", "Money"), Map.entry("category", "Category"),
            Map.entry("label", "Label"), Map.entry("articleFeeds", "ArticleFeed"), Map.entry("teaser", "ArticleTeaser"),
            Map.entry("rule", "AchievementRule"), Map.entry("userAchievement", "UserAchievement"),
            Map.entry("activeSubscriptions", "ActiveSubscription"), Map.entry("goalWeight", "UserMeasurementWeight"),
            Map.entry("weight", "UserMeasurementWeight"), Map.entry("available", "AvailableDay"),
            Map.entry("wellBeing", "WellBeing"), Map.entry("details", "ValidationDetail"));

    private final BackendState st;
    private final String token;
    private final String mediaBase;

    Schema(BackendState state, String token, String mediaBase) {
        this.st = state;
        this.token = token;
        this.mediaBase = mediaBase;
    }

    /**
     * A media file's link on this server's media host, signed per occurrence (as a signed CDN link is). The same
     * occurrence gets the same link in every answer: the app knows a downloaded file by its link.
     */
    private String media(Object url, String occurrence) {
        if (url == null) return null;
        return mediaBase + java.net.URI.create(url.toString()).getPath() + "?signature=" + occurrence;
    }

    /** The user of the token; null without a token; 401 for an unknown one. */
    private Account currentUser() {
        if (token == null || token.isEmpty()) return null;
        Account a = st.tokens.get(token);
        if (a == null) throw new Unauthorized();
        return a;
    }

    private Account user() {
        Account a = currentUser();
        if (a == null) throw new Unauthorized();
        return a;
    }

    Obj query() {
        return new Obj("Query")
                .f("me", a -> me(user(), false))
                .f("videoWorkout", a -> videoWorkout())
                .f("sale", a -> sale())
                .f("articleFeeds", a -> st.articles);
    }

    Obj mutation() {
        return new Obj("Mutation")
                .f("me", a -> me(user(), true))
                .f("authPasswordReset", this::passwordReset)
                .f("googleAuth", a -> social("google", a, false))
                .f("googleRegister", a -> social("google", a, true))
                .f("huaweiAuth", a -> social("huawei", a, false))
                .f("huaweiRegister", a -> social("huawei", a, true))
                .f("facebookAuth", a -> social("facebook", a, false))
                .f("facebookRegister", a -> social("facebook", a, true))
                .f("programWorkoutDone", this::programWorkoutDone)
                .f("singleWorkoutDone", this::singleWorkoutDone)
                .f("saveUserSurveyResponse", this::saveSurvey)
                .f("addWeightMeasurement", this::addWeight);
    }

    // ---- the user (me) ----

    private Obj me(Account u, boolean mutation) {
        Obj o = new Obj(mutation ? "MeMutation" : "Me")
                .v("id", u.id).v("email", u.email).v("name", u.name).v("sex", u.sex)
                .v("birthDate", u.birthDate).v("created", u.created)
                .f("diet", a -> new Obj("UserDiet").v("accessTo", u.dietAccessTo).v("mode", u.dietMode))
                .f("videoWorkout", a -> userVideoWorkout(u))
                .f("activeSubscriptions", a -> u.activeSubscriptions)
                .f("subscription", a -> new Obj("UserSubscription")
                        .v("dietType", u.dietType).v("subscriptionType", u.subscriptionType)
                        .v("workoutType", u.workoutType).v("lastPurchaseType", u.lastPurchaseType)
                        .v("accessType", u.hasAccess ? "paid" : "free")
                        .v("hasAccess", u.hasAccess).v("hasWorkoutAccess", u.hasWorkoutAccess))
                .f("measurement", a -> new Obj("UserMeasurements").f("weight", r -> weights(u, map(r.get("request")))))
                .f("goalWeight", a -> u.goalWeight)
                .f("hydrationDay", a -> hydrationDay(u, date(a, "date")))
                .f("achievements", a -> achievements(u, a))
                .f("pushSetting", a -> pushSetting(u))
                .f("wellBeing", a -> wellBeing(u, date(a, "date")));
        if (mutation) {
            o.f("saveOnboardingSettings", a -> saveOnboarding(u, a))
                    .f("markAchievementsAsSeen", a -> markSeen(u, a))
                    .f("addHydration", a -> addHydration(u, a))
                    .f("hydrationDayRemovePortion", a -> {
                        LocalDate d = date(a, "date");
                        st.removePortion(u, d.toString());
                        return hydrationDay(u, d);
                    })
                    .f("savePushSetting", a -> savePushSetting(u, a))
                    .f("acceptTrainingRestriction", a -> {
                        String condition = a.get("condition") == null ? "PREGNANCY" : a.get("condition").toString();
                        if (!u.acceptedRestrictions.contains(condition)) u.acceptedRestrictions.add(condition);
                        return new Obj("BasicMutationType");
                    })
                    .f("saveWellBeing", a -> saveWellBeing(u, a));
        }
        return o;
    }

    private Object saveOnboarding(Account u, Map<String, Object> a) {
        long age = num(a.get("age"));
        if (age < 1 || age > 120) throw new GraphQL.Error("age must be between 1 and 120.");
        if (a.get("workoutTarget") != null) u.dietMode = a.get("workoutTarget").toString();
        if (a.get("sex") != null) u.sex = a.get("sex").toString();
        Map<String, Object> weight = map(a.get("weight"));
        if (weight != null) {
            Map<String, Object> m = measurement(LocalDate.now(), weight.get("unit"), weight.get("value"));
            putMeasurement(u, m);
            u.startingWeight = m;
        }
        Map<String, Object> goal = map(a.get("goalWeight"));
        if (goal != null) u.goalWeight = weightValue(goal.get("unit"), goal.get("value"));
        a.forEach((k, v) -> {
            if (v != null) u.onboarding.put(k, v);
        });
        return new Obj("BasicMutationType");
    }

    private Map<String, Object> measurement(LocalDate date, Object unit, Object weight) {
        double value = weight instanceof Number n ? n.doubleValue() : Double.parseDouble(String.valueOf(weight));
        if (!(value > 0) || !List.of("kg", "lb").contains(String.valueOf(unit))) {
            throw new GraphQL.Error("A weight needs a positive value and the unit kg or lb.");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("__typename", "UserMeasurement");
        m.put("date", date.toString());
        m.put("unit", unit.toString());
        m.put("weight", value);
        return m;
    }

    private static void putMeasurement(Account u, Map<String, Object> m) {
        u.measurements.removeIf(old -> Objects.equals(old.get("date"), m.get("date")));
        u.measurements.add(m);
    }

    private static Map<String, Object> weightValue(Object unit, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("unit", unit);
        m.put("value", value instanceof Number n ? n.doubleValue() : Double.parseDouble(String.valueOf(value)));
        return m;
    }

    private List<Map<String, Object>> weights(Account u, Map<String, Object> request) {
        Map<String, Object> r = request == null ? Map.of() : request;
        List<Map<String, Object>> ms = new ArrayList<>();
        if (Boolean.TRUE.equals(r.get("useStartingValue")) && u.startingWeight != null) {
            ms.add(u.startingWeight);
        } else {
            ms.addAll(u.measurements);
            ms.sort(Comparator.comparing(m -> m.get("date").toString()));
            if (!"asc".equals(r.get("order"))) java.util.Collections.reverse(ms);
        }
        if (r.get("limit") != null && ms.size() > num(r.get("limit"))) ms = ms.subList(0, (int) num(r.get("limit")));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : ms) out.add(weightValue(m.get("unit"), m.get("weight")));
        return out;
    }

    private Object addWeight(Map<String, Object> a) {
        Account u = user();
        Map<String, Object> m = measurement(date(a, "date"), a.get("unit"), a.get("weight"));
        putMeasurement(u, m);
        return m;
    }

    // ---- hydration ----

    private Obj hydrationDay(Account u, LocalDate date) {
        return new Obj("HydrationDay")
                .v("goal", volume(u.hydrationUnit, u.hydrationGoal))
                .v("value", volume(u.hydrationUnit, st.hydrationTotal(u, date.toString())));
    }

    private static Map<String, Object> volume(String unit, double value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("__typename", "HydrationValue");
        m.put("unit", unit);
        m.put("value", value);
        return m;
    }

    private Obj addHydration(Account u, Map<String, Object> a) {
        LocalDate d = date(a, "date");
        double value = num(a.get("value"));
        String unit = String.valueOf(a.get("unit"));
        if (value <= 0 || !List.of("ml", "oz").contains(unit)) {
            throw new GraphQL.Error("A portion needs a positive value and the unit ml or oz.");
        }
        st.addHydration(u, d.toString(), value, unit);
        return hydrationDay(u, d);
    }

    // ---- wellbeing and reminders ----

    private Map<String, Object> wellBeing(Account u, LocalDate date) {
        Integer level = u.wellBeing.get(date.toString());
        if (level == null) return null;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("__typename", "WellBeing");
        m.put("date", date.toString());
        m.put("level", level);
        return m;
    }

    private Map<String, Object> saveWellBeing(Account u, Map<String, Object> a) {
        LocalDate d = date(a, "date");
        long level = num(a.get("level"));
        if (level < 1 || level > 5) {
            String message = "The level must be between 1 and 5.";
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("fieldName", "level");
            detail.put("messages", List.of(message));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("__typename", "ValidationException");
            m.put("code", 422);
            m.put("messages", List.of(message));
            m.put("details", List.of(detail));
            return m;
        }
        u.wellBeing.put(d.toString(), (int) level);
        return wellBeing(u, d);
    }

    private Obj pushSetting(Account u) {
        return new Obj("PushSetting").v("isEnabled", u.pushEnabled).v("available", u.pushAvailable);
    }

    private Obj savePushSetting(Account u, Map<String, Object> a) {
        List<Map<String, Object>> days = new ArrayList<>();
        for (Object item : list(a.get("available"))) {
            Map<String, Object> day = map(item);
            if (day == null) continue;
            String name = String.valueOf(day.get("day"));
            String time = String.valueOf(day.get("time"));
            try {
                DayOfWeek.valueOf(name);
            } catch (IllegalArgumentException e) {
                throw new GraphQL.Error("Unknown day " + name + ".");
            }
            if (!time.matches("([01]\\d|2[0-3]):[0-5]\\d")) throw new GraphQL.Error("The time must be HH:mm.");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("day", name);
            m.put("time", time);
            days.add(m);
        }
        u.pushEnabled = Boolean.TRUE.equals(a.get("isEnabled"));
        u.pushAvailable = days;
        return pushSetting(u);
    }

    // ---- achievements ----

    private List<Obj> achievements(Account u, Map<String, Object> a) {
        boolean notSeenOnly = Boolean.TRUE.equals(a.get("notSeenOnly"));
        List<Obj> achieved = new ArrayList<>();
        List<Obj> others = new ArrayList<>();
        Map<Obj, Date> latest = new LinkedHashMap<>();
        for (Map<String, Object> ach : st.achievements) {
            List<Map<String, Object>> mine = new ArrayList<>();
            Date last = null;
            for (UserAchievement ua : u.userAchievements) {
                if (ua.achievementId != num(ach.get("id"))) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", ua.id);
                m.put("seenAt", ua.seenAt);
                m.put("createdAt", ua.createdAt);
                mine.add(m);
                Date created = BackendState.parseDateTime(ua.createdAt);
                if (created != null && (last == null || created.after(last))) last = created;
            }
            if (notSeenOnly && mine.stream().noneMatch(m -> m.get("seenAt") == null)) continue;
            Obj o = new Obj("Achievement", ach).v("isAchieved", !mine.isEmpty()).v("userAchievement", mine);
            if (mine.isEmpty()) {
                others.add(o);
            } else {
                achieved.add(o);
                latest.put(o, last == null ? new Date(0) : last);
            }
        }
        Object order = a.get("achievedDateOrder");
        if (order != null) {
            Comparator<Obj> byDate = Comparator.comparing(latest::get);
            achieved.sort("desc".equals(order) ? byDate.reversed() : byDate);
        }
        achieved.addAll(others);
        return achieved;
    }

    private Boolean markSeen(Account u, Map<String, Object> a) {
        List<Long> ids = new ArrayList<>();
        for (Object id : list(a.get("ids"))) if (id != null) ids.add(num(id));
        String now = BackendState.dateTime(new Date());
        for (UserAchievement ua : u.userAchievements) {
            if (ua.seenAt == null && (a.get("ids") == null || ids.contains((long) ua.id))) ua.seenAt = now;
        }
        return true;
    }

    // ---- programs, workouts and the calendar ----

    private Obj videoWorkout() {
        return new Obj("VideoWorkout")
                .f("categories", a -> {
                    List<Obj> out = new ArrayList<>();
                    for (Map<String, Object> c : st.categories) {
                        out.add(new Obj("ProgramCategory", c).f("programs", x -> {
                            List<Obj> ps = new ArrayList<>();
                            for (Object id : list(c.get("programs"))) ps.add(program(st.program(id)));
                            return ps;
                        }));
                    }
                    return out;
                })
                .f("activeProgram", a -> {
                    Account u = currentUser();
                    return u == null || u.activeProgram == null ? null : program(st.program(u.activeProgram.programId));
                })
                .f("programDetails", a -> {
                    Map<String, Object> p = st.program(a.get("programId"));
                    return p == null ? null : new Obj("ProgramDetails", p)
                            .f("workouts", x -> {
                                List<Obj> ws = new ArrayList<>();
                                for (Map<String, Object> w : st.programWorkouts(p)) ws.add(workout(w, p, null));
                                return ws;
                            })
                            .f("assets", x -> assets(p, x));
                })
                .f("workoutDetails", a -> {
                    Account u = user();
                    Slot s = st.slot(u, date(a, "workoutDate"));
                    return s == null ? null : workout(s.workout(), s.program(), st.doneOn(u, s));
                })
                .f("workoutDays", a -> {
                    List<String> days = new ArrayList<>();
                    for (Slot s : st.schedule(user())) days.add(s.date().toString());
                    return days;
                });
    }

    private Obj program(Map<String, Object> p) {
        if (p == null) return null;
        return new Obj("Program", p)
                .f("equipment", a -> equipment(p.get("equipment")))
                .f("alternativeEasierProgram", a -> program(st.program(p.get("easierProgramId"))))
                .f("alternativeHarderProgram", a -> program(st.program(p.get("harderProgramId"))));
    }

    private List<Map<String, Object>> equipment(Object ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object id : list(ids)) out.add(BackendState.byId(st.equipment, id));
        return out;
    }

    private List<Map<String, Object>> assets(Map<String, Object> owner, Map<String, Object> a) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object item : list(owner.get("assets"))) {
            Map<String, Object> asset = new LinkedHashMap<>(map(item));
            asset.put("url", media(asset.get("url"), "asset-" + num(asset.get("id"))));
            if (a.get("type") == null || Objects.equals(a.get("type"), asset.get("type"))) out.add(asset);
        }
        return out;
    }

    /** A workout of a program, with what the user's done record says (done may be null). */
    private Obj workout(Map<String, Object> w, Map<String, Object> program, Done done) {
        return new Obj("Workout", w)
                .v("programId", program.get("id"))
                .v("programTitle", program.get("name"))
                .v("exercisesCount", exerciseCount(w))
                .v("workoutDoneAt", done == null ? null : done.doneAt)
                .v("exercisesSkipped", done == null ? null : done.exercisesSkipped)
                .v("initialAudio", media(w.get("initialAudio"), "workout"))
                .f("assets", a -> assets(w, a))
                .f("exerciseGroups", a -> {
                    List<Obj> groups = new ArrayList<>();
                    for (Object g : list(w.get("exerciseGroups"))) {
                        Map<String, Object> group = map(g);
                        groups.add(new Obj("ExerciseGroup", group)
                                .f("exercises", x -> exercises(group, Boolean.TRUE.equals(x.get("repeatExercises")))));
                    }
                    return groups;
                });
    }

    /** The group's exercises; with repeat, listed repeatCounter times; each entry has its own uniqueId. */
    private List<Obj> exercises(Map<String, Object> group, boolean repeat) {
        long rounds = repeat ? Math.max(1, num(group.get("repeatCounter"))) : 1;
        List<Object> ids = list(group.get("exercises"));
        List<Obj> out = new ArrayList<>();
        for (int round = 1; round <= rounds; round++) {
            for (int i = 0; i < ids.size(); i++) {
                Map<String, Object> ex = BackendState.byId(st.exercises, ids.get(i));
                String uniqueId = num(group.get("id")) + "-" + num(ex.get("id")) + "-" + round;
                // An exercise standing again in the round (a second rest, say) is its own entry.
                int before = Collections.frequency(ids.subList(0, i), ids.get(i));
                if (before > 0) uniqueId += "-" + (before + 1);
                List<Map<String, Object>> videos = new ArrayList<>(), audios = new ArrayList<>();
                for (Object v : list(ex.get("videos"))) {
                    Map<String, Object> video = new LinkedHashMap<>(map(v));
                    List<String> data = new ArrayList<>();
                    for (Object url : list(video.get("data"))) data.add(media(url, uniqueId));
                    video.put("data", data);
                    videos.add(video);
                }
                for (Object x : list(ex.get("audios"))) {
                    Map<String, Object> audio = new LinkedHashMap<>(map(x));
                    audio.put("url", media(audio.get("url"), uniqueId));
                    audios.add(audio);
                }
                List<String> previews = new ArrayList<>();
                for (Object url : list(ex.get("previewVideo"))) previews.add(media(url, "preview"));
                out.add(new Obj("Exercise", ex)
                        .v("groupExerciseId", num(group.get("id")) * 100 + i + 1)
                        .v("uniqueId", uniqueId)
                        .v("videos", videos).v("audios", audios).v("previewVideo", previews)
                        .f("equipment", a -> equipment(ex.get("equipment"))));
            }
        }
        return out;
    }

    private long exerciseCount(Map<String, Object> w) {
        long count = 0;
        for (Object g : list(w.get("exerciseGroups"))) {
            Map<String, Object> group = map(g);
            for (Object id : list(group.get("exercises"))) {
                if ("exercise".equals(BackendState.byId(st.exercises, id).get("type"))) {
                    count += Math.max(1, num(group.get("repeatCounter")));
                }
            }
        }
        return count;
    }

    private long energy(Map<String, Object> w) {
        long sum = 0;
        for (Object g : list(w.get("exerciseGroups"))) {
            Map<String, Object> group = map(g);
            for (Object id : list(group.get("exercises"))) {
                sum += num(BackendState.byId(st.exercises, id).get("energyExpenditure")) * Math.max(1, num(group.get("repeatCounter")));
            }
        }
        return sum;
    }

    private Obj userVideoWorkout(Account u) {
        return new Obj("UserVideoWorkout")
                .v("accessTo", u.workoutAccessTo)
                .f("program", a -> u.activeProgram == null ? null : st.program(u.activeProgram.programId))
                .f("currentStreak", a -> st.streaks(u)[0])
                .f("longestStreak", a -> st.streaks(u)[1])
                .f("workoutsDone", a -> u.workoutsDone.size())
                .f("workoutsCalendar", a -> {
                    LocalDate from = date(a, "dateFrom");
                    LocalDate to = date(a, "dateTo");
                    if (to.isBefore(from) || ChronoUnit.DAYS.between(from, to) > 400) {
                        throw new GraphQL.Error("dateFrom..dateTo must be a range of at most 400 days.");
                    }
                    List<Obj> days = new ArrayList<>();
                    for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) days.add(calendarDay(u, d));
                    return days;
                });
    }

    private Obj calendarDay(Account u, LocalDate d) {
        Slot s = st.slot(u, d);
        Obj day = new Obj("WorkoutCalendarDay").v("workoutDate", d.toString()).v("status", st.status(u, d));
        if (s == null) {
            return day.v("program", null).v("userProgram", null).v("workout", null)
                    .v("exerciseCount", null).v("workoutTime", null).v("energyExpenditure", null);
        }
        return day.v("program", s.program())
                .v("userProgram", Map.of("length", s.length(), "dayNo", s.index() + 1))
                .v("workout", s.workout())
                .v("exerciseCount", exerciseCount(s.workout()))
                .v("workoutTime", s.workout().get("duration"))
                .v("energyExpenditure", energy(s.workout()));
    }

    private Obj programWorkoutDone(Map<String, Object> a) {
        Account u = user();
        LocalDate d = date(a, "date");
        Date doneAt = BackendState.parseDateTime((String) a.get("doneAt"));
        if (doneAt == null) return result(422, "doneAt is not a date-time.", false);
        Slot s = st.slot(u, d);
        if (s == null || num(s.program().get("id")) != num(a.get("programId"))) {
            return result(422, "Program " + a.get("programId") + " plans no workout on " + d + ".", false);
        }
        Done old = st.doneOn(u, s);
        if (old != null) u.workoutsDone.remove(old);
        Done done = new Done();
        done.programId = (int) num(a.get("programId"));
        done.date = d.toString();
        done.workoutId = (int) num(s.workout().get("id"));
        done.doneAt = BackendState.dateTime(doneAt);
        done.exercisesSkipped = strings(a.get("exercisesSkipped"));
        u.workoutsDone.add(done);
        st.grantAchievements(u);
        return result(200, "The workout was saved.", true);
    }

    private Obj singleWorkoutDone(Map<String, Object> a) {
        Account u = user();
        Date doneAt = BackendState.parseDateTime((String) a.get("doneAt"));
        if (doneAt == null) return result(422, "doneAt is not a date-time.", false);
        if (BackendState.byId(st.workouts, a.get("workoutId")) == null) {
            return result(404, "Workout " + a.get("workoutId") + " doesn't exist.", false);
        }
        Done done = new Done();
        done.workoutId = (int) num(a.get("workoutId"));
        done.doneAt = BackendState.dateTime(doneAt);
        done.exercisesSkipped = strings(a.get("exercisesSkipped"));
        u.workoutsDone.add(done);
        st.grantAchievements(u);
        return result(200, "The workout was saved.", true);
    }

    private Obj saveSurvey(Map<String, Object> a) {
        Account u = user();
        if (list(a.get("responses")).isEmpty()) return result(422, "The survey has no answers.", false);
        Map<String, Object> survey = new LinkedHashMap<>(a);
        survey.put("at", BackendState.dateTime(new Date()));
        u.surveys.add(survey);
        return result(200, "The survey was saved.", true);
    }

    private static List<String> strings(Object o) {
        if (o == null) return null;
        List<String> out = new ArrayList<>();
        for (Object item : list(o)) out.add(item == null ? null : item.toString());
        return out;
    }

    private static Obj result(int code, String message, boolean success) {
        Obj body = new Obj(success ? "ResultSuccess" : "ResultError").v("code", code).v("message", message);
        return new Obj("ResultMutationResponse").v("result", new Obj("MutationResult")
                .v("success", success ? body : null).v("error", success ? null : body));
    }

    // ---- sign-in and password reset ----

    private Obj social(String provider, Map<String, Object> a, boolean register) {
        String t = (String) a.get("token");
        String authToken = null;
        int code = 0;
        String message = null;
        Object platform = a.get("platform");
        if (t == null || t.isBlank()) {
            code = 400;
            message = "The sign-in token is empty.";
        } else if (platform != null && !List.of("mobile", "web").contains(platform)) {
            code = 400;
            message = "Unknown platform " + platform + ".";
        } else {
            Account acc = st.social(provider, t, register);
            if (acc == null) {
                code = 401;
                message = "No account is linked to this " + provider + " sign-in.";
            } else {
                authToken = st.issueToken(acc);
            }
        }
        return new Obj("AuthMutationResponse").v("result", new Obj("AuthResult")
                .v("success", authToken == null ? null : new Obj("AuthSuccess").v("token", authToken))
                .v("error", authToken != null ? null : new Obj("AuthError").v("code", code).v("message", message)));
    }

    private Obj passwordReset(Map<String, Object> a) {
        String email = (String) a.get("email");
        Account acc = email == null ? null : st.account(email);
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("email", email);
        request.put("at", BackendState.dateTime(new Date()));
        request.put("accepted", acc != null);
        st.passwordResetRequests.add(request);
        return acc != null ? result(200, "A password reset link was sent to " + email + ".", true)
                : result(422, "No account uses this e-mail address.", false);
    }

    // ---- products ----

    private Obj sale() {
        return new Obj("Sale").f("productVariants", a -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> v : st.productVariants) {
                boolean promoOk = v.get("promoCode") == null || v.get("promoCode").equals(a.get("promoCode"));
                boolean tagOk = a.get("tag") == null || list(v.get("tags")).contains(a.get("tag"));
                if (promoOk && tagOk) out.add(v);
            }
            return out;
        });
    }

    // ---- arguments ----

    /** A Date argument ("yyyy-MM-dd"; a DateTime's date part is taken too). */
    private static LocalDate date(Map<String, Object> a, String name) {
        Object v = a.get(name);
        try {
            String s = v.toString();
            return LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s);
        } catch (NullPointerException | DateTimeParseException e) {
            throw new GraphQL.Error("Argument \"" + name + "\" must be a date (yyyy-MM-dd), got " + v + ".");
        }
    }
}
