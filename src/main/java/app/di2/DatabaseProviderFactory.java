package app.di2;

import app.ui.EmailTextWatcher;

/**
 * Has no create or shared instance; callers construct it with new.
 */
public final class DatabaseProviderFactory implements xf.c_2<EmailTextWatcher> {
    public static EmailTextWatcher provide() {
        return xf.f_2.f(AppModule.provideEmailTextWatcher());
    }

    @Override
    public EmailTextWatcher get() {
        return provide();
    }
}
