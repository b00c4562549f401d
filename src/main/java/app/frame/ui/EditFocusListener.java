/*
 * Reacts to focus changes of the size fields of ArtWorkFragment, with mode choosing which field.
 * Gaining focus records a field code in the fragment's focusedField and moves the caret to the end
 * of that field's text. The last variant instead hides the soft keyboard once none of a given set
 * of EditTexts holds focus.
 */
package app.frame.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import app.colorboard.databinding.EditBinding;
import kotlin.jvm.internal.Intrinsics;
import app.util.DebugLog;

/**
 * Focus listener with several variants; mode picks the branch. target must be a
 * ArtWorkFragment for 0–2 and an EditText array otherwise.
 */
public final class EditFocusListener implements View.OnFocusChangeListener {
    public final /* synthetic */ int mode;
    /**
     * Cast according to mode, so a target of the wrong type throws ClassCastException on the first
     * focus event.
     */
    public final /* synthetic */ Object target;

    public /* synthetic */ EditFocusListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.mode) {
            case 0:
                ArtWorkFragment frameSizeFragment = (ArtWorkFragment) this.target;
                Intrinsics.checkNotNullParameter(frameSizeFragment, "this$0");
                // Loss of focus only logs, and focusedField keeps its last value.
                if (z) {
                    // Field codes do not follow mode order: mode 0 stores 1, mode 1 stores 2, mode
                    // 2 stores 4 and mode 3 stores 3.
                    frameSizeFragment.focusedField = 1;
                    DebugLog.log("binding.etCmH:up");
                    ViewBinding viewBinding = frameSizeFragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    CharSequence text = ((EditBinding) viewBinding).etCmH.getText();
                    if (text != null) {
                        // Selecting at the text length places the caret after the last character,
                        // for example at 3 for '120'.
                        int length = text.length();
                        ViewBinding viewBinding2 = frameSizeFragment.binding;
                        Intrinsics.checkNotNull(viewBinding2);
                        ((EditBinding) viewBinding2).etCmH.setSelection(length);
                    }
                } else {
                    DebugLog.log("binding.etCmH:else：setOnFocusChangeListener");
                }
                break;
            case 1:
                ArtWorkFragment frameSizeFragment2 = (ArtWorkFragment) this.target;
                Intrinsics.checkNotNullParameter(frameSizeFragment2, "this$0");
                if (z) {
                    frameSizeFragment2.focusedField = 2;
                    ViewBinding viewBinding3 = frameSizeFragment2.binding;
                    Intrinsics.checkNotNull(viewBinding3);
                    CharSequence text2 = ((EditBinding) viewBinding3).etCmW.getText();
                    if (text2 != null) {
                        int length2 = text2.length();
                        ViewBinding viewBinding4 = frameSizeFragment2.binding;
                        Intrinsics.checkNotNull(viewBinding4);
                        ((EditBinding) viewBinding4).etCmW.setSelection(length2);
                    }
                }
                break;
            case 2:
                ArtWorkFragment frameSizeFragment3 = (ArtWorkFragment) this.target;
                Intrinsics.checkNotNullParameter(frameSizeFragment3, "this$0");
                boolean debugEnabled = DebugLog.enabled;
                // This variant logs on both gain and loss of focus, before it checks the focus
                // flag.
                DebugLog.log("binding.etInW:up:hasFocus:" + z);
                if (z) {
                    frameSizeFragment3.focusedField = 4;
                    ViewBinding viewBinding5 = frameSizeFragment3.binding;
                    Intrinsics.checkNotNull(viewBinding5);
                    CharSequence text3 = ((EditBinding) viewBinding5).etInW.getText();
                    if (text3 != null) {
                        int length3 = text3.length();
                        ViewBinding viewBinding6 = frameSizeFragment3.binding;
                        Intrinsics.checkNotNull(viewBinding6);
                        ((EditBinding) viewBinding6).etInW.setSelection(length3);
                    }
                }
                break;
            case 3:
                ArtWorkFragment frameSizeFragment4 = (ArtWorkFragment) this.target;
                if (z) {
                    frameSizeFragment4.focusedField = 3;
                    // Same caret placement as the other variants, here for the etInH field.
                    CharSequence text4 = ((EditBinding) frameSizeFragment4.binding).etInH.getText();
                    if (text4 != null) {
                        ((EditBinding) frameSizeFragment4.binding).etInH.setSelection(text4.length());
                    }
                }
                break;
            default:
                // Returns as soon as any field in the array reports focus; only when none does is
                // the keyboard hidden.
                for (EditText editText : (EditText[]) this.target) {
                    if (editText.hasFocus()) return;
                }
                // The hide request uses the window token of the view whose focus changed, and is
                // skipped when no InputMethodManager service is available.
                InputMethodManager inputMethodManager = (InputMethodManager) ContextCompat.getSystemService(view.getContext(), InputMethodManager.class);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                break;
        }
    }
}
