/*
 * Disposable that runs the given Runnable the first time it is disposed, using
 * ReferenceDisposable's clearing logic.
 */
package app.rx.disposables;

import common.StringUtils;

public final class RunnableDisposable extends ReferenceDisposable<Runnable> {

    private static final long serialVersionUID = -8219729196779211169L;

    public RunnableDisposable(Runnable run) {
        super(run);
    }

    @Override
    public final String toString() {
        // Shows the disposed flag and the held Runnable, which reads null after disposal.
        return StringUtils.newBuilder("RunnableDisposable(disposed=")
                .append(isDisposed())
                .append(", ")
                .append(get())
                .append(")")
                .toString();
    }

}
