/*
 * Holds integer IDs for the color picker popup's hide and show animations.
 */
package com.belrofen.frame;

public final class R$anim {

    public static final int color_picker_popup_hide = 0x7f010018;
    public static final int color_picker_popup_show = 0x7f010019;

    private R$anim() {}
}
