// Stand-in for play-services-fitness (not served): RecordingClient; there are no sensors here, so it only notes the subscription.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class RecordingClient {
    RecordingClient() {}

    public Task<Void> subscribe(DataType dataType) {
        synchronized (FitnessStore.class) {
            FitnessStore.subscriptions.add(dataType.getName());
        }
        return Tasks.forResult(null);
    }
}
