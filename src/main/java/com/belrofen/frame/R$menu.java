/*
 * Holds the integer IDs of two menu resources under prefix 0x7f0d.
 */
package com.belrofen.frame;

public final class R$menu {
  public static final int menu_all_operations = 0x7f0d0000;

  public static final int menu_choose_pic = 0x7f0d0001;

  private R$menu() {}
}
