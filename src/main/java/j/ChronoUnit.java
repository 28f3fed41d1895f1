package j$.time.temporal;

import j$.time.Duration;

/**
 * A standard set of date periods units.
 */
public enum ChronoUnit implements TemporalUnit {

    /**
     * Unit that represents the concept of a nanosecond, the smallest supported unit of time.
     */
    NANOS("Nanos", Duration.d(1L)),
    /**
     * Unit that represents the concept of a microsecond.
     */
    MICROS("Micros", Duration.d(1_000L)),
    /**
     * Unit that represents the concept of a millisecond.
     */
    MILLIS("Millis", Duration.d(1_000_000L)),
    /**
     * Unit that represents the concept of a second.
     */
    SECONDS("Seconds", Duration.e(1L)),
    /**
     * Unit that represents the concept of a minute.
     */
    MINUTES("Minutes", Duration.e(60)),
    /**
     * Unit that represents the concept of an hour.
     */
    HOURS("Hours", Duration.e(3600)),
    /**
     * Unit that represents the concept of half a day, as used in AM/PM.
     */
    HALF_DAYS("HalfDays", Duration.e(43200)),
    /**
     * Unit that represents the concept of a day.
     */
    DAYS("Days", Duration.e(86400)),
    /**
     * Unit that represents the concept of a week.
     */
    WEEKS("Weeks", Duration.e(7 * 86400L)),
    /**
     * Unit that represents the concept of a month.
     */
    MONTHS("Months", Duration.e(2_629_746L)),
    /**
     * Unit that represents the concept of a year.
     */
    YEARS("Years", Duration.e(31_556_952L)),
    /**
     * Unit that represents the concept of a decade.
     */
    DECADES("Decades", Duration.e(315_569_520L)),
    /**
     * Unit that represents the concept of a century.
     */
    CENTURIES("Centuries", Duration.e(31_556_952_00L)),
    /**
     * Unit that represents the concept of a millennium.
     */
    MILLENNIA("Millennia", Duration.e(31_556_952_000L)),
    /**
     * Unit that represents the concept of an era.
     */
    ERAS("Eras", Duration.e(31_556_952_000_000_000L)),
    /**
     * Artificial unit that represents the concept of forever.
     */
    FOREVER("Forever", Duration.ofSeconds(Long.MAX_VALUE, 999_999_999));

    /**
     * This is the only per-constant state; the estimated duration passed to the constructor is not
     * kept.
     */
    private final String displayName;

    // The estimated duration is accepted but not stored.
    private ChronoUnit(String name, Duration estimatedDuration) {
        this.displayName = name;
    }

    /**
     * Gets a flag indicating that this unit is a time unit.
     * <p>
     * The NANOS, MICROS, MILLIS, SECONDS, MINUTES, HOURS and HALF_DAYS enum constants will return true.
     * Other enum constants will return false.
     *
     * @return true if this is a time unit
     */
    @Override
    public boolean b() {
        // Relies on declaration order: every constant declared before DAYS counts as a time unit.
        // Inserting a new constant ahead of DAYS silently makes it a time unit too.
        return compareTo(DAYS) < 0;
    }

    /**
     * Gets a flag indicating that this unit is a date unit.
     * <p>
     * The DAYS, WEEKS, MONTHS, YEARS, DECADES, CENTURIES, MILLENNIA and ERAS enum constants will return true.
     * Other enum constants will return false.
     *
     * @return true if this is a date unit
     */
    @Override
    public boolean c() {
        // FOREVER is declared after DAYS, so it must be excluded by name. As a result it is
        // neither a time nor a date unit.
        return compareTo(DAYS) >= 0 && this != FOREVER;
    }

    /**
     * Returns a copy of the specified temporal object with the specified amount of this unit added.
     *
     * @param a  the temporal object to adjust
     * @param b the amount of this unit to add
     * @return the adjusted temporal object
     */
    @Override
    public Temporal e(Temporal a, long b) {
        // Delegates to the temporal, passing this unit, so the temporal decides how the amount is
        // applied. The method does no range or overflow checking of its own.
        return a.i(b, this);
    }

    /**
     * Calculates the amount of time between two temporal objects in terms of this unit.
     * <p>
     * The calculation is delegated to {@link Temporal#until(Temporal, TemporalUnit)}.
     *
     * @param temporal1Inclusive  the base temporal object
     * @param temporal2Exclusive  the other temporal object
     * @return the amount of time between the two temporal objects in terms of this unit
     */
    @Override
    public long d(Temporal temporal1Inclusive, Temporal temporal2Exclusive) {
        // Calls until on the first argument, so swapping the arguments reverses the direction of
        // the measurement.
        return temporal1Inclusive.until(temporal2Exclusive, this);
    }

    @Override
    public String toString() {
        // Returns the display name, not the constant name. For example, HALF_DAYS prints
        // "HalfDays", so passing toString() output to valueOf fails for that constant.
        return displayName;
    }
}
