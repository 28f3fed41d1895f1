// Stand-in for play-services-fitness (not served): com.google.android.gms.fitness.data.Goal with its metric objective.
package com.google.android.gms.fitness.data;

public class Goal {
    private final MetricObjective metricObjective;

    public Goal(MetricObjective metricObjective) {
        this.metricObjective = metricObjective;
    }

    /**
     * Returns the constructor's argument, even null; the library throws IllegalStateException for
     * a goal whose objective is not a metric one.
     */
    public MetricObjective getMetricObjective() {
        return metricObjective;
    }

    public static class MetricObjective {
        private final String dataTypeName;
        private final String fieldName;
        private final double value;

        public MetricObjective(String dataTypeName, String fieldName, double value) {
            this.dataTypeName = dataTypeName;
            this.fieldName = fieldName;
            this.value = value;
        }

        public String getDataTypeName() {
            return dataTypeName;
        }

        public String getFieldName() {
            return fieldName;
        }

        public double getValue() {
            return value;
        }
    }
}
