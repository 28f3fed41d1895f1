package navigation4

import javax.inject.Inject

import account.AccountManager
import android.content.Intent
import app.usecase2.UseCase
import deeplink2.DeepLinkScreenUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import navigation.NavigationScreen

/**
 * Finds a proper screen for the start navigation state.
 * If the user is logged in, show the dashboard screen; else, show the start screen.
 * Navigation direction changes and the deep link screen, if any, are merged in.
 */
class GetScreenDirectionUseCase @Inject constructor(
    private val accountManager: AccountManager,
    private val onNavigationDirectionChangeUseCase: NavigationChangeUseCase,
    private val screenDirectionFromDeepLinkIfAnyUseCase: DeepLinkScreenUseCase
) : UseCase<Flow<out NavigationScreen>, Intent>() {

    /**
     * The login check always emits exactly one screen; the other two sources pass on whatever
     * their use cases return.
     */
    override fun run(intent: Intent) = merge(
        checkIsLogged(),
        onNavigationDirectionChangeUseCase(Unit),
        getDeepLinkDirection(intent)
    )

    private fun getDeepLinkDirection(intent: Intent) =
        screenDirectionFromDeepLinkIfAnyUseCase(intent)

    private fun checkIsLogged() =
        flow {
            if (isUserLogged()) {
                // Each check emits a new screen instance.
                emit(NavigationScreen.Dashboard())
            } else {
                emit(NavigationScreen.Start())
            }
        }

    /**
     * Both token and user id must be non-null; if either is missing, the user counts as logged
     * out.
     */
    private fun isUserLogged(): Boolean =
        accountManager.getToken() != null
                && accountManager.getUserId() != null
}
