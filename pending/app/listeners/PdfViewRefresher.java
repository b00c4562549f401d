package app.listeners;

import callback.OnRefreshListener;
import callback.Refreshable;
import com.belrofen.frame.activities.PdfViewActivity;

/**
 * Every action code does the same thing when refresh is called: it dismisses the activity's
 * loading indicator.
 */
public final class PdfViewRefresher implements Refreshable, OnRefreshListener {
    public final int action;
    public final PdfViewActivity activity;

    public PdfViewRefresher(PdfViewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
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
