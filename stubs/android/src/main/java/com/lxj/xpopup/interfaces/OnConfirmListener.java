/*
 * Small replacement of XPopup's OnConfirmListener, written for this project because no registry
 * here serves XPopup (com.lxj.xpopup): told when the user confirms a confirm popup.
 */
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
