/*
 * Base for subscriptions that keep their state in the inherited AtomicInteger; offer always
 * throws, so values never enter from outside.
 */
package app.rx.subscriptions;

import java.util.concurrent.atomic.AtomicInteger;

import sg.c_2;

import vl.b_2;

public abstract class AbstractQueueSubscription<T> extends AtomicInteger implements c_2, b_2 {


  private static final long serialVersionUID = -6671519529404341862L;

  @Override
  public final boolean offer(Object e) {
    throw new UnsupportedOperationException("Should not be called!");
  }
}
