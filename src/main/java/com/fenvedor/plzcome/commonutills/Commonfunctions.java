/*
 * Keeps app-wide state in static fields and offers small Android helpers that any screen can call
 * without creating an instance. User and session values, plus a large set of display texts, live
 * in the private preference file "MY_SHARED_PREF". SavePreferences writes one string key,
 * LoadPreferences copies the stored keys into the static fields, and clearSharedPreferences erases
 * the file. The fields reflect the file only as of the last LoadPreferences call, so a save or a
 * clear must be followed by a load before readers of the fields see the change. The remaining
 * helpers show snackbars, check connectivity and GPS, prompt for location settings through one
 * shared GoogleApiClient, and show or hide one shared progress dialog held in tp.
 */
package com.fenvedor.plzcome.commonutills;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.material.snackbar.Snackbar;
import com.fenvedor.plzcome.Models.ContactList;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.Support.TransparentProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import timber.log.Timber;

/**
 * Every field and method is static, so the values form one process-wide copy shared by every
 * caller. Nothing here synchronizes access, so a write on one thread and a read on another have no
 * ordering guarantee for these plain fields.
 */
public class Commonfunctions {

    /**
     * Declared without a value, so it is null until some caller assigns a set. No method in this
     * class creates or reads it, and clearSharedPreferences does not touch it.
     */
    public static HashSet<HashMap<String, String>> hashSet_check;
    /**
     * Also null until assigned elsewhere. Unlike the final lists below, the reference itself can
     * be swapped by any caller, so code holding an earlier reference keeps seeing the earlier map.
     */
    public static HashMap<String, String> checkbox_select_hmap;
    /**
     * The final modifier makes only the reference constant: callers share one list object for the
     * whole process and change it with add, remove or clear. It is not persisted, so its contents
     * vanish when the process ends, and clearSharedPreferences leaves it as it is.
     */
    public static final ArrayList<HashMap<String, String>> checkbox_arraylist = new ArrayList<>();
    /**
     * Same sharing rules as checkbox_arraylist: one constant list reference with mutable contents,
     * held only in memory and untouched by the preference methods.
     */
    public static final ArrayList<HashMap<String, String>> filterSelectedList = new ArrayList<>();
    /**
     * User and session values. The initial values apply only until LoadPreferences runs, which
     * then replaces most of them with the stored string or its own default. For example, login
     * starts as "false" but becomes "" after a load that finds no LOGIN_STATUS key, and
     * time_format starts as "" but becomes "24hours". Values are strings even for coordinates and
     * flags, so callers compare or parse text.
     */
    public static String FCM_TOKEN = "", Enevnt_latitude = "", Event_longtitude = "", Event_address = "",
            login_from = "", time_format = "", language = "", zipcode = "", cover = "", country = "",
            address = "", is_email_verified = "", is_mobile_verified = "", user_latitude = "",
            user_longtitude = "", country_code = "", mobile = "", country_nameCode = "", device_type = "",
            Acct_name = "", User_name = "", User_Email = "", User_proimg = "", Token_key = "", login = "false",
            welcome = "false",help = "",event_hint = "",timeZone = "";

