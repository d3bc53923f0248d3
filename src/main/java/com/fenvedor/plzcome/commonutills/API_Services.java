/*
 * Turns the app's server calls into Volley requests on one lazily created queue. Most public
 * methods hand their AppConstants URL and alternating name/value strings to post, which builds a
 * form map, adds the user's language, appends AppConstants.VERSION_URL1 and lets send queue a
 * POST. search and trending instead build GET queries on GIF_URL. Byte arrays are turned into
 * Base64 text through encode and lists into JSON array text before posting. A reply reaches the
 * caller's Server_Callback only on success; a failure is logged and closes the progress dialog.
 */
package com.fenvedor.plzcome.commonutills;

import android.content.Context;
import android.util.Base64;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.fenvedor.plzcome.Interface.Server_Callback;

import org.json.JSONArray;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * The app's calls to its server. Each posts its arguments as form fields to its AppConstants URL
 * and hands the reply body to the callback on the main thread.
 */
public class API_Services {

    /**
     * The GIF search service (search and trending); a setting like AppConstants.BASE_URL.
     */
    public static String GIF_URL = System.getProperty("plzcome.gif_url", AppConstants.BASE_URL + "/gif");

    /**
     * Shared by all calls; created on first use by queue and kept for the life of the process.
     */
    private static RequestQueue requestQueue;

