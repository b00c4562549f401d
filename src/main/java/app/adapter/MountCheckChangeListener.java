package app.adapter;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.belrofen.frame.activities.FrameMainActivity;

import kotlin.jvm.internal.Ref;
import common.StringUtils;

/**
 * target is a Ref.IntRef holding the mount index; other type values do nothing. A mismatch throws
 * ClassCastException at the cast. Type 0 writes the Down check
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
        }
    }
}
