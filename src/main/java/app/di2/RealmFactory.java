/*
 * Supplies a Realm for Dagger by calling AppModule.provideRealm on every get and rejecting null.
 * The stateless factory is shared through InstanceHolder and returned by create.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;

public final class RealmFactory implements Factory<Realm> {
    public static RealmFactory create() {
        return InstanceHolder.getInstance();
    }

    public static Realm provide() {
        return Preconditions.checkNotNullFromProvides(AppModule.provideRealm());
    }

    @Override
    public Realm get() {
        return provide();
    }

    private static final class InstanceHolder {
        private static final RealmFactory instance = new RealmFactory();

        static RealmFactory getInstance() {
            return instance;
        }
    }
}
