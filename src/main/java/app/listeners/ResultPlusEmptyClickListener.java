package app.listeners;

import android.view.View;

import com.belrofen.frame.activities.ResultPlusActivity;

/**
 * Clicking a view that has this listener has no visible effect.
 */
public final class ResultPlusEmptyClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int defaultFlag = ResultPlusActivity.DEFAULT_RESULT_FLAG;
    }
}
