/*
 * Maps each image resource of the mipmap type to an integer ID in a static field, so code can
 * refer to an image by name. Every value shares the upper half 0x7f0e in the same 0xPPTTEEEE form
 * as the layout IDs: package 0x7f, type 0x0e, then the entry index. The entries start at 0 with
 * add and rise with the alphabetical order of the names. Nothing is stored beyond these constants,
 * and no instance can be made.
 */
package com.belrofen.frame;

/**
 * Its int fields are compile-time constants that javac inlines into callers, so a changed value
 * reaches compiled code only after that code is recompiled.
 */
public final class R$mipmap {
  /**
   * This is entry index 0, yet 0x7f0e0000 as a whole is nonzero because of the package and type
   * bytes. It therefore does not collide with 0, which Android treats as meaning no resource.
   */
  public static final int add = 0x7f0e0000;

  public static final int add_circle_black_center = 0x7f0e0001;

  public static final int arrow_down = 0x7f0e0002;

  public static final int arrow_forward = 0x7f0e0003;

  public static final int arrow_left = 0x7f0e0004;

  public static final int arrow_r = 0x7f0e0005;

  public static final int arrow_right = 0x7f0e0006;

  public static final int artwork = 0x7f0e0007;

  public static final int artwork_unselect = 0x7f0e0008;

  public static final int att_delete = 0x7f0e0009;

  public static final int att_eye = 0x7f0e000a;

  public static final int att_share = 0x7f0e000b;

  public static final int attach_delete = 0x7f0e000c;

  public static final int attach_eye = 0x7f0e000d;

  public static final int attach_share = 0x7f0e000e;

  public static final int attachment_choose = 0x7f0e000f;

  public static final int attachment_unchoose = 0x7f0e0010;

  public static final int back = 0x7f0e0011;

  public static final int calendar_project = 0x7f0e0012;

  public static final int close_main = 0x7f0e0013;

  public static final int color_disk = 0x7f0e0014;

  public static final int corner_green = 0x7f0e0015;

  /**
   * The index skips from 0x16 here to 0x18 at download, so counting fields does not give the
   * number.
   */
  public static final int delete = 0x7f0e0016;

  public static final int download = 0x7f0e0018;

  public static final int exchange = 0x7f0e0019;

  public static final int frame = 0x7f0e001a;

  public static final int frame_unselect = 0x7f0e001b;

  public static final int framing = 0x7f0e001c;

  public static final int framing_full = 0x7f0e001d;

  public static final int framing_unselect = 0x7f0e001e;

  /**
   * Entry 0x1f is 31, and ic_launcher_foreground and ic_launcher_round follow at 32 and 33 because
   * a name sorts before the longer names it prefixes.
   */
  public static final int ic_launcher = 0x7f0e001f;

  public static final int ic_launcher_foreground = 0x7f0e0020;

  public static final int ic_launcher_round = 0x7f0e0021;

  public static final int icon_continue = 0x7f0e0022;

  public static final int icon_continue_right = 0x7f0e0023;

  public static final int icon_date_unline = 0x7f0e0024;

  public static final int icon_drag = 0x7f0e0025;

  public static final int icon_feather_save = 0x7f0e0026;

  public static final int icon_feather_share = 0x7f0e0027;

  public static final int icon_pencil_receipt = 0x7f0e0028;

  public static final int icon_pick = 0x7f0e0029;

  public static final int icon_tran = 0x7f0e002a;

  public static final int icon_warn = 0x7f0e002b;

  public static final int icon_warning = 0x7f0e002c;

  public static final int img_delete = 0x7f0e002d;

  public static final int info = 0x7f0e002e;

  public static final int left = 0x7f0e002f;

  public static final int like = 0x7f0e0030;

  public static final int loading = 0x7f0e0031;

  public static final int loading_error = 0x7f0e0032;

  public static final int lock = 0x7f0e0033;

  public static final int lock_white = 0x7f0e0034;

  public static final int login_invisible = 0x7f0e0035;

  public static final int login_logo_show = 0x7f0e0036;

  public static final int login_show = 0x7f0e0037;

  /**
   * By the same prefix rule, main (0x38) comes just before main_def (0x39).
   */
  public static final int main = 0x7f0e0038;

  public static final int main_def = 0x7f0e0039;

  public static final int marie_part = 0x7f0e003a;

  public static final int marie_part_unselect = 0x7f0e003b;

  public static final int note_pencil = 0x7f0e003c;

  public static final int p_bottom = 0x7f0e003d;

  public static final int p_choose = 0x7f0e003e;

  public static final int p_choose_selected = 0x7f0e003f;

  public static final int p_left = 0x7f0e0040;

  public static final int p_right = 0x7f0e0041;

  public static final int p_top = 0x7f0e0042;

  public static final int pencil = 0x7f0e0043;

  public static final int pic_camera = 0x7f0e0044;

  public static final int pic_pic = 0x7f0e0045;

  public static final int pick = 0x7f0e0046;

  public static final int pin = 0x7f0e0047;

  public static final int pin_att = 0x7f0e0048;

  public static final int print = 0x7f0e0049;

  public static final int quote = 0x7f0e004a;

  public static final int rec_01 = 0x7f0e004b;

  public static final int rec_02 = 0x7f0e004c;

  public static final int rec_03 = 0x7f0e004d;

  public static final int rec_04 = 0x7f0e004e;

  public static final int right = 0x7f0e004f;

  public static final int right_white = 0x7f0e0050;

  public static final int rotate_camera = 0x7f0e0051;

  public static final int rules_icon = 0x7f0e0052;

  public static final int save = 0x7f0e0053;

  public static final int save_black = 0x7f0e0054;

  public static final int search = 0x7f0e0055;

  public static final int select = 0x7f0e0056;

  public static final int selected = 0x7f0e0057;

  public static final int setting_iteration = 0x7f0e0058;

  public static final int share = 0x7f0e0059;

  /**
   * state_1 through state_8 take the eight consecutive entries 0x5a to 0x61, so state_n equals
   * state_1 plus n minus 1; for example, state_4 is 0x7f0e005a + 3 = 0x7f0e005d.
   */
  public static final int state_1 = 0x7f0e005a;

  public static final int state_2 = 0x7f0e005b;

  public static final int state_3 = 0x7f0e005c;

  public static final int state_4 = 0x7f0e005d;

  public static final int state_5 = 0x7f0e005e;

  public static final int state_6 = 0x7f0e005f;

  public static final int state_7 = 0x7f0e0060;

  public static final int state_8 = 0x7f0e0061;

  public static final int tag_close = 0x7f0e0062;

  public static final int tag_de = 0x7f0e0063;

  public static final int un_lock = 0x7f0e0064;

  public static final int unlike = 0x7f0e0065;

  public static final int work_select = 0x7f0e0066;

  /**
   * This is the highest entry, 0x67 or 103.
   */
  public static final int work_unselect = 0x7f0e0067;

  /**
   * Private, so no instance exists, and every member is static.
   */
  private R$mipmap() {}
}
