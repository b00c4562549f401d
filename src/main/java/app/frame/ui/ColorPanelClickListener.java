/*
 * Handles two buttons of the colour fragment: mode 0 starts picking a colour from the frame image,
 * and any other mode applies black. Picking disables the fragment's own controls and sets its
 * isTouching flag. When colorSelectMode is on, it also shows the activity's bitmap pick view,
 * hides the activity's other panels and routes picked colours to a FrameMainCallback.
 * ColorPickListener reads the same isTouching flag to hold back frame redraws, so the pick session
 * and the picker listener share state through the fragment.
 */
package app.frame.ui;

import com.belrofen.frame.R;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.colorboard.databinding.ColorFragmentBinding;
import app.listeners.FrameMainCallback;

import com.skydoves.colorpickerview.ColorPickerView;
import com.belrofen.frame.activities.FrameMainActivity;

import kotlin.jvm.internal.Intrinsics;
import com.skydoves.colorpickerview.ActionMode;
import androidx.viewbinding.ViewBinding;

public final class ColorPanelClickListener implements View.OnClickListener {
    public final int mode;
    public final ColorFragment fragment;

    public ColorPanelClickListener(ColorFragment f, int i) {
        this.mode = i;
        this.fragment = f;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ColorFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ViewBinding viewBinding = this$0.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((ColorFragmentBinding) viewBinding).pickButton.setEnabled(false);
                ViewBinding viewBinding2 = this$0.binding;
                Intrinsics.checkNotNull(viewBinding2);
                ((ColorFragmentBinding) viewBinding2).hexInput.setEnabled(false);
                ViewBinding viewBinding3 = this$0.binding;
                Intrinsics.checkNotNull(viewBinding3);
                ((ColorFragmentBinding) viewBinding3).editButton.setEnabled(false);
                ViewBinding viewBinding4 = this$0.binding;
                Intrinsics.checkNotNull(viewBinding4);
                ((ColorFragmentBinding) viewBinding4).optionButton.setEnabled(false);
                ViewBinding viewBinding5 = this$0.binding;
                Intrinsics.checkNotNull(viewBinding5);
                ((ColorFragmentBinding) viewBinding5).actionButton.setEnabled(false);
                // This flag is set even when colorSelectMode is false; in that case the click only
                // disables the controls and raises this flag.
                this$0.isTouching = true;
                if (this$0.colorSelectMode) {
                    FrameMainActivity frameMainActivity = this$0.mActivity;
                    if (frameMainActivity != null) {
                        frameMainActivity.getViewBinding().navAll.myBitmapPickView.setVisibility(View.VISIBLE);
                        ColorPickerView colorPickerView = frameMainActivity.getViewBinding().navAll.myBitmapPickView;
                        Intrinsics.checkNotNullExpressionValue(colorPickerView, "viewBinding.navAll.myBitmapPickView");
                        // flagPending alternates the selector: true uses
                        // colorpicker_selector_background and false uses the frame_pending
                        // variant, and the flip below makes consecutive picks swap between the
                        // two.
                        if (frameMainActivity.flagPending) {
                            Drawable drawable = ContextCompat.getDrawable(frameMainActivity, R.drawable.colorpicker_selector_background);
                            if (drawable != null) {
                                colorPickerView.setSelectorDrawable(drawable);
                            }
                        } else {
                            Drawable drawable2 = ContextCompat.getDrawable(frameMainActivity, R.drawable.colorpicker_selector_background_frame_pending);
                            if (drawable2 != null) {
                                colorPickerView.setSelectorDrawable(drawable2);
                            }
                        }
                        frameMainActivity.flagPending = !frameMainActivity.flagPending;
                        // ActionMode.LAST makes the picker report a colour only when the finger is
                        // lifted, not on every move.
                        frameMainActivity.getViewBinding().navAll.myBitmapPickView.setActionMode(ActionMode.LAST);
                        // The pick view samples the frame bitmap, which is loaded only if the
                        // activity has none yet.
                        if (frameMainActivity.getFrameBitmap() == null) {
                            frameMainActivity.loadFrameBitmap();
                        }
                        // Hides the other panels and the frame tabs so the pick view is the only
                        // control shown.
                        frameMainActivity.getViewBinding().navAll.toolsLayout.setVisibility(View.GONE);
                        frameMainActivity.getViewBinding().navAll.optionsLayout.setVisibility(View.GONE);
                        frameMainActivity.getViewBinding().navAll.filterLayout.setVisibility(View.GONE);
                        frameMainActivity.getViewBinding().navAll.bottomLayout.setVisibility(View.GONE);
                        frameMainActivity.getViewBinding().navAll.controlsLayout.setVisibility(View.GONE);
                        frameMainActivity.getViewBinding().navAll.menuLayout.setVisibility(View.GONE);
                        frameMainActivity.hideFrameTabs();
                        // A new callback is attached on every pick and replaces the one set by the
                        // previous pick.
                        frameMainActivity.getViewBinding().navAll.myBitmapPickView.setColorListener(new FrameMainCallback(frameMainActivity));
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        throw null;
                    }
                }
                break;
            }
            default: {
                ColorFragment this$02 = this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Uses the same entry point as the white button in ColorFragmentClickListener,
                // with the # prefix included.
                this$02.applyColor("#000000");
                break;
            }
        }
    }
}
