/*
 * Small replacement of XPopup's OnCancelListener, written for this project because no registry
 * here serves XPopup (com.lxj.xpopup): told when the user cancels a confirm popup.
 */
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
