/*
 * Maps weight-unit strings from the API to enum cases; fromRawValue scans values() and returns
 * UNKNOWN__ for any unmatched string, such as "st".
 */
package pl.lanvovio.dietandtraining.type

import com.apollographql.apollo.api.EnumValue

enum class UserMeasurementWeightUnitType(override val rawValue: String) :
    EnumValue {
  KG("kg"),
  LB("lb"),
  /**
   * Represents unknown enum cases.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun fromRawValue(rawValue: String): UserMeasurementWeightUnitType =
        values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
