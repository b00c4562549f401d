/*
 * Handles taps on three controls of the colour mat board fragment, with mode choosing the action:
 * closing the fragment, applying white, or the hex button. The hex button is a two-state toggle
 * keyed on its own label. In one state a tap clears and unlocks the hex field for typing. In the
 * other a tap validates the typed text, locks the field, applies the colour to the picker and the
 * selected mount variable, and re-renders the frame. Hex taps are throttled through a click time
 * shared in ClickThrottle.
 */
package app.frame.ui;

import android.app.Application;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.belrofen.frame.activities.FrameMainActivity;
import com.belrofen.frame.mvp.result.MountABCVariableResult;

import java.util.regex.Pattern;

import app.colorboard.databinding.ColorInputBinding;
import common.ClickThrottle;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.util.DebugLog;
import app.util.FramePriceUtils;
import app.util.ToastHolder;

/**
 * One listener class for three ColorMatBoardFragment controls. mode 0 closes, 1 applies
 * white, and any other value handles the hex button.
 */
public final class ColorInputClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; any value other than 0 or 1 selects the hex button branch.
     */
    public final /* synthetic */ int mode;
    public final /* synthetic */ ColorMatBoardFragment fragment;

    public /* synthetic */ ColorInputClickListener(ColorMatBoardFragment colorMatBoardFragment, int i) {
        this.mode = i;
        this.fragment = colorMatBoardFragment;
    }


    @Override
    public final void onClick(View view) {
        // Becomes 1 when this tap lands inside the throttle window, which skips all hex button
        // work.
        int throttled = 0;
        switch (this.mode) {

            case 0: /* Close button tapped */
                final ColorMatBoardFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Closing removes this fragment through the activity's support fragment manager;
                // commit schedules the removal rather than running it at once.
                FragmentManager fragmentManager = fragment.mActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "mActivity.supportFragmentManager");
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(fragment);
                transaction.commit();
                break;

            case 1: /* White color tapped */
                final ColorMatBoardFragment fragment1 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                // The colour is applied with a leading '#', while the hex field shows only the six
                // digits, the bare form the hex branch reads back and prefixes with '#'.
                fragment1.applyColor("#FFFFFF");
                ViewBinding viewBinding = fragment1.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((ColorInputBinding) viewBinding).etHex.setText("FFFFFF");
                break;
            default:
                /* HEX input button tapped*/
                ColorMatBoardFragment fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                long currentTimeMillis = System.currentTimeMillis();
                // lastClickTime is static in ClickThrottle, so its value is shared by every user
                // of that class rather than kept per listener.
                long lastClickTime = ClickThrottle.lastClickTime;
                long elapsed = currentTimeMillis - lastClickTime;
                long throttleMillis = 300;
                // Taps less than 300 ms apart are dropped and do not move lastClickTime. With a
                // last accepted tap at 1000 ms, a tap at 1250 ms is ignored, and one at 1310 ms is
                // accepted and becomes the new reference.
                if (elapsed < throttleMillis) {
                    throttled = 1;
                } else {
                    ClickThrottle.lastClickTime = currentTimeMillis;
                }
                if (throttled == 0) {
                    ViewBinding binding = fragment2.binding;
                    Intrinsics.checkNotNull(binding);
                    // The button label records the state. When it equals the first string resource
                    // the field is locked and this tap switches to editing; otherwise the tap
                    // submits the typed text.
                    if (Intrinsics.areEqual(((ColorInputBinding) binding).btnHex.getText(), fragment2.getString(2131820749))) {
                        ViewBinding binding2 = fragment2.binding;
                        Intrinsics.checkNotNull(binding2);
                        ((ColorInputBinding) binding2).btnHex.setText(fragment2.getString(2131820699));
                        ViewBinding binding3 = fragment2.binding;
                        Intrinsics.checkNotNull(binding3);
                        ((ColorInputBinding) binding3).etHex.setText("");
                        ViewBinding binding4 = fragment2.binding;
                        Intrinsics.checkNotNull(binding4);
                        ((ColorInputBinding) binding4).etHex.setFocusable(true);
                        ViewBinding binding5 = fragment2.binding;
                        Intrinsics.checkNotNull(binding5);
                        ((ColorInputBinding) binding5).etHex.setEnabled(true);
                        ViewBinding binding6 = fragment2.binding;
                        Intrinsics.checkNotNull(binding6);
                        ((ColorInputBinding) binding6).etHex.setFocusableInTouchMode(true);
                        ViewBinding binding7 = fragment2.binding;
                        Intrinsics.checkNotNull(binding7);
                        ((ColorInputBinding) binding7).etHex.requestFocus();
                        ViewBinding binding8 = fragment2.binding;
                        Intrinsics.checkNotNull(binding8);
                        EditText editText = ((ColorInputBinding) binding8).etHex;
                        ViewBinding binding9 = fragment2.binding;
                        Intrinsics.checkNotNull(binding9);
                        // The field was just emptied, so this puts the caret at position 0.
                        editText.setSelection(((ColorInputBinding) binding9).etHex.getText().length());
                    } else {
                        ViewBinding binding10 = fragment2.binding;
                        Intrinsics.checkNotNull(binding10);
                        String string = ((ColorInputBinding) binding10).etHex.getText().toString();
                        // Input that is empty, or empty after trimming, is cleared and rejected
                        // with a toast.
                        if (TextUtils.isEmpty(string) || TextUtils.isEmpty(StringsKt.trim((CharSequence) string).toString())) {
                            ViewBinding binding11 = fragment2.binding;
                            Intrinsics.checkNotNull(binding11);
                            ((ColorInputBinding) binding11).etHex.setText("");
                            Lazy<ToastHolder> toastLazy = ToastHolder.lazyInstance;
                            ToastHolder.ToastHelper.getInstance().show(fragment2.getString(2131821233));
                        } else if (string.length() < 6) {
                            ViewBinding binding12 = fragment2.binding;
                            Intrinsics.checkNotNull(binding12);
                            ((ColorInputBinding) binding12).etHex.setText("");
                            Lazy<ToastHolder> toastLazy2 = ToastHolder.lazyInstance;
                            ToastHolder.ToastHelper.getInstance().show(fragment2.getString(2131821233));
                        } else {
                            Application application = FramePriceUtils.application;
                            // After the length check, only exactly six hex digits in either case
                            // pass. 'ff8800' is accepted, while 'ff88001' or 'ff88zz' is cleared
                            // and rejected with the toast.
                            if (Pattern.matches("^([0-9a-fA-F]{6}|[0-9a-fA-F]{3})$", string)) {
                                ViewBinding binding13 = fragment2.binding;
                                Intrinsics.checkNotNull(binding13);
                                ((ColorInputBinding) binding13).etHex.setFocusable(false);
                                ViewBinding binding14 = fragment2.binding;
                                Intrinsics.checkNotNull(binding14);
                                ((ColorInputBinding) binding14).etHex.setEnabled(false);
                                ViewBinding binding15 = fragment2.binding;
                                Intrinsics.checkNotNull(binding15);
                                ((ColorInputBinding) binding15).etHex.setFocusableInTouchMode(false);
                                ViewBinding binding16 = fragment2.binding;
                                Intrinsics.checkNotNull(binding16);
                                ((ColorInputBinding) binding16).btnHex.setText(fragment2.getString(2131820749));
                                // For 'ff8800' this gives '#ff8800', the form that
                                // Color.parseColor and the mount variable take.
                                String hexColor = "#" + string;
                                try {
                                    ViewBinding binding17 = fragment2.binding;
                                    Intrinsics.checkNotNull(binding17);
                                    ((ColorInputBinding) binding17).colorPicker.setInitialColor(Color.parseColor(hexColor));
                                    // The mount variable is updated only when position is a valid
                                    // index. The colour replaces any default image URL, and
                                    // colorFlag is set to false.
                                    if (fragment2.position >= 0 && FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().size() > fragment2.position) {
                                        ((MountABCVariableResult) FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(fragment2.position)).setDefaultColor(hexColor);
                                        ((MountABCVariableResult) FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(fragment2.position)).setDefaultUrl(null);
                                        ((MountABCVariableResult) FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(fragment2.position)).setColorFlag(false);
                                    }
                                    // The frame is rebuilt from the shared photo set result even
                                    // when the index check skipped the update.
                                    fragment2.mActivity.initFrameWithPhoto(FrameMainActivity.photoSetResult);
                                } catch (Exception e) {
                                    boolean debugEnabled = DebugLog.enabled;
                                    DebugLog.logError("ColorMatBoardFragment:" + e.getMessage());
                                }
                            } else {
                                ViewBinding binding18 = fragment2.binding;
                                Intrinsics.checkNotNull(binding18);
                                ((ColorInputBinding) binding18).etHex.setText("");
                                Lazy<ToastHolder> toastLazy3 = ToastHolder.lazyInstance;
                                ToastHolder.ToastHelper.getInstance().show(fragment2.getString(2131821233));
                            }
                        }
                    }
                    break;
                }
                break;
        }
    }
}
