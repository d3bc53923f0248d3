/*
 * Lists the device's address-book contacts inside the AddFriends screen and lets the user add a
 * friend by hand through a dialog. Each time the tab becomes visible the fragment is detached and
 * re-attached, so onCreateView binds the views again, reloads preferences and, when contacts are
 * allowed, checks READ_CONTACTS. A granted permission leads to getContactsandSet, which either
 * binds the list already held or runs LoadContacts on a background thread to fill it. LoadContacts
 * then creates the PhoneContactsAdapter and registers a filter watcher on the host activity. In
 * the dialog, Done turns the photo into base64 and either uploads it through GENERATE_URL before
 * SavePlzComer or passes it to SavePlzComer directly. Labels come from Commonfunctions strings and
 * fall back to string resources when those are null or empty.
 */
package com.fenvedor.plzcome.fragments;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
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
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenvedor.plzcome.Interface.AddDialog;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.Interface.TextWatcherListener;
import com.fenvedor.plzcome.Interface.getCount;
import com.fenvedor.plzcome.Models.Contact_List_Model;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.activities.AddFriends;
import com.fenvedor.plzcome.commonadapters.PhoneContactsAdapter;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.Commonfunctions;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment passes itself to each PhoneContactsAdapter as the AddDialog callback, so addDialog
 * can be opened with a contact's values as well as blank from the add-friend row.
 */
public class PhoneContactsFragment extends Fragment implements AddDialog {
    private static final String[] PROJECTION = new String[]{ContactsContract.Contacts.Photo._ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
    /**
     * Set in onAttach from the host activity and handed to every adapter this fragment creates.
     */
    getCount getCount;
    private View view;
    private PhoneContactsAdapter adapter;
    private RecyclerView contactsRecycler;
    private String phone_id = "";
    /**
     * Filled only by LoadContacts. The fragment instance survives the detach and attach in
     * setUserVisibleHint, so this list does too, and later visits rebind it instead of querying
     * the provider again.
     */
    private ArrayList<Contact_List_Model> contactListArrayList = new ArrayList<>();
    /**
     * setUserVisibleHint sets this when the list is empty. getContactsandSet starts LoadContacts
     * only while it is true, and onPostExecute clears it once the adapter exists.
     */
    boolean loadContacts = false;
    private LinearLayout emptyMainLayout;
    private View parentLayout;
    /**
     * onRequestPermissionsResult matches the literal 100 rather than this field, so the two must
     * change together.
     */
    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 100;
    private API_Services appservice;
    private RelativeLayout main_addFriend;
    private InputMethodManager inputMethodManager;
    private TextInputEditText xet_signin_name, xet_email, xet_mob;
    private TextView warning_alert;
    private TextView title;
    private ImageView closeDialog, xiv_login_createinvitation;
    private Button cancel, done;
    private PorterShapeImageView profile_pic;
    private TextView you_don_t_have_any_selected_contacts;
    private ImageView image_icon;
    private TextView add_a_new_friend_to_plzcome_guest_list;
    private TextView add_new_friend;
    private static final String[] PROJECTION1 = new String[]{ContactsContract.CommonDataKinds.Email._ID, ContactsContract.CommonDataKinds.Email.ADDRESS};
    private static final String[] PROJECTION2 = new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.PHOTO_URI};
    private TextView removeContact;
    /**
     * Holds the "background_img" value from the upload response, which SavePlzComer then sends as
     * the friend's image.
     */
    String bg_image = "";
    
