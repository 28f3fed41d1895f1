/*
 * Builds SetAutostartRedirectUseCase objects from a WorkoutRemindersManager and a
 * RemindersAutostartRedirectSaver, both reached through providers. create() wraps the two
 * providers in a factory. get() resolves them and passes the results to newCoordinator(), which
 * can also be called directly with ready objects.
 */
package app.providers;

import dagger.internal.Factory;
import javax.inject.Provider;
import workout.reminders.WorkoutRemindersManager;

public final class CoordinatorProviderFactory implements Factory<SetAutostartRedirectUseCase> {
    /**
     * Declared before repositoryProvider, but the constructor and create() both take the
     * repository provider first, so pass arguments by type.
     */
    private final Provider<RemindersAutostartRedirectSaver> presenterProvider;
    private final Provider<WorkoutRemindersManager> repositoryProvider;

    public CoordinatorProviderFactory(Provider<WorkoutRemindersManager> repositoryProvider, Provider<RemindersAutostartRedirectSaver> presenterProvider) {
        this.repositoryProvider = repositoryProvider;
        this.presenterProvider = presenterProvider;
    }

    public static CoordinatorProviderFactory create(Provider<WorkoutRemindersManager> repositoryProvider, Provider<RemindersAutostartRedirectSaver> presenterProvider) {
        return new CoordinatorProviderFactory(repositoryProvider, presenterProvider);
    }

    /**
     * The order, repository then presenter, matches the SetAutostartRedirectUseCase constructor. Each get()
     * queries both providers and builds a new SetAutostartRedirectUseCase.
     */
    public static SetAutostartRedirectUseCase newCoordinator(WorkoutRemindersManager repository, RemindersAutostartRedirectSaver presenter) {
        return new SetAutostartRedirectUseCase(repository, presenter);
    }

    @Override
    public SetAutostartRedirectUseCase get() {
        return newCoordinator(this.repositoryProvider.get(), this.presenterProvider.get());
    }
}
