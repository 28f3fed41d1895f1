/*
 * User birth and account-creation dates, both nullable, plus completed workout count.
 */
package user.profile

import java.util.Date

data class UserInfo(val birthDate: Date?, val accountCreationDate: Date?, val workoutDone: Int)
