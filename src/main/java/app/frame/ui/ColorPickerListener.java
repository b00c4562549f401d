/*
 * Handles color changes in two roles, chosen by type. For type 0 it serves ColorMatBoardFragment:
 * a color picked by the user becomes a six-digit hex code shown in the input field. For a valid
 * mount position, that code is also stored as the mount's plain color and the frame is redrawn
 * from photoSetResult. Any other type forwards the change unchanged to a ColorSliderView.
 */
package app.frame.ui;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.viewbinding.ViewBinding;

import app.colorboard.databinding.ColorInputBinding;
import app.colorwheels.ColorChangeListener;
import app.util.DebugLog;
import com.belrofen.frame.activities.FrameMainActivity;
import com.belrofen.frame.mvp.result.MountABCVariableResult;
import com.belrofen.frame.widget.colorwheels.ColorSliderView;

import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ColorPickerListener implements ColorChangeListener {
    public final int type;
    /**
     * A ColorMatBoardFragment for type 0 and a ColorSliderView otherwise; a mismatched pairing
     * makes the cast in onColorChanged throw ClassCastException.
     */
    public final Object target;

    public ColorPickerListener(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onColorChanged(int color, boolean fromUser, boolean propagate) {
        switch (this.type) {
            case 0:
                ColorMatBoardFragment this$0 = (ColorMatBoardFragment) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Changes not made by the user are ignored, so a color set from code writes
                // nothing back into the field or the mount.
                if (fromUser) {
                    int alpha = Color.alpha(color);
                    int red = Color.red(color);
                    int green = Color.green(color);
                    int blue = Color.blue(color);
                    // Alpha is dropped and the code is red, green and blue as uppercase hex. For
                    // example r=255, g=128, b=0 gives FF8000, and colorCode becomes #FF8000.
                    String hexString = String.format(Locale.getDefault(), "%02X%02X%02X", Arrays.copyOf(new Object[]{Integer.valueOf(red), Integer.valueOf(green), Integer.valueOf(blue)}, 3));
                    Intrinsics.checkNotNullExpressionValue(hexString, "format(locale, format, *args)");
                    String current = "#" + hexString;
                    this$0.colorCode = current;
                    DebugLog.log("MyColorsDialoag:color:rgba:" + alpha + "r:" + red + "g:" + green + "b:" + blue + "current:" + current);
                    String str = this$0.colorCode;
                    if (!TextUtils.isEmpty(str)) {
                        DebugLog.log("binding.colorPicker:" + str);
                        Intrinsics.checkNotNull(str);
                        // colorCode was just built as '#' plus hex, so this branch strips the '#'
                        // and shows the bare digits. The else-if only applies to a code without
                        // '#'.
                        if (StringsKt.startsWith(str, "#", false)) {
                            str = StringsKt.replace(str, "#", "", false);
                            ViewBinding viewBinding = this$0.binding;
                            Intrinsics.checkNotNull(viewBinding);
                            ((ColorInputBinding) viewBinding).etColorCode.setText(str);
                        } else if (str.length() == 6 && Pattern.matches("^([0-9a-fA-F]{6}|[0-9a-fA-F]{3})$", str)) {
                            ViewBinding viewBinding2 = this$0.binding;
                            Intrinsics.checkNotNull(viewBinding2);
                            ((ColorInputBinding) viewBinding2).etColorCode.setText(str);
                        }
                        // position must index an existing mount variable; otherwise only the field
                        // changes. With 3 mount variables, positions 0 to 2 are written, and -1 or
                        // 3 are skipped. The chosen mount gets '#'+digits as its default color,
                        // its URL cleared and colorFlag false; then the activity redraws the frame
                        // from photoSetResult.
                        if (this$0.position >= 0 && FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().size() > 0 && FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().size() > this$0.position) {
                            ((MountABCVariableResult) FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(this$0.position)).setDefaultColor("#" + str);
                            ((MountABCVariableResult) FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(this$0.position)).setDefaultUrl(null);
                            ((MountABCVariableResult) FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(this$0.position)).setColorFlag(false);
                            this$0.mActivity.initFrameWithPhoto(FrameMainActivity.photoSetResult);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Any other type passes the color and both flags straight to the slider.
            default:
                ((ColorSliderView) this.target).updateColor(color, fromUser, propagate);
                return;
        }
    }
}