    public PhoneContactsFragment() {
        // Required empty public constructor
    }
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Recreate the view so that it is rebuilt each time the tab becomes visible
            if (getFragmentManager() != null) {
                // Detaching and re-attaching makes the fragment run onCreateView again, which
                // re-runs CommonIds, setStringData and the permission check. commit() is
                // asynchronous, so the loadContacts flag set below is already in place when the
                // view is rebuilt.
                // The detach runs at once on its own: detach and attach in one transaction
                // leave the view in place.
                getFragmentManager().beginTransaction()
                        .detach(this)
                        .commitNow();
                getFragmentManager().beginTransaction()
                        .attach(this)
                        .commit();
            }
            // Reads the preferences again so allow_contacts reflects the current setting before
            // choosing between refreshing and loading.
            Commonfunctions.LoadPreferences(getActivity());
            if (Commonfunctions.allow_contacts) {
                // A non-empty list is only ever filled by LoadContacts, whose onPostExecute also
                // creates the adapter and clears loadContacts, so the adapter is non-null on this
                // branch and no load is still filling the list.
                if (contactListArrayList.size() != 0 && !loadContacts) {
                    adapter.notifyDataSetChanged();
                } else if (contactListArrayList.size() == 0) {
                    loadContacts = true;
                }
            }
        }
    }
    
    /**
     * The context is cast straight to getCount, so a host that does not implement it throws
     * ClassCastException here. onCreateView also casts the activity to AddFriends, so the host
     * must be both.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getCount = (getCount) context;
    }
    
    /**
     * Runs again on every detach and attach, so every view reference is replaced with one from the
     * new layout and the permission path is walked again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_phone_contacts, container, false);
        
        // Preferences must be loaded before CommonIds, because setStringData reads allow_contacts
        // and the label strings.
        if (getContext() != null) {
            Commonfunctions.LoadPreferences(getActivity());
        }
        
        // Besides binding views, this reaches setStringData and the permission check, which may
        // start the contact load. main_addFriend is assigned inside it, so it has to run before
        // the listener below is set.
        CommonIds(view);
        
        main_addFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four values are null, so the fields start empty and Done takes the JPEG
                // branch with the bundled profile_round image.
                addDialog(null, null, null, null);
            }
        });
        
        System.out.println("ALLOW_CONTACTS" + Commonfunctions.allow_contacts);
        // On the first visible pass the list is still empty here, so the watcher is registered in
        // onPostExecute instead. This branch covers later rebuilds, which find the list already
        // filled.
        if (Commonfunctions.allow_contacts) {
            if (contactListArrayList.size() != 0) {
                if (getActivity() != null) {
                    ((AddFriends) getActivity()).setWatcherListener(new TextWatcherListener() {
                        @Override
                        public void onEditBoxEdited(String query) {
                            adapter.filter(query);
                            System.out.println(query);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        }
        
        return view;
    }
    
    /**
     * setStringData is called last because it may start LoadContacts, whose onPostExecute uses
     * contactsRecycler and emptyMainLayout, and those must already point to this layout's views.
     */
    private void CommonIds(View view) {
        emptyMainLayout = view.findViewById(R.id.emptyMainLayout);
        // Hidden by default. setStringData shows it only when contacts are not allowed, and the
        // filter watcher can hide it again.
        emptyMainLayout.setVisibility(View.GONE);
        contactsRecycler = view.findViewById(R.id.contacts_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        contactsRecycler.setLayoutManager(linearLayoutManager);
        contactsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        
        
        // The activity's content root, used as the anchor for the permission and upload-error
        // snackbars.
        parentLayout = getActivity().findViewById(android.R.id.content);
        
        main_addFriend = view.findViewById(R.id.mainAddFriend);
        you_don_t_have_any_selected_contacts = view.findViewById(R.id.you_don_t_have_any_selected_contacts);
        image_icon = view.findViewById(R.id.image_icon);
        add_a_new_friend_to_plzcome_guest_list = view.findViewById(R.id.add_a_new_friend_to_plzcome_guest_list);
        add_new_friend = view.findViewById(R.id.add_new_friend);
        
        setStringData();
    }
    
    /**
     * With contacts allowed it goes to the version and permission check. Otherwise it shows the
     * empty layout with the allow-contacts message. Each label takes the Commonfunctions string
     * when it is non-null and non-empty, so a value of "" falls back to the string resource.
     */
    private void setStringData() {
        if (Commonfunctions.allow_contacts) {
            checkversion();
        } else {
            emptyMainLayout.setVisibility(View.VISIBLE);
            image_icon.setVisibility(View.GONE);
            if (Commonfunctions.text_allow_contacts != null) {
                if (!Commonfunctions.text_allow_contacts.isEmpty()) {
                    you_don_t_have_any_selected_contacts.setText(Commonfunctions.text_allow_contacts);
                } else {
                    you_don_t_have_any_selected_contacts.setText(getResources().getString(R.string.text_allow_contacts));
                }
            } else {
                you_don_t_have_any_selected_contacts.setText(getResources().getString(R.string.text_allow_contacts));
            }
        }
        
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
     * Shows progress, reloads preferences so Token_key is current, then posts the friend. The
     * reply must contain status, code and msg. A missing key throws JSONException, which dismisses
     * the progress and leaves the dialog open. Only SUCCESS_CODE closes the dialog.
     */
    private void SavePlzComer(String name, String mobile, String email, String image, Dialog dialog) {
        try {
            Commonfunctions.showTProgress(getActivity());
            if (getContext() != null) {
                Commonfunctions.LoadPreferences(getContext());
            }
            API_Services.SavePlzcomer(getActivity(), Commonfunctions.Token_key, name, mobile, email, image, new Server_Callback() {
                @Override
                public void onSuccess(String response) {
                    System.out.println("Plzcome Save :" + response);
                    Commonfunctions.dismissTProgress();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The value is discarded, but getString throws when "status" is absent, so
                        // the key is required for the response to be handled.
                        jsonObject.getString("status");
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");
                        
                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            // Only the dialog closes on success. Nothing here adds the new friend
                            // to contactListArrayList or refreshes the adapter.
                            dialog.dismiss();
                        } else if (code.equals(AppConstants.UPDATE_CODE)) {
                            Commonfunctions.dismissTProgress();
                        } else {
                            Commonfunctions.dismissTProgress();
                            if (getActivity() != null) {
                                // Clears the touch block that Convert_base64_to_URL may have set.
                                // Clearing a flag that is not set has no effect, so the JPEG path
                                // passes through this safely.
                                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (JSONException e) {
                        Commonfunctions.dismissTProgress();
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    
    /**
     * Builds the add-friend dialog from alert_layout and fills the fields with the given values,
     * which are null when it is opened from the add-friend row. The field views are stored in
     * members so the upload callback can read them later, so the most recently built dialog owns
     * them.
     */
    @Override
    public void addDialog(String title, String email, String phone, String profile_img) {
        if (getContext() != null) {
            AlertDialog.Builder alBuilder = new AlertDialog.Builder(getContext());
            View dialogView = getLayoutInflater().inflate(R.layout.alert_layout, null);
            alBuilder.setView(dialogView);
            
            // Called before the dialog exists, so the forced keyboard comes up as the dialog
            // opens.
            showKeyboard();
            xet_signin_name = dialogView.findViewById(R.id.xet_signin_name);
            xet_email = dialogView.findViewById(R.id.xet_email);
            xet_mob = dialogView.findViewById(R.id.xet_mob);
            
            TextInputLayout xtxtlayout_signin_name = dialogView.findViewById(R.id.xtxtlayout_signin_name);
            TextInputLayout emailLayout = dialogView.findViewById(R.id.emailLayout);
            TextInputLayout mobileLayout = dialogView.findViewById(R.id.mobileLayout);
            
            // Hints follow the same rule as the labels: a Commonfunctions string only when it is
            // non-null and non-empty, else the resource.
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
            
            warning_alert = dialogView.findViewById(R.id.warning_alert);
            warning_alert.setVisibility(View.GONE);
            // Its text is set further down, but this dialog keeps it hidden. Only the add flow
            // runs here.
            removeContact = dialogView.findViewById(R.id.removeContact);
            removeContact.setVisibility(View.GONE);
            
            this.title = dialogView.findViewById(R.id.title);
            if (Commonfunctions.add_new_friend != null) {
                if (!Commonfunctions.add_new_friend.isEmpty()) {
                    this.title.setText(Commonfunctions.add_new_friend);
                } else {
                    this.title.setText(R.string.add_new_friend);
                }
            } else {
                this.title.setText(R.string.add_new_friend);
            }
            xiv_login_createinvitation = dialogView.findViewById(R.id.xiv_login_createinvitation);
            xiv_login_createinvitation.setVisibility(View.GONE);
            // A null title, email or phone leaves the field empty, because TextView shows null as
            // empty text.
            xet_signin_name.setText(title);
            xet_email.setText(email);
            xet_mob.setText(phone);
            closeDialog = dialogView.findViewById(R.id.tv_close);
            cancel = dialogView.findViewById(R.id.cancel_btn);
            done = dialogView.findViewById(R.id.done_btn);
            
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
            profile_pic = dialogView.findViewById(R.id.profile_pic);
            // Glide fills the view asynchronously, so the drawable Done reads depends on whether
            // the load has finished. Without a URL the bundled profile_round drawable is set, and
            // its bitmap becomes the uploaded JPEG.
            if (profile_img != null && !profile_img.isEmpty()) {
                try {
                    Glide.with(getContext()).load(profile_img).into(this.profile_pic);
                    
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                this.profile_pic.setImageDrawable(getResources().getDrawable(R.drawable.profile_round));
            }
            
            // Created before the listeners so each can capture and dismiss this instance, which is
            // the one shown at the end.
            AlertDialog alertdialiog = alBuilder.create();
            // An effectively final copy, so the Done listener can read the image URL inside the
            // anonymous class.
            String finalProfile_pic = profile_img;
            closeDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing first means hideKeyboard usually finds the name field detached
                    // and falls back to the activity's window.
                    alertdialiog.dismiss();
                    hideKeyboard();
                }
            });
            
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertdialiog.dismiss();
                    hideKeyboard();
                }
            });
            
            
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    
                    // With an image URL, the bitmap Glide put in the view is re-encoded as PNG and
                    // uploaded first. SavePlzComer then runs from the upload callback. This
                    // branch does nothing until the view's drawable is a BitmapDrawable. The
                    // other branch needs one, or the cast throws.
                    if (finalProfile_pic != null && !finalProfile_pic.isEmpty()) {
                        
                        if (!(profile_pic.getDrawable() instanceof BitmapDrawable)) {
                            return;
                        }
                        Bitmap bitmap = ((BitmapDrawable) profile_pic.getDrawable()).getBitmap();
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality value of 100 has no effect. The base64
                        // text is sent only to the upload, and the URL it returns is what
                        // SavePlzComer receives.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                        byte[] byteArray = byteArrayOutputStream.toByteArray();
                        String image = Base64.encodeToString(byteArray, Base64.DEFAULT);
                        
                        Convert_base64_to_URL(image, alertdialiog);
                    } else {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        Bitmap bitmap = ((BitmapDrawable) profile_pic.getDrawable()).getBitmap();
                        // This branch skips the upload. The base64 JPEG string itself is passed to
                        // SavePlzComer as the image parameter.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                        byte[] byteArray = byteArrayOutputStream.toByteArray();
                        String image = Base64.encodeToString(byteArray, Base64.DEFAULT);
                        SavePlzComer(xet_signin_name.getText().toString(), xet_mob.getText().toString(), xet_email.getText().toString(),
                                image, alertdialiog);
                    }
                    // Runs as soon as a request has been started, whether or not the dialog later
                    // closes. The early return above skips it.
                    hideKeyboard();
                }
            });
            
            // Transparent dialog background
            if (alertdialiog.getWindow() != null) {
                alertdialiog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
            alertdialiog.show();
        }
    }
    
    /**
     * Uploads a base64 image to get a URL, then saves the friend. Touches on the whole window are
     * blocked until the response arrives. SavePlzComer runs only after a successful upload, so
     * an error code or broken JSON saves nothing.
     */
    private void Convert_base64_to_URL(String base64_url_cover_img, Dialog dialog) {
        try {
            // Set before anything else, so every exit path below clears it: success, update code,
            // error code, JSONException, and an exception thrown while the request starts.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            Commonfunctions.showTProgress(getActivity());
            if (getActivity() != null) {
                Commonfunctions.LoadPreferences(getActivity());
            }
            
            // Prints only whether a token is present, not its value.
            System.out.println("Authtoken loaded:" + (Commonfunctions.Token_key != null));
            
            API_Services.GENERATE_URL(getActivity(), base64_url_cover_img, Commonfunctions.Token_key, new Server_Callback() {
                @Override
                public void onSuccess(String response) {
                    System.out.println("Convert_base64_to_URL Response :" + response);
                    try {
                        // Dismissed before parsing, so the progress disappears even when the JSON
                        // turns out to be invalid.
                        Commonfunctions.dismissTProgress();
                        JSONObject jsonObject = new JSONObject(response);
                        jsonObject.getString("status");
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");
                        
                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            // A reply that lacks "background_img" throws JSONException here. That
                            // clears the flag again and saves nothing.
                            bg_image = jsonObject.getString("background_img");
                            // It reads the dialog fields at callback time, not at the time of
                            // the click.
                            SavePlzComer(xet_signin_name.getText().toString(), xet_mob.getText().toString(), xet_email.getText().toString(),
                                    bg_image, dialog);
                        } else if (code.equals(AppConstants.UPDATE_CODE)) {
                            // With the update code the flag is cleared and nothing is saved. The
                            // dialog stays open with its values.
                            if (getActivity() != null) {
                                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            }
                            Commonfunctions.dismissTProgress();
                        } else {
                            Commonfunctions.dismissTProgress();
                            if (getActivity() != null) {
                                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                // The server's msg is shown as a snackbar anchored on the
                                // activity's content root, and the dialog stays open for another
                                // try.
                                Commonfunctions.showerrorsnackbar(msg, getActivity(), parentLayout);
                            }
                        }
                        
                    } catch (JSONException e) {
                        if (getActivity() != null) {
                            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        }
                        Commonfunctions.dismissTProgress();
                        e.printStackTrace();
                    }
                }
            });
            
        } catch (Exception e) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            e.printStackTrace();
        }
    }
    
    /**
     * Used once, when addDialog starts building the dialog.
     */
    public void showKeyboard() {
        if (getContext() != null) {
            inputMethodManager = (InputMethodManager) getContext().getSystemService(getContext().INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                // toggleSoftInput flips the keyboard's current state rather than setting it.
                // showKeyboard therefore inverts whatever is on screen.
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        }
    }
    
    
    /**
     * Uses the dialog's name field window token while that field is attached. When the field is
     * null or no longer attached, for example after the dialog was dismissed, it uses the
     * activity's decor view token instead.
     */
    public void hideKeyboard() {
        if (getContext() != null) {
            inputMethodManager = (InputMethodManager) getContext().getSystemService(getContext().INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                if (xet_signin_name != null && xet_signin_name.getWindowToken() != null) {
                    inputMethodManager.hideSoftInputFromWindow(xet_signin_name.getWindowToken(), 0);
                } else if (getActivity() != null) {
                    inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        }
    }
    
    /**
     * A non-empty list gets a new adapter on the current recycler, which a rebuilt view needs. An
     * empty list loads only when loadContacts is set. Example: on the first creation onCreateView
     * may run before setUserVisibleHint, so the flag is still false and nothing loads. The next
     * visible pass sets it and the re-attach then starts the load.
     */
    private void getContactsandSet() {
        if (contactListArrayList.size() != 0) {
            contactsRecycler.setAdapter(null);
            adapter = new PhoneContactsAdapter(getActivity(), contactListArrayList, this, getCount);
            contactsRecycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            if (loadContacts) {
                new LoadContacts().execute();
            }
        }
        
    }
    
    
    /**
     * An inner class, so it can append straight to the fragment's list and replace its adapter. It
     * runs once per empty list, while loadContacts is set.
     */
    class LoadContacts extends AsyncTask<Void, Void, Void> {
        
        /**
         * Scratch values that are overwritten for each contact row and copied into a new
         * Contact_List_Model.
         */
        String email = "";
        String phoneNo = "";
        String id = "";
        String name = "";
        String image_uri = "";
        
        @Override
        protected Void doInBackground(Void... params) {
            // Runs off the main thread and appends to contactListArrayList directly. No adapter is
            // built until onPostExecute, so the list is not bound to a view while it grows.
            ContentResolver cr = getActivity().getContentResolver();
            // Sorted by display name ascending, which fixes the order of the list.
            // HAS_PHONE_NUMBER is fetched so the phone query can be skipped for contacts without
            // one.
            Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI,
                    new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
                            ContactsContract.Contacts.PHOTO_URI, ContactsContract.Contacts.HAS_PHONE_NUMBER},
                    null, null,
                    ContactsContract.Contacts.DISPLAY_NAME + " ASC");
            
            
            // A null cursor counts as zero rows, so the loop is skipped.
            int cur_count = cur != null ? cur.getCount() : 0;
            if (cur_count > 0) {
                while (cur.moveToNext()) {
                    
                    
                    id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
                    name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    image_uri = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.PHOTO_URI));
                    
                    if (cur.getInt(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                        Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                        
                        // Only the first matching row is read. A contact with two numbers
                        // contributes whichever row the provider returns first, since no sort
                        // order is given.
                        if (pCur != null && pCur.moveToNext()) {
                            phoneNo = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        } else {
                            // phoneNo is a field that persists across rows. Resetting it here and
                            // below keeps a contact from inheriting the previous contact's number.
                            phoneNo = "";
                        }
                        
                        pCur.close();
                    } else {
                        phoneNo = "";
                    }
                    
                    // Runs for every contact, not only those with a phone number. Like the phone
                    // lookup, it reads only the first address.
                    Cursor emailCursor = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                            new String[]{ContactsContract.CommonDataKinds.Email.DATA},
                            ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{id}, null);
                    if (emailCursor != null && emailCursor.moveToNext()) {
                        email = emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                    } else {
                        // Reset for the same reason as phoneNo: email carries over from the
                        // previous row otherwise.
                        email = "";
                    }
                    emailCursor.close();
                    
                    // Every row gets the same string "false" as its last argument.
                    Contact_List_Model contact_list_model = new Contact_List_Model(id, name, phoneNo, email, image_uri, "false");
                    contactListArrayList.add(contact_list_model);
                }
            }
            cur.close();
            
            
            return null;
        }
        
        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the main thread before doInBackground, so the progress is
            // visible for the whole query.
            Commonfunctions.showTProgress(getContext());
            super.onPreExecute();
        }
        
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Commonfunctions.dismissTProgress();
            // Built only after the background work is done, with this fragment as the AddDialog
            // callback and the shared getCount.
            adapter = new PhoneContactsAdapter(getActivity(), contactListArrayList, PhoneContactsFragment.this, getCount);
            contactsRecycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // Cleared so later visible passes take the notifyDataSetChanged branch in
            // setUserVisibleHint instead of loading again.
            loadContacts = false;
            
            if (Commonfunctions.allow_contacts) {
                if (contactListArrayList.size() != 0) {
                    if (getActivity() != null) {
                        ((AddFriends) getActivity()).setWatcherListener(new TextWatcherListener() {
                            @Override
                            public void onEditBoxEdited(String query) {
                                try {
                                    adapter.filter(query);
                                    System.out.println(query);
                                    adapter.notifyDataSetChanged();
                                    if (adapter.getItemCount() != 0) {
                                        emptyMainLayout.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
            }
            
        }
    }
    
    /**
     * Runtime permissions start at API 23. Below that, READ_CONTACTS is granted at install, so the
     * list loads directly.
     */
    private void checkversion() {
        //check version api
        if (Build.VERSION.SDK_INT >= 23) {
            System.out.println("above lollipop");
            getRuntimePermission();
        } else {
            getContactsandSet();
            System.out.println("below lollipop");
        }
    }
    
    
    /**
     * permissionsList receives READ_CONTACTS only when it is not granted. Both request branches
     * send the same array, so any missing permission leads to a request answered in
     * onRequestPermissionsResult. A granted permission goes straight to getContactsandSet.
     */
    private void getRuntimePermission() {
        List<String> permissionsNeeded = new ArrayList<String>();
        final List<String> permissionsList = new ArrayList<String>();
        // addPermission returns false when the permission is missing and no rationale is due. Only
        // the size of permissionsNeeded is used, never the "Contacts" label.
        if (!addPermission(permissionsList, Manifest.permission.READ_CONTACTS)) {
            permissionsNeeded.add("Contacts");
        }
        
        if (permissionsList.size() > 0) {
            if (permissionsNeeded.size() > 0) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                        REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
                
                return;
            } else {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                        REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
            }
        } else {
            getContactsandSet();
            
        }
        
    }
    
    
    /**
     * Adds the permission when it is not granted and returns false unless a rationale should be
     * shown. Example: on a first ask, not granted and no rationale gives false. After one denial
     * the rationale is due, so it returns true, but the permission is still added to the list.
     * Activity.checkSelfPermission needs API 23, which checkversion ensures.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            // Check for Rationale Option
            if (!shouldShowRequestPermissionRationale(permission))
                return false;
        }
        return true;
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100:
                // Because the map starts with READ_CONTACTS as denied, an empty result array (an
                // interrupted request) leaves it denied and the load does not run.
                Map<String, Integer> perms = new HashMap<>();
                // Initialize the map with the permission treated as denied
                perms.put(Manifest.permission.READ_CONTACTS, PackageManager.PERMISSION_DENIED);

                // Fill with actual results from user
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                
                // A grant runs getContactsandSet, which still loads only if loadContacts is set or
                // a list is already held.
                if (perms.get(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    getContactsandSet();
                    
                } else {
                    // The snackbar is anchored on the activity's content root and offers a
                    // settings action, since after a denial the system may not show the request
                    // dialog again.
                    Snackbar snackbar = Snackbar
                            .make(parentLayout, getString(R.string.contact_permission), Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(Color.parseColor("#FF4081"))
                            .setAction(getString(R.string.settings), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Opens this app's details page in system settings. On return,
                                    // nothing re-checks the permission until the view is rebuilt
                                    // and setStringData runs again.
                                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", getActivity().getPackageName(), null));
                                    startActivityForResult(intent, 1);
                                }
                            });
                    
                    snackbar.show();
                }
                break;
                
            default:
                // Any other request code is passed to the Fragment implementation unchanged.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