    /**
     * Holds the client built by the most recent enableLoc call. Each call disconnects and replaces
     * it, and the suspension callback reconnects whatever client this field refers to at the
     * moment the callback fires.
     */
    public static GoogleApiClient mGoogleApiClient;
    /**
     * SavePreferences, LoadPreferences and clearSharedPreferences each reassign this field to the
     * same "MY_SHARED_PREF" file. It is null until one of them has run, so any other reader of the
     * field must not assume it is set.
     */
    public static SharedPreferences sharedPreferences;
    /**
     * The progress dialog last created by showTProgress. dismissTProgress acts only on this
     * reference, so an earlier dialog that this reference replaced can no longer be dismissed
     * through this class.
     */
    public static TransparentProgressDialog tp;
    /**
     * Display texts. Each starts as "" and is filled by LoadPreferences from the key with the same
     * spelling as the field, with two exceptions at the end of that method: product_stock reads
     * "product_out_of_stock" and gift_card reads "buy_a_gift_card". A text whose key was never
     * stored stays "", so a screen that shows it shows empty text rather than failing. Adding a
     * text takes three matching steps: the field here, a getString line in LoadPreferences, and
     * the key stored in "MY_SHARED_PREF" before loading.
     */
    public static String about_us = "", accept = "", accepted = "", access_my_contact = "",
            activate_pass_message = "", activate_your_email = "", activate = "", activated_account = "",
            activated = "", activation = "", add_a_link = "", add_a_new_friend_to_plzcome_guest_list = "",
            add_guest_to_event = "", add_guests_to_your_party = "", add_guests = "", add_images_to_give = "",
            add_new_friend = "", add_photo = "", add_time = "", add_to_calendar = "", address_empty = "", string_address = "",
            all = "", allow_permission_location = "", already_account = "",
            and_our_fantastic_community_of_party_people_n_together_we_throw_the_best_private_parties_and_events = "",
            api_string = "", app_name = "", apply_all = "", april = "", are_you_sure_select = "", are_you_sure_user_ios = "",
            are_you_sure_user = "", are_you_sure = "", august = "", availability = "", birthday_party = "", calendar_add_again = "",
            camera_permission_qr = "", cancel_event = "", cancel = "", change_password = "", chat_saysomething = "", check_ticket = "",
            check_your_email = "", choose_date_time_and_location = "", choose_gallery = "", completed_date = "", confirm_address = "",
            confirm_password = "", confirm_your_email = "", confirm_your_emailid = "", congratulations = "", copy_clipboard = "",
            copy_event = "", copy_link = "", string_country = "", create_invitation_text = "", date = "",
            days_selected_ios = "", days_selected = "", deactivate = "", deactivated = "", december = "", decline_event = "",
            decline = "", declined = "", delete_me_now = "", delete_post = "", desc_invite = "", didn_t_receive_the_code = "", done = "",
            drafts = "", edit_event = "", edit_info = "", edit_plzcomer = "", edit_profile = "", email_address = "",
            email_changed_guest = "", email_empty = "", email_message_sent = "", email_mobile_changed_guest = "",
            EMAIL_ONLY = "", email_permission = "", email_sent_success = "", email_string = "", email = "", end_time = "",
            enter_pass_id = "", enter_your_password = "", erase_the_system = "", event_cancel = "", event_cancellation_message = "",
            event_decline_message = "", event_message_atleast_15 = "", event_name = "", event_pass = "", event_saved_successfully = "",
            event_type_cannot_empty = "", event_type = "", everyone_you_invite = "", facebook_app_id = "", fb_login_button_msg = "",
            february = "", find_inspiration_in_one_of_the_suggested_invitation_texts_or_write_your_own = "", find_inspiration = "",
            forgot_password_content = "", forgot_password = "", fri = "", friday = "", friends = "", get_started = "",
            google_login_failed = "", guest_list = "", has_cancelled = "", has_cancelled_ios = "", have_not_account = "", home = "",
            invitation_picture = "", invitation_sent_mail_ios = "", invitation_sent_mail = "", INVITATION_TEXT_DESC = "",
            INVITATION_TEXT = "", invite_message = "", invitee_delete = "", issue_tickets = "", january = "", join_now = "",
            join_us = "", july = "", june = "", language_setting = "", link_name_1 = "", link_name_2 = "", link_name_3 = "",
            link_name_4 = "", link_name_5 = "", link_name = "", link_url_1 = "", link_url_2 = "", link_url_3 = "", link_url_4 = "",
            link_url_5 = "", link_url = "", loading = "", login_message = "", login_terms = "",
            login_terms1 = "", login_with_google = "", string_login = "", make_it_own = "", manage_guest = "", march = "",
            material_calendar_friday = "", material_calendar_monday = "", material_calendar_saturday = "",
            material_calendar_sunday = "", material_calendar_thursday = "", material_calendar_tuesday = "", material_calendar_wednesday = "",
            max_signup_guest = "", max_six_days = "", may = "", maybe = "", message = "", minimum_2_dates = "", mobile_changed_guest = "",
            mobile_number = "", mobile_verify_content3 = "", mon = "", monday = "", more = "", my_data_in_plzcome = "", name = "", new_in_plzcome = "",
            new_invite = "", new_password = "", next = "", no_answer = "", no_draft_invitation = "", no_event_details = "", no_notifications = "",
            no_response_event_ios = "", no_response_event = "", no_value_ticket = "", no = "", not_available = "", not_valid_url = "", notification = "",
            november = "", october = "", ok = "", old_password = "", only_can_edit_ios = "", only_can_edit = "", options_Available = "", options = "",
            or = "", organize_event_vote = "", outsiders = "", pass_description = "", pass_id_empty = "", pass_required = "", password_content1 = "",
            password_content2 = "", password = "", past = "", permissions_data = "", phone_contacts = "", phone_permission = "", please_check = "",
            please_enter_event_name = "", please_enter_valid_url = "", poll_status = "", preview_invitation = "", privacy_policy = "", received = "",
            register = "", registerfb = "", reminder_sent = "", remove_guest = "", remove_voting_continue = "", remove_voting_header = "", remove_voting = "",
            remove = "", resend_code = "", resend_mail = "", reset_password = "", reset = "", sat = "", saturday = "", save = "",
            scan_again = "", search_hint = "", search_names = "", search = "", see_all_my_data = "", select_a_country = "",
            select_date = "", select_final_date_share = "", select_language = "", select_valid_date = "", selected = "",
            send_invitation = "", send_msg = "", send_notification = "", send_party_inspirations = "", send_push_message = "",
            send_reminder = "", send_test_invitation = "", send = "", sent = "", september = "", set_end_time = "", set_image = "",
            set_location = "", set_same_time = "", share_event = "", share_via = "", share_your_event = "", show_on_map = "", show_pass = "", sign_out = "",
            signup_with_google = "", skip_ios = "", skip = "", sms_amp_email_ios = "", sms_amp_email = "", SMS_INVITATION_TEXT = "",
            sorry_no_more_links = "", special_promotional_offer = "", start_date = "", start_time = "", sun = "", sunday = "", take_photo = "", text_allow_contacts = "", thank_you = "",
            this_event_has_already_been_completed = "", thu = "", thursday = "", ticket_found = "", string_time_format = "", time = "", title_activity_background_image = "",
            transition_string = "", trouble_qr_code = "", try_later = "", tue = "", tuesday = "", twelve_hours = "", twentyfourhours = "",
            unexpected_error = "", unsaved_changes_voting = "", update_application = "", update_event = "", update_new_features = "",
            update_now = "", update_party_members = "", update_services = "", update_to_event = "", url_name_empty = "", url_string = "",
            use_for_any_event = "", user_name = "", validation_internet = "", validation_msg_email = "", validation_msg_name = "",
            validation_msg_password = "", venue_details = "", verification = "", verify_email = "",
            verify_mobile_number = "", verify_mobile = "", verify = "", version = "", view_poll_status = "", vote_best_day = "",
            vote_for_best_day = "", vote_for_your_available_dates = "", we_send_confirmation_email = "", wed = "",
            wednesday = "", welcome_to_plzcome = "", string_welcome = "", whether_you_are_planning = "", yes = "",
            you_accept = "", you_are_about_to_cancel_ios = "", you_are_about_to_cancel = "", you_are_about_to_decline_ios = "",
            you_are_about_to_decline = "", you_can_send_invite = "", you_can_share_invite = "", you_cancelled = "", you_decline = "",
            you_don_t_have_any_accepted_users = "", you_don_t_have_any_declined_users = "", you_don_t_have_any_pending_users = "",
            you_don_t_have_any_selected_contacts = "", you_don_t_have_any_users = "", you_have_been_invited_ios = "", you_have_been_invited = "",
            you_have_invited_ios = "", you_have_invited = "", you_have_response_ios = "", you_have_response = "", you_responded = "", your_account_has_been_created_successfully = "",
            you_can_view_the_saved_invitations = "", your_name = "", zip = "", issue_coupon = "", desc_update = "", ticket_no_change = "",
            new_event = "", camera_storage_permissions = "", select_picture = "", exit_app = "", are_you_sure_exit = "", settings = "",
            no_location = "", location_permission = "", update_info = "", enter_valid_code = "", verification_sent = "", contact_permission = "", danish = "",
            english = "", cannot_load_selected_image = "", bring_company = "", advanced_options = "", allow_extra_guests = "", bringing_who_desc = "", who_will_be_attending = "",
            write_names_desc = "", type_enter_add = "", accompanied_by = "", accompanying_saved = "",
            guest = "", successful_guest = "", successful_co_host = "", guests = "", organizers = "", remove_co_host = "", are_you_sure_user_co_host = "", promote_co_host = "",
            demote_guest = "", are_you_sure_co_host = "", are_you_sure_demote = "", cohost_delete = "", are_you_sure_demote_ios = "", are_you_sure_co_host_ios = "", are_you_sure_user_co_host_ios = "",
            change_alert = "", do_you_want_retain = "", change = "", category = "",invitation="",event="",details="",host_party="",enter_party="",
            see_in_shop="",type_text="",choose_event="",view_party="",to_event="",started_ago="",single_day="",muliple_days="",single_hour="",multiple_hours="",single_min="",multiple_mins="",
            share_the_event="",coordinator="",wall="",wishlist="",edit="",enter_wishlist_name="",edit_wishlist="",edit_wishlist_desc="",private_msg="",group_message="",add_item_wishlist="",
            add="", all_media_available = "", post_wishlist_party = "", welcome_to_party_hub = "",our_new_cool_place="",event_wall="" ,share_message_video="",add_wish_list_to_event="" ,add_your_own_wishlist="",event_options="",media="",
            message_pending_group="",message_accepted_group="",message_declined_group="",post_on_wall="",upload_picture="", open_camera="",add_a_wishlist="",
            all_guest = "", pending_guests = "", accepted_guests = "", declined_guests = "",add_message_video="",add_message_photo="",add_message_gif="",to="",guest_coming_to_party="",guest_not_coming_party="",
            declined_users="",pending_users="",accepted_users="",private_message_single_users="",private_message="",wishlist_added="",add_item_to="",not_yet_reserved="",wishlist_items="",delete_item="",
            you_reserved_on = "", revoke = "", reserved_on = "", reserved_by = "", yes_revoke = "", reserve_desc = "", do_you_delete_wishlist = "", delete_wishlist_desc = ""
            , delete_wishlist = "",yes_reserve = "",are_you_sure_reserve="",you_want_to_reserve="",create="",create_a_wishlist="",create_wishlist="",select_wishlist="",no_wishlist_items="",
            add_item = "",reserved = "",daily="",weekly="",none="",single_declined_users = "",single_accepted_users="",     single_pending_users="",
            search_by_name_description="",edit_item_wishlist="",reserved_by_guest = "",reserved_by_guests="",delete_item_desc="",guest_restricted_wall="",guest_restricted_private="",
            guest_restricted_group="",additional_users_private="",search_result = "",guestlist_restricted = "",only_hosts_can_update="",coordinator_initialized="",select_video="",
            file_too_large="",select_member_private_message = "",empty_link = "",could_not_read = "",not_choosen = "",send_private_msg = "", edit_post = "",event_actions="",
            guests_to_use_wall = "",send_phone_notification = "",allow_guests_private_messages = "",allow_guests_guestlist = "",allow_guest_upload_pictures = "",go = "", insert_wish_link = "",
            add_wish_by_link = "",create_your_own_wishlist = "", upload_take_picture = "", enter_details = "",add_link_for_reference = "", start_from_scratch = "", title = "", estimated_price = "", important_info = "", wish_link = "", i_wish_one_item = "",
            test_link = "", estimated = "",reserve_now = "",check = "",do_you_delete_post = "",event_coordinator = "",event_coordinator_desc = "",upload_video = "", sure_alert = "", or_wishlist = "",
            send_me_email_update = "", unlink_wishlist = "", host_not_linked_wishlist = "", link_to_event = "", event_wishlist = "", my_wishlists = "", do_you_unlink_wishlist = "",
            paste_clipboard = "", new_to_wishlist = "", help_your_guest_to_find = "", create_your_own_wishlists = "", you_can_add_multiple_items = "", link_your_wishlist = "", no_result_found = "",
            seek_inspiration = "", explore_products_wishlist = "", explore_now = "", search_by_category = "", most_popular = "", sort = "", filter = "",       plzcome_store = "", add_to = "",
            remove_from = "",you_want_to_link = "",you_want_to_unlink = "",apply = "",sort_by = "",no_partner_items = "",gift_card = "",product_stock = "";
    /**
     * LoadPreferences sets this with Boolean.parseBoolean on a stored string, so only a stored
     * "true", in any letter case, gives true. An absent key reads as "" and gives false, as does
     * any other text such as "yes" or "1".
     */
    public static boolean allow_contacts = false;
    /**
     * Same rule as allow_contacts, read from the "ALLOW_SMS" key. To turn it on through
     * SavePreferences, the stored value must be the string "true".
     */
    public static boolean allow_SMS = false;
    /**
     * Shared in-memory list of maps from string keys to ContactList objects. It is not saved to
     * the preference file, and the preference methods never reset it.
     */
    public static ArrayList<HashMap<String, ContactList>> selected_arrayls = new ArrayList<>();
    /**
     * REQUEST_LOCATION, 199, is the request code that enableLoc passes to
     * startResolutionForResult, so location settings results carry this value. Because the field
     * is not final, changing it at run time changes what later prompts send. loginview and
     * partneridbackkey start at 0 and are neither read nor written in this class.
     */
    public static int REQUEST_LOCATION = 199,loginview=0,partneridbackkey=0;
    /**
     * add_country, country_saved_desc and choose_country are loaded at the end of LoadPreferences
     * from keys of the same name. search_query is not read from preferences, so it keeps whatever
     * other code last assigned, which is "" at start.
     */
    public static String add_country="",country_saved_desc="",choose_country="", search_query = "";

