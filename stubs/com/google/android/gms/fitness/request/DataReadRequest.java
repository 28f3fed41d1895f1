// Stand-in for play-services-fitness (not served): com.google.android.gms.fitness.request.DataReadRequest.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DataReadRequest {
    private final List<DataType> dataTypes;
    private final List<DataType> aggregatedDataTypes;
    private final long startNanos;
    private final long endNanos;
    private final long bucketNanos;
    private final boolean serverQueriesEnabled;

    private DataReadRequest(Builder builder) {
        dataTypes = Collections.unmodifiableList(new ArrayList<>(builder.dataTypes));
        aggregatedDataTypes = Collections.unmodifiableList(new ArrayList<>(builder.aggregatedDataTypes));
        startNanos = builder.startNanos;
        endNanos = builder.endNanos;
        bucketNanos = builder.bucketNanos;
        serverQueriesEnabled = builder.serverQueriesEnabled;
    }

    /** The input types, in the order they were asked for. */
    public List<DataType> getDataTypes() {
        return dataTypes;
    }

    /** The output type of each aggregation, at the index of its input type. */
    public List<DataType> getAggregatedDataTypes() {
        return aggregatedDataTypes;
    }

    public long getStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(startNanos, TimeUnit.NANOSECONDS);
    }

    public long getEndTime(TimeUnit timeUnit) {
        return timeUnit.convert(endNanos, TimeUnit.NANOSECONDS);
    }

    public long getBucketDuration(TimeUnit timeUnit) {
        return timeUnit.convert(bucketNanos, TimeUnit.NANOSECONDS);
    }

    public boolean isServerQueriesEnabled() {
        return serverQueriesEnabled;
    }

    public static class Builder {
        private final List<DataType> dataTypes = new ArrayList<>();
        private final List<DataType> aggregatedDataTypes = new ArrayList<>();
        private long startNanos;
        private long endNanos;
        private long bucketNanos;
        private boolean serverQueriesEnabled;

        @Deprecated
        public Builder aggregate(DataType inputDataType, DataType outputDataType) {
            if (dataTypes.contains(inputDataType)) throw new IllegalStateException("Cannot add the same data type as aggregated and detailed");
            dataTypes.add(inputDataType);
            aggregatedDataTypes.add(outputDataType);
            return this;
        }

        public Builder setTimeRange(long start, long end, TimeUnit timeUnit) {
            startNanos = timeUnit.toNanos(start);
            endNanos = timeUnit.toNanos(end);
            return this;
        }

        public Builder enableServerQueries() {
            serverQueriesEnabled = true;
            return this;
        }

        public Builder bucketByTime(int duration, TimeUnit timeUnit) {
            if (duration <= 0) throw new IllegalArgumentException("Must specify a valid minimum duration for an activity segment: " + duration);
            bucketNanos = timeUnit.toNanos(duration);
            return this;
        }

        /**
         * No bucket is required here, so a request never given bucketByTime builds with a zero
         * bucket; the library throws IllegalStateException when aggregation comes without a
         * bucketing strategy.
         */
        public DataReadRequest build() {
            if (dataTypes.isEmpty()) throw new IllegalStateException("Must add at least one data source (aggregated or detailed)");
            if (startNanos <= 0) throw new IllegalStateException("Invalid start time: " + startNanos);
            if (endNanos <= 0 || endNanos <= startNanos) throw new IllegalStateException("Invalid end time: " + endNanos);
            return new DataReadRequest(this);
        }
    }
}
