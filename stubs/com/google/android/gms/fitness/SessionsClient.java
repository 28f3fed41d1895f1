// Stand-in for play-services-fitness (not served): SessionsClient, keeps inserted sessions and their data in memory.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SessionsClient {
    SessionsClient() {}

    public Task<Void> insertSession(SessionInsertRequest request) {
        FitnessStore.insert(request.getSession(), request.getDataSets());
        return Tasks.forResult(null);
    }
}
