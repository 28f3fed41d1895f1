package app.usecase2

/**
 * Synchronous: invoke runs on the caller's thread, unlike CoroutineUseCase.
 */
abstract class UseCase<out Type, in Params> {

    abstract fun run(params: Params): Type

    operator fun invoke(params: Params): Type {
        return run(params)
    }

    /** The parameter of a use case that takes none. */
    class NoParams

    companion object
}
