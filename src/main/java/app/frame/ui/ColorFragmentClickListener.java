/*
 * Handles clicks for a colour panel fragment. One class serves several buttons, and the mode given
 * to the constructor picks the action: mode 0 removes the fragment from its activity, mode 1
 * applies white, and any other mode drives the hex entry button. That button toggles between an
 * edit state, where the hex field is cleared and made editable, and a confirm state. In the
 * confirm state the typed code is checked, pushed to the colour picker and to the fragment's
 * frameResult, and the activity is asked to rebuild the frame. The button's label text is the only
 * record of which state it is in, so both branches must keep the label in step with the field's
 * editability.
 */
package app.frame.ui;

import com.belrofen.frame.R;
import android.app.Application;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.colorboard.databinding.ColorFragmentBinding;
import app.util.DebugLog;
import app.util.FramePriceUtils;
import app.util.ToastHolder;

import com.belrofen.frame.activities.FrameMainActivity;
import com.belrofen.frame.mvp.result.FrameResult;

import common.ClickThrottle;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.text.StringsKt;
import androidx.viewbinding.ViewBinding;

import java.util.regex.Pattern;

/**
 * Each instance calls back into the fragment it was built with, and its mode is fixed at
 * construction, so each button gets its own listener object.
 */
public final class ColorFragmentClickListener implements View.OnClickListener {
    /**
     * Every value other than 0 and 1 falls to the hex entry branch, so a new action needs its own
     * case number placed before default.
     */
    public final int mode;
    public final ColorFragment fragment;

    public ColorFragmentClickListener(ColorFragment f, int i) {
        this.mode = i;
        this.fragment = f;
    }

