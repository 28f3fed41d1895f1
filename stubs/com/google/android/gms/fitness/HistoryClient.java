// Stand-in for play-services-fitness (not served): HistoryClient, reads from the in-memory store of what the app wrote.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HistoryClient {
    HistoryClient() {}

    /** Aggregates the stored data points of each requested type into buckets of the requested length. */
    public Task<DataReadResponse> readData(DataReadRequest request) {
        List<Bucket> buckets = new ArrayList<>();
        long start = request.getStartTime(TimeUnit.NANOSECONDS);
        long end = request.getEndTime(TimeUnit.NANOSECONDS);
        long size = request.getBucketDuration(TimeUnit.NANOSECONDS);
        // A zero bucket length gives one bucket over the whole range, whereas Play returns plain
        // data sets for a request without bucketing.
        if (size <= 0) size = end - start;
        for (long bucketStart = start; bucketStart < end; bucketStart += size) {
            long bucketEnd = Math.min(bucketStart + size, end);
            List<DataSet> dataSets = new ArrayList<>();
            for (int i = 0; i < request.getDataTypes().size(); i++) {
                DataType input = request.getDataTypes().get(i);
                DataType output = request.getAggregatedDataTypes().get(i);
                dataSets.add(aggregate(input, output, bucketStart, bucketEnd));
            }
            buckets.add(new Bucket(bucketStart, bucketEnd, dataSets));
        }
        return Tasks.forResult(new DataReadResponse(buckets));
    }

    private static DataSet aggregate(DataType input, DataType output, long start, long end) {
        DataSet set = DataSet.create(new DataSource.Builder().setDataType(output).setType(DataSource.TYPE_DERIVED)
                .setAppPackageName("com.google.android.gms").setStreamName("aggregated").build());
        List<DataPoint> points = FitnessStore.pointsOf(input, start, end);
        if (points.isEmpty()) return set;
        DataPoint total = set.createDataPoint().setTimeInterval(start, end, TimeUnit.NANOSECONDS);
        // Only integer and float fields found in the input type are summed; output fields such as
        // the average, maximum and minimum of Play's summary types stay unset.
        for (Field field : output.getFields()) {
            if (!input.getFields().contains(field)) continue;
            if (field.getFormat() == Field.FORMAT_INT32) {
                int sum = 0;
                for (DataPoint point : points) sum += point.getValue(field).asInt();
                total.getValue(field).setInt(sum);
            } else if (field.getFormat() == Field.FORMAT_FLOAT) {
                float sum = 0f;
                for (DataPoint point : points) sum += point.getValue(field).asFloat();
                total.getValue(field).setFloat(sum);
            }
        }
        set.add(total);
        return set;
    }
}
