// Stand-in for play-services-fitness (not served): GoalsClient, reads the goals held in the in-memory store.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.Goal;
import com.google.android.gms.fitness.request.GoalsReadRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.List;

public class GoalsClient {
    GoalsClient() {}

    public Task<List<Goal>> readCurrentGoals(GoalsReadRequest request) {
        return Tasks.forResult(FitnessStore.goalsOf(request.getDataTypes()));
    }
}
