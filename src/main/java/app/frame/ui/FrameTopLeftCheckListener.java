/*
 * Relays a toggle of the top or left side checkbox on the frame detail screen. Kind 0 stores the
 * top side's check state on the frame result and any other kind stores the left side's; each then
 * calls the fragment's onSideChecked with the new state and the checkbox that changed.
 */
package app.frame.ui;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.colorboard.databinding.FrameDetailBinding;

public final class FrameTopLeftCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 means the top side; every other value means the left side.
     */
    public final int kind;
    public final OutFrameDetailFragment owner;

    public FrameTopLeftCheckListener(OutFrameDetailFragment outFrameDetailFragment, int i10) {
        this.kind = i10;
        this.owner = outFrameDetailFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z10) {
        switch (this.kind) {
            case 0: {
                OutFrameDetailFragment fragment = this.owner;
                // The flag is stored before onSideChecked runs, the same order the bottom and
                // right listener uses.
                fragment.frameResult.setFrameMouldingWidthUpCheck(z10);
                CheckBox ckTop = ((FrameDetailBinding) fragment.binding).ckTop;
                fragment.onSideChecked(z10, ckTop);
                return;
            }
            default: {
                OutFrameDetailFragment fragment = this.owner;
                fragment.frameResult.setFrameMouldingWidthLeftCheck(z10);
                CheckBox ckLeft = ((FrameDetailBinding) fragment.binding).ckLeft;
                fragment.onSideChecked(z10, ckLeft);
                return;
            }
        }
    }
}
