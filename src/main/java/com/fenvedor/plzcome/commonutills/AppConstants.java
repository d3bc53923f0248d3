/*
 * Holds app-wide values as public statics: server endpoint URLs, a query string carrying language,
 * version and time format, fixed key names such as status, msg, action and code, response codes,
 * and a few mutable counters and push-message fields. Every URL is built once, when the class is
 * first loaded, by joining BASE_URL with a fixed path. BASE_URL itself comes from the
 * plzcome.base_url system property, or a default when the property is unset. Since the fields are
 * non-final and computed at load, later reassigning BASE_URL, language or Time_format changes none
 * of the strings already built from them.
 */
package com.fenvedor.plzcome.commonutills;

public class AppConstants {

    /**
     * Text for display that repeats APP_VERSION in a separate literal, so changing the version
     * means editing both.
     */
    public static String ABT_VERSION = "Version: 3.0.0";
    /**
     * System.getProperty returns the second argument when the property is unset; the base has no
     * trailing slash because each path below starts with one.
     */
    public static String BASE_URL = System.getProperty("plzcome.base_url", "https://api.eventapp.example");

    /**
     * A final String with a literal value is a compile-time constant, so its value is copied into
     * each class that reads it.
     */
    public static final String APP_VERSION = "3.0.0";
    /**
     * Declared above VERSION_URL1 because a static initializer may not use a later-declared field
     * by its simple name; moving language or Time_format below it would not compile.
     */
    public static String language = "en";
    public static String Time_format = "24hours";

    /**
     * With the defaults this yields ?lang=en&ver=3.0.0&os=android&time_format=24hours, which
     * begins with ? and so suits a URL that has no query part yet.
     */
    public static String VERSION_URL1 = "?lang=" + language + "&ver=" + APP_VERSION + "&os=android&time_format=" + Time_format;

    /**
     * Fixed key names; unlike most fields in this class they are final and cannot be reassigned.
     */
    public static final String STATUS = "status";
    public static final String MSG = "msg";
    public static final String ACTION = "action";
    public static final String CODE = "code";
    /**
     * Mutable shared values starting as an empty string and 1; being public and non-final, any
     * code can overwrite them.
     */
    public static String push_Msg = "";
    public static int push_numMessages = 1;


    //Login Module
    public static String signin = BASE_URL + "/api/account/signin/";
    /**
     * Each endpoint is BASE_URL plus a path that ends in a slash, so with BASE_URL set to X,
     * fb_login becomes X/api/facebook/login/.
     */
    public static String fb_login = BASE_URL + "/api/facebook/login/";
    public static String google_signin = BASE_URL + "/api/google/login/";
    public static String signup = BASE_URL + "/api/signup/";
    public static String resend_mail = BASE_URL + "/api/resend/email/verification/";
    public static String mail_verification = BASE_URL + "/api/user/account/verification/";
    public static String resend_mobile = BASE_URL + "/api/resend/mobile/verification/";
    public static String mobile_verification = BASE_URL + "/api/user/mobile/verification/";

    //User Information Module
    public static String edit_information = BASE_URL + "/api/get/user/information/";
    /**
     * edit_information above uses the /api/get/user/information/ path and save_information the
     * matching /api/save/ path; go by the path, not the field name, when matching a request.
     */
    public static String save_information = BASE_URL + "/api/save/user/information/";
    public static String change_password = BASE_URL + "/api/account/change/password/";
    public static String privacy_policy_save = BASE_URL + "/api/save/privacy/policy/";
    public static String privacy_policy = BASE_URL + "/api/privacy/policy/";
    public static String confirm_delete_account = BASE_URL + "/api/delete/all/my/data/";

    public static String forgot_password = BASE_URL + "/api/account/forget/password/";
    public static String signout = BASE_URL + "/api/account/logout/";
    public static String notifications = BASE_URL + "/api/notifications/";
    public static String get_event_invitation = BASE_URL + "/api/get/event/invitation/information/";
    public static String get_drafts = BASE_URL + "/api/get/all/my/draft/events/";
    /**
     * deleteDrafts points at the general /api/delete/event/ path, not at a draft-specific one.
     */
    public static String deleteDrafts = BASE_URL + "/api/delete/event/";

