/*
 * Small replacement of XPopup's CenterPopupView, written for this project because no registry here
 * serves XPopup (com.lxj.xpopup): a popup whose content sits in the middle of the screen. A
 * subclass may keep another layout in bindLayoutId (shown instead of its own when not 0) and an
 * item layout in bindItemLayoutId.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {
    /** A layout to show instead of the popup's own; 0 when none was bound. */
    protected int bindLayoutId;
    /** A layout for the popup's items; 0 when none was bound. */
    protected int bindItemLayoutId;

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }
}
