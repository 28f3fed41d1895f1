// Stand-in for play-services-fitness (not served): com.google.android.gms.fitness.data.DataType with the types the app uses.
package com.google.android.gms.fitness.data;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class DataType {
    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta", Field.FIELD_STEPS);
    public static final DataType AGGREGATE_STEP_COUNT_DELTA = TYPE_STEP_COUNT_DELTA;
    public static final DataType TYPE_HEART_POINTS = new DataType("com.google.heart_minutes", Field.FIELD_INTENSITY);
    public static final DataType AGGREGATE_HEART_POINTS =
            new DataType("com.google.heart_minutes.summary", Field.FIELD_INTENSITY, Field.FIELD_DURATION);
    public static final DataType TYPE_ACTIVITY_SEGMENT = new DataType("com.google.activity.segment", Field.FIELD_ACTIVITY);
    public static final DataType TYPE_CALORIES_EXPENDED = new DataType("com.google.calories.expended", Field.FIELD_CALORIES);
    /**
     * Only the exercise and duration fields are listed here; the library's workout type also
     * carries repetition and resistance fields.
     */
    public static final DataType TYPE_WORKOUT_EXERCISE =
            new DataType("com.google.activity.exercise", Field.FIELD_EXERCISE, Field.FIELD_DURATION);

    private final String name;
    private final List<Field> fields;

    private DataType(String name, Field... fields) {
        this.name = name;
        this.fields = Collections.unmodifiableList(Arrays.asList(fields));
    }

    public String getName() {
        return name;
    }

    public List<Field> getFields() {
        return fields;
    }

    public int indexOf(Field field) {
        int index = fields.indexOf(field);
        if (index < 0) throw new IllegalArgumentException(field + " not a field of " + this);
        return index;
    }

    @Override
    public String toString() {
        return "DataType{" + name + fields + "}";
    }
}
