/*
 * Shows the invitee list for the item named by the item_id argument. PlzComeList fetches it from
 * the server into data, and the inner PlzComeAdapter draws it in the RecyclerView, where tapping a
 * row's button area adds or removes that row in the static Commonfunctions.checkbox_arraylist and
 * reports the new count through the host's getCount. Tapping a row opens AddDialog (editable, for
 * rows whose is_having_account is "false") or EditDialog (read-only with a remove link), and the
 * add-friend bar opens AddNewDialog. These dialogs call SavePlzComer, EditPlzComer and
 * RemovePlzComer, and on the success code each of those reloads the list through PlzComeList when
 * item_id is set. The host must implement getCount and must be an AddFriends activity, since a
 * successful load casts it to one to route search text to the adapter's filter.
 */
package com.fenvedor.plzcome.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.Interface.TextWatcherListener;
import com.fenvedor.plzcome.Interface.getCount;
import com.fenvedor.plzcome.Models.ContactList;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.activities.AddFriends;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.Commonfunctions;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class PlzComertabFragment extends Fragment {

    private RecyclerView contactRecycler;
    /**
     * These dialog widget fields, with title, cancel, done, closeDialog, removeContact,
     * warning_alert and profile_pic, are overwritten by whichever dialog method ran last, so
     * listeners that read them at click time see the widgets of the most recently built dialog.
     */
    private TextInputEditText xet_signin_name, xet_mob, xet_email;
    private TextView title, warning_alert, removeContact;
    private Button cancel, done;
    private ImageView xiv_login_createinvitation, closeDialog;
    private PorterShapeImageView profile_pic;
    private HashMap<String, ContactList> hmap;
    private String phone_id = "";
    /**
     * Static, so all instances of this fragment share it; it is replaced on each successful load,
     * and the search listener reads it at call time, so filtering targets whichever adapter the
     * field holds at that moment.
     */
    public static PlzComeAdapter adapter;
    /**
     * Cleared and refilled in place on each successful load rather than replaced, so the list
     * object a live adapter holds stays the one this field points to.
     */
    private ArrayList<ContactList> data = new ArrayList<>();
    private API_Services appservice;
    private EditText search_text;
    private LinearLayout emptyMainLayout;
    /**
     * Gate for fetching in onCreateView: true means the next view built should load the list.
     * setUserVisibleHint sets it, onCreateView clears it once it starts a request, a success
     * response clears it, and a response arriving after the view is gone sets it again so the next
     * view retries.
     */
    private boolean loadplzcomer = false;
    /**
     * Both are reread from the fragment arguments each time the view is built; item_id starts
     * null, a null or empty item_id stops every load and reload, and mode is passed through to the
     * list request.
     */
    private String item_id,mode = "";
    private InputMethodManager inputMethodManager;
    /**
     * Records that showKeyboard toggled the keyboard on, so hideKeyboard toggles it back only
     * after a matching show.
     */
    private boolean keyboardShown = false;
    private TextView add_a_new_friend_to_plzcome_guest_list, add_new_friend;
    /**
     * The host activity, cast in onAttach; it receives the number of selected contacts as a
     * decimal string.
     */
    getCount getCount;
    RelativeLayout main_addFriend;
    View view;
    /**
     * The activity's content view, used as the anchor for error snackbars; CommonIds looks it up,
     * so it is null until the first view is built.
     */
    View parentLayout;

    /**
     * Acts only when the fragment becomes visible: it rebuilds the view and arms loadplzcomer so
     * the list is fetched again each time the fragment is shown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // getFragmentManager is null while the fragment has no manager; then only the flag is
            // set, and the next onCreateView uses it.
            if (getFragmentManager() != null) {
                // Detaching and reattaching the fragment destroys and recreates its view, so
                // onCreateView runs again. commit() is asynchronous, so the loadplzcomer flag set
                // just below is already true when the recreated view is built.
                // The detach runs at once on its own: detach and attach in one transaction
                // leave the view in place.
                getFragmentManager().beginTransaction().detach(PlzComertabFragment.this).commitNow();
                getFragmentManager().beginTransaction().attach(PlzComertabFragment.this).commit();
            }
            // Both branches set the same value, so the reload is armed whether or not rows are
            // already held.
            if (data.size() != 0) {
                loadplzcomer = true;
            } else {
                loadplzcomer = true;
            }
            Timber.tag("IsRefresh").i("Yes");

        }
    }

    /**
     * The host context must implement getCount; otherwise this cast throws ClassCastException
     * while the fragment is being attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getCount = (getCount) context;

    }

    /**
     * Builds the view, rereads the arguments and starts a list request only when the device is
     * online, item_id is non-empty and loadplzcomer is armed. When offline a snackbar is shown and
     * the flag is left as it was, so a later rebuild can still fetch.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_phone_contacts, container, false);
        CommonIds(view);
        if (getArguments() != null) {
            item_id = getArguments().getString("item_id");
            mode = getArguments().getString("MODE");
        }
        if (Commonfunctions.isInternetOn(getActivity())) {
            // With no item_id nothing is requested and the empty-state layout stays hidden, so the
            // list is simply blank.
            if (item_id == null || item_id.isEmpty()) {
                Timber.tag("ERROR ATTACHING ID").e(item_id);
            } else {
                if (loadplzcomer) {
                    PlzComeList(item_id);
                    // Cleared right after the request starts, so a second view build before the
                    // response does not send another request.
                    loadplzcomer = false;
                }
            }
        } else {
            Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), getActivity(), parentLayout);
        }
        return view;
    }

    /**
     * Binds the list and the add-friend bar of the freshly inflated view; it needs the fragment
     * attached, since it reads the activity's content view.
     */
    private void CommonIds(View view) {
        contactRecycler = view.findViewById(R.id.contacts_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        contactRecycler.setLayoutManager(linearLayoutManager);
        parentLayout = getActivity().findViewById(android.R.id.content);
        main_addFriend = view.findViewById(R.id.mainAddFriend);
        emptyMainLayout = view.findViewById(R.id.emptyMainLayout);
        // Hidden until a load succeeds; PlzComeList sets its visibility from the row count after
        // each successful load.
        emptyMainLayout.setVisibility(View.GONE);

        main_addFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddNewDialog();
            }
        });
        add_a_new_friend_to_plzcome_guest_list = view.findViewById(R.id.add_a_new_friend_to_plzcome_guest_list);
        add_new_friend = view.findViewById(R.id.add_new_friend);
        setStringData();
    }

    /**
     * Each label takes the matching static text from Commonfunctions when it is non-null and
     * non-empty, and falls back to the bundled string resource otherwise; the dialog methods below
     * repeat the same rule for their titles, hints and buttons.
     */
    private void setStringData() {
        if (Commonfunctions.add_new_friend != null) {
            if (!Commonfunctions.add_new_friend.isEmpty()) {
                add_new_friend.setText(Commonfunctions.add_new_friend);
            } else {
                add_new_friend.setText(getResources().getString(R.string.add_new_friend));
            }
        } else {
            add_new_friend.setText(getResources().getString(R.string.add_new_friend));
        }
        if (Commonfunctions.add_a_new_friend_to_plzcome_guest_list != null) {
            if (!Commonfunctions.add_a_new_friend_to_plzcome_guest_list.isEmpty()) {
                add_a_new_friend_to_plzcome_guest_list.setText(Commonfunctions.add_a_new_friend_to_plzcome_guest_list);
            } else {
                add_a_new_friend_to_plzcome_guest_list.setText(getResources().getString(R.string.add_a_new_friend_to_plzcome_guest_list));
            }
        } else {
            add_a_new_friend_to_plzcome_guest_list.setText(getResources().getString(R.string.add_a_new_friend_to_plzcome_guest_list));
        }
    }

    /**
     * Requests the invitee list for item_id and mode with the stored token; on the success code it
     * rebuilds data, sets a new adapter and routes the host's search text to it. It is also the
     * reload step after a successful save, edit or remove.
     */
    private void PlzComeList(String item_id) {
        try {
            Commonfunctions.showTProgress(getActivity());
            if (getActivity() != null) {
                // LoadPreferences runs before Commonfunctions.Token_key is read for the request;
                // with no activity it is skipped and the current static value is sent.
                Commonfunctions.LoadPreferences(getActivity());
            }
            API_Services.View_All_PlzcomeList(getActivity(), Commonfunctions.Token_key, item_id, mode, new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    System.out.println("PLZCOMER RESPONSE:" + result);
                    // The response can arrive after the fragment lost its activity or view;
                    // touching views then would fail, so it only closes the progress and re-arms
                    // loadplzcomer so the next built view fetches again.
                    if (getActivity() == null || getView() == null) {
                        Commonfunctions.dismissTProgress();
                        loadplzcomer = true;
                        return;
                    }
                    try {
                        // A body that is not a JSON object throws here, before the progress is
                        // closed, so the catch below dismisses it as well.
                        JSONObject jsonObject = new JSONObject(result);
                        Commonfunctions.dismissTProgress();
                        // status, code and msg are each required; a missing key throws
                        // JSONException and the list is left as it was.
                        final String status = jsonObject.getString("status");
                        final String code = jsonObject.getString("code");
                        final String msg = jsonObject.getString("msg");
                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            loadplzcomer = false;
                            JSONArray plzcomerList = jsonObject.getJSONArray("plzcomer_list");
                            // Cleared in place, not replaced: the adapter built on the previous
                            // load holds this same list.
                            if (data.size() != 0) {
                                data.clear();
                            }
                            // Each entry needs all seven keys; a missing one throws JSONException
                            // out of the loop, leaving data with only the entries read before it
                            // and no new adapter set.
                            for (int i = 0; i < plzcomerList.length(); i++) {
                                JSONObject PLZCOMERdetails = plzcomerList.getJSONObject(i);
                                String Plzcome_id = PLZCOMERdetails.getString("plzcome_id");
                                String Plzcome_img = PLZCOMERdetails.getString("profile_img");
                                String Plzcome_isAcctTrue = PLZCOMERdetails.getString("is_having_account");
                                String Plzcome_Name = PLZCOMERdetails.getString("plzcome_name");
                                String Plzcome_number = PLZCOMERdetails.getString("plzcome_mobile");
                                String Plzcome_email = PLZCOMERdetails.getString("plzcome_email");
                                String Plzcome_data_id = PLZCOMERdetails.getString("id");
                                // Two identifiers go into each model; the adapter keys selections
                                // by getId and sends getData_id with edit and remove requests.
                                ContactList model = new ContactList(Plzcome_id, Plzcome_Name, Plzcome_number, Plzcome_email, Plzcome_img, Plzcome_isAcctTrue, Plzcome_data_id);
                                data.add(model);
                            }
                            // Example: an empty plzcomer_list leaves data empty, so the
                            // empty-state layout is shown and the recycler gets an adapter with
                            // zero rows.
                            if (data.size() != 0) {
                                emptyMainLayout.setVisibility(View.GONE);
                            } else {
                                emptyMainLayout.setVisibility(View.VISIBLE);
                            }
                            // A new adapter per load snapshots this load's rows as its search
                            // source, so filtering draws only on the rows of this response.
                            adapter = new PlzComeAdapter(getActivity(), data);
                            contactRecycler.setAdapter(adapter);
                            // After the adapter is set, the host is cast to AddFriends, so a
                            // successful load needs that activity as host; its text watcher then
                            // calls filter on the static adapter field as read when the text
                            // changes, so searches reach whichever adapter the latest load
                            // created.
                            adapter.notifyDataSetChanged();
                            ((AddFriends) getActivity()).setWatcherListener(new TextWatcherListener() {
                                @Override
                                public void onEditBoxEdited(String text) {
                                    adapter.filter(text);
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        } else if (code.equals(AppConstants.UPDATE_CODE)) {
                            // Update code: the list and the window are left as they are.
                            Commonfunctions.dismissTProgress();
                        } else {
                            Commonfunctions.dismissTProgress();
                            // Clears FLAG_NOT_TOUCHABLE on the activity window so touches reach it
                            // again, then shows the server's msg in a snackbar; the list is left
                            // unchanged.
                            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(msg, getActivity(), parentLayout);
                        }
                    } catch (JSONException e) {
                        Commonfunctions.dismissTProgress();
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while this block sets up the request close the progress and are
            // printed; the list is left as it was.
            Commonfunctions.dismissTProgress();
            e.printStackTrace();
        }
    }

    /**
     * Sends the edited name, mobile and email, with the unchanged image value, for one invitee.
     * The Dialog parameter hmap shadows the HashMap field of the same name; it is the dialog to
     * close, and only a success code closes it and reloads the list, so after an error toast the
     * dialog stays open for another try.
     */
    private void EditPlzComer(String plzcome_Id, String Name, String Mobile, String Email, String profile_img, Dialog hmap) {
        System.out.println("PLZCOMER ID EDIT :" + plzcome_Id);
        try {
            Commonfunctions.showTProgress(getActivity());
            if (getContext() != null) {
                Commonfunctions.LoadPreferences(getContext());
            }
            API_Services.EditPlzcomer(getActivity(), Commonfunctions.Token_key, plzcome_Id, Name, Mobile, Email, profile_img,
                    new Server_Callback() {
                        @Override
                        public void onSuccess(String result) {
                            System.out.println("Plzcome Edit :" + result);
                            // Closed before parsing, so the progress goes away whatever the body
                            // holds.
                            Commonfunctions.dismissTProgress();
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                final String status = jsonObject.getString("status");
                                final String code = jsonObject.getString("code");
                                final String msg = jsonObject.getString("msg");
                                if (code.equals(AppConstants.SUCCESS_CODE)) {
                                    hmap.dismiss();
                                    if (item_id == null || item_id.isEmpty()) {
                                        Timber.tag("ERROR ATTACHING ID").e(item_id);
                                    } else {
                                        PlzComeList(item_id);
                                    }
                                } else if (code.equals(AppConstants.UPDATE_CODE)) {
                                    // update code needs no action here
                                } else if (getActivity() != null) {
                                    // Any other code, while the fragment has an activity,
                                    // re-enables touches on the window and shows the server's msg
                                    // as a toast; with no activity the response is dropped.
                                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                    Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                Commonfunctions.dismissTProgress();
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            Commonfunctions.dismissTProgress();
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to delete one invitee and reloads the list on the success code. No dialog is
     * passed, because both callers dismiss theirs right after starting this request.
     */
    private void RemovePlzComer(String plzcome_Id) {
        System.out.println("PLZCOMER ID :" + plzcome_Id);
        try {
            Commonfunctions.showTProgress(getActivity());
            if (getContext() != null) {
                Commonfunctions.LoadPreferences(getContext());
            }
            API_Services.RemovePlzcomer(getActivity(), Commonfunctions.Token_key, plzcome_Id,
                    new Server_Callback() {
                        @Override
                        public void onSuccess(String result) {
                            System.out.println("Plzcome Remove :" + result);
                            Commonfunctions.dismissTProgress();
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                final String status = jsonObject.getString("status");
                                final String code = jsonObject.getString("code");
                                final String msg = jsonObject.getString("msg");
                                if (code.equals(AppConstants.SUCCESS_CODE)) {
                                    if (item_id == null || item_id.isEmpty()) {
                                        Timber.tag("ERROR ATTACHING ID").e(item_id);
                                    } else {
                                        PlzComeList(item_id);
                                    }
                                } else if (code.equals(AppConstants.UPDATE_CODE)) {
                                    // update code needs no action here
                                } else if (getActivity() != null) {
                                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                    Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                Commonfunctions.dismissTProgress();
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            Commonfunctions.dismissTProgress();
            e.printStackTrace();
        }
    }

    /**
     * Shows the invitees of one load and keeps selections in the shared
     * Commonfunctions.checkbox_arraylist, which outlives the adapter, so ticks come back after
     * reloads and filtering by matching each row's id.
     */
    public class PlzComeAdapter extends RecyclerView.Adapter<PlzComeAdapter.ViewHolder> {
        List<ContactList> contactLists;
        Context mContext;
        private ArrayList<ContactList> allContacts = null;

        public PlzComeAdapter(Context context, List<ContactList> contactListItems) {
            this.mContext = context;
            // contactLists is the same list object as the fragment's data, so filtering it also
            // changes data. allContacts is a copy taken here and holds every row from the last
            // load. Filtering always starts from this copy.
            this.contactLists = contactListItems;
            this.allContacts = new ArrayList<ContactList>();
            this.allContacts.addAll(contactListItems);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.content_contacts, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return contactLists.size();
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // The count is pushed on each bind, so the host's counter matches the shared selection
            // whenever rows are drawn, including after a reload.
            PlzComertabFragment.this.getCount.GetCount("" + Commonfunctions.checkbox_arraylist.size());
            // Hidden first; only rows whose account flag is not "false" show the badge below.
            holder.plzcome_verified.setVisibility(View.GONE);
            phone_id = contactLists.get(holder.getAdapterPosition()).getId();
            holder.name.setText(contactLists.get(position).getContactname());
            // A JSON null read with getString arrives as the text "null", which this check hides;
            // any value merely containing "null", such as an address with those letters, is hidden
            // as well.
            if (contactLists.get(position).getContactnum() == null || contactLists.get(position).getContactnum().isEmpty() || contactLists.get(position).getContactnum().contains("null")) {
                holder.number.setVisibility(View.GONE);
            } else {
                holder.number.setText(contactLists.get(position).getContactnum());
            }
            if (contactLists.get(position).getEmail() == null || contactLists.get(position).getEmail().isEmpty() || contactLists.get(position).getEmail().contains("null")) {
                holder.email.setVisibility(View.GONE);
            } else {
                holder.email.setText(contactLists.get(position).getEmail());
            }
            // Example: is_having_account "false" opens AddDialog, the editable form with Done and
            // Remove; any other value, such as "true", shows the verified badge and opens
            // EditDialog, which is read-only and offers Remove. A null value throws here.
            if (contactLists.get(position).getIsAcctTrue().contentEquals("false")) {
                holder.plzcome_verified.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Values are read at click time from the holder's current adapter
                        // position, not from the position at bind time.
                        AddDialog(contactLists.get(holder.getAdapterPosition()).getData_id(), contactLists.get(holder.getAdapterPosition()).getContactname(), contactLists.get(holder.getAdapterPosition()).getEmail(), contactLists.get(holder.getAdapterPosition()).getContactnum(), contactLists.get(holder.getAdapterPosition()).getThumbnail());
                    }
                });

            } else {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditDialog(contactLists.get(holder.getAdapterPosition()).getData_id(), contactLists.get(holder.getAdapterPosition()).getContactname(), contactLists.get(holder.getAdapterPosition()).getEmail(), contactLists.get(holder.getAdapterPosition()).getContactnum(), contactLists.get(holder.getAdapterPosition()).getThumbnail());
                    }
                });
                holder.plzcome_verified.setVisibility(View.VISIBLE);
            }
            // The placeholder shows until the image arrives; an exception while starting the load
            // is printed and the rest of the row still binds.
            try {
                Glide.with(getActivity()).
                        load(contactLists.get(position).getThumbnail()).
                        apply(new RequestOptions().placeholder(R.drawable.profile_round)).
                        into(holder.pro_img);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.checkboxContacts.setTag(position);
            // Restores the tick from the shared selection by matching CHECKBOX_ID with this row's
            // getId; example: an entry with CHECKBOX_ID "42" ticks the row whose id is "42". The
            // loop only ever ticks, relying on holders that start unticked, and each entry must
            // hold CHECKBOX_ID or get returns null and equals throws.
            for (int i = 0; i < Commonfunctions.checkbox_arraylist.size(); i++) {
                HashMap<String, String> map = Commonfunctions.checkbox_arraylist.get(i);
                if (map.get("CHECKBOX_ID").equals(contactLists.get(position).getId())) {
                    holder.checkboxContacts.setChecked(true);
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        // Filter Class
        public void filter(String charText) {
            charText = charText.toLowerCase(Locale.getDefault());
            System.out.println("search value :" + charText);
            contactLists.clear();
            if (charText.length() == 0) {
                contactLists.addAll(allContacts);
            } else {
                for (ContactList contact : allContacts) {
                    if (contact.getContactname().toLowerCase(Locale.getDefault())
                            .contains(charText)) {
                        contactLists.add(contact);
                    }
                }
                notifyDataSetChanged();
            }
        }

        /**
         * Caches the row's views and owns the selection toggle on button_layout; the toggle works
         * on the shared Commonfunctions lists and reports the count to the host.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView name, number, email;
            private PorterShapeImageView pro_img;
            private ImageView status_image, plzcome_verified;
            private CheckBox checkboxContacts;
            private RelativeLayout button_layout;

            public ViewHolder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.contact_title);
                number = itemView.findViewById(R.id.contact_number);
                email = itemView.findViewById(R.id.contact_email);
                pro_img = itemView.findViewById(R.id.profile_pic);
                status_image = itemView.findViewById(R.id.incoming_image);
                checkboxContacts = itemView.findViewById(R.id.checkboxContacts);
                plzcome_verified = itemView.findViewById(R.id.plzcome_verified);
                button_layout = itemView.findViewById(R.id.button_layout);
                button_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selecting builds a fresh map of the row's seven fields, adds it to the
                        // shared list, then passes the list through a new HashSet to drop
                        // duplicates. HashMap equality compares contents, so two maps with
                        // identical values collapse into one, while the same contact picked at two
                        // filtered positions stays twice because CHECKBOX_POSITION differs.
                        // Rebuilding from the set also leaves the list in the set's iteration
                        // order, not selection order.
                        if (!checkboxContacts.isChecked()) {
                            Commonfunctions.checkbox_select_hmap = new HashMap<>();
                            Commonfunctions.hashSet_check = new HashSet<>();
                            checkboxContacts.setChecked(true);
                            // The stored position is the index in the currently shown, possibly
                            // filtered, list.
                            Commonfunctions.checkbox_select_hmap.put("CHECKBOX_POSITION", String.valueOf(getAdapterPosition()));
                            Commonfunctions.checkbox_select_hmap.put("CHECKBOX_ID", contactLists.get(getAdapterPosition()).getId());
                            Commonfunctions.checkbox_select_hmap.put("CHECKBOX_PHONE", contactLists.get(getAdapterPosition()).getContactnum());
                            Commonfunctions.checkbox_select_hmap.put("CHECKBOX_EMAIL", contactLists.get(getAdapterPosition()).getEmail());
                            Commonfunctions.checkbox_select_hmap.put("CHECKBOX_NAME", contactLists.get(getAdapterPosition()).getContactname());
                            Commonfunctions.checkbox_select_hmap.put("CHECKBOX_IMAGE", contactLists.get(getAdapterPosition()).getThumbnail());
                            Commonfunctions.checkbox_select_hmap.put("CHECKBOX_PLZCOME", contactLists.get(getAdapterPosition()).getIsAcctTrue());
                            Commonfunctions.checkbox_arraylist.add(Commonfunctions.checkbox_select_hmap);
                            Commonfunctions.hashSet_check.addAll(Commonfunctions.checkbox_arraylist);
                            Commonfunctions.checkbox_arraylist.clear();
                            Commonfunctions.checkbox_arraylist.addAll(Commonfunctions.hashSet_check);
                            System.out.println("CHECKED DATAS:" + Commonfunctions.checkbox_arraylist.toString());
                        } else {
                            checkboxContacts.setChecked(false);
                            // The index lookup needs an entry whose CHECKBOX_ID equals the id
                            // exactly, and only the first such entry is removed.
                            if (getCheckboxIndex(Commonfunctions.checkbox_arraylist, contactLists.get(getAdapterPosition()).getId()) != -1) {
                                int index = getCheckboxIndex(Commonfunctions.checkbox_arraylist, contactLists.get(getAdapterPosition()).getId());
                                System.out.println("checkbox Array Index :" + index);
                                Commonfunctions.checkbox_arraylist.remove(index);
                                System.out.println("UNCHECKED DATAS:" + Commonfunctions.checkbox_arraylist.toString());
                            } else {
                                // No entry has this id, so nothing is removed; the box stays
                                // unticked and the count below is still reported.
                                System.out.println("Remove checkbox error :" + Commonfunctions.checkbox_arraylist.toString());
                            }
                        }
                        PlzComertabFragment.this.getCount.GetCount("" + Commonfunctions.checkbox_arraylist.size());
                    }
                });
                // Keeps this holder out of the recycle pool, so its tick and visibility changes
                // stay with the row it was built for.
                setIsRecyclable(false);
            }
        }
    }

    /**
     * Read-only view of an invitee with an account: the fields are filled but made unclickable and
     * unfocusable, Done is hidden, and the one server action is Remove, which starts
     * RemovePlzComer and closes the dialog without waiting for the answer. The keyboard is never
     * shown here.
     */
    private void EditDialog(String plzcome_Id, String name, String email, String mobile, String profile_img) {
        if (getContext() != null) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
            View alert_layout = getLayoutInflater().inflate(R.layout.alert_layout, null);
            dialogBuilder.setView(alert_layout);
            title = alert_layout.findViewById(R.id.title);
            if (Commonfunctions.edit_plzcomer != null) {
                if (!Commonfunctions.edit_plzcomer.isEmpty()) {
                    title.setText(Commonfunctions.edit_plzcomer);
                } else {
                    title.setText(R.string.edit_plzcomer);
                }
            } else {
                title.setText(R.string.edit_plzcomer);
            }
            xet_signin_name = alert_layout.findViewById(R.id.xet_signin_name);
            xet_email = alert_layout.findViewById(R.id.xet_email);
            xet_mob = alert_layout.findViewById(R.id.xet_mob);
            TextInputLayout xtxtlayout_signin_name = alert_layout.findViewById(R.id.xtxtlayout_signin_name);
            TextInputLayout emailLayout = alert_layout.findViewById(R.id.emailLayout);
            TextInputLayout mobileLayout = alert_layout.findViewById(R.id.mobileLayout);
            if (Commonfunctions.name != null) {
                if (!Commonfunctions.name.isEmpty()) {
                    xtxtlayout_signin_name.setHint(Commonfunctions.name);
                } else {
                    xtxtlayout_signin_name.setHint(getResources().getString(R.string.name));
                }
            } else {
                xtxtlayout_signin_name.setHint(getResources().getString(R.string.name));
            }
            if (Commonfunctions.email != null) {
                if (!Commonfunctions.email.isEmpty()) {
                    emailLayout.setHint(Commonfunctions.email);
                } else {
                    emailLayout.setHint(getResources().getString(R.string.email));
                }
            } else {
                emailLayout.setHint(getResources().getString(R.string.email));
            }
            if (Commonfunctions.mobile_number != null) {
                if (!Commonfunctions.mobile_number.isEmpty()) {
                    mobileLayout.setHint(Commonfunctions.mobile_number);
                } else {
                    mobileLayout.setHint(getResources().getString(R.string.mobile_number));
                }
            } else {
                mobileLayout.setHint(getResources().getString(R.string.mobile_number));
            }
            xiv_login_createinvitation = alert_layout.findViewById(R.id.xiv_login_createinvitation);
            removeContact = alert_layout.findViewById(R.id.removeContact);
            xet_signin_name.setText(name);
            xet_email.setText(email);
            xet_mob.setText(mobile);
            xet_signin_name.setClickable(false);
            xet_mob.setClickable(false);
            xet_email.setClickable(false);
            xet_signin_name.setFocusable(false);
            xet_mob.setFocusable(false);
            xet_email.setFocusable(false);
            closeDialog = alert_layout.findViewById(R.id.tv_close);
            cancel = alert_layout.findViewById(R.id.cancel_btn);
            warning_alert = alert_layout.findViewById(R.id.warning_alert);
            String warning_msg ="";
            if (Commonfunctions.only_can_edit != null) {
                if (!Commonfunctions.only_can_edit.isEmpty()) {
                    warning_msg = Commonfunctions.only_can_edit;
                } else {
                    warning_msg = getResources().getString(R.string.only_can_edit);
                }
            } else {
                warning_msg = getResources().getString(R.string.only_can_edit);
            }
            // Every '#' in the warning text is replaced by the contact's name, so a template
            // holding '#' twice names the contact twice.
            warning_msg  = warning_msg.replace("#",name);
            warning_alert.setText(warning_msg);
            done = alert_layout.findViewById(R.id.done_btn);
            if (Commonfunctions.cancel != null) {
                if (!Commonfunctions.cancel.isEmpty()) {
                    cancel.setText(Commonfunctions.cancel);
                } else {
                    cancel.setText(R.string.cancel);
                }
            } else {
                cancel.setText(R.string.cancel);
            }
            if (Commonfunctions.done != null) {
                if (!Commonfunctions.done.isEmpty()) {
                    done.setText(Commonfunctions.done);
                } else {
                    done.setText(R.string.done);
                }
            } else {
                done.setText(R.string.done);
            }
            if (Commonfunctions.remove != null) {
                if (!Commonfunctions.remove.isEmpty()) {
                    removeContact.setText(Commonfunctions.remove);
                } else {
                    removeContact.setText(R.string.remove);
                }
            } else {
                removeContact.setText(R.string.remove);
            }
            profile_pic = alert_layout.findViewById(R.id.profile_pic);
            try {
                Glide.with(getContext()).
                        load(profile_img).
                        into(profile_pic);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // hmap here is a local AlertDialog, not the HashMap field; the listeners below close
            // this dialog.
            final AlertDialog hmap = dialogBuilder.create();
            removeContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RemovePlzComer(plzcome_Id);
                    hmap.dismiss();
                    hideKeyboard();
                }
            });
            closeDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hmap.dismiss();
                    hideKeyboard();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hmap.dismiss();
                    hideKeyboard();
                }
            });
            done.setVisibility(View.GONE);
            if (hmap.getWindow() != null) {
                hmap.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            hmap.show();
        }
    }

    /**
     * Sends a new invitee with the Base64 image built by AddNewDialog; on the success code it
     * closes the passed dialog and reloads the list when item_id is set, and on any other
     * non-update code it shows msg as a toast and keeps the dialog open.
     */
    private void SavePlzComer(String name, String number, String email, String profile_img, Dialog hmap) {
        Commonfunctions.showTProgress(getActivity());
        try {
            if (getContext() != null) {
                Commonfunctions.LoadPreferences(getContext());
            }
            API_Services.SavePlzcomer(getActivity(), Commonfunctions.Token_key, name, number, email, profile_img,
                    new Server_Callback() {
                        @Override
                        public void onSuccess(String result) {
                            System.out.println("Plzcome Save Response :" + result);
                            Commonfunctions.dismissTProgress();
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                final String status = jsonObject.getString("status");
                                final String code = jsonObject.getString("code");
                                final String msg = jsonObject.getString("msg");
                                if (code.equals(AppConstants.SUCCESS_CODE)) {
                                    hmap.dismiss();
                                    if (item_id == null || item_id.isEmpty()) {
                                        Timber.tag("ERROR ATTACHING ID").e(item_id);
                                    } else {
                                        PlzComeList(item_id);
                                    }
                                } else if (code.equals(AppConstants.UPDATE_CODE)) {
                                    // update code needs no action here
                                } else if (getActivity() != null) {
                                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                    Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                Commonfunctions.dismissTProgress();
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            Commonfunctions.dismissTProgress();
            e.printStackTrace();
        }
    }

    /**
     * Blank form for a new invitee: the warning, remove link and invitation image are hidden, the
     * keyboard is toggled on before the dialog appears, and Done sends the entries through
     * SavePlzComer. The dialog stays open until that request succeeds.
     */
    private void AddNewDialog() {
        if (getContext() != null) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
            View alert_layout = getLayoutInflater().inflate(R.layout.alert_layout, null);
            dialogBuilder.setView(alert_layout);
            showKeyboard();
            xet_signin_name = alert_layout.findViewById(R.id.xet_signin_name);
            xet_email = alert_layout.findViewById(R.id.xet_email);
            xet_mob = alert_layout.findViewById(R.id.xet_mob);
            TextInputLayout xtxtlayout_signin_name = alert_layout.findViewById(R.id.xtxtlayout_signin_name);
            TextInputLayout emailLayout = alert_layout.findViewById(R.id.emailLayout);
            TextInputLayout mobileLayout = alert_layout.findViewById(R.id.mobileLayout);
            if (Commonfunctions.name != null) {
                if (!Commonfunctions.name.isEmpty()) {
                    xtxtlayout_signin_name.setHint(Commonfunctions.name);
                } else {
                    xtxtlayout_signin_name.setHint(getResources().getString(R.string.name));
                }
            } else {
                xtxtlayout_signin_name.setHint(getResources().getString(R.string.name));
            }
            if (Commonfunctions.email != null) {
                if (!Commonfunctions.email.isEmpty()) {
                    emailLayout.setHint(Commonfunctions.email);
                } else {
                    emailLayout.setHint(getResources().getString(R.string.email));
                }
            } else {
                emailLayout.setHint(getResources().getString(R.string.email));
            }
            if (Commonfunctions.mobile_number != null) {
                if (!Commonfunctions.mobile_number.isEmpty()) {
                    mobileLayout.setHint(Commonfunctions.mobile_number);
                } else {
                    mobileLayout.setHint(getResources().getString(R.string.mobile_number));
                }
            } else {
                mobileLayout.setHint(getResources().getString(R.string.mobile_number));
            }
            warning_alert = alert_layout.findViewById(R.id.warning_alert);
            warning_alert.setVisibility(View.GONE);
            removeContact = alert_layout.findViewById(R.id.removeContact);
            removeContact.setVisibility(View.GONE);
            xiv_login_createinvitation = alert_layout.findViewById(R.id.xiv_login_createinvitation);
            xiv_login_createinvitation.setVisibility(View.GONE);
            closeDialog = alert_layout.findViewById(R.id.tv_close);
            cancel = alert_layout.findViewById(R.id.cancel_btn);
            done = alert_layout.findViewById(R.id.done_btn);
            if (Commonfunctions.cancel != null) {
                if (!Commonfunctions.cancel.isEmpty()) {
                    cancel.setText(Commonfunctions.cancel);
                } else {
                    cancel.setText(R.string.cancel);
                }
            } else {
                cancel.setText(R.string.cancel);
            }
            if (Commonfunctions.done != null) {
                if (!Commonfunctions.done.isEmpty()) {
                    done.setText(Commonfunctions.done);
                } else {
                    done.setText(R.string.done);
                }
            } else {
                done.setText(R.string.done);
            }
            if (Commonfunctions.remove != null) {
                if (!Commonfunctions.remove.isEmpty()) {
                    removeContact.setText(Commonfunctions.remove);
                } else {
                    removeContact.setText(R.string.remove);
                }
            } else {
                removeContact.setText(R.string.remove);
            }
            profile_pic = alert_layout.findViewById(R.id.profile_pic);
            final AlertDialog hmap = dialogBuilder.create();
            closeDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hmap.dismiss();
                    hideKeyboard();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hmap.dismiss();
                    hideKeyboard();
                }
            });
            title = alert_layout.findViewById(R.id.title);
            if (Commonfunctions.add_new_friend != null) {
                if (!Commonfunctions.add_new_friend.isEmpty()) {
                    title.setText(Commonfunctions.add_new_friend);
                } else {
                    title.setText(R.string.add_new_friend);
                }
            } else {
                title.setText(R.string.add_new_friend);
            }
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ByteArrayOutputStream bOutputStream = new ByteArrayOutputStream();
                    // The cast needs the image view's drawable to be a BitmapDrawable; this dialog
                    // loads no image into it, so it holds whatever alert_layout gives it, and a
                    // missing drawable or one of another type throws here.
                    Bitmap bitmap = ((BitmapDrawable) profile_pic.getDrawable()).getBitmap();
                    // Quality 100 keeps the most JPEG detail at the largest size; Base64.DEFAULT
                    // output contains line breaks, and that string is what gets sent as the image.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bOutputStream);
                    byte[] byteArray = bOutputStream.toByteArray();
                    String encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);
                    // Arguments go name, mobile, email, image, matching the parameter order of
                    // SavePlzComer.
                    SavePlzComer(xet_signin_name.getText().toString(), xet_mob.getText().toString(), xet_email.getText().toString(), encoded, hmap);
                    hideKeyboard();
                }
            });
            if (hmap.getWindow() != null) {
                hmap.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            hmap.show();
        }
    }

    /**
     * Editable form for an invitee without an account, prefilled with the row's values: Done sends
     * the edited name, mobile and email with the original image value to EditPlzComer, which
     * closes the dialog only on success, while Remove starts RemovePlzComer and closes the dialog
     * at once.
     */
    private void AddDialog(String plzcome_Id, String name, String email, String mobile, String profile_img) {
        if (getContext() != null) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
            View alert_layout = getLayoutInflater().inflate(R.layout.alert_layout, null);
            dialogBuilder.setView(alert_layout);
            showKeyboard();
            title = alert_layout.findViewById(R.id.title);
            if (Commonfunctions.edit_plzcomer != null) {
                if (!Commonfunctions.edit_plzcomer.isEmpty()) {
                    title.setText(Commonfunctions.edit_plzcomer);
                } else {
                    title.setText(R.string.edit_plzcomer);
                }
            } else {
                title.setText(R.string.edit_plzcomer);
            }
            xet_signin_name = alert_layout.findViewById(R.id.xet_signin_name);
            xet_email = alert_layout.findViewById(R.id.xet_email);
            xet_mob = alert_layout.findViewById(R.id.xet_mob);
            TextInputLayout xtxtlayout_signin_name = alert_layout.findViewById(R.id.xtxtlayout_signin_name);
            TextInputLayout emailLayout = alert_layout.findViewById(R.id.emailLayout);
            TextInputLayout mobileLayout = alert_layout.findViewById(R.id.mobileLayout);
            if (Commonfunctions.name != null) {
                if (!Commonfunctions.name.isEmpty()) {
                    xtxtlayout_signin_name.setHint(Commonfunctions.name);
                } else {
                    xtxtlayout_signin_name.setHint(getResources().getString(R.string.name));
                }
            } else {
                xtxtlayout_signin_name.setHint(getResources().getString(R.string.name));
            }
            if (Commonfunctions.email != null) {
                if (!Commonfunctions.email.isEmpty()) {
                    emailLayout.setHint(Commonfunctions.email);
                } else {
                    emailLayout.setHint(getResources().getString(R.string.email));
                }
            } else {
                emailLayout.setHint(getResources().getString(R.string.email));
            }
            if (Commonfunctions.mobile_number != null) {
                if (!Commonfunctions.mobile_number.isEmpty()) {
                    mobileLayout.setHint(Commonfunctions.mobile_number);
                } else {
                    mobileLayout.setHint(getResources().getString(R.string.mobile_number));
                }
            } else {
                mobileLayout.setHint(getResources().getString(R.string.mobile_number));
            }
            xiv_login_createinvitation = alert_layout.findViewById(R.id.xiv_login_createinvitation);
            xiv_login_createinvitation.setVisibility(View.GONE);
            removeContact = alert_layout.findViewById(R.id.removeContact);
            xet_signin_name.setText(name);
            xet_email.setText(email);
            xet_mob.setText(mobile);
            closeDialog = alert_layout.findViewById(R.id.tv_close);
            cancel = alert_layout.findViewById(R.id.cancel_btn);
            done = alert_layout.findViewById(R.id.done_btn);
            if (Commonfunctions.cancel != null) {
                if (!Commonfunctions.cancel.isEmpty()) {
                    cancel.setText(Commonfunctions.cancel);
                } else {
                    cancel.setText(R.string.cancel);
                }
            } else {
                cancel.setText(R.string.cancel);
            }
            if (Commonfunctions.done != null) {
                if (!Commonfunctions.done.isEmpty()) {
                    done.setText(Commonfunctions.done);
                } else {
                    done.setText(R.string.done);
                }
            } else {
                done.setText(R.string.done);
            }
            if (Commonfunctions.remove != null) {
                if (!Commonfunctions.remove.isEmpty()) {
                    removeContact.setText(Commonfunctions.remove);
                } else {
                    removeContact.setText(R.string.remove);
                }
            } else {
                removeContact.setText(R.string.remove);
            }
            profile_pic = alert_layout.findViewById(R.id.profile_pic);
            try {
                Glide.with(getContext()).
                        load(profile_img).
                        into(profile_pic);
            } catch (Exception e) {
                e.printStackTrace();
            }
            warning_alert = alert_layout.findViewById(R.id.warning_alert);
            warning_alert.setVisibility(View.GONE);
            final AlertDialog hmap = dialogBuilder.create();
            closeDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hmap.dismiss();
                    hideKeyboard();
                }
            });
            removeContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RemovePlzComer(plzcome_Id);
                    hmap.dismiss();
                    hideKeyboard();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hmap.dismiss();
                    hideKeyboard();
                }
            });
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard();
                    EditPlzComer(plzcome_Id, xet_signin_name.getText().toString(), xet_mob.getText().toString(), xet_email.getText().toString(), profile_img, hmap);
                }
            });
            if (hmap.getWindow() != null) {
                hmap.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            hmap.show();
        }
    }

    /**
     * toggleSoftInput flips the keyboard rather than setting it, so a call while it is already up
     * can hide it; keyboardShown records the toggle for hideKeyboard.
     */
    public void showKeyboard() {
        if (getContext() != null) {
            inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                keyboardShown = true;
            }
        }
    }

    /**
     * This also toggles, and only after showKeyboard has shown the keyboard, so a dialog that
     * never showed one is left alone.
     */
    public void hideKeyboard() {
        if (getContext() != null) {
            inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null && keyboardShown) {
                inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
                keyboardShown = false;
            }
        }
    }

    /**
     * Linear search for the first entry whose CHECKBOX_ID equals id, returning its index or -1.
     * Example: entries with ids "7", "9", "9" and id "9" give 1. A null id gives -1, but an entry
     * lacking CHECKBOX_ID throws NullPointerException.
     */
    private int getCheckboxIndex(ArrayList<HashMap<String, String>> checkbox_arraylist, String id) {
        for (int i = 0; i < checkbox_arraylist.size(); i++) {
            HashMap<String, String> map = checkbox_arraylist.get(i);
            if (map.get("CHECKBOX_ID").equals(id)) {
                return i;
            }
        }
        return -1;
    }
}
