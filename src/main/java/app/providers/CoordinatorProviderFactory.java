package app.providers;

import dagger.internal.Factory;
import javax.inject.Provider;
import workout.reminders.WorkoutRemindersManager;

public final class CoordinatorProviderFactory implements Factory<Coordinator> {
    private final Provider<RemindersAutostartRedirectSaver> presenterProvider;
    private final Provider<WorkoutRemindersManager> repositoryProvider;

    /**
     * The repository comes first and the presenter second, the reverse of the field declaration
     * order. Callers must pass them in this order.
     */
    public CoordinatorProviderFactory(Provider<WorkoutRemindersManager> repositoryProvider, Provider<RemindersAutostartRedirectSaver> presenterProvider) {
        this.repositoryProvider = repositoryProvider;
        this.presenterProvider = presenterProvider;
    }

    public static CoordinatorProviderFactory create(Provider<WorkoutRemindersManager> repositoryProvider, Provider<RemindersAutostartRedirectSaver> presenterProvider) {
        return new CoordinatorProviderFactory(repositoryProvider, presenterProvider);
    }

    /**
     * The order, repository then presenter, matches the Coordinator constructor. Each get()
     * queries both providers and builds a new Coordinator.
     */
    public static Coordinator newCoordinator(WorkoutRemindersManager repository, RemindersAutostartRedirectSaver presenter) {
        return new Coordinator(repository, presenter);
    }

    @Override
    public Coordinator get() {
        return newCoordinator(this.repositoryProvider.get(), this.presenterProvider.get());
    }
}
