/*
 * Handles the editor action on one of two weight fields of an ArtWorkFragment, chosen by mode: 0
 * for cmWeightText, any other value for inchWeightText. Each branch resets focusedField to 0. For
 * action ids 2, 5 or 6, a non-empty field is committed and the keyboard hidden; an empty field is
 * refilled from the shared photoSetResult weight, with the cursor moved to the end.
 */
package app.frame.ui;

import android.app.Application;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import app.colorboard.databinding.EditBinding;
import app.util.FramePriceUtils;

import com.belrofen.frame.activities.FrameMainActivity;
import com.belrofen.frame.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UnitInputActionListener implements TextView.OnEditorActionListener {
    public final ArtWorkFragment fragment;
    public final int mode;

    public UnitInputActionListener(ArtWorkFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i10, KeyEvent keyEvent) {
        switch (this.mode) {
            case 0:
                ArtWorkFragment frameSizeFragment = this.fragment;
                Intrinsics.checkNotNullParameter(frameSizeFragment, "this$0");
                // focusedField is reset to 0 for every action id, before the action id is checked.
                frameSizeFragment.focusedField = 0;
                // Only these three action ids are handled. Any other id returns false, leaving the
                // action unconsumed for the editor's default handling.
                if (i10 == 2 || i10 == 5 || i10 == 6) {
                    ViewBinding u10 = frameSizeFragment.binding;
                    Intrinsics.checkNotNull(u10);
                    // Non-empty text is committed through commitCmWeight and the keyboard is
                    // hidden; returning true marks the action as consumed.
                    if (!TextUtils.isEmpty(((EditBinding) u10).cmWeightText.getText())) {
                        frameSizeFragment.commitCmWeight();
                        // An unset mActivity throws here before hideKeyboard is reached.
                        BaseActivity baseActivity = frameSizeFragment.mActivity;
                        if (baseActivity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                            baseActivity = null;
                        }
                        FragmentActivity requireActivity = frameSizeFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                        baseActivity.hideKeyboard(requireActivity);
                        return true;
                    }
                    // Empty text is replaced with the cm weight from the shared
                    // FrameMainActivity.photoSetResult, formatted by formatDecimalTwoTrimmed. The
                    // cursor is placed after the last character, and false is returned so the
                    // action stays unconsumed.
                    ViewBinding u11 = frameSizeFragment.binding;
                    Intrinsics.checkNotNull(u11);
                    Application application = FramePriceUtils.application;
                    ((EditBinding) u11).cmWeightText.setText(FramePriceUtils.PriceCalculator.formatDecimalTwoTrimmed(FrameMainActivity.photoSetResult.getCmWeight()));
                    ViewBinding u12 = frameSizeFragment.binding;
                    Intrinsics.checkNotNull(u12);
                    CharSequence text = ((EditBinding) u12).cmWeightText.getText();
                    if (text != null) {
                        ViewBinding u13 = frameSizeFragment.binding;
                        Intrinsics.checkNotNull(u13);
                        ((EditBinding) u13).cmWeightText.setSelection(text.length());
                        return false;
                    }
                }
                return false;
            default:
                ArtWorkFragment frameSizeFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(frameSizeFragment2, "this$0");
                frameSizeFragment2.focusedField = 0;
                // The inch field follows the same flow, with commitInchWeight used for non-empty
                // text.
                if (i10 == 2 || i10 == 5 || i10 == 6) {
                    ViewBinding u14 = frameSizeFragment2.binding;
                    Intrinsics.checkNotNull(u14);
                    if (!TextUtils.isEmpty(((EditBinding) u14).inchWeightText.getText())) {
                        frameSizeFragment2.commitInchWeight();
                        BaseActivity baseActivity2 = frameSizeFragment2.mActivity;
                        if (baseActivity2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                            baseActivity2 = null;
                        }
                        FragmentActivity requireActivity2 = frameSizeFragment2.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                        baseActivity2.hideKeyboard(requireActivity2);
                        return true;
                    }
                    // An empty inch field is refilled from getInchWeight through
                    // formatBigDecimalFour instead of the cm formatter, and the cursor then moves
                    // to the end of the new text.
                    ViewBinding u15 = frameSizeFragment2.binding;
                    Intrinsics.checkNotNull(u15);
                    Application application2 = FramePriceUtils.application;
                    ((EditBinding) u15).inchWeightText.setText(FramePriceUtils.PriceCalculator.formatBigDecimalFour(FrameMainActivity.photoSetResult.getInchWeight()));
                    ViewBinding u16 = frameSizeFragment2.binding;
                    Intrinsics.checkNotNull(u16);
                    CharSequence text2 = ((EditBinding) u16).inchWeightText.getText();
                    if (text2 != null) {
                        ViewBinding u17 = frameSizeFragment2.binding;
                        Intrinsics.checkNotNull(u17);
                        ((EditBinding) u17).inchWeightText.setSelection(text2.length());
                        return false;
                    }
                }
                return false;
        }
    }
}
