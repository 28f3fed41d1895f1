/*
 * Delivers at most one value to a subscriber, handling the value and the request arriving in
 * either order through states held in the inherited atomic integer. Whichever of emit and request
 * comes second performs the delivery through the subscriber's d and then b, with b skipped if
 * cancelled meanwhile. A fused consumer instead drains the value through poll, with FUSED_READY,
 * FUSED_EMITTED and FUSED_CONSUMED tracking that path. cancel and clear drop the stored value.
 */
package app.rx.subscriptions;

import app.rx.subscriptions.c_2;

import vl.a_2;

public class ScalarSubscription<T> extends AbstractQueueSubscription<T> {

  private static final long serialVersionUID = -2151279923272604993L;

  // States of the request/value handshake kept in the atomic integer
  private static final int NO_REQUEST_NO_VALUE = 0;
  private static final int NO_REQUEST_HAS_VALUE = 1;
  private static final int HAS_REQUEST_NO_VALUE = 2;
  private static final int HAS_REQUEST_HAS_VALUE = 3;
  private static final int CANCELLED = 4;
  private static final int FUSED_READY = 8;
  private static final int FUSED_EMITTED = 16;
  private static final int FUSED_CONSUMED = 32;

  protected final a_2<? super T> subscriber;
  protected T value;

  public ScalarSubscription(a_2<? super T> subscriber) {
    this.subscriber = subscriber;
  }

  public final void emit(T value) {
    int state = get();
    for (;;) {
      if (state == FUSED_READY) {
        this.value = value;
        lazySet(FUSED_EMITTED);

        a_2<? super T> target = subscriber;
        target.d(value);
        if (get() != CANCELLED) {
          target.b();
        }
        return;
      }

      // Any state other than 0 or 2 means a value is already stored or delivered, the subscription
      // is cancelled, or it is fused, so this emit is ignored; for example state 1 gives 1 & ~2 =
      // 1 and returns.
      if ((state & ~HAS_REQUEST_NO_VALUE) != 0) {
        return;
      }

      if (state == HAS_REQUEST_NO_VALUE) {
        // A request is already pending, so the value goes straight to the subscriber without being
        // stored.
        lazySet(HAS_REQUEST_HAS_VALUE);

        a_2<? super T> target = subscriber;
        target.d(value);
        if (get() != CANCELLED) {
          target.b();
        }
        return;
      }

      this.value = value;
      // The CAS fails only if the state changed after it was read, for example because a request
      // arrived; the loop then rereads the state and retries, or drops the value on cancellation.
      if (compareAndSet(NO_REQUEST_NO_VALUE, NO_REQUEST_HAS_VALUE)) {
        return;
      }

      state = get();
      if (state == CANCELLED) {
        this.value = null;
        return;
      }
    }
  }

  @Override
  public void cancel() {
    set(CANCELLED);
    value = null;
  }

  @Override
  public final void clear() {
    lazySet(FUSED_CONSUMED);
    value = null;
  }

  @Override
  public final T poll() {
    // The value is handed out once, right after a fused emit; every other state returns null.
    if (get() == FUSED_EMITTED) {
      lazySet(FUSED_CONSUMED);
      T v = value;
      value = null;
      return v;
    }
    return null;
  }

  @Override
  public final void request(long n) {
    if (c_2.validate(n)) {
      for (;;) {
        int state = get();

        // Any state other than 0 or 1 means a request is already recorded or the subscription is
        // cancelled or fused, so repeated requests do nothing; for example 2 & ~1 = 2 returns.
        if ((state & ~NO_REQUEST_HAS_VALUE) != 0) {
          return;
        }

        if (state == NO_REQUEST_HAS_VALUE) {
          // Winning this CAS makes this call the only one to deliver the stored value, which is
          // cleared before it is handed over.
          if (compareAndSet(NO_REQUEST_HAS_VALUE, HAS_REQUEST_HAS_VALUE)) {
            T v = value;
            if (v != null) {
              value = null;
              a_2<? super T> target = subscriber;
              target.d(v);
              if (get() != CANCELLED) {
                target.b();
              }
            }
          }
          return;
        }
        // With no value yet the request is recorded, so the later emit delivers at once.
        if (compareAndSet(NO_REQUEST_NO_VALUE, HAS_REQUEST_NO_VALUE)) {
          return;
        }
      }
    }
  }

  public final boolean isCancelled() {
    return get() == CANCELLED;
  }

  @Override
  public final boolean isEmpty() {
    return get() != FUSED_EMITTED;
  }

}