    /**
     * Writes one string under key in "MY_SHARED_PREF" but leaves every static field as it was. A
     * caller that needs the matching field updated must assign it directly or call LoadPreferences
     * afterwards. Flags that are read with parseBoolean must be saved as "true" or "false". With
     * the standard Android editor, a null value removes the key, so a later load returns that
     * key's default.
     */
    public static void SavePreferences(String key, String value, Context activity)//to save preferences
    {
        // The file name must match the one used in LoadPreferences and clearSharedPreferences. A
        // different name here would write to a separate file that LoadPreferences never reads.
        sharedPreferences = activity.getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE);
        // A new editor is opened on each call, so every SavePreferences call is a separate write.
        // Saving many keys this way issues one apply per key.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // putString replaces any earlier value under key, even one of another type. After that,
        // getString reads the key normally instead of throwing.
        editor.putString(key, value);
        // apply updates the in-memory preferences at once and writes to disk in the background. A
        // LoadPreferences call made right after therefore sees the new value, but a disk write
        // failure is not reported to the caller.
        editor.apply();
    }

    /**
     * Copies stored values into the static fields, one getString per field. The default passed to
     * getString is what a field gets when its key is absent: "" for nearly all fields, "true" for
     * the two verified flags and "24hours" for time_format. Nothing is cached between calls, so
     * each call rereads every key. This is the step that makes changes from SavePreferences or
     * clearSharedPreferences visible in the fields.
     */
    public static void LoadPreferences(Context activity) {//to load sharedpreferences

        // The shared field is reassigned before any read, so the reads below come from the current
        // "MY_SHARED_PREF" file even if sharedPreferences was still null.
        sharedPreferences = activity.getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE);
        // In this first block the keys differ from the field names. For example, device_type reads
        // "DEV_TYPE", User_name reads "USER_NAME", User_Email reads "USER_EMAIL" and User_proimg
        // reads "USER_PRO_IMG". When adding or renaming a value, match the key used at save time,
        // not the field name.
        device_type = sharedPreferences.getString("DEV_TYPE", "");
        // help reads "help_dialog" rather than a key named after the field, while event_hint and
        // timeZone read keys spelled exactly like their fields, including the capital Z.
        help = sharedPreferences.getString("help_dialog", "");
        event_hint = sharedPreferences.getString("event_hint", "");
        timeZone = sharedPreferences.getString("timeZone", "");
        Acct_name = sharedPreferences.getString("ACCOUNT_NAME", "");
        User_name = sharedPreferences.getString("USER_NAME", "");
        User_Email = sharedPreferences.getString("USER_EMAIL", "");
        User_proimg = sharedPreferences.getString("USER_PRO_IMG", "");
        // Token_key is stored as text under "USER_TOKEN_KEY". When the key is absent it becomes
        // "", which callers can test to tell whether a token has been stored.
        Token_key = sharedPreferences.getString("USER_TOKEN_KEY", "");
        // With no stored LOGIN_STATUS this sets login to "", not to the "false" it was initialized
        // with. A check comparing login with "false" and one comparing it with "true" both fail
        // for a missing key, so only a stored string decides which branch runs.
        login = sharedPreferences.getString("LOGIN_STATUS", "");
        // WELCOME_STATUS follows the same rule as LOGIN_STATUS: an absent key turns the initial
        // "false" into "".
        welcome = sharedPreferences.getString("WELCOME_STATUS", "");
        // The mobile number and its country code are two separate strings, read from "USER_MOBILE"
        // and "USER_COUNTRYCODE", and each defaults to "".
        mobile = sharedPreferences.getString("USER_MOBILE", "");
        country_code = sharedPreferences.getString("USER_COUNTRYCODE", "");
        // The key "Country" is capitalized. getString is case-sensitive, so a value saved under
        // "country" would not be found here.
        country = sharedPreferences.getString("Country", "");
        // An absent key counts as verified, because the default here is "true". After
        // clearSharedPreferences, both flags read "true" again on the next load.
        is_email_verified = sharedPreferences.getString("email_verified", "true");
        is_mobile_verified = sharedPreferences.getString("mobile_verified", "true");
        // country_nameCode reads a key spelled like the field, unlike country above, which reads
        // "Country".
        country_nameCode = sharedPreferences.getString("country_nameCode", "");
        // Coordinates come back as text from the keys "Latitude" and "Longtitude". An absent key
        // gives "", which a caller must check before converting to a number, because
        // Double.parseDouble("") throws NumberFormatException.
        user_latitude = sharedPreferences.getString("Latitude", "");
        user_longtitude = sharedPreferences.getString("Longtitude", "");
        // address holds the "USER_ADDRESS" value. string_address further down is a separate text
        // entry with its own key.
        address = sharedPreferences.getString("USER_ADDRESS", "");
        // language, cover and zipcode read "Language", "Cover" and "Zipcode", each with a capital
        // first letter, and each defaults to "".
        language = sharedPreferences.getString("Language", "");
        cover = sharedPreferences.getString("Cover", "");
        zipcode = sharedPreferences.getString("Zipcode", "");
        // An absent TIMEFORMAT yields "24hours". A fresh install or a cleared file therefore
        // behaves as the 24-hour setting after loading, even though the field was "" before the
        // first load.
        time_format = sharedPreferences.getString("TIMEFORMAT", "24hours");
        login_from = sharedPreferences.getString("LOGIN_FROM", "");
        // Here the keys match the field names character for character, unlike most of the session
        // block above, so a saved key must use exactly these spellings to be found.
        Enevnt_latitude = sharedPreferences.getString("Enevnt_latitude", "");
        Event_longtitude = sharedPreferences.getString("Event_longtitude", "");
        Event_address = sharedPreferences.getString("Event_address", "");

        // parseBoolean examples: a stored "TRUE" gives true, a stored "yes" gives false, and a
        // missing key gives "" and so false. A non-string value stored under this key would make
        // getString throw ClassCastException before parsing.
        allow_contacts = Boolean.parseBoolean(sharedPreferences.getString("ALLOW_CONTACTS", ""));
        // Both permission flags are parsed on every load, so a value changed with SavePreferences
        // takes effect in allow_SMS only after the next LoadPreferences.
        allow_SMS = Boolean.parseBoolean(sharedPreferences.getString("ALLOW_SMS", ""));
        // FCM_TOKEN defaults to "" when absent, so a caller that sends it sees "" when no token
        // has been stored.
        FCM_TOKEN = sharedPreferences.getString("FCM_TOKEN", "");

        // From here to the end of the method, each display text is read from the key with the
        // field's exact name and defaults to "". The lines are independent, so their order does
        // not matter. A key saved with different spelling or case leaves its field empty.
        about_us = sharedPreferences.getString("about_us", "");
        accept = sharedPreferences.getString("accept", "");
        accepted = sharedPreferences.getString("accepted", "");
        access_my_contact = sharedPreferences.getString("access_my_contact", "");
        activate_pass_message = sharedPreferences.getString("activate_pass_message", "");
        activate_your_email = sharedPreferences.getString("activate_your_email", "");
        activate = sharedPreferences.getString("activate", "");
        activated_account = sharedPreferences.getString("activated_account", "");
        activated = sharedPreferences.getString("activated", "");
        activation = sharedPreferences.getString("activation", "");
        add_a_link = sharedPreferences.getString("add_a_link", "");
        add_a_new_friend_to_plzcome_guest_list = sharedPreferences.getString("add_a_new_friend_to_plzcome_guest_list", "");
        add_guest_to_event = sharedPreferences.getString("add_guest_to_event", "");
        add_guests_to_your_party = sharedPreferences.getString("add_guests_to_your_party", "");
        add_guests = sharedPreferences.getString("add_guests", "");
        add_images_to_give = sharedPreferences.getString("add_images_to_give", "");
        add_new_friend = sharedPreferences.getString("add_new_friend", "");
        add_photo = sharedPreferences.getString("add_photo", "");
        add_time = sharedPreferences.getString("add_time", "");
        add_to_calendar = sharedPreferences.getString("add_to_calendar", "");
        address_empty = sharedPreferences.getString("address_empty", "");
        // string_address reads "string_address" and is a separate field from address, which is
        // loaded from "USER_ADDRESS" above. The two can hold different values.
        string_address = sharedPreferences.getString("string_address", "");
        all = sharedPreferences.getString("all", "");
        allow_permission_location = sharedPreferences.getString("allow_permission_location", "");
        already_account = sharedPreferences.getString("already_account", "");
        // Long keys such as this one are spelled in full and must match the stored key exactly. A
        // shortened key here would leave the field empty.
        and_our_fantastic_community_of_party_people_n_together_we_throw_the_best_private_parties_and_events = sharedPreferences.getString("and_our_fantastic_community_of_party_people_n_together_we_throw_the_best_private_parties_and_events", "");
        api_string = sharedPreferences.getString("api_string", "");
        app_name = sharedPreferences.getString("app_name", "");
        apply_all = sharedPreferences.getString("apply_all", "");
        april = sharedPreferences.getString("april", "");
        are_you_sure_select = sharedPreferences.getString("are_you_sure_select", "");
        are_you_sure_user_ios = sharedPreferences.getString("are_you_sure_user_ios", "");
        are_you_sure_user = sharedPreferences.getString("are_you_sure_user", "");
        are_you_sure = sharedPreferences.getString("are_you_sure", "");
        august = sharedPreferences.getString("august", "");
        availability = sharedPreferences.getString("availability", "");
        birthday_party = sharedPreferences.getString("birthday_party", "");
        calendar_add_again = sharedPreferences.getString("calendar_add_again", "");
        camera_permission_qr = sharedPreferences.getString("camera_permission_qr", "");
        cancel_event = sharedPreferences.getString("cancel_event", "");
        cancel = sharedPreferences.getString("cancel", "");
        change_password = sharedPreferences.getString("change_password", "");
        chat_saysomething = sharedPreferences.getString("chat_saysomething", "");
        check_ticket = sharedPreferences.getString("check_ticket", "");
        check_your_email = sharedPreferences.getString("check_your_email", "");
        choose_date_time_and_location = sharedPreferences.getString("choose_date_time_and_location", "");
        choose_gallery = sharedPreferences.getString("choose_gallery", "");
        completed_date = sharedPreferences.getString("completed_date", "");
        confirm_address = sharedPreferences.getString("confirm_address", "");
        confirm_password = sharedPreferences.getString("confirm_password", "");
        confirm_your_email = sharedPreferences.getString("confirm_your_email", "");
        confirm_your_emailid = sharedPreferences.getString("confirm_your_emailid", "");
        congratulations = sharedPreferences.getString("congratulations", "");
        copy_clipboard = sharedPreferences.getString("copy_clipboard", "");
        copy_event = sharedPreferences.getString("copy_event", "");
        copy_link = sharedPreferences.getString("copy_link", "");
        // string_country is distinct from country: this one reads "string_country", while the
        // other reads "Country".
        string_country = sharedPreferences.getString("string_country", "");
        create_invitation_text = sharedPreferences.getString("create_invitation_text", "");
        date = sharedPreferences.getString("date", "");
        // Keys ending in _ios are loaded as separate fields next to their plain counterparts, such
        // as days_selected below. Each pair is two independent keys with independent defaults.
        days_selected_ios = sharedPreferences.getString("days_selected_ios", "");
        days_selected = sharedPreferences.getString("days_selected", "");
        deactivate = sharedPreferences.getString("deactivate", "");
        deactivated = sharedPreferences.getString("deactivated", "");
        december = sharedPreferences.getString("december", "");
        decline_event = sharedPreferences.getString("decline_event", "");
        decline = sharedPreferences.getString("decline", "");
        declined = sharedPreferences.getString("declined", "");
        delete_me_now = sharedPreferences.getString("delete_me_now", "");
        delete_post = sharedPreferences.getString("delete_post", "");
        desc_invite = sharedPreferences.getString("desc_invite", "");
        didn_t_receive_the_code = sharedPreferences.getString("didn_t_receive_the_code", "");
        done = sharedPreferences.getString("done", "");
        drafts = sharedPreferences.getString("drafts", "");
        edit_event = sharedPreferences.getString("edit_event", "");
        edit_info = sharedPreferences.getString("edit_info", "");
        edit_plzcomer = sharedPreferences.getString("edit_plzcomer", "");
        edit_profile = sharedPreferences.getString("edit_profile", "");
        email_address = sharedPreferences.getString("email_address", "");
        email_changed_guest = sharedPreferences.getString("email_changed_guest", "");
        email_empty = sharedPreferences.getString("email_empty", "");
        email_message_sent = sharedPreferences.getString("email_message_sent", "");
        email_mobile_changed_guest = sharedPreferences.getString("email_mobile_changed_guest", "");
        // Key lookup is case-sensitive, so "EMAIL_ONLY" must be stored in capitals to reach this
        // field.
        EMAIL_ONLY = sharedPreferences.getString("EMAIL_ONLY", "");
        email_permission = sharedPreferences.getString("email_permission", "");
        email_sent_success = sharedPreferences.getString("email_sent_success", "");
        email_string = sharedPreferences.getString("email_string", "");
        // email reads the "email" key and is not the same value as User_Email, which comes from
        // "USER_EMAIL".
        email = sharedPreferences.getString("email", "");
        end_time = sharedPreferences.getString("end_time", "");
        enter_pass_id = sharedPreferences.getString("enter_pass_id", "");
        enter_your_password = sharedPreferences.getString("enter_your_password", "");
        erase_the_system = sharedPreferences.getString("erase_the_system", "");
        event_cancel = sharedPreferences.getString("event_cancel", "");
        event_cancellation_message = sharedPreferences.getString("event_cancellation_message", "");
        event_decline_message = sharedPreferences.getString("event_decline_message", "");
        event_message_atleast_15 = sharedPreferences.getString("event_message_atleast_15", "");
        event_name = sharedPreferences.getString("event_name", "");
        event_pass = sharedPreferences.getString("event_pass", "");
        event_saved_successfully = sharedPreferences.getString("event_saved_successfully", "");
        event_type_cannot_empty = sharedPreferences.getString("event_type_cannot_empty", "");
        event_type = sharedPreferences.getString("event_type", "");
        everyone_you_invite = sharedPreferences.getString("everyone_you_invite", "");
        facebook_app_id = sharedPreferences.getString("facebook_app_id", "");
        fb_login_button_msg = sharedPreferences.getString("fb_login_button_msg", "");
        february = sharedPreferences.getString("february", "");
        find_inspiration_in_one_of_the_suggested_invitation_texts_or_write_your_own = sharedPreferences.getString("find_inspiration_in_one_of_the_suggested_invitation_texts_or_write_your_own", "");
        find_inspiration = sharedPreferences.getString("find_inspiration", "");
        forgot_password_content = sharedPreferences.getString("forgot_password_content", "");
        forgot_password = sharedPreferences.getString("forgot_password", "");
        fri = sharedPreferences.getString("fri", "");
        friday = sharedPreferences.getString("friday", "");
        friends = sharedPreferences.getString("friends", "");
        get_started = sharedPreferences.getString("get_started", "");
        google_login_failed = sharedPreferences.getString("google_login_failed", "");
        guest_list = sharedPreferences.getString("guest_list", "");
        has_cancelled = sharedPreferences.getString("has_cancelled", "");
        has_cancelled_ios = sharedPreferences.getString("has_cancelled_ios", "");
        have_not_account = sharedPreferences.getString("have_not_account", "");
        home = sharedPreferences.getString("home", "");
        invitation_picture = sharedPreferences.getString("invitation_picture", "");
        invitation_sent_mail_ios = sharedPreferences.getString("invitation_sent_mail_ios", "");
        invitation_sent_mail = sharedPreferences.getString("invitation_sent_mail", "");
        // INVITATION_TEXT_DESC and INVITATION_TEXT are stored under upper-case keys, as are
        // EMAIL_ONLY and SMS_INVITATION_TEXT elsewhere in this method.
        INVITATION_TEXT_DESC = sharedPreferences.getString("INVITATION_TEXT_DESC", "");
        INVITATION_TEXT = sharedPreferences.getString("INVITATION_TEXT", "");
        invite_message = sharedPreferences.getString("invite_message", "");
        invitee_delete = sharedPreferences.getString("invitee_delete", "");
        issue_tickets = sharedPreferences.getString("issue_tickets", "");
        january = sharedPreferences.getString("january", "");
        join_now = sharedPreferences.getString("join_now", "");
        join_us = sharedPreferences.getString("join_us", "");
        july = sharedPreferences.getString("july", "");
        june = sharedPreferences.getString("june", "");
        language_setting = sharedPreferences.getString("language_setting", "");
        // The numbered entries link_name_1 to link_name_5 and link_url_1 to link_url_5, plus the
        // unnumbered link_name and link_url, make twelve independent keys, each defaulting to "".
        link_name_1 = sharedPreferences.getString("link_name_1", "");
        link_name_2 = sharedPreferences.getString("link_name_2", "");
        link_name_3 = sharedPreferences.getString("link_name_3", "");
        link_name_4 = sharedPreferences.getString("link_name_4", "");
        link_name_5 = sharedPreferences.getString("link_name_5", "");
        link_name = sharedPreferences.getString("link_name", "");
        link_url_1 = sharedPreferences.getString("link_url_1", "");
        link_url_2 = sharedPreferences.getString("link_url_2", "");
        link_url_3 = sharedPreferences.getString("link_url_3", "");
        link_url_4 = sharedPreferences.getString("link_url_4", "");
        link_url_5 = sharedPreferences.getString("link_url_5", "");
        link_url = sharedPreferences.getString("link_url", "");
        loading = sharedPreferences.getString("loading", "");
        login_message = sharedPreferences.getString("login_message", "");
        login_terms = sharedPreferences.getString("login_terms", "");
        login_terms1 = sharedPreferences.getString("login_terms1", "");
        login_with_google = sharedPreferences.getString("login_with_google", "");
        // string_login reads "string_login" and has no effect on login, which comes from
        // "LOGIN_STATUS".
        string_login = sharedPreferences.getString("string_login", "");
        make_it_own = sharedPreferences.getString("make_it_own", "");
        manage_guest = sharedPreferences.getString("manage_guest", "");
        march = sharedPreferences.getString("march", "");
        // The seven material_calendar_ day names are separate from the plain day names such as
        // monday and mon, which are loaded elsewhere in this method from their own keys.
        material_calendar_friday = sharedPreferences.getString("material_calendar_friday", "");
        material_calendar_monday = sharedPreferences.getString("material_calendar_monday", "");
        material_calendar_saturday = sharedPreferences.getString("material_calendar_saturday", "");
        material_calendar_sunday = sharedPreferences.getString("material_calendar_sunday", "");
        material_calendar_thursday = sharedPreferences.getString("material_calendar_thursday", "");
        material_calendar_tuesday = sharedPreferences.getString("material_calendar_tuesday", "");
        material_calendar_wednesday = sharedPreferences.getString("material_calendar_wednesday", "");
        max_signup_guest = sharedPreferences.getString("max_signup_guest", "");
        max_six_days = sharedPreferences.getString("max_six_days", "");
        may = sharedPreferences.getString("may", "");
        maybe = sharedPreferences.getString("maybe", "");
        message = sharedPreferences.getString("message", "");
        minimum_2_dates = sharedPreferences.getString("minimum_2_dates", "");
        mobile_changed_guest = sharedPreferences.getString("mobile_changed_guest", "");
        mobile_number = sharedPreferences.getString("mobile_number", "");
        mobile_verify_content3 = sharedPreferences.getString("mobile_verify_content3", "");
        mon = sharedPreferences.getString("mon", "");
        monday = sharedPreferences.getString("monday", "");
        more = sharedPreferences.getString("more", "");
        my_data_in_plzcome = sharedPreferences.getString("my_data_in_plzcome", "");
        name = sharedPreferences.getString("name", "");
        new_in_plzcome = sharedPreferences.getString("new_in_plzcome", "");
        new_invite = sharedPreferences.getString("new_invite", "");
        new_password = sharedPreferences.getString("new_password", "");
        next = sharedPreferences.getString("next", "");
        no_answer = sharedPreferences.getString("no_answer", "");
        no_draft_invitation = sharedPreferences.getString("no_draft_invitation", "");
        no_event_details = sharedPreferences.getString("no_event_details", "");
        no_notifications = sharedPreferences.getString("no_notifications", "");
        no_response_event_ios = sharedPreferences.getString("no_response_event_ios", "");
        no_response_event = sharedPreferences.getString("no_response_event", "");
        no_value_ticket = sharedPreferences.getString("no_value_ticket", "");
        no = sharedPreferences.getString("no", "");
        not_available = sharedPreferences.getString("not_available", "");
        not_valid_url = sharedPreferences.getString("not_valid_url", "");
        notification = sharedPreferences.getString("notification", "");
        november = sharedPreferences.getString("november", "");
        october = sharedPreferences.getString("october", "");
        ok = sharedPreferences.getString("ok", "");
        old_password = sharedPreferences.getString("old_password", "");
        only_can_edit_ios = sharedPreferences.getString("only_can_edit_ios", "");
        only_can_edit = sharedPreferences.getString("only_can_edit", "");
        options_Available = sharedPreferences.getString("options_Available", "");
        options = sharedPreferences.getString("options", "");
        or = sharedPreferences.getString("or", "");
        organize_event_vote = sharedPreferences.getString("organize_event_vote", "");
        outsiders = sharedPreferences.getString("outsiders", "");
        pass_description = sharedPreferences.getString("pass_description", "");
        pass_id_empty = sharedPreferences.getString("pass_id_empty", "");
        pass_required = sharedPreferences.getString("pass_required", "");
        password_content1 = sharedPreferences.getString("password_content1", "");
        password_content2 = sharedPreferences.getString("password_content2", "");
        password = sharedPreferences.getString("password", "");
        past = sharedPreferences.getString("past", "");
        permissions_data = sharedPreferences.getString("permissions_data", "");
        phone_contacts = sharedPreferences.getString("phone_contacts", "");
        phone_permission = sharedPreferences.getString("phone_permission", "");
        please_check = sharedPreferences.getString("please_check", "");
        please_enter_event_name = sharedPreferences.getString("please_enter_event_name", "");
        please_enter_valid_url = sharedPreferences.getString("please_enter_valid_url", "");
        poll_status = sharedPreferences.getString("poll_status", "");
        preview_invitation = sharedPreferences.getString("preview_invitation", "");
        privacy_policy = sharedPreferences.getString("privacy_policy", "");
        received = sharedPreferences.getString("received", "");
        register = sharedPreferences.getString("register", "");
        registerfb = sharedPreferences.getString("registerfb", "");
        reminder_sent = sharedPreferences.getString("reminder_sent", "");
        remove_guest = sharedPreferences.getString("remove_guest", "");
        remove_voting_continue = sharedPreferences.getString("remove_voting_continue", "");
        remove_voting_header = sharedPreferences.getString("remove_voting_header", "");
        remove_voting = sharedPreferences.getString("remove_voting", "");
        remove = sharedPreferences.getString("remove", "");
        resend_code = sharedPreferences.getString("resend_code", "");
        resend_mail = sharedPreferences.getString("resend_mail", "");
        reset_password = sharedPreferences.getString("reset_password", "");
        reset = sharedPreferences.getString("reset", "");
        sat = sharedPreferences.getString("sat", "");
        saturday = sharedPreferences.getString("saturday", "");
        save = sharedPreferences.getString("save", "");
        scan_again = sharedPreferences.getString("scan_again", "");
        search_hint = sharedPreferences.getString("search_hint", "");
        search_names = sharedPreferences.getString("search_names", "");
        search = sharedPreferences.getString("search", "");
        see_all_my_data = sharedPreferences.getString("see_all_my_data", "");
        select_a_country = sharedPreferences.getString("select_a_country", "");
        select_date = sharedPreferences.getString("select_date", "");
        select_final_date_share = sharedPreferences.getString("select_final_date_share", "");
        select_language = sharedPreferences.getString("select_language", "");
        select_valid_date = sharedPreferences.getString("select_valid_date", "");
        selected = sharedPreferences.getString("selected", "");
        send_invitation = sharedPreferences.getString("send_invitation", "");
        send_msg = sharedPreferences.getString("send_msg", "");
        send_notification = sharedPreferences.getString("send_notification", "");
        send_party_inspirations = sharedPreferences.getString("send_party_inspirations", "");
        send_push_message = sharedPreferences.getString("send_push_message", "");
        send_reminder = sharedPreferences.getString("send_reminder", "");
        send_test_invitation = sharedPreferences.getString("send_test_invitation", "");
        send = sharedPreferences.getString("send", "");
        sent = sharedPreferences.getString("sent", "");
        september = sharedPreferences.getString("september", "");
        set_end_time = sharedPreferences.getString("set_end_time", "");
        set_image = sharedPreferences.getString("set_image", "");
        set_location = sharedPreferences.getString("set_location", "");
        set_same_time = sharedPreferences.getString("set_same_time", "");
        share_event = sharedPreferences.getString("share_event", "");
        share_via = sharedPreferences.getString("share_via", "");
        share_your_event = sharedPreferences.getString("share_your_event", "");
        show_on_map = sharedPreferences.getString("show_on_map", "");
        show_pass = sharedPreferences.getString("show_pass", "");
        sign_out = sharedPreferences.getString("sign_out", "");
        signup_with_google = sharedPreferences.getString("signup_with_google", "");
        skip_ios = sharedPreferences.getString("skip_ios", "");
        skip = sharedPreferences.getString("skip", "");
        sms_amp_email_ios = sharedPreferences.getString("sms_amp_email_ios", "");
        sms_amp_email = sharedPreferences.getString("sms_amp_email", "");
        SMS_INVITATION_TEXT = sharedPreferences.getString("SMS_INVITATION_TEXT", "");
        sorry_no_more_links = sharedPreferences.getString("sorry_no_more_links", "");
        special_promotional_offer = sharedPreferences.getString("special_promotional_offer", "");
        start_date = sharedPreferences.getString("start_date", "");
        start_time = sharedPreferences.getString("start_time", "");
        sun = sharedPreferences.getString("sun", "");
        sunday = sharedPreferences.getString("sunday", "");
        take_photo = sharedPreferences.getString("take_photo", "");
        text_allow_contacts = sharedPreferences.getString("text_allow_contacts", "");
        thank_you = sharedPreferences.getString("thank_you", "");
        this_event_has_already_been_completed = sharedPreferences.getString("this_event_has_already_been_completed", "");
        thu = sharedPreferences.getString("thu", "");
        thursday = sharedPreferences.getString("thursday", "");
        ticket_found = sharedPreferences.getString("ticket_found", "");
        // string_time_format is separate from time_format. This one defaults to "" and reads
        // "string_time_format", while time_format reads "TIMEFORMAT" with the "24hours" default.
        string_time_format = sharedPreferences.getString("string_time_format", "");
        time = sharedPreferences.getString("time", "");
        title_activity_background_image = sharedPreferences.getString("title_activity_background_image", "");
        transition_string = sharedPreferences.getString("transition_string", "");
        trouble_qr_code = sharedPreferences.getString("trouble_qr_code", "");
        try_later = sharedPreferences.getString("try_later", "");
        tue = sharedPreferences.getString("tue", "");
        tuesday = sharedPreferences.getString("tuesday", "");
        twelve_hours = sharedPreferences.getString("twelve_hours", "");
        twentyfourhours = sharedPreferences.getString("twentyfourhours", "");
        unexpected_error = sharedPreferences.getString("unexpected_error", "");
        unsaved_changes_voting = sharedPreferences.getString("unsaved_changes_voting", "");
        update_application = sharedPreferences.getString("update_application", "");
        update_event = sharedPreferences.getString("update_event", "");
        update_new_features = sharedPreferences.getString("update_new_features", "");
        update_now = sharedPreferences.getString("update_now", "");
        update_party_members = sharedPreferences.getString("update_party_members", "");
        update_services = sharedPreferences.getString("update_services", "");
        update_to_event = sharedPreferences.getString("update_to_event", "");
        url_name_empty = sharedPreferences.getString("url_name_empty", "");
        url_string = sharedPreferences.getString("url_string", "");
        use_for_any_event = sharedPreferences.getString("use_for_any_event", "");
        // user_name here and User_name above are two different fields backed by two different
        // keys, "user_name" and "USER_NAME". Java names and preference keys are both
        // case-sensitive, so neither overwrites the other.
        user_name = sharedPreferences.getString("user_name", "");
        validation_internet = sharedPreferences.getString("validation_internet", "");
        validation_msg_email = sharedPreferences.getString("validation_msg_email", "");
        validation_msg_name = sharedPreferences.getString("validation_msg_name", "");
        validation_msg_password = sharedPreferences.getString("validation_msg_password", "");
        venue_details = sharedPreferences.getString("venue_details", "");
        verification = sharedPreferences.getString("verification", "");
        verify_email = sharedPreferences.getString("verify_email", "");
        verify_mobile_number = sharedPreferences.getString("verify_mobile_number", "");
        verify_mobile = sharedPreferences.getString("verify_mobile", "");
        verify = sharedPreferences.getString("verify", "");
        version = sharedPreferences.getString("version", "");
        view_poll_status = sharedPreferences.getString("view_poll_status", "");
        vote_best_day = sharedPreferences.getString("vote_best_day", "");
        vote_for_best_day = sharedPreferences.getString("vote_for_best_day", "");
        vote_for_your_available_dates = sharedPreferences.getString("vote_for_your_available_dates", "");
        we_send_confirmation_email = sharedPreferences.getString("we_send_confirmation_email", "");
        wed = sharedPreferences.getString("wed", "");
        wednesday = sharedPreferences.getString("wednesday", "");
        welcome_to_plzcome = sharedPreferences.getString("welcome_to_plzcome", "");
        // string_welcome is separate from welcome, which holds the "WELCOME_STATUS" value.
        string_welcome = sharedPreferences.getString("string_welcome", "");
        whether_you_are_planning = sharedPreferences.getString("whether_you_are_planning", "");
        yes = sharedPreferences.getString("yes", "");
        you_accept = sharedPreferences.getString("you_accept", "");
        you_are_about_to_cancel_ios = sharedPreferences.getString("you_are_about_to_cancel_ios", "");
        you_are_about_to_cancel = sharedPreferences.getString("you_are_about_to_cancel", "");
        you_are_about_to_decline_ios = sharedPreferences.getString("you_are_about_to_decline_ios", "");
        you_are_about_to_decline = sharedPreferences.getString("you_are_about_to_decline", "");
        you_can_send_invite = sharedPreferences.getString("you_can_send_invite", "");
        you_can_share_invite = sharedPreferences.getString("you_can_share_invite", "");
        you_cancelled = sharedPreferences.getString("you_cancelled", "");
        you_decline = sharedPreferences.getString("you_decline", "");
        you_don_t_have_any_accepted_users = sharedPreferences.getString("you_don_t_have_any_accepted_users", "");
        you_don_t_have_any_declined_users = sharedPreferences.getString("you_don_t_have_any_declined_users", "");
        you_don_t_have_any_pending_users = sharedPreferences.getString("you_don_t_have_any_pending_users", "");
        you_don_t_have_any_selected_contacts = sharedPreferences.getString("you_don_t_have_any_selected_contacts", "");
        you_don_t_have_any_users = sharedPreferences.getString("you_don_t_have_any_users", "");
        you_have_been_invited_ios = sharedPreferences.getString("you_have_been_invited_ios", "");
        you_have_been_invited = sharedPreferences.getString("you_have_been_invited", "");
        you_have_invited_ios = sharedPreferences.getString("you_have_invited_ios", "");
        you_have_invited = sharedPreferences.getString("you_have_invited", "");
        you_have_response_ios = sharedPreferences.getString("you_have_response_ios", "");
        you_have_response = sharedPreferences.getString("you_have_response", "");
        you_responded = sharedPreferences.getString("you_responded", "");
        your_account_has_been_created_successfully = sharedPreferences.getString("your_account_has_been_created_successfully", "");
        you_can_view_the_saved_invitations = sharedPreferences.getString("you_can_view_the_saved_invitations", "");
        your_name = sharedPreferences.getString("your_name", "");
        zip = sharedPreferences.getString("zip", "");
        issue_coupon = sharedPreferences.getString("issue_coupon", "");
        desc_update = sharedPreferences.getString("desc_update", "");
        ticket_no_change = sharedPreferences.getString("ticket_no_change", "");
        new_event = sharedPreferences.getString("new_event", "");
        camera_storage_permissions = sharedPreferences.getString("camera_storage_permissions", "");
        select_picture = sharedPreferences.getString("select_picture", "");
        exit_app = sharedPreferences.getString("exit_app", "");
        are_you_sure_exit = sharedPreferences.getString("are_you_sure_exit", "");
        settings = sharedPreferences.getString("settings", "");
        no_location = sharedPreferences.getString("no_location", "");
        location_permission = sharedPreferences.getString("location_permission", "");
        update_info = sharedPreferences.getString("update_info", "");
        enter_valid_code = sharedPreferences.getString("enter_valid_code", "");
        verification_sent = sharedPreferences.getString("verification_sent", "");
        contact_permission = sharedPreferences.getString("contact_permission", "");
        // danish and english are ordinary text entries loaded like the rest. The chosen language
        // itself is in language, read from "Language".
        danish = sharedPreferences.getString("danish", "");
        english = sharedPreferences.getString("english", "");
        cannot_load_selected_image = sharedPreferences.getString("cannot_load_selected_image", "");
        bring_company = sharedPreferences.getString("bring_company", "");
        advanced_options = sharedPreferences.getString("advanced_options", "");
        allow_extra_guests = sharedPreferences.getString("allow_extra_guests", "");
        bringing_who_desc = sharedPreferences.getString("bringing_who_desc", "");
        who_will_be_attending = sharedPreferences.getString("who_will_be_attending", "");
        write_names_desc = sharedPreferences.getString("write_names_desc", "");
        type_enter_add = sharedPreferences.getString("type_enter_add", "");
        accompanied_by = sharedPreferences.getString("accompanied_by", "");
        accompanying_saved = sharedPreferences.getString("accompanying_saved", "");
        guest = sharedPreferences.getString("guest", "");
        successful_guest = sharedPreferences.getString("successful_guest", "");
        successful_co_host = sharedPreferences.getString("successful_co_host", "");
        guests = sharedPreferences.getString("guests", "");
        organizers = sharedPreferences.getString("organizers", "");
        remove_co_host = sharedPreferences.getString("remove_co_host", "");
        are_you_sure_user_co_host = sharedPreferences.getString("are_you_sure_user_co_host", "");
        promote_co_host = sharedPreferences.getString("promote_co_host", "");
        demote_guest = sharedPreferences.getString("demote_guest", "");
        are_you_sure_co_host = sharedPreferences.getString("are_you_sure_co_host", "");
        are_you_sure_demote = sharedPreferences.getString("are_you_sure_demote", "");
        cohost_delete = sharedPreferences.getString("cohost_delete", "");
        are_you_sure_demote_ios = sharedPreferences.getString("are_you_sure_demote_ios", "");
        are_you_sure_co_host_ios = sharedPreferences.getString("are_you_sure_co_host_ios", "");
        are_you_sure_user_co_host_ios = sharedPreferences.getString("are_you_sure_user_co_host_ios", "");
        change_alert = sharedPreferences.getString("change_alert", "");
        do_you_want_retain = sharedPreferences.getString("do_you_want_retain", "");
        change = sharedPreferences.getString("change", "");
        category = sharedPreferences.getString("category", "");
        invitation = sharedPreferences.getString("invitation", "");
        event = sharedPreferences.getString("event", "");
        details = sharedPreferences.getString("details", "");
        host_party = sharedPreferences.getString("host_party", "");
        enter_party = sharedPreferences.getString("enter_party", "");
        see_in_shop = sharedPreferences.getString("see_in_shop", "");
        type_text = sharedPreferences.getString("type_text", "");
        choose_event = sharedPreferences.getString("choose_event", "");
        view_party = sharedPreferences.getString("view_party", "");
        to_event = sharedPreferences.getString("to_event", "");
        started_ago = sharedPreferences.getString("started_ago", "");
        // The singular and plural forms, single_day and muliple_days, single_hour and
        // multiple_hours, and single_min and multiple_mins, are separate keys read independently,
        // each defaulting to "".
        single_day = sharedPreferences.getString("single_day", "");
        muliple_days = sharedPreferences.getString("muliple_days", "");
        single_hour = sharedPreferences.getString("single_hour", "");
        multiple_hours = sharedPreferences.getString("multiple_hours", "");
        single_min = sharedPreferences.getString("single_min", "");
        multiple_mins = sharedPreferences.getString("multiple_mins", "");
        share_the_event = sharedPreferences.getString("share_the_event", "");
        edit = sharedPreferences.getString("edit", "");
        enter_wishlist_name = sharedPreferences.getString("enter_wishlist_name", "");
        edit_wishlist = sharedPreferences.getString("edit_wishlist", "");
        edit_wishlist_desc = sharedPreferences.getString("edit_wishlist_desc", "");
        private_msg = sharedPreferences.getString("private_msg", "");
        group_message = sharedPreferences.getString("group_message", "");
        add_item_wishlist = sharedPreferences.getString("add_item_wishlist", "");
        add = sharedPreferences.getString("add", "");
        all_media_available = sharedPreferences.getString("all_media_available", "");
        post_wishlist_party = sharedPreferences.getString("post_wishlist_party", "");
        welcome_to_party_hub = sharedPreferences.getString("welcome_to_party_hub", "");
        our_new_cool_place = sharedPreferences.getString("our_new_cool_place", "");
        event_wall = sharedPreferences.getString("event_wall", "");
        share_message_video = sharedPreferences.getString("share_message_video", "");
        add_wish_list_to_event = sharedPreferences.getString("add_wish_list_to_event", "");
        add_your_own_wishlist = sharedPreferences.getString("add_your_own_wishlist", "");
        event_options = sharedPreferences.getString("event_options", "");
        media = sharedPreferences.getString("media", "");
        message_pending_group = sharedPreferences.getString("message_pending_group", "");
        message_accepted_group = sharedPreferences.getString("message_accepted_group", "");
        message_declined_group = sharedPreferences.getString("message_declined_group", "");
        post_on_wall = sharedPreferences.getString("post_on_wall", "");
        upload_picture = sharedPreferences.getString("upload_picture", "");
        open_camera = sharedPreferences.getString("open_camera", "");
        add_a_wishlist = sharedPreferences.getString("add_a_wishlist", "");
        all_guest = sharedPreferences.getString("all_guest", "");
        pending_guests = sharedPreferences.getString("pending_guests", "");
        accepted_guests = sharedPreferences.getString("accepted_guests", "");
        declined_guests = sharedPreferences.getString("declined_guests", "");
        add_message_video = sharedPreferences.getString("add_message_video", "");
        add_message_photo = sharedPreferences.getString("add_message_photo", "");
        add_message_gif = sharedPreferences.getString("add_message_gif", "");
        to = sharedPreferences.getString("to", "");
        guest_coming_to_party = sharedPreferences.getString("guest_coming_to_party", "");
        guest_not_coming_party = sharedPreferences.getString("guest_not_coming_party", "");
        declined_users = sharedPreferences.getString("declined_users", "");
        pending_users = sharedPreferences.getString("pending_users", "");
        accepted_users = sharedPreferences.getString("accepted_users", "");
        private_message_single_users = sharedPreferences.getString("private_message_single_users", "");
        private_message = sharedPreferences.getString("private_message", "");
        wishlist_added = sharedPreferences.getString("wishlist_added", "");
        add_item_to = sharedPreferences.getString("add_item_to", "");
        not_yet_reserved = sharedPreferences.getString("not_yet_reserved", "");
        wishlist_items = sharedPreferences.getString("wishlist_items", "");
        delete_item = sharedPreferences.getString("delete_item", "");
        you_reserved_on = sharedPreferences.getString("you_reserved_on", "");
        revoke = sharedPreferences.getString("revoke", "");
        reserved_on = sharedPreferences.getString("reserved_on", "");
        reserved_by = sharedPreferences.getString("reserved_by", "");
        yes_revoke = sharedPreferences.getString("yes_revoke", "");
        reserve_desc = sharedPreferences.getString("reserve_desc", "");
        do_you_delete_wishlist = sharedPreferences.getString("do_you_delete_wishlist", "");
        delete_wishlist_desc = sharedPreferences.getString("delete_wishlist_desc", "");
        delete_wishlist = sharedPreferences.getString("delete_wishlist", "");
        yes_reserve = sharedPreferences.getString("yes_reserve", "");
        are_you_sure_reserve = sharedPreferences.getString("are_you_sure_reserve", "");
        you_want_to_reserve = sharedPreferences.getString("you_want_to_reserve", "");
        create = sharedPreferences.getString("create", "");
        create_a_wishlist = sharedPreferences.getString("create_a_wishlist", "");
        create_wishlist = sharedPreferences.getString("create_wishlist", "");
        select_wishlist = sharedPreferences.getString("select_wishlist", "");
        no_wishlist_items = sharedPreferences.getString("no_wishlist_items", "");
        add_item = sharedPreferences.getString("add_item", "");
        reserved = sharedPreferences.getString("reserved", "");
        daily = sharedPreferences.getString("daily", "");
        weekly = sharedPreferences.getString("weekly", "");
        none = sharedPreferences.getString("none", "");
        single_declined_users = sharedPreferences.getString("single_declined_users", "");
        single_accepted_users = sharedPreferences.getString("single_accepted_users", "");
        single_pending_users = sharedPreferences.getString("single_pending_users", "");
        search_by_name_description = sharedPreferences.getString("search_by_name_description", "");
        edit_item_wishlist = sharedPreferences.getString("edit_item_wishlist", "");
        reserved_by_guest = sharedPreferences.getString("reserved_by_guest", "");
        reserved_by_guests = sharedPreferences.getString("reserved_by_guests", "");
        delete_item_desc = sharedPreferences.getString("delete_item_desc", "");
        guest_restricted_wall = sharedPreferences.getString("guest_restricted_wall", "");
        guest_restricted_private = sharedPreferences.getString("guest_restricted_private", "");
        guest_restricted_group = sharedPreferences.getString("guest_restricted_group", "");
        additional_users_private = sharedPreferences.getString("additional_users_private", "");
        search_result = sharedPreferences.getString("search_result", "");
        guestlist_restricted = sharedPreferences.getString("guestlist_restricted", "");
        only_hosts_can_update = sharedPreferences.getString("only_hosts_can_update", "");
        coordinator_initialized = sharedPreferences.getString("coordinator_initialized", "");
        select_video = sharedPreferences.getString("select_video", "");
        file_too_large = sharedPreferences.getString("file_too_large", "");
        select_member_private_message = sharedPreferences.getString("select_member_private_message", "");
        empty_link = sharedPreferences.getString("empty_link", "");
        could_not_read = sharedPreferences.getString("could_not_read", "");
        not_choosen = sharedPreferences.getString("not_choosen", "");
        send_private_msg = sharedPreferences.getString("send_private_msg", "");
        edit_post = sharedPreferences.getString("edit_post", "");
        event_actions = sharedPreferences.getString("event_actions", "");
        guests_to_use_wall = sharedPreferences.getString("guests_to_use_wall", "");
        send_phone_notification = sharedPreferences.getString("send_phone_notification", "");
        allow_guests_private_messages = sharedPreferences.getString("allow_guests_private_messages", "");
        allow_guests_guestlist = sharedPreferences.getString("allow_guests_guestlist", "");
        allow_guest_upload_pictures = sharedPreferences.getString("allow_guest_upload_pictures", "");
        go = sharedPreferences.getString("go", "");
        insert_wish_link = sharedPreferences.getString("insert_wish_link", "");
        add_wish_by_link = sharedPreferences.getString("add_wish_by_link", "");
        create_your_own_wishlist = sharedPreferences.getString("create_your_own_wishlist", "");
        upload_take_picture = sharedPreferences.getString("upload_take_picture", "");
        enter_details = sharedPreferences.getString("enter_details", "");
        add_link_for_reference = sharedPreferences.getString("add_link_for_reference", "");
        start_from_scratch = sharedPreferences.getString("start_from_scratch", "");
        title = sharedPreferences.getString("title", "");
        estimated_price = sharedPreferences.getString("estimated_price", "");
        important_info = sharedPreferences.getString("important_info", "");
        wish_link = sharedPreferences.getString("wish_link", "");
        i_wish_one_item = sharedPreferences.getString("i_wish_one_item", "");
        test_link = sharedPreferences.getString("test_link", "");
        estimated = sharedPreferences.getString("estimated", "");
        reserve_now = sharedPreferences.getString("reserve_now", "");
        check = sharedPreferences.getString("check", "");
        do_you_delete_post = sharedPreferences.getString("do_you_delete_post", "");
        event_coordinator = sharedPreferences.getString("event_coordinator", "");
        event_coordinator_desc = sharedPreferences.getString("event_coordinator_desc", "");
        upload_video = sharedPreferences.getString("upload_video", "");
        or_wishlist = sharedPreferences.getString("or_wishlist", "");
        send_me_email_update = sharedPreferences.getString("send_me_email_update", "");
        // coordinator, wall and wishlist are read here, after texts declared later in the field
        // list. Their position among these independent reads has no effect on the result.
        coordinator = sharedPreferences.getString("coordinator", "");
        wall = sharedPreferences.getString("wall", "");
        wishlist = sharedPreferences.getString("wishlist", "");
        unlink_wishlist = sharedPreferences.getString("unlink_wishlist", "");
        host_not_linked_wishlist = sharedPreferences.getString("host_not_linked_wishlist", "");
        link_to_event = sharedPreferences.getString("link_to_event", "");
        event_wishlist = sharedPreferences.getString("event_wishlist", "");
        my_wishlists = sharedPreferences.getString("my_wishlists", "");
        do_you_unlink_wishlist = sharedPreferences.getString("do_you_unlink_wishlist", "");
        paste_clipboard = sharedPreferences.getString("paste_clipboard", "");
        new_to_wishlist = sharedPreferences.getString("new_to_wishlist", "");
        help_your_guest_to_find = sharedPreferences.getString("help_your_guest_to_find", "");
        create_your_own_wishlists = sharedPreferences.getString("create_your_own_wishlists", "");
        you_can_add_multiple_items = sharedPreferences.getString("you_can_add_multiple_items", "");
        link_your_wishlist = sharedPreferences.getString("link_your_wishlist", "");
        no_result_found = sharedPreferences.getString("no_result_found", "");
        seek_inspiration = sharedPreferences.getString("seek_inspiration", "");
        explore_products_wishlist = sharedPreferences.getString("explore_products_wishlist", "");
        explore_now = sharedPreferences.getString("explore_now", "");
        search_by_category = sharedPreferences.getString("search_by_category", "");
        most_popular = sharedPreferences.getString("most_popular", "");
        sort = sharedPreferences.getString("sort", "");
        filter = sharedPreferences.getString("filter", "");
        plzcome_store = sharedPreferences.getString("plzcome_store", "");
        add_to = sharedPreferences.getString("add_to", "");
        remove_from = sharedPreferences.getString("remove_from", "");
        you_want_to_link = sharedPreferences.getString("you_want_to_link", "");
        you_want_to_unlink = sharedPreferences.getString("you_want_to_unlink", "");
        apply = sharedPreferences.getString("apply", "");
        sort_by = sharedPreferences.getString("sort_by", "");
        no_partner_items = sharedPreferences.getString("no_partner_items", "");
        // Two keys differ from their fields: product_stock is filled from "product_out_of_stock"
        // and gift_card from "buy_a_gift_card". Searching for these keys by field name finds
        // nothing.
        product_stock = sharedPreferences.getString("product_out_of_stock", "");
        gift_card = sharedPreferences.getString("buy_a_gift_card", "");
        // These three texts are declared apart from the main block but load the same way, from
        // keys named like the fields and with "" as the default.
        add_country = sharedPreferences.getString("add_country", "");
        country_saved_desc = sharedPreferences.getString("country_saved_desc", "");
        choose_country = sharedPreferences.getString("choose_country", "");


    }

    /**
     * Removes every key from "MY_SHARED_PREF", session values and texts alike, but does not reset
     * the static fields. Those keep their old values until LoadPreferences runs. For example,
     * after a clear followed by a load, login and Token_key become "" and time_format becomes
     * "24hours". In-memory lists such as checkbox_arraylist and selected_arrayls are untouched.
     */
    public static void clearSharedPreferences(Context mContext) {

        // Uses the same file name as SavePreferences and LoadPreferences, so the clear affects
        // exactly the file they read and write.
        sharedPreferences = mContext.getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        // The clear takes effect in memory at once, and the disk write happens in the background,
        // so a failed write goes unreported to the caller.
        editor.apply();
    }

    /**
     * Shows a long-duration message anchored to rl with the headtextcolor background.
     * Snackbar.make searches upward from rl for a suitable parent and throws
     * IllegalArgumentException when rl is not attached to a layout that has one. The color is
     * resolved through activity, so it follows that context's resources.
     */
    public static void showerrorsnackbar(String msg, Context activity, View rl) {
        // The text is msg as given, so passing a display text whose key was never loaded shows an
        // empty snackbar.
        Snackbar snackbar = Snackbar.make(rl, msg, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.headtextcolor));
        snackbar.show();
    }

    /**
     * Identical to showerrorsnackbar except for the success background color.
     */
    public static void showsuccesssnackbar(String msg, Context activity, View rl) {
        Snackbar snackbar = Snackbar.make(rl, msg, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.success));
        snackbar.show();
    }

    /**
     * Returns true only when an active network exists and reports itself connected. With no active
     * network, as in airplane mode, getActiveNetworkInfo returns null and the result is false. A
     * connected link does not prove a server is reachable, so a request can still fail after a
     * true result.
     */
    public static boolean isInternetOn(Context activity) {
        // The service is cast to ConnectivityManager. Reading the active network needs the
        // network-state permission in the manifest, or getActiveNetworkInfo throws
        // SecurityException.
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Asks the system whether the current location settings satisfy a high-accuracy request. When
     * the user can close the gap, it shows the system dialog for turning location on. The result
     * arrives later in a callback, so the method returns before the user answers. The context must
     * be an Activity whenever a dialog is needed, because the callback casts it, and the user's
     * choice returns to that activity's onActivityResult with request code REQUEST_LOCATION.
     */
    public static void enableLoc(Context context) {
        // Any earlier client is disconnected and its reference dropped here. As a result, the null
        // check below always passes, and every call builds and connects a new client.
        if (mGoogleApiClient != null) {
            // Disconnecting before dropping the reference lets the earlier client release its
            // connection, so repeated calls do not leave older clients connected.
            mGoogleApiClient.disconnect();
            mGoogleApiClient = null;
        }
        if (mGoogleApiClient == null) {
            // The client is built with the location API, a suspension handler that reconnects, and
            // a failure handler that only logs.
            mGoogleApiClient = new GoogleApiClient.Builder(context)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                        // onConnected has an empty body. The settings check below is issued right
                        // after connect, not from here.
                        @Override
                        public void onConnected(Bundle bundle) {

                        }

                        @Override
                        public void onConnectionSuspended(int i) {
                            // Reads the static field when the callback fires, so if enableLoc has
                            // since built a new client, that newer client is the one reconnected.
                            mGoogleApiClient.connect();
                        }
                    })
                    .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                        @Override
                        public void onConnectionFailed(ConnectionResult connectionResult) {
                            // A failure is logged at debug level with its numeric error code, and
                            // nothing else happens; the caller gets no signal.
                            Timber.tag("Location error").d("Location error " + connectionResult.getErrorCode());
                        }
                    }).build();
            // connect returns at once and completes in the background. Nothing in this method
            // waits for the connection before issuing the settings check below.
            mGoogleApiClient.connect();

            // The request describes the settings to check, not updates to receive. This class
            // never requests location updates with it.
            LocationRequest locationRequest = LocationRequest.create();
            // High accuracy is the strictest priority, so the check reports a gap whenever the
            // device settings fall short of what that priority needs.
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // Intervals are in milliseconds: 30 * 1000 is 30000, a 30-second preferred interval,
            // and 5 * 1000 below is 5000, a 5-second fastest interval.
            locationRequest.setInterval(30 * 1000);
            locationRequest.setFastestInterval(5 * 1000);
            // Only one location request is added, so the check is judged against that request
            // alone.
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest);
            // always show the dialog asking to enable location
            builder.setAlwaysShow(true);
            // checkLocationSettings compares the device settings with the request above and
            // delivers a LocationSettingsResult to the callback set next.
            PendingResult<LocationSettingsResult> result =
                    LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
            // The callback runs after the check completes. By then the context passed to enableLoc
            // may no longer be in the foreground, yet the cast and dialog below still use it.
            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(LocationSettingsResult result) {
                    // The status carries the code switched on below and, for RESOLUTION_REQUIRED,
                    // the resolution that startResolutionForResult launches.
                    final Status status = result.getStatus();
                    // Only RESOLUTION_REQUIRED leads to an action. SUCCESS means the settings
                    // already meet the request, SETTINGS_CHANGE_UNAVAILABLE means no dialog can
                    // change them, and any other code matches no case, so in all three situations
                    // the callback ends without telling the caller.
                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.SUCCESS:
                            break;
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {

                                // The cast throws ClassCastException if enableLoc received a
                                // non-Activity context, such as an application context. Otherwise
                                // the system dialog opens, and its outcome is reported with
                                // request code 199 from REQUEST_LOCATION.
                                status.startResolutionForResult((Activity) context, REQUEST_LOCATION);
                            } catch (IntentSender.SendIntentException e) {
                            }
                            break;
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Returns true only when both the GPS provider and the network provider are enabled. GPS on
     * with network location off gives false, and so does the reverse.
     */
    public static boolean isGpsOn(Context context) {
        // isProviderEnabled reports the user's setting for each provider, not whether a location
        // fix is currently available.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Creates and shows a new dialog on every call and stores it in tp, replacing any earlier
     * reference. If a dialog is still showing, calling this again leaves that dialog on screen
     * with no way to dismiss it through this class, so each show should be paired with
     * dismissTProgress before the next show. The context must be able to host a dialog window,
     * such as a running Activity.
     */
    public static void showTProgress(Context context) {
        tp = new TransparentProgressDialog(context);
        tp.show();
    }

    /**
     * Does nothing if showTProgress was never called. tp is not cleared after dismissing, so a
     * second call dismisses the same dialog again. Any exception from dismiss, such as one thrown
     * when the dialog's window is already gone, is caught and printed instead of reaching the
     * caller.
     */
    public static void dismissTProgress() {
        if (tp != null) {
            try {
                tp.dismiss();
            } catch (Exception e) {
                // The message goes to standard output with the exception text, not through Timber
                // as in enableLoc.
                System.out.println("Loader dismiss error in Commonfunction:" + e.getMessage());
            }
        }
    }
}
