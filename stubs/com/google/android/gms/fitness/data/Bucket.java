// Stand-in for play-services-fitness (not served): com.google.android.gms.fitness.data.Bucket, one time bucket of a read.
package com.google.android.gms.fitness.data;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class Bucket {
    private final long startNanos;
    private final long endNanos;
    private final List<DataSet> dataSets;

    public Bucket(long startNanos, long endNanos, List<DataSet> dataSets) {
        this.startNanos = startNanos;
        this.endNanos = endNanos;
        this.dataSets = Collections.unmodifiableList(dataSets);
    }

    public List<DataSet> getDataSets() {
        return dataSets;
    }

    public long getStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(startNanos, TimeUnit.NANOSECONDS);
    }

    public long getEndTime(TimeUnit timeUnit) {
        return timeUnit.convert(endNanos, TimeUnit.NANOSECONDS);
    }
}
