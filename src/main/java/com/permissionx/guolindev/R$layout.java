/*
 * Maps layout resource names to fixed Android integer identifiers as public static final int
 * fields, so other code can name a layout by field instead of by raw number. The class has no
 * methods and no mutable state. Most fields are compile-time constants set where they are
 * declared, while the two permissionx fields are set in the static initializer. Values rise with
 * the order of the names, from 2131427345 up to 2131427615.
 */
package com.permissionx.guolindev;

public final class R$layout {
    public static final int abc_action_bar_title_item = 2131427345;
    public static final int abc_action_bar_up_container = 2131427346;
    public static final int abc_action_menu_item_layout = 2131427347;
    public static final int abc_action_menu_layout = 2131427348;
    public static final int abc_action_mode_bar = 2131427349;
    public static final int abc_action_mode_close_item_material = 2131427350;
    public static final int abc_activity_chooser_view = 2131427351;
    public static final int abc_activity_chooser_view_list_item = 2131427352;
    public static final int abc_alert_dialog_button_bar_material = 2131427353;
    public static final int abc_alert_dialog_material = 2131427354;
    public static final int abc_alert_dialog_title_material = 2131427355;
    public static final int abc_cascading_menu_item_layout = 2131427356;
    public static final int abc_dialog_title_material = 2131427357;
    public static final int abc_expanded_menu_layout = 2131427358;
    public static final int abc_list_menu_item_checkbox = 2131427359;
    public static final int abc_list_menu_item_icon = 2131427360;
    public static final int abc_list_menu_item_layout = 2131427361;
    public static final int abc_list_menu_item_radio = 2131427362;
    public static final int abc_popup_menu_header_item_layout = 2131427363;
    public static final int abc_popup_menu_item_layout = 2131427364;
    public static final int abc_screen_content_include = 2131427365;
    public static final int abc_screen_simple = 2131427366;
    public static final int abc_screen_simple_overlay_action_mode = 2131427367;
    public static final int abc_screen_toolbar = 2131427368;
    public static final int abc_search_dropdown_item_icons_2line = 2131427369;
    public static final int abc_search_view = 2131427370;
    public static final int abc_select_dialog_material = 2131427371;
    public static final int abc_tooltip = 2131427372;
    public static final int custom_dialog = 2131427410;
    public static final int notification_action = 2131427582;
    public static final int notification_action_tombstone = 2131427583;
    public static final int notification_template_custom_big = 2131427590;
    public static final int notification_template_icon_group = 2131427591;
    public static final int notification_template_part_chronometer = 2131427595;
    public static final int notification_template_part_time = 2131427596;
    /**
     * Declared without an initializer, so this field and the next are not constant variables. Java
     * does not inline their values into classes that read them; those readers fetch the value once
     * R$layout is initialized. The other fields here are copied into callers at compile time.
     */
    public static final int permissionx_default_dialog_layout;
    public static final int permissionx_permission_item;
    public static final int select_dialog_item_material = 2131427610;
    public static final int select_dialog_multichoice_material = 2131427611;
    public static final int select_dialog_singlechoice_material = 2131427612;
    public static final int support_simple_spinner_dropdown_item = 2131427615;

    static {
        // Each blank final must be assigned exactly once before this block ends, and dropping
        // either line is a compile error. For example, permissionx_default_dialog_layout reads
        // 2131427597 only after this block runs.
        permissionx_default_dialog_layout = 2131427597;
        permissionx_permission_item = 2131427598;
    }

    /**
     * Private so the holder is never instantiated.
     */
    private R$layout() {
    }
}
