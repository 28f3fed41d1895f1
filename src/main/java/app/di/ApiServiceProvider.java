package app.di;

import payment.ProductsRepository;

public final class ApiServiceProvider implements xf.c_2<ApiService> {
  private final qh.a_2<ProductsRepository> provider;

  public ApiServiceProvider(qh.a_2<ProductsRepository> provider) {
    this.provider = provider;
  }

  public static ApiServiceProvider create(qh.a_2<ProductsRepository> provider) {
    return new ApiServiceProvider(provider);
  }

  /**
   * Static factory that builds the service directly from a repository, without going through a
   * provider.
   */
  public static ApiService createService(ProductsRepository productsRepository) {
    return new ApiService(productsRepository);
  }

  @Override
  public ApiService get() {
    // Builds a new ApiService on every get(), reading the repository from the provider each time.
    return createService(provider.get());
  }
}
