/*
 * Dagger factory that builds an AppWorkerFactory from an injected map keyed by RxWorker subclass,
 * whose values are providers of ChildWorkerFactory. get asks the map provider for the map on every
 * call and hands it to newInstance, so each call yields a new AppWorkerFactory. create only wraps
 * the provider and resolves nothing.
 */
package pl.lanvovio.dietandtraining.architecture.billing;

import androidx.work.RxWorker;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AppWorkerFactory_Factory implements Factory<AppWorkerFactory> {
  private final Provider<Map<Class<? extends RxWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider;

  public AppWorkerFactory_Factory(
      Provider<Map<Class<? extends RxWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider) {
    this.workerFactoriesProvider = workerFactoriesProvider;
  }

  @Override
  public AppWorkerFactory get() {
    return newInstance(workerFactoriesProvider.get());
  }

  public static AppWorkerFactory_Factory create(
      Provider<Map<Class<? extends RxWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider) {
    return new AppWorkerFactory_Factory(workerFactoriesProvider);
  }

  /**
   * The map values are passed through as Provider wrappers, not as ChildWorkerFactory instances.
   */
  public static AppWorkerFactory newInstance(
      Map<Class<? extends RxWorker>, Provider<ChildWorkerFactory>> workerFactories) {
    return new AppWorkerFactory(workerFactories);
  }
}
