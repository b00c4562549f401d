/*
 * Small replacement of XPopup's OnInputConfirmListener, written for this project because no
 * registry here serves XPopup (com.lxj.xpopup): receives the text typed in an InputConfirmPopupView.
 */
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
