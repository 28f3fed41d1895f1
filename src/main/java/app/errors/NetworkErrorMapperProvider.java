package app.errors;

import com.google.gson.Gson;

public final class NetworkErrorMapperProvider implements xf.c_2<NetworkErrorMapper> {
  private final qh.a_2<Gson> gsonProvider;

  public NetworkErrorMapperProvider(qh.a_2<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static NetworkErrorMapperProvider create(qh.a_2<Gson> gsonProvider) {
    return new NetworkErrorMapperProvider(gsonProvider);
  }

  public static NetworkErrorMapper createMapper(Gson gson) {
    return new NetworkErrorMapper(gson);
  }

  @Override
  public NetworkErrorMapper get() {
    // Creates a new mapper on every get(), reading Gson from the provider each time.
    return createMapper(gsonProvider.get());
  }
}
