/*
 * Passes the ScreenEmitter's screenFlow through unchanged, so collectors receive screens emitted
 * into that emitter, for example by ScreenChangeUseCase.
 */
package navigation4

import javax.inject.Inject

import app.usecase2.UseCase
import kotlinx.coroutines.flow.Flow
import navigation.NavigationScreen
import navigation2.ScreenEmitter

class NavigationChangeUseCase @Inject constructor(
    private val navigationRepository: ScreenEmitter
) : UseCase<Flow<out NavigationScreen>, Unit>() {

    override fun run(params: Unit) = navigationRepository.screenFlow
}
