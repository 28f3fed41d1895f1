// Stand-in for the app's backend: its in-memory state, loaded from a data file and changed by the app's calls.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Accounts with their tokens and everything the app stores for them, plus the catalogue (programs, workouts,
 * exercises, equipment, achievements, product variants, articles). The data file is JSON with those lists; a
 * "{today}", "{today-3}" or "{today+30}" anywhere in it stands for that date (yyyy-MM-dd), so the seeded
 * program, hydration and messages stay current.
 */
public final class BackendState {

    static final Gson GSON = new GsonBuilder().serializeNulls()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private static final Pattern TODAY = Pattern.compile("\\{today(?:([+-])(\\d+))?}");
    private static final double ML_PER_OZ = 29.5735;

    /** One account: sign-in data, subscription flags and what the app saved for the user. */
    public static final class Account {
        int id;
        String email;
        String password;
        String name;
        String sex;
        String birthDate;
        String created;
        List<String> tokens = new ArrayList<>();
        List<String> socialIds = new ArrayList<>();
        boolean hasAccess;
        boolean hasWorkoutAccess;
        String dietAccessTo;
        String workoutAccessTo;
        String dietType;
        String workoutType;
        String subscriptionType;
        String lastPurchaseType;
        List<Map<String, Object>> activeSubscriptions = new ArrayList<>();
        String dietMode;
        Map<String, Object> onboarding = new LinkedHashMap<>();
        Map<String, Object> goalWeight;
        Map<String, Object> startingWeight;
        List<Map<String, Object>> measurements = new ArrayList<>();
        double hydrationGoal = 2000;
        String hydrationUnit = "ml";
        Map<String, List<Double>> hydration = new TreeMap<>();
        Map<String, Integer> wellBeing = new TreeMap<>();
        boolean pushEnabled;
        List<Map<String, Object>> pushAvailable = new ArrayList<>();
        ProgramRun activeProgram;
        List<Done> workoutsDone = new ArrayList<>();
        List<UserAchievement> userAchievements = new ArrayList<>();
        List<Map<String, Object>> messages = new ArrayList<>();
        Map<String, String> devices = new LinkedHashMap<>();
        Map<String, String> advertising = new LinkedHashMap<>();
        List<String> acceptedRestrictions = new ArrayList<>();
        List<Map<String, Object>> surveys = new ArrayList<>();
        String intensity;

        public int id() { return id; }
        public String email() { return email; }
        public boolean hasAccess() { return hasAccess; }
        public boolean hasWorkoutAccess() { return hasWorkoutAccess; }
        public String name() { return name; }
        public Map<String, Object> onboarding() { return new LinkedHashMap<>(onboarding); }
        /** The push tokens registered on user/device, with their device names. */
        public synchronized Map<String, String> devices() { return new LinkedHashMap<>(devices); }
        /** The active program as "programId startDate workoutDaysOfWeek intensity", or null without one. */
        public synchronized String activeProgram() {
            ProgramRun r = activeProgram;
            return r == null ? null : r.programId + " " + r.startDate + " " + r.workoutDaysOfWeek + " " + r.intensity;
        }
        /** The training restrictions the user accepted (e.g. PREGNANCY). */
        public synchronized List<String> acceptedRestrictions() { return new ArrayList<>(acceptedRestrictions); }
        /** The workouts done, each as "programId date workoutId exercisesSkipped" (null for a single workout's program and date). */
        public synchronized List<String> workoutsDone() {
            List<String> out = new ArrayList<>();
            for (Done d : workoutsDone) out.add(d.programId + " " + d.date + " " + d.workoutId + " " + d.exercisesSkipped);
            return out;
        }
        /** The survey answers saved (saveUserSurveyResponse), as the app sent them. */
        public synchronized List<Map<String, Object>> surveys() { return new ArrayList<>(surveys); }
        /** The achievements granted, each as "achievementId seenAt". */
        public synchronized List<String> achievements() {
            List<String> out = new ArrayList<>();
            for (UserAchievement ua : userAchievements) out.add(ua.achievementId + " " + ua.seenAt);
            return out;
        }
    }

