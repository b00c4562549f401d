/*
 * Small replacement of XPopup's AttachPopupView, written for this project because no registry here
 * serves XPopup (com.lxj.xpopup): a popup whose content opens below popupInfo.atView, or above it
 * when popupInfo.popupPosition is Top or there is no room below; aligned with the anchor's start
 * edge, or centred on it when popupInfo.isCenterHorizontal is set, and kept on screen. Without an
 * anchor the content is centred.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View content = getPopupContentView();
        if (content == null) {
            return;
        }
        View anchor = popupInfo == null ? null : popupInfo.atView;
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        if (anchor == null || !anchor.isAttachedToWindow()) {
            content.setTranslationX((getWidth() - width) / 2f);
            content.setTranslationY((getHeight() - height) / 2f);
            return;
        }
        int[] self = new int[2];
        int[] at = new int[2];
        getLocationOnScreen(self);
        anchor.getLocationOnScreen(at);
        place(content, at[0] - self[0], at[1] - self[1], anchor.getWidth(), anchor.getHeight(), width, height);
    }

    /** Positions the content next to the anchor rectangle (in this view's coordinates). */
    void place(View content, int anchorX, int anchorY, int anchorWidth, int anchorHeight, int width, int height) {
        PopupPosition position = popupInfo.popupPosition;
        boolean roomBelow = anchorY + anchorHeight + height <= getHeight();
        boolean above = position == PopupPosition.Top
                || (position != PopupPosition.Bottom && !roomBelow && anchorY - height >= 0);
        float x = isOn(popupInfo.isCenterHorizontal) ? anchorX + (anchorWidth - width) / 2f : anchorX;
        content.setTranslationX(clamp(x, getWidth() - width));
        content.setTranslationY(above ? anchorY - height : anchorY + anchorHeight);
    }

    static float clamp(float value, float max) {
        return Math.max(0f, Math.min(value, Math.max(0f, max)));
    }
}
