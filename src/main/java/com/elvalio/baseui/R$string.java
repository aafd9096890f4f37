/*
 * Holds integer identifiers for string resources, with one public static final int constant per
 * string, for Android resource lookups such as Resources.getString. The class has no methods and
 * no mutable state. Each value is a compile-time constant, so javac inlines it into the code that
 * reads it, and editing a value here does not change classes already compiled against it.
 */
package com.elvalio.baseui;

public final class R$string {
    /**
     * The abc_ constants run from 2131820544 to 2131820570. Each is one above the previous, in the
     * same order as their names.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    public static final int action_album = 2131820571;
    /**
     * The numbering jumps here, from 2131820571 to 2131820615, so the identifiers are not
     * contiguous. An identifier must never be derived from another by adding an offset.
     */
    public static final int app_name = 2131820615;
    /**
     * The baseui_ entries are consecutive, from 2131820619 to 2131820628.
     */
    public static final int baseui_album_all_images = 2131820619;
    public static final int baseui_album_all_videos = 2131820620;
    public static final int baseui_album_take_photo = 2131820621;
    public static final int baseui_cancel = 2131820622;
    public static final int baseui_confirm = 2131820623;
    public static final int baseui_dialog_advertisement = 2131820624;
    public static final int baseui_dialog_close = 2131820625;
    public static final int baseui_dialog_close_advertisement = 2131820626;
    public static final int baseui_ic_back = 2131820627;
    public static final int baseui_upload_photo = 2131820628;
    /**
     * Values rise strictly through the whole class, so no two constants share an identifier. A
     * duplicate would make both names resolve to the same text.
     */
    public static final int choose_please = 2131820911;
    public static final int delete = 2131820922;
    public static final int permissionx_access_background_location = 2131821149;
    public static final int permissionx_manage_external_storage = 2131821150;
    public static final int permissionx_system_alert_window = 2131821151;
    public static final int permissionx_write_settings = 2131821152;
    public static final int photo = 2131821153;
    public static final int search_menu_title = 2131821620;
    public static final int status_bar_notification_info_overflow = 2131821714;
}
