/*
 * Small replacement of XPopup's SimpleCallback, written for this project because no registry here
 * serves XPopup (com.lxj.xpopup). A popup calls onShow once it is on screen and onDismiss once it
 * has closed; callers override the ones they need.
 */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {

    public void onShow(BasePopupView popupView) {
    }

    public void onDismiss(BasePopupView popupView) {
    }
}
