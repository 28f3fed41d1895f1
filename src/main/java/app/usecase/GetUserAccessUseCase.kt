/*
 * Builds a UserAccess from the account manager's current user: each of the two flags is true only
 * when a user exists and its field equals 1, and no user gives both false.
 */
package app.usecase

import javax.inject.Inject

import account.AccountManager
import app.usecase2.NoParamsUseCase
import pl.lanvovio.dietandtraining.core.model.UserAccess

class GetUserAccessUseCase @Inject constructor(private val accountManager: AccountManager) : NoParamsUseCase<UserAccess>()
{
    override fun run(params: Unit): UserAccess {
        return accountManager.currentUser.let {
            UserAccess(it != null && it.hasAccess == 1, it != null && it.hasWorkoutAccess == 1)
        }
    }
}
