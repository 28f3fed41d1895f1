// Stand-in for play-services-fitness (not served): the in-memory store behind the clients, holding what the app writes.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Goal;
import com.google.android.gms.fitness.data.Session;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** What Google Fit would hold for this device: sessions and data points the app inserted, goals, subscriptions. */
final class FitnessStore {
    /**
     * Static lists shared by every client and account in the process, kept only in memory, unlike
     * Google Fit's store for each account.
     */
    static final List<Session> sessions = new ArrayList<>();
    static final List<DataPoint> dataPoints = new ArrayList<>();
    static final List<Goal> goals = new ArrayList<>();
    static final Set<String> subscriptions = new HashSet<>();

    private FitnessStore() {}

    static synchronized void insert(Session session, List<DataSet> dataSets) {
        sessions.add(session);
        for (DataSet set : dataSets) dataPoints.addAll(set.getDataPoints());
    }

    static synchronized List<DataPoint> pointsOf(DataType type, long startNanos, long endNanos) {
        List<DataPoint> result = new ArrayList<>();
        for (DataPoint point : dataPoints) {
            if (!point.getDataType().getName().equals(type.getName())) continue;
            long start = point.getStartTimeNanos();
            long end = point.getEndTimeNanos();
            if (end > startNanos && start < endNanos) result.add(point);
        }
        return result;
    }

    static synchronized List<Goal> goalsOf(List<DataType> types) {
        List<Goal> result = new ArrayList<>();
        for (Goal goal : goals) {
            for (DataType type : types) {
                if (type.getName().equals(goal.getMetricObjective().getDataTypeName())) result.add(goal);
            }
        }
        return result;
    }
}
