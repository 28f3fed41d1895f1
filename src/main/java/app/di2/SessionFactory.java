package app.di2;

import android.content.Context;
import app.workouts.store.WorkoutStore;
import io.realm.v_2;

public final class SessionFactory implements xf.c_2<WorkoutStore> {
    private final qh.a_2<Context> contextProvider;
    private final qh.a_2<v_2> realmProvider;

    public SessionFactory(qh.a_2<Context> provider, qh.a_2<v_2> provider2) {
        this.contextProvider = provider;
        this.realmProvider = provider2;
    }

    public static SessionFactory create(qh.a_2<Context> provider, qh.a_2<v_2> provider2) {
        return new SessionFactory(provider, provider2);
    }

    public static WorkoutStore provide(Context context, v_2 realm) {
        return xf.f_2.f(AppModule.provideWorkoutStore(context, realm));
    }

    @Override
    public WorkoutStore get() {
        // Each get pulls a Context and a realm from their providers, in provide's parameter order,
        // and builds the WorkoutStore through AppModule.provideWorkoutStore.
        return provide(this.contextProvider.get(), this.realmProvider.get());
    }
}
