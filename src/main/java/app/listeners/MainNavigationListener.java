/*
 * Opens one of two screens when a view on MainActivity is clicked: branch 0 starts
 * OtherOperationActivity, and any other value starts FrameMainActivity. Each start goes through an
 * explicit Intent built on the activity, so the Intent's target class alone decides which screen
 * opens.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.belrofen.frame.activities.FrameMainActivity;
import com.belrofen.frame.activities.MainActivity;
import com.belrofen.frame.activities.OtherOperationActivity;

public final class MainNavigationListener implements View.OnClickListener {
    // 决定执行哪个分支
    public final int branch;
    public final MainActivity activity;

    public MainNavigationListener(MainActivity activity, int type) {
        this.branch = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (branch) {
            case 0:
                new OtherOperationActivity();
                activity.startActivity(new Intent(activity, OtherOperationActivity.class));
                break;
            default:
                new FrameMainActivity();
                activity.startActivity(new Intent(activity, FrameMainActivity.class));
                break;
        }
    }
}
