/*
 * Small replacement of XPopup's PopupPosition, written for this project because no registry here
 * serves XPopup (com.lxj.xpopup): the side of the anchor view an attached popup opens on.
 */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
