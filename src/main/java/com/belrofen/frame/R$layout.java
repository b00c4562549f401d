/*
 * Maps each of the app's layout resources to an integer ID held in a static constant, so code can
 * name a layout by field instead of by string. Every value shares the upper half 0x7f0b and
 * follows the Android resource ID form 0xPPTTEEEE. In that form 0x7f is the application package,
 * 0x0b is the type these layouts were given, and the low 16 bits are the entry index. Across the
 * fields as listed, the values rise in step with the alphabetical order of the names. There is no
 * state and no instance, only reads of the static fields.
 */
package com.belrofen.frame;

/**
 * Final with a private constructor, so it only holds constants. Each field is a compile-time int
 * constant, so javac copies the number into every class that reads it, and editing a value here
 * changes nothing in an already compiled caller until that caller is rebuilt.
 */
public final class R$layout {
  /**
   * The first entry, 0x7f0b002d, splits into package 0x7f, type 0x0b and entry 0x002d, which is
   * 45, and the next fields count up by one from there. A top byte of 0x7f keeps every ID positive
   * as a signed int.
   */
  public static final int activity_about = 0x7f0b002d;

  public static final int activity_attachment = 0x7f0b002e;

  public static final int activity_attachment_eye = 0x7f0b002f;

  public static final int activity_frame_main = 0x7f0b0030;

  public static final int activity_generate_stick = 0x7f0b0031;

  public static final int activity_login = 0x7f0b0032;

  /**
   * Entry 0x33 is 51, six past activity_about, which matches its sixth place after that field in
   * the alphabetical run.
   */
  public static final int activity_main = 0x7f0b0033;

  public static final int activity_my_account = 0x7f0b0034;

  public static final int activity_my_group = 0x7f0b0035;

  public static final int activity_notification = 0x7f0b0036;

  public static final int activity_other_operation = 0x7f0b0037;

  public static final int activity_pdf_view = 0x7f0b0038;

  public static final int activity_photos_edit = 0x7f0b0039;

  public static final int activity_pic_framing_method_view = 0x7f0b003a;

  public static final int activity_pic_view = 0x7f0b003b;

  public static final int activity_prepare_quote = 0x7f0b003c;

  public static final int activity_prepare_stick = 0x7f0b003d;

  public static final int activity_prepare_workorder_foot_one = 0x7f0b003e;

  public static final int activity_print = 0x7f0b003f;

  public static final int activity_project_main_menu = 0x7f0b0040;

  public static final int activity_result_plus = 0x7f0b0041;

  public static final int activity_table = 0x7f0b0042;

  public static final int activity_table_condition = 0x7f0b0043;

  public static final int activity_table_frame = 0x7f0b0044;

  public static final int activity_terms_and_condition = 0x7f0b0045;

  public static final int activity_test = 0x7f0b0046;

  public static final int activity_workorder_generate = 0x7f0b0047;

  public static final int activity_workorder_prepare = 0x7f0b0048;

  public static final int add_text_dialog = 0x7f0b0049;

  public static final int app_bar_main = 0x7f0b004a;

  public static final int banner_image_title = 0x7f0b004b;

  public static final int banner_large_image = 0x7f0b004c;

  /**
   * The entry index jumps from 0x4c to 0x4e here, so an ID cannot be worked out from a field's
   * position alone and has to be read from the field.
   */
  public static final int color_picker_item_list = 0x7f0b004e;

  public static final int custom_bottom_margin_popup = 0x7f0b004f;

  public static final int custom_bottom_popup = 0x7f0b0050;

  public static final int custom_bottom_text_popup = 0x7f0b0051;

  /**
   * Entry 0x62 is 98, seventeen past the 0x51 of custom_bottom_text_popup just above, another
   * point where neighbouring fields do not hold neighbouring numbers.
   */
  public static final int dialog_add_new_client = 0x7f0b0062;

  public static final int dialog_attach_popup = 0x7f0b0063;

  public static final int dialog_client_list = 0x7f0b0064;