    //View Events
    public static String view_events = BASE_URL + "/api/view/all/";

    /**
     * Both paths sit under /api/static/ and end in response/message/.
     */
    public static String response_message = BASE_URL + "/api/static/response/message/";
    public static String privacy_policy_content = BASE_URL + "/api/static/privacy/policy/response/message/";

    public static String view_plzcome_list = BASE_URL + "/api/plzcomer/list/";
    public static String save_plzcomer = BASE_URL + "/api/save/user/contactlist/";
    public static String remove_plzcomer = BASE_URL + "/api/remove/user/contactlist/";

    public static String save_country = BASE_URL + "/api/save/user/country/";
    public static String save_language = BASE_URL + "/api/save/user/applanguage/";
    public static String save_time = BASE_URL + "/api/save/user/time/format/";

    /**
     * view_event_step2 and view_event_step4 use a hyphenated step-N segment, while steps 1 and 3
     * use the named segments name and invitee.
     */
    public static String view_event_step1 = BASE_URL + "/api/load/create/event/name/";
    public static String view_event_step2 = BASE_URL + "/api/load/create/event/step-2/";
    public static String add_to_calendar = BASE_URL + "/api/add/to/calendar/";
    public static String view_event_step3 = BASE_URL + "/api/load/create/event/invitee/";
    public static String view_event_step4 = BASE_URL + "/api/load/create/event/step-4/";

    /**
     * Of the create_event_step fields, only step 4 uses a hyphenated step-4 segment; steps 1 to 3
     * use name, placeanddate and invite.
     */
    public static String create_event = BASE_URL + "/api/create/new/event/";
    public static String create_event_step1 = BASE_URL + "/api/create/event/name/";
    public static String load_images = BASE_URL + "/api/selected/event/type/";
    public static String create_event_step2 = BASE_URL + "/api/create/event/placeanddate/";
    public static String create_event_step3 = BASE_URL + "/api/create/event/invite/";
    public static String create_event_step4 = BASE_URL + "/api/create/event/step-4/";

    public static String event_summary = BASE_URL + "/api/get/event/summary/data/";
    public static String delete_invitee = BASE_URL + "/api/delete/invitee/";
    public static String send_reminder = BASE_URL + "/api/resend/event/";
    public static String edit_user_info = BASE_URL + "/api/edit/invitee/info/";
    public static String copy_link = BASE_URL + "/api/copy/invitee/link/";
    public static String guest_list = BASE_URL + "/api/event/invitee/list/";

    /**
     * The two status updates use separate paths, one ending in invitation/status/response/ and one
     * in host/status/.
     */
    public static String guest_accept = BASE_URL + "/api/update/invitation/status/response/";
    public static String host_accept = BASE_URL + "/api/update/host/status/";

    public static String copy_event = BASE_URL + "/api/copy/event/";
    public static String Cancel_event = BASE_URL + "/api/cancel/event/";
    public static String test_invitation = BASE_URL + "/api/send/test/invitation/";

    public static String generate_url = BASE_URL + "/api/convert/base64/to/url/";

    /**
     * The get, remove and save chat paths share the event/chat segment, and notification_message
     * adds notification/status/ after it.
     */
    public static String get_messages = BASE_URL + "/api/get/event/chat/messages/";
    public static String remove_message = BASE_URL + "/api/remove/event/chat/message/";
    public static String send_message = BASE_URL + "/api/save/event/chat/";
    public static String notification_message = BASE_URL + "/api/event/chat/notification/status/";
    public static String best_date_status = BASE_URL + "/api/update/best/date/status/";
    public static String best_date_host_status = BASE_URL + "/api/select/best/date/";
    public static String get_poll_user_status = BASE_URL + "/api/event/best/day/invitee/list/";
    public static String close_message_card = BASE_URL + "/api/remove/user/message/card/";

    public static String save_profile_pic = BASE_URL + "/api/save/user/profile/picture/";
    public static String check_ticket = BASE_URL + "/api/event/ticket/check/";
    public static String deactivate_ticket = BASE_URL + "/api/event/ticket/deactivate/";
    public static String add_remove_guest = BASE_URL + "/api/add/extra/guest/";
    public static String add_remove_coHost = BASE_URL + "/api/cohost/";