    /** The program a user started: from startDate on the days of workoutDaysOfWeek (bit 0 = Monday). */
    static final class ProgramRun {
        int programId;
        String startDate;
        int workoutDaysOfWeek;
        String intensity;
    }

    /** A workout done: a program's workout of a date, or a single workout. */
    static final class Done {
        Integer programId;
        String date;
        Integer workoutId;
        String doneAt;
        List<String> exercisesSkipped;
    }

    static final class UserAchievement {
        int id;
        int achievementId;
        String createdAt;
        String seenAt;
    }

    /** A scheduled workout of the active program: its 0-based place, date, workout, and the program's length. */
    record Slot(int index, LocalDate date, Map<String, Object> program, Map<String, Object> workout, int length) {}

    /** The data file's top level. */
    private static final class Data {
        List<Account> accounts = new ArrayList<>();
        List<Map<String, Object>> programs = new ArrayList<>();
        List<Map<String, Object>> categories = new ArrayList<>();
        List<Map<String, Object>> workouts = new ArrayList<>();
        List<Map<String, Object>> exercises = new ArrayList<>();
        List<Map<String, Object>> equipment = new ArrayList<>();
        List<Map<String, Object>> achievements = new ArrayList<>();
        List<Map<String, Object>> productVariants = new ArrayList<>();
        List<Map<String, Object>> articles = new ArrayList<>();
    }

    final List<Account> accounts;
    final List<Map<String, Object>> programs;
    final List<Map<String, Object>> categories;
    final List<Map<String, Object>> workouts;
    final List<Map<String, Object>> exercises;
    final List<Map<String, Object>> equipment;
    final List<Map<String, Object>> achievements;
    final List<Map<String, Object>> productVariants;
    final List<Map<String, Object>> articles;
    final Map<String, Account> tokens = new LinkedHashMap<>();
    final List<Map<String, Object>> passwordResetRequests = new ArrayList<>();
    final Map<String, Map<String, Object>> purchases = new LinkedHashMap<>();
    final Map<String, Account> spotifyAccessTokens = new LinkedHashMap<>();
    final Map<String, Account> spotifyRefreshTokens = new LinkedHashMap<>();
    final List<String> spotifyCodesUsed = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId;

    BackendState(String json) {
        Matcher m = TODAY.matcher(json);
        StringBuilder text = new StringBuilder();
        while (m.find()) {
            long days = m.group(2) == null ? 0 : Long.parseLong(m.group(2)) * (m.group(1).equals("-") ? -1 : 1);
            m.appendReplacement(text, LocalDate.now().plusDays(days).toString());
        }
        m.appendTail(text);
        Data data = GSON.fromJson(text.toString(), Data.class);
        accounts = data.accounts;
        programs = data.programs;
        categories = data.categories;
        workouts = data.workouts;
        exercises = data.exercises;
        equipment = data.equipment;
        achievements = data.achievements;
        productVariants = data.productVariants;
        articles = data.articles;
        int max = 0;
        for (Account a : accounts) {
            max = Math.max(max, a.id);
            for (UserAchievement ua : a.userAchievements) max = Math.max(max, ua.id);
            for (String t : a.tokens) tokens.put(t, a);
            if (a.created == null) a.created = dateTime(new Date());
        }
        nextId = max + 1;
        for (Account a : accounts) grantAchievements(a);
    }

    // ---- public reads, for whoever runs the stand-in ----

    public synchronized List<Map<String, Object>> passwordResetRequests() { return new ArrayList<>(passwordResetRequests); }

    public synchronized List<Map<String, Object>> purchases() { return new ArrayList<>(purchases.values()); }

    public synchronized Account account(String email) {
        for (Account a : accounts) if (a.email != null && a.email.equalsIgnoreCase(email)) return a;
        return null;
    }

    /** The account a social sign-in token (of "google", "facebook" or "huawei") is linked to, or null. */
    public synchronized Account linked(String provider, String token) { return social(provider, token, false); }

    /** The water the account of the e-mail drank on a date (yyyy-MM-dd), in its unit. */
    public synchronized double hydration(String email, String date) { return hydrationTotal(account(email), date); }

    /** The mood (1-5) the account of the e-mail gave a date (yyyy-MM-dd), or null. */
    public synchronized Integer wellBeing(String email, String date) { return account(email).wellBeing.get(date); }

