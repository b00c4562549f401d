/*
 * Disposable holding a value in an AtomicReference; disposing clears it to null and runs it once
 * as a Runnable, and null means disposed.
 */
package app.rx.disposables;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {

    private static final long serialVersionUID = 6537757548749041217L;

    public ReferenceDisposable(T value) {
        super(value);
    }

    @Override
    public final void dispose() {
        T value = this.get();
        if(value != null) {
            // getAndSet lets only one of racing dispose calls see the non-null value and run it.
            value = this.getAndSet(null);
            if(value != null) {
                ((Runnable) value).run();
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.get() == null;
    }

}
