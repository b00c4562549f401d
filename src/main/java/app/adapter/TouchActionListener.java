/*
 * Handles touches for several screens by type. It either marks an adapter's margin field, turns a
 * finger lift into a click on a holder's layout, or hides the soft keyboard through an activity or
 * a fragment's activity. Every branch returns false, so the touch still reaches the view's own
 * handling.
 */
package app.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.belrofen.frame.activities.FrameMainActivity;
import com.belrofen.frame.base.BaseActivity;

import app.frame.ui.ColorFragment;
import app.frame.ui.FrameSelectFragment;

public final class TouchActionListener implements View.OnTouchListener {
    public final int type;
    /**
     * Cast in onTouch by type: 0 is the adapter, 1 the project view holder, 2 the activity, 3 the
     * color fragment, and any other value the frame select fragment. A mismatch throws
     * ClassCastException.
     */
    public final Object target;

    public TouchActionListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                {
                    MoreInfoSecondFrameAdapter adapter = (MoreInfoSecondFrameAdapter) this.target;
                    // Every touch event, not only a press, marks the percent field (marginMode 1).
                    adapter.marginMode = 1;
                    return false;
                }
            case 1:
                {
                    ProjectCompanyAdapter3.ProjectViewHolder holder = (ProjectCompanyAdapter3.ProjectViewHolder) this.target;
                    // a finger lift is passed on as a click
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        // The click is performed on the holder's allLayout, not on the touched
                        // view.
                        holder.allLayout.performClick();
                    }
                    // Returning false lets the touched view still handle the lift itself.
                    return false;
                }
            case 2:
                {
                    BaseActivity activity = (BaseActivity) this.target;
                    boolean z = BaseActivity.sessionFlag;
                    // Runs on every touch event, including the press and moves, so the keyboard is
                    // hidden as soon as a touch starts.
                    activity.hideKeyboard(activity);
                    return false;
                }
            case 3:
                {
                    ColorFragment fragment = (ColorFragment) this.target;
                    // Uses the fragment's mActivity field, so that field must be set before the
                    // first touch.
                    FrameMainActivity mActivity = fragment.mActivity;
                    mActivity.hideKeyboard(mActivity);
                    return false;
                }
            default:
                {
                    FrameSelectFragment fragment = (FrameSelectFragment) this.target;
                    FrameMainActivity mActivity = fragment.mActivity;
                    mActivity.hideKeyboard(mActivity);
                    return false;
                }
        }
    }
}
