/*
 * Acts as both the load-complete and the error listener of the PDF viewer. This way
 * PdfViewActivity's loading indicator is dismissed whether the document loads or fails. Both
 * callbacks go through refresh, and every action value reaches dismissLoading.
 */
package app.listeners;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.belrofen.frame.activities.PdfViewActivity;

public final class PdfViewRefresher implements OnLoadCompleteListener, OnErrorListener {
    public final int action;
    public final PdfViewActivity activity;

    public PdfViewRefresher(PdfViewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void loadComplete(int nbPages) {
        refresh();
    }

    @Override
    public void onError(Throwable t) {
        refresh();
    }

    public void refresh() {
        switch (action) {
            case 0:
                activity.dismissLoading();
                break;
            default:
                activity.dismissLoading();
                break;
        }
    }
}
