/*
 * Handles a main-screen menu click by launching an activity chosen by the index fixed at
 * construction: 0 opens MyAccountActivity, any other value opens AboutActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.belrofen.frame.activities.AboutActivity;
import com.belrofen.frame.activities.MainActivity;
import com.belrofen.frame.activities.MyAccountActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainMenuClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final int index;

    public MainMenuClickListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is special-cased; every other index, negatives included, goes to AboutActivity.
        switch (this.index) {
            case 0:
                MainActivity this$0 = this.activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                new MyAccountActivity();
                // An explicit intent from the host activity, with no extras or flags, so the new
                // screen is pushed onto the current task.
                Intent intent0 = new Intent(this$0, MyAccountActivity.class);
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
