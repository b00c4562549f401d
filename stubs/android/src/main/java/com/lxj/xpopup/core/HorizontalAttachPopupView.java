/*
 * Small replacement of XPopup's HorizontalAttachPopupView, written for this project because no
 * registry here serves XPopup (com.lxj.xpopup): an attached popup that opens beside
 * popupInfo.atView, on its right, or on its left when popupInfo.popupPosition is Left or there is
 * no room on the right, vertically centred on the anchor and kept on screen.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class HorizontalAttachPopupView extends AttachPopupView {

    public HorizontalAttachPopupView(Context context) {
        super(context);
    }

    @Override
    void place(View content, int anchorX, int anchorY, int anchorWidth, int anchorHeight, int width, int height) {
        PopupPosition position = popupInfo.popupPosition;
        boolean roomRight = anchorX + anchorWidth + width <= getWidth();
        boolean left = position == PopupPosition.Left
                || (position != PopupPosition.Right && !roomRight && anchorX - width >= 0);
        content.setTranslationX(left ? anchorX - width : anchorX + anchorWidth);
        content.setTranslationY(clamp(anchorY + (anchorHeight - height) / 2f, getHeight() - height));
    }
}
