/*
 * Collects colour-named integer constants in one static holder that other code reads by field
 * name. Every value starts with 0x7f05, and the values rise strictly down the listing, so no two
 * fields share one. None can equal a value in R$attr (0x7f03...) or R$anim (0x7f01...). As static
 * final int constants, their values are copied into callers at compile time, so a renumbering here
 * needs those callers recompiled.
 */
package com.belrofen.frame;

/**
 * Declared final with a private constructor, so it serves only as a namespace of static fields.
 */
public final class R$color {

    /**
     * The two _xpopup_ names begin with an underscore, which Java allows in identifiers; they hold
     * the lowest values in the class, 0x7f050001 and 0x7f050006.
     */
    public static final int _xpopup_dark_color = 0x7f050001;
    public static final int _xpopup_white_color = 0x7f050006;

    public static final int album_item_count_easy_photos = 0x7f050022;
    public static final int app_font_01 = 0x7f050025;
    public static final int app_font_02 = 0x7f050026;
    public static final int app_font_03 = 0x7f050027;
    public static final int app_font_04 = 0x7f050028;
    public static final int app_font_result_01 = 0x7f050029;
    public static final int att_cecece = 0x7f05002a;
    public static final int attachment_313131 = 0x7f05002b;
    public static final int attachment_f5f5f5 = 0x7f05002c;
    public static final int bg_c1c1c1 = 0x7f050031;
    public static final int bg_color = 0x7f050032;
    public static final int bg_color_01 = 0x7f050033;
    public static final int bg_color_02 = 0x7f050034;
    public static final int bg_ededed = 0x7f050035;
    public static final int bg_frame_type = 0x7f050036;
    public static final int black = 0x7f050037;
    public static final int black_01 = 0x7f050038;
    public static final int black_444343 = 0x7f050039;
    public static final int black_dd111111 = 0x7f05003a;
    /**
     * blue_color_picker is one of ten fields ending in _color_picker, spread through the listing
     * by name rather than grouped, so finding them all means searching by suffix.
     */
    public static final int blue_color_picker = 0x7f05003b;
    public static final int brown_color_picker = 0x7f050042;
    public static final int client_797979 = 0x7f050049;
    public static final int client_d8d8d8 = 0x7f05004a;
    /**
     * colorPrimary and colorPrimaryDark are separate fields with adjacent values, 0x7f05004c and
     * 0x7f05004d.
     */
    public static final int colorAccent = 0x7f05004b;
    public static final int colorPrimary = 0x7f05004c;
    public static final int colorPrimaryDark = 0x7f05004d;
    public static final int color_2e3930 = 0x7f05004e;
    public static final int color_aaa8a8 = 0x7f05004f;
    public static final int color_bebebe = 0x7f050050;
    public static final int color_f0eeef = 0x7f050051;
    public static final int color_f4f4f4 = 0x7f050052;
    public static final int color_loading_status = 0x7f050053;
    public static final int confirm_color = 0x7f05005f;
    public static final int down_selected = 0x7f05008a;
    public static final int down_un_selected = 0x7f05008b;
    public static final int font_dialog_1 = 0x7f05008e;
    public static final int frame_dot = 0x7f050091;
    public static final int green_color_picker = 0x7f050092;
    public static final int h_font = 0x7f050093;
    public static final int half_transparent = 0x7f050094;
    public static final int ic_launcher_background = 0x7f050097;
    public static final int in_stock_10AA22 = 0x7f050098;
    public static final int input_color = 0x7f050099;
    public static final int lightGrey = 0x7f05009a;
    public static final int line_c4bab8 = 0x7f05009b;
    public static final int loading_bg = 0x7f05009c;
    public static final int marterial_color = 0x7f0501e4;
    public static final int matboard_171717 = 0x7f0501e5;
    public static final int orange_color_picker = 0x7f050288;
    public static final int paint_color_01 = 0x7f050289;
    public static final int paint_color_02 = 0x7f05028a;
    public static final int project_50616161 = 0x7f050297;
    public static final int purple_200 = 0x7f050298;
    public static final int purple_500 = 0x7f050299;
    public static final int purple_700 = 0x7f05029a;
    public static final int quote_191919 = 0x7f05029b;
    public static final int quote_707070 = 0x7f05029c;
    public static final int receipt_616161 = 0x7f05029d;
    public static final int receipt_6e6e6e = 0x7f05029e;
    public static final int receipt_707070 = 0x7f05029f;
    public static final int receipt_79616161 = 0x7f0502a0;
    public static final int receipt_f2f2f2 = 0x7f0502a1;
    /**
     * red and red_color_picker are separate fields with values 0x7f0502a2 and 0x7f0502a3; swapping
     * one name for the other changes which ID a caller receives.
     */
    public static final int red = 0x7f0502a2;
    public static final int red_color_picker = 0x7f0502a3;
    public static final int red_orange_color_picker = 0x7f0502a4;
    /**
     * The seven result_ fields run consecutively from 0x7f0502a5 to 0x7f0502ab; result_26 and
     * result_26_79 are distinct IDs despite the shared stem.
     */
    public static final int result_19 = 0x7f0502a5;
    public static final int result_26 = 0x7f0502a6;
    public static final int result_26_79 = 0x7f0502a7;
    public static final int result_8c = 0x7f0502a8;
    public static final int result_left = 0x7f0502a9;
    public static final int result_power = 0x7f0502aa;
    public static final int result_right = 0x7f0502ab;
    public static final int semi_black_transparent = 0x7f0502b2;
    public static final int sky_blue_color_picker = 0x7f0502b3;
    public static final int supplier_dialog_9b9b9b = 0x7f0502b4;
    public static final int table_d5d5d5 = 0x7f0502bb;
    public static final int teal_200 = 0x7f0502bc;
    public static final int teal_700 = 0x7f0502bd;
    public static final int tool_bg = 0x7f0502be;
    public static final int transparent = 0x7f0502c1;
    public static final int violet_color_picker = 0x7f0502c2;
    public static final int wb_color = 0x7f0502c3;
    /**
     * white, white_01 and white_02 are three separate consecutive values, 0x7f0502c4 to
     * 0x7f0502c6; the numeric suffix is part of the field name, not an index a caller can compute.
     */
    public static final int white = 0x7f0502c4;
    public static final int white_01 = 0x7f0502c5;
    public static final int white_02 = 0x7f0502c6;
    public static final int yellow_E8F5B3 = 0x7f0502c7;
    public static final int yellow_color_picker = 0x7f0502c8;
    public static final int yellow_green_color_picker = 0x7f0502c9;

    /**
     * This is the only constructor and it is private, so the class cannot be instantiated from
     * outside.
     */
    private R$color() {}
}
