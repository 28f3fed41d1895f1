/*
 * Builds a WorkoutStore for Dagger from a Context and a Realm through
 * AppModule.provideWorkoutStore. The constructor only stores both providers; get resolves them,
 * Context first and then Realm, after which the static provide rejects a null store.
 */
package app.di2;

import android.content.Context;
import app.workouts.store.WorkoutStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;

public final class SessionFactory implements Factory<WorkoutStore> {
    private final Provider<Context> contextProvider;
    private final Provider<Realm> realmProvider;

    public SessionFactory(Provider<Context> provider, Provider<Realm> provider2) {
        this.contextProvider = provider;
        this.realmProvider = provider2;
    }

    public static SessionFactory create(Provider<Context> provider, Provider<Realm> provider2) {
        return new SessionFactory(provider, provider2);
    }

    public static WorkoutStore provide(Context context, Realm realm) {
        return Preconditions.checkNotNullFromProvides(AppModule.provideWorkoutStore(context, realm));
    }

    @Override
    public WorkoutStore get() {
        // Each call resolves both providers again, so the store receives whatever Realm the
        // provider returns at that moment.
        return provide(this.contextProvider.get(), this.realmProvider.get());
    }
}
