/*
 * Small replacement of XPopup's XPopupUtils, written for this project because no registry here
 * serves XPopup (com.lxj.xpopup): screen size, used to cap popup sizes, and the underline drawable
 * of an input field.
 */
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;

public final class XPopupUtils {

    private XPopupUtils() {
    }

    /** Width of the screen in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Height of the screen in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** A drawable as wide as width with a 1 dp line of the colour along its bottom edge. */
    public static BitmapDrawable createBitmapDrawable(Context context, int width, int color) {
        int line = Math.max(1, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f,
                context.getResources().getDisplayMetrics())));
        int height = line * 4;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(color);
        new Canvas(bitmap).drawRect(0, height - line, bitmap.getWidth(), height, paint);
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
