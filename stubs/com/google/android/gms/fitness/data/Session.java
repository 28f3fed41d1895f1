// Stand-in for play-services-fitness (not served): com.google.android.gms.fitness.data.Session.
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

/**
 * Keeps a session's name, identifier, description, activity and times in milliseconds, set and
 * checked through Builder; unlike the library's Session, it has no isOngoing or app package
 * getters.
 */
public class Session {
    private final String name;
    private final String identifier;
    private final String description;
    private final String activity;
    private final long startMillis;
    private final long endMillis;

    private Session(Builder builder) {
        name = builder.name;
        identifier = builder.identifier;
        description = builder.description;
        activity = builder.activity;
        startMillis = builder.startMillis;
        endMillis = builder.endMillis;
    }

    public String getName() {
        return name;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getDescription() {
        return description;
    }

    public String getActivity() {
        return activity;
    }

    public long getStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit timeUnit) {
        return timeUnit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    public static class Builder {
        private String name;
        private String identifier;
        private String description = "";
        private String activity = "unknown";
        private long startMillis;
        private long endMillis;

        public Builder setName(String name) {
            if (name != null && name.length() > 100) throw new IllegalArgumentException("Session name cannot exceed 100 characters");
            this.name = name;
            return this;
        }

        public Builder setIdentifier(String identifier) {
            this.identifier = identifier;
            return this;
        }

        public Builder setDescription(String description) {
            if (description != null && description.length() > 1000) throw new IllegalArgumentException("Session description cannot exceed 1000 characters");
            this.description = description;
            return this;
        }

        public Builder setActivity(String activity) {
            this.activity = activity;
            return this;
        }

        public Builder setStartTime(long time, TimeUnit timeUnit) {
            if (time <= 0) throw new IllegalStateException("Start time should be positive.");
            startMillis = timeUnit.toMillis(time);
            return this;
        }

        public Builder setEndTime(long time, TimeUnit timeUnit) {
            if (time < 0) throw new IllegalStateException("End time should be positive.");
            endMillis = timeUnit.toMillis(time);
            return this;
        }

        public Session build() {
            if (startMillis <= 0) throw new IllegalStateException("Start time should be specified.");
            if (endMillis != 0 && endMillis <= startMillis) throw new IllegalStateException("End time should be later than start time.");
            // With no identifier set, name "run" and start 1000 ms give "run1000".
            if (identifier == null) identifier = (name == null ? "" : name) + startMillis;
            return new Session(this);
        }
    }
}
