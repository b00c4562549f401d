/*
 * Tracks a one-shot cancellation that notifies a listener and a platform CancellationSignal, and
 * replays it to a listener set later. The fields are guarded by this object's monitor and the
 * callbacks run outside it. The canceling flag, with wait/notifyAll, makes setOnCancelListener
 * block until cancel's callbacks finish.
 */
package app.compat;

import android.os.CancellationSignal;

public final class CancellationSignalCompat {
    public CancellationSignal signal;
    public OnCancelListener listener;
    public boolean canceling;
    public boolean canceled;

    public static interface OnCancelListener {
        void onCancel();
    }

    public static final class Api16Impl {
        public static void cancelSignal(Object obj) {
            ((CancellationSignal) obj).cancel();
        }

        public static CancellationSignal create() {
            return new CancellationSignal();
        }
    }

    /**
     * Only the first call acts: listener and signal are snapshotted under the lock, and the
     * finally block wakes waiting setters even if a callback throws.
     */
    public final void cancel() {
        OnCancelListener localListener;
        CancellationSignal localSignal;
        synchronized (this) {
            if (this.canceled) {
                return;
            }
            this.canceled = true;
            this.canceling = true;
            localListener = this.listener;
            localSignal = this.signal;
        }
        try {
            if (localListener != null) {
                localListener.onCancel();
            }
            if (localSignal != null) {
                Api16Impl.cancelSignal(localSignal);
            }
        } finally {
            synchronized (this) {
                this.canceling = false;
                notifyAll();
            }
        }
    }

    public final void setOnCancelListener(OnCancelListener listener) {
        synchronized (this) {
            while (this.canceling) {
                try {
                    // An interrupt is swallowed and the loop checks canceling again.
                    wait();
                } catch (InterruptedException ignored) {
                    //intentionally left blank
                }
            }
            if (this.listener == listener) {
                return;
            }
            this.listener = listener;
            // A listener set after cancellation is called at once, outside the lock; a null
            // listener or an uncanceled state just stores it.
            if (!this.canceled || listener == null) {
                return;
            }
        }
        listener.onCancel();
    }
}
