package app.adapter;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.belrofen.frame.activities.FrameMainActivity;

import kotlin.jvm.internal.Ref;
import common.StringUtils;

/**
 * The runtime type of target depends on type: 0 and 1 expect a Ref.IntRef, and every other value
 * expects a Chip. A mismatch throws ClassCastException at the cast. Type 0 writes the Down check
 * flag and type 1 writes the Right check flag.
 */
public final class MountCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final Object target;

    public MountCheckChangeListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.type) {
            case 0:
                Ref.IntRef mount = (Ref.IntRef) this.target;
                // An out-of-range mount index is ignored, leaving the model unchanged.
                if (StringUtils.getVariableCount(FrameMainActivity.photoSetResult) > mount.element) {
                    FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(mount.element).setDefaultWidthDownCheck(z);
                    return;
                }
                return;
            case 1:
                Ref.IntRef mount2 = (Ref.IntRef) this.target;
                if (StringUtils.getVariableCount(FrameMainActivity.photoSetResult) > mount2.element) {
                    FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(mount2.element).setDefaultWidthRightCheck(z);
                    return;
                }
                return;
            default:
                // Chip check change: notify the chip's group first, then its own listener
                Chip this_ = (Chip) this.target;
                com.google.android.material.internal.d_2.a_2<Chip> group = this_.v;
                if (group != null) {
                    com.google.android.material.internal.a_2 groupListener = (com.google.android.material.internal.a_2) (Object) group;
                    // In both branches, d() is called only when the preceding call returns true.
                    if (z) {
                        if (groupListener.a.a(this_)) {
                            groupListener.a.d();
                        }
                    } else if (groupListener.a.e(this_, groupListener.a.e)) {
                        groupListener.a.d();
                    }
                }
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = this_.u;
                // The chip's own listener receives the same button and state, and is skipped when
                // it is null.
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
        }
    }
}
