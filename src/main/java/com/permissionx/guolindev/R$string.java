/*
 * Maps string resource names to fixed Android integer identifiers as public static final int
 * fields, for code that looks up text by field rather than by raw number. Like the layout holder,
 * it has no methods or mutable state. The seven permissionx fields are assigned in the static
 * initializer and every other field at its declaration. Values rise with the name order, from
 * 2131820550 to 2131821204.
 */
package com.permissionx.guolindev;

public final class R$string {
    public static final int abc_action_bar_home_description = 2131820550;
    public static final int abc_action_bar_up_description = 2131820551;
    public static final int abc_action_menu_overflow_description = 2131820552;
    public static final int abc_action_mode_done = 2131820553;
    public static final int abc_activity_chooser_view_see_all = 2131820554;
    public static final int abc_activitychooserview_choose_application = 2131820555;
    public static final int abc_capital_off = 2131820556;
    public static final int abc_capital_on = 2131820557;
    public static final int abc_menu_alt_shortcut_label = 2131820558;
    public static final int abc_menu_ctrl_shortcut_label = 2131820559;
    public static final int abc_menu_delete_shortcut_label = 2131820560;
    public static final int abc_menu_enter_shortcut_label = 2131820561;
    public static final int abc_menu_function_shortcut_label = 2131820562;
    public static final int abc_menu_meta_shortcut_label = 2131820563;
    public static final int abc_menu_shift_shortcut_label = 2131820564;
    public static final int abc_menu_space_shortcut_label = 2131820565;
    public static final int abc_menu_sym_shortcut_label = 2131820566;
    public static final int abc_prepend_shortcut_label = 2131820567;
    public static final int abc_search_hint = 2131820568;
    public static final int abc_searchview_description_clear = 2131820569;
    public static final int abc_searchview_description_query = 2131820570;
    public static final int abc_searchview_description_search = 2131820571;
    public static final int abc_searchview_description_submit = 2131820572;
    public static final int abc_searchview_description_voice = 2131820573;
    public static final int abc_shareactionprovider_share_with = 2131820574;
    public static final int abc_shareactionprovider_share_with_application = 2131820575;
    public static final int abc_toolbar_collapse_description = 2131820576;
    /**
     * These seven blank finals are not compile-time constants. A class that reads one gets the
     * value stored when R$string is initialized, not a copy baked in when that class was compiled.
     */
    public static final int permissionx_access_background_location;
    public static final int permissionx_body_sensor_background;
    public static final int permissionx_manage_external_storage;
    public static final int permissionx_post_notification;
    public static final int permissionx_request_install_packages;
    public static final int permissionx_system_alert_window;
    public static final int permissionx_write_settings;
    public static final int search_menu_title = 2131821152;
    public static final int status_bar_notification_info_overflow = 2131821204;

    static {
        // Assigns each blank final exactly once, as Java requires. The seven ids run consecutively
        // from 2131821070 to 2131821076, so permissionx_write_settings, the last, is 2131821076.
        permissionx_access_background_location = 2131821070;
        permissionx_body_sensor_background = 2131821071;
        permissionx_manage_external_storage = 2131821072;
        permissionx_post_notification = 2131821073;
        permissionx_request_install_packages = 2131821074;
        permissionx_system_alert_window = 2131821075;
        permissionx_write_settings = 2131821076;
    }

    /**
     * Private so the class serves only as a holder of constants and is never instantiated.
     */
    private R$string() {
    }
}
