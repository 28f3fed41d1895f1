// Stand-in for play-services-fitness (not served): com.google.android.gms.fitness.data.DataSet.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DataSet {
    private final DataSource dataSource;
    private final List<DataPoint> dataPoints = new ArrayList<>();

    private DataSet(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static DataSet create(DataSource dataSource) {
        if (dataSource == null) throw new NullPointerException("DataSource should be specified");
        return new DataSet(dataSource);
    }

    public DataPoint createDataPoint() {
        return new DataPoint(dataSource);
    }

    /** Throws IllegalArgumentException for a point of another source or without a time. */
    public void add(DataPoint dataPoint) {
        // This stub compares data sources by reference, so a point from an equal but separate
        // DataSource is refused; the library compares the sources' stream identifiers instead.
        if (dataPoint.getDataSource() != dataSource) {
            throw new IllegalArgumentException("Conflicting data sources found");
        }
        if (dataPoint.getStartTimeNanos() <= 0 && dataPoint.getEndTimeNanos() <= 0) {
            throw new IllegalArgumentException("Data point does not have the timestamp set");
        }
        if (dataPoint.getStartTimeNanos() > dataPoint.getEndTimeNanos()) {
            throw new IllegalArgumentException("Data point with start time after its end time");
        }
        dataPoints.add(dataPoint);
    }

    public List<DataPoint> getDataPoints() {
        return Collections.unmodifiableList(dataPoints);
    }

    public DataType getDataType() {
        return dataSource.getDataType();
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public boolean isEmpty() {
        return dataPoints.isEmpty();
    }
}
