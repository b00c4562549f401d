/*
 * Relays a toggle of the bottom or right side checkbox on the frame detail screen. Kind 0 records
 * the bottom side's check state on the frame result and any other kind records the right side's;
 * each then passes the new state and its own checkbox to the fragment's onSideChecked.
 */
package app.frame.ui;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.colorboard.databinding.FrameDetailBinding;

public final class FrameBottomRightCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 means the bottom side; every other value means the right side.
     */
    public final int kind;
    public final OutFrameDetailFragment owner;

    public FrameBottomRightCheckListener(OutFrameDetailFragment outFrameDetailFragment, int i10) {
        this.kind = i10;
        this.owner = outFrameDetailFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z10) {
        switch (this.kind) {
            case 0: {
                OutFrameDetailFragment fragment = this.owner;
                // The frame result is updated first, then the fragment reacts with the checkbox
                // that changed.
                fragment.frameResult.setFrameMouldingWidthDownCheck(z10);
                CheckBox ckBottom = ((FrameDetailBinding) fragment.binding).ckBottom;
                fragment.onSideChecked(z10, ckBottom);
                return;
            }
            default: {
                OutFrameDetailFragment fragment = this.owner;
                // Same order as the bottom branch: store the right side's flag, then call
                // onSideChecked with ckRight.
                fragment.frameResult.setFrameMouldingWidthRightCheck(z10);
                CheckBox ckRight = ((FrameDetailBinding) fragment.binding).ckRight;
                fragment.onSideChecked(z10, ckRight);
                return;
            }
        }
    }
}
