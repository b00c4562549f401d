/*
 * Routes a click on the account screen by a fixed index: 0 logs out through the activity's
 * UnLoginPresenter, 1 opens NotificationActivity, and any other value opens AboutActivity. Only
 * logout is throttled, through the static ClickThrottle.lastClickTime, a timestamp shared with any
 * other code that reads or writes it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.belrofen.frame.activities.AboutActivity;
import com.belrofen.frame.activities.MyAccountActivity;
import com.belrofen.frame.activities.NotificationActivity;
import com.belrofen.frame.mvp.presenter.UnLoginPresenter;

import common.ClickThrottle;
import kotlin.jvm.internal.Intrinsics;

public final class MyAccountClickListener2 implements View.OnClickListener {
    public final MyAccountActivity activity;
    public final int index;

    public MyAccountClickListener2(MyAccountActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                MyAccountActivity this$0 = this.activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // ignore clicks that come within 300 ms of the previous one
                long currentTimeMillis = System.currentTimeMillis();
                boolean fastClick;
                // Example: a tap 250 ms after the last accepted one is dropped and leaves the
                // timestamp unchanged; at 300 ms or later it is accepted and becomes the new
                // reference.
                if (currentTimeMillis - ClickThrottle.lastClickTime < 300L) {
                    fastClick = true;
                } else {
                    // Only accepted clicks move the timestamp, so a burst of rapid taps cannot
                    // keep pushing the window forward.
                    ClickThrottle.lastClickTime = currentTimeMillis;
                    fastClick = false;
                }
                if (!fastClick) {
                    ((UnLoginPresenter)this$0.getUnLoginPresenter()).unLogin();
                    break;
                }
                break;
            case 1:
                this$0 = this.activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Opens the notification screen with a plain explicit intent, unthrottled.
                new NotificationActivity();
                Intent intent0 = new Intent(this$0, NotificationActivity.class);
                this$0.startActivity(intent0);
                break;
            default:
                this$0 = this.activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                new AboutActivity();
                Intent intent1 = new Intent(this$0, AboutActivity.class);
                this$0.startActivity(intent1);
                break;
        }
    }
}