    /** Issues a new token for the account of the e-mail (as a sign-in does). */
    public synchronized String issueToken(String email) {
        Account a = account(email);
        if (a == null) throw new IllegalArgumentException("No account " + email);
        return issueToken(a);
    }

    /** A purchase of the product [sku] made outside the app, for whoever runs the stand-in; answers why it was refused, or null. */
    public synchronized String purchase(String email, String sku) { return purchase(account(email), sku, newSecret(), null, null); }

    // ---- accounts and tokens ----

    int nextId() { return nextId++; }

    String issueToken(Account a) {
        String token = newSecret();
        a.tokens.add(token);
        tokens.put(token, a);
        return token;
    }

    String newSecret() {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }

    Account login(String email, String password) {
        Account a = account(email);
        return a != null && a.password != null && a.password.equals(password) ? a : null;
    }

    Account newAccount(String email, String password, String name, String sex) {
        Account a = new Account();
        a.id = nextId();
        a.email = email;
        a.password = password;
        a.name = name;
        a.sex = sex;
        a.created = dateTime(new Date());
        accounts.add(a);
        return a;
    }

    /** The account a social sign-in token names (provider:token); with create, a new one when none has it. */
    Account social(String provider, String token, boolean create) {
        String key = provider + ":" + token;
        for (Account a : accounts) if (a.socialIds.contains(key)) return a;
        if (!create) return null;
        Account a = newAccount(null, null, null, null);
        a.socialIds.add(key);
        return a;
    }

    // ---- catalogue ----

    static Map<String, Object> byId(List<Map<String, Object>> list, Object id) {
        if (id == null) return null;
        for (Map<String, Object> m : list) if (num(m.get("id")) == num(id)) return m;
        return null;
    }

    Map<String, Object> program(Object id) { return byId(programs, id); }

