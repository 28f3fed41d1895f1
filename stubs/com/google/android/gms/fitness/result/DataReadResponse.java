// Stand-in for play-services-fitness (not served): com.google.android.gms.fitness.result.DataReadResponse.
package com.google.android.gms.fitness.result;

import com.google.android.gms.fitness.data.Bucket;
import java.util.Collections;
import java.util.List;

/**
 * Holds buckets only, without the library's status or data sets.
 */
public class DataReadResponse {
    private final List<Bucket> buckets;

    public DataReadResponse(List<Bucket> buckets) {
        this.buckets = Collections.unmodifiableList(buckets);
    }

    public List<Bucket> getBuckets() {
        return buckets;
    }
}
