package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesFactory implements xf.c_2<SharedPreferences> {
    private final qh.a_2<Context> contextProvider;

    public SharedPreferencesFactory(qh.a_2<Context> provider) {
        this.contextProvider = provider;
    }

    public static SharedPreferencesFactory create(qh.a_2<Context> provider) {
        return new SharedPreferencesFactory(provider);
    }

    public static SharedPreferences provide(Context context) {
        // Each get fetches the Context and calls AppModule.provideSharedPreferences again; this
        // factory keeps no copy of the result.
        return xf.f_2.f(AppModule.provideSharedPreferences(context));
    }

    @Override
    public SharedPreferences get() {
        return provide(this.contextProvider.get());
    }
}
