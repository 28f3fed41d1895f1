/*
 * Combines several sources into one result. Each source reports its value to a shared coordinator
 * at its own index, and once every slot is filled the zipper turns the array into the value sent
 * downstream. The coordinator b_2 is an AtomicInteger that starts at the source count. Each value
 * decrements it, and the value that brings it to zero runs the zipper. An error or dispose swaps
 * the count to zero, so later values never zip and at most one error reaches downstream. A single
 * source bypasses the coordinator.
 */
package zg;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kg.r_2;
import kg.t_2;
import kg.v_2;

public final class k_2<T, R> extends r_2<R> {

    /**
     * The index of each source in this array becomes its slot in the array given to the zipper.
     */
    final v_2<? extends T>[] x;

    final pg.g_2<? super Object[], ? extends R> y;

    public k_2(v_2<? extends T>[] sources, pg.g_2<? super Object[], ? extends R> zipper) {
        this.x = sources;
        this.y = zipper;
    }

    @Override
    protected void t(t_2<? super R> observer) {
        v_2<? extends T>[] sources = this.x;
        int n = sources.length;

        // No count or value array is made on this path. The source is subscribed with a g_2.a_2
        // built from the observer and an a_2 zipper.
        if (n == 1) {
            sources[0].d(new g_2.a_2<>(observer, new a_2()));
            return;
        }

        b_2<T, R> coordinator = new b_2<>(observer, n, y);

        // The coordinator is given downstream before any subscription so it can be disposed
        // mid-loop, which the check at the top of each pass then honours.
        observer.c(coordinator);

        for (int i = 0; i < n; i++) {
            if (coordinator.isDisposed()) {
                return;
            }

            v_2<? extends T> source = sources[i];

            // A null source is reported as an error at its slot and the loop returns, so later
            // sources are never subscribed.
            if (source == null) {
                coordinator.b(new NullPointerException("One of the sources is null"), i);
                return;
            }

            source.d(coordinator.z[i]);
        }
    }

    // Applies the zipper to the value of a single source.
    final class a_2 implements pg.g_2<T, R> {

        @Override
        public R a(T t) throws Exception {
            // A one-element array lets the same array-taking zipper serve the single-source path.
            return rg.b_2.d(y.a(new Object[]{t}), "The zipper returned a null value");
        }
    }


    // Observes one source and reports its value or error to the coordinator at its slot.
    static final class c_2<T> extends AtomicReference<ng.b_2>
            implements t_2<T> {

        private static final long serialVersionUID = 3323743579927613702L;

        final b_2<T, ?> x;

        /**
         * The slot index, fixed at construction, under which this observer's value or error
         * reaches the coordinator.
         */
        final int y;

        c_2(b_2<T, ?> parent, int index) {
            this.x = parent;
            this.y = index;
        }

        @Override
        public void a(T value) {
            x.c(value, y);
        }

        public void b() {
            qg.b_2.dispose(this);
        }

        @Override
        public void c(ng.b_2 d) {
            qg.b_2.setOnce(this, d);
        }

        @Override
        public void onError(Throwable e) {
            x.b(e, y);
        }
    }

    // Counts the sources still pending; zips the collected values once all have emitted.
    static final class b_2<T, R> extends AtomicInteger implements ng.b_2 {
        private static final long serialVersionUID = -5556924161382950569L;

        final t_2<? super R> x;
        final pg.g_2<? super Object[], ? extends R> y;
        final c_2<T>[] z;
        final Object[] A;

        b_2(t_2<? super R> downstream, int n,
                       pg.g_2<? super Object[], ? extends R> zipper) {
            super(n);
            this.x = downstream;
            this.y = zipper;
            @SuppressWarnings("unchecked")
            c_2<T>[] as = new c_2[n];
            for (int i = 0; i < n; i++) {
                as[i] = new c_2<>(this, i);
            }
            this.z = as;
            this.A = new Object[n];
        }

        // Disposes every source observer except the one at the given index.
        void a(int index) {
            c_2<T>[] a = z;
            int n = a.length;
            for (int i = 0; i < index; i++) {
                a[i].b();
            }
            for (int i = index + 1; i < n; i++) {
                a[i].b();
            }
        }

        void b(Throwable e, int index) {
            // Only the first error or dispose sees a positive count. With three sources and one
            // value in, this call sees 2 and reports; a second error then sees 0 and goes to
            // fh.a_2.p.
            if (getAndSet(0) > 0) {
                a(index);

                x.onError(e);
            } else {
                fh.a_2.p(e);
            }
        }

        void c(T value, int index) {
            // The value is stored before the decrement, so the caller that brings the count to
            // zero sees every slot filled.
            A[index] = value;
            // With two sources, the first value moves the count from 2 to 1 and the second from 1
            // to 0 and zips. After an error the count is 0, so a late value yields -1 and is not
            // zipped.
            if (decrementAndGet() == 0) {
                R v;

                try {
                    v = rg.b_2.d(y.a(A), "The zipper returned a null value");
                } catch (Throwable ex) {
                    og.a_2.b(ex);
                    // Every source has emitted by now, so nothing else needs disposing before the
                    // error goes downstream.
                    x.onError(ex);
                    return;
                }

                x.a(v);
            }
        }

        @Override
        public void dispose() {
            // Once a result or an error has been delivered, the count is 0 and this does nothing.
            if (getAndSet(0) > 0) {
                for (c_2<T> d : z) {
                    d.b();
                }
            }
        }

        @Override
        public boolean isDisposed() {
            // A count of zero covers a delivered result, an error, a dispose and the zero-source
            // case.
            return get() <= 0;
        }
    }
}
