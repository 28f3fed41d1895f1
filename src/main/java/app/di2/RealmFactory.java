package app.di2;

import io.realm.v_2;

/**
 * Stateless; create returns one shared instance, but every get asks AppModule.provideRealm again.
 */
public final class RealmFactory implements xf.c_2<v_2> {
    public static RealmFactory create() {
        return InstanceHolder.getInstance();
    }

    public static v_2 provide() {
        return xf.f_2.f(AppModule.provideRealm());
    }

    @Override
    public v_2 get() {
        return provide();
    }

    private static final class InstanceHolder {
        private static final RealmFactory instance = new RealmFactory();

        static RealmFactory getInstance() {
            return instance;
        }
    }
}
