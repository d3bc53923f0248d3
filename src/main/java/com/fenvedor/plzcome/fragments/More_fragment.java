/*
 * Settings and account screen: it shows the stored user name, email and profile picture, labels
 * each menu row with a Commonfunctions string or a resource fallback, and swaps sub-fragments into
 * R.id.moreReplace when rows are tapped. Tapping the picture starts a chain of steps: a permission
 * check, a camera-or-gallery dialog, a crop, a downscaled decode, Base64 encoding and an upload
 * through API_Services.Save_Profile_Pic. Request codes 1, 2, 15 and
 * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE link each started activity to its branch in
 * onActivityResult, and captureUri and proimg_base64 carry state between those steps. Sign out
 * calls API_Services.Signout and, on success, clears preferences, logs out of Facebook or Google
 * according to login_from, deletes the Firebase instance ID and restarts at Introduction.
 */
package com.fenvedor.plzcome.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.Strings.UpdateStrings;
import com.fenvedor.plzcome.Support.ExifUtil;
import com.fenvedor.plzcome.activities.EmailActivated;
import com.fenvedor.plzcome.activities.Introduction;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class More_fragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "More";

    private TextView language, time_format, about_us, permissionsData, privacyPolicy, change_password,edit_profile, sign_out,tv_name,tv_email,xtv_messages;
    /**
     * Set in onAttach, as soon as a Context is available.
     */
    FirebaseAnalytics mFirebaseAnalytics;
    private API_Services appservice;
    /**
     * Root content view of the host activity, not this fragment's view; every snackbar here is
     * anchored to it.
     */
    private View Parentlayout;

    private LinearLayout profile_details_layout;

    private PorterShapeImageView riv_propic;

    /**
     * Built in onCreateView with email-requesting default options; it is used only by
     * googleSignOut.
     */
    GoogleSignInClient mGoogleSignInClient;



    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult; no other code path
     * uses this value.
     */
    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;
    /**
     * FileProvider URI that callCamera hands to the camera app; it is read again when request code
     * 1 returns, to start the crop.
     */
    Uri captureUri;
    /**
     * Base64 text of the most recently cropped image; each completed crop overwrites it before the
     * upload.
     */
    private String proimg_base64 = "";
    /**
     * Holds the resource text of the option picked in the selectphoto dialog.
     */
    private String userChoosenTask = "";
    /**
     * Written by createImageFile for each new temp file.
     */
    private String mCurrentPhotoPath;
    /**
     * Bitmap from the crop that uses CROP_IMAGE_ACTIVITY_REQUEST_CODE (gallery route); it is reset
     * to null before each decode.
     */
    private Bitmap bp = null;
    /**
     * Bitmap from the crop started with request code 15 (camera route); it is reset to null before
     * each decode.
     */
    private Bitmap photo2 = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tells the host that this fragment takes part in the options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if(getFragmentManager() != null) {
                // Detaching and reattaching destroys and rebuilds the view, so onCreateView runs
                // again and rereads the stored name, email and picture each time this page becomes
                // visible.
                getFragmentManager().beginTransaction().detach(this).attach(this).commit();
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        // The network calls below go through static API_Services methods; this instance is only
        // kept in appservice.
        appservice = new API_Services();

        // Runs before CommonIds, which reads Commonfunctions label fields through setStringData.
        Commonfunctions.LoadPreferences(getActivity());

        CommonIds(view);

        // Default sign-in options that request email; the client built from them lets
        // googleSignOut end the Google session.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);

	    Commonfunctions.LoadPreferences(getActivity());

	    tv_name.setText(Commonfunctions.User_name);
	    if (Commonfunctions.User_Email.equals("")){
	    	tv_email.setText("");
	    } else {
		    tv_email.setText(Commonfunctions.User_Email);
	    }

	    // The picture source depends on login_from. An empty stored image shows the placeholder,
	    // ORDINARY accepts a URL or Base64 data, and FB and google load a URL. Any other
	    // login_from value leaves the view as it was inflated.
	    if (Commonfunctions.User_proimg.equals("")) {
		    riv_propic.setImageResource(R.drawable.profile_round);
	    } else if (Commonfunctions.login_from.equals("ORDINARY")) {
		    // A valid URL is loaded directly. Otherwise the stored value is treated as Base64
		    // image bytes.
		    if (URLUtil.isValidUrl(Commonfunctions.User_proimg)) {
			    Glide.with(getActivity()).load(Commonfunctions.User_proimg).apply(new RequestOptions().fitCenter()).into(riv_propic);
		    } else {
			    try {
				    System.out.println("pro img url :" + Commonfunctions.User_proimg);
				    byte[] imageAsBytes;
				    // Base64.decode throws IllegalArgumentException on malformed input; the catch
				    // below only logs it, so the view keeps its inflated image.
				    imageAsBytes = Base64.decode(Commonfunctions.User_proimg, Base64.DEFAULT);
				    Glide.with(getActivity()).asBitmap().load(imageAsBytes).apply(new RequestOptions()
						    .fitCenter()).into(riv_propic);
			    } catch (Exception e) {
				    e.printStackTrace();
			    }
		    }
	    } else if (Commonfunctions.login_from.equals("FB")) {
		    try {
			    System.out.println("fb pro img url :" + Commonfunctions.User_proimg);
			    Glide.with(getActivity()).load(Commonfunctions.User_proimg).apply(new RequestOptions().fitCenter()).into(riv_propic);
		    } catch (Exception e) {
			    e.printStackTrace();
		    }
	    } else if (Commonfunctions.login_from.equals("google")) {
		    try {
			    System.out.println("google pro img url :" + Commonfunctions.User_proimg);
			    Glide.with(getActivity()).load(Commonfunctions.User_proimg).apply(new RequestOptions().fitCenter()).into(riv_propic);
		    } catch (Exception e) {
			    e.printStackTrace();
		    }
	    }

	    return view;
    }

    /**
     * Finds every view, registers this fragment as their click listener and then applies labels.
     * setStringData must run last because it writes into the views found here.
     */
    private void CommonIds(View view) {
        Parentlayout = getActivity().findViewById(android.R.id.content);
        language = view.findViewById(R.id.xtv_more_language_setting);
        time_format = view.findViewById(R.id.xtv_more_time_format);
        about_us = view.findViewById(R.id.xtv_more_aboutus);
        permissionsData = view.findViewById(R.id.xtv_more_permissions_data);
        privacyPolicy = view.findViewById(R.id.xtv_more_privacyPolicy);
        change_password = view.findViewById(R.id.xtv_more_changepassword);
        edit_profile = view.findViewById(R.id.xtv_edit_profile);
        profile_details_layout = view.findViewById(R.id.profile_details_layout);
        xtv_messages = view.findViewById(R.id.xtv_messages);
        sign_out = view.findViewById(R.id.xtv_more_signout);
	    tv_name = view.findViewById(R.id.tv_profile_name);
	    tv_email = view.findViewById(R.id.tv_profile_email);
        riv_propic = view.findViewById(R.id.profile_pic);


        language.setOnClickListener(this);
        time_format.setOnClickListener(this);
        about_us.setOnClickListener(this);
        permissionsData.setOnClickListener(this);
        change_password.setOnClickListener(this);
        edit_profile.setOnClickListener(this);
        sign_out.setOnClickListener(this);
        tv_name.setOnClickListener(this);
        tv_email.setOnClickListener(this);
        riv_propic.setOnClickListener(this);
        privacyPolicy.setOnClickListener(this);
        profile_details_layout.setOnClickListener(this);
        riv_propic.setOnClickListener(this);
        tv_email.setOnClickListener(this);

        setStringData();
    }

    /**
     * Applies the same rule to every row: a non-null, non-empty Commonfunctions string wins,
     * otherwise the bundled resource is used. For example, if Commonfunctions.sign_out is "", the
     * row shows R.string.sign_out.
     */
    private void setStringData() {
        if (Commonfunctions.edit_profile !=null){
            if (!Commonfunctions.edit_profile.isEmpty()){
                edit_profile.setText(Commonfunctions.edit_profile);
            } else {
	            edit_profile.setText(getResources().getString(R.string.edit_profile));
            }
        } else {
	        edit_profile.setText(getResources().getString(R.string.edit_profile));
        }
        if (Commonfunctions.change_password !=null){
            if (!Commonfunctions.change_password.isEmpty()){
                change_password.setText(Commonfunctions.change_password);
            } else {
	            change_password.setText(getResources().getString(R.string.change_password));
            }
        } else {
	        change_password.setText(getResources().getString(R.string.change_password));
        }
        if (Commonfunctions.language_setting !=null){
            if (!Commonfunctions.language_setting.isEmpty()){
                language.setText(Commonfunctions.language_setting);
            } else {
	            language.setText(getResources().getString(R.string.language_setting));
            }
        } else {
	        language.setText(getResources().getString(R.string.language_setting));
        }
        if (Commonfunctions.string_time_format !=null){
            if (!Commonfunctions.string_time_format.isEmpty()){
                time_format.setText(Commonfunctions.string_time_format);
            } else {
	            time_format.setText(getResources().getString(R.string.time_format));
            }
        } else {
	        time_format.setText(getResources().getString(R.string.time_format));
        }
        if (Commonfunctions.permissions_data !=null){
            if (!Commonfunctions.permissions_data.isEmpty()){
                permissionsData.setText(Commonfunctions.permissions_data);
            } else {
	            permissionsData.setText(getResources().getString(R.string.permissions_data));
            }
        } else {
	        permissionsData.setText(getResources().getString(R.string.permissions_data));
        }
        if (Commonfunctions.privacy_policy !=null){
            if (!Commonfunctions.privacy_policy.isEmpty()){
                privacyPolicy.setText(Commonfunctions.privacy_policy);
            } else {
	            privacyPolicy.setText(getResources().getString(R.string.privacy_policy));
            }
        } else {
	        privacyPolicy.setText(getResources().getString(R.string.privacy_policy));
        }
        if (Commonfunctions.about_us !=null){
            if (!Commonfunctions.about_us.isEmpty()){
                about_us.setText(Commonfunctions.about_us);
            } else {
	            about_us.setText(getResources().getString(R.string.about_us));
            }
        } else {
	        about_us.setText(getResources().getString(R.string.about_us));
        }
        if (Commonfunctions.sign_out !=null){
            if (!Commonfunctions.sign_out.isEmpty()){
                sign_out.setText(Commonfunctions.sign_out);
            } else {
	            sign_out.setText(getResources().getString(R.string.sign_out));
            }
        } else {
	        sign_out.setText(getResources().getString(R.string.sign_out));
        }

    }




    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.xtv_more_language_setting) {


            if(getFragmentManager() != null && getActivity() != null) {
                // Each navigation is skipped when the fragment has no FragmentManager or activity,
                // which can happen during detach or reattach.
                getFragmentManager().beginTransaction().replace(R.id.moreReplace, new Language_Fragment()).addToBackStack(null).commit();
                getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

            }

        } else if (v.getId() == R.id.xtv_more_time_format) {


            if(getFragmentManager() != null && getActivity() != null) {
                getFragmentManager().beginTransaction().replace(R.id.moreReplace, new Time_Format_Fragment()).addToBackStack(null).commit();
                getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }

        } else if (v.getId() == R.id.xtv_more_aboutus) {


            if(getFragmentManager() != null && getActivity() != null) {
                getFragmentManager().beginTransaction().replace(R.id.moreReplace, new About_Us_Fragment()).addToBackStack(null).commit();
                getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

            }

        } else if (v.getId() == R.id.xtv_more_permissions_data) {


            if(getFragmentManager() != null && getActivity() != null) {
                getFragmentManager().beginTransaction().replace(R.id.moreReplace, new Permissions_Data_Fragment()).addToBackStack(null).commit();
                getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

            }

        } else if (v.getId() == R.id.xtv_more_changepassword) {


            if(getFragmentManager() != null && getActivity() != null) {
                getFragmentManager().beginTransaction().replace(R.id.moreReplace, new ChangePasswordFragment()).addToBackStack(null).commit();
                getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

            }

        } else if (v.getId() == R.id.xtv_edit_profile) {


            if(getFragmentManager() != null && getActivity() != null) {
                getFragmentManager().beginTransaction().replace(R.id.moreReplace, new ProfileFragment()).addToBackStack(null).commit();
                getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

            }

        } else if (v.getId() == R.id.xtv_more_privacyPolicy) {
            if (getActivity() != null){
                if(getFragmentManager() != null && getActivity() != null) {
                    getFragmentManager().beginTransaction().replace(R.id.moreReplace,new PrivacyPolicyFragment()).addToBackStack(null).commit();
                    getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

                }
            }

        } else if (v.getId() == R.id.xtv_more_signout) {

	        if (getActivity() != null) {
		        // When offline, only an error snackbar appears and no sign-out request is sent.
		        if (Commonfunctions.isInternetOn(getActivity())) {
			        signout();
		        } else {
			        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), getActivity(), Parentlayout);
		        }
	        }

        } else if (v.getId() == R.id.profile_details_layout){

            if(getFragmentManager() != null && getActivity() != null) {
                getFragmentManager().beginTransaction().replace(R.id.moreReplace, new ProfileFragment()).addToBackStack(null).commit();
                getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

            }
        } else if (v.getId() == R.id.tv_profile_name){

            if(getFragmentManager() != null && getActivity() != null) {
                getFragmentManager().beginTransaction().replace(R.id.moreReplace, new ProfileFragment()).addToBackStack(null).commit();
                getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

            }
        } else if (v.getId() == R.id.tv_profile_email){

            if(getFragmentManager() != null && getActivity() != null) {
                getFragmentManager().beginTransaction().replace(R.id.moreReplace, new ProfileFragment()).addToBackStack(null).commit();
                getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

            }
        } else if (v.getId() == R.id.profile_pic){
            // Starts the photo flow, which may first request permissions.
            checkversion();
        }
    }

    /**
     * Runtime permissions exist only from API 23 (M). On earlier versions they are granted at
     * install, so the picker opens directly. getRuntimePermission depends on this gate because it
     * uses the API-23 checkSelfPermission.
     */
    private void checkversion() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            System.out.println("above lollipop");
            getRuntimePermission();
        } else {
            selectphoto();
            System.out.println("below lollipop");
        }
    }

    /**
     * Gathers the missing permissions through addPermission, then either requests them or opens
     * the picker. permissionsIWillAsk receives each permission that is not currently granted.
     */
    private void getRuntimePermission() {
        List<String> permissionsNotGranted = new ArrayList<>();
        List<String> permissionsIWillAsk = new ArrayList<>();

        if (!addPermission(permissionsIWillAsk, Manifest.permission.CAMERA)) {
            permissionsNotGranted.add("Camera");
        }
        if (!addPermission(permissionsIWillAsk, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            permissionsNotGranted.add("READStorage");
        }
        if (!addPermission(permissionsIWillAsk, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissionsNotGranted.add("Storage");
        }

        // A request is made whenever at least one permission is missing. With nothing missing it
        // goes straight to the picker.
        if (permissionsIWillAsk.size() > 0) {
            // The answer arrives asynchronously in onRequestPermissionsResult with code 124. The
            // return keeps the picker from opening before the user has answered.
            requestPermissions(permissionsIWillAsk.toArray(new String[permissionsIWillAsk.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
            return;
        }
        selectphoto();
    }

    /**
     * Adds the permission to the list only when it is not granted. It then returns
     * shouldShowRequestPermissionRationale for that permission. It returns true when the
     * permission is already held or when there is no activity, in which case nothing is added.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {

        if (getActivity() != null) {
            if (getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
                return shouldShowRequestPermissionRationale(permission);
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS: {

                // Every permission starts out as it is held now, so that ones left out of this
                // request because they were already held still pass the check below. The actual
                // results then overwrite their entries.
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.CAMERA, getActivity().checkSelfPermission(Manifest.permission.CAMERA));
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE));
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE));

                // Pairs permissions[i] with grantResults[i]. When the request is interrupted, both
                // arrays are empty and the map keeps the states it started with.
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                // All three permissions must be granted. A single denial leads to the snackbar
                // instead of the picker.
                if (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    selectphoto();
                } else {
                    // The message uses the same fallback rule as setStringData: a non-empty
                    // Commonfunctions text, otherwise the resource string.
                    String press_permission_setting = "";
                    if (Commonfunctions.camera_storage_permissions != null) {
                        if (!Commonfunctions.camera_storage_permissions.isEmpty()) {
                            press_permission_setting = Commonfunctions.camera_storage_permissions;
                        } else {
                            press_permission_setting = getResources().getString(R.string.camera_storage_permissions);
                        }
                    } else {
                        press_permission_setting = getResources().getString(R.string.camera_storage_permissions);
                    }
                    Snackbar snackbar = Snackbar.make(Parentlayout, press_permission_setting,
                            Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(Color.parseColor("#FF4081"));
                    snackbar.setAction(getString(R.string.settings), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens this app's system details page, where the user can grant the
                            // permissions by hand. It reuses request code 1, the camera code, so
                            // its result goes to the camera branch of onActivityResult, which acts
                            // only on RESULT_OK.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getActivity().getPackageName(), null));
                            startActivityForResult(intent, 1);
                        }
                    });
                    snackbar.show();
                }
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Builds the chooser dialog from R.array.alert_photocontent. Each tapped entry is compared
     * with the take_photo, choose_gallery and cancel strings, so array entries must match those
     * resources exactly. An entry that matches none of them only closes the dialog.
     */
    private void selectphoto() {
        final CharSequence[] items = getResources().getStringArray(R.array.alert_photocontent);

        if (getContext() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            // The title uses the same fallback rule: a non-empty Commonfunctions.add_photo,
            // otherwise the resource.
            if (Commonfunctions.add_photo != null) {
                if (!Commonfunctions.add_photo.isEmpty()) {
                    builder.setTitle(Commonfunctions.add_photo);
                } else {
                    builder.setTitle(getResources().getString(R.string.add_photo));
                }
            } else {
                builder.setTitle(getResources().getString(R.string.add_photo));
            }

            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (items[item].equals(getResources().getString(R.string.take_photo))) {
                        userChoosenTask = getResources().getString(R.string.take_photo);
                        callCamera();
                    } else if (items[item].equals(getResources().getString(R.string.choose_gallery))) {
                        userChoosenTask = getResources().getString(R.string.choose_gallery);
                        selectImage();
                    } else if (items[item].equals(getResources().getString(R.string.cancel))) {
                        dialog.dismiss();
                    }
                }
            });
            builder.show();

        }
    }

    /**
     * Launches only when some app can handle ACTION_IMAGE_CAPTURE; otherwise the tap does nothing.
     * The camera app writes the full image to the EXTRA_OUTPUT URI, and the result returns with
     * request code 1.
     */
    private void callCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (getActivity() != null) {
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                File photoFile = null;

                try {
                    photoFile = createImageFile();
                    if (photoFile != null) {
                        // The authority string must match a FileProvider declared in the manifest,
                        // or getUriForFile throws IllegalArgumentException.
                        captureUri = FileProvider.getUriForFile(getActivity(), "com.fenvedor.plzcome.provider", createImageFile());
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
                        intent.putExtra("return-data", true);
                        // Grants the camera app temporary read and write access to the content URI
                        // so it can store the photo there.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        startActivityForResult(intent, 1);
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Opens a chooser for any app that can pick an image. The chosen content URI comes back in the
     * Intent data under request code 2.
     */
    public void selectImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2);
    }

    /**
     * Creates an empty .jpg in the app's external pictures directory. The yyyyMMdd_HHmmss stamp
     * plus the random suffix that createTempFile adds keeps names distinct. If getExternalFilesDir
     * returns null, createTempFile falls back to the system temp directory.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
        );
        mCurrentPhotoPath = "content:/" + image.getAbsolutePath();
        return image;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CropImage.ActivityResult result;
        System.out.println("Request code :" + requestCode);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (getContext() != null) {
                    Intent cropIntent = CropImage.activity(captureUri)
                            .getIntent(getContext());
                    startActivityForResult(cropIntent, 15);
                }

            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                // For the gallery route, the picked image URI arrives in the result Intent's data.
                Uri selectedImageUri = data.getData();
                if (getContext() != null) {
                    Intent cropIntent = CropImage.activity(selectedImageUri)
                            .getIntent(getContext());
                    startActivityForResult(cropIntent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
                }
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The crop result is read before resultCode is checked, so both the success and the
            // error branches can use it.
            result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                // Asks the content resolver for the DATA column so ExifUtil gets a file path. The
                // result is null when there is no activity or no cursor.
                String imagePath = getPath(resultUri);
                if (resultUri != null) {
                    bp = null;
                    // Decodes at a reduced size with a 400-pixel floor (see decodeUri). A null
                    // result means the decode failed, and the method returns without a message.
                    bp = decodeUri(resultUri, 400);
                    if (bp == null) {
                        return;
                    }
                    // ExifUtil.rotateBitmap receives the queried path and the decoded bitmap, and
                    // its result is what the image view shows.
                    Bitmap bitmap = ExifUtil.rotateBitmap(imagePath, bp);
                    riv_propic.setImageBitmap(bitmap);
                    // profileImage produces PNG bytes. Base64.DEFAULT inserts a line break every
                    // 76 output characters.
                    proimg_base64 = Base64.encodeToString(profileImage(bp), Base64.DEFAULT);

                    if (Commonfunctions.isInternetOn(getActivity())) {
                        // The upload receives the Base64 text behind a data-URI style prefix.
                        Save_pro_pic("data:image/jpeg;base64, " + proimg_base64);
                    } else {
                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), getActivity(), Parentlayout);
                    }
                } else {
                    // A successful crop without a URI only shows a short toast.
                    Toast.makeText(getContext(), "not choosen", Toast.LENGTH_SHORT).show();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.getError();
            }
        } else if (requestCode == 15) {
            // Camera route: it runs the same decode, display, encode and upload steps, without the
            // ExifUtil rotation and without the connection check.
            result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                if (resultUri != null) {
                    photo2 = null;
                    photo2 = decodeUri(resultUri, 400);
                    if (photo2 == null) {
                        return;
                    }
                    riv_propic.setImageBitmap(photo2);
                    proimg_base64 = Base64.encodeToString(profileImage(photo2), Base64.DEFAULT);
                    Save_pro_pic("data:image/jpeg;base64, " + proimg_base64);
                } else {
                    Toast.makeText(getContext(), "not choosen", Toast.LENGTH_SHORT).show();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.getError();
            }
        }
    }

    /**
     * Shows the progress indicator, reloads preferences so Token_key is current, and posts the
     * image. Only onSuccess is handled. SUCCESS_CODE saves the returned profilepicture under
     * USER_PRO_IMG, so the next onCreateView shows it. UPDATE_CODE opens EmailActivated in Splash
     * mode and finishes this activity. Any other code re-enables touch and shows the server
     * message.
     */
    private void Save_pro_pic(String proimg_base64) {
        try {
            Commonfunctions.showTProgress(getActivity());

            Commonfunctions.LoadPreferences(getActivity());
            API_Services.Save_Profile_Pic(getActivity(), Commonfunctions.Token_key, proimg_base64, new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    Commonfunctions.dismissTProgress();
                    System.out.println("Save_pro_pic Response :" + result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // The value is not used, but getString throws JSONException when "status"
                        // is missing, so such a response goes straight to the catch.
                        jsonObject.getString("status");
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");

                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            String profilepicture = jsonObject.getString("profilepicture");
                            Commonfunctions.SavePreferences("USER_PRO_IMG", profilepicture, getActivity());
                            Commonfunctions.showsuccesssnackbar(msg, getActivity(), Parentlayout);
                        } else if (code.equals(AppConstants.UPDATE_CODE)) {
                            if (getActivity() != null) {
                                Intent i = new Intent(getActivity(), EmailActivated.class);
                                i.putExtra("MODE", "Splash");
                                startActivity(i);
                                getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                getActivity().finish();
                            }
                        } else if (getActivity() != null) {
                            // Clears FLAG_NOT_TOUCHABLE on the window so touch input works again
                            // if it was blocked while the request ran.
                            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(msg, getActivity(), Parentlayout);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });

        }catch (Exception e) {
            // Catches exceptions thrown while starting the request, dismisses the progress
            // indicator and logs the error.
            Commonfunctions.dismissTProgress();
            e.printStackTrace();
        }

    }

    /**
     * Returns the DATA column of the first row for the URI. The cursor is closed before returning.
     * Without an activity or a cursor, the result is null.
     */
    private String getPath(Uri uri) {
        String result;
        String[] projection = { MediaStore.Images.Media.DATA };
        if (getActivity() != null) {
            Cursor cursor = getActivity().getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                result = cursor.getString(idx);
                cursor.close();
                return result;
            }
        }
        return null;
    }


    /**
     * Decodes in two passes. The first reads only the dimensions. Then the sample size doubles
     * while both halved sides stay at or above requiredSize. For example, 3000x2000 with 400 gives
     * 1500x1000 (scale 2), then 750x500 (scale 4), then stops because 375 < 400, so the image
     * decodes at about 750x500.
     */
    protected Bitmap decodeUri(Uri uri, int requiredSize) {
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            if (getActivity() != null) {
                try (InputStream boundsStream = getActivity().getContentResolver().openInputStream(uri)) {
                    BitmapFactory.decodeStream(boundsStream, null, o);
                }
            }

            // If the bounds pass failed, outWidth and outHeight are -1, so the loop stops at once
            // and scale stays 1.
            int width_tmp = o.outWidth, height_tmp = o.outHeight;
            int scale = 1;

            while (true) {
                if (width_tmp / 2 < requiredSize
                        || height_tmp / 2 < requiredSize) {
                    break;
                }
                width_tmp /= 2;
                height_tmp /= 2;
                scale *= 2;
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            // Opens a fresh stream because the first one was consumed by the bounds pass. Any
            // failure here, including a missing activity, is caught below and yields null.
            try (InputStream pixelStream = getActivity().getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(pixelStream, null, o2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Compresses the bitmap to PNG bytes. PNG is lossless, so the quality argument of 0 is
     * ignored.
     */
    private byte[] profileImage(Bitmap b) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 0, bos);
        return bos.toByteArray();

    }

    /**
     * Reloads preferences for Token_key and calls the sign-out endpoint. On SUCCESS_CODE it clears
     * stored preferences, passes app_text to UpdateStrings, ends the Facebook or Google session
     * according to login_from, deletes the Firebase instance ID and restarts at Introduction.
     * UPDATE_CODE only dismisses progress, and any other code shows the server message.
     */
    private void signout() {
        try {
            Commonfunctions.showTProgress(getActivity());

            Commonfunctions.LoadPreferences(getActivity());
            API_Services.Signout(getActivity(), Commonfunctions.Token_key, new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    System.out.println("SingIn Response :" + result);
                    Commonfunctions.dismissTProgress();

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        jsonObject.getString("status");
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");

                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            Commonfunctions.clearSharedPreferences(getActivity());
	                        // getJSONArray throws when app_text is missing. The catch then runs,
	                        // and none of the later logout steps happen.
	                        UpdateStrings.getJsonArray(jsonObject.getJSONArray("app_text"),getContext());
                            if (Commonfunctions.login_from.contentEquals("FB")) {
                                //facebook signout
                                if (AccessToken.getCurrentAccessToken() != null) {
		                            LoginManager.getInstance().logOut();
                                }
                            } else if (Commonfunctions.login_from.contentEquals("google")) {
                                //google signout
                                googleSignOut();
                            }

                            try {
                                // Deleting the instance ID invalidates the tokens issued for it. A
                                // failure is only logged, and sign out still continues.
                                FirebaseInstanceId.getInstance().deleteInstanceId();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            Intent intent = new Intent(getActivity(), Introduction.class);
                            // CLEAR_TASK together with NEW_TASK empties the task, so Back cannot
                            // return to screens that required a signed-in user.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            getActivity().finish();
                        } else if (code.equals(AppConstants.UPDATE_CODE)) {
                            // Progress was already dismissed when the response arrived. Nothing
                            // else happens for this code.
                            Commonfunctions.dismissTProgress();

                        } else {
                            Commonfunctions.dismissTProgress();
                            if (getActivity() != null) {
                                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                Commonfunctions.showerrorsnackbar(msg, getActivity(), Parentlayout);
                            }
                        }

                    } catch (JSONException e) {
                        Commonfunctions.dismissTProgress();
                        e.printStackTrace();
                    }

                }
            });

        }catch (Exception e) {
            Commonfunctions.dismissTProgress();
            e.printStackTrace();
        }

    }

    /**
     * Ends the Google session for the client built in onCreateView. The completion listener is
     * bound to the activity and only writes a log line.
     */
    private void googleSignOut() {
        mGoogleSignInClient.signOut()
                .addOnCompleteListener(getActivity(), new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        Timber.tag(TAG).i("Google logout successful.");
                    }
                });
    }
}