    /**
     * Synchronized so that two threads asking at once cannot each build a queue. The application
     * context is used so the static queue holds the application rather than the calling activity;
     * a null context, as trending passes, falls back to AppController.getInstance().
     */
    private static synchronized RequestQueue queue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context != null ? context.getApplicationContext() : AppController.getInstance());
        }
        return requestQueue;
    }

    /**
     * Posts the name/value pairs to url. A request that gets no reply is logged and closes the
     * progress dialog; the callback is not called.
     */
    private static void post(Context context, String url, final Server_Callback callback, String... fields) {
        final Map<String, String> params = new HashMap<>();
        // Reads fields two at a time. An odd trailing name has no value and is dropped, so ("a",
        // "1", "b") gives {a=1}. A null value is sent as "", and a repeated name keeps its last
        // value.
        for (int i = 0; i + 1 < fields.length; i += 2) {
            params.put(fields[i], fields[i + 1] == null ? "" : fields[i + 1]);
        }
        // Save_language sends its own "lang" (the language chosen); every other call the user's
        if (context != null && !params.containsKey("lang")) {
            // Needs a context to read the language, so a call with a null context posts no lang
            // field.
            params.put("lang", LanguageHelper.getUserLanguage(context));
        }
        // Only posted URLs get the VERSION_URL1 suffix; the GIF GET requests are sent exactly as
        // built.
        send(context, Request.Method.POST, url + AppConstants.VERSION_URL1, params, callback);
    }

    /**
     * The anonymous StringRequest overrides getParams so Volley form-encodes the map into the
     * request body. GET callers pass an empty map, so nothing is added to those requests.
     */
    private static void send(Context context, int method, String url, final Map<String, String> params, final Server_Callback callback) {
        // On success the raw reply text goes to callback.onSuccess; the error listener logs the
        // URL and closes the progress dialog but never calls the callback.
        StringRequest request = new StringRequest(method, url, callback::onSuccess, error -> {
            Timber.e(error, "Request failed: %s", url);
            Commonfunctions.dismissTProgress();
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        // A 30000 ms timeout with 0 retries means one attempt: a reply that takes longer than 30
        // seconds goes to the error listener instead of being sent again.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is off, so the same call repeated always goes to the network.
        request.setShouldCache(false);
        queue(context).add(request);
    }

    /**
     * NO_WRAP keeps the Base64 text on one line, so the form field has no line breaks; 3 bytes
     * become 4 characters. Null bytes give "", which is how the callers send no new image.
     */
    private static String encode(byte[] bytes) {
        return bytes == null ? "" : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * Makes a value safe inside a query string: "red car" becomes "red+car" and "&" becomes "%26".
     * Null is treated as "". The catch exists for the checked exception and returns "".
     */
    private static String query(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * GIFs matching search_term, from the page that starts at next.
     */
    public static void search(Context context, String search_term, String next, final Server_Callback callback) {
        // Goes through send, not post, so there is no lang field and no VERSION_URL1 suffix. An
        // empty next still adds "&pos=" with no value.
        send(context, Request.Method.GET, GIF_URL + "/search?q=" + query(search_term) + "&pos=" + query(next), new HashMap<>(), callback);
    }

    /**
     * The trending GIFs, from the page that starts at next.
     */
    public static void trending(String next, final Server_Callback callback) {
        // Takes no context, so the queue falls back to the AppController instance and no language
        // is added.
        send(null, Request.Method.GET, GIF_URL + "/trending?pos=" + query(next), new HashMap<>(), callback);
    }

    /**
     * The flag is forwarded as given; nothing here checks its value.
     */
    public static void Add_Remove_CoHost(Context context, String token, String guest_id, String flag, final Server_Callback callback) {
        post(context, AppConstants.add_remove_coHost, callback, "token", token, "guest_id", guest_id, "flag", flag);
    }

    /**
     * guest_list is one preformatted string; building it is up to the caller, and null goes out as
     * "".
     */
    public static void Add_Remove_Guest(Context context, String token, String guest_list, String event_id, String mode, final Server_Callback callback) {
        post(context, AppConstants.add_remove_guest, callback, "token", token, "guest_list", guest_list, "event_id", event_id, "mode", mode);
    }

    /**
     * The link goes out under the camelCase name wishListLink, exactly as passed in; Volley's form
     * encoding escapes its characters.
     */
    public static void Add_Wishlist_item_link(Context context, String token, String wishlist_id, String wishListLink, final Server_Callback callback) {
        post(context, AppConstants.fetch_link_wishlist_item, callback, "token", token, "wishlist_id", wishlist_id, "wishListLink", wishListLink);
    }

    /**
     * The token comes last here, after pageNumber and last_id, unlike most methods where it comes
     * first.
     */
    public static void All_Wishlist(Context context, String pageNumber, String last_id, String token, final Server_Callback callback) {
        post(context, AppConstants.all_wishlist, callback, "pageNumber", pageNumber, "last_id", last_id, "token", token);
    }

    /**
     * Takes date_id before event_id, the reverse of Best_Date_Status below.
     */
    public static void Best_Date_Host_Status(Context context, String token, String date_id, String event_id, final Server_Callback callback) {
        post(context, AppConstants.best_date_host_status, callback, "token", token, "date_id", date_id, "event_id", event_id);
    }

    /**
     * All three passwords are posted as given; no check that new_pwd equals confirm_pwd happens
     * here.
     */
    public static void Change_password(Context context, String old_pwd, String new_pwd, String confirm_pwd, String token, final Server_Callback callback) {
        post(context, AppConstants.change_password, callback, "old_pwd", old_pwd, "new_pwd", new_pwd, "confirm_pwd", confirm_pwd, "token", token);
    }

    /**
     * Sends only the token, plus lang when the context is not null.
     */
    public static void Check_Email_verification(Context context, String token, final Server_Callback callback) {
        post(context, AppConstants.mail_verification, callback, "token", token);
    }

    /**
     * The code is posted together with the number and country code it was sent to, so the server
     * gets both in one request.
     */
    public static void Check_Mobile_Code(Context context, String otp, String mobile_number, String country_code, String mode, String token, final Server_Callback callback) {
        post(context, AppConstants.mobile_verification, callback, "otp", otp, "mobile_number", mobile_number, "country_code", country_code, "mode", mode, "token", token);
    }

    /**
     * Sends pass_id, while Deactivate_ticket sends the ticket as qr_code1.
     */
    public static void Check_ticket(Context context, String token, String event_id, String pass_id, final Server_Callback callback) {
        post(context, AppConstants.check_ticket, callback, "token", token, "event_id", event_id, "pass_id", pass_id);
    }

    public static void Close_message_card(Context context, String token, String cardId, final Server_Callback callback) {
        post(context, AppConstants.close_message_card, callback, "token", token, "cardId", cardId);
    }

    /**
     * The password and the push token go together in one form; a null FCM_TOKEN is sent as "".
     */
    public static void Confirm_Delete_Account(Context context, String pwd, String FCM_TOKEN, String token, final Server_Callback callback) {
        post(context, AppConstants.confirm_delete_account, callback, "pwd", pwd, "FCM_TOKEN", FCM_TOKEN, "token", token);
    }

    public static void Copy_link(Context context, String event_id, String token, final Server_Callback callback) {
        post(context, AppConstants.copy_link, callback, "event_id", event_id, "token", token);
    }

    /**
     * Reads Commonfunctions.Token_key when called instead of taking a token argument, so the
     * stored token must be loaded before this call.
     */
    public static void Create_Quick_event(Context context, String event_type_id_api, String category_id_api, final Server_Callback callback) {
        post(context, AppConstants.quick_events, callback, "event_type_id_api", event_type_id_api, "category_id_api", category_id_api, "token", Commonfunctions.Token_key);
    }

    /**
     * Same event_id and token fields as Check_ticket, with the ticket under qr_code1.
     */
    public static void Deactivate_ticket(Context context, String token, String event_id, String qr_code1, final Server_Callback callback) {
        post(context, AppConstants.deactivate_ticket, callback, "token", token, "event_id", event_id, "qr_code1", qr_code1);
    }

    public static void Delete_Invitee(Context context, String invitee_id, String token, final Server_Callback callback) {
        post(context, AppConstants.delete_invitee, callback, "invitee_id", invitee_id, "token", token);
    }

    /**
     * draft_id selects a single draft; Drafts below pages through the list by page_number.
     */
    public static void DeleteDrafts(Context context, String token, String draft_id, final Server_Callback callback) {
        post(context, AppConstants.deleteDrafts, callback, "token", token, "draft_id", draft_id);
    }

    public static void Drafts(Context context, String token, String page_number, final Server_Callback callback) {
        post(context, AppConstants.get_drafts, callback, "token", token, "page_number", page_number);
    }

    /**
     * The picture must already be Base64 text in proimg_base64; unlike the byte[] methods, this
     * one does not call encode.
     */
    public static void Edit_Profile(Context context, String str_name, String str_addresses, String str_country_code, String str_mobilenumber, String str_email, String str_zip, String str_country, String proimg_base64, String token, String user_latitude, String user_longtitude, final Server_Callback callback) {
        post(context, AppConstants.save_information, callback, "str_name", str_name, "str_addresses", str_addresses, "str_country_code", str_country_code, "str_mobilenumber", str_mobilenumber, "str_email", str_email, "str_zip", str_zip, "str_country", str_country, "proimg_base64", proimg_base64, "token", token, "user_latitude", user_latitude, "user_longtitude", user_longtitude);
    }

    /**
     * guestId is sent in camelCase while most ids in this class use snake_case names.
     */
    public static void Edit_User_info(Context context, String token, String name, String mobile, String email, String guestId, final Server_Callback callback) {
        post(context, AppConstants.edit_user_info, callback, "token", token, "name", name, "mobile", mobile, "email", email, "guestId", guestId);
    }

    /**
     * Only the id and the new name are sent; the other wishlist data is not part of this request.
     */
    public static void Edit_Wishlist(Context context, String token, String wishlist_id, String wishlist_changed_name, final Server_Callback callback) {
        post(context, AppConstants.edit_wishlist, callback, "token", token, "wishlist_id", wishlist_id, "wishlist_changed_name", wishlist_changed_name);
    }

    /**
     * Shares the save_plzcomer URL with SavePlzcomer, but adds plzcome_Id and uses the capitalized
     * names Name, Mobile and Email.
     */
    public static void EditPlzcomer(Context context, String token, String plzcome_Id, String Name, String Mobile, String Email, String profile_img, final Server_Callback callback) {
        post(context, AppConstants.save_plzcomer, callback, "token", token, "plzcome_Id", plzcome_Id, "Name", Name, "Mobile", Mobile, "Email", Email, "profile_img", profile_img);
    }

    public static void Event_User_List(Context context, String token, String event_id, final Server_Callback callback) {
        post(context, AppConstants.event_user_list, callback, "token", token, "event_id", event_id);
    }

    /**
     * message_id goes along with pagenumber, so the caller passes a message id as well as a page.
     */
    public static void Event_Wall(Context context, String token, String event_id, String pagenumber, String message_id, final Server_Callback callback) {
        post(context, AppConstants.event_wall, callback, "token", token, "event_id", event_id, "pagenumber", pagenumber, "message_id", message_id);
    }

    public static void Event_Wishlist(Context context, String token, String event_id, final Server_Callback callback) {
        post(context, AppConstants.event_wishlist, callback, "token", token, "event_id", event_id);
    }

    /**
     * Needs no token; the form holds only email and lang.
     */
    public static void Forgot_Password(Context context, String email, final Server_Callback callback) {
        post(context, AppConstants.forgot_password, callback, "email", email);
    }

    /**
     * The cover image is passed as Base64 text that the caller has already built.
     */
    public static void GENERATE_URL(Context context, String base64_url_cover_img, String token, final Server_Callback callback) {
        post(context, AppConstants.generate_url, callback, "base64_url_cover_img", base64_url_cover_img, "token", token);
    }

    /**
     * Uses the edit_information URL, while Edit_Profile posts to save_information.
     */
    public static void Get_Profile(Context context, String token, final Server_Callback callback) {
        post(context, AppConstants.edit_information, callback, "token", token);
    }

    /**
     * A sign-in call, so no token is sent; device_type goes with the account data.
     */
    public static void Google_Signin(Context context, String personPhoto, String username, String id, String email, String device_type, final Server_Callback callback) {
        post(context, AppConstants.google_signin, callback, "personPhoto", personPhoto, "username", username, "id", id, "email", email, "device_type", device_type);
    }

    /**
     * other_rsvp_status is forwarded as given alongside the user and event ids.
     */
    public static void Guest_Accept(Context context, String token, String event_id, String user_id, String other_rsvp_status, final Server_Callback callback) {
        post(context, AppConstants.guest_accept, callback, "token", token, "event_id", event_id, "user_id", user_id, "other_rsvp_status", other_rsvp_status);
    }

    public static void Guest_list(Context context, String token, String event_id, String mode, final Server_Callback callback) {
        post(context, AppConstants.guest_list, callback, "token", token, "event_id", event_id, "mode", mode);
    }

    public static void Host_Accept(Context context, String token, String event_id, String user_id, final Server_Callback callback) {
        post(context, AppConstants.host_accept, callback, "token", token, "event_id", event_id, "user_id", user_id);
    }

    /**
     * Uses the camelCase fields wishlistId and eventId, the same pair Unlink_Wishlist_Event sends.
     */
    public static void Link_Wishlist_Event(Context context, String token, String wishlistId, String eventId, final Server_Callback callback) {
        post(context, AppConstants.link_wishlist_event, callback, "token", token, "wishlistId", wishlistId, "eventId", eventId);
    }

    public static void Load_Category_List(Context context, String token, final Server_Callback callback) {
        post(context, AppConstants.category_list, callback, "token", token);
    }

    public static void Load_Step1(Context context, String event_id, String token, final Server_Callback callback) {
        post(context, AppConstants.view_event_step1, callback, "event_id", event_id, "token", token);
    }

    /**
     * Posts to the wishlist_item URL by wishlist_id; WishlistItemDetail reads a single item by
     * wishlist_item_id instead.
     */
    public static void Load_WishlistItem(Context context, String token, String wishlist_id, final Server_Callback callback) {
        post(context, AppConstants.wishlist_item, callback, "token", token, "wishlist_id", wishlist_id);
    }

    /**
     * Same fields as Unmap_Partner_Item; only the URL differs.
     */
    public static void Map_Partner_Item(Context context, String token, String wishlist_id, String partner_item_id, final Server_Callback callback) {
        post(context, AppConstants.map_partner_item, callback, "token", token, "wishlist_id", wishlist_id, "partner_item_id", partner_item_id);
    }

    public static void Notification_Toggle_Message(Context context, String token, String message_id, String toggle, final Server_Callback callback) {
        post(context, AppConstants.notification_message, callback, "token", token, "message_id", message_id, "toggle", toggle);
    }

    public static void Notifications(Context context, String token, String pageNumber, final Server_Callback callback) {
        post(context, AppConstants.notifications, callback, "token", token, "pageNumber", pageNumber);
    }

    /**
     * sort_by, filter_tags and pagenumber are plain strings; any list has to be joined by the
     * caller first.
     */
    public static void Partner_Category_List(Context context, String token, String wishlist_id, String partner_item_category_id, String sort_by, String filter_tags, String pagenumber, final Server_Callback callback) {
        post(context, AppConstants.partner_category_list, callback, "token", token, "wishlist_id", wishlist_id, "partner_item_category_id", partner_item_category_id, "sort_by", sort_by, "filter_tags", filter_tags, "pagenumber", pagenumber);
    }

    /**
     * Posts to privacy_policy_save; Saved_Permission_get reads from privacy_policy.
     */
    public static void Permission_change(Context context, String message, String condition, String token, final Server_Callback callback) {
        post(context, AppConstants.privacy_policy_save, callback, "message", message, "condition", condition, "token", token);
    }

    public static void Poll_Status(Context context, String token, String event_id, String currentpage, String recordcount, final Server_Callback callback) {
        post(context, AppConstants.get_poll_user_status, callback, "token", token, "event_id", event_id, "currentpage", currentpage, "recordcount", recordcount);
    }

    /**
     * Sends no token; mode and lang are the only fields.
     */
    public static void Privacy_Policy_Content(Context context, String mode, final Server_Callback callback) {
        post(context, AppConstants.privacy_policy_content, callback, "mode", mode);
    }

    public static void Remove_Messages(Context context, String token, String message_id, final Server_Callback callback) {
        post(context, AppConstants.remove_message, callback, "token", token, "message_id", message_id);
    }

    public static void Remove_Wishlist(Context context, String token, String wishlist_id, final Server_Callback callback) {
        post(context, AppConstants.remove_wishlist, callback, "token", token, "wishlist_id", wishlist_id);
    }

    public static void RemovePlzcomer(Context context, String token, String plzcome_Id, final Server_Callback callback) {
        post(context, AppConstants.remove_plzcomer, callback, "token", token, "plzcome_Id", plzcome_Id);
    }

    public static void RemoveWishlistItem(Context context, String token, String wishlist_item_id, final Server_Callback callback) {
        post(context, AppConstants.remove_wishlist_item, callback, "token", token, "wishlist_item_id", wishlist_item_id);
    }

    /**
     * Sends the number and country code again, the same pair Check_Mobile_Code posts with the
     * code.
     */
    public static void Resend_Code(Context context, String mobile_number, String country_code, String token, final Server_Callback callback) {
        post(context, AppConstants.resend_mobile, callback, "mobile_number", mobile_number, "country_code", country_code, "token", token);
    }

    public static void Resend_Email(Context context, String emailID, String mobile, String mode1, String token, final Server_Callback callback) {
        post(context, AppConstants.resend_mail, callback, "emailID", emailID, "mobile", mobile, "mode1", mode1, "token", token);
    }

    public static void Reserve_item(Context context, String token, String wishlist_item_id, String event_id, final Server_Callback callback) {
        post(context, AppConstants.reserve_item, callback, "token", token, "wishlist_item_id", wishlist_item_id, "event_id", event_id);
    }

    public static void Response_Message(Context context, String token, String mode, final Server_Callback callback) {
        post(context, AppConstants.response_message, callback, "token", token, "mode", mode);
    }

    public static void Revoke_item(Context context, String token, String reserver_id, String event_id, final Server_Callback callback) {
        post(context, AppConstants.revoke_item, callback, "token", token, "reserver_id", reserver_id, "event_id", event_id);
    }

    public static void Save_Country(Context context, String token, String country, String countrycode, final Server_Callback callback) {
        post(context, AppConstants.save_country, callback, "token", token, "country", country, "countrycode", countrycode);
    }

    /**
     * The lang passed here is kept: with lang "de" the map already holds the key, so post does not
     * replace it with the user's language.
     */
    public static void Save_language(Context context, String token, String lang, final Server_Callback callback) {
        post(context, AppConstants.save_language, callback, "token", token, "lang", lang);
    }

    /**
     * proimg_base64 is Base64 text from the caller; no encoding is done here.
     */
    public static void Save_Profile_Pic(Context context, String token, String proimg_base64, final Server_Callback callback) {
        post(context, AppConstants.save_profile_pic, callback, "token", token, "proimg_base64", proimg_base64);
    }

    public static void Save_time(Context context, String token, String time_format, final Server_Callback callback) {
        post(context, AppConstants.save_time, callback, "token", token, "time_format", time_format);
    }

    public static void Save_Wishlist(Context context, String token, String event_id, String wishlist_name, final Server_Callback callback) {
        post(context, AppConstants.wishlist_save, callback, "token", token, "event_id", event_id, "wishlist_name", wishlist_name);
    }

    public static void Saved_Permission_get(Context context, String token, final Server_Callback callback) {
        post(context, AppConstants.privacy_policy, callback, "token", token);
    }

    /**
     * Uses the lower-case names name, number and email, unlike EditPlzcomer on the same URL.
     */
    public static void SavePlzcomer(Context context, String token, String name, String number, String email, String profile_img, final Server_Callback callback) {
        post(context, AppConstants.save_plzcomer, callback, "token", token, "name", name, "number", number, "email", email, "profile_img", profile_img);
    }

    public static void Search_Partner_Item(Context context, String token, String wishlist_id, String searchcontent, final Server_Callback callback) {
        post(context, AppConstants.search_partner_item, callback, "token", token, "wishlist_id", wishlist_id, "searchcontent", searchcontent);
    }

    public static void Search_Wishlist_Item(Context context, String token, String wishlist_id, String searchcontent, final Server_Callback callback) {
        post(context, AppConstants.search_wishlist_item, callback, "token", token, "wishlist_id", wishlist_id, "searchcontent", searchcontent);
    }

    public static void Send_Messages(Context context, String token, String eventid, String message, final Server_Callback callback) {
        post(context, AppConstants.send_message, callback, "token", token, "eventid", eventid, "message", message);
    }

    public static void Send_Reminder(Context context, String event_id, String token, final Server_Callback callback) {
        post(context, AppConstants.send_reminder, callback, "event_id", event_id, "token", token);
    }

    /**
     * The password goes out as a plain form field with device_type; no token exists yet at
     * sign-in.
     */
    public static void Signin_Account(Context context, String username, String password, String device_type, final Server_Callback callback) {
        post(context, AppConstants.signin, callback, "username", username, "password", password, "device_type", device_type);
    }

    public static void Signout(Context context, String token, final Server_Callback callback) {
        post(context, AppConstants.signout, callback, "token", token);
    }

    /**
     * Sends no token; country and countryCode go with the account data.
     */
    public static void Signup_account(Context context, String name, String email, String password, String country, String countryCode, String device_type, final Server_Callback callback) {
        post(context, AppConstants.signup, callback, "name", name, "email", email, "password", password, "country", country, "countryCode", countryCode, "device_type", device_type);
    }

    /**
     * A sign-in with no token; the values from the social account are forwarded as given.
     */
    public static void Social_Signin(Context context, String str_fbpicurl, String str_fbname, String str_fb_id, String str_fbemail, String device_type, final Server_Callback callback) {
        post(context, AppConstants.fb_login, callback, "str_fbpicurl", str_fbpicurl, "str_fbname", str_fbname, "str_fb_id", str_fb_id, "str_fbemail", str_fbemail, "device_type", device_type);
    }

    public static void Step2_DateLoad(Context context, String event_id, String token, final Server_Callback callback) {
        post(context, AppConstants.view_event_step2, callback, "event_id", event_id, "token", token);
    }

    public static void STEP3_LOAD(Context context, String token, String item_id, final Server_Callback callback) {
        post(context, AppConstants.view_event_step3, callback, "token", token, "item_id", item_id);
    }

    /**
     * Images arrive as strings in image_captured and background_Img; this method does not encode
     * them.
     */
    public static void Step_1(Context context, String image_captured, String token, String action, String event_id, String event_name, String event_type, String msg_content, String background_Img, String event_urls, String category_id, final Server_Callback callback) {
        post(context, AppConstants.create_event_step1, callback, "image_captured", image_captured, "token", token, "action", action, "event_id", event_id, "event_name", event_name, "event_type", event_type, "msg_content", msg_content, "background_Img", background_Img, "event_urls", event_urls, "category_id", category_id);
    }

    /**
     * The context is the third argument here, after background_img and is_capture, unlike every
     * other method.
     */
    public static void Step_2(String background_img, String is_capture, Context context, String token, String status_next, String event_id, String event_location, String event_date, String event_start_time, String event_end_time, String event_time_array, String company, String ticket, String max, final Server_Callback callback) {
        post(context, AppConstants.create_event_step2, callback, "background_img", background_img, "is_capture", is_capture, "token", token, "status_next", status_next, "event_id", event_id, "event_location", event_location, "event_date", event_date, "event_start_time", event_start_time, "event_end_time", event_end_time, "event_time_array", event_time_array, "company", company, "ticket", ticket, "max", max);
    }

    public static void Step_3(Context context, String token, String mode, String item_id, String arraylist, final Server_Callback callback) {
        // the callers pass the selection's size; the selection itself is the shared checkbox_arraylist
        post(context, AppConstants.create_event_step3, callback, "token", token, "mode", mode, "item_id", item_id, "arraylist", arraylist,
                "contact_list", new JSONArray(Commonfunctions.checkbox_arraylist).toString());
    }

    /**
     * Posts no fields of its own; the form holds only lang, and only when the context is not null.
     */
    public static void StringsUpdate(Context context, final Server_Callback callback) {
        post(context, AppConstants.update_strings, callback);
    }

    public static void Unlink_Wishlist_Event(Context context, String token, String wishlistId, String eventId, final Server_Callback callback) {
        post(context, AppConstants.unlink_wishlist_event, callback, "token", token, "wishlistId", wishlistId, "eventId", eventId);
    }

    public static void Unmap_Partner_Item(Context context, String token, String wishlist_id, String partner_item_id, final Server_Callback callback) {
        post(context, AppConstants.unmap_partner_item, callback, "token", token, "wishlist_id", wishlist_id, "partner_item_id", partner_item_id);
    }

    public static void Update_Event_Type(Context context, String token, String category_id, final Server_Callback callback) {
        post(context, AppConstants.update_event_type, callback, "token", token, "category_id", category_id);
    }

    public static void View_All_Events(Context context, String token, String filter, String pagenumber, final Server_Callback callback) {
        post(context, AppConstants.view_events, callback, "token", token, "filter", filter, "pagenumber", pagenumber);
    }

    public static void View_All_PlzcomeList(Context context, String token, String item_id, String mode, final Server_Callback callback) {
        post(context, AppConstants.view_plzcome_list, callback, "token", token, "item_id", item_id, "mode", mode);
    }

    public static void View_Inspiration_List(Context context, String token, String wishlist_id, final Server_Callback callback) {
        post(context, AppConstants.inspiration_list, callback, "token", token, "wishlist_id", wishlist_id);
    }

    public static void View_Messages(Context context, String token, String id, String pagenumber, final Server_Callback callback) {
        post(context, AppConstants.get_messages, callback, "token", token, "id", id, "pagenumber", pagenumber);
    }

    /**
     * Carries the same sort and filter fields as Partner_Category_List, plus partner_item_id and
     * search_keyword.
     */
    public static void View_Partner_Item(Context context, String token, String wishlist_id, String partner_item_id, String sort_by, String filter_tags, String partner_item_category_id, String search_keyword, final Server_Callback callback) {
        post(context, AppConstants.view_partner_item, callback, "token", token, "wishlist_id", wishlist_id, "partner_item_id", partner_item_id, "sort_by", sort_by, "filter_tags", filter_tags, "partner_item_category_id", partner_item_category_id, "search_keyword", search_keyword);
    }

    public static void Wall_Delete_Post(Context context, String token, String post_id, final Server_Callback callback) {
        post(context, AppConstants.remove_post, callback, "token", token, "post_id", post_id);
    }

    /**
     * Picture bytes go through encode, so null bytes send an empty imageBytes field next to the
     * image string.
     */
    public static void Wall_Edit_Post(Context context, String token, String post_id, String postType, String media_gif, byte[] imageBytes, String file_name, String event_post, String image, final Server_Callback callback) {
        post(context, AppConstants.edit_post, callback, "token", token, "post_id", post_id, "postType", postType, "media_gif", media_gif, "imageBytes", encode(imageBytes), "file_name", file_name, "event_post", event_post, "image", image);
    }

    /**
     * hashTagList is sent as JSON array text: a list of "a" and "b" becomes ["a","b"].
     */
    public static void Wall_Save_Post(Context context, String token, String event_id, String post_type, byte[] imageBytes, String file_name, String media_gif, String event_post, String msg, ArrayList<String> hashTagList, final Server_Callback callback) {
        post(context, AppConstants.save_post, callback, "token", token, "event_id", event_id, "post_type", post_type, "imageBytes", encode(imageBytes), "file_name", file_name, "media_gif", media_gif, "event_post", event_post, "msg", msg, "hashTagList", new JSONArray(hashTagList).toString());
    }

    public static void WishlistItemDetail(Context context, String token, String wishlist_item_id, final Server_Callback callback) {
        post(context, AppConstants.wishlist_item_detail, callback, "token", token, "wishlist_item_id", wishlist_item_id);
    }

    public static void Event_Summary(Context context, String token, String event_id, final Server_Callback callback) {
        post(context, AppConstants.event_summary, callback, "token", token, "event_id", event_id);
    }

    public static void Event_Invitation(Context context, String token, String invitation_id, final Server_Callback callback) {
        post(context, AppConstants.get_event_invitation, callback, "token", token, "invitation_id", invitation_id);
    }

    public static void Add_To_Calendar(Context context, String token, String event_id, final Server_Callback callback) {
        post(context, AppConstants.add_to_calendar, callback, "token", token, "event_id", event_id);
    }

    public static void load_images(Context context, String token, String event_type_id, final Server_Callback callback) {
        post(context, AppConstants.load_images, callback, "token", token, "event_type_id", event_type_id);
    }

    public static void Event_Media(Context context, String token, String event_id, final Server_Callback callback) {
        post(context, AppConstants.get_event_media, callback, "token", token, "event_id", event_id);
    }

    /**
     * The media bytes are Base64-encoded on one line; null bytes send "".
     */
    public static void Save_Event_Media(Context context, String token, String event_id, String media_type, byte[] imageBytes, String file_name, final Server_Callback callback) {
        post(context, AppConstants.save_event_media, callback, "token", token, "event_id", event_id, "media_type", media_type, "imageBytes", encode(imageBytes), "file_name", file_name);
    }

    /**
     * The four guest permissions are separate string fields, forwarded as given.
     */
    public static void Event_Settings(Context context, String token, String event_id, String can_guest_post_on_wall, String can_guest_upload_image, String can_guest_send_message, String can_guest_see_guest_list, final Server_Callback callback) {
        post(context, AppConstants.event_settings, callback, "token", token, "event_id", event_id, "can_guest_post_on_wall", can_guest_post_on_wall, "can_guest_upload_image", can_guest_upload_image, "can_guest_send_message", can_guest_send_message, "can_guest_see_guest_list", can_guest_see_guest_list);
    }

    public static void Event_Notification(Context context, String token, String event_id, String update_notification, final Server_Callback callback) {
        post(context, AppConstants.event_notification, callback, "token", token, "event_id", event_id, "update_notification", update_notification);
    }

    public static void Event_Email_Notification(Context context, String token, String event_id, String email_notification, final Server_Callback callback) {
        post(context, AppConstants.event_email_notification, callback, "token", token, "event_id", event_id, "email_notification", email_notification);
    }

    public static void Copy_Event(Context context, String token, String event_id, final Server_Callback callback) {
        post(context, AppConstants.copy_event, callback, "token", token, "event_id", event_id);
    }

    public static void Cancel_Event(Context context, String token, String event_id, final Server_Callback callback) {
        post(context, AppConstants.Cancel_event, callback, "token", token, "event_id", event_id);
    }

    public static void Send_Test_Invitation(Context context, String token, String event_id, final Server_Callback callback) {
        post(context, AppConstants.test_invitation, callback, "token", token, "event_id", event_id);
    }

    /**
     * Sends imageBytes and wishlist_item_image together; with no new picture the bytes field is ""
     * and file_name stays whatever the caller passed.
     */
    public static void Save_Wishlist_Item(Context context, String token, String wishlist_id, String wishlist_item_name, String wishlist_item_price, String wishlist_item_link, String wishlist_item_info, String multiple_item, byte[] imageBytes, String file_name, String wishlist_item_image, final Server_Callback callback) {
        post(context, AppConstants.save_wishlist_item, callback, "token", token, "wishlist_id", wishlist_id, "wishlist_item_name", wishlist_item_name, "wishlist_item_price", wishlist_item_price, "wishlist_item_link", wishlist_item_link, "wishlist_item_info", wishlist_item_info, "multiple_item", multiple_item, "imageBytes", encode(imageBytes), "file_name", file_name, "wishlist_item_image", wishlist_item_image);
    }

    /**
     * Same fields as Save_Wishlist_Item except that it names the item by wishlist_item_id instead
     * of the wishlist by wishlist_id.
     */
    public static void Edit_Wishlist_Item(Context context, String token, String wishlist_item_id, String wishlist_item_name, String wishlist_item_price, String wishlist_item_link, String wishlist_item_info, String multiple_item, byte[] imageBytes, String file_name, String wishlist_item_image, final Server_Callback callback) {
        post(context, AppConstants.edit_wishlist_item, callback, "token", token, "wishlist_item_id", wishlist_item_id, "wishlist_item_name", wishlist_item_name, "wishlist_item_price", wishlist_item_price, "wishlist_item_link", wishlist_item_link, "wishlist_item_info", wishlist_item_info, "multiple_item", multiple_item, "imageBytes", encode(imageBytes), "file_name", file_name, "wishlist_item_image", wishlist_item_image);
    }

    public static void Notification_Info(Context context, String token, String item_id, String mode, final Server_Callback callback) {
        post(context, AppConstants.notification_info, callback, "token", token, "item_id", item_id, "mode", mode);
    }

    /**
     * Same token and event_id as Step_4; only the URL differs, view_event_step4 against
     * create_event_step4.
     */
    public static void Step_4_Load(Context context, String token, String event_id, final Server_Callback callback) {
        post(context, AppConstants.view_event_step4, callback, "token", token, "event_id", event_id);
    }

    public static void Step_4(Context context, String token, String event_id, final Server_Callback callback) {
        post(context, AppConstants.create_event_step4, callback, "token", token, "event_id", event_id);
    }

    /**
     * Takes event_id before date_id and adds status, the reverse order of Best_Date_Host_Status.
     */
    public static void Best_Date_Status(Context context, String token, String event_id, String date_id, String status, final Server_Callback callback) {
        post(context, AppConstants.best_date_status, callback, "token", token, "event_id", event_id, "date_id", date_id, "status", status);
    }
}