  public static final int dialog_info_order_type = 0x7f0b006c;

  public static final int dialog_more_info_second_list = 0x7f0b006d;

  public static final int dialog_mount_tag_style = 0x7f0b006e;

  public static final int dialog_my_supplier = 0x7f0b006f;

  public static final int dialog_pay_method = 0x7f0b0070;

  public static final int dialog_print_and_share = 0x7f0b0071;

  public static final int dialog_project_picture_show = 0x7f0b0072;

  public static final int dialog_select_client = 0x7f0b0073;

  public static final int dialog_show_banner = 0x7f0b0074;

  public static final int dialog_show_frame = 0x7f0b0075;

  public static final int dialog_show_out_frame_love = 0x7f0b0076;

  public static final int dialog_table_frame_detail = 0x7f0b0077;

  /**
   * Steps of one resume here: 0x77 just above is followed by 0x78, which is 120, and the fragment
   * entries run on without a break to 0x86.
   */
  public static final int fragment_artwork = 0x7f0b0078;

  public static final int fragment_attachment = 0x7f0b0079;

  public static final int fragment_bottom_properties_dialog = 0x7f0b007a;

  public static final int fragment_bottom_shapes_dialog = 0x7f0b007b;

  public static final int fragment_bottom_sticker_emoji_dialog = 0x7f0b007c;

  public static final int fragment_color_matboard = 0x7f0b007d;

  public static final int fragment_frame = 0x7f0b007e;

  public static final int fragment_framing = 0x7f0b007f;

  public static final int fragment_framing_part = 0x7f0b0080;

  public static final int fragment_matboard = 0x7f0b0081;

  public static final int fragment_matboard_detail = 0x7f0b0082;

  public static final int fragment_matboard_tag = 0x7f0b0083;

  public static final int fragment_new_project = 0x7f0b0084;

  public static final int fragment_outframe_detail = 0x7f0b0085;

  public static final int fragment_two_project = 0x7f0b0086;

  public static final int item_attachment_note = 0x7f0b0087;

  public static final int item_attachment_photo = 0x7f0b0088;

  public static final int item_auto_style = 0x7f0b0089;

  public static final int item_banner_abc = 0x7f0b008a;

  public static final int item_bulk_full_screen = 0x7f0b008b;

  public static final int item_bulk_list = 0x7f0b008c;

  public static final int item_category_pricelist_type = 0x7f0b008d;

  public static final int item_flexbox = 0x7f0b008e;

  public static final int item_flexbox_choose = 0x7f0b008f;

  public static final int item_flexbox_frame_choose = 0x7f0b0090;

  public static final int item_frame_color = 0x7f0b0091;

  public static final int item_frame_love = 0x7f0b0092;

  public static final int item_frame_more_info_list = 0x7f0b0093;

  public static final int item_frame_more_info_second_list = 0x7f0b0094;

  public static final int item_frame_type_02 = 0x7f0b0095;

  public static final int item_frame_work_order_generate = 0x7f0b0096;

  public static final int item_framing_type = 0x7f0b0097;

  public static final int item_glass = 0x7f0b0098;

  public static final int item_inch_hw = 0x7f0b0099;

  public static final int item_iteration = 0x7f0b009a;

  public static final int item_language = 0x7f0b009b;

  public static final int item_matboard_list = 0x7f0b009c;

  public static final int item_material_result_icon = 0x7f0b009d;

  public static final int item_material_result_plus_length = 0x7f0b009e;

  public static final int item_material_result_price = 0x7f0b009f;

  public static final int item_material_service = 0x7f0b00a0;

  public static final int item_more_info_first_material = 0x7f0b00a1;

  public static final int item_my_center = 0x7f0b00a2;

  public static final int item_my_colors = 0x7f0b00a3;

  public static final int item_my_frame_style = 0x7f0b00a4;

  public static final int item_my_full_screen = 0x7f0b00a5;

  public static final int item_my_special_frame = 0x7f0b00a6;

  public static final int item_notification = 0x7f0b00a7;

