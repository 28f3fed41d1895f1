// Stand-in for play-services-fitness (not served): com.google.android.gms.fitness.data.Value, one field's value of a data point.
package com.google.android.gms.fitness.data;

public final class Value {
    private final int format;
    private boolean set;
    private int intValue;
    private float floatValue;
    private String stringValue;

    Value(int format) {
        this.format = format;
    }

    public boolean isSet() {
        return set;
    }

    public int getFormat() {
        return format;
    }

    public void setInt(int value) {
        check(Field.FORMAT_INT32);
        intValue = value;
        set = true;
    }

    public void setFloat(float value) {
        check(Field.FORMAT_FLOAT);
        floatValue = value;
        set = true;
    }

    public void setString(String value) {
        check(Field.FORMAT_STRING);
        stringValue = value;
        set = true;
    }

    /** An activity is stored under its name (FitnessActivities constants such as "aerobics"). */
    public void setActivity(String activity) {
        // The name goes into stringValue only, so a later asInt gives 0 or an earlier setInt; the
        // library stores an activity as its integer code, which asInt returns.
        check(Field.FORMAT_INT32);
        stringValue = activity;
        set = true;
    }

    public int asInt() {
        check(Field.FORMAT_INT32);
        return intValue;
    }

    public float asFloat() {
        check(Field.FORMAT_FLOAT);
        return floatValue;
    }

    public String asString() {
        check(Field.FORMAT_STRING);
        return stringValue;
    }

    public String asActivity() {
        check(Field.FORMAT_INT32);
        return stringValue;
    }

    private void check(int expected) {
        if (format != expected) throw new IllegalStateException("Value is not in the format " + expected);
    }
}
