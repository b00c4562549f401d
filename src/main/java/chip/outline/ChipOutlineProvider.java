/*
 * Supplies a Chip's view outline from its ChipDrawable. When the chip has a drawable, the drawable
 * fills in the outline; otherwise the outline's alpha is set to 0, so no visible shadow is cast
 * from it.
 */
package chip.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        super();
        this.chip = chip;
    }

    @Override  // android.view.ViewOutlineProvider
    public void getOutline(View view, Outline outline) {
        ChipDrawable chipDrawable = (ChipDrawable) this.chip.getChipDrawable();
        if(chipDrawable != null) {
            chipDrawable.getOutline(outline);
            return;
        }

        outline.setAlpha(0f);
    }
}
