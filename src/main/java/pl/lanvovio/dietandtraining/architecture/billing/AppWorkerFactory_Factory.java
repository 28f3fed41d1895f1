package pl.lanvovio.dietandtraining.architecture.billing;

import androidx.work.RxWorker;

import java.util.Map;

import qh.a_2;

import xf.c_2;

/**
 * Builds AppWorkerFactory from the worker-class map. Every get() call reads the map from the
 * provider again.
 */
public final class AppWorkerFactory_Factory implements c_2<AppWorkerFactory> {
  private final a_2<Map<Class<? extends RxWorker>, a_2<ChildWorkerFactory>>> workerFactoriesProvider;

  public AppWorkerFactory_Factory(
      a_2<Map<Class<? extends RxWorker>, a_2<ChildWorkerFactory>>> workerFactoriesProvider) {
    this.workerFactoriesProvider = workerFactoriesProvider;
  }

  @Override
  public AppWorkerFactory get() {
    return newInstance(workerFactoriesProvider.get());
  }

  public static AppWorkerFactory_Factory create(
      a_2<Map<Class<? extends RxWorker>, a_2<ChildWorkerFactory>>> workerFactoriesProvider) {
    return new AppWorkerFactory_Factory(workerFactoriesProvider);
  }

  /**
   * The map values are passed through as a_2 wrappers, not as ChildWorkerFactory instances.
   */
  public static AppWorkerFactory newInstance(
      Map<Class<? extends RxWorker>, a_2<ChildWorkerFactory>> workerFactories) {
    return new AppWorkerFactory(workerFactories);
  }
}
