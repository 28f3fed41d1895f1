/*
 * Dagger factory for NetworkErrorMapper: get() takes a Gson from the injected provider and hands
 * it to the static createMapper, so each call produces a new mapper; create and createMapper can
 * be used without a factory instance.
 */
package app.errors;

import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NetworkErrorMapperProvider implements Factory<NetworkErrorMapper> {
  private final Provider<Gson> gsonProvider;

  public NetworkErrorMapperProvider(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static NetworkErrorMapperProvider create(Provider<Gson> gsonProvider) {
    return new NetworkErrorMapperProvider(gsonProvider);
  }

  public static NetworkErrorMapper createMapper(Gson gson) {
    return new NetworkErrorMapper(gson);
  }

  @Override
  public NetworkErrorMapper get() {
    return createMapper(gsonProvider.get());
  }
}
