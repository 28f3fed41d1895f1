// Stand-in for play-services-fitness (not served): com.google.android.gms.fitness.request.GoalsReadRequest.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Carries the deduplicated data types whose goals are read; build refuses an empty list.
 */
public class GoalsReadRequest {
    private final List<DataType> dataTypes;

    private GoalsReadRequest(List<DataType> dataTypes) {
        this.dataTypes = Collections.unmodifiableList(dataTypes);
    }

    public List<DataType> getDataTypes() {
        return dataTypes;
    }

    public static final class Builder {
        private final List<DataType> dataTypes = new ArrayList<>();

        public Builder addDataType(DataType dataType) {
            if (dataType == null) throw new NullPointerException("Attempting to use a null data type");
            if (!dataTypes.contains(dataType)) dataTypes.add(dataType);
            return this;
        }

        public GoalsReadRequest build() {
            if (dataTypes.isEmpty()) throw new IllegalStateException("At least one data type should be specified.");
            return new GoalsReadRequest(new ArrayList<>(dataTypes));
        }
    }
}
