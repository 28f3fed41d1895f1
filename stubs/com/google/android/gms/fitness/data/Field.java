// Stand-in for play-services-fitness (not served): com.google.android.gms.fitness.data.Field, the fields the app reads and writes.
package com.google.android.gms.fitness.data;

/**
 * Names a data field by name and format, equal when both match; only six of the library's many
 * field constants exist here.
 */
public final class Field {
    public static final int FORMAT_INT32 = 1;
    public static final int FORMAT_FLOAT = 2;
    public static final int FORMAT_STRING = 3;

    public static final Field FIELD_ACTIVITY = new Field("activity", FORMAT_INT32);
    public static final Field FIELD_CALORIES = new Field("calories", FORMAT_FLOAT);
    public static final Field FIELD_DURATION = new Field("duration", FORMAT_INT32);
    public static final Field FIELD_EXERCISE = new Field("exercise", FORMAT_STRING);
    public static final Field FIELD_INTENSITY = new Field("intensity", FORMAT_FLOAT);
    public static final Field FIELD_STEPS = new Field("steps", FORMAT_INT32);

    private final String name;
    private final int format;

    private Field(String name, int format) {
        this.name = name;
        this.format = format;
    }

    public String getName() {
        return name;
    }

    public int getFormat() {
        return format;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Field && ((Field) other).name.equals(name) && ((Field) other).format == format;
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
