package navigation4

import app.usecase2.UseCase
import kotlinx.coroutines.flow.Flow
import navigation.NavigationScreen
import navigation2.ScreenEmitter

class NavigationChangeUseCase(
    private val navigationRepository: ScreenEmitter
) : UseCase<Flow<out NavigationScreen>, Unit>() {

    /**
     * Returns the repository's flow unchanged; params is ignored.
     */
    override fun run(params: Unit) = navigationRepository.getScreenFlow()
}
