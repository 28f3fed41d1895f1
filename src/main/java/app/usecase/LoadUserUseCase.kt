/*
 * Returns the repository's user Single and, on success, stores the loaded user as the account
 * manager's current user; nothing happens until it is subscribed, and an error leaves the current
 * user unchanged.
 */
package app.usecase

import javax.inject.Inject

import account.AccountManager
import app.data2.UserRepository
import app.usecase2.UseCase
import pl.lanvovio.dietandtraining.core.model.User
import io.reactivex.Single

class LoadUserUseCase @Inject constructor(private val repository: UserRepository, private val accountManager: AccountManager) : UseCase<Single<User>, Unit>()
{
    override fun run(params: Unit): Single<User> {
        return repository.getUser().doOnSuccess { accountManager.currentUser = it }
    }
}
