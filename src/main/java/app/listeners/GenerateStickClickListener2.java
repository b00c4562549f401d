/*
 * Click handler for GenerateStickActivity whose type, fixed at construction, picks the action:
 * type 0 opens the pay-method popup next to its anchor view, and any other type opens the
 * activity's date picker. Type 0 goes through the static ClickThrottle timestamp, so it shares one
 * 300 ms window with every other listener that reads and writes that field. The date picker path
 * is never throttled.
 */
package app.listeners;

import android.view.View;

import com.belrofen.frame.activities.GenerateStickActivity;
import com.belrofen.frame.dialog.MyPayMethodDialog;
import kotlin.jvm.internal.Intrinsics;
import com.lxj.xpopup.core.PopupInfo;
import common.ClickThrottle;

public final class GenerateStickClickListener2 implements View.OnClickListener {

    public final int type;
    public final GenerateStickActivity activity0;

    public GenerateStickClickListener2(GenerateStickActivity activity, int i) {
        this.type = i;
        this.activity0 = activity;
    }

    @Override
    public final void onClick(View view) {
        boolean z = false;
        switch (this.type) {
            case 0:
                GenerateStickActivity generateStickActivity = this.activity0;
                Intrinsics.checkNotNullParameter(generateStickActivity, "this$0");
                long currentTimeMillis = System.currentTimeMillis();
                // A click within 300 ms of the last accepted one is dropped and leaves the
                // timestamp unchanged; e.g. accepted at 1000 ms, a tap at 1200 is dropped and one
                // at 1350 is accepted.
                if (currentTimeMillis - ClickThrottle.lastClickTime < 300) {
                    z = true;
                } else {
                    ClickThrottle.lastClickTime = currentTimeMillis;
                }
                if (z) {
                    return;
                }
                // The dialog receives the pay method currently shown in tvPayMethod.
                MyPayMethodDialog myPayMethodDialog = new MyPayMethodDialog(generateStickActivity, generateStickActivity.getBinding().tvPayMethod.getText().toString());
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.hasShadowBg = Boolean.FALSE;
                popupInfo.atView = generateStickActivity.getBinding().payMethodAnchor;
                popupInfo.xPopupCallback = new PayMethodDismissListener2(myPayMethodDialog, generateStickActivity);
                // popupInfo is attached before show(), so the anchor, the no-shadow setting and
                // the dismiss callback are already in place when the popup opens.
                myPayMethodDialog.popupInfo = popupInfo;
                myPayMethodDialog.show();
                return;
            default:
                GenerateStickActivity generateStickActivity2 = this.activity0;
                Intrinsics.checkNotNullParameter(generateStickActivity2, "this$0");
                generateStickActivity2.showDatePicker();
                return;
        }
    }
}
