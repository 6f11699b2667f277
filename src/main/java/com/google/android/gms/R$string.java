/*
 * Holds static final int IDs for string resources, so code can refer to these named fields instead
 * of repeating the raw numbers.
 */
package com.google.android.gms;

public final class R$string {
    /**
     * Each field here has a twin of the same name in the ads package class, and every pair holds
     * an identical value.
     */
    public static final int accept = 2131230741;
    public static final int auth_google_play_services_client_facebook_display_name = 2131230744;
    public static final int auth_google_play_services_client_google_display_name = 2131230745;
    public static final int common_google_play_services_unknown_issue = 2131230739;
    public static final int create_calendar_message = 2131230746;
    public static final int create_calendar_title = 2131230747;
    public static final int decline = 2131230748;
    public static final int store_picture_message = 2131230756;
    public static final int store_picture_title = 2131230757;
}
