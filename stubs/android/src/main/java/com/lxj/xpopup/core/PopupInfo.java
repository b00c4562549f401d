/*
 * Small replacement of XPopup's PopupInfo, written for this project because no registry here
 * serves XPopup (com.lxj.xpopup): the options a BasePopupView reads when it shows and dismisses.
 */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    /** The back key closes the popup. */
    public Boolean isDismissOnBackPressed = Boolean.TRUE;
    /** A touch outside the popup's content closes it. */
    public Boolean isDismissOnTouchOutside = Boolean.TRUE;
    /** A confirm/cancel popup closes itself after its button handler ran. */
    public Boolean autoDismiss = Boolean.TRUE;
    /** The area outside the content is dimmed. */
    public Boolean hasShadowBg = Boolean.TRUE;
    /** The view an attached popup opens next to. */
    public View atView;
    /** Side of atView an attached popup opens on; null picks the side with room. */
    public PopupPosition popupPosition;
    /** An attached popup is centred on atView instead of aligned with its start edge. */
    public Boolean isCenterHorizontal = Boolean.FALSE;
    /** The first EditText of the content takes focus and the soft keyboard opens on show. */
    public Boolean autoOpenSoftInput = Boolean.FALSE;
    /** The popup takes focus on show, so it receives key events. */
    public Boolean isRequestFocus = Boolean.TRUE;
    /** Dismissing also destroys the content; the next show() builds it again. */
    public Boolean isDestroyOnDismiss = Boolean.FALSE;
    /** Read by popups that offer a dark variant. */
    public Boolean isDarkTheme = Boolean.FALSE;
    /** Told when the popup has shown and when it has dismissed. */
    public SimpleCallback xPopupCallback;
}
