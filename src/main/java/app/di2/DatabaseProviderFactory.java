/*
 * Supplies an EmailTextWatcher from AppModule.provideEmailTextWatcher on each get. It has no
 * create method or holder, so instances come from the default constructor.
 */
package app.di2;

import app.ui.EmailTextWatcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseProviderFactory implements Factory<EmailTextWatcher> {
    public static EmailTextWatcher provide() {
        return Preconditions.checkNotNullFromProvides(AppModule.provideEmailTextWatcher());
    }

    @Override
    public EmailTextWatcher get() {
        return provide();
    }
}
