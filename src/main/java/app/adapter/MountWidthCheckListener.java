/*
 * Writes a checkbox state into the mount variable selected by a shared Ref.IntRef: type 0 sets the
 * Up check flag and every other type the Left check flag. The index is read on each change, so
 * moving the Ref retargets the listener.
 */
package app.adapter;

import android.widget.CompoundButton;

import com.belrofen.frame.activities.FrameMainActivity;

import kotlin.jvm.internal.Ref;
import common.StringUtils;

public final class MountWidthCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final Ref.IntRef pos;

    /**
     * Arguments come as (index, type), the reverse of MountCheckChangeListener's (type, target).
     */
    public MountWidthCheckListener(Ref.IntRef mount, int i) {
        this.type = i;
        this.pos = mount;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.type) {
            case 0:
                Ref.IntRef mPos = this.pos;
                // Changes for an index at or above getVariableCount are dropped, e.g. with a count
                // of 2 only indices 0 and 1 are written.
                if (StringUtils.getVariableCount(FrameMainActivity.photoSetResult) > mPos.element) {
                    FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(mPos.element).setDefaultWidthUpCheck(z);
                    return;
                }
                return;
            default:
                Ref.IntRef mPos2 = this.pos;
                if (StringUtils.getVariableCount(FrameMainActivity.photoSetResult) > mPos2.element) {
                    FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(mPos2.element).setDefaultWidthLeftCheck(z);
                    return;
                }
                return;
        }
    }
}
