/*
 * A Disposable that holds one other Disposable in an AtomicReference; DisposableHelper swaps in
 * its disposed marker and disposes whatever was held.
 */
package da;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class e_2 extends AtomicReference<Disposable> implements Disposable {
    private static final  long  serialVersionUID = -754898800686245608L;

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(this.get());
    }
}
