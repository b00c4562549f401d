/*
 * Receives colours from the fragment's colour picker and mirrors them into the fragment. When the
 * second argument is true, the colour is formatted as six hex digits and written without # into
 * the hex field. It is stored with # both in frameResult and in the current frame entry of
 * photoSetResult, and the frame is redrawn unless the fragment's isTouching flag is set. Calls
 * with that argument false do nothing.
 */
package app.frame.ui;

import android.app.Application;
import android.graphics.Color;
import android.text.TextUtils;

import app.colorboard.databinding.ColorFragmentBinding;
import app.util.DebugLog;
import app.util.FramePriceUtils;

import colorpicker.ColorObserver;

import com.belrofen.frame.activities.FrameMainActivity;
import com.belrofen.frame.mvp.result.FrameResult;

import common.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.viewbinding.ViewBinding;

import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Pattern;

public final class ColorPickListener implements ColorObserver {
    public final ColorFragment fragment;

    public ColorPickListener(ColorFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onColor(int i, boolean z, boolean z2) {
        ColorFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (z) {
            int alpha = Color.alpha(i);
            int red = Color.red(i);
            int green = Color.green(i);
            int blue = Color.blue(i);
            // Alpha is logged but dropped from the code: only red, green and blue are formatted,
            // each as two uppercase hex digits, so red 255, green 128, blue 0 gives 'FF8000'.
            String format = String.format(Locale.getDefault(), "%02X%02X%02X", Arrays.copyOf(new Object[]{Integer.valueOf(red), Integer.valueOf(green), Integer.valueOf(blue)}, 3));
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
            boolean logEnabled = DebugLog.enabled;
            DebugLog.log(StringUtils.newBuilder("MyColorsDialoag:color:rgba:", alpha, "r:", red, "g:").append(green).append("b:").append(blue).append("current:").append(format).toString());
            // The string always starts with # and is never empty, so the first branch below strips
            // the # and the field receives the bare six digits, for example 'FF8000'.
            String str = "#" + format;
            if (!TextUtils.isEmpty(str)) {
                DebugLog.log("binding.colorPicker:" + str);
                Intrinsics.checkNotNull(str);
                if (StringsKt.startsWith(str, "#", false)) {
                    str = StringsKt.replace(str, "#", "", false);
                    ViewBinding viewBinding = this$0.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    ((ColorFragmentBinding) viewBinding).hexInput.setText(str);
                } else if (str.length() == 6) {
                    Application application = FramePriceUtils.application;
                    String pattern = "^([0-9a-fA-F]{6}|[0-9a-fA-F]{3})$";
                    if (Pattern.matches(pattern, str)) {
                        ViewBinding viewBinding2 = this$0.binding;
                        Intrinsics.checkNotNull(viewBinding2);
                        ((ColorFragmentBinding) viewBinding2).hexInput.setText(str);
                    }
                }
                // frameResult may be null and is then skipped, but photoSetResult is written in
                // every case, with getCurrentFramePos as an index into the list, so that position
                // must exist or get throws.
                FrameResult frameResult = this$0.frameResult;
                if (frameResult != null) {
                    frameResult.setColorFlag(true);
                }
                FrameResult frameResult2 = this$0.frameResult;
                if (frameResult2 != null) {
                    frameResult2.setColorValue("#" + str);
                }
                FrameResult frameResult3 = this$0.frameResult;
                if (frameResult3 != null) {
                    frameResult3.setMMarieGrain(null);
                }
                // The same three values are set on the current frame entry, so the redraw, which
                // is handed photoSetResult, sees the new colour.
                this$0.photoSetResult.getFrameResultList().get(this$0.photoSetResult.getCurrentFramePos()).setColorValue("#" + str);
                this$0.photoSetResult.getFrameResultList().get(this$0.photoSetResult.getCurrentFramePos()).setMMarieGrain(null);
                this$0.photoSetResult.getFrameResultList().get(this$0.photoSetResult.getCurrentFramePos()).setColorFlag(true);
            }
            // While a pick from the image is in progress isTouching is true, so the stored values
            // change without a redraw.
            if (!this$0.isTouching) {
                FrameMainActivity frameMainActivity = this$0.mActivity;
                if (frameMainActivity != null) {
                    frameMainActivity.initFrameWithPhoto(this$0.photoSetResult);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
            }
        }
    }
}
