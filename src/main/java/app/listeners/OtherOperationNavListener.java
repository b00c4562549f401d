/*
 * Starts one of three screens from OtherOperationActivity according to the action code. Code 0
 * opens AboutActivity with no throttle, code 1 opens PrepareQuoteActivity, and any other code
 * opens WorkOrderPrepareActivity. The last two apply a 300 ms debounce against the static
 * ClickThrottle.lastClickTime, which other listeners also write. A click accepted by another
 * listener within that window blocks these branches too.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belrofen.frame.activities.AboutActivity;
import com.belrofen.frame.activities.OtherOperationActivity;
import com.belrofen.frame.activities.PrepareQuoteActivity;
import com.belrofen.frame.activities.WorkOrderPrepareActivity;
import common.ClickThrottle;
import kotlin.jvm.internal.Intrinsics;

public final class OtherOperationNavListener implements View.OnClickListener {
    /**
     * 0 or 1 pick their own branches, and anything else takes the default branch.
     */
    public final int action;
    public final OtherOperationActivity activity;

    public OtherOperationNavListener(OtherOperationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int which = this.action;
        // stays 1 while the click is throttled
        int blocked = 1;
        switch (which) {
            case 0: {
                Context context = this.activity;
                Intrinsics.checkNotNullParameter(context, "this$0");
                new AboutActivity();
                // The About screen opens on every click, even rapid repeats, because this branch
                // skips the time check.
                context.startActivity(new Intent(context, AboutActivity.class));
                return;
            }
            case 1: {
                Context context = this.activity;
                Intrinsics.checkNotNullParameter(context, "this$0");
                long currentTimeMillis = System.currentTimeMillis();
                // Only an accepted click stores its time, so the 300 ms window counts from the
                // last launch, not the last tap. A gap of exactly 300 ms is accepted.
                if (currentTimeMillis - ClickThrottle.lastClickTime >= 300) {
                    ClickThrottle.lastClickTime = currentTimeMillis;
                    blocked = 0;
                }
                if (blocked == 0) {
                    new PrepareQuoteActivity();
                    context.startActivity(new Intent(context, PrepareQuoteActivity.class));
                }
                return;
            }
            default: {
                Context context = this.activity;
                Intrinsics.checkNotNullParameter(context, "this$0");
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - ClickThrottle.lastClickTime >= 300) {
                    ClickThrottle.lastClickTime = currentTimeMillis;
                    blocked = 0;
                }
                if (blocked == 0) {
                    new WorkOrderPrepareActivity();
                    context.startActivity(new Intent(context, WorkOrderPrepareActivity.class));
                }
                return;
            }
        }
    }
}
