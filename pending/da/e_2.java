package da;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A holder for one disposable kept in an atomic reference.
 */
public final class e_2 extends AtomicReference<ba.b_2> implements ba.b_2 {
    private static final  long  serialVersionUID = -754898800686245608L;

    @Override
    public void dispose() {
        b_2.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        // Reports on the disposable currently held.
        return b_2.isDisposed(this.get());
    }
}
