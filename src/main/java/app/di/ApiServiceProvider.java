/*
 * Dagger factory that builds an ApiService from a ProductsRepository: get() pulls a repository
 * from the injected provider on each call and passes it to the static createService, so every call
 * yields a new ApiService.
 */
package app.di;

import payment.ProductsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiServiceProvider implements Factory<ApiService> {
  private final Provider<ProductsRepository> provider;

  public ApiServiceProvider(Provider<ProductsRepository> provider) {
    this.provider = provider;
  }

  public static ApiServiceProvider create(Provider<ProductsRepository> provider) {
    return new ApiServiceProvider(provider);
  }

  public static ApiService createService(ProductsRepository productsRepository) {
    return new ApiService(productsRepository);
  }

  @Override
  public ApiService get() {
    return createService(provider.get());
  }
}