    List<Map<String, Object>> programWorkouts(Map<String, Object> program) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object id : list(program.get("workouts"))) out.add(byId(workouts, id));
        return out;
    }

    Map<String, Object> programOfWorkout(Object workoutId) {
        for (Map<String, Object> p : programs) for (Object id : list(p.get("workouts"))) if (num(id) == num(workoutId)) return p;
        return null;
    }

    // ---- the active program's schedule ----

    /** Every scheduled workout of the active program, in order; empty without one. */
    List<Slot> schedule(Account a) {
        List<Slot> slots = new ArrayList<>();
        ProgramRun run = a.activeProgram;
        Map<String, Object> program = run == null ? null : program(run.programId);
        if (program == null || (run.workoutDaysOfWeek & 0x7f) == 0) return slots;
        List<Map<String, Object>> ws = programWorkouts(program);
        if (ws.isEmpty()) return slots;
        Map<String, Object> weeks = map(program.get("lengthWeeks"));
        long lengthWeeks = weeks == null ? 4 : num(weeks.get("maxProgramLengthWeeks"));
        int length = (int) lengthWeeks * Integer.bitCount(run.workoutDaysOfWeek & 0x7f);
        LocalDate d = LocalDate.parse(run.startDate);
        while (slots.size() < length) {
            if ((run.workoutDaysOfWeek & (1 << (d.getDayOfWeek().getValue() - 1))) != 0) {
                slots.add(new Slot(slots.size(), d, program, ws.get(slots.size() % ws.size()), length));
            }
            d = d.plusDays(1);
        }
        return slots;
    }

    Slot slot(Account a, LocalDate date) {
        for (Slot s : schedule(a)) if (s.date().equals(date)) return s;
        return null;
    }

    Done doneOn(Account a, Slot slot) {
        for (Done d : a.workoutsDone) {
            if (d.programId != null && d.programId == num(slot.program().get("id")) && slot.date().toString().equals(d.date)) return d;
        }
        return null;
    }

    /** The DayStatus of a date for the user. */
    String status(Account a, LocalDate date) {
        List<Slot> slots = schedule(a);
        if (slots.isEmpty() || date.isBefore(slots.get(0).date()) || date.isAfter(slots.get(slots.size() - 1).date())) {
            return "NO_WORKOUT_PLANNED";
        }
        for (Slot s : slots) {
            if (!s.date().equals(date)) continue;
            if (!a.hasWorkoutAccess) return "NO_ACCESS";
            if (doneOn(a, s) != null) return "WORKOUT_COMPLETED";
            return date.isBefore(LocalDate.now()) ? "WORKOUT_NOT_COMPLETED" : "WORKOUT_PLANNED";
        }
        return "RESTING_DAY";
    }

    /** {current, longest} runs of scheduled workouts done without a missed one. */
    int[] streaks(Account a) {
        int current = 0;
        int longest = 0;
        LocalDate today = LocalDate.now();
        for (Slot s : schedule(a)) {
            if (s.date().isAfter(today)) break;
            if (doneOn(a, s) != null) {
                current++;
                longest = Math.max(longest, current);
            } else if (s.date().isBefore(today)) {
                current = 0;
            }
        }
        return new int[]{current, longest};
    }

    /** Starts a program for the user; answers the field errors (empty when started). */
    Map<String, String> startProgram(Account a, String programId, String startDate, String days, String intensity) {
        Map<String, String> errors = new LinkedHashMap<>();
        Map<String, Object> program = null;
        try {
            program = program(Long.parseLong(programId));
        } catch (NumberFormatException | NullPointerException e) {
            // reported below
        }
        if (program == null) {
            errors.put("programId", "Unknown program.");
        } else if (program.get("restrictions") != null && !a.acceptedRestrictions.contains(program.get("restrictions"))) {
            errors.put("programId", "The training restriction of this program was not accepted.");
        }
        LocalDate start = null;
        try {
            start = LocalDate.parse(startDate);
            if (start.isBefore(LocalDate.now())) errors.put("startDate", "The start date can't be in the past.");
        } catch (DateTimeParseException | NullPointerException e) {
            errors.put("startDate", "The start date must be yyyy-MM-dd.");
        }
        int mask = 0;
        try {
            mask = Integer.parseInt(days);
        } catch (NumberFormatException | NullPointerException e) {
            // reported below
        }
        int count = Integer.bitCount(mask & 0x7f);
        if (mask <= 0 || mask > 0x7f) {
            errors.put("workoutDaysOfWeek", "Choose the days of the week.");
        } else if (program != null && (count < num(program.get("minDaysPerWeek")) || count > num(program.get("maxDaysPerWeek")))) {
            errors.put("workoutDaysOfWeek", "This program needs " + num(program.get("minDaysPerWeek")) + " to "
                    + num(program.get("maxDaysPerWeek")) + " days a week.");
        }
        if (intensity != null && !intensity.isEmpty() && !List.of("low", "medium", "high").contains(intensity)) {
            errors.put("intensity", "Unknown intensity.");
        }
        if (!errors.isEmpty()) return errors;
        ProgramRun run = new ProgramRun();
        run.programId = (int) num(program.get("id"));
        run.startDate = start.toString();
        run.workoutDaysOfWeek = mask;
        run.intensity = intensity;
        a.activeProgram = run;
        if (intensity != null && !intensity.isEmpty()) a.intensity = intensity;
        return errors;
    }

    // ---- hydration ----

    double hydrationTotal(Account a, String date) {
        double sum = 0;
        for (double v : a.hydration.getOrDefault(date, List.of())) sum += v;
        return Math.round(sum * 10) / 10.0;
    }

    void addHydration(Account a, String date, double value, String unit) {
        double v = unit.equals(a.hydrationUnit) ? value : unit.equals("oz") ? value * ML_PER_OZ : value / ML_PER_OZ;
        a.hydration.computeIfAbsent(date, k -> new ArrayList<>()).add(Math.round(v * 10) / 10.0);
        grantAchievements(a);
    }

    void removePortion(Account a, String date) {
        List<Double> portions = a.hydration.get(date);
        if (portions != null && !portions.isEmpty()) portions.remove(portions.size() - 1);
    }

    // ---- achievements ----

    /** Grants every achievement whose rule the user's data now meets. */
    void grantAchievements(Account a) {
        for (Map<String, Object> ach : achievements) {
            int achId = (int) num(ach.get("id"));
            if (a.userAchievements.stream().anyMatch(u -> u.achievementId == achId)) continue;
            Map<String, Object> rule = map(ach.get("rule"));
            double actual = switch (String.valueOf(rule.get("datasource"))) {
                case "WORKOUTS_DONE" -> a.workoutsDone.size();
                case "HYDRATION_GOALS_ACHIEVED" -> a.hydration.keySet().stream()
                        .filter(d -> hydrationTotal(a, d) >= a.hydrationGoal).count();
                default -> 0;
            };
            double expected = Double.parseDouble(String.valueOf(rule.get("expectedValue")));
            boolean met = switch (String.valueOf(rule.get("rule"))) {
                case "LESS_THAN" -> actual < expected;
                case "LESS_OR_EQUAL" -> actual <= expected;
                case "GREATHER_THAN" -> actual > expected;
                default -> actual >= expected;
            };
            if (met) {
                UserAchievement ua = new UserAchievement();
                ua.id = nextId();
                ua.achievementId = achId;
                ua.createdAt = dateTime(new Date());
                a.userAchievements.add(ua);
            }
        }
    }

    // ---- purchases ----

    /** Activates the product of a purchase for the user; answers why it was refused, or null. */
    String purchase(Account a, String sku, String token, String transactionId, String subscriptionId) {
        if (token == null || token.isBlank()) return "The purchase carries no purchase token.";
        Map<String, Object> variant = null;
        for (Map<String, Object> v : productVariants) if (Objects.equals(v.get("purchaseId"), sku)) variant = v;
        if (variant == null) return "Unknown product " + sku + ".";
        Map<String, Object> earlier = purchases.get(token);
        if (earlier != null) {
            return num(earlier.get("accountId")) == a.id ? null : "This purchase token belongs to another account.";
        }
        Map<String, Object> product = map(variant.get("saleProduct"));
        long days = num(product.get("duration"));
        boolean diet = Boolean.TRUE.equals(variant.get("givesAccessToDiet"));
        boolean workouts = Boolean.TRUE.equals(variant.get("givesAccessToVideoWorkouts"));
        String type = (String) product.get("type");
        a.hasAccess = true;
        if (diet) {
            a.dietAccessTo = extend(a.dietAccessTo, days);
            a.dietType = type;
        }
        if (workouts) {
            a.hasWorkoutAccess = true;
            a.workoutAccessTo = extend(a.workoutAccessTo, days);
            a.workoutType = type;
        }
        a.lastPurchaseType = type;
        a.subscriptionType = Boolean.TRUE.equals(product.get("isSubscription")) ? "subscription" : "one_time";
        Map<String, Object> sub = new LinkedHashMap<>();
        sub.put("givesAccessToDiet", diet);
        sub.put("givesAccessToVideoWorkouts", workouts);
        a.activeSubscriptions.add(sub);
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("accountId", a.id);
        record.put("productId", sku);
        record.put("purchaseToken", token);
        record.put("transactionId", transactionId);
        record.put("subscriptionId", subscriptionId);
        record.put("at", dateTime(new Date()));
        purchases.put(token, record);
        return null;
    }

    private static String extend(String accessTo, long days) {
        LocalDate from = LocalDate.now();
        if (accessTo != null && LocalDate.parse(accessTo).isAfter(from)) from = LocalDate.parse(accessTo);
        return from.plusDays(days).toString();
    }

    // ---- values ----

    static long num(Object o) {
        if (o instanceof Number n) return n.longValue();
        if (o instanceof String s) {
            try {
                return Long.parseLong(s.trim());
            } catch (NumberFormatException e) {
                return (long) Double.parseDouble(s.trim());
            }
        }
        return 0;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) { return o instanceof Map ? (Map<String, Object>) o : null; }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) { return o instanceof List ? (List<Object>) o : List.of(); }

    /** A DateTime as the app's adapter reads it ("yyyy-MM-dd'T'HH:mm:ssz"; the RFC 822 zone parses with z). */
    static String dateTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH).format(date);
    }

    /** Reads a DateTime the app sends; null when it isn't one. */
    static Date parseDateTime(String text) {
        if (text == null) return null;
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ssz", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(text);
            } catch (ParseException e) {
                // next pattern
            }
        }
        return null;
    }
}