    /**
     * update_event_type points at /api/selected/category/, close to load_images at
     * /api/selected/event/type/; the field names do not follow the path words.
     */
    public static String category_list = BASE_URL + "/api/category/list/";
    public static String update_event_type = BASE_URL + "/api/selected/category/";
    public static String update_strings = BASE_URL + "/api/plzcome/app/text/";
    public static String quick_events = BASE_URL + "/api/create/quick/event/";

    public static String event_settings = BASE_URL + "/api/save/event/settings/";
    public static String event_notification = BASE_URL + "/api/save/event/update/notification/";
    public static String event_email_notification = BASE_URL + "/api/save/event/coordinator/email/notification/";

    //Event Wall
    public static String event_wall = BASE_URL + "/api/event/wall/";
    /**
     * The three post paths differ only in their leading verb: save, remove and edit.
     */
    public static String save_post = BASE_URL + "/api/save/event/post/";
    public static String remove_post = BASE_URL + "/api/remove/event/post/";
    public static String edit_post = BASE_URL + "/api/edit/event/post/";
    public static String event_user_list = BASE_URL + "/api/event/users/list/";


    //Wishlist Module
    public static String all_wishlist = BASE_URL + "/api/get/all/my/wishlists/";
    /**
     * These paths act on whole wishlists; wishlist_item uses /api/view/wishlist/ without an item
     * segment, while the item fields below add /item/.
     */
    public static String event_wishlist = BASE_URL + "/api/event/wishlists/";
    public static String wishlist_save = BASE_URL + "/api/save/wishlist/";
    public static String wishlist_item = BASE_URL + "/api/view/wishlist/";
    public static String edit_wishlist = BASE_URL + "/api/edit/wishlist/";
    public static String unlink_wishlist_event = BASE_URL + "/api/wishlist/unlink/to/event/";
    public static String link_wishlist_event = BASE_URL + "/api/wishlist/link/to/event/";
    public static String remove_wishlist = BASE_URL + "/api/remove/wishlist/";

    public static String save_wishlist_item = BASE_URL + "/api/save/wishlist/item/";
    public static String wishlist_item_detail = BASE_URL + "/api/view/wishlist/item/";
    public static String edit_wishlist_item = BASE_URL + "/api/edit/wishlist/item/";
    public static String remove_wishlist_item = BASE_URL + "/api/remove/wishlist/item/";

    public static String get_event_media = BASE_URL + "/api/event/media/";
    public static String save_event_media = BASE_URL + "/api/save/event/media/";

    public static String fetch_link_wishlist_item = BASE_URL + "/api/fetch/wishlist/item/link/";
    public static String reserve_item = BASE_URL + "/api/reserve/item/";
    public static String revoke_item = BASE_URL + "/api/revoke/item/";
    public static String search_wishlist_item = BASE_URL + "/api/search/wishlist/item/";

    public static String inspiration_list = BASE_URL + "/api/view/inspiration/list/";

    // Partner Items Module
    public static String partner_category_list = BASE_URL + "/api/view/partner/item/category/";
    public static String view_partner_item = BASE_URL + "/api/view/partner/item/";
    public static String search_partner_item = BASE_URL + "/api/search/partner/item/";

    /**
     * The map and unmap paths differ only by the un prefix.
     */
    public static String map_partner_item = BASE_URL + "/api/map/partner/item/";
    public static String unmap_partner_item = BASE_URL + "/api/unmap/partner/item/";
    public static String notification_info = BASE_URL + "/api/get/notification/information/";

    /**
     * Codes are held as strings, so a check against them is a text comparison, such as
     * "201".equals(x), not an int test.
     */
    public static String SUCCESS_CODE = "201";
    public static String UPDATE_CODE = "-1";

    /**
     * Key names, kept as non-final strings like the URLs.
     */
    public static String ACCOUNT_USER_OBJECT = "accountuser_obj";
    public static String ACCOUNT_USER_INFO = "user_info";
    public static String ACCOUNT = "account";
    public static String USER = "user";
    public static String SAVE_USER_INFORMATION = "save_user_informations";


    /**
     * Mutable counters shared across the app, both starting at 0 and changed only by code that
     * assigns them.
     */
    public static int TABCOUNT = 0;
    public static int STEP_4_CODE = 0;


}
