package app.usecase2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import logging.Logger

abstract class CoroutineUseCase<Type, in Params> constructor(
    private val coroutineDispatcher: CoroutineDispatcher
) {
    // Runs the use case on the given dispatcher; any exception is logged and returned as a failure
    suspend operator fun invoke(params: Params): Result<Type> = try {
        withContext(coroutineDispatcher) { Result.success(run(params)) }
    } catch (ex: Exception) {
        Logger.log(ex)
        Result.failure(ex)
    }

    protected abstract suspend fun run(parameters: Params): Type
}
