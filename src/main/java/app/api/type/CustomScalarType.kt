/*
 * Declares the custom GraphQL scalars the client handles, pairing the schema type name returned by
 * typeName() with the Kotlin or Java class name returned by className() that holds values of that
 * scalar. Input marshallers pass these constants to writeCustom, so Apollo picks a scalar's
 * serialization by this pairing.
 */
package app.api.type

import com.apollographql.apollo.api.ScalarType

enum class CustomType: ScalarType {
    DATE {
        override fun typeName(): String {
            return "Date"
        }

        override fun className(): String {
            return "pl.lanvovio.dietandtraining.data.offline.DateWrapper"
        }
    },
    /**
     * DATE, DATETIME and UTCDATETIME all name one wrapper class, so a value's Kotlin type cannot
     * tell them apart; only the scalar constant does.
     */
    DATETIME {
        override fun typeName(): String {
            return "DateTime"
        }

        override fun className(): String {
            return "pl.lanvovio.dietandtraining.data.offline.DateWrapper"
        }
    },
    ID {
        override fun typeName(): String {
            return "ID"
        }

        override fun className(): String {
            return "kotlin.String"
        }
    },
    TOKEN {
        override fun typeName(): String {
            return "Token"
        }

        override fun className(): String {
            return "kotlin.String"
        }
    },
    UTCDATETIME {
        override fun typeName(): String {
            return "UTCDateTime"
        }

        override fun className(): String {
            return "pl.lanvovio.dietandtraining.data.offline.DateWrapper"
        }
    },
    USERMEASUREMENTHEIGHTVALUETYPE {
        override fun typeName(): String {
            return "UserMeasurementHeightValueType"
        }

        override fun className(): String {
            // Uses the boxed Java Integer name, matching the Int that
            // UserMeasurementHeightInputType writes, while the weight scalar names kotlin.Double.
            return "java.lang.Integer"
        }
    },
    USERMEASUREMENTWEIGHTVALUETYPE {
        override fun typeName(): String {
            return "UserMeasurementWeightValueType"
        }

        override fun className(): String {
            return "kotlin.Double"
        }
    };

}
