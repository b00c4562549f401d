/*
 * Holds the integer IDs of style and theme resources under prefix 0x7f12. The entry indexes rise
 * in character-code order of the names, so uppercase names such as WheelStyleDemo come before
 * lowercase ones such as dialog_select_style.
 */
package com.belrofen.frame;

public final class R$style {
  public static final int AppTheme = 0x7f120007;

  public static final int AppThemeBulk = 0x7f120008;

  public static final int AppThemeMy = 0x7f120009;

  public static final int Base_Theme_VirtualFramerTablet = 0x7f120070;

  public static final int ShapeAppearance_Sunflower_FAB = 0x7f120169;

  public static final int Theme_VirtualFramerTablet = 0x7f120259;

  public static final int Theme_VirtualFramerTablet_NoActionBar = 0x7f12025a;

  public static final int TopDefaultsViewColorPickerPopupAnimation = 0x7f1202c6;

  public static final int WheelDefault = 0x7f1202c7;

  public static final int WheelStyleDemo = 0x7f1202c8;

  public static final int dialog_select_style = 0x7f120431;

  public static final int dialog_style = 0x7f120432;

  public static final int radio_button_style = 0x7f120433;

  /**
   * Private, so the class is never instantiated.
   */
  private R$style() {}
}