    @Override
    public final void onClick(View view) {
        // Records whether this click falls inside the throttle window; it stays false for modes 0
        // and 1, which are not throttled.
        boolean z = false;
        switch (this.mode) {
            case 0: {
                ColorFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FragmentActivity fragmentActivity = this$0.mActivity;
                // mActivity is a late-initialised field, and reading it before it is set throws
                // UninitializedPropertyAccessException, so the throw null that follows is never
                // reached.
                if (fragmentActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
                FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "mActivity.supportFragmentManager");
                // The removal is committed without adding it to the back stack, so Back will not
                // restore the panel; commit is asynchronous, so the fragment is still attached
                // when onClick returns.
                FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                beginTransaction.remove(this$0);
                beginTransaction.commit();
                break;
            }
            case 1: {
                ColorFragment this$02 = this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // applyColor takes the code with its leading #, unlike the hex field, which holds
                // bare digits.
                this$02.applyColor("#FFFFFF");
                break;
            }
            default: {
                ColorFragment this$03 = this.fragment;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Ignore clicks that follow the previous one within 300 ms
                long currentTimeMillis = System.currentTimeMillis();
                // lastClickTime is static, so any other control that writes the same field also
                // counts. For example, a previous click at 1000 ms and this one at 1250 ms give
                // 250 < 300, so this click is ignored and the stored time is not updated; a click
                // at 1300 ms passes and becomes the new reference.
                long j = ClickThrottle.lastClickTime;
                if (currentTimeMillis - j < 300) {
                    z = true;
                } else {
                    ClickThrottle.lastClickTime = currentTimeMillis;
                }
                if (!z) {
                    ViewBinding viewBinding = this$03.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    // The button label decides the state: when it reads the str_edit_hex text the
                    // field is locked, so this click unlocks it; any other label means the user is
                    // confirming an entry.
                    if (Intrinsics.areEqual(((ColorFragmentBinding) viewBinding).editButton.getText(), this$03.getString(R.string.str_edit_hex))) {
                        ViewBinding viewBinding2 = this$03.binding;
                        Intrinsics.checkNotNull(viewBinding2);
                        ((ColorFragmentBinding) viewBinding2).editButton.setText(this$03.getString(R.string.str_edit));
                        ViewBinding viewBinding3 = this$03.binding;
                        Intrinsics.checkNotNull(viewBinding3);
                        ((ColorFragmentBinding) viewBinding3).hexInput.setText("");
                        ViewBinding viewBinding4 = this$03.binding;
                        Intrinsics.checkNotNull(viewBinding4);
                        ((ColorFragmentBinding) viewBinding4).hexInput.setFocusable(true);
                        ViewBinding viewBinding5 = this$03.binding;
                        Intrinsics.checkNotNull(viewBinding5);
                        ((ColorFragmentBinding) viewBinding5).hexInput.setEnabled(true);
                        ViewBinding viewBinding6 = this$03.binding;
                        Intrinsics.checkNotNull(viewBinding6);
                        ((ColorFragmentBinding) viewBinding6).hexInput.setFocusableInTouchMode(true);
                        ViewBinding viewBinding7 = this$03.binding;
                        Intrinsics.checkNotNull(viewBinding7);
                        ((ColorFragmentBinding) viewBinding7).hexInput.requestFocus();
                        ViewBinding viewBinding8 = this$03.binding;
                        Intrinsics.checkNotNull(viewBinding8);
                        EditText editText3 = ((ColorFragmentBinding) viewBinding8).hexInput;
                        ViewBinding viewBinding9 = this$03.binding;
                        Intrinsics.checkNotNull(viewBinding9);
                        // Places the cursor at the end of the text; after the clear above the
                        // length is 0, so the cursor goes to position 0.
                        editText3.setSelection(((ColorFragmentBinding) viewBinding9).hexInput.getText().length());
                        break;
                    } else {
                        ViewBinding viewBinding10 = this$03.binding;
                        Intrinsics.checkNotNull(viewBinding10);
                        String obj = ((ColorFragmentBinding) viewBinding10).hexInput.getText().toString();
                        // An empty field skips every check below and ends in the shared
                        // clear-and-toast at the bottom of this branch.
                        if (!TextUtils.isEmpty(obj)) {
                            String obj2 = StringsKt.trim((CharSequence) obj).toString();
                            // Whitespace-only input trims to empty and takes the same
                            // fall-through, but the length check and pattern test below see the
                            // untrimmed text.
                            if (!TextUtils.isEmpty(obj2)) {
                                int length = obj.length();
                                // Input shorter than six characters, for example 'F80' with length
                                // 3, is cleared and answered with the colour length message.
                                if (length < 6) {
                                    ViewBinding viewBinding11 = this$03.binding;
                                    Intrinsics.checkNotNull(viewBinding11);
                                    ((ColorFragmentBinding) viewBinding11).hexInput.setText("");
                                    Lazy toast = ToastHolder.toast;
                                    ToastHolder.Companion.getInstance().show(this$03.getString(R.string.color_picker_color_length));
                                    break;
                                } else {
                                    Application application = FramePriceUtils.application;
                                    // Only inputs of six or more characters reach this test, so a
                                    // match means exactly six hex digits in either case: 'ff8000'
                                    // passes, while 'ff8000a' and 'GG8000' fail.
                                    String pattern = "^([0-9a-fA-F]{6}|[0-9a-fA-F]{3})$";
                                    if (Pattern.matches(pattern, obj)) {
                                        ViewBinding viewBinding12 = this$03.binding;
                                        Intrinsics.checkNotNull(viewBinding12);
                                        ((ColorFragmentBinding) viewBinding12).hexInput.setFocusable(false);
                                        ViewBinding viewBinding13 = this$03.binding;
                                        Intrinsics.checkNotNull(viewBinding13);
                                        ((ColorFragmentBinding) viewBinding13).hexInput.setEnabled(false);
                                        ViewBinding viewBinding14 = this$03.binding;
                                        Intrinsics.checkNotNull(viewBinding14);
                                        ((ColorFragmentBinding) viewBinding14).hexInput.setFocusableInTouchMode(false);
                                        ViewBinding viewBinding15 = this$03.binding;
                                        Intrinsics.checkNotNull(viewBinding15);
                                        ((ColorFragmentBinding) viewBinding15).editButton.setText(this$03.getString(R.string.str_edit_hex));
                                        try {
                                            ViewBinding viewBinding16 = this$03.binding;
                                            Intrinsics.checkNotNull(viewBinding16);
                                            ((ColorFragmentBinding) viewBinding16).colorPicker.setInitialColor(Color.parseColor("#" + obj));
                                        } catch (Exception e) {
                                            boolean logEnabled = DebugLog.enabled;
                                            DebugLog.error("ColorFragment:setOnClickListener" + e.getMessage());
                                        }
                                        FrameResult frameResult = this$03.frameResult;
                                        if (frameResult != null) {
                                            // Each of the three frameResult updates is skipped
                                            // when frameResult is null; the colour value is stored
                                            // with its # prefix, for example '#FF8000'.
                                            frameResult.setColorValue("#" + obj);
                                        }
                                        FrameResult frameResult2 = this$03.frameResult;
                                        if (frameResult2 != null) {
                                            // Clearing this and setting the colour flag matches
                                            // what ColorPickListener does when the picker supplies
                                            // a colour, so both entry routes leave frameResult in
                                            // the same state.
                                            frameResult2.setMMarieGrain(null);
                                        }
                                        FrameResult frameResult3 = this$03.frameResult;
                                        if (frameResult3 != null) {
                                            frameResult3.setColorFlag(true);
                                        }
                                        FrameMainActivity frameMainActivity = this$03.mActivity;
                                        if (frameMainActivity != null) {
                                            // Asks the activity to rebuild the frame from the
                                            // fragment's photoSetResult once frameResult is
                                            // updated; unlike the picker route, this call does not
                                            // depend on isTouching.
                                            frameMainActivity.initFrameWithPhoto(this$03.photoSetResult);
                                            break;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                                            throw null;
                                        }
                                    } else {
                                        ViewBinding viewBinding17 = this$03.binding;
                                        Intrinsics.checkNotNull(viewBinding17);
                                        ((ColorFragmentBinding) viewBinding17).hexInput.setText("");
                                        Lazy toast = ToastHolder.toast;
                                        ToastHolder.Companion.getInstance().show(this$03.getString(R.string.color_picker_color_length));
                                        break;
                                    }
                                }
                            }
                        }
                        // Reached only when the field is empty or whitespace-only, because every
                        // other failure case breaks out before this point.
                        ViewBinding viewBinding18 = this$03.binding;
                        Intrinsics.checkNotNull(viewBinding18);
                        ((ColorFragmentBinding) viewBinding18).hexInput.setText("");
                        Lazy toast = ToastHolder.toast;
                        ToastHolder.Companion.getInstance().show(this$03.getString(R.string.color_picker_color_length));
                        break;
                    }
                }
                break;
            }
        }
    }
}
