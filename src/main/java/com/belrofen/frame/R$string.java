/*
 * Maps each piece of user-facing text to an int handle, so code can pass a compact number such as
 * R$string.cancel to the platform's resource lookup, for example Resources.getString, instead of
 * embedding the text itself. Every field is public static final with a literal initializer, which
 * makes each one a compile-time constant. Other classes therefore copy the number into their own
 * bytecode and may use it as a switch case label. There are no methods, no mutable state and no
 * call order to respect, and the values rise steadily down the listing.
 */
package com.belrofen.frame;

/**
 * Being final, and paired with the private constructor at the end, the type only acts as a
 * namespace for its constants and can be neither subclassed nor instantiated. The dollar sign
 * belongs to this top-level class's own name, so Java source refers to it literally as R$string,
 * not as a nested member of some class R.
 */
public final class R$string {
  /**
   * Java allows identifiers to begin with underscores, so this field and the two _manufname__
   * fields below are ordinary constants and must be written with every underscore exactly as
   * spelled. The value follows the Android resource ID layout of package byte, type byte and
   * 16-bit entry index: 0x7f110000 is 0x7f times 2^24 (2130706432) plus 0x11 times 2^16 (1114112)
   * plus entry 0, giving 2131820544 in decimal.
   */
  public static final int __previous_page=0x7f110000;
  public static final int _manufname__has_confirmed_the_order_has_already_shipped=0x7f110001;
  public static final int _manufname__has_confirmed_the_order_is_ready_to_be_shipped=0x7f110002;
  public static final int _manufname__will_confirm_delivery_and_extra_charges_or_discounts__if_any__before_order_is_confirmed=0x7f110003;
  /**
   * The field name stops mid-word, so nothing about the text can be inferred from it. Lookups go
   * only by this int, so callers should copy the identifier exactly rather than retype it from
   * memory or from the text shown on screen.
   */
  public static final int _manuname__has_confirmed_the_delivery_costs_and_extra_charges_or_discounts_please_confirm_if_you_wan=0x7f110004;
  /**
   * The double underscore makes this a separate constant from width, width_ and visible_width
   * further down. Each of those has its own entry index, so passing the wrong one shows a
   * different entry, not an error.
   */
  public static final int a__width=0x7f110005;
  /**
   * The step from a__width at 0x7f110005 to about at 0x7f110021 shows that entry indices are not
   * consecutive down the list. One ID must therefore never be computed by adding an offset to
   * another; always reference the named field.
   */
  public static final int about=0x7f110021;
  public static final int about_virtual_framer=0x7f110022;
  public static final int about_xxx=0x7f110023;
  public static final int account_logged_in_on_another_device=0x7f110024;
  public static final int actual_width=0x7f110025;
  public static final int add_a_client=0x7f110026;
  public static final int add_a_client_category=0x7f110027;
  public static final int add_a_margin=0x7f110028;
  public static final int add_a_user=0x7f110029;
  public static final int add_folder=0x7f11002a;
  public static final int add_item=0x7f11002b;
  public static final int add_item_to_order=0x7f11002c;
  public static final int add_new_client=0x7f11002d;
  public static final int add_new_material=0x7f11002e;
  public static final int added_item=0x7f11002f;
  public static final int additional_costs_or_discount_=0x7f110030;
  public static final int address=0x7f110031;
  public static final int address_type=0x7f110032;
  public static final int albums=0x7f110033;
  public static final int alipay=0x7f110034;
  public static final int all_operations=0x7f110035;
  public static final int all_projects=0x7f110036;
  public static final int allow_notifications=0x7f110037;
  public static final int allow_virtual_framer_to_access_bluetooth_on_your_device=0x7f110038;
  public static final int allow_virtual_framer_to_access_the_microphone_on_this_device=0x7f110039;
  public static final int allow_virtual_framer_to_access_your_contacts_=0x7f11003a;
  public static final int allow_virtual_framer_to_access_your_location=0x7f11003b;
  public static final int allow_virtual_framer_to_save_images_to_your_photo_gallery=0x7f11003c;
  /**
   * Because every constant here is inlined into the classes that read it, changing a value without
   * recompiling those classes leaves them holding the old number. Here that would be 0x7f11003d,
   * and the lookup would then resolve whatever entry now owns it.
   */
  public static final int an_unknown_error_has_occurred=0x7f11003d;
  /**
   * Entry index 0x3f is 63 in decimal. Resources.getString throws Resources.NotFoundException, not
   * null, when handed a number that matches no string entry, so a mismatch between this table and
   * the packaged resources surfaces at the call site.
   */
  public static final int app_name=0x7f11003f;
  public static final int apple_pay=0x7f110041;
  public static final int are_you_sure=0x7f110042;
  public static final int artwork=0x7f110043;
  public static final int attach_a_link=0x7f110044;
  public static final int attach_from=0x7f110045;
  public static final int attachments=0x7f110046;
  public static final int back=0x7f110047;
  public static final int background_picture_options=0x7f110048;
  public static final int balance_paid_on__date__=0x7f110049;
  /**
   * This field and the next differ only by a trailing underscore, yet they hold different IDs,
   * 0x7f11004a and 0x7f11004b. Swapping them silently displays the other entry. The same pairing
   * recurs with client and client_, mark_up and mark_up_, please_select and please_select_,
   * shipping_costs and shipping_costs_, view and view_, and width and width_.
   */
  public static final int balance_to_be_paid=0x7f11004a;
  public static final int balance_to_be_paid_=0x7f11004b;
  public static final int bank_details_=0x7f11004c;
  public static final int bank_name_=0x7f11004d;
  public static final int bank_transfer=0x7f11004e;
  public static final int between=0x7f110051;
  public static final int black=0x7f110052;
  public static final int brand_=0x7f110059;
  public static final int brand_reference_=0x7f11005a;
  public static final int brush=0x7f11005b;
  public static final int bulk_invoice=0x7f110060;
  public static final int bulk_order=0x7f110061;
  public static final int bulk_quote=0x7f110062;
  public static final int bulk_receipt=0x7f110063;
  public static final int bulk_worksheet=0x7f110064;
  public static final int cancel=0x7f110065;
  public static final int cancel_order=0x7f110066;
  public static final int cash=0x7f110067;
  public static final int change_color=0x7f110068;
  public static final int cheque=0x7f11006c;
  public static final int choose_a_file=0x7f11006d;
  public static final int chopped_and_joined=0x7f11006e;
  public static final int chopped_only=0x7f11006f;
  public static final int city=0x7f110070;
  /**
   * client at 0x7f110072 and client_ at 0x7f110073 are adjacent but independent handles. The field
   * name alone cannot tell which text the caller wants, so check the entry before substituting one
   * for the other in a layout or a getString call.
   */
  public static final int client=0x7f110072;
  public static final int client_=0x7f110073;
  public static final int client_categories=0x7f110074;
  public static final int client_category=0x7f110075;
  public static final int client_category_name_already_in_use=0x7f110076;
  public static final int client_discount_=0x7f110077;
  public static final int client_id=0x7f110078;
  public static final int client_name=0x7f110079;
  public static final int client_number=0x7f11007a;
  public static final int client_phone_number_=0x7f11007b;
  public static final int clients=0x7f11007c;
  public static final int close_order=0x7f11007d;
  public static final int cm=0x7f11007e;
  public static final int collection_=0x7f11007f;
  public static final int color_name_=0x7f110080;
  public static final int combined_order=0x7f110081;
  public static final int commercial_name_thicknes_=0x7f110082;
  public static final int company_address=0x7f110095;
  public static final int completed_projects=0x7f110096;
  public static final int component_2_=0x7f110097;
  public static final int component_3_=0x7f110098;
  public static final int component_s_selling_price_=0x7f110099;
  public static final int conditional_mark_up_=0x7f11009a;
  public static final int confirm=0x7f11009b;
  public static final int confirm_and_pay=0x7f11009c;
  public static final int confirm_and_pay_via_virtual_framer=0x7f11009d;
  public static final int confirm_new_password=0x7f11009e;
  public static final int confirm_order=0x7f11009f;
  public static final int confirm_password=0x7f1100a0;
  public static final int confirm_selection=0x7f1100a1;
  public static final int confirm_shipping_costs=0x7f1100a2;
  public static final int connection_failed=0x7f1100a3;
  public static final int connection_timed_out=0x7f1100a4;
  public static final int contact_=0x7f1100a5;
  public static final int contact_name=0x7f1100a6;
  public static final int contact_supplier_to_get_price=0x7f1100a7;
  public static final int contact_vf=0x7f1100a8;
  public static final int continue_as_guest=0x7f1100a9;
  /**
   * continue is a reserved word in Java, so an entry meant for it cannot use that bare name as a
   * field. The _tag suffix yields a legal identifier, and in_tag and none_tag follow the same
   * suffix even though their bare names would compile.
   */
  public static final int continue_tag=0x7f1100aa;
  public static final int core_color_name_=0x7f1100ab;
  public static final int cost_=0x7f1100ac;
  public static final int cost_price_=0x7f1100ad;
  public static final int country=0x7f1100ae;
  public static final int country_of_manufacturer_=0x7f1100af;
  public static final int created_on=0x7f1100b0;
  public static final int credit_card=0x7f1100b1;
  public static final int custom_framing=0x7f1100b2;
  public static final int custom_framing_total=0x7f1100b3;
  public static final int data_parsing_failed=0x7f1100b4;
  public static final int date_=0x7f1100b5;
  /**
   * Only the int handle for this configuration-style entry lives in this class; the value it names
   * is read at run time through the resource lookup. Changing that value therefore needs no edit
   * here, while renaming the entry changes the field name and breaks every reference to it.
   */
  public static final int default_web_client_id=0x7f1100b6;
  public static final int delete=0x7f1100b7;
  public static final int delivery=0x7f1100b8;
  public static final int delivery_costs_=0x7f1100b9;
  public static final int deposit_paid_=0x7f1100ba;
  public static final int deposit_paid_on__date__=0x7f1100bb;
  public static final int deposit_payment_successful=0x7f1100bc;
  public static final int deposit_successfully_paid=0x7f1100bd;
  public static final int deposit_to_be_paid=0x7f1100be;
  public static final int deposit_to_be_paid_=0x7f1100bf;
  public static final int description_for_the_photo=0x7f1100c0;
  public static final int desktop=0x7f1100c1;
  public static final int dimensions_=0x7f1100c2;
  public static final int dimensions_artwork=0x7f1100c3;
  public static final int disclaimer_=0x7f1100c4;
  public static final int discount=0x7f1100c5;
  public static final int do_not_show_price=0x7f1100c6;
  public static final int do_you_want_to_enable_facial_recognition=0x7f1100c7;
  public static final int do_you_want_to_save_the_ongoing_projects=0x7f1100c8;
  public static final int done=0x7f1100c9;
  public static final int dropbox=0x7f1100ca;
  public static final int due_date_=0x7f1100cb;
  public static final int duration_minutes=0x7f1100cc;
  public static final int edit=0x7f1100cd;
  public static final int email=0x7f1100ce;
  public static final int email_address=0x7f1100cf;
  public static final int enter=0x7f1100d0;
  public static final int enter_artwork_height=0x7f1100d1;
  public static final int enter_artwork_width=0x7f1100d2;
  public static final int enter_client_category_coefficient=0x7f1100d3;
  public static final int enter_client_category_name=0x7f1100d4;
  public static final int enter_company=0x7f1100d5;
  public static final int enter_email_address=0x7f1100d6;
  public static final int enter_name=0x7f1100d7;
  public static final int enter_new_password=0x7f1100d8;
  public static final int enter_password=0x7f1100d9;
  public static final int enter_remarks=0x7f1100da;
  public static final int enter_the_name_of_the_new_folder=0x7f1100db;
  public static final int enter_username=0x7f1100dc;
  public static final int entity_name=0x7f1100dd;
  public static final int eraser=0x7f1100de;
  public static final int exact_rabbet_size_=0x7f1100e1;
  public static final int excl_tax=0x7f1100e2;
  public static final int extra_pricing_component_=0x7f1100e4;
  public static final int face_width_=0x7f1100e7;
  public static final int files=0x7f1100e9;
  public static final int filter=0x7f1100ea;
  /**
   * Like default_web_client_id and the entries near gcm_defaultSenderId, this field stores only
   * the lookup number 0x7f1100eb, not the configured text. Code that needs the actual value must
   * resolve it through the platform's resources at run time.
   */
  public static final int firebase_database_url=0x7f1100eb;
  public static final int first_meter_amount_=0x7f1100ec;
  public static final int first_name=0x7f1100ed;
  public static final int fixed_amount_=0x7f1100ee;
  public static final int fixed_cost=0x7f1100ef;
  public static final int fixed_mark_up_=0x7f1100f0;
  public static final int fm_name_=0x7f1100f1;
  public static final int fm_ref_=0x7f1100f2;
  public static final int folders=0x7f1100f3;
  public static final int for_all_staff=0x7f1100f4;
  public static final int formats_table_=0x7f1100f5;
  public static final int frame=0x7f1100f6;
  public static final int frame_details_=0x7f1100f7;
  public static final int frame_inner_height_=0x7f1100f8;
  public static final int frame_inner_size_=0x7f1100f9;
  public static final int frame_overall_size_=0x7f1100fa;
  /**
   * Names that contain xxx, cur or manufname, as here and in several order and payment messages
   * further down, may mark text with a substitution slot. Whether getString needs format arguments
   * cannot be read from the int, so check the entry's text before passing or omitting arguments.
   */
  public static final int frame_price__xxx__cur__excl_taxes=0x7f1100fb;
  public static final int frame_price__xxx__cur__excl_taxes__delivery=0x7f1100fc;
  public static final int frame_rabbet_=0x7f1100fd;
  public static final int frame_ref_=0x7f1100fe;
  public static final int frame_thickness_=0x7f1100ff;
  public static final int frame_type_=0x7f110100;
  public static final int frame_width_=0x7f110101;
  public static final int frames=0x7f110102;
  public static final int framing=0x7f110103;
  public static final int framing_details_=0x7f110104;
  public static final int gap_width=0x7f110105;
  public static final int gcm_defaultSenderId=0x7f110106;
  public static final int generate_invoice=0x7f110107;
  public static final int generate_quote=0x7f110108;
  public static final int generate_receipt=0x7f110109;
  public static final int generate_worksheet=0x7f11010a;
  public static final int gilding_method_=0x7f11010b;
  public static final int google_api_key=0x7f11010c;
  public static final int google_app_id=0x7f11010d;
  public static final int google_crash_reporting_api_key=0x7f11010e;
  public static final int google_storage_bucket=0x7f11010f;
  /**
   * Java identifiers are case-sensitive, so half_perimeter_L_W, half_perimeter_L_W_1 and the
   * lower-case half_perimeter_lw_* fields are all distinct constants. Their adjacent values,
   * 0x7f110110 and 0x7f110111 for the first two, must not be interchanged.
   */
  public static final int half_perimeter_L_W=0x7f110110;
  public static final int half_perimeter_L_W_1=0x7f110111;
  public static final int half_perimeter_in_inches_lw__round_up_to_next_inch_=0x7f110112;
  public static final int half_perimeter_lw_table_cost_=0x7f110113;
  public static final int half_perimeter_lw_table_time_=0x7f110114;
  public static final int half_perimeter_table_lw=0x7f110115;
  public static final int height=0x7f110116;
  /**
   * Each unit has its own constant, 0x7f110117 for the cm form and 0x7f110118 for the in form.
   * Callers choose the one matching the unit in use, as with the pair of size-limit messages for
   * 150 inches and 400 cm near the end.
   */
  public static final int height_x_width_cm=0x7f110117;
  public static final int height_x_width_in=0x7f110118;
  public static final int hide_prices=0x7f11011a;
  public static final int higher_than=0x7f11011b;
  public static final int i_accept_the_costs=0x7f11011c;
  public static final int i_accept_the_costs_and_balance=0x7f11011d;
  public static final int i_accept_to_pay_the_balance=0x7f11011e;
  public static final int i_have_received_the_order=0x7f11011f;
  public static final int if_for_some_reason_you_cannot_accept_please_click_the_button_below_the_deposit_paid_will_be_directly=0x7f110121;
  public static final int if_for_some_reason_you_cannot_accept_to_pay_the_balance_please_click_the_button_below_=0x7f110122;
  /**
   * These two long names differ only in the words __width versus _multi_width, and they hold
   * consecutive IDs 0x7f110123 and 0x7f110124. Matching the exact identifier is the only way to
   * tell them apart in code.
   */
  public static final int if_length__width_is_lower_than_the_lowest_value_available_in_the_table_=0x7f110123;
  public static final int if_length_multi_width_is_lower_than_the_lowest_value_available_in_the_table_=0x7f110124;
  public static final int if_material_size_doesn_t_fit_any_format_in_this_table__the_app_will_consider_that_it_is_not_possible=0x7f110125;
  public static final int if_the_value_is_higher_than_the_highest_value_available_in_the_table_=0x7f110126;
  public static final int if_you_pay_via_virtual_framer__you_will_be_asked_to_pay_a_50_deposit_the_manufacturer_will_then_conf=0x7f110127;
  public static final int in_stock=0x7f110128;
  public static final int in_tag=0x7f110129;
  public static final int incl_tax=0x7f11012a;
  public static final int intracommunity_vat_number=0x7f11012d;
  public static final int invoice=0x7f11012e;
  public static final int item=0x7f11012f;
  public static final int iteration=0x7f110131;
  public static final int iteration_name=0x7f110132;
  public static final int labor=0x7f110133;
  public static final int language=0x7f110134;
  public static final int language_successfully_changed=0x7f110135;
  public static final int last_name=0x7f110136;
  public static final int later=0x7f110137;
  public static final int legend=0x7f110138;
  public static final int length_=0x7f110139;
  public static final int less_info=0x7f11013a;
  public static final int line=0x7f11013b;
  public static final int linear_footage_=0x7f11013c;
  public static final int linear_meters_=0x7f11013d;
  public static final int linear_selling_price_over_all_size_=0x7f11013e;
  public static final int linear_selling_price_rabbet_size_=0x7f11013f;
  public static final int liner_or_floater=0x7f110140;
  public static final int liner_or_floater_inner_size_=0x7f110141;
  public static final int liner_or_floater_ref_=0x7f110142;
  public static final int linerfloater_details_=0x7f110143;
  public static final int linerfloater_ref_=0x7f110144;
  public static final int linerfloater_width_=0x7f110145;
  public static final int liners_and_floaters=0x7f110146;
  public static final int loading=0x7f110147;
  public static final int loading_completed=0x7f110148;
  public static final int loading_failed=0x7f110149;
  public static final int locally_only=0x7f11014a;
  public static final int log_in=0x7f11014b;
  public static final int log_in_using_the_username_and_password_provided_by_your_framer=0x7f11014c;
  public static final int log_out=0x7f11014d;
  public static final int logging_in=0x7f11014e;
  public static final int login_expired=0x7f11014f;
  public static final int lower_than=0x7f110150;
  public static final int manufacturer_=0x7f11015c;
  public static final int manufacturer_reference_=0x7f11015d;
  public static final int manufname_has_confirmed_the_shipping_costs_for_your_order_please_confirm_the_order=0x7f11015e;
  public static final int margin_=0x7f11015f;
  public static final int margin_a_=0x7f110160;
  public static final int margin_b_=0x7f110161;
  public static final int margin_c_=0x7f110162;
  public static final int margin_mark_up=0x7f110163;
  /**
   * mark_as_completed and mark_as_non_completed are separate entries at 0x7f110164 and 0x7f110165.
   * A toggle that shows one or the other must branch on its own state and pass the matching
   * constant, since neither ID can be derived from the other.
   */
  public static final int mark_as_completed=0x7f110164;
  public static final int mark_as_non_completed=0x7f110165;
  public static final int mark_up=0x7f110166;
  public static final int mark_up_=0x7f110167;
  public static final int matboard=0x7f110168;
  public static final int matboard_length_=0x7f110169;
  public static final int matboard_name_=0x7f11016a;
  public static final int matboard_width_=0x7f11016b;
  public static final int material_=0x7f11016c;
  public static final int material_name_=0x7f110178;
  public static final int materials=0x7f110182;
  public static final int materials_and_various_costs=0x7f110183;
  public static final int materials_services=0x7f110184;
  public static final int menu=0x7f110185;
  public static final int minimum=0x7f110186;
  public static final int minimum_charge_feet=0x7f110187;
  public static final int more_info=0x7f110188;
  public static final int my_account=0x7f1101c1;
  public static final int my_clients=0x7f1101c2;
  public static final int my_folders=0x7f1101c3;
  public static final int my_orders=0x7f1101c4;
  public static final int my_projects=0x7f1101c5;
  public static final int my_ref_=0x7f1101c6;
  public static final int my_remarks_=0x7f1101c7;
  public static final int my_users=0x7f1101c8;
  /**
   * Network and server failure messages are spread through the alphabet rather than grouped, for
   * example connection_failed, connection_timed_out, network_not_connected and the server_*
   * entries. Find them by name, not by position, when wiring up error handling.
   */
  public static final int network_anomaly_please_try_again_later=0x7f1101c9;
  public static final int network_not_connected=0x7f1101ca;
  public static final int new_client=0x7f1101cb;
  public static final int new_client_category=0x7f1101cc;
  public static final int new_order=0x7f1101cd;
  public static final int new_project=0x7f1101ce;
  public static final int new_user=0x7f1101cf;
  public static final int new_version_of_the_app_available=0x7f1101d0;
  public static final int next_page__=0x7f1101d1;
  public static final int no=0x7f1101d2;
  public static final int no_extra_component_=0x7f1101d3;
  public static final int no_instructions_yet=0x7f1101d4;
  public static final int none_tag=0x7f1101d5;
  public static final int not_possible_to_order=0x7f1101d6;
  public static final int notes=0x7f1101d7;
  public static final int notifications=0x7f1101d8;
  public static final int number_of_artworks_=0x7f1101d9;
  public static final int ok=0x7f1101da;
  public static final int on_vf_servers=0x7f1101db;
  public static final int once_received_you_can_close_the_order=0x7f1101dc;
  public static final int once_you_have_paid_the_balance__the_order_will_be_shipped=0x7f1101dd;
  public static final int onedrive=0x7f1101de;
  public static final int online_shop=0x7f1101df;
  public static final int only_for_me=0x7f1101e0;
  public static final int opacity=0x7f1101e1;
  public static final int open=0x7f1101e2;
  public static final int optional=0x7f1101e3;
  public static final int order=0x7f1101e4;
  /**
   * The order_* status entries from here through order_shipped sit at consecutive indices 0x1e5 to
   * 0x1ea. That run follows from alphabetical order only, so code must not step through statuses
   * by incrementing an ID.
   */
  public static final int order_being_manufactured=0x7f1101e5;
  public static final int order_cancelled=0x7f1101e6;
  public static final int order_closed=0x7f1101e7;
  public static final int order_confirmed=0x7f1101e8;
  public static final int order_ref_=0x7f1101e9;
  public static final int order_shipped=0x7f1101ea;
  public static final int order_something=0x7f1101eb;
  public static final int order_type_=0x7f1101ec;
  public static final int other_materials=0x7f1101ed;
  public static final int other_operations=0x7f1101ee;
  public static final int others=0x7f1101ef;
  public static final int oval=0x7f1101f0;
  public static final int over_all_size_=0x7f1101f1;
  public static final int overall_dimensions=0x7f1101f2;
  public static final int packing=0x7f1101f3;
  public static final int page_does_not_exist=0x7f1101f4;
  public static final int password=0x7f1101f5;
  public static final int paste_any_link_here=0x7f1101f7;
  public static final int pay=0x7f1101fc;
  public static final int pay_balance=0x7f1101fd;
  public static final int pay_directly_to_manufacturer=0x7f1101fe;
  public static final int payment_failed=0x7f1101ff;
  public static final int payment_method=0x7f110200;
  public static final int payment_successful=0x7f110201;
  public static final int per_foot_inner_size_=0x7f110202;
  public static final int per_foot_outer_size_=0x7f110203;
  /**
   * per_foot_outer_size_8_4 ends in digits that are simply part of its identifier. It is a
   * separate constant from per_foot_outer_size_ just above, with value 0x7f110204 against
   * 0x7f110203.
   */
  public static final int per_foot_outer_size_8_4=0x7f110204;
  public static final int per_ft=0x7f110205;
  public static final int per_inch_united_inches_=0x7f110206;
  public static final int per_m=0x7f110207;
  public static final int per_meter_amount_for_rest_perimeter_=0x7f110208;
  public static final int per_meter_inner_perimeter_=0x7f110209;
  public static final int per_meter_inner_perimeter__10x_frame_width_=0x7f11020a;
  public static final int per_meter_inner_size_=0x7f11020b;
  public static final int per_meter_outer_perimeter_=0x7f11020c;
  public static final int per_meter_outer_size_=0x7f11020d;
  public static final int phone=0x7f110215;
  public static final int phone_=0x7f110216;
  public static final int photos=0x7f110217;
  public static final int photos_from__manufname_=0x7f110218;
  public static final int pick_colour_from_artwork=0x7f110219;
  public static final int pick_up_date_=0x7f11021a;
  public static final int pin=0x7f11021b;
  public static final int pin_project=0x7f11021c;
  public static final int please_check_and_confirm_xxx_will_receive_the_following_order_=0x7f11021d;
  public static final int please_enter_the_project_name=0x7f11021e;
  public static final int please_enter_your_password_to_proceed=0x7f11021f;
  public static final int please_enter_your_six_characters_password_to_proceed=0x7f110220;
  public static final int please_install_google_play=0x7f110221;
  public static final int please_install_the_latest_version_of_the_app_to_continue_using_virtual_framer_would_you_like_to_upda=0x7f110222;
  public static final int please_select=0x7f110223;
  public static final int please_select_=0x7f110224;
  public static final int please_select_a_supplier_=0x7f110225;
  public static final int position=0x7f110226;
  public static final int powered_by_virtual_framer=0x7f110227;
  public static final int prepare_a_quote=0x7f110228;
  public static final int prepare_a_sticker=0x7f110229;
  public static final int prepare_a_worksheet=0x7f11022a;
  public static final int prepare_an_invoice=0x7f11022b;
  public static final int prepared_by_=0x7f11022c;
  public static final int price_=0x7f11022d;
  public static final int price_is_the_same_the_lowest_value_available_in_the_table=0x7f11022e;
  public static final int price_per_inch_=0x7f11022f;
  public static final int price_per_inch_united_inches=0x7f110230;
  public static final int price_per_meter=0x7f110231;
  public static final int price_per_meter_inner_perimeter_=0x7f110232;
  public static final int price_per_meter_outer_size_=0x7f110233;
  public static final int price_unavailable=0x7f110234;
  public static final int prices_excluding_taxes=0x7f110235;
  public static final int prices_including_taxes=0x7f110236;
  public static final int pricing_method_=0x7f110237;
  public static final int pricing_option_=0x7f110238;
  public static final int print=0x7f110239;
  public static final int production_time_=0x7f11023a;
  public static final int profile_thickness_=0x7f11023b;
  public static final int profile_width_=0x7f11023c;
  public static final int progressive_pricing_table=0x7f11023d;
  public static final int project_11_=0x7f11023e;
  public static final int project_id=0x7f11023f;
  public static final int project_name=0x7f110240;
  public static final int project_name_already_in_use=0x7f110241;
  public static final int project_saved_successfully=0x7f110242;
  public static final int project_to_be_saved_=0x7f110243;
  public static final int project_to_be_saved_in_the_following_folders_=0x7f110244;
  public static final int proof_of_receipt=0x7f110245;
  public static final int qty=0x7f110246;
  public static final int quantity_=0x7f110247;
  public static final int quote=0x7f110248;
  public static final int quotes=0x7f110249;
  public static final int rabbet_height_=0x7f11024a;
  public static final int random_ref_=0x7f11024b;
  public static final int receipt=0x7f11024c;
  public static final int recents=0x7f11024d;
  public static final int rectangle=0x7f11024e;
  public static final int reference_=0x7f11024f;
  /**
   * The identifier is spelled remaks_entity_name, and code must use that spelling because it is
   * distinct from remarks_, remarks_and_adress and remarks_client. Each of those resolves to its
   * own neighbouring entry, 0x250 to 0x253.
   */
  public static final int remaks_entity_name=0x7f110250;
  public static final int remarks_=0x7f110251;
  public static final int remarks_and_adress=0x7f110252;
  public static final int remarks_client=0x7f110253;
  public static final int rename=0x7f110254;
  public static final int replace=0x7f110255;
  public static final int request_rejected=0x7f110256;
  public static final int reset=0x7f110257;
  public static final int reset_password=0x7f110258;
  public static final int round_up_size_foot=0x7f110259;
  public static final int s_total_selling_price_=0x7f11025a;
  public static final int save=0x7f11025b;
  public static final int save_failed=0x7f11025c;
  public static final int saved_to_album=0x7f11025d;
  public static final int scan_a_document=0x7f11025e;
  public static final int search=0x7f11025f;
  public static final int select=0x7f110261;
  public static final int select_all=0x7f110262;
  public static final int select_client=0x7f110263;
  public static final int select_client_category=0x7f110264;
  public static final int select_colour=0x7f110265;
  public static final int select_matboard=0x7f110266;
  public static final int select_type_of_artwork=0x7f110267;
  public static final int select_width_and_colour=0x7f110268;
  public static final int selling_price_=0x7f110269;
  public static final int send_order_to_xxx=0x7f11026a;
  public static final int send_request=0x7f11026b;
  public static final int server_exception=0x7f11026c;
  public static final int server_gateway_exception=0x7f11026d;
  public static final int server_gateway_timeout=0x7f11026e;
  public static final int server_request_timed_out=0x7f11026f;
  public static final int server_unavailable=0x7f110270;
  public static final int shape=0x7f110271;
  public static final int share=0x7f110272;
  public static final int sheet_size_=0x7f110273;
  public static final int sheet_thickness_=0x7f110274;
  public static final int shipper_=0x7f110275;
  public static final int shipper_website_=0x7f110276;
  public static final int shipping_costs=0x7f110277;
  public static final int shipping_costs_=0x7f110278;
  public static final int shipping_details_=0x7f110279;
  public static final int show_cost_price=0x7f11027a;
  public static final int show_in_calendar=0x7f11027b;
  public static final int size=0x7f11027c;
  public static final int size_table_formula=0x7f11027d;
  public static final int sorry__manufname_has_indicated_they_are_not_able_to_take_your_order_please_contact_them_directlyyour=0x7f11027e;
  /**
   * The value jumps from 0x7f11027e on the line above to 0x7f110290 here, another gap in entry
   * indices. Arithmetic across IDs would land on numbers no field in this class names.
   */
  public static final int ssl_certificate_verification_failed=0x7f110290;
  public static final int staff=0x7f110291;
  public static final int start_a_combined_order=0x7f110292;
  public static final int state_region=0x7f110293;
  public static final int street_address_line=0x7f110295;
  public static final int sub_collection_=0x7f110296;
  public static final int summary=0x7f110297;
  public static final int supplier=0x7f110298;
  public static final int supplier_=0x7f110299;
  public static final int supplier_and_ref_=0x7f11029a;
  public static final int supplier_cost_=0x7f11029b;
  public static final int supplier_discount_=0x7f11029c;
  public static final int supplier_pricing_method_=0x7f11029d;
  public static final int supplier_ref_=0x7f11029e;
  public static final int supplier_reference_=0x7f11029f;
  public static final int supplier_s_remarks=0x7f1102a0;
  public static final int suppliers=0x7f1102a1;
  public static final int suppliervf_ref_=0x7f1102a2;
  public static final int surface=0x7f1102a3;
  public static final int surface_table_=0x7f1102a4;
  public static final int take_photo=0x7f1102a5;
  public static final int tax_=0x7f1102a6;
  public static final int taxes_=0x7f1102a7;
  public static final int taxes_xxx_=0x7f1102a8;
  public static final int terms_and_conditions=0x7f1102a9;
  public static final int text=0x7f1102aa;
  public static final int thank_for_your_order=0x7f1102ab;
  public static final int the_input_password_can_not_be_empty=0x7f1102ac;
  public static final int the_project_will_be_deleted_from_all_your_folders=0x7f1102ad;
  public static final int the_project_xxx_is_currently_in_the_following_folders_=0x7f1102ae;
  public static final int the_shared_file_does_not_exist=0x7f1102af;
  public static final int this_frame_can_be_produced_in_a_different_width_price_not_available_on_the_app_please_contact_the_su=0x7f1102b0;
  public static final int this_html_code_doesn_t_exist=0x7f1102b1;
  public static final int to_be_completed_by=0x7f1102b2;
  public static final int total_=0x7f1102b3;
  public static final int total_cost_excl_taxes=0x7f1102b4;
  public static final int total_cost_price_=0x7f1102b5;
  public static final int total_costs__=0x7f1102b6;
  public static final int total_excl_taxes=0x7f1102b7;
  public static final int total_frame_width_=0x7f1102b8;
  public static final int total_incl_taxes=0x7f1102b9;
  public static final int total_price_not_available=0x7f1102ba;
  public static final int total_selling_price_=0x7f1102bb;
  public static final int total_taxes=0x7f1102bc;
  public static final int tracking_number_=0x7f1102bd;
  public static final int two_input_passwords_are_not_equal=0x7f1102be;
  public static final int type_of_leaves_=0x7f1102bf;
  public static final int unauthorized_access_is_prohibited=0x7f1102c0;
  public static final int uncutlength=0x7f1102c1;
  public static final int unit_prices_excl_taxes=0x7f1102c2;
  public static final int united_inches_=0x7f1102c3;
  public static final int unpin=0x7f1102c4;
  public static final int upload_a_photo=0x7f1102c5;
  public static final int upload_photo=0x7f1102c6;
  public static final int use_a_different_shipping_address=0x7f1102c7;
  public static final int username=0x7f1102c8;
  public static final int version=0x7f1102c9;
  public static final int version_name_cannot_be_empty=0x7f1102ca;
  public static final int vf_photo=0x7f1102cb;
  public static final int vf_ref_=0x7f1102cc;
  public static final int view=0x7f1102cd;
  public static final int view_=0x7f1102ce;
  public static final int view_pricing=0x7f1102cf;
  public static final int view_table=0x7f1102d0;
  /**
   * Several of these long names run to the same length and stop mid-word, so two such constants
   * can look alike at a glance. Compare the full identifier when choosing one, because the
   * compiler will accept either.
   */
  public static final int virtual_framer_cannot_function_properly_if_no_photo_is_uploaded_please_give_the_app_permission_to_ac=0x7f1102d1;
  public static final int virtual_framer_needs_to_access_your_photo_album_in_order_to_access_the_picture_of_the_artwork_you_wa=0x7f1102d2;
  public static final int virtual_framer_needs_to_use_your_camera_to_take_a_picture_of_the_artwork_you_want_to_virtually_frame=0x7f1102d3;
  public static final int virtual_framer_will_then_be_in_touch_with_you_soon=0x7f1102d4;
  public static final int virtual_framing_images=0x7f1102d5;
  public static final int virtual_framing_non_available_for_this_frame=0x7f1102d6;
  public static final int visible_width=0x7f1102d7;
  public static final int waiting_for_confirmation_from_the_manufacturersupplier=0x7f1102d8;
  public static final int waiting_for_the_supplier=0x7f1102d9;
  public static final int waiting_for_you=0x7f1102da;
  public static final int website=0x7f1102db;
  public static final int websites=0x7f1102dc;
  public static final int wechat_pay=0x7f1102dd;
  public static final int when_viewing_under_this_client_category__prices_shown_will_include_this_margin=0x7f1102de;
  public static final int white=0x7f1102df;
  public static final int width=0x7f1102e0;
  public static final int width_=0x7f1102e1;
  public static final int width_in_corners_or_center_=0x7f1102e2;
  /**
   * The inch and cm limit messages are separate constants at 0x7f1102e3 and 0x7f1102e4. Only the
   * text is named here; the numbers 150 and 400 in the names are part of the identifiers, not
   * limits applied by this class.
   */
  public static final int width_or_height_cannot_exceed_150_inches=0x7f1102e3;
  public static final int width_or_height_cannot_exceed_400_cm=0x7f1102e4;
  public static final int window_length_=0x7f1102e5;
  public static final int window_width_=0x7f1102e6;
  public static final int work_order=0x7f1102e7;
  public static final int would_you_like_to_save_the_changes_you_made_to_the_current_version=0x7f1102e8;
  public static final int would_you_like_to_save_this_file=0x7f1102e9;
  /**
   * The value steps from 0x7f1102e9 on the line above to 0x7f1102f0 here, so even neighbours near
   * the end of the list are not one apart. Treat every value as opaque.
   */
  public static final int xxx_excl_taxes=0x7f1102f0;
  public static final int xxx_will_contact_you_if_needed_after_they_receive_your_order=0x7f1102f1;
  public static final int yes=0x7f1102f2;
  public static final int you_are_about_to_change_the_inner_dimensions_of_this_frame_make_sure_this_doesn_t_impact_the_sizes_o=0x7f1102f3;
  public static final int you_can_also_enter_manually_any_html_color_code=0x7f1102f4;
  public static final int you_do_not_have_access_to_the_back_end=0x7f1102f5;
  public static final int you_have_cancelled_your_order_to_manufname_and_they_are_aware_of_your_cancellation_the_order_is_now_=0x7f1102f6;
  public static final int you_have_confirmed_the_delivery_has_been_received=0x7f1102f7;
  public static final int you_have_not_chosen_the_framing_method=0x7f1102f8;
  public static final int you_have_not_selected_an_image=0x7f1102f9;
  public static final int you_have_successfully_paid_your_balance_of_xxx_manufcur_to_manufname=0x7f1102fa;
  public static final int you_have_successfully_paid_your_deposit_of_xxx_manufcur_to_manufname=0x7f1102fb;
  public static final int your_order_to_manufname_has_been_shipped=0x7f1102fc;
  public static final int your_order_to_manufname_is_ready_to_be_shipped_please_pay_the_balance=0x7f1102fd;
  public static final int your_phone_memory_is_low__virtual_framer_may_not_function_properly_please_free_up_some_memory_for_an=0x7f1102fe;
  /**
   * Entry index 0x2ff is 767, the highest value in this listing. Any value here must equal the
   * index the packaged resource table gives the named entry. A hand-picked number that differs
   * makes the lookup throw, or return some other entry's text if the number happens to exist.
   */
  public static final int zip_postal_code=0x7f1102ff;

  /**
   * Being private, this constructor stops any other class from creating an instance. Together with
   * final on the class, that leaves static access such as R$string.ok as the only way to use these
   * fields.
   */
  private R$string() {}
}
