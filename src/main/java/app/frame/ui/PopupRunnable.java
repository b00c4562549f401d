/*
 * Runnable that, when run, either closes the fragment's coming popup or shows its common loading
 * indicator.
 */
package app.frame.ui;

public final class PopupRunnable implements Runnable {
    /**
     * 0 closes the popup; every other value shows loading.
     */
    public final int kind;
    public final AttachQuoteFragment owner;

    public PopupRunnable(AttachQuoteFragment attachQuoteFragment, int i10) {
        this.kind = i10;
        this.owner = attachQuoteFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.closeComingPop();
                return;
            default:
                this.owner.showCommonLoading();
                return;
        }
    }
}
