/*
 * Reveals four action icons of an iteration row when its adapter is in mode 1. It is a click
 * handler built with the adapter, the four ImageViews and a type code. Every type value, including
 * 0, 1 and any other, runs the same check and makes the same four setVisibility calls, so the code
 * passed in does not change the result.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

public final class ActionIconVisibilityListener implements View.OnClickListener {

    // Selects which of the merged click handlers runs
    public final int type;
    public final IterationAdapter adapter;
    public final ImageView eyeView;
    public final ImageView secondView;
    public final ImageView thirdView;
    public final ImageView downloadView;

    /**
     * Stores the adapter and views in order: the first ImageView becomes eyeView and the fourth
     * becomes downloadView, while n becomes type.
     */
    public ActionIconVisibilityListener(IterationAdapter iterationAdapter, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, int n) {
        this.type = n;
        this.adapter = iterationAdapter;
        this.eyeView = imageView;
        this.secondView = imageView2;
        this.thirdView = imageView3;
        this.downloadView = imageView4;
    }

    @Override
    public final void onClick(View view) {
        boolean bl;
        switch (this.type) {
            default: {
                IterationAdapter iterationAdapter = this.adapter;
                ImageView imageView = this.eyeView;
                ImageView imageView2 = this.secondView;
                ImageView imageView3 = this.thirdView;
                ImageView imageView4 = this.downloadView;
                // The adapter's mode is read at click time, not at construction, so the listener
                // reacts to whatever mode the adapter holds when the click happens.
                bl = iterationAdapter.mode == 1;
                // Only a mode of 1 changes anything, and 0 here is View.VISIBLE. For any other
                // mode the icons keep whatever visibility they already had, since nothing in this
                // listener hides them.
                if (bl) {
                    imageView.setVisibility(0);
                    imageView2.setVisibility(0);
                    imageView3.setVisibility(0);
                    imageView4.setVisibility(0);
                }
                return;
            }
            case 1: {
                IterationAdapter iterationAdapter = this.adapter;
                ImageView imageView = this.eyeView;
                ImageView imageView5 = this.secondView;
                ImageView imageView6 = this.thirdView;
                ImageView imageView7 = this.downloadView;
                bl = iterationAdapter.mode == 1;
                if (bl) {
                    imageView.setVisibility(0);
                    imageView5.setVisibility(0);
                    imageView6.setVisibility(0);
                    imageView7.setVisibility(0);
                }
                return;
            }
            case 0:
        }
        IterationAdapter iterationAdapter = this.adapter;
        ImageView imageView = this.eyeView;
        ImageView imageView8 = this.secondView;
        ImageView imageView9 = this.thirdView;
        ImageView imageView10 = this.downloadView;
        bl = iterationAdapter.mode == 1;
        if (bl) {
            imageView.setVisibility(0);
            imageView8.setVisibility(0);
            imageView9.setVisibility(0);
            imageView10.setVisibility(0);
        }
    }
}
