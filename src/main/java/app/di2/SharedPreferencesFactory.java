/*
 * Supplies SharedPreferences for Dagger from a Context through AppModule.provideSharedPreferences.
 * The Context provider is stored at construction and read on each get. The static provide wraps
 * the module call so a null result fails at once.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
    private final Provider<Context> contextProvider;

    public SharedPreferencesFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static SharedPreferencesFactory create(Provider<Context> provider) {
        return new SharedPreferencesFactory(provider);
    }

    public static SharedPreferences provide(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule.provideSharedPreferences(context));
    }

    @Override
    public SharedPreferences get() {
        return provide(this.contextProvider.get());
    }
}
