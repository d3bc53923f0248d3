/*
 * Downloads the app's display texts from the server and copies them into local preferences.
 * UpdateData calls API_Services.StringsUpdate and, in the callback, reads status, code and msg
 * from the JSON reply. On the success code it passes the app_text array to getJsonArray; on the
 * update code it opens EmailActivated with MODE set to Splash; on any other code it shows msg in a
 * snackbar. getJsonArray visits each object in that array and, for each listed key that is present
 * and not JSON null, calls Commonfunctions.SavePreferences with its value. Later array elements
 * overwrite earlier ones, and keys the method does not list are ignored.
 */
package com.fenvedor.plzcome.Strings;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.activities.EmailActivated;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.Commonfunctions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and no fields, so these methods share no state of their own; whatever
 * persists between calls lives behind Commonfunctions.SavePreferences. Two overlapping UpdateData
 * calls each write their values through SavePreferences under the same preference names.
 */
public class UpdateStrings {

    /**
     * Starts the strings request and chooses what to do with the reply. context serves as the
     * request context, the preference context for saving, the launcher of EmailActivated and the
     * snackbar context; parentLayout is used only as the snackbar anchor. The method returns
     * nothing, so its outcome shows only as saved preferences, a started activity or a snackbar.
     */
    public static void UpdateData(final Context context, String json_string, final View parentLayout) {
        // This catch covers exceptions raised while StringsUpdate itself is on the call stack. A
        // JSONException thrown while the reply is handled is caught inside onSuccess, so it never
        // reaches this outer handler.
        try {

            // The anonymous Server_Callback captures context and parentLayout, which is why both
            // parameters are declared final. Both stay reachable for as long as the callback
            // object is held.
            API_Services.StringsUpdate(context, new Server_Callback() {
                @Override
                public void onSuccess(String result) {

                    // Any JSONException from parsing or reading the fields below lands in the
                    // catch at the end of onSuccess. A reply that fails before getJsonArray is
                    // reached therefore leaves the preferences unchanged and shows nothing to the
                    // user.
                    try {

                        // Parsing throws JSONException when result is not a JSON object, for
                        // example an empty string or an HTML error page, and handling of this
                        // reply stops here.
                        JSONObject obj = new JSONObject(result);

                        // All three of status, code and msg are read before any branch is chosen.
                        // A reply missing any one of them, such as a success reply without msg,
                        // throws here, so it neither saves strings nor shows an error. status is
                        // read but never looked at again.
                        String status = obj.getString("status");
                        String code = obj.getString("code");
                        String msg = obj.getString("msg");

                        // Branches are tried in this order and compared as exact text with equals,
                        // so matching depends on the AppConstants values holding the same
                        // characters the server sends. A code equal to SUCCESS_CODE is never
                        // treated as UPDATE_CODE, even if the two constants were ever equal.
                        if (code.equals(AppConstants.SUCCESS_CODE)) {

                            // The strings sit in an array under app_text. If that key is missing
                            // or holds something other than an array, getJSONArray throws and the
                            // catch below ends handling before anything is saved.
                            JSONArray jsonArray=obj.getJSONArray("app_text");
                            // Saving runs inside onSuccess, one SavePreferences call per
                            // recognised key, and finishes before this callback returns.
                            // getJsonArray catches its own JSONException, so a bad element there
                            // does not reach the catch of this callback.
                            getJsonArray(jsonArray,context);

                        } else if (code.equals(AppConstants.UPDATE_CODE)) {
                            // On the update code no strings are refreshed, and the user is sent to
                            // EmailActivated instead. No new-task flag is added to the intent, so
                            // this launch relies on context being an Activity; the platform can
                            // reject startActivity from other contexts that lack that flag.
                            Intent intent = new Intent(context, EmailActivated.class);
                            // Only this MODE extra is attached. No code, msg or string data from
                            // the reply travels with the intent.
                            intent.putExtra("MODE", "Splash");
                            // startActivity only asks for the launch. The callback then returns
                            // without saving anything on this path.
                            context.startActivity(intent);
                        } else {
                            // Any other code, including one neither constant knows, shows the
                            // server's msg text in a snackbar anchored on parentLayout. The
                            // preferences stay as they were.
                            Commonfunctions.showerrorsnackbar(msg, context, parentLayout);
                        }
                    } catch (JSONException e) {
                        // The failure is only printed to the log. Callers get no signal, and the
                        // app keeps whatever strings were saved before this reply.
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            // Exceptions from starting the request are likewise only logged. A request that fails
            // to start leaves the stored strings unchanged, and no callback result is handled.
            e.printStackTrace();
        }
    }


    /**
     * Copies display strings from a JSON array of objects into preferences. For each element, a
     * fixed list of key checks runs in source order. Each check that finds its key present and
     * non-null saves the value, in almost every case under the same name; the few renamed keys are
     * noted beside their blocks. Keys not in the list are skipped without notice. The method is
     * public and static, so it accepts any such array, not only the app_text array from
     * UpdateData.
     */
    public static void getJsonArray(JSONArray json_array, Context context) {

        // One try surrounds the whole loop, so the first JSONException stops work on the current
        // element and on all later ones, while values already saved stay saved. Example: for
        // [{'accept':'A'}, 5, {'accept':'B'}], element 0 saves A, element 1 is not an object and
        // throws, and B is never written.
        try {
            // Elements are visited in index order, so when several elements carry the same key the
            // last one wins: for [{'ok':'OK'},{'ok':'Okay'}] the ok preference ends as Okay. An
            // empty array runs no iterations and saves nothing. A null json_array throws a
            // NullPointerException, which the JSONException catch below does not handle.
            for (int j = 0; j < json_array.length(); j++) {

                // getJSONObject throws when element j is JSON null, a string, a number or a nested
                // array. That exception ends the whole loop through the catch at the bottom.
                JSONObject obj_app = json_array.getJSONObject(j);
                // Every block follows this shape. has rules out a missing key and isNull rules out
                // an explicit JSON null, so only real values overwrite a preference: a null leaves
                // the previous text in place. An empty string still passes both checks and
                // replaces the stored text with an empty one.
                if (obj_app.has("about_us") && !obj_app.isNull("about_us")) {
                    // The value is fetched again through getString rather than kept from the
                    // checks. If getString throws for the value's type, the catch at the end of
                    // the method stops the loop, and the blocks after this one never run for this
                    // element.
                    Commonfunctions.SavePreferences("about_us",
                            obj_app.getString("about_us"), context);
                }

                // has compares whole key names. A payload key accepted, handled by the next block,
                // never triggers this one, so each preference changes only when its own exact key
                // appears.
                if (obj_app.has("accept") && !obj_app.isNull("accept")) {
                    Commonfunctions.SavePreferences("accept", obj_app.getString("accept"), context);

                }

                // accept and accepted are separate preferences. An element carrying only one of
                // them leaves the other untouched.
                if (obj_app.has("accepted") && !obj_app.isNull("accepted")) {
                    Commonfunctions.SavePreferences("accepted", obj_app.getString("accepted"), context);

                }

                // The blocks do not depend on one another: none reads a value another block saved.
                // Their order matters only where two JSON keys write the same preference name,
                // which in this method happens only for most_popular and popular near the end.
                if (obj_app.has("access_my_contact") && !obj_app.isNull("access_my_contact")) {
                    Commonfunctions.SavePreferences("access_my_contact", obj_app.getString("access_my_contact"), context);

                }

                // This and the activate checks below share a prefix, yet each tests its complete
                // name. A server that stops sending one of these keys stops the refresh of that
                // text only.
                if (obj_app.has("activate_pass_message") && !obj_app.isNull("activate_pass_message")) {
                    Commonfunctions.SavePreferences("activate_pass_message", obj_app.getString("activate_pass_message"), context);

                }


                // activate_your_email, activate, activated_account, activated and activation are
                // five distinct exact lookups. A key such as activate_ would match none of them.
                if (obj_app.has("activate_your_email") && !obj_app.isNull("activate_your_email")) {
                    Commonfunctions.SavePreferences("activate_your_email", obj_app.getString("activate_your_email"), context);

                }
                // activate comes after the longer activate_your_email. Since every check is an
                // exact lookup, putting a shorter key after a longer one with the same start has
                // no effect on matching.
                if (obj_app.has("activate") && !obj_app.isNull("activate")) {
                    Commonfunctions.SavePreferences("activate", obj_app.getString("activate"), context);

                }
                if (obj_app.has("activated_account") && !obj_app.isNull("activated_account")) {
                    Commonfunctions.SavePreferences("activated_account", obj_app.getString("activated_account"), context);

                }
                // activated and activated_account can both be present in one element. Both blocks
                // then fire, and the two values are saved separately.
                if (obj_app.has("activated") && !obj_app.isNull("activated")) {
                    Commonfunctions.SavePreferences("activated", obj_app.getString("activated"), context);

                }

                // activation is one more distinct name in this family. None of these checks falls
                // back to a related key when its own key is missing.
                if (obj_app.has("activation") && !obj_app.isNull("activation")) {
                    Commonfunctions.SavePreferences("activation", obj_app.getString("activation"), context);

                }
                // add_a_link and the add checks that follow each need their full name. The short
                // key add, checked much further down, is a separate preference, and neither block
                // reacts to the other's key.
                if (obj_app.has("add_a_link") && !obj_app.isNull("add_a_link")) {
                    Commonfunctions.SavePreferences("add_a_link", obj_app.getString("add_a_link"), context);

                }
                // Long keys like this one are matched character for character, underscores
                // included. The server must send exactly this spelling for the text to refresh,
                // and the text is saved under the same long name.
                if (obj_app.has("add_a_new_friend_to_plzcome_guest_list") && !obj_app.isNull("add_a_new_friend_to_plzcome_guest_list")) {
                    Commonfunctions.SavePreferences("add_a_new_friend_to_plzcome_guest_list", obj_app.getString("add_a_new_friend_to_plzcome_guest_list"), context);

                }
                // add_guest_to_event, add_guests_to_your_party and add_guests are three distinct
                // preferences. Sending only add_guests refreshes that one, and the two longer
                // texts keep their previous values.
                if (obj_app.has("add_guest_to_event") && !obj_app.isNull("add_guest_to_event")) {
                    Commonfunctions.SavePreferences("add_guest_to_event", obj_app.getString("add_guest_to_event"), context);

                }
                if (obj_app.has("add_guests_to_your_party") && !obj_app.isNull("add_guests_to_your_party")) {
                    Commonfunctions.SavePreferences("add_guests_to_your_party", obj_app.getString("add_guests_to_your_party"), context);

                }
                if (obj_app.has("add_guests") && !obj_app.isNull("add_guests")) {
                    Commonfunctions.SavePreferences("add_guests", obj_app.getString("add_guests"), context);

                }
                if (obj_app.has("add_images_to_give") && !obj_app.isNull("add_images_to_give")) {
                    Commonfunctions.SavePreferences("add_images_to_give", obj_app.getString("add_images_to_give"), context);

                }
                // add_new_friend and the longer add_a_new_friend_to_plzcome_guest_list above are
                // separate keys. One element can refresh either or both.
                if (obj_app.has("add_new_friend") && !obj_app.isNull("add_new_friend")) {
                    Commonfunctions.SavePreferences("add_new_friend", obj_app.getString("add_new_friend"), context);

                }
                // add_photo, take_photo, add_message_photo and upload_picture are all looked up on
                // their own. Saving one never writes any of the others.
                if (obj_app.has("add_photo") && !obj_app.isNull("add_photo")) {
                    Commonfunctions.SavePreferences("add_photo", obj_app.getString("add_photo"), context);

                }
                if (obj_app.has("add_time") && !obj_app.isNull("add_time")) {
                    Commonfunctions.SavePreferences("add_time", obj_app.getString("add_time"), context);

                }
                // add_to_calendar and the later add_to are different keys. has never matches by
                // prefix, so add_to does not pick up the value of add_to_calendar, and neither
                // does the reverse.
                if (obj_app.has("add_to_calendar") && !obj_app.isNull("add_to_calendar")) {
                    Commonfunctions.SavePreferences("add_to_calendar", obj_app.getString("add_to_calendar"), context);

                }
                // address_empty is saved under its own name, while the plain address key just
                // below is renamed. The two never overwrite each other.
                if (obj_app.has("address_empty") && !obj_app.isNull("address_empty")) {
                    Commonfunctions.SavePreferences("address_empty", obj_app.getString("address_empty"), context);

                }
                // The JSON key address is stored as string_address, not under its own name. Any
                // reader of this text must ask for string_address, because this method never
                // writes a preference called address.
                if (obj_app.has("address") && !obj_app.isNull("address")) {
                    Commonfunctions.SavePreferences("string_address", obj_app.getString("address"), context);

                }
                // all is a whole-word key. The later payload keys all_guest and
                // all_media_available do not trigger this block, and this block does not write
                // their preferences.
                if (obj_app.has("all") && !obj_app.isNull("all")) {
                    Commonfunctions.SavePreferences("all", obj_app.getString("all"), context);

                }
                // Like the other permission texts here, such as camera_permission_qr,
                // email_permission, phone_permission, location_permission and contact_permission,
                // this only stores a message. No permission is requested or checked in this
                // method.
                if (obj_app.has("allow_permission_location") && !obj_app.isNull("allow_permission_location")) {
                    Commonfunctions.SavePreferences("allow_permission_location", obj_app.getString("allow_permission_location"), context);

                }
                // already_account and the later have_not_account are independent entries. A reply
                // may update one without the other.
                if (obj_app.has("already_account") && !obj_app.isNull("already_account")) {
                    Commonfunctions.SavePreferences("already_account", obj_app.getString("already_account"), context);

                }
                // The key is the whole sentence, and it still has to arrive exactly as written for
                // the value to be saved. It is stored under that same long name.
                if (obj_app.has("and_our_fantastic_community_of_party_people_n_together_we_throw_the_best_private_parties_and_events") && !obj_app.isNull("and_our_fantastic_community_of_party_people_n_together_we_throw_the_best_private_parties_and_events")) {
                    Commonfunctions.SavePreferences("and_our_fantastic_community_of_party_people_n_together_we_throw_the_best_private_parties_and_events", obj_app.getString("and_our_fantastic_community_of_party_people_n_together_we_throw_the_best_private_parties_and_events"), context);

                }
                // api_string is copied like any label, with no check of its content. Whatever text
                // the server sends becomes the stored value.
                if (obj_app.has("api_string") && !obj_app.isNull("api_string")) {
                    Commonfunctions.SavePreferences("api_string", obj_app.getString("api_string"), context);

                }
                // app_name is refreshed from the payload like every other key. If no reply ever
                // contains it, this method never writes that preference.
                if (obj_app.has("app_name") && !obj_app.isNull("app_name")) {
                    Commonfunctions.SavePreferences("app_name", obj_app.getString("app_name"), context);

                }
                // apply_all and the much later apply are separate. An element carrying apply does
                // not refresh apply_all.
                if (obj_app.has("apply_all") && !obj_app.isNull("apply_all")) {
                    Commonfunctions.SavePreferences("apply_all", obj_app.getString("apply_all"), context);

                }
                // april is one of twelve month keys spread through the alphabetical list. Each is
                // independent, so a reply that omits some months refreshes only the months it
                // names, and the rest keep their earlier text.
                if (obj_app.has("april") && !obj_app.isNull("april")) {
                    Commonfunctions.SavePreferences("april", obj_app.getString("april"), context);

                }
                // are_you_sure and its suffixed variants (select, user, exit, reserve, co_host,
                // demote and their _ios forms) are separate entries. Each needs its own key in the
                // reply to change.
                if (obj_app.has("are_you_sure_select") && !obj_app.isNull("are_you_sure_select")) {
                    Commonfunctions.SavePreferences("are_you_sure_select", obj_app.getString("are_you_sure_select"), context);

                }
                // are_you_sure_user_ios and are_you_sure_user are kept as two preferences. The
                // _ios text is stored on this device too, and an element with only one of them
                // changes only that one.
                if (obj_app.has("are_you_sure_user_ios") && !obj_app.isNull("are_you_sure_user_ios")) {
                    Commonfunctions.SavePreferences("are_you_sure_user_ios", obj_app.getString("are_you_sure_user_ios"), context);

                }
                if (obj_app.has("are_you_sure_user") && !obj_app.isNull("are_you_sure_user")) {
                    Commonfunctions.SavePreferences("are_you_sure_user", obj_app.getString("are_you_sure_user"), context);

                }
                // are_you_sure is checked after its longer relatives, but every check is an exact
                // lookup, so this order changes nothing.
                if (obj_app.has("are_you_sure") && !obj_app.isNull("are_you_sure")) {
                    Commonfunctions.SavePreferences("are_you_sure", obj_app.getString("are_you_sure"), context);

                }
                // august, like the other month keys, is saved only when present and not null. A
                // null for one month leaves that month's old text alone while other months in the
                // same element still update.
                if (obj_app.has("august") && !obj_app.isNull("august")) {
                    Commonfunctions.SavePreferences("august", obj_app.getString("august"), context);

                }
                // availability and the later not_available are distinct. Neither is derived from
                // the other.
                if (obj_app.has("availability") && !obj_app.isNull("availability")) {
                    Commonfunctions.SavePreferences("availability", obj_app.getString("availability"), context);

                }
                // This event-type label is stored as one plain string. No list of event types is
                // built here.
                if (obj_app.has("birthday_party") && !obj_app.isNull("birthday_party")) {
                    Commonfunctions.SavePreferences("birthday_party", obj_app.getString("birthday_party"), context);

                }
                // calendar_add_again and add_to_calendar are separate entries, even though both
                // deal with the calendar.
                if (obj_app.has("calendar_add_again") && !obj_app.isNull("calendar_add_again")) {
                    Commonfunctions.SavePreferences("calendar_add_again", obj_app.getString("calendar_add_again"), context);

                }
                // Only the message text is saved here. Asking for camera access happens elsewhere,
                // if at all, and not in this method.
                if (obj_app.has("camera_permission_qr") && !obj_app.isNull("camera_permission_qr")) {
                    Commonfunctions.SavePreferences("camera_permission_qr", obj_app.getString("camera_permission_qr"), context);

                }
                // cancel_event here and event_cancel further down are different keys with the
                // words swapped. Each is saved under its own name.
                if (obj_app.has("cancel_event") && !obj_app.isNull("cancel_event")) {
                    Commonfunctions.SavePreferences("cancel_event", obj_app.getString("cancel_event"), context);

                }
                // cancel is matched exactly. cancel_event, event_cancel, you_cancelled and
                // has_cancelled all have their own blocks and are unaffected.
                if (obj_app.has("cancel") && !obj_app.isNull("cancel")) {
                    Commonfunctions.SavePreferences("cancel", obj_app.getString("cancel"), context);

                }
                // change_password and the later change are separate keys. The short one does not
                // refresh this longer text.
                if (obj_app.has("change_password") && !obj_app.isNull("change_password")) {
                    Commonfunctions.SavePreferences("change_password", obj_app.getString("change_password"), context);

                }
                if (obj_app.has("chat_saysomething") && !obj_app.isNull("chat_saysomething")) {
                    Commonfunctions.SavePreferences("chat_saysomething", obj_app.getString("chat_saysomething"), context);

                }
                // check_ticket and the later check are distinct. A reply carrying check only
                // updates the short entry.
                if (obj_app.has("check_ticket") && !obj_app.isNull("check_ticket")) {
                    Commonfunctions.SavePreferences("check_ticket", obj_app.getString("check_ticket"), context);

                }
                if (obj_app.has("check_your_email") && !obj_app.isNull("check_your_email")) {
                    Commonfunctions.SavePreferences("check_your_email", obj_app.getString("check_your_email"), context);

                }
                // The key reads as one phrase but is a single preference. No separate date, time
                // and location values are split out of it.
                if (obj_app.has("choose_date_time_and_location") && !obj_app.isNull("choose_date_time_and_location")) {
                    Commonfunctions.SavePreferences("choose_date_time_and_location", obj_app.getString("choose_date_time_and_location"), context);

                }
                if (obj_app.has("choose_gallery") && !obj_app.isNull("choose_gallery")) {
                    Commonfunctions.SavePreferences("choose_gallery", obj_app.getString("choose_gallery"), context);

                }
                // completed_date is its own entry, apart from date, start_date and the later
                // this_event_has_already_been_completed.
                if (obj_app.has("completed_date") && !obj_app.isNull("completed_date")) {
                    Commonfunctions.SavePreferences("completed_date", obj_app.getString("completed_date"), context);

                }
                // confirm_address does not touch the renamed string_address preference. Each has
                // its own source key.
                if (obj_app.has("confirm_address") && !obj_app.isNull("confirm_address")) {
                    Commonfunctions.SavePreferences("confirm_address", obj_app.getString("confirm_address"), context);

                }
                if (obj_app.has("confirm_password") && !obj_app.isNull("confirm_password")) {
                    Commonfunctions.SavePreferences("confirm_password", obj_app.getString("confirm_password"), context);

                }
                // confirm_your_email and confirm_your_emailid differ only by a suffix, and both
                // are looked up exactly. An element may refresh one, the other or both.
                if (obj_app.has("confirm_your_email") && !obj_app.isNull("confirm_your_email")) {
                    Commonfunctions.SavePreferences("confirm_your_email", obj_app.getString("confirm_your_email"), context);

                }
                if (obj_app.has("confirm_your_emailid") && !obj_app.isNull("confirm_your_emailid")) {
                    Commonfunctions.SavePreferences("confirm_your_emailid", obj_app.getString("confirm_your_emailid"), context);

                }
                if (obj_app.has("congratulations") && !obj_app.isNull("congratulations")) {
                    Commonfunctions.SavePreferences("congratulations", obj_app.getString("congratulations"), context);

                }
                // copy_clipboard, copy_event and copy_link are three independent texts, refreshed
                // only when their own keys are present.
                if (obj_app.has("copy_clipboard") && !obj_app.isNull("copy_clipboard")) {
                    Commonfunctions.SavePreferences("copy_clipboard", obj_app.getString("copy_clipboard"), context);

                }
                if (obj_app.has("copy_event") && !obj_app.isNull("copy_event")) {
                    Commonfunctions.SavePreferences("copy_event", obj_app.getString("copy_event"), context);

                }
                if (obj_app.has("copy_link") && !obj_app.isNull("copy_link")) {
                    Commonfunctions.SavePreferences("copy_link", obj_app.getString("copy_link"), context);

                }
                // The JSON key country is stored under string_country, not country. Readers must
                // use string_country, while select_a_country, choose_country and add_country keep
                // their own names.
                if (obj_app.has("country") && !obj_app.isNull("country")) {
                    Commonfunctions.SavePreferences("string_country", obj_app.getString("country"), context);

                }
                // create_invitation_text is unrelated to the upper-case INVITATION_TEXT keys
                // further down. Keys are case-sensitive and matched in full.
                if (obj_app.has("create_invitation_text") && !obj_app.isNull("create_invitation_text")) {
                    Commonfunctions.SavePreferences("create_invitation_text", obj_app.getString("create_invitation_text"), context);

                }
                // date matches only the bare key. start_date, completed_date, select_date and
                // select_valid_date are separate checks and never feed this preference.
                if (obj_app.has("date") && !obj_app.isNull("date")) {
                    Commonfunctions.SavePreferences("date", obj_app.getString("date"), context);

                }
                // Here the _ios entry is checked before the plain one. For every such pair the
                // order does not matter, because the two keys never collide.
                if (obj_app.has("days_selected_ios") && !obj_app.isNull("days_selected_ios")) {
                    Commonfunctions.SavePreferences("days_selected_ios", obj_app.getString("days_selected_ios"), context);

                }
                if (obj_app.has("days_selected") && !obj_app.isNull("days_selected")) {
                    Commonfunctions.SavePreferences("days_selected", obj_app.getString("days_selected"), context);

                }
                // deactivate and deactivated, like activate and activated, are separate entries.
                // One element may carry either or both.
                if (obj_app.has("deactivate") && !obj_app.isNull("deactivate")) {
                    Commonfunctions.SavePreferences("deactivate", obj_app.getString("deactivate"), context);

                }
                if (obj_app.has("deactivated") && !obj_app.isNull("deactivated")) {
                    Commonfunctions.SavePreferences("deactivated", obj_app.getString("deactivated"), context);

                }
                // december is saved only if present. Replies that send the months in separate
                // elements still end with every month stored, because each element is processed in
                // turn.
                if (obj_app.has("december") && !obj_app.isNull("december")) {
                    Commonfunctions.SavePreferences("december", obj_app.getString("december"), context);

                }
                // decline_event, decline, declined and event_decline_message are four distinct
                // keys. None of them writes another's preference.
                if (obj_app.has("decline_event") && !obj_app.isNull("decline_event")) {
                    Commonfunctions.SavePreferences("decline_event", obj_app.getString("decline_event"), context);

                }
                if (obj_app.has("decline") && !obj_app.isNull("decline")) {
                    Commonfunctions.SavePreferences("decline", obj_app.getString("decline"), context);

                }
                if (obj_app.has("declined") && !obj_app.isNull("declined")) {
                    Commonfunctions.SavePreferences("declined", obj_app.getString("declined"), context);

                }
                // delete_me_now is checked like any label. Nothing is deleted here; only the text
                // is stored.
                if (obj_app.has("delete_me_now") && !obj_app.isNull("delete_me_now")) {
                    Commonfunctions.SavePreferences("delete_me_now", obj_app.getString("delete_me_now"), context);

                }
                // delete_post, edit_post and do_you_delete_post are independent. Each must be
                // present in the reply to change.
                if (obj_app.has("delete_post") && !obj_app.isNull("delete_post")) {
                    Commonfunctions.SavePreferences("delete_post", obj_app.getString("delete_post"), context);

                }
                if (obj_app.has("desc_invite") && !obj_app.isNull("desc_invite")) {
                    Commonfunctions.SavePreferences("desc_invite", obj_app.getString("desc_invite"), context);

                }
                // The key must match exactly, underscores included, so the server has to send this
                // very spelling.
                if (obj_app.has("didn_t_receive_the_code") && !obj_app.isNull("didn_t_receive_the_code")) {
                    Commonfunctions.SavePreferences("didn_t_receive_the_code", obj_app.getString("didn_t_receive_the_code"), context);

                }
                if (obj_app.has("done") && !obj_app.isNull("done")) {
                    Commonfunctions.SavePreferences("done", obj_app.getString("done"), context);

                }
                // drafts and the later no_draft_invitation are separate preferences.
                if (obj_app.has("drafts") && !obj_app.isNull("drafts")) {
                    Commonfunctions.SavePreferences("drafts", obj_app.getString("drafts"), context);

                }
                // edit_event, edit_info, edit_plzcomer and edit_profile each need their full name.
                // The short edit key, checked much later, is a different preference.
                if (obj_app.has("edit_event") && !obj_app.isNull("edit_event")) {
                    Commonfunctions.SavePreferences("edit_event", obj_app.getString("edit_event"), context);

                }
                if (obj_app.has("edit_info") && !obj_app.isNull("edit_info")) {
                    Commonfunctions.SavePreferences("edit_info", obj_app.getString("edit_info"), context);

                }
                if (obj_app.has("edit_plzcomer") && !obj_app.isNull("edit_plzcomer")) {
                    Commonfunctions.SavePreferences("edit_plzcomer", obj_app.getString("edit_plzcomer"), context);

                }
                if (obj_app.has("edit_profile") && !obj_app.isNull("edit_profile")) {
                    Commonfunctions.SavePreferences("edit_profile", obj_app.getString("edit_profile"), context);

                }
                // email_address is distinct from email, email_string and the renamed keys. Each
                // refreshes only from its own payload key.
                if (obj_app.has("email_address") && !obj_app.isNull("email_address")) {
                    Commonfunctions.SavePreferences("email_address", obj_app.getString("email_address"), context);

                }
                // email_changed_guest, email_mobile_changed_guest and mobile_changed_guest form
                // three separate entries. A reply that sends only one of them leaves the other two
                // as they were.
                if (obj_app.has("email_changed_guest") && !obj_app.isNull("email_changed_guest")) {
                    Commonfunctions.SavePreferences("email_changed_guest", obj_app.getString("email_changed_guest"), context);

                }
                // email_empty is stored independently of address_empty, url_name_empty and
                // pass_id_empty, even though each is an empty-field message.
                if (obj_app.has("email_empty") && !obj_app.isNull("email_empty")) {
                    Commonfunctions.SavePreferences("email_empty", obj_app.getString("email_empty"), context);

                }
                // email_message_sent and email_sent_success are two different keys. A reply may
                // update either one alone.
                if (obj_app.has("email_message_sent") && !obj_app.isNull("email_message_sent")) {
                    Commonfunctions.SavePreferences("email_message_sent", obj_app.getString("email_message_sent"), context);

                }
                if (obj_app.has("email_mobile_changed_guest") && !obj_app.isNull("email_mobile_changed_guest")) {
                    Commonfunctions.SavePreferences("email_mobile_changed_guest", obj_app.getString("email_mobile_changed_guest"), context);

                }
                // Keys are case-sensitive, so this block reacts only to the upper-case EMAIL_ONLY,
                // and saves under that same upper-case name. A lower-case email_only in the
                // payload matches no block and is dropped.
                if (obj_app.has("EMAIL_ONLY") && !obj_app.isNull("EMAIL_ONLY")) {
                    Commonfunctions.SavePreferences("EMAIL_ONLY", obj_app.getString("EMAIL_ONLY"), context);

                }
                // Only the message text is saved. No email permission or account access is
                // requested here.
                if (obj_app.has("email_permission") && !obj_app.isNull("email_permission")) {
                    Commonfunctions.SavePreferences("email_permission", obj_app.getString("email_permission"), context);

                }
                if (obj_app.has("email_sent_success") && !obj_app.isNull("email_sent_success")) {
                    Commonfunctions.SavePreferences("email_sent_success", obj_app.getString("email_sent_success"), context);

                }
                // email_string and email are separate preferences. A reply that sends email does
                // not fill email_string.
                if (obj_app.has("email_string") && !obj_app.isNull("email_string")) {
                    Commonfunctions.SavePreferences("email_string", obj_app.getString("email_string"), context);

                }
                if (obj_app.has("email") && !obj_app.isNull("email")) {
                    Commonfunctions.SavePreferences("email", obj_app.getString("email"), context);

                }
                // end_time and the later set_end_time are distinct keys. Neither is computed from
                // start_time.
                if (obj_app.has("end_time") && !obj_app.isNull("end_time")) {
                    Commonfunctions.SavePreferences("end_time", obj_app.getString("end_time"), context);

                }
                // enter_pass_id, pass_id_empty and pass_required are separate texts, each saved
                // only when its own key arrives.
                if (obj_app.has("enter_pass_id") && !obj_app.isNull("enter_pass_id")) {
                    Commonfunctions.SavePreferences("enter_pass_id", obj_app.getString("enter_pass_id"), context);

                }
                if (obj_app.has("enter_your_password") && !obj_app.isNull("enter_your_password")) {
                    Commonfunctions.SavePreferences("enter_your_password", obj_app.getString("enter_your_password"), context);

                }
                // Only the text under erase_the_system is stored. This method erases nothing.
                if (obj_app.has("erase_the_system") && !obj_app.isNull("erase_the_system")) {
                    Commonfunctions.SavePreferences("erase_the_system", obj_app.getString("erase_the_system"), context);

                }
                // event_cancel and event_cancellation_message are two entries. The shorter name
                // does not match the longer key.
                if (obj_app.has("event_cancel") && !obj_app.isNull("event_cancel")) {
                    Commonfunctions.SavePreferences("event_cancel", obj_app.getString("event_cancel"), context);

                }
                if (obj_app.has("event_cancellation_message") && !obj_app.isNull("event_cancellation_message")) {
                    Commonfunctions.SavePreferences("event_cancellation_message", obj_app.getString("event_cancellation_message"), context);

                }
                if (obj_app.has("event_decline_message") && !obj_app.isNull("event_decline_message")) {
                    Commonfunctions.SavePreferences("event_decline_message", obj_app.getString("event_decline_message"), context);

                }
                // The number belongs to the key name only. Nothing in this method counts
                // characters or enforces any length.
                if (obj_app.has("event_message_atleast_15") && !obj_app.isNull("event_message_atleast_15")) {
                    Commonfunctions.SavePreferences("event_message_atleast_15", obj_app.getString("event_message_atleast_15"), context);

                }
                // event_name and please_enter_event_name are independent. Refreshing one leaves
                // the other unchanged.
                if (obj_app.has("event_name") && !obj_app.isNull("event_name")) {
                    Commonfunctions.SavePreferences("event_name", obj_app.getString("event_name"), context);

                }
                if (obj_app.has("event_pass") && !obj_app.isNull("event_pass")) {
                    Commonfunctions.SavePreferences("event_pass", obj_app.getString("event_pass"), context);

                }
                if (obj_app.has("event_saved_successfully") && !obj_app.isNull("event_saved_successfully")) {
                    Commonfunctions.SavePreferences("event_saved_successfully", obj_app.getString("event_saved_successfully"), context);

                }
                // event_type_cannot_empty and event_type come in that order, but both are exact
                // lookups, so either can be present without the other.
                if (obj_app.has("event_type_cannot_empty") && !obj_app.isNull("event_type_cannot_empty")) {
                    Commonfunctions.SavePreferences("event_type_cannot_empty", obj_app.getString("event_type_cannot_empty"), context);

                }
                if (obj_app.has("event_type") && !obj_app.isNull("event_type")) {
                    Commonfunctions.SavePreferences("event_type", obj_app.getString("event_type"), context);

                }
                // everyone_you_invite is stored as a single string. No recipient list is read or
                // built here.
                if (obj_app.has("everyone_you_invite") && !obj_app.isNull("everyone_you_invite")) {
                    Commonfunctions.SavePreferences("everyone_you_invite", obj_app.getString("everyone_you_invite"), context);

                }
                // This identifier-like key goes through the same SavePreferences call as the
                // display labels. The method makes no distinction between labels and identifiers
                // and does not validate the value.
                if (obj_app.has("facebook_app_id") && !obj_app.isNull("facebook_app_id")) {
                    Commonfunctions.SavePreferences("facebook_app_id", obj_app.getString("facebook_app_id"), context);

                }
                // fb_login_button_msg is separate from login_with_google and signup_with_google.
                // Each button text has its own key.
                if (obj_app.has("fb_login_button_msg") && !obj_app.isNull("fb_login_button_msg")) {
                    Commonfunctions.SavePreferences("fb_login_button_msg", obj_app.getString("fb_login_button_msg"), context);

                }
                // february is handled exactly like the other month keys, stored under its own
                // lower-case name.
                if (obj_app.has("february") && !obj_app.isNull("february")) {
                    Commonfunctions.SavePreferences("february", obj_app.getString("february"), context);

                }
                // The long find_inspiration key and the short find_inspiration just below are
                // different preferences. has does not treat one as a prefix of the other.
                if (obj_app.has("find_inspiration_in_one_of_the_suggested_invitation_texts_or_write_your_own") && !obj_app.isNull("find_inspiration_in_one_of_the_suggested_invitation_texts_or_write_your_own")) {
                    Commonfunctions.SavePreferences("find_inspiration_in_one_of_the_suggested_invitation_texts_or_write_your_own", obj_app.getString("find_inspiration_in_one_of_the_suggested_invitation_texts_or_write_your_own"), context);

                }
                if (obj_app.has("find_inspiration") && !obj_app.isNull("find_inspiration")) {
                    Commonfunctions.SavePreferences("find_inspiration", obj_app.getString("find_inspiration"), context);

                }
                // forgot_password_content and forgot_password are two entries. The content key
                // does not refresh the title key.
                if (obj_app.has("forgot_password_content") && !obj_app.isNull("forgot_password_content")) {
                    Commonfunctions.SavePreferences("forgot_password_content", obj_app.getString("forgot_password_content"), context);

                }
                if (obj_app.has("forgot_password") && !obj_app.isNull("forgot_password")) {
                    Commonfunctions.SavePreferences("forgot_password", obj_app.getString("forgot_password"), context);

                }
                // fri and friday are separate preferences, as are the material_calendar_friday
                // entry and the other short and long day names. Each set must be sent to be
                // refreshed.
                if (obj_app.has("fri") && !obj_app.isNull("fri")) {
                    Commonfunctions.SavePreferences("fri", obj_app.getString("fri"), context);

                }
                if (obj_app.has("friday") && !obj_app.isNull("friday")) {
                    Commonfunctions.SavePreferences("friday", obj_app.getString("friday"), context);

                }
                // friends is a single label. No contact or friend data is read from the payload.
                if (obj_app.has("friends") && !obj_app.isNull("friends")) {
                    Commonfunctions.SavePreferences("friends", obj_app.getString("friends"), context);

                }
                if (obj_app.has("get_started") && !obj_app.isNull("get_started")) {
                    Commonfunctions.SavePreferences("get_started", obj_app.getString("get_started"), context);

                }
                // google_login_failed is saved only as text. No login is attempted or checked
                // here.
                if (obj_app.has("google_login_failed") && !obj_app.isNull("google_login_failed")) {
                    Commonfunctions.SavePreferences("google_login_failed", obj_app.getString("google_login_failed"), context);

                }
                // guest_list is distinct from guest, guests, all_guest and guestlist_restricted.
                // Each has its own block.
                if (obj_app.has("guest_list") && !obj_app.isNull("guest_list")) {
                    Commonfunctions.SavePreferences("guest_list", obj_app.getString("guest_list"), context);

                }
                // Here the plain has_cancelled is checked before its _ios partner. The two keys
                // are independent, so this order makes no difference.
                if (obj_app.has("has_cancelled") && !obj_app.isNull("has_cancelled")) {
                    Commonfunctions.SavePreferences("has_cancelled", obj_app.getString("has_cancelled"), context);

                }
                if (obj_app.has("has_cancelled_ios") && !obj_app.isNull("has_cancelled_ios")) {
                    Commonfunctions.SavePreferences("has_cancelled_ios", obj_app.getString("has_cancelled_ios"), context);

                }
                // have_not_account and already_account are separate entries. The reply may change
                // either without the other.
                if (obj_app.has("have_not_account") && !obj_app.isNull("have_not_account")) {
                    Commonfunctions.SavePreferences("have_not_account", obj_app.getString("have_not_account"), context);

                }
                if (obj_app.has("home") && !obj_app.isNull("home")) {
                    Commonfunctions.SavePreferences("home", obj_app.getString("home"), context);

                }
                // invitation_picture is stored as text like the rest. Nothing here fetches or
                // checks an image.
                if (obj_app.has("invitation_picture") && !obj_app.isNull("invitation_picture")) {
                    Commonfunctions.SavePreferences("invitation_picture", obj_app.getString("invitation_picture"), context);

                }
                // The _ios and plain forms of invitation_sent_mail are saved under separate names,
                // each only when its own key is present.
                if (obj_app.has("invitation_sent_mail_ios") && !obj_app.isNull("invitation_sent_mail_ios")) {
                    Commonfunctions.SavePreferences("invitation_sent_mail_ios", obj_app.getString("invitation_sent_mail_ios"), context);

                }
                if (obj_app.has("invitation_sent_mail") && !obj_app.isNull("invitation_sent_mail")) {
                    Commonfunctions.SavePreferences("invitation_sent_mail", obj_app.getString("invitation_sent_mail"), context);

                }
                // Upper-case INVITATION_TEXT_DESC and INVITATION_TEXT are matched case for case.
                // Lower-case versions in the reply match no block and are ignored.
                if (obj_app.has("INVITATION_TEXT_DESC") && !obj_app.isNull("INVITATION_TEXT_DESC")) {
                    Commonfunctions.SavePreferences("INVITATION_TEXT_DESC", obj_app.getString("INVITATION_TEXT_DESC"), context);

                }
                if (obj_app.has("INVITATION_TEXT") && !obj_app.isNull("INVITATION_TEXT")) {
                    Commonfunctions.SavePreferences("INVITATION_TEXT", obj_app.getString("INVITATION_TEXT"), context);

                }
                // invite_message is its own entry, apart from desc_invite and new_invite.
                if (obj_app.has("invite_message") && !obj_app.isNull("invite_message")) {
                    Commonfunctions.SavePreferences("invite_message", obj_app.getString("invite_message"), context);

                }
                // invitee_delete and the later cohost_delete are separate preferences. One does
                // not refresh the other.
                if (obj_app.has("invitee_delete") && !obj_app.isNull("invitee_delete")) {
                    Commonfunctions.SavePreferences("invitee_delete", obj_app.getString("invitee_delete"), context);

                }
                // issue_tickets and the later issue_coupon are two distinct keys.
                if (obj_app.has("issue_tickets") && !obj_app.isNull("issue_tickets")) {
                    Commonfunctions.SavePreferences("issue_tickets", obj_app.getString("issue_tickets"), context);

                }
                // january starts the run of month keys in alphabetical order. Months are not
                // looked up as a group, so each month key is saved on its own.
                if (obj_app.has("january") && !obj_app.isNull("january")) {
                    Commonfunctions.SavePreferences("january", obj_app.getString("january"), context);

                }
                // join_now and join_us are separate. A reply carrying only join_us leaves join_now
                // unchanged.
                if (obj_app.has("join_now") && !obj_app.isNull("join_now")) {
                    Commonfunctions.SavePreferences("join_now", obj_app.getString("join_now"), context);

                }
                if (obj_app.has("join_us") && !obj_app.isNull("join_us")) {
                    Commonfunctions.SavePreferences("join_us", obj_app.getString("join_us"), context);

                }
                // july and june are neighbouring but independent checks. A missing june does not
                // affect whether july is saved.
                if (obj_app.has("july") && !obj_app.isNull("july")) {
                    Commonfunctions.SavePreferences("july", obj_app.getString("july"), context);

                }
                if (obj_app.has("june") && !obj_app.isNull("june")) {
                    Commonfunctions.SavePreferences("june", obj_app.getString("june"), context);

                }
                // language_setting and select_language are different texts. The language labels
                // danish and english are stored by their own blocks much further down.
                if (obj_app.has("language_setting") && !obj_app.isNull("language_setting")) {
                    Commonfunctions.SavePreferences("language_setting", obj_app.getString("language_setting"), context);

                }
                // The numbered link keys run from 1 to 5 and are written out one at a time. A
                // link_name_6 in the payload has no block and would be dropped, and the unnumbered
                // link_name is a separate preference.
                if (obj_app.has("link_name_1") && !obj_app.isNull("link_name_1")) {
                    Commonfunctions.SavePreferences("link_name_1", obj_app.getString("link_name_1"), context);

                }
                if (obj_app.has("link_name_2") && !obj_app.isNull("link_name_2")) {
                    Commonfunctions.SavePreferences("link_name_2", obj_app.getString("link_name_2"), context);

                }
                if (obj_app.has("link_name_3") && !obj_app.isNull("link_name_3")) {
                    Commonfunctions.SavePreferences("link_name_3", obj_app.getString("link_name_3"), context);

                }
                if (obj_app.has("link_name_4") && !obj_app.isNull("link_name_4")) {
                    Commonfunctions.SavePreferences("link_name_4", obj_app.getString("link_name_4"), context);

                }
                if (obj_app.has("link_name_5") && !obj_app.isNull("link_name_5")) {
                    Commonfunctions.SavePreferences("link_name_5", obj_app.getString("link_name_5"), context);

                }
                // The unnumbered link_name is checked after the numbered ones. It neither
                // overwrites nor is overwritten by link_name_1 to link_name_5.
                if (obj_app.has("link_name") && !obj_app.isNull("link_name")) {
                    Commonfunctions.SavePreferences("link_name", obj_app.getString("link_name"), context);

                }
                // link_url_1 to link_url_5 mirror the numbered link_name keys. No check ties a
                // name to its URL, so a reply may refresh one without the other.
                if (obj_app.has("link_url_1") && !obj_app.isNull("link_url_1")) {
                    Commonfunctions.SavePreferences("link_url_1", obj_app.getString("link_url_1"), context);

                }
                if (obj_app.has("link_url_2") && !obj_app.isNull("link_url_2")) {
                    Commonfunctions.SavePreferences("link_url_2", obj_app.getString("link_url_2"), context);

                }
                if (obj_app.has("link_url_3") && !obj_app.isNull("link_url_3")) {
                    Commonfunctions.SavePreferences("link_url_3", obj_app.getString("link_url_3"), context);

                }
                if (obj_app.has("link_url_4") && !obj_app.isNull("link_url_4")) {
                    Commonfunctions.SavePreferences("link_url_4", obj_app.getString("link_url_4"), context);

                }
                if (obj_app.has("link_url_5") && !obj_app.isNull("link_url_5")) {
                    Commonfunctions.SavePreferences("link_url_5", obj_app.getString("link_url_5"), context);

                }
                // The unnumbered link_url is independent of the numbered URLs. The value is stored
                // as plain text, with no URL validation in this method.
                if (obj_app.has("link_url") && !obj_app.isNull("link_url")) {
                    Commonfunctions.SavePreferences("link_url", obj_app.getString("link_url"), context);

                }
                // loading is saved like any other label when present and non-null.
                if (obj_app.has("loading") && !obj_app.isNull("loading")) {
                    Commonfunctions.SavePreferences("loading", obj_app.getString("loading"), context);

                }
                if (obj_app.has("login_message") && !obj_app.isNull("login_message")) {
                    Commonfunctions.SavePreferences("login_message", obj_app.getString("login_message"), context);

                }
                // login_terms and login_terms1 differ only by the trailing digit. Both are exact
                // lookups, so each refreshes only from its own key.
                if (obj_app.has("login_terms") && !obj_app.isNull("login_terms")) {
                    Commonfunctions.SavePreferences("login_terms", obj_app.getString("login_terms"), context);

                }
                if (obj_app.has("login_terms1") && !obj_app.isNull("login_terms1")) {
                    Commonfunctions.SavePreferences("login_terms1", obj_app.getString("login_terms1"), context);

                }
                // login_with_google and the later signup_with_google are distinct texts.
                if (obj_app.has("login_with_google") && !obj_app.isNull("login_with_google")) {
                    Commonfunctions.SavePreferences("login_with_google", obj_app.getString("login_with_google"), context);

                }
                // The JSON key login is stored as string_login. Readers must use that name,
                // because this method never writes a preference called login, while login_message,
                // login_terms and login_with_google keep their own names.
                if (obj_app.has("login") && !obj_app.isNull("login")) {
                    Commonfunctions.SavePreferences("string_login", obj_app.getString("login"), context);

                }
                if (obj_app.has("make_it_own") && !obj_app.isNull("make_it_own")) {
                    Commonfunctions.SavePreferences("make_it_own", obj_app.getString("make_it_own"), context);

                }
                if (obj_app.has("manage_guest") && !obj_app.isNull("manage_guest")) {
                    Commonfunctions.SavePreferences("manage_guest", obj_app.getString("manage_guest"), context);

                }
                // march is one of the month keys. It also shows that a short common word must
                // arrive as exactly this key to match.
                if (obj_app.has("march") && !obj_app.isNull("march")) {
                    Commonfunctions.SavePreferences("march", obj_app.getString("march"), context);

                }
                // The material_calendar day keys are stored apart from both the short day keys
                // (mon, tue and so on) and the full day names (monday and so on). A reply must
                // send each set for all of them to refresh.
                if (obj_app.has("material_calendar_friday") && !obj_app.isNull("material_calendar_friday")) {
                    Commonfunctions.SavePreferences("material_calendar_friday", obj_app.getString("material_calendar_friday"), context);

                }
                if (obj_app.has("material_calendar_monday") && !obj_app.isNull("material_calendar_monday")) {
                    Commonfunctions.SavePreferences("material_calendar_monday", obj_app.getString("material_calendar_monday"), context);

                }
                if (obj_app.has("material_calendar_saturday") && !obj_app.isNull("material_calendar_saturday")) {
                    Commonfunctions.SavePreferences("material_calendar_saturday", obj_app.getString("material_calendar_saturday"), context);

                }
                if (obj_app.has("material_calendar_sunday") && !obj_app.isNull("material_calendar_sunday")) {
                    Commonfunctions.SavePreferences("material_calendar_sunday", obj_app.getString("material_calendar_sunday"), context);

                }
                if (obj_app.has("material_calendar_thursday") && !obj_app.isNull("material_calendar_thursday")) {
                    Commonfunctions.SavePreferences("material_calendar_thursday", obj_app.getString("material_calendar_thursday"), context);

                }
                if (obj_app.has("material_calendar_tuesday") && !obj_app.isNull("material_calendar_tuesday")) {
                    Commonfunctions.SavePreferences("material_calendar_tuesday", obj_app.getString("material_calendar_tuesday"), context);

                }
                if (obj_app.has("material_calendar_wednesday") && !obj_app.isNull("material_calendar_wednesday")) {
                    Commonfunctions.SavePreferences("material_calendar_wednesday", obj_app.getString("material_calendar_wednesday"), context);

                }
                // The value is stored as text. Nothing here turns it into a number or applies a
                // maximum.
                if (obj_app.has("max_signup_guest") && !obj_app.isNull("max_signup_guest")) {
                    Commonfunctions.SavePreferences("max_signup_guest", obj_app.getString("max_signup_guest"), context);

                }
                // max_six_days is another text entry. This method does not check or limit any
                // number of days.
                if (obj_app.has("max_six_days") && !obj_app.isNull("max_six_days")) {
                    Commonfunctions.SavePreferences("max_six_days", obj_app.getString("max_six_days"), context);

                }
                // may and maybe are separate keys. Sending maybe does not touch the month entry
                // may, and the reverse holds too.
                if (obj_app.has("may") && !obj_app.isNull("may")) {
                    Commonfunctions.SavePreferences("may", obj_app.getString("may"), context);

                }
                if (obj_app.has("maybe") && !obj_app.isNull("maybe")) {
                    Commonfunctions.SavePreferences("maybe", obj_app.getString("maybe"), context);

                }
                // message is a whole-word key. private_message, group_message, invite_message and
                // the other message keys each have their own blocks.
                if (obj_app.has("message") && !obj_app.isNull("message")) {
                    Commonfunctions.SavePreferences("message", obj_app.getString("message"), context);

                }
                // The digit in the key name is part of the name only. No count of dates is checked
                // here.
                if (obj_app.has("minimum_2_dates") && !obj_app.isNull("minimum_2_dates")) {
                    Commonfunctions.SavePreferences("minimum_2_dates", obj_app.getString("minimum_2_dates"), context);

                }
                if (obj_app.has("mobile_changed_guest") && !obj_app.isNull("mobile_changed_guest")) {
                    Commonfunctions.SavePreferences("mobile_changed_guest", obj_app.getString("mobile_changed_guest"), context);

                }
                // mobile_number is distinct from verify_mobile_number. Each refreshes only from
                // its own key.
                if (obj_app.has("mobile_number") && !obj_app.isNull("mobile_number")) {
                    Commonfunctions.SavePreferences("mobile_number", obj_app.getString("mobile_number"), context);

                }
                // This is the only mobile_verify_content key checked in this method. Any other
                // mobile_verify_content key in the payload is ignored.
                if (obj_app.has("mobile_verify_content3") && !obj_app.isNull("mobile_verify_content3")) {
                    Commonfunctions.SavePreferences("mobile_verify_content3", obj_app.getString("mobile_verify_content3"), context);

                }
                // mon and monday are two entries. Either can be present without the other.
                if (obj_app.has("mon") && !obj_app.isNull("mon")) {
                    Commonfunctions.SavePreferences("mon", obj_app.getString("mon"), context);

                }
                if (obj_app.has("monday") && !obj_app.isNull("monday")) {
                    Commonfunctions.SavePreferences("monday", obj_app.getString("monday"), context);

                }
                if (obj_app.has("more") && !obj_app.isNull("more")) {
                    Commonfunctions.SavePreferences("more", obj_app.getString("more"), context);

                }
                // my_data_in_plzcome and see_all_my_data are independent labels. No user data is
                // read here.
                if (obj_app.has("my_data_in_plzcome") && !obj_app.isNull("my_data_in_plzcome")) {
                    Commonfunctions.SavePreferences("my_data_in_plzcome", obj_app.getString("my_data_in_plzcome"), context);

                }
                // name is matched in full. user_name, your_name and event_name are separate
                // preferences and never take this value.
                if (obj_app.has("name") && !obj_app.isNull("name")) {
                    Commonfunctions.SavePreferences("name", obj_app.getString("name"), context);

                }
                // new_in_plzcome, new_invite and new_event each refresh only from their own keys.
                if (obj_app.has("new_in_plzcome") && !obj_app.isNull("new_in_plzcome")) {
                    Commonfunctions.SavePreferences("new_in_plzcome", obj_app.getString("new_in_plzcome"), context);

                }
                if (obj_app.has("new_invite") && !obj_app.isNull("new_invite")) {
                    Commonfunctions.SavePreferences("new_invite", obj_app.getString("new_invite"), context);

                }
                // new_password and old_password are distinct entries, each stored only when its
                // key is present.
                if (obj_app.has("new_password") && !obj_app.isNull("new_password")) {
                    Commonfunctions.SavePreferences("new_password", obj_app.getString("new_password"), context);

                }
                if (obj_app.has("next") && !obj_app.isNull("next")) {
                    Commonfunctions.SavePreferences("next", obj_app.getString("next"), context);

                }
                // no_answer and the other no_ keys below are independent of the short key no.
                if (obj_app.has("no_answer") && !obj_app.isNull("no_answer")) {
                    Commonfunctions.SavePreferences("no_answer", obj_app.getString("no_answer"), context);

                }
                if (obj_app.has("no_draft_invitation") && !obj_app.isNull("no_draft_invitation")) {
                    Commonfunctions.SavePreferences("no_draft_invitation", obj_app.getString("no_draft_invitation"), context);

                }
                if (obj_app.has("no_event_details") && !obj_app.isNull("no_event_details")) {
                    Commonfunctions.SavePreferences("no_event_details", obj_app.getString("no_event_details"), context);

                }
                // no_notifications and notification are separate. An element with only
                // notification leaves this entry unchanged.
                if (obj_app.has("no_notifications") && !obj_app.isNull("no_notifications")) {
                    Commonfunctions.SavePreferences("no_notifications", obj_app.getString("no_notifications"), context);

                }
                // The _ios form is checked first again. Both forms of no_response_event are
                // independent lookups.
                if (obj_app.has("no_response_event_ios") && !obj_app.isNull("no_response_event_ios")) {
                    Commonfunctions.SavePreferences("no_response_event_ios", obj_app.getString("no_response_event_ios"), context);

                }
                if (obj_app.has("no_response_event") && !obj_app.isNull("no_response_event")) {
                    Commonfunctions.SavePreferences("no_response_event", obj_app.getString("no_response_event"), context);

                }
                if (obj_app.has("no_value_ticket") && !obj_app.isNull("no_value_ticket")) {
                    Commonfunctions.SavePreferences("no_value_ticket", obj_app.getString("no_value_ticket"), context);

                }
                // The two-letter key no is matched only in full. no_answer, no_location and
                // similar keys never trigger it.
                if (obj_app.has("no") && !obj_app.isNull("no")) {
                    Commonfunctions.SavePreferences("no", obj_app.getString("no"), context);

                }
                // not_available is independent of availability and options_Available.
                if (obj_app.has("not_available") && !obj_app.isNull("not_available")) {
                    Commonfunctions.SavePreferences("not_available", obj_app.getString("not_available"), context);

                }
                // not_valid_url and please_enter_valid_url are two separate texts. Neither
                // validates any URL here.
                if (obj_app.has("not_valid_url") && !obj_app.isNull("not_valid_url")) {
                    Commonfunctions.SavePreferences("not_valid_url", obj_app.getString("not_valid_url"), context);

                }
                if (obj_app.has("notification") && !obj_app.isNull("notification")) {
                    Commonfunctions.SavePreferences("notification", obj_app.getString("notification"), context);

                }
                // november and october are ordinary month entries, saved only when present and
                // non-null.
                if (obj_app.has("november") && !obj_app.isNull("november")) {
                    Commonfunctions.SavePreferences("november", obj_app.getString("november"), context);

                }
                if (obj_app.has("october") && !obj_app.isNull("october")) {
                    Commonfunctions.SavePreferences("october", obj_app.getString("october"), context);

                }
                // ok is a two-letter key matched in full. When several elements carry it, the one
                // with the highest index sets the final value.
                if (obj_app.has("ok") && !obj_app.isNull("ok")) {
                    Commonfunctions.SavePreferences("ok", obj_app.getString("ok"), context);

                }
                // old_password is a label key like new_password. Only the text sent under that key
                // is saved.
                if (obj_app.has("old_password") && !obj_app.isNull("old_password")) {
                    Commonfunctions.SavePreferences("old_password", obj_app.getString("old_password"), context);

                }
                // only_can_edit_ios and only_can_edit are separate preferences. Their order here
                // does not matter.
                if (obj_app.has("only_can_edit_ios") && !obj_app.isNull("only_can_edit_ios")) {
                    Commonfunctions.SavePreferences("only_can_edit_ios", obj_app.getString("only_can_edit_ios"), context);

                }
                if (obj_app.has("only_can_edit") && !obj_app.isNull("only_can_edit")) {
                    Commonfunctions.SavePreferences("only_can_edit", obj_app.getString("only_can_edit"), context);

                }
                // The mixed-case key options_Available must arrive with the upper-case A. options,
                // checked next, is a different preference.
                if (obj_app.has("options_Available") && !obj_app.isNull("options_Available")) {
                    Commonfunctions.SavePreferences("options_Available", obj_app.getString("options_Available"), context);

                }
                if (obj_app.has("options") && !obj_app.isNull("options")) {
                    Commonfunctions.SavePreferences("options", obj_app.getString("options"), context);

                }
                // The two-letter key or is separate from or_wishlist further down. Neither matches
                // the other.
                if (obj_app.has("or") && !obj_app.isNull("or")) {
                    Commonfunctions.SavePreferences("or", obj_app.getString("or"), context);

                }
                if (obj_app.has("organize_event_vote") && !obj_app.isNull("organize_event_vote")) {
                    Commonfunctions.SavePreferences("organize_event_vote", obj_app.getString("organize_event_vote"), context);

                }
                if (obj_app.has("outsiders") && !obj_app.isNull("outsiders")) {
                    Commonfunctions.SavePreferences("outsiders", obj_app.getString("outsiders"), context);

                }
                // pass_description, pass_id_empty and pass_required share a prefix but are three
                // exact lookups.
                if (obj_app.has("pass_description") && !obj_app.isNull("pass_description")) {
                    Commonfunctions.SavePreferences("pass_description", obj_app.getString("pass_description"), context);

                }
                if (obj_app.has("pass_id_empty") && !obj_app.isNull("pass_id_empty")) {
                    Commonfunctions.SavePreferences("pass_id_empty", obj_app.getString("pass_id_empty"), context);

                }
                if (obj_app.has("pass_required") && !obj_app.isNull("pass_required")) {
                    Commonfunctions.SavePreferences("pass_required", obj_app.getString("pass_required"), context);

                }
                // password_content1 and password_content2 are independent entries. The digit is
                // only part of each name.
                if (obj_app.has("password_content1") && !obj_app.isNull("password_content1")) {
                    Commonfunctions.SavePreferences("password_content1", obj_app.getString("password_content1"), context);

                }
                if (obj_app.has("password_content2") && !obj_app.isNull("password_content2")) {
                    Commonfunctions.SavePreferences("password_content2", obj_app.getString("password_content2"), context);

                }
                // Only the text under the key password is saved. Like every value it replaces the
                // previous entry only when present and non-null.
                if (obj_app.has("password") && !obj_app.isNull("password")) {
                    Commonfunctions.SavePreferences("password", obj_app.getString("password"), context);

                }
                if (obj_app.has("past") && !obj_app.isNull("past")) {
                    Commonfunctions.SavePreferences("past", obj_app.getString("past"), context);

                }
                // permissions_data is a text entry. No permission state is read or changed here.
                if (obj_app.has("permissions_data") && !obj_app.isNull("permissions_data")) {
                    Commonfunctions.SavePreferences("permissions_data", obj_app.getString("permissions_data"), context);

                }
                if (obj_app.has("phone_contacts") && !obj_app.isNull("phone_contacts")) {
                    Commonfunctions.SavePreferences("phone_contacts", obj_app.getString("phone_contacts"), context);

                }
                // Only the phone permission message is stored. No permission request happens in
                // this method.
                if (obj_app.has("phone_permission") && !obj_app.isNull("phone_permission")) {
                    Commonfunctions.SavePreferences("phone_permission", obj_app.getString("phone_permission"), context);

                }
                // please_check, please_enter_event_name and please_enter_valid_url are separate
                // lookups.
                if (obj_app.has("please_check") && !obj_app.isNull("please_check")) {
                    Commonfunctions.SavePreferences("please_check", obj_app.getString("please_check"), context);

                }
                if (obj_app.has("please_enter_event_name") && !obj_app.isNull("please_enter_event_name")) {
                    Commonfunctions.SavePreferences("please_enter_event_name", obj_app.getString("please_enter_event_name"), context);

                }
                if (obj_app.has("please_enter_valid_url") && !obj_app.isNull("please_enter_valid_url")) {
                    Commonfunctions.SavePreferences("please_enter_valid_url", obj_app.getString("please_enter_valid_url"), context);

                }
                // poll_status and view_poll_status are two preferences. Neither is refreshed by
                // the other's key.
                if (obj_app.has("poll_status") && !obj_app.isNull("poll_status")) {
                    Commonfunctions.SavePreferences("poll_status", obj_app.getString("poll_status"), context);

                }
                if (obj_app.has("preview_invitation") && !obj_app.isNull("preview_invitation")) {
                    Commonfunctions.SavePreferences("preview_invitation", obj_app.getString("preview_invitation"), context);

                }
                if (obj_app.has("privacy_policy") && !obj_app.isNull("privacy_policy")) {
                    Commonfunctions.SavePreferences("privacy_policy", obj_app.getString("privacy_policy"), context);

                }
                // received and the later reserved are unrelated exact keys.
                if (obj_app.has("received") && !obj_app.isNull("received")) {
                    Commonfunctions.SavePreferences("received", obj_app.getString("received"), context);

                }
                // register and registerfb are separate. The longer key does not match register,
                // and register does not match registerfb.
                if (obj_app.has("register") && !obj_app.isNull("register")) {
                    Commonfunctions.SavePreferences("register", obj_app.getString("register"), context);

                }
                if (obj_app.has("registerfb") && !obj_app.isNull("registerfb")) {
                    Commonfunctions.SavePreferences("registerfb", obj_app.getString("registerfb"), context);

                }

                // reminder_sent is independent of send_reminder. Each needs its own key in the
                // reply.
                if (obj_app.has("reminder_sent") && !obj_app.isNull("reminder_sent")) {
                    Commonfunctions.SavePreferences("reminder_sent", obj_app.getString("reminder_sent"), context);

                }
                if (obj_app.has("remove_guest") && !obj_app.isNull("remove_guest")) {
                    Commonfunctions.SavePreferences("remove_guest", obj_app.getString("remove_guest"), context);

                }
                // remove_voting_continue, remove_voting_header, remove_voting and remove are four
                // distinct entries. Each changes only when its own key appears.
                if (obj_app.has("remove_voting_continue") && !obj_app.isNull("remove_voting_continue")) {
                    Commonfunctions.SavePreferences("remove_voting_continue", obj_app.getString("remove_voting_continue"), context);

                }
                if (obj_app.has("remove_voting_header") && !obj_app.isNull("remove_voting_header")) {
                    Commonfunctions.SavePreferences("remove_voting_header", obj_app.getString("remove_voting_header"), context);

                }
                if (obj_app.has("remove_voting") && !obj_app.isNull("remove_voting")) {
                    Commonfunctions.SavePreferences("remove_voting", obj_app.getString("remove_voting"), context);

                }
                if (obj_app.has("remove") && !obj_app.isNull("remove")) {
                    Commonfunctions.SavePreferences("remove", obj_app.getString("remove"), context);

                }
                // resend_code and resend_mail are separate texts, each saved on its own.
                if (obj_app.has("resend_code") && !obj_app.isNull("resend_code")) {
                    Commonfunctions.SavePreferences("resend_code", obj_app.getString("resend_code"), context);

                }
                if (obj_app.has("resend_mail") && !obj_app.isNull("resend_mail")) {
                    Commonfunctions.SavePreferences("resend_mail", obj_app.getString("resend_mail"), context);

                }
                // reset_password and reset are distinct. The short key does not refresh this one.
                if (obj_app.has("reset_password") && !obj_app.isNull("reset_password")) {
                    Commonfunctions.SavePreferences("reset_password", obj_app.getString("reset_password"), context);

                }
                if (obj_app.has("reset") && !obj_app.isNull("reset")) {
                    Commonfunctions.SavePreferences("reset", obj_app.getString("reset"), context);

                }
                // sat and saturday are two preferences, in line with the other short and long day
                // names.
                if (obj_app.has("sat") && !obj_app.isNull("sat")) {
                    Commonfunctions.SavePreferences("sat", obj_app.getString("sat"), context);

                }
                if (obj_app.has("saturday") && !obj_app.isNull("saturday")) {
                    Commonfunctions.SavePreferences("saturday", obj_app.getString("saturday"), context);

                }
                if (obj_app.has("save") && !obj_app.isNull("save")) {
                    Commonfunctions.SavePreferences("save", obj_app.getString("save"), context);

                }
                // scan_again and trouble_qr_code are independent of camera_permission_qr. No
                // scanning happens here.
                if (obj_app.has("scan_again") && !obj_app.isNull("scan_again")) {
                    Commonfunctions.SavePreferences("scan_again", obj_app.getString("scan_again"), context);

                }
                // search_hint, search_names, search and the later search_result and search_by_
                // keys are all matched in full. Each has its own entry.
                if (obj_app.has("search_hint") && !obj_app.isNull("search_hint")) {
                    Commonfunctions.SavePreferences("search_hint", obj_app.getString("search_hint"), context);

                }
                if (obj_app.has("search_names") && !obj_app.isNull("search_names")) {
                    Commonfunctions.SavePreferences("search_names", obj_app.getString("search_names"), context);

                }
                if (obj_app.has("search") && !obj_app.isNull("search")) {
                    Commonfunctions.SavePreferences("search", obj_app.getString("search"), context);

                }
                if (obj_app.has("see_all_my_data") && !obj_app.isNull("see_all_my_data")) {
                    Commonfunctions.SavePreferences("see_all_my_data", obj_app.getString("see_all_my_data"), context);

                }
                // select_a_country and the later choose_country are separate. Neither writes the
                // renamed string_country.
                if (obj_app.has("select_a_country") && !obj_app.isNull("select_a_country")) {
                    Commonfunctions.SavePreferences("select_a_country", obj_app.getString("select_a_country"), context);

                }
                if (obj_app.has("select_date") && !obj_app.isNull("select_date")) {
                    Commonfunctions.SavePreferences("select_date", obj_app.getString("select_date"), context);

                }
                // select_final_date_share is a single text key. No dates are chosen or compared
                // here.
                if (obj_app.has("select_final_date_share") && !obj_app.isNull("select_final_date_share")) {
                    Commonfunctions.SavePreferences("select_final_date_share", obj_app.getString("select_final_date_share"), context);

                }
                if (obj_app.has("select_language") && !obj_app.isNull("select_language")) {
                    Commonfunctions.SavePreferences("select_language", obj_app.getString("select_language"), context);

                }
                if (obj_app.has("select_valid_date") && !obj_app.isNull("select_valid_date")) {
                    Commonfunctions.SavePreferences("select_valid_date", obj_app.getString("select_valid_date"), context);

                }
                if (obj_app.has("selected") && !obj_app.isNull("selected")) {
                    Commonfunctions.SavePreferences("selected", obj_app.getString("selected"), context);

                }
                // The send_ keys that follow each match only their full name. The short send,
                // checked last in this group, is a separate preference.
                if (obj_app.has("send_invitation") && !obj_app.isNull("send_invitation")) {
                    Commonfunctions.SavePreferences("send_invitation", obj_app.getString("send_invitation"), context);

                }
                if (obj_app.has("send_msg") && !obj_app.isNull("send_msg")) {
                    Commonfunctions.SavePreferences("send_msg", obj_app.getString("send_msg"), context);

                }
                if (obj_app.has("send_notification") && !obj_app.isNull("send_notification")) {
                    Commonfunctions.SavePreferences("send_notification", obj_app.getString("send_notification"), context);

                }
                if (obj_app.has("send_party_inspirations") && !obj_app.isNull("send_party_inspirations")) {
                    Commonfunctions.SavePreferences("send_party_inspirations", obj_app.getString("send_party_inspirations"), context);

                }
                if (obj_app.has("send_push_message") && !obj_app.isNull("send_push_message")) {
                    Commonfunctions.SavePreferences("send_push_message", obj_app.getString("send_push_message"), context);

                }
                if (obj_app.has("send_reminder") && !obj_app.isNull("send_reminder")) {
                    Commonfunctions.SavePreferences("send_reminder", obj_app.getString("send_reminder"), context);

                }
                if (obj_app.has("send_test_invitation") && !obj_app.isNull("send_test_invitation")) {
                    Commonfunctions.SavePreferences("send_test_invitation", obj_app.getString("send_test_invitation"), context);

                }
                if (obj_app.has("send") && !obj_app.isNull("send")) {
                    Commonfunctions.SavePreferences("send", obj_app.getString("send"), context);

                }
                // sent is separate from send and reminder_sent. Only the exact key sent updates
                // it.
                if (obj_app.has("sent") && !obj_app.isNull("sent")) {
                    Commonfunctions.SavePreferences("sent", obj_app.getString("sent"), context);

                }
                // september is stored like the other month names, under its own lower-case key.
                if (obj_app.has("september") && !obj_app.isNull("september")) {
                    Commonfunctions.SavePreferences("september", obj_app.getString("september"), context);

                }
                // set_end_time, set_image, set_location and set_same_time are independent. None of
                // them sets anything beyond its own text.
                if (obj_app.has("set_end_time") && !obj_app.isNull("set_end_time")) {
                    Commonfunctions.SavePreferences("set_end_time", obj_app.getString("set_end_time"), context);

                }
                if (obj_app.has("set_image") && !obj_app.isNull("set_image")) {
                    Commonfunctions.SavePreferences("set_image", obj_app.getString("set_image"), context);

                }
                if (obj_app.has("set_location") && !obj_app.isNull("set_location")) {
                    Commonfunctions.SavePreferences("set_location", obj_app.getString("set_location"), context);

                }
                if (obj_app.has("set_same_time") && !obj_app.isNull("set_same_time")) {
                    Commonfunctions.SavePreferences("set_same_time", obj_app.getString("set_same_time"), context);

                }
                // share_event, share_via, share_your_event and the later share_the_event and
                // share_message_video each refresh only from their own keys.
                if (obj_app.has("share_event") && !obj_app.isNull("share_event")) {
                    Commonfunctions.SavePreferences("share_event", obj_app.getString("share_event"), context);

                }
                if (obj_app.has("share_via") && !obj_app.isNull("share_via")) {
                    Commonfunctions.SavePreferences("share_via", obj_app.getString("share_via"), context);

                }
                if (obj_app.has("share_your_event") && !obj_app.isNull("share_your_event")) {
                    Commonfunctions.SavePreferences("share_your_event", obj_app.getString("share_your_event"), context);

                }
                // show_on_map is a label only. No map or location lookup happens here.
                if (obj_app.has("show_on_map") && !obj_app.isNull("show_on_map")) {
                    Commonfunctions.SavePreferences("show_on_map", obj_app.getString("show_on_map"), context);

                }
                if (obj_app.has("show_pass") && !obj_app.isNull("show_pass")) {
                    Commonfunctions.SavePreferences("show_pass", obj_app.getString("show_pass"), context);

                }
                // sign_out is saved as text. This method signs nobody out.
                if (obj_app.has("sign_out") && !obj_app.isNull("sign_out")) {
                    Commonfunctions.SavePreferences("sign_out", obj_app.getString("sign_out"), context);

                }
                if (obj_app.has("signup_with_google") && !obj_app.isNull("signup_with_google")) {
                    Commonfunctions.SavePreferences("signup_with_google", obj_app.getString("signup_with_google"), context);

                }
                // skip_ios and skip are kept apart. An element carrying only skip leaves skip_ios
                // unchanged.
                if (obj_app.has("skip_ios") && !obj_app.isNull("skip_ios")) {
                    Commonfunctions.SavePreferences("skip_ios", obj_app.getString("skip_ios"), context);

                }
                if (obj_app.has("skip") && !obj_app.isNull("skip")) {
                    Commonfunctions.SavePreferences("skip", obj_app.getString("skip"), context);

                }
                // sms_amp_email is matched exactly, so only this spelling of the key updates it.
                if (obj_app.has("sms_amp_email") && !obj_app.isNull("sms_amp_email")) {
                    Commonfunctions.SavePreferences("sms_amp_email", obj_app.getString("sms_amp_email"), context);

                }
                // The upper-case SMS_INVITATION_TEXT is distinct from INVITATION_TEXT. Case and
                // prefix both take part in matching.
                if (obj_app.has("SMS_INVITATION_TEXT") && !obj_app.isNull("SMS_INVITATION_TEXT")) {
                    Commonfunctions.SavePreferences("SMS_INVITATION_TEXT", obj_app.getString("SMS_INVITATION_TEXT"), context);

                }
                // sorry_no_more_links is a message only. The number of link keys handled above is
                // fixed by the blocks themselves and is not checked here.
                if (obj_app.has("sorry_no_more_links") && !obj_app.isNull("sorry_no_more_links")) {
                    Commonfunctions.SavePreferences("sorry_no_more_links", obj_app.getString("sorry_no_more_links"), context);

                }
                if (obj_app.has("special_promotional_offer") && !obj_app.isNull("special_promotional_offer")) {
                    Commonfunctions.SavePreferences("special_promotional_offer", obj_app.getString("special_promotional_offer"), context);

                }
                // start_date and start_time are separate entries, unrelated to the bare date and
                // time keys.
                if (obj_app.has("start_date") && !obj_app.isNull("start_date")) {
                    Commonfunctions.SavePreferences("start_date", obj_app.getString("start_date"), context);

                }
                if (obj_app.has("start_time") && !obj_app.isNull("start_time")) {
                    Commonfunctions.SavePreferences("start_time", obj_app.getString("start_time"), context);

                }
                // sun and sunday follow the same short and long pattern as the other days.
                if (obj_app.has("sun") && !obj_app.isNull("sun")) {
                    Commonfunctions.SavePreferences("sun", obj_app.getString("sun"), context);

                }
                if (obj_app.has("sunday") && !obj_app.isNull("sunday")) {
                    Commonfunctions.SavePreferences("sunday", obj_app.getString("sunday"), context);

                }
                if (obj_app.has("take_photo") && !obj_app.isNull("take_photo")) {
                    Commonfunctions.SavePreferences("take_photo", obj_app.getString("take_photo"), context);

                }
                // text_allow_contacts is a message. Contacts are not accessed in this method.
                if (obj_app.has("text_allow_contacts") && !obj_app.isNull("text_allow_contacts")) {
                    Commonfunctions.SavePreferences("text_allow_contacts", obj_app.getString("text_allow_contacts"), context);

                }
                if (obj_app.has("thank_you") && !obj_app.isNull("thank_you")) {
                    Commonfunctions.SavePreferences("thank_you", obj_app.getString("thank_you"), context);

                }
                // The long key is stored under the same long name. It is distinct from
                // completed_date.
                if (obj_app.has("this_event_has_already_been_completed") && !obj_app.isNull("this_event_has_already_been_completed")) {
                    Commonfunctions.SavePreferences("this_event_has_already_been_completed", obj_app.getString("this_event_has_already_been_completed"), context);

                }
                if (obj_app.has("thu") && !obj_app.isNull("thu")) {
                    Commonfunctions.SavePreferences("thu", obj_app.getString("thu"), context);

                }
                if (obj_app.has("thursday") && !obj_app.isNull("thursday")) {
                    Commonfunctions.SavePreferences("thursday", obj_app.getString("thursday"), context);

                }
                // ticket_found, check_ticket and ticket_no_change are separate lookups.
                if (obj_app.has("ticket_found") && !obj_app.isNull("ticket_found")) {
                    Commonfunctions.SavePreferences("ticket_found", obj_app.getString("ticket_found"), context);

                }
                // The JSON key time_format is stored as string_time_format. A lookup of
                // time_format finds nothing written by this method, and the bare time key below is
                // a different entry.
                if (obj_app.has("time_format") && !obj_app.isNull("time_format")) {
                    Commonfunctions.SavePreferences("string_time_format", obj_app.getString("time_format"), context);

                }
                // time matches only the bare key. start_time, end_time, add_time and the renamed
                // time_format do not feed it.
                if (obj_app.has("time") && !obj_app.isNull("time")) {
                    Commonfunctions.SavePreferences("time", obj_app.getString("time"), context);

                }
                // title_activity_background_image and the later title are different preferences,
                // even though one begins with the other.
                if (obj_app.has("title_activity_background_image") && !obj_app.isNull("title_activity_background_image")) {
                    Commonfunctions.SavePreferences("title_activity_background_image", obj_app.getString("title_activity_background_image"), context);

                }
                if (obj_app.has("transition_string") && !obj_app.isNull("transition_string")) {
                    Commonfunctions.SavePreferences("transition_string", obj_app.getString("transition_string"), context);

                }
                // trouble_qr_code is saved only as text.
                if (obj_app.has("trouble_qr_code") && !obj_app.isNull("trouble_qr_code")) {
                    Commonfunctions.SavePreferences("trouble_qr_code", obj_app.getString("trouble_qr_code"), context);

                }
                if (obj_app.has("try_later") && !obj_app.isNull("try_later")) {
                    Commonfunctions.SavePreferences("try_later", obj_app.getString("try_later"), context);

                }
                // tue and tuesday are two separate entries.
                if (obj_app.has("tue") && !obj_app.isNull("tue")) {
                    Commonfunctions.SavePreferences("tue", obj_app.getString("tue"), context);

                }
                if (obj_app.has("tuesday") && !obj_app.isNull("tuesday")) {
                    Commonfunctions.SavePreferences("tuesday", obj_app.getString("tuesday"), context);

                }
                // twelve_hours and twentyfourhours are two labels. Neither changes how time is
                // formatted here.
                if (obj_app.has("twelve_hours") && !obj_app.isNull("twelve_hours")) {
                    Commonfunctions.SavePreferences("twelve_hours", obj_app.getString("twelve_hours"), context);

                }
                if (obj_app.has("twentyfourhours") && !obj_app.isNull("twentyfourhours")) {
                    Commonfunctions.SavePreferences("twentyfourhours", obj_app.getString("twentyfourhours"), context);

                }
                // unexpected_error is stored like any message. No error handling in this method
                // uses it.
                if (obj_app.has("unexpected_error") && !obj_app.isNull("unexpected_error")) {
                    Commonfunctions.SavePreferences("unexpected_error", obj_app.getString("unexpected_error"), context);

                }
                if (obj_app.has("unsaved_changes_voting") && !obj_app.isNull("unsaved_changes_voting")) {
                    Commonfunctions.SavePreferences("unsaved_changes_voting", obj_app.getString("unsaved_changes_voting"), context);

                }
                // The update_ keys that follow are independent texts. None of them affects the
                // UPDATE_CODE branch in UpdateData, which depends only on code.
                if (obj_app.has("update_application") && !obj_app.isNull("update_application")) {
                    Commonfunctions.SavePreferences("update_application", obj_app.getString("update_application"), context);

                }
                if (obj_app.has("update_event") && !obj_app.isNull("update_event")) {
                    Commonfunctions.SavePreferences("update_event", obj_app.getString("update_event"), context);

                }
                if (obj_app.has("update_new_features") && !obj_app.isNull("update_new_features")) {
                    Commonfunctions.SavePreferences("update_new_features", obj_app.getString("update_new_features"), context);

                }
                if (obj_app.has("update_now") && !obj_app.isNull("update_now")) {
                    Commonfunctions.SavePreferences("update_now", obj_app.getString("update_now"), context);

                }
                if (obj_app.has("update_party_members") && !obj_app.isNull("update_party_members")) {
                    Commonfunctions.SavePreferences("update_party_members", obj_app.getString("update_party_members"), context);

                }
                if (obj_app.has("update_services") && !obj_app.isNull("update_services")) {
                    Commonfunctions.SavePreferences("update_services", obj_app.getString("update_services"), context);

                }
                if (obj_app.has("update_to_event") && !obj_app.isNull("update_to_event")) {
                    Commonfunctions.SavePreferences("update_to_event", obj_app.getString("update_to_event"), context);

                }
                // url_name_empty and url_string are separate. Neither value is checked as a URL
                // here.
                if (obj_app.has("url_name_empty") && !obj_app.isNull("url_name_empty")) {
                    Commonfunctions.SavePreferences("url_name_empty", obj_app.getString("url_name_empty"), context);

                }
                if (obj_app.has("url_string") && !obj_app.isNull("url_string")) {
                    Commonfunctions.SavePreferences("url_string", obj_app.getString("url_string"), context);

                }
                if (obj_app.has("use_for_any_event") && !obj_app.isNull("use_for_any_event")) {
                    Commonfunctions.SavePreferences("use_for_any_event", obj_app.getString("use_for_any_event"), context);

                }
                // user_name is distinct from name and your_name. Each has its own block.
                if (obj_app.has("user_name") && !obj_app.isNull("user_name")) {
                    Commonfunctions.SavePreferences("user_name", obj_app.getString("user_name"), context);

                }
                // The validation_ texts are stored only. No input is validated in this method.
                if (obj_app.has("validation_internet") && !obj_app.isNull("validation_internet")) {
                    Commonfunctions.SavePreferences("validation_internet", obj_app.getString("validation_internet"), context);

                }
                if (obj_app.has("validation_msg_email") && !obj_app.isNull("validation_msg_email")) {
                    Commonfunctions.SavePreferences("validation_msg_email", obj_app.getString("validation_msg_email"), context);

                }
                if (obj_app.has("validation_msg_name") && !obj_app.isNull("validation_msg_name")) {
                    Commonfunctions.SavePreferences("validation_msg_name", obj_app.getString("validation_msg_name"), context);

                }
                if (obj_app.has("validation_msg_password") && !obj_app.isNull("validation_msg_password")) {
                    Commonfunctions.SavePreferences("validation_msg_password", obj_app.getString("validation_msg_password"), context);

                }
                // venue_details is saved as one text value, not split into address parts.
                if (obj_app.has("venue_details") && !obj_app.isNull("venue_details")) {
                    Commonfunctions.SavePreferences("venue_details", obj_app.getString("venue_details"), context);

                }
                // verification, verify_email, verify_mobile_number, verify_mobile, verify and the
                // later verification_sent are six separate lookups.
                if (obj_app.has("verification") && !obj_app.isNull("verification")) {
                    Commonfunctions.SavePreferences("verification", obj_app.getString("verification"), context);

                }
                if (obj_app.has("verify_email") && !obj_app.isNull("verify_email")) {
                    Commonfunctions.SavePreferences("verify_email", obj_app.getString("verify_email"), context);

                }
                if (obj_app.has("verify_mobile_number") && !obj_app.isNull("verify_mobile_number")) {
                    Commonfunctions.SavePreferences("verify_mobile_number", obj_app.getString("verify_mobile_number"), context);

                }
                if (obj_app.has("verify_mobile") && !obj_app.isNull("verify_mobile")) {
                    Commonfunctions.SavePreferences("verify_mobile", obj_app.getString("verify_mobile"), context);

                }
                if (obj_app.has("verify") && !obj_app.isNull("verify")) {
                    Commonfunctions.SavePreferences("verify", obj_app.getString("verify"), context);

                }
                // version is stored as whatever text the reply carries. It is not compared with
                // anything here; the update path is chosen only by code in UpdateData.
                if (obj_app.has("version") && !obj_app.isNull("version")) {
                    Commonfunctions.SavePreferences("version", obj_app.getString("version"), context);

                }
                // view_poll_status does not touch poll_status. Each key writes only its own name.
                if (obj_app.has("view_poll_status") && !obj_app.isNull("view_poll_status")) {
                    Commonfunctions.SavePreferences("view_poll_status", obj_app.getString("view_poll_status"), context);

                }
                // vote_best_day, vote_for_best_day and vote_for_your_available_dates are three
                // independent labels.
                if (obj_app.has("vote_best_day") && !obj_app.isNull("vote_best_day")) {
                    Commonfunctions.SavePreferences("vote_best_day", obj_app.getString("vote_best_day"), context);

                }
                if (obj_app.has("vote_for_best_day") && !obj_app.isNull("vote_for_best_day")) {
                    Commonfunctions.SavePreferences("vote_for_best_day", obj_app.getString("vote_for_best_day"), context);

                }
                if (obj_app.has("vote_for_your_available_dates") && !obj_app.isNull("vote_for_your_available_dates")) {
                    Commonfunctions.SavePreferences("vote_for_your_available_dates", obj_app.getString("vote_for_your_available_dates"), context);

                }
                if (obj_app.has("we_send_confirmation_email") && !obj_app.isNull("we_send_confirmation_email")) {
                    Commonfunctions.SavePreferences("we_send_confirmation_email", obj_app.getString("we_send_confirmation_email"), context);

                }
                // wed and wednesday are two entries, like the other short and long day names.
                if (obj_app.has("wed") && !obj_app.isNull("wed")) {
                    Commonfunctions.SavePreferences("wed", obj_app.getString("wed"), context);

                }
                if (obj_app.has("wednesday") && !obj_app.isNull("wednesday")) {
                    Commonfunctions.SavePreferences("wednesday", obj_app.getString("wednesday"), context);

                }
                // welcome_to_plzcome keeps its own name, while the bare welcome just below is
                // renamed. The two do not collide.
                if (obj_app.has("welcome_to_plzcome") && !obj_app.isNull("welcome_to_plzcome")) {
                    Commonfunctions.SavePreferences("welcome_to_plzcome", obj_app.getString("welcome_to_plzcome"), context);

                }
                // The JSON key welcome is stored as string_welcome. Readers must use that name;
                // welcome_to_plzcome and welcome_to_party_hub stay separate.
                if (obj_app.has("welcome") && !obj_app.isNull("welcome")) {
                    Commonfunctions.SavePreferences("string_welcome", obj_app.getString("welcome"), context);

                }
                if (obj_app.has("whether_you_are_planning") && !obj_app.isNull("whether_you_are_planning")) {
                    Commonfunctions.SavePreferences("whether_you_are_planning", obj_app.getString("whether_you_are_planning"), context);

                }
                // yes is matched in full. yes_revoke and yes_reserve further down are different
                // preferences.
                if (obj_app.has("yes") && !obj_app.isNull("yes")) {
                    Commonfunctions.SavePreferences("yes", obj_app.getString("yes"), context);

                }
                if (obj_app.has("you_accept") && !obj_app.isNull("you_accept")) {
                    Commonfunctions.SavePreferences("you_accept", obj_app.getString("you_accept"), context);

                }
                // The you_are_about_to_ keys come in _ios and plain pairs for cancel and decline.
                // Each of the four is looked up on its own.
                if (obj_app.has("you_are_about_to_cancel_ios") && !obj_app.isNull("you_are_about_to_cancel_ios")) {
                    Commonfunctions.SavePreferences("you_are_about_to_cancel_ios", obj_app.getString("you_are_about_to_cancel_ios"), context);

                }
                if (obj_app.has("you_are_about_to_cancel") && !obj_app.isNull("you_are_about_to_cancel")) {
                    Commonfunctions.SavePreferences("you_are_about_to_cancel", obj_app.getString("you_are_about_to_cancel"), context);

                }
                if (obj_app.has("you_are_about_to_decline_ios") && !obj_app.isNull("you_are_about_to_decline_ios")) {
                    Commonfunctions.SavePreferences("you_are_about_to_decline_ios", obj_app.getString("you_are_about_to_decline_ios"), context);

                }
                if (obj_app.has("you_are_about_to_decline") && !obj_app.isNull("you_are_about_to_decline")) {
                    Commonfunctions.SavePreferences("you_are_about_to_decline", obj_app.getString("you_are_about_to_decline"), context);

                }
                // you_can_send_invite and you_can_share_invite are separate texts.
                if (obj_app.has("you_can_send_invite") && !obj_app.isNull("you_can_send_invite")) {
                    Commonfunctions.SavePreferences("you_can_send_invite", obj_app.getString("you_can_send_invite"), context);

                }
                if (obj_app.has("you_can_share_invite") && !obj_app.isNull("you_can_share_invite")) {
                    Commonfunctions.SavePreferences("you_can_share_invite", obj_app.getString("you_can_share_invite"), context);

                }
                // you_cancelled and you_decline are independent of has_cancelled and decline. Only
                // the exact key updates each.
                if (obj_app.has("you_cancelled") && !obj_app.isNull("you_cancelled")) {
                    Commonfunctions.SavePreferences("you_cancelled", obj_app.getString("you_cancelled"), context);

                }
                if (obj_app.has("you_decline") && !obj_app.isNull("you_decline")) {
                    Commonfunctions.SavePreferences("you_decline", obj_app.getString("you_decline"), context);

                }
                // The you_don_t_have_any_ keys for accepted, declined, pending, selected contacts
                // and users are five separate entries. A reply may refresh any subset of them.
                if (obj_app.has("you_don_t_have_any_accepted_users") && !obj_app.isNull("you_don_t_have_any_accepted_users")) {
                    Commonfunctions.SavePreferences("you_don_t_have_any_accepted_users", obj_app.getString("you_don_t_have_any_accepted_users"), context);

                }
                if (obj_app.has("you_don_t_have_any_declined_users") && !obj_app.isNull("you_don_t_have_any_declined_users")) {
                    Commonfunctions.SavePreferences("you_don_t_have_any_declined_users", obj_app.getString("you_don_t_have_any_declined_users"), context);

                }
                if (obj_app.has("you_don_t_have_any_pending_users") && !obj_app.isNull("you_don_t_have_any_pending_users")) {
                    Commonfunctions.SavePreferences("you_don_t_have_any_pending_users", obj_app.getString("you_don_t_have_any_pending_users"), context);

                }
                if (obj_app.has("you_don_t_have_any_selected_contacts") && !obj_app.isNull("you_don_t_have_any_selected_contacts")) {
                    Commonfunctions.SavePreferences("you_don_t_have_any_selected_contacts", obj_app.getString("you_don_t_have_any_selected_contacts"), context);

                }
                if (obj_app.has("you_don_t_have_any_users") && !obj_app.isNull("you_don_t_have_any_users")) {
                    Commonfunctions.SavePreferences("you_don_t_have_any_users", obj_app.getString("you_don_t_have_any_users"), context);

                }
                // you_have_been_invited, you_have_invited and you_have_response each come in _ios
                // and plain forms. All six are separate preferences.
                if (obj_app.has("you_have_been_invited_ios") && !obj_app.isNull("you_have_been_invited_ios")) {
                    Commonfunctions.SavePreferences("you_have_been_invited_ios", obj_app.getString("you_have_been_invited_ios"), context);

                }
                if (obj_app.has("you_have_been_invited") && !obj_app.isNull("you_have_been_invited")) {
                    Commonfunctions.SavePreferences("you_have_been_invited", obj_app.getString("you_have_been_invited"), context);

                }
                if (obj_app.has("you_have_invited_ios") && !obj_app.isNull("you_have_invited_ios")) {
                    Commonfunctions.SavePreferences("you_have_invited_ios", obj_app.getString("you_have_invited_ios"), context);

                }
                if (obj_app.has("you_have_invited") && !obj_app.isNull("you_have_invited")) {
                    Commonfunctions.SavePreferences("you_have_invited", obj_app.getString("you_have_invited"), context);

                }
                if (obj_app.has("you_have_response_ios") && !obj_app.isNull("you_have_response_ios")) {
                    Commonfunctions.SavePreferences("you_have_response_ios", obj_app.getString("you_have_response_ios"), context);

                }
                if (obj_app.has("you_have_response") && !obj_app.isNull("you_have_response")) {
                    Commonfunctions.SavePreferences("you_have_response", obj_app.getString("you_have_response"), context);

                }
                // you_responded is a single text entry, distinct from you_have_response.
                if (obj_app.has("you_responded") && !obj_app.isNull("you_responded")) {
                    Commonfunctions.SavePreferences("you_responded", obj_app.getString("you_responded"), context);

                }
                // The long key is matched and stored verbatim.
                if (obj_app.has("your_account_has_been_created_successfully") && !obj_app.isNull("your_account_has_been_created_successfully")) {
                    Commonfunctions.SavePreferences("your_account_has_been_created_successfully", obj_app.getString("your_account_has_been_created_successfully"), context);

                }
                // This block sits out of alphabetical order. Since the blocks are independent
                // exact lookups, its position makes no difference to what is saved.
                if (obj_app.has("you_can_view_the_saved_invitations") && !obj_app.isNull("you_can_view_the_saved_invitations")) {
                    Commonfunctions.SavePreferences("you_can_view_the_saved_invitations", obj_app.getString("you_can_view_the_saved_invitations"), context);
                }
                // your_name is separate from name and user_name.
                if (obj_app.has("your_name") && !obj_app.isNull("your_name")) {
                    Commonfunctions.SavePreferences("your_name", obj_app.getString("your_name"), context);

                }
                // zip is a whole-word key, saved only when present and not null.
                if (obj_app.has("zip") && !obj_app.isNull("zip")) {
                    Commonfunctions.SavePreferences("zip", obj_app.getString("zip"), context);

                }
                // From here on the blocks no longer follow alphabetical order. Their position
                // still does not affect the result, with the one exception of the popular and
                // most_popular pair.
                if (obj_app.has("issue_coupon") && !obj_app.isNull("issue_coupon")) {
                    Commonfunctions.SavePreferences("issue_coupon", obj_app.getString("issue_coupon"), context);

                }
                // desc_update is separate from desc_invite and from the update_ keys above.
                if (obj_app.has("desc_update") && !obj_app.isNull("desc_update")) {
                    Commonfunctions.SavePreferences("desc_update", obj_app.getString("desc_update"), context);

                }
                if (obj_app.has("ticket_no_change") && !obj_app.isNull("ticket_no_change")) {
                    Commonfunctions.SavePreferences("ticket_no_change", obj_app.getString("ticket_no_change"), context);

                }
                // new_event is separate from new_invite and new_in_plzcome. Each needs its own
                // key.
                if (obj_app.has("new_event") && !obj_app.isNull("new_event")) {
                    Commonfunctions.SavePreferences("new_event", obj_app.getString("new_event"), context);

                }
                // camera_storage_permissions is a message only. No permission is requested here.
                if (obj_app.has("camera_storage_permissions") && !obj_app.isNull("camera_storage_permissions")) {
                    Commonfunctions.SavePreferences("camera_storage_permissions", obj_app.getString("camera_storage_permissions"), context);

                }
                if (obj_app.has("select_picture") && !obj_app.isNull("select_picture")) {
                    Commonfunctions.SavePreferences("select_picture", obj_app.getString("select_picture"), context);
                }
                // exit_app and are_you_sure_exit are two texts. This method exits nothing.
                if (obj_app.has("exit_app") && !obj_app.isNull("exit_app")) {
                    Commonfunctions.SavePreferences("exit_app", obj_app.getString("exit_app"), context);
                }
                if (obj_app.has("are_you_sure_exit") && !obj_app.isNull("are_you_sure_exit")) {
                    Commonfunctions.SavePreferences("are_you_sure_exit", obj_app.getString("are_you_sure_exit"), context);

                }
                if (obj_app.has("settings") && !obj_app.isNull("settings")) {
                    Commonfunctions.SavePreferences("settings", obj_app.getString("settings"), context);

                }
                // no_location and location_permission are separate. Neither triggers any location
                // lookup.
                if (obj_app.has("no_location") && !obj_app.isNull("no_location")) {
                    Commonfunctions.SavePreferences("no_location", obj_app.getString("no_location"), context);

                }
                if (obj_app.has("location_permission") && !obj_app.isNull("location_permission")) {
                    Commonfunctions.SavePreferences("location_permission", obj_app.getString("location_permission"), context);

                }
                if (obj_app.has("update_info") && !obj_app.isNull("update_info")) {
                    Commonfunctions.SavePreferences("update_info", obj_app.getString("update_info"), context);

                }
                // enter_valid_code and verification_sent are saved as text. No code is checked
                // here.
                if (obj_app.has("enter_valid_code") && !obj_app.isNull("enter_valid_code")) {
                    Commonfunctions.SavePreferences("enter_valid_code", obj_app.getString("enter_valid_code"), context);
                }
                if (obj_app.has("verification_sent") && !obj_app.isNull("verification_sent")) {
                    Commonfunctions.SavePreferences("verification_sent", obj_app.getString("verification_sent"), context);
                }
                // contact_permission is distinct from access_my_contact and text_allow_contacts.
                if (obj_app.has("contact_permission") && !obj_app.isNull("contact_permission")) {
                    Commonfunctions.SavePreferences("contact_permission", obj_app.getString("contact_permission"), context);
                }
                // danish and english are stored as label texts. Choosing a language is not done
                // here.
                if (obj_app.has("danish") && !obj_app.isNull("danish")) {
                    Commonfunctions.SavePreferences("danish", obj_app.getString("danish"), context);
                }
                if (obj_app.has("english") && !obj_app.isNull("english")) {
                    Commonfunctions.SavePreferences("english", obj_app.getString("english"), context);
                }
                // cannot_load_selected_image is only stored. This method loads no images.
                if (obj_app.has("cannot_load_selected_image") && !obj_app.isNull("cannot_load_selected_image")) {
                    Commonfunctions.SavePreferences("cannot_load_selected_image", obj_app.getString("cannot_load_selected_image"), context);
                }
                // bring_company, allow_extra_guests, bringing_who_desc and the related keys below
                // are independent lookups. A reply can refresh them one by one.
                if (obj_app.has("bring_company") && !obj_app.isNull("bring_company")) {
                    Commonfunctions.SavePreferences("bring_company", obj_app.getString("bring_company"), context);
                }
                if (obj_app.has("advanced_options") && !obj_app.isNull("advanced_options")) {
                    Commonfunctions.SavePreferences("advanced_options", obj_app.getString("advanced_options"), context);
                }
                if (obj_app.has("allow_extra_guests") && !obj_app.isNull("allow_extra_guests")) {
                    Commonfunctions.SavePreferences("allow_extra_guests", obj_app.getString("allow_extra_guests"), context);
                }
                if (obj_app.has("bringing_who_desc") && !obj_app.isNull("bringing_who_desc")) {
                    Commonfunctions.SavePreferences("bringing_who_desc", obj_app.getString("bringing_who_desc"), context);
                }
                if (obj_app.has("who_will_be_attending") && !obj_app.isNull("who_will_be_attending")) {
                    Commonfunctions.SavePreferences("who_will_be_attending", obj_app.getString("who_will_be_attending"), context);
                }
                if (obj_app.has("write_names_desc") && !obj_app.isNull("write_names_desc")) {
                    Commonfunctions.SavePreferences("write_names_desc", obj_app.getString("write_names_desc"), context);
                }
                if (obj_app.has("type_enter_add") && !obj_app.isNull("type_enter_add")) {
                    Commonfunctions.SavePreferences("type_enter_add", obj_app.getString("type_enter_add"), context);
                }
                // accompanied_by and accompanying_saved share a stem but are separate exact keys.
                if (obj_app.has("accompanied_by") && !obj_app.isNull("accompanied_by")) {
                    Commonfunctions.SavePreferences("accompanied_by", obj_app.getString("accompanied_by"), context);
                }
                if (obj_app.has("accompanying_saved") && !obj_app.isNull("accompanying_saved")) {
                    Commonfunctions.SavePreferences("accompanying_saved", obj_app.getString("accompanying_saved"), context);
                }
                // guest and guests are two preferences. The singular key never matches the plural,
                // and neither matches guest_list or all_guest.
                if (obj_app.has("guest") && !obj_app.isNull("guest")) {
                    Commonfunctions.SavePreferences("guest", obj_app.getString("guest"), context);
                }
                // successful_guest and successful_co_host are each refreshed only by their own
                // key.
                if (obj_app.has("successful_guest") && !obj_app.isNull("successful_guest")) {
                    Commonfunctions.SavePreferences("successful_guest", obj_app.getString("successful_guest"), context);
                }
                if (obj_app.has("successful_co_host") && !obj_app.isNull("successful_co_host")) {
                    Commonfunctions.SavePreferences("successful_co_host", obj_app.getString("successful_co_host"), context);
                }
                if (obj_app.has("guests") && !obj_app.isNull("guests")) {
                    Commonfunctions.SavePreferences("guests", obj_app.getString("guests"), context);
                }
                // organizers is a whole-word key, separate from coordinator and event_coordinator.
                if (obj_app.has("organizers") && !obj_app.isNull("organizers")) {
                    Commonfunctions.SavePreferences("organizers", obj_app.getString("organizers"), context);
                }

                // The co-host texts that follow (remove_co_host, promote_co_host, demote_guest,
                // cohost_delete and the are_you_sure variants) are all separate entries. Note the
                // different spellings co_host and cohost, each matched exactly as written.
                if (obj_app.has("remove_co_host") && !obj_app.isNull("remove_co_host")) {
                    Commonfunctions.SavePreferences("remove_co_host", obj_app.getString("remove_co_host"), context);
                }
                if (obj_app.has("are_you_sure_user_co_host") && !obj_app.isNull("are_you_sure_user_co_host")) {
                    Commonfunctions.SavePreferences("are_you_sure_user_co_host", obj_app.getString("are_you_sure_user_co_host"), context);
                }
                if (obj_app.has("promote_co_host") && !obj_app.isNull("promote_co_host")) {
                    Commonfunctions.SavePreferences("promote_co_host", obj_app.getString("promote_co_host"), context);
                }
                if (obj_app.has("demote_guest") && !obj_app.isNull("demote_guest")) {
                    Commonfunctions.SavePreferences("demote_guest", obj_app.getString("demote_guest"), context);
                }
                if (obj_app.has("are_you_sure_co_host") && !obj_app.isNull("are_you_sure_co_host")) {
                    Commonfunctions.SavePreferences("are_you_sure_co_host", obj_app.getString("are_you_sure_co_host"), context);
                }
                if (obj_app.has("are_you_sure_demote") && !obj_app.isNull("are_you_sure_demote")) {
                    Commonfunctions.SavePreferences("are_you_sure_demote", obj_app.getString("are_you_sure_demote"), context);
                }
                if (obj_app.has("cohost_delete") && !obj_app.isNull("cohost_delete")) {
                    Commonfunctions.SavePreferences("cohost_delete", obj_app.getString("cohost_delete"), context);
                }
                // are_you_sure_demote_ios and are_you_sure_demote are two preferences. Here the
                // plain one is checked first, which changes nothing.
                if (obj_app.has("are_you_sure_demote_ios") && !obj_app.isNull("are_you_sure_demote_ios")) {
                    Commonfunctions.SavePreferences("are_you_sure_demote_ios", obj_app.getString("are_you_sure_demote_ios"), context);
                }
                if (obj_app.has("are_you_sure_co_host_ios") && !obj_app.isNull("are_you_sure_co_host_ios")) {
                    Commonfunctions.SavePreferences("are_you_sure_co_host_ios", obj_app.getString("are_you_sure_co_host_ios"), context);
                }
                if (obj_app.has("are_you_sure_user_co_host_ios") && !obj_app.isNull("are_you_sure_user_co_host_ios")) {
                    Commonfunctions.SavePreferences("are_you_sure_user_co_host_ios", obj_app.getString("are_you_sure_user_co_host_ios"), context);
                }

                // change_alert, do_you_want_retain and change are three texts. The short change
                // key does not update change_password.
                if (obj_app.has("change_alert") && !obj_app.isNull("change_alert")) {
                    Commonfunctions.SavePreferences("change_alert", obj_app.getString("change_alert"), context);
                }
                if (obj_app.has("do_you_want_retain") && !obj_app.isNull("do_you_want_retain")) {
                    Commonfunctions.SavePreferences("do_you_want_retain", obj_app.getString("do_you_want_retain"), context);
                }
                if (obj_app.has("change") && !obj_app.isNull("change")) {
                    Commonfunctions.SavePreferences("change", obj_app.getString("change"), context);
                }

                // category, invitation, event and details are short whole-word keys.
                // search_by_category, event_wall and similar longer keys have their own blocks.
                if (obj_app.has("category") && !obj_app.isNull("category")) {
                    Commonfunctions.SavePreferences("category", obj_app.getString("category"), context);
                }

                if (obj_app.has("invitation") && !obj_app.isNull("invitation")) {
                    Commonfunctions.SavePreferences("invitation", obj_app.getString("invitation"), context);
                }

                if (obj_app.has("event") && !obj_app.isNull("event")) {
                    Commonfunctions.SavePreferences("event", obj_app.getString("event"), context);
                }

                if (obj_app.has("details") && !obj_app.isNull("details")) {
                    Commonfunctions.SavePreferences("details", obj_app.getString("details"), context);
                }

                // host_party and enter_party are independent. Each is saved under its own name.
                if (obj_app.has("host_party") && !obj_app.isNull("host_party")) {
                    Commonfunctions.SavePreferences("host_party", obj_app.getString("host_party"), context);
                }

                if (obj_app.has("enter_party") && !obj_app.isNull("enter_party")) {
                    Commonfunctions.SavePreferences("enter_party", obj_app.getString("enter_party"), context);
                }

                // see_in_shop is stored like any label, with no link or shop data read here.
                if (obj_app.has("see_in_shop") && !obj_app.isNull("see_in_shop")) {
                    Commonfunctions.SavePreferences("see_in_shop", obj_app.getString("see_in_shop"), context);
                }
                if (obj_app.has("type_text") && !obj_app.isNull("type_text")) {
                    Commonfunctions.SavePreferences("type_text", obj_app.getString("type_text"), context);
                }

                // choose_event, view_party and to_event are separate lookups. to_event is distinct
                // from the bare to checked later.
                if (obj_app.has("choose_event") && !obj_app.isNull("choose_event")) {
                    Commonfunctions.SavePreferences("choose_event", obj_app.getString("choose_event"), context);
                }

                if (obj_app.has("view_party") && !obj_app.isNull("view_party")) {
                    Commonfunctions.SavePreferences("view_party", obj_app.getString("view_party"), context);
                }
                if (obj_app.has("to_event") && !obj_app.isNull("to_event")) {
                    Commonfunctions.SavePreferences("to_event", obj_app.getString("to_event"), context);
                }
                // started_ago is a single text. Nothing here computes elapsed time.
                if (obj_app.has("started_ago") && !obj_app.isNull("started_ago")) {
                    Commonfunctions.SavePreferences("started_ago", obj_app.getString("started_ago"), context);
                }
                // The singular and plural unit keys for days, hours and minutes are stored as six
                // separate texts. Which one applies is not decided in this method.
                if (obj_app.has("single_day") && !obj_app.isNull("single_day")) {
                    Commonfunctions.SavePreferences("single_day", obj_app.getString("single_day"), context);
                }
                if (obj_app.has("muliple_days") && !obj_app.isNull("muliple_days")) {
                    Commonfunctions.SavePreferences("muliple_days", obj_app.getString("muliple_days"), context);
                }
                if (obj_app.has("single_hour") && !obj_app.isNull("single_hour")) {
                    Commonfunctions.SavePreferences("single_hour", obj_app.getString("single_hour"), context);
                }
                if (obj_app.has("multiple_hours") && !obj_app.isNull("multiple_hours")) {
                    Commonfunctions.SavePreferences("multiple_hours", obj_app.getString("multiple_hours"), context);
                }
                if (obj_app.has("single_min") && !obj_app.isNull("single_min")) {
                    Commonfunctions.SavePreferences("single_min", obj_app.getString("single_min"), context);
                }
                if (obj_app.has("multiple_mins") && !obj_app.isNull("multiple_mins")) {
                    Commonfunctions.SavePreferences("multiple_mins", obj_app.getString("multiple_mins"), context);
                }

                // share_the_event is distinct from share_event and share_your_event. Each
                // refreshes only from its own key.
                if (obj_app.has("share_the_event") && !obj_app.isNull("share_the_event")) {
                    Commonfunctions.SavePreferences("share_the_event", obj_app.getString("share_the_event"), context);
                }

                // coordinator is separate from coordinator_initialized, event_coordinator and
                // event_coordinator_desc.
                if (obj_app.has("coordinator") && !obj_app.isNull("coordinator")) {
                    Commonfunctions.SavePreferences("coordinator", obj_app.getString("coordinator"), context);
                }

                // wall, wishlist and media are short whole-word keys. event_wall, post_on_wall,
                // wishlist_items and all_media_available are other preferences.
                if (obj_app.has("wall") && !obj_app.isNull("wall")) {
                    Commonfunctions.SavePreferences("wall", obj_app.getString("wall"), context);
                }

                if (obj_app.has("wishlist") && !obj_app.isNull("wishlist")) {
                    Commonfunctions.SavePreferences("wishlist", obj_app.getString("wishlist"), context);
                }
                if (obj_app.has("media") && !obj_app.isNull("media")) {
                    Commonfunctions.SavePreferences("media", obj_app.getString("media"), context);
                }

                // edit is the short key. edit_event, edit_post, edit_wishlist and the other edit_
                // keys never match it.
                if (obj_app.has("edit") && !obj_app.isNull("edit")) {
                    Commonfunctions.SavePreferences("edit", obj_app.getString("edit"), context);
                }
                // enter_wishlist_name, edit_wishlist and edit_wishlist_desc are three entries,
                // each saved only when present.
                if (obj_app.has("enter_wishlist_name") && !obj_app.isNull("enter_wishlist_name")) {
                    Commonfunctions.SavePreferences("enter_wishlist_name", obj_app.getString("enter_wishlist_name"), context);
                }
                if (obj_app.has("edit_wishlist") && !obj_app.isNull("edit_wishlist")) {
                    Commonfunctions.SavePreferences("edit_wishlist", obj_app.getString("edit_wishlist"), context);
                }
                if (obj_app.has("edit_wishlist_desc") && !obj_app.isNull("edit_wishlist_desc")) {
                    Commonfunctions.SavePreferences("edit_wishlist_desc", obj_app.getString("edit_wishlist_desc"), context);
                }
                // private_msg, private_message and send_private_msg differ in spelling and are
                // separate preferences.
                if (obj_app.has("private_msg") && !obj_app.isNull("private_msg")) {
                    Commonfunctions.SavePreferences("private_msg", obj_app.getString("private_msg"), context);
                }
                if (obj_app.has("group_message") && !obj_app.isNull("group_message")) {
                    Commonfunctions.SavePreferences("group_message", obj_app.getString("group_message"), context);
                }
                if (obj_app.has("add_item_wishlist") && !obj_app.isNull("add_item_wishlist")) {
                    Commonfunctions.SavePreferences("add_item_wishlist", obj_app.getString("add_item_wishlist"), context);
                }
                // add is matched in full. The many add_ keys in this method, such as add_item or
                // add_to, are never written by this block.
                if (obj_app.has("add") && !obj_app.isNull("add")) {
                    Commonfunctions.SavePreferences("add", obj_app.getString("add"), context);
                }
                if (obj_app.has("all_media_available") && !obj_app.isNull("all_media_available")) {
                    Commonfunctions.SavePreferences("all_media_available", obj_app.getString("all_media_available"), context);
                }
                if (obj_app.has("post_wishlist_party") && !obj_app.isNull("post_wishlist_party")) {
                    Commonfunctions.SavePreferences("post_wishlist_party", obj_app.getString("post_wishlist_party"), context);
                }
                // welcome_to_party_hub and our_new_cool_place are independent of the renamed
                // string_welcome.
                if (obj_app.has("welcome_to_party_hub") && !obj_app.isNull("welcome_to_party_hub")) {
                    Commonfunctions.SavePreferences("welcome_to_party_hub", obj_app.getString("welcome_to_party_hub"), context);
                }
                if (obj_app.has("our_new_cool_place") && !obj_app.isNull("our_new_cool_place")) {
                    Commonfunctions.SavePreferences("our_new_cool_place", obj_app.getString("our_new_cool_place"), context);
                }

                if (obj_app.has("event_wall") && !obj_app.isNull("event_wall")) {
                    Commonfunctions.SavePreferences("event_wall", obj_app.getString("event_wall"), context);
                }
                if (obj_app.has("share_message_video") && !obj_app.isNull("share_message_video")) {
                    Commonfunctions.SavePreferences("share_message_video", obj_app.getString("share_message_video"), context);
                }
                if (obj_app.has("add_wish_list_to_event") && !obj_app.isNull("add_wish_list_to_event")) {
                    Commonfunctions.SavePreferences("add_wish_list_to_event", obj_app.getString("add_wish_list_to_event"), context);
                }
                if (obj_app.has("add_your_own_wishlist") && !obj_app.isNull("add_your_own_wishlist")) {
                    Commonfunctions.SavePreferences("add_your_own_wishlist", obj_app.getString("add_your_own_wishlist"), context);
                }
                if (obj_app.has("event_options") && !obj_app.isNull("event_options")) {
                    Commonfunctions.SavePreferences("event_options", obj_app.getString("event_options"), context);
                }
                // message_pending_group, message_accepted_group and message_declined_group are
                // three separate texts.
                if (obj_app.has("message_pending_group") && !obj_app.isNull("message_pending_group")) {
                    Commonfunctions.SavePreferences("message_pending_group", obj_app.getString("message_pending_group"), context);
                }
                if (obj_app.has("message_accepted_group") && !obj_app.isNull("message_accepted_group")) {
                    Commonfunctions.SavePreferences("message_accepted_group", obj_app.getString("message_accepted_group"), context);
                }
                if (obj_app.has("message_declined_group") && !obj_app.isNull("message_declined_group")) {
                    Commonfunctions.SavePreferences("message_declined_group", obj_app.getString("message_declined_group"), context);
                }
                if (obj_app.has("post_on_wall") && !obj_app.isNull("post_on_wall")) {
                    Commonfunctions.SavePreferences("post_on_wall", obj_app.getString("post_on_wall"), context);
                }
                if (obj_app.has("upload_picture") && !obj_app.isNull("upload_picture")) {
                    Commonfunctions.SavePreferences("upload_picture", obj_app.getString("upload_picture"), context);
                }
                if (obj_app.has("open_camera") && !obj_app.isNull("open_camera")) {
                    Commonfunctions.SavePreferences("open_camera", obj_app.getString("open_camera"), context);
                }
                if (obj_app.has("add_a_wishlist") && !obj_app.isNull("add_a_wishlist")) {
                    Commonfunctions.SavePreferences("add_a_wishlist", obj_app.getString("add_a_wishlist"), context);
                }
                // all_guest, pending_guests, accepted_guests and declined_guests are stored
                // independently. None is computed from a guest list.
                if (obj_app.has("all_guest") && !obj_app.isNull("all_guest")) {
                    Commonfunctions.SavePreferences("all_guest", obj_app.getString("all_guest"), context);
                }
                if (obj_app.has("pending_guests") && !obj_app.isNull("pending_guests")) {
                    Commonfunctions.SavePreferences("pending_guests", obj_app.getString("pending_guests"), context);
                }
                if (obj_app.has("accepted_guests") && !obj_app.isNull("accepted_guests")) {
                    Commonfunctions.SavePreferences("accepted_guests", obj_app.getString("accepted_guests"), context);
                }
                if (obj_app.has("declined_guests") && !obj_app.isNull("declined_guests")) {
                    Commonfunctions.SavePreferences("declined_guests", obj_app.getString("declined_guests"), context);
                }
                // The add_message_ keys for video, photo and gif are separate entries. No media is
                // handled here.
                if (obj_app.has("add_message_video") && !obj_app.isNull("add_message_video")) {
                    Commonfunctions.SavePreferences("add_message_video", obj_app.getString("add_message_video"), context);
                }
                if (obj_app.has("add_message_photo") && !obj_app.isNull("add_message_photo")) {
                    Commonfunctions.SavePreferences("add_message_photo", obj_app.getString("add_message_photo"), context);
                }
                if (obj_app.has("add_message_gif") && !obj_app.isNull("add_message_gif")) {
                    Commonfunctions.SavePreferences("add_message_gif", obj_app.getString("add_message_gif"), context);
                }
                // to is a two-letter key matched in full. to_event and add_to have their own
                // blocks.
                if (obj_app.has("to") && !obj_app.isNull("to")) {
                    Commonfunctions.SavePreferences("to", obj_app.getString("to"), context);
                }
                // guest_coming_to_party and guest_not_coming_party are two distinct texts.
                if (obj_app.has("guest_coming_to_party") && !obj_app.isNull("guest_coming_to_party")) {
                    Commonfunctions.SavePreferences("guest_coming_to_party", obj_app.getString("guest_coming_to_party"), context);
                }
                if (obj_app.has("guest_not_coming_party") && !obj_app.isNull("guest_not_coming_party")) {
                    Commonfunctions.SavePreferences("guest_not_coming_party", obj_app.getString("guest_not_coming_party"), context);
                }
                // declined_users, pending_users and accepted_users are separate from the single_
                // variants and the you_don_t_have_any_ keys.
                if (obj_app.has("declined_users") && !obj_app.isNull("declined_users")) {
                    Commonfunctions.SavePreferences("declined_users", obj_app.getString("declined_users"), context);
                }
                if (obj_app.has("pending_users") && !obj_app.isNull("pending_users")) {
                    Commonfunctions.SavePreferences("pending_users", obj_app.getString("pending_users"), context);
                }
                if (obj_app.has("accepted_users") && !obj_app.isNull("accepted_users")) {
                    Commonfunctions.SavePreferences("accepted_users", obj_app.getString("accepted_users"), context);
                }
                // private_message_single_users and private_message are different keys. The longer
                // one does not update the shorter.
                if (obj_app.has("private_message_single_users") && !obj_app.isNull("private_message_single_users")) {
                    Commonfunctions.SavePreferences("private_message_single_users", obj_app.getString("private_message_single_users"), context);
                }
                if (obj_app.has("private_message") && !obj_app.isNull("private_message")) {
                    Commonfunctions.SavePreferences("private_message", obj_app.getString("private_message"), context);
                }
                // The wishlist keys that follow each match only their exact name, including near
                // pairs such as reserved_on and you_reserved_on, or create_wishlist and
                // create_a_wishlist.
                if (obj_app.has("wishlist_added") && !obj_app.isNull("wishlist_added")) {
                    Commonfunctions.SavePreferences("wishlist_added", obj_app.getString("wishlist_added"), context);
                }
                if (obj_app.has("add_item_to") && !obj_app.isNull("add_item_to")) {
                    Commonfunctions.SavePreferences("add_item_to", obj_app.getString("add_item_to"), context);
                }
                if (obj_app.has("not_yet_reserved") && !obj_app.isNull("not_yet_reserved")) {
                    Commonfunctions.SavePreferences("not_yet_reserved", obj_app.getString("not_yet_reserved"), context);
                }
                if (obj_app.has("wishlist_items") && !obj_app.isNull("wishlist_items")) {
                    Commonfunctions.SavePreferences("wishlist_items", obj_app.getString("wishlist_items"), context);
                }
                if (obj_app.has("delete_item") && !obj_app.isNull("delete_item")) {
                    Commonfunctions.SavePreferences("delete_item", obj_app.getString("delete_item"), context);
                }
                if (obj_app.has("you_reserved_on") && !obj_app.isNull("you_reserved_on")) {
                    Commonfunctions.SavePreferences("you_reserved_on", obj_app.getString("you_reserved_on"), context);
                }
                if (obj_app.has("revoke") && !obj_app.isNull("revoke")) {
                    Commonfunctions.SavePreferences("revoke", obj_app.getString("revoke"), context);
                }
                // reserved_on and reserved_by are independent. An element may carry either without
                // the other.
                if (obj_app.has("reserved_on") && !obj_app.isNull("reserved_on")) {
                    Commonfunctions.SavePreferences("reserved_on", obj_app.getString("reserved_on"), context);
                }
                if (obj_app.has("reserved_by") && !obj_app.isNull("reserved_by")) {
                    Commonfunctions.SavePreferences("reserved_by", obj_app.getString("reserved_by"), context);
                }
                if (obj_app.has("yes_revoke") && !obj_app.isNull("yes_revoke")) {
                    Commonfunctions.SavePreferences("yes_revoke", obj_app.getString("yes_revoke"), context);
                }
                if (obj_app.has("reserve_desc") && !obj_app.isNull("reserve_desc")) {
                    Commonfunctions.SavePreferences("reserve_desc", obj_app.getString("reserve_desc"), context);
                }
                // do_you_delete_wishlist, delete_wishlist_desc and delete_wishlist are three
                // entries. Only the exact key changes each.
                if (obj_app.has("do_you_delete_wishlist") && !obj_app.isNull("do_you_delete_wishlist")) {
                    Commonfunctions.SavePreferences("do_you_delete_wishlist", obj_app.getString("do_you_delete_wishlist"), context);
                }
                if (obj_app.has("delete_wishlist_desc") && !obj_app.isNull("delete_wishlist_desc")) {
                    Commonfunctions.SavePreferences("delete_wishlist_desc", obj_app.getString("delete_wishlist_desc"), context);
                }
                if (obj_app.has("delete_wishlist") && !obj_app.isNull("delete_wishlist")) {
                    Commonfunctions.SavePreferences("delete_wishlist", obj_app.getString("delete_wishlist"), context);
                }
                if (obj_app.has("yes_reserve") && !obj_app.isNull("yes_reserve")) {
                    Commonfunctions.SavePreferences("yes_reserve", obj_app.getString("yes_reserve"), context);
                }
                if (obj_app.has("are_you_sure_reserve") && !obj_app.isNull("are_you_sure_reserve")) {
                    Commonfunctions.SavePreferences("are_you_sure_reserve", obj_app.getString("are_you_sure_reserve"), context);
                }
                if (obj_app.has("you_want_to_reserve") && !obj_app.isNull("you_want_to_reserve")) {
                    Commonfunctions.SavePreferences("you_want_to_reserve", obj_app.getString("you_want_to_reserve"), context);
                }
                // create is a short key. create_wishlist, create_a_wishlist and
                // create_invitation_text are never matched by it.
                if (obj_app.has("create") && !obj_app.isNull("create")) {
                    Commonfunctions.SavePreferences("create", obj_app.getString("create"), context);
                }
                if (obj_app.has("create_wishlist") && !obj_app.isNull("create_wishlist")) {
                    Commonfunctions.SavePreferences("create_wishlist", obj_app.getString("create_wishlist"), context);
                }
                if (obj_app.has("create_a_wishlist") && !obj_app.isNull("create_a_wishlist")) {
                    Commonfunctions.SavePreferences("create_a_wishlist", obj_app.getString("create_a_wishlist"), context);
                }
                if (obj_app.has("select_wishlist") && !obj_app.isNull("select_wishlist")) {
                    Commonfunctions.SavePreferences("select_wishlist", obj_app.getString("select_wishlist"), context);
                }
                if (obj_app.has("no_wishlist_items") && !obj_app.isNull("no_wishlist_items")) {
                    Commonfunctions.SavePreferences("no_wishlist_items", obj_app.getString("no_wishlist_items"), context);
                }
                if (obj_app.has("add_item") && !obj_app.isNull("add_item")) {
                    Commonfunctions.SavePreferences("add_item", obj_app.getString("add_item"), context);
                }
                // reserved is separate from reserved_on, reserved_by, reserved_by_guest and
                // reserved_by_guests.
                if (obj_app.has("reserved") && !obj_app.isNull("reserved")) {
                    Commonfunctions.SavePreferences("reserved", obj_app.getString("reserved"), context);
                }
                // daily, weekly and none are three label texts. No schedule is set here.
                if (obj_app.has("daily") && !obj_app.isNull("daily")) {
                    Commonfunctions.SavePreferences("daily", obj_app.getString("daily"), context);
                }
                if (obj_app.has("weekly") && !obj_app.isNull("weekly")) {
                    Commonfunctions.SavePreferences("weekly", obj_app.getString("weekly"), context);
                }
                if (obj_app.has("none") && !obj_app.isNull("none")) {
                    Commonfunctions.SavePreferences("none", obj_app.getString("none"), context);
                }
                // The single_ user keys pair with the plural declined_users, pending_users and
                // accepted_users. All six are separate preferences.
                if (obj_app.has("single_declined_users") && !obj_app.isNull("single_declined_users")) {
                    Commonfunctions.SavePreferences("single_declined_users", obj_app.getString("single_declined_users"), context);
                }
                if (obj_app.has("single_accepted_users") && !obj_app.isNull("single_accepted_users")) {
                    Commonfunctions.SavePreferences("single_accepted_users", obj_app.getString("single_accepted_users"), context);
                }
                if (obj_app.has("single_pending_users") && !obj_app.isNull("single_pending_users")) {
                    Commonfunctions.SavePreferences("single_pending_users", obj_app.getString("single_pending_users"), context);
                }
                if (obj_app.has("search_by_name_description") && !obj_app.isNull("search_by_name_description")) {
                    Commonfunctions.SavePreferences("search_by_name_description", obj_app.getString("search_by_name_description"), context);
                }

                if (obj_app.has("edit_item_wishlist") && !obj_app.isNull("edit_item_wishlist")) {
                    Commonfunctions.SavePreferences("edit_item_wishlist", obj_app.getString("edit_item_wishlist"), context);
                }
                // reserved_by_guests and reserved_by_guest differ by one letter. Both are exact
                // lookups, so each reads only its own key.
                if (obj_app.has("reserved_by_guests") && !obj_app.isNull("reserved_by_guests")) {
                    Commonfunctions.SavePreferences("reserved_by_guests", obj_app.getString("reserved_by_guests"), context);
                }
                if (obj_app.has("reserved_by_guest") && !obj_app.isNull("reserved_by_guest")) {
                    Commonfunctions.SavePreferences("reserved_by_guest", obj_app.getString("reserved_by_guest"), context);
                }
                if (obj_app.has("delete_item_desc") && !obj_app.isNull("delete_item_desc")) {
                    Commonfunctions.SavePreferences("delete_item_desc", obj_app.getString("delete_item_desc"), context);
                }
                // The guest_restricted_ texts for wall, private and group are separate. No
                // restriction is applied in this method.
                if (obj_app.has("guest_restricted_wall") && !obj_app.isNull("guest_restricted_wall")) {
                    Commonfunctions.SavePreferences("guest_restricted_wall", obj_app.getString("guest_restricted_wall"), context);
                }
                if (obj_app.has("guest_restricted_private") && !obj_app.isNull("guest_restricted_private")) {
                    Commonfunctions.SavePreferences("guest_restricted_private", obj_app.getString("guest_restricted_private"), context);
                }
                if (obj_app.has("guest_restricted_group") && !obj_app.isNull("guest_restricted_group")) {
                    Commonfunctions.SavePreferences("guest_restricted_group", obj_app.getString("guest_restricted_group"), context);
                }
                if (obj_app.has("additional_users_private") && !obj_app.isNull("additional_users_private")) {
                    Commonfunctions.SavePreferences("additional_users_private", obj_app.getString("additional_users_private"), context);
                }
                // search_result is separate from no_result_found and the other search keys.
                if (obj_app.has("search_result") && !obj_app.isNull("search_result")) {
                    Commonfunctions.SavePreferences("search_result", obj_app.getString("search_result"), context);
                }
                if (obj_app.has("guestlist_restricted") && !obj_app.isNull("guestlist_restricted")) {
                    Commonfunctions.SavePreferences("guestlist_restricted", obj_app.getString("guestlist_restricted"), context);
                }
                if (obj_app.has("only_hosts_can_update") && !obj_app.isNull("only_hosts_can_update")) {
                    Commonfunctions.SavePreferences("only_hosts_can_update", obj_app.getString("only_hosts_can_update"), context);
                }
                // coordinator_initialized is distinct from coordinator. Each is saved only when
                // its own key is present.
                if (obj_app.has("coordinator_initialized") && !obj_app.isNull("coordinator_initialized")) {
                    Commonfunctions.SavePreferences("coordinator_initialized", obj_app.getString("coordinator_initialized"), context);
                }
                if (obj_app.has("select_video") && !obj_app.isNull("select_video")) {
                    Commonfunctions.SavePreferences("select_video", obj_app.getString("select_video"), context);
                }
                // file_too_large is a message only. No file size is measured here.
                if (obj_app.has("file_too_large") && !obj_app.isNull("file_too_large")) {
                    Commonfunctions.SavePreferences("file_too_large", obj_app.getString("file_too_large"), context);
                }
                if (obj_app.has("select_member_private_message") && !obj_app.isNull("select_member_private_message")) {
                    Commonfunctions.SavePreferences("select_member_private_message", obj_app.getString("select_member_private_message"), context);
                }
                // empty_link, could_not_read and not_choosen are stored as given. The key spelling
                // must match exactly for the value to be read.
                if (obj_app.has("empty_link") && !obj_app.isNull("empty_link")) {
                    Commonfunctions.SavePreferences("empty_link", obj_app.getString("empty_link"), context);
                }
                if (obj_app.has("could_not_read") && !obj_app.isNull("could_not_read")) {
                    Commonfunctions.SavePreferences("could_not_read", obj_app.getString("could_not_read"), context);
                }
                if (obj_app.has("not_choosen") && !obj_app.isNull("not_choosen")) {
                    Commonfunctions.SavePreferences("not_choosen", obj_app.getString("not_choosen"), context);
                }

                // send_private_msg is separate from private_msg and private_message.
                if (obj_app.has("send_private_msg") && !obj_app.isNull("send_private_msg")) {
                    Commonfunctions.SavePreferences("send_private_msg", obj_app.getString("send_private_msg"), context);
                }
                if (obj_app.has("edit_post") && !obj_app.isNull("edit_post")) {
                    Commonfunctions.SavePreferences("edit_post", obj_app.getString("edit_post"), context);
                }
                if (obj_app.has("event_actions") && !obj_app.isNull("event_actions")) {
                    Commonfunctions.SavePreferences("event_actions", obj_app.getString("event_actions"), context);
                }
                // guests_to_use_wall and the allow_guests_ keys are labels. They do not switch any
                // permission on or off here.
                if (obj_app.has("guests_to_use_wall") && !obj_app.isNull("guests_to_use_wall")) {
                    Commonfunctions.SavePreferences("guests_to_use_wall", obj_app.getString("guests_to_use_wall"), context);
                }
                if (obj_app.has("send_phone_notification") && !obj_app.isNull("send_phone_notification")) {
                    Commonfunctions.SavePreferences("send_phone_notification", obj_app.getString("send_phone_notification"), context);
                }
                if (obj_app.has("allow_guests_private_messages") && !obj_app.isNull("allow_guests_private_messages")) {
                    Commonfunctions.SavePreferences("allow_guests_private_messages", obj_app.getString("allow_guests_private_messages"), context);
                }
                if (obj_app.has("allow_guests_guestlist") && !obj_app.isNull("allow_guests_guestlist")) {
                    Commonfunctions.SavePreferences("allow_guests_guestlist", obj_app.getString("allow_guests_guestlist"), context);
                }
                if (obj_app.has("allow_guest_upload_pictures") && !obj_app.isNull("allow_guest_upload_pictures")) {
                    Commonfunctions.SavePreferences("allow_guest_upload_pictures", obj_app.getString("allow_guest_upload_pictures"), context);
                }
                // go is a two-letter key matched in full.
                if (obj_app.has("go") && !obj_app.isNull("go")) {
                    Commonfunctions.SavePreferences("go", obj_app.getString("go"), context);
                }

                // insert_wish_link, add_wish_by_link and wish_link are three separate preferences.
                if (obj_app.has("insert_wish_link") && !obj_app.isNull("insert_wish_link")) {
                    Commonfunctions.SavePreferences("insert_wish_link", obj_app.getString("insert_wish_link"), context);
                }
                if (obj_app.has("add_wish_by_link") && !obj_app.isNull("add_wish_by_link")) {
                    Commonfunctions.SavePreferences("add_wish_by_link", obj_app.getString("add_wish_by_link"), context);
                }
                if (obj_app.has("create_your_own_wishlist") && !obj_app.isNull("create_your_own_wishlist")) {
                    Commonfunctions.SavePreferences("create_your_own_wishlist", obj_app.getString("create_your_own_wishlist"), context);
                }
                if (obj_app.has("upload_take_picture") && !obj_app.isNull("upload_take_picture")) {
                    Commonfunctions.SavePreferences("upload_take_picture", obj_app.getString("upload_take_picture"), context);
                }
                if (obj_app.has("enter_details") && !obj_app.isNull("enter_details")) {
                    Commonfunctions.SavePreferences("enter_details", obj_app.getString("enter_details"), context);
                }
                if (obj_app.has("add_link_for_reference") && !obj_app.isNull("add_link_for_reference")) {
                    Commonfunctions.SavePreferences("add_link_for_reference", obj_app.getString("add_link_for_reference"), context);
                }
                // start_from_scratch is independent of the wishlist and event keys around it.
                if (obj_app.has("start_from_scratch") && !obj_app.isNull("start_from_scratch")) {
                    Commonfunctions.SavePreferences("start_from_scratch", obj_app.getString("start_from_scratch"), context);
                }
                // title is the bare key. title_activity_background_image is checked on its own and
                // never matched by this block.
                if (obj_app.has("title") && !obj_app.isNull("title")) {
                    Commonfunctions.SavePreferences("title", obj_app.getString("title"), context);
                }
                // estimated_price and the later estimated are different keys. The shorter does not
                // update the longer.
                if (obj_app.has("estimated_price") && !obj_app.isNull("estimated_price")) {
                    Commonfunctions.SavePreferences("estimated_price", obj_app.getString("estimated_price"), context);
                }
                if (obj_app.has("important_info") && !obj_app.isNull("important_info")) {
                    Commonfunctions.SavePreferences("important_info", obj_app.getString("important_info"), context);
                }
                if (obj_app.has("wish_link") && !obj_app.isNull("wish_link")) {
                    Commonfunctions.SavePreferences("wish_link", obj_app.getString("wish_link"), context);
                }
                // The value under i_wish_one_item is stored as given, like every other text.
                if (obj_app.has("i_wish_one_item") && !obj_app.isNull("i_wish_one_item")) {
                    Commonfunctions.SavePreferences("i_wish_one_item", obj_app.getString("i_wish_one_item"), context);
                }
                if (obj_app.has("test_link") && !obj_app.isNull("test_link")) {
                    Commonfunctions.SavePreferences("test_link", obj_app.getString("test_link"), context);
                }
                if (obj_app.has("estimated") && !obj_app.isNull("estimated")) {
                    Commonfunctions.SavePreferences("estimated", obj_app.getString("estimated"), context);
                }
                // reserve_now and yes_reserve are separate entries.
                if (obj_app.has("reserve_now") && !obj_app.isNull("reserve_now")) {
                    Commonfunctions.SavePreferences("reserve_now", obj_app.getString("reserve_now"), context);
                }
                // check is the bare key. check_ticket and check_your_email keep their own values.
                if (obj_app.has("check") && !obj_app.isNull("check")) {
                    Commonfunctions.SavePreferences("check", obj_app.getString("check"), context);
                }
                if (obj_app.has("do_you_delete_post") && !obj_app.isNull("do_you_delete_post")) {
                    Commonfunctions.SavePreferences("do_you_delete_post", obj_app.getString("do_you_delete_post"), context);
                }

                // event_coordinator and event_coordinator_desc are separate. A reply may refresh
                // the title without the description.
                if (obj_app.has("event_coordinator") && !obj_app.isNull("event_coordinator")) {
                    Commonfunctions.SavePreferences("event_coordinator", obj_app.getString("event_coordinator"), context);
                }
                if (obj_app.has("event_coordinator_desc") && !obj_app.isNull("event_coordinator_desc")) {
                    Commonfunctions.SavePreferences("event_coordinator_desc", obj_app.getString("event_coordinator_desc"), context);
                }
                if (obj_app.has("upload_video") && !obj_app.isNull("upload_video")) {
                    Commonfunctions.SavePreferences("upload_video", obj_app.getString("upload_video"), context);
                }

                // or_wishlist is distinct from the two-letter key or handled earlier.
                if (obj_app.has("or_wishlist") && !obj_app.isNull("or_wishlist")) {
                    Commonfunctions.SavePreferences("or_wishlist", obj_app.getString("or_wishlist"), context);
                }
                if (obj_app.has("send_me_email_update") && !obj_app.isNull("send_me_email_update")) {
                    Commonfunctions.SavePreferences("send_me_email_update", obj_app.getString("send_me_email_update"), context);
                }

                // unlink_wishlist, do_you_unlink_wishlist and you_want_to_unlink are three
                // independent texts.
                if (obj_app.has("unlink_wishlist") && !obj_app.isNull("unlink_wishlist")) {
                    Commonfunctions.SavePreferences("unlink_wishlist", obj_app.getString("unlink_wishlist"), context);
                }
                if (obj_app.has("host_not_linked_wishlist") && !obj_app.isNull("host_not_linked_wishlist")) {
                    Commonfunctions.SavePreferences("host_not_linked_wishlist", obj_app.getString("host_not_linked_wishlist"), context);
                }
                // event_wishlist and my_wishlists are separate. Plural and singular forms are
                // matched as written.
                if (obj_app.has("event_wishlist") && !obj_app.isNull("event_wishlist")) {
                    Commonfunctions.SavePreferences("event_wishlist", obj_app.getString("event_wishlist"), context);
                }
                if (obj_app.has("my_wishlists") && !obj_app.isNull("my_wishlists")) {
                    Commonfunctions.SavePreferences("my_wishlists", obj_app.getString("my_wishlists"), context);
                }
                if (obj_app.has("link_to_event") && !obj_app.isNull("link_to_event")) {
                    Commonfunctions.SavePreferences("link_to_event", obj_app.getString("link_to_event"), context);
                }
                if (obj_app.has("do_you_unlink_wishlist") && !obj_app.isNull("do_you_unlink_wishlist")) {
                    Commonfunctions.SavePreferences("do_you_unlink_wishlist", obj_app.getString("do_you_unlink_wishlist"), context);
                }
                if (obj_app.has("new_to_wishlist") && !obj_app.isNull("new_to_wishlist")) {
                    Commonfunctions.SavePreferences("new_to_wishlist", obj_app.getString("new_to_wishlist"), context);
                }
                if (obj_app.has("help_your_guest_to_find") && !obj_app.isNull("help_your_guest_to_find")) {
                    Commonfunctions.SavePreferences("help_your_guest_to_find", obj_app.getString("help_your_guest_to_find"), context);
                }
                // create_your_own_wishlists differs from create_your_own_wishlist above only by
                // the final s. Both are exact lookups and refresh separate preferences.
                if (obj_app.has("create_your_own_wishlists") && !obj_app.isNull("create_your_own_wishlists")) {
                    Commonfunctions.SavePreferences("create_your_own_wishlists", obj_app.getString("create_your_own_wishlists"), context);
                }
                if (obj_app.has("you_can_add_multiple_items") && !obj_app.isNull("you_can_add_multiple_items")) {
                    Commonfunctions.SavePreferences("you_can_add_multiple_items", obj_app.getString("you_can_add_multiple_items"), context);
                }
                if (obj_app.has("link_your_wishlist") && !obj_app.isNull("link_your_wishlist")) {
                    Commonfunctions.SavePreferences("link_your_wishlist", obj_app.getString("link_your_wishlist"), context);
                }
                if (obj_app.has("no_result_found") && !obj_app.isNull("no_result_found")) {
                    Commonfunctions.SavePreferences("no_result_found", obj_app.getString("no_result_found"), context);
                }
                // seek_inspiration, explore_products_wishlist and explore_now are independent
                // labels.
                if (obj_app.has("seek_inspiration") && !obj_app.isNull("seek_inspiration")) {
                    Commonfunctions.SavePreferences("seek_inspiration", obj_app.getString("seek_inspiration"), context);
                }
                if (obj_app.has("explore_products_wishlist") && !obj_app.isNull("explore_products_wishlist")) {
                    Commonfunctions.SavePreferences("explore_products_wishlist", obj_app.getString("explore_products_wishlist"), context);
                }
                if (obj_app.has("explore_now") && !obj_app.isNull("explore_now")) {
                    Commonfunctions.SavePreferences("explore_now", obj_app.getString("explore_now"), context);
                }
                // search_by_category is separate from category and search_by_name_description.
                if (obj_app.has("search_by_category") && !obj_app.isNull("search_by_category")) {
                    Commonfunctions.SavePreferences("search_by_category", obj_app.getString("search_by_category"), context);
                }
                // The value is saved here first. The popular block further down writes to this
                // same preference name, so within one element it can replace what this block
                // stored.
                if (obj_app.has("most_popular") && !obj_app.isNull("most_popular")) {
                    Commonfunctions.SavePreferences("most_popular", obj_app.getString("most_popular"), context);
                }
                // sort and sort_by are distinct keys. Each updates only its own preference.
                if (obj_app.has("sort") && !obj_app.isNull("sort")) {
                    Commonfunctions.SavePreferences("sort", obj_app.getString("sort"), context);
                }
                if (obj_app.has("filter") && !obj_app.isNull("filter")) {
                    Commonfunctions.SavePreferences("filter", obj_app.getString("filter"), context);
                }
                // plzcome_store is stored under its own name, like most keys in this method.
                if (obj_app.has("plzcome_store") && !obj_app.isNull("plzcome_store")) {
                    Commonfunctions.SavePreferences("plzcome_store", obj_app.getString("plzcome_store"), context);
                }
                // add_to and remove_from are separate texts. add_to is not matched by
                // add_to_calendar or the reverse.
                if (obj_app.has("add_to") && !obj_app.isNull("add_to")) {
                    Commonfunctions.SavePreferences("add_to", obj_app.getString("add_to"), context);
                }
                if (obj_app.has("remove_from") && !obj_app.isNull("remove_from")) {
                    Commonfunctions.SavePreferences("remove_from", obj_app.getString("remove_from"), context);
                }
                if (obj_app.has("you_want_to_link") && !obj_app.isNull("you_want_to_link")) {
                    Commonfunctions.SavePreferences("you_want_to_link", obj_app.getString("you_want_to_link"), context);
                }
                if (obj_app.has("you_want_to_unlink") && !obj_app.isNull("you_want_to_unlink")) {
                    Commonfunctions.SavePreferences("you_want_to_unlink", obj_app.getString("you_want_to_unlink"), context);
                }
                // apply is the bare key. apply_all, checked far above, is a separate preference.
                if (obj_app.has("apply") && !obj_app.isNull("apply")) {
                    Commonfunctions.SavePreferences("apply", obj_app.getString("apply"), context);
                }
                if (obj_app.has("sort_by") && !obj_app.isNull("sort_by")) {
                    Commonfunctions.SavePreferences("sort_by", obj_app.getString("sort_by"), context);
                }
                // no_partner_items is independent of no_wishlist_items and no_result_found.
                if (obj_app.has("no_partner_items") && !obj_app.isNull("no_partner_items")) {
                    Commonfunctions.SavePreferences("no_partner_items", obj_app.getString("no_partner_items"), context);
                }
                // The JSON key popular is saved under most_popular, the same name the most_popular
                // block above uses. Within one element this block runs later and wins:
                // {'most_popular':'Top','popular':'Hot'} leaves most_popular as Hot. Across
                // elements index order decides, so [{'popular':'Hot'},{'most_popular':'Top'}] ends
                // as Top, and nothing is ever saved under the name popular.
                if (obj_app.has("popular") && !obj_app.isNull("popular")) {
                    Commonfunctions.SavePreferences("most_popular", obj_app.getString("popular"), context);
                }
                // buy_a_gift_card and product_out_of_stock are independent messages, stored only
                // when present.
                if (obj_app.has("buy_a_gift_card") && !obj_app.isNull("buy_a_gift_card")) {
                    Commonfunctions.SavePreferences("buy_a_gift_card", obj_app.getString("buy_a_gift_card"), context);
                }
                if (obj_app.has("product_out_of_stock") && !obj_app.isNull("product_out_of_stock")) {
                    Commonfunctions.SavePreferences("product_out_of_stock", obj_app.getString("product_out_of_stock"), context);
                }
                // choose_country and country_saved_desc are separate from select_a_country and
                // from the renamed string_country.
                if (obj_app.has("choose_country") && !obj_app.isNull("choose_country")) {
                    Commonfunctions.SavePreferences("choose_country", obj_app.getString("choose_country"), context);
                }
                if (obj_app.has("country_saved_desc") && !obj_app.isNull("country_saved_desc")) {
                    Commonfunctions.SavePreferences("country_saved_desc", obj_app.getString("country_saved_desc"), context);
                }
                if (obj_app.has("add_country") && !obj_app.isNull("add_country")) {
                    // add_country is the last check. After it the loop moves to the next element,
                    // so a new text key is saved only if it has its own block somewhere in this
                    // list.
                    Commonfunctions.SavePreferences("add_country", obj_app.getString("add_country"), context);
                }


            }
        } catch (JSONException e) {
            // Only JSONException is caught, and printing it is the whole handling. Saves made
            // before the failure are kept, so the stored strings can mix values from this reply
            // with older ones.
            e.printStackTrace();
        }
    }
}
