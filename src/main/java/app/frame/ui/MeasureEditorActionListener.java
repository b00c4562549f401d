/*
 * Handles editor actions for ArtWorkFragment's height fields: type 0 for the centimetre field
 * etCmH, any other type for the inch field etInH. On a go, next or done action, a non-empty field
 * is committed through the fragment and the keyboard is hidden. On those actions an empty field is
 * instead refilled from the stored height in the shared photoSetResult, with the cursor at its
 * end. Each branch also resets the fragment's focusedField to 0.
 */
package app.frame.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import app.colorboard.databinding.EditBinding;
import app.util.DebugLog;
import app.util.FramePriceUtils;
import com.belrofen.frame.activities.FrameMainActivity;
import com.belrofen.frame.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MeasureEditorActionListener implements TextView.OnEditorActionListener {
    public final int type;
    public final ArtWorkFragment fragment;

    public MeasureEditorActionListener(ArtWorkFragment artWorkFragment, int type) {
        this.type = type;
        this.fragment = artWorkFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (this.type) {
            case 0:
                ArtWorkFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // actionId 2, 5 and 6 are EditorInfo's IME_ACTION_GO, IME_ACTION_NEXT and
                // IME_ACTION_DONE. Other actions are only logged, and returning false leaves them
                // to the system.
                if (actionId == 2 || actionId == 5 || actionId == 6) {
                    this$0.focusedField = 0;
                    ViewBinding viewBinding = this$0.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    if (!TextUtils.isEmpty(((EditBinding) viewBinding).etCmH.getText())) {
                        DebugLog.log("binding.etCmH:up:hasFocus:etCmH");
                        // After the commit and keyboard hide, returning true consumes the action,
                        // so NEXT does not move focus on.
                        this$0.commitCmHeight();
                        BaseActivity baseActivity = this$0.mActivity;
                        if (baseActivity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                            baseActivity = null;
                        }
                        FragmentActivity requireActivity2 = this$0.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                        baseActivity.hideKeyboard(requireActivity2);
                        return true;
                    }
                    ViewBinding viewBinding2 = this$0.binding;
                    Intrinsics.checkNotNull(viewBinding2);
                    // An empty field gets the stored centimetre height back through
                    // formatDecimalTwoTrimmed. The cursor goes to the end, and false lets the
                    // action continue, so NEXT still moves focus.
                    AppCompatEditText appCompatEditText = ((EditBinding) viewBinding2).etCmH;
                    appCompatEditText.setText(FramePriceUtils.PriceCalculator.formatDecimalTwoTrimmed(FrameMainActivity.photoSetResult.getCmHight()));
                    ViewBinding viewBinding3 = this$0.binding;
                    Intrinsics.checkNotNull(viewBinding3);
                    Editable text = ((EditBinding) viewBinding3).etCmH.getText();
                    if (text != null) {
                        ViewBinding viewBinding4 = this$0.binding;
                        Intrinsics.checkNotNull(viewBinding4);
                        ((EditBinding) viewBinding4).etCmH.setSelection(text.length());
                    }
                    DebugLog.log("binding.etCmH:up:hasFocus:IME_ACTION_NEXT:else");
                    return false;
                }
                DebugLog.log("binding.etCmH:up:hasFocus:etCmH:else");
                return false;
            default:
                ArtWorkFragment this$02 = this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Unlike the centimetre branch, focusedField is reset before the action id is
                // checked, so any action on the inch field resets it.
                this$02.focusedField = 0;
                DebugLog.log("binding.etInH:up:hasFocus:etInH\uff1aactionId:" + actionId);
                if (actionId == 2 || actionId == 5 || actionId == 6) {
                    ViewBinding viewBinding5 = this$02.binding;
                    Intrinsics.checkNotNull(viewBinding5);
                    if (!TextUtils.isEmpty(((EditBinding) viewBinding5).etInH.getText())) {
                        DebugLog.log("binding.etInH:up:hasFocus:etInH");
                        // Commits the inch height, hides the keyboard and consumes the action, as
                        // in the centimetre branch.
                        this$02.commitInchHeight();
                        BaseActivity baseActivity2 = this$02.mActivity;
                        if (baseActivity2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                            baseActivity2 = null;
                        }
                        FragmentActivity requireActivity3 = this$02.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity()");
                        baseActivity2.hideKeyboard(requireActivity3);
                        return true;
                    }
                    ViewBinding viewBinding6 = this$02.binding;
                    Intrinsics.checkNotNull(viewBinding6);
                    AppCompatEditText appCompatEditText2 = ((EditBinding) viewBinding6).etInH;
                    // The inch height is refilled with formatBigDecimalFour rather than the
                    // formatter used for centimetres.
                    appCompatEditText2.setText(FramePriceUtils.PriceCalculator.formatBigDecimalFour(FrameMainActivity.photoSetResult.getInchHight()));
                    ViewBinding viewBinding7 = this$02.binding;
                    Intrinsics.checkNotNull(viewBinding7);
                    Editable text2 = ((EditBinding) viewBinding7).etInH.getText();
                    if (text2 != null) {
                        ViewBinding viewBinding8 = this$02.binding;
                        Intrinsics.checkNotNull(viewBinding8);
                        ((EditBinding) viewBinding8).etInH.setSelection(text2.length());
                        return false;
                    }
                    return false;
                }
                DebugLog.log("binding.etInH:up:hasFocus:etInH\uff1aactionId:else:" + actionId);
                return false;
        }
    }
}