  public static final int item_order_state = 0x7f0b00a8;

  public static final int item_order_state_adapter = 0x7f0b00a9;

  public static final int item_preference_project = 0x7f0b00aa;

  public static final int item_prepare_quote = 0x7f0b00ab;

  public static final int item_prepare_quote_end = 0x7f0b00ac;

  public static final int item_price_end = 0x7f0b00ad;

  public static final int item_price_header = 0x7f0b00ae;

  public static final int item_project_client_bottom = 0x7f0b00af;

  public static final int item_project_complete_client_bottom = 0x7f0b00b0;

  public static final int item_pwd_bottom = 0x7f0b00b1;

  public static final int item_quote_frame = 0x7f0b00b2;

  public static final int item_receipt_adapter = 0x7f0b00b3;

  public static final int item_rey_frame_style = 0x7f0b00b4;

  /**
   * A name that is a prefix of others sorts first, so item_table_condition_show (0xb5) comes
   * before its _footer (0xb6) and _header (0xb7) variants.
   */
  public static final int item_table_condition_show = 0x7f0b00b5;

  public static final int item_table_condition_show_footer = 0x7f0b00b6;

  public static final int item_table_condition_show_header = 0x7f0b00b7;

  public static final int item_table_format_detail_show = 0x7f0b00b8;

  public static final int item_table_format_header = 0x7f0b00b9;

  public static final int item_table_format_show = 0x7f0b00ba;

  public static final int item_table_frame_header = 0x7f0b00bb;

  public static final int item_table_frame_show = 0x7f0b00bc;

  public static final int item_table_header = 0x7f0b00bd;

  public static final int item_table_show = 0x7f0b00be;

  public static final int item_texture = 0x7f0b00bf;

  public static final int item_type_order = 0x7f0b00c0;

  /**
   * Sorting compares the full name as text, so item_work_order_abc_three (0xc2) lands before
   * item_work_order_abc_two (0xc3).
   */
  public static final int item_work_order_abc = 0x7f0b00c1;

  public static final int item_work_order_abc_three = 0x7f0b00c2;

  public static final int item_work_order_abc_two = 0x7f0b00c3;

  public static final int item_work_order_material = 0x7f0b00c4;

  public static final int item_work_order_material_hide_two = 0x7f0b00c5;

  public static final int item_work_order_material_two = 0x7f0b00c6;

  public static final int item_work_order_photo = 0x7f0b00c7;

  public static final int item_work_order_photo_raw = 0x7f0b00c8;

  /**
   * Entry 0xca is 202, two above the 0xc8 of the field before it.
   */
  public static final int layout_flag = 0x7f0b00ca;

  public static final int layout_label = 0x7f0b00cb;

  /**
   * Entry 0xfc is 252, a jump of 49 from the 0xcb (203) of layout_label.
   */
  public static final int nav_header_main = 0x7f0b00fc;

  public static final int nav_project_main = 0x7f0b00fd;

  public static final int pop_center = 0x7f0b010f;

  public static final int pop_center_frame_save = 0x7f0b0110;

  public static final int pop_center_show_price = 0x7f0b0111;

  public static final int pop_center_show_price_more_info = 0x7f0b0112;

  public static final int pop_center_work_order_dialog = 0x7f0b0113;

  public static final int project_bottom_popup = 0x7f0b0114;

  public static final int row_editing_tools = 0x7f0b0115;

  public static final int row_filter_view = 0x7f0b0116;

  public static final int row_sticker = 0x7f0b0117;

  public static final int rv_item_type_frame = 0x7f0b0118;

  public static final int rv_item_type_two = 0x7f0b0119;

  public static final int tab_view = 0x7f0b0120;

  /**
   * This is the last and highest entry, 0x121 or 289, still well inside the 16-bit entry field,
   * which tops out at 0xffff.
   */
  public static final int top_view_color_picker_popup = 0x7f0b0121;

  /**
   * Private, so no instance can be created outside the class, and none is needed because every
   * member is static.
   */
  private R$layout() {}
}
