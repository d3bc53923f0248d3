/*
 * Shows and edits the user's profile. On view creation it fetches the stored profile from the
 * server, fills the name, email, phone, country, address and zip fields, and saves the returned
 * values to preferences through Commonfunctions. Tapping the picture runs a permission check, a
 * camera-or-gallery chooser and a crop step; onActivityResult turns the cropped image into base64
 * text held in proimg_base64 until Save sends it with the other fields. The device location comes
 * from the last known location or a one-shot fused update, and is reverse-geocoded into an address
 * the user can confirm; the GPS image opens Places autocomplete to pick an address instead. Much
 * state is shared through Commonfunctions' static fields and preferences, so LoadPreferences runs
 * before values such as coordinates and the stored image are read.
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
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hbb20.CountryCodePicker;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.Models.LanguageModel;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.Support.ExifUtil;
import com.fenvedor.plzcome.activities.Homepage_Optimized;
import com.fenvedor.plzcome.activities.Verify_email;
import com.fenvedor.plzcome.activities.Verify_mobile;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.AppController;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * The fragment is its own click listener only for the profile picture; every other view gets an
 * anonymous listener in onCreateView or CommonIds.
 */
public class ProfileFragment  extends Fragment implements View.OnClickListener
{


    final int PIC_CROP  = 10;

    /**
     * Request codes passed to requestPermissions; onRequestPermissionsResult switches on them to
     * decide whether to open the photo chooser (124) or read the location (125).
     */
    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124,REQUEST_CODE_ASK_LOCATION_PERMISSIONS = 125;
    /**
     * Request code for the Places autocomplete screen; its result is saved as the new coordinates
     * and reverse-geocoded into the form.
     */
    private final int CHANGE_ADDRESS = 121;
    private static final int MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1;
    /**
     * The fused client, request and callback serve the fallback in getlocationandset when no last
     * location exists; updateUI and onDestroy remove the callback so updates stop after the first
     * result.
     */
    private FusedLocationProviderClient fusedLocationClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    private InputMethodManager inputManager;
    private final String TAG = "GPS";
    private AlertDialog alertDialog;
    FirebaseAnalytics mFirebaseAnalytics;
    private final long UPDATE_INTERVAL = 2000,FASTEST_INTERVAL = 2000;
    private String save_user_info = "",resStatus = "",resCode = "",resMsg = "",
             address ="", userChoosenTask = "",get_country= "",str_country1= "";
    private ImageView gpsImage;
    private ImageButton address_button;
    private String str_country_code = "",str_addresses = "";
    private byte[] photo,intent_img = null,update_img = null;
    File camFile;
    private Bitmap bp = null,photo2 = null,mImageBitmap;
    private Button toolbarButton;
    private TextView toolbarTitle;
    private RelativeLayout loader_layout;
    private EditText name,email1,mobilenumber,street_address,zip;
    private TextView nameProfile,saveToolbar;
    private Tracker mTracker;
    private PorterShapeImageView profile_pic;
    private CountryCodePicker country;
    private RectangularBounds bounds;
    private View parentLayout;
    /**
     * Values read from the form by validation; proimg_base64 stays empty until a crop succeeds,
     * and that decides whether Save sends a new image or the stored Commonfunctions.User_proimg.
     */
    private String proimg_base64 = "", str_name = "", str_email = "", str_country = "", str_mobilenumber = "", str_zip = "", str_address = "";

    /**
     * Place fields returned by autocomplete; LAT_LNG must stay in the list because the
     * CHANGE_ADDRESS result reads getLatLng.
     */
    private List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.ADDRESS, Place.Field.LAT_LNG);
    /**
     * True while a location lookup is pending; updateUI clears it so a later last-location success
     * does not apply the location a second time.
     */
    private boolean locstatus_mapsactivity = true;
    private String address_str = "",get_zipcode = "";
    private TextInputLayout xtxtlayout_signin_name,xtxtlayout_signin_email,
            xtxtlayout_signin_mobile,xtxtlayout_signin_address,xtxtlayout_signin_zip;
    private CountryCodePicker ccp;
    /**
     * Filled from the app_language array of the profile response, one LanguageModel per entry.
     */
    private ArrayList<LanguageModel> languageArrayList = new ArrayList<>();
    /**
     * Key passed to Places.initialize in onCreateView.
     */
    private static String geoApi = "YOUR_PLACES_API_KEY";
    private TextView countryDef;


    /**
     * The analytics instance is taken here because a Context is first available on attach.
     */
    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Sends a screen-view hit each time the fragment resumes; mTracker is assigned in
     * onCreateView, which runs before onResume.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        {
            Timber.tag("create event").i("Setting screen name: " + "Profile");
            mTracker.setScreenName("~More~Profile");
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        }

    }

    /**
     * Order matters here: Places must be initialized before placeautocomplete builds its intent,
     * the location client must exist before any location call, and CommonIds must bind the views
     * before the GPS check, the listeners and the profile fetch use them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        View view =inflater.inflate(R.layout.activity_edit_profile, container, false);

        Places.initialize(Objects.requireNonNull(getActivity()), geoApi);
        Places.createClient(getActivity());

        // using the location client, fusedLocationProviderClient
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());

        if (getActivity() != null)
        {
            mTracker = ((AppController) (getActivity()).getApplication()).getDefaultTracker();
        }

        CommonIds(view);

        // With GPS on, API 23 and up go through the runtime location permission check first, while
        // older versions hold install-time permissions and read the location directly. With GPS
        // off, Commonfunctions.enableLoc is called, and onActivityResult retries getlocationandset
        // when a result with Commonfunctions.REQUEST_LOCATION comes back.
        if (Commonfunctions.isGpsOn(getActivity())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                System.out.println("above lollipop");
                getLocaionPermission();
            }
            else
            {
                getlocationandset();
                System.out.println("below lollipop");
            }
        } else {
            Commonfunctions.enableLoc(getActivity());
        }

// location request is a config file for all settings related to
// FusedLocationProviderClient
        locationRequest = LocationRequest.create();
        // High accuracy with an update every 20 seconds; this request is used only when no last
        // known location exists, and the first result removes the callback.
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(20 * 1000);

        // Applies each non-null location in a batch; the first call to updateUI removes this
        // callback, but the remaining locations of the same batch still reach updateUI.
        locationCallback = new LocationCallback() {

            @Override
            public void onLocationResult(LocationResult locationResult) {

                if (locationResult == null) {
                    return;
                }
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        // Update UI with location data
                        updateUI(location);
                    }
                }
            };
        };

        // When Commonfunctions holds no country code, the chosen country is saved as
        // country_nameCode and copied to the phone-code picker ccp so both pickers agree; once a
        // code exists, a selection changes neither.
        country.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                if (Commonfunctions.country_code != null &&
                        !Commonfunctions.country_code.isEmpty()) {
                    //Atlest something exists
                    System.out.println("Country exists");
                } else {
                    //Save country
                    Commonfunctions.SavePreferences("country_nameCode",country.getSelectedCountryNameCode(), Objects.requireNonNull(getContext()));
                    ccp.setCountryForNameCode(country.getSelectedCountryNameCode());
                }
            }
        });

        // The profile is fetched only when online; otherwise an error snackbar appears and the
        // form stays empty.
        if (Commonfunctions.isInternetOn(getActivity()))
            {
                Get_profile_volley();
            }
            else
            {
                Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet),
                        getActivity(), parentLayout);
            }

        profile_pic.setOnClickListener(this);
        // Fills Commonfunctions' static fields from preferences; validation, setsearchfilter and
        // the location code later read values such as user_latitude from there.
        Commonfunctions.LoadPreferences(getActivity());

        Commonfunctions.LoadPreferences(getActivity());


        // The GPS image opens Places autocomplete rather than reading the device location.
        gpsImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                placeautocomplete();
            }
        });
        return view;

    }


    /**
     * Binds every view and wires the toolbar: back hides the keyboard and then calls
     * onBackPressed, and the toolbar button hides the keyboard and then runs validation. This must
     * run before any code that touches the view fields.
     */
    private void CommonIds(View view)
    {
        inputManager = (InputMethodManager) Objects.requireNonNull(getContext()).getSystemService(Context.INPUT_METHOD_SERVICE);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // getCurrentFocus is null when nothing has focus, and a null window token is
                // passed in that case.
                inputManager.hideSoftInputFromWindow((null == Objects.requireNonNull(getActivity()).getCurrentFocus()) ? null :
                        Objects.requireNonNull(getActivity().getCurrentFocus()).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                getActivity().onBackPressed();
            }
        });

        toolbarTitle = view.findViewById(R.id.toolbarTitle);
        loader_layout = view.findViewById(R.id.loader_layout);
        loader_layout.setVisibility(View.GONE);
        toolbarButton = view.findViewById(R.id.toolbarButton);
        saveToolbar = view.findViewById(R.id.save_toolbar);
        saveToolbar.setVisibility(View.GONE);
        toolbarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputManager.hideSoftInputFromWindow((null == Objects.requireNonNull(getActivity()).getCurrentFocus()) ? null :
                        Objects.requireNonNull(getActivity().getCurrentFocus()).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                validation();
            }
        });

        nameProfile = view.findViewById(R.id.nameProfile);
        // parentLayout is the activity's content root and anchors every snackbar shown here.
        parentLayout = (getActivity()).findViewById(android.R.id.content);
        name = view.findViewById(R.id.xet_signin_name);
        email1 = view.findViewById(R.id.xet_signin_email);
        country = view.findViewById(R.id.ccpCountry);
        mobilenumber = view.findViewById(R.id.xet_signin_mobile);
        street_address = view.findViewById(R.id.create_event_address);
        zip = view.findViewById(R.id.xet_zip);
        profile_pic = view.findViewById(R.id.profile_pic);
        gpsImage = view.findViewById(R.id.gpsImage);
        ccp = view.findViewById(R.id.ccp);
        xtxtlayout_signin_name = view.findViewById(R.id.xtxtlayout_signin_name);
        xtxtlayout_signin_email = view.findViewById(R.id.xtxtlayout_signin_email);
        countryDef = view.findViewById(R.id.countryDef);
        xtxtlayout_signin_mobile = view.findViewById(R.id.xtxtlayout_signin_mobile);
        xtxtlayout_signin_address = view.findViewById(R.id.xtxtlayout_signin_address);
        xtxtlayout_signin_zip = view.findViewById(R.id.xtxtlayout_signin_zip);

        // setStringData needs toolbarButton, toolbarTitle, countryDef and the text input layouts
        // bound above.
        setStringData();

    }

    /**
     * Each label takes the server-supplied text from the matching Commonfunctions field when it is
     * non-null and non-empty, and the bundled string resource otherwise; for example, a null or
     * empty Commonfunctions.save leaves the button reading R.string.save.
     */
    private void setStringData()
    {
        if (Commonfunctions.save != null) {
            if (!Commonfunctions.save.isEmpty()) {
                toolbarButton.setText(Commonfunctions.save);
            } else {
                toolbarButton.setText(getResources().getString(R.string.save));
            }
        } else {
            toolbarButton.setText(getResources().getString(R.string.save));
        }

        if (Commonfunctions.edit_profile != null) {
            if (!Commonfunctions.edit_profile.isEmpty()) {
                toolbarTitle.setText(Commonfunctions.edit_profile);
            } else {
                toolbarTitle.setText(getResources().getString(R.string.edit_profile));
            }
        } else {
            toolbarTitle.setText(getResources().getString(R.string.edit_profile));
        }


        if (Commonfunctions.mobile_number != null) {
            if (!Commonfunctions.mobile_number.isEmpty()) {
                xtxtlayout_signin_mobile.setHint(Commonfunctions.mobile_number);
            } else {
                xtxtlayout_signin_mobile.setHint(getResources().getString(R.string.mobile_number));
            }
        } else {
            xtxtlayout_signin_mobile.setHint(getResources().getString(R.string.mobile_number));
        }


        if (Commonfunctions.email_address != null) {
            if (!Commonfunctions.email_address.isEmpty()) {
                xtxtlayout_signin_email.setHint(Commonfunctions.email_address);
            } else {
                xtxtlayout_signin_email.setHint(getResources().getString(R.string.email_address));
            }
        } else {
            xtxtlayout_signin_email.setHint(getResources().getString(R.string.email_address));
        }

        if (Commonfunctions.your_name != null) {
            if (!Commonfunctions.your_name.isEmpty()) {
                xtxtlayout_signin_name.setHint(Commonfunctions.your_name);
            } else {
                xtxtlayout_signin_name.setHint(getResources().getString(R.string.your_name));
            }
        } else {
            xtxtlayout_signin_name.setHint(getResources().getString(R.string.your_name));
        }



        if (Commonfunctions.string_country != null) {
            if (!Commonfunctions.string_country.isEmpty()) {
                countryDef.setText(Commonfunctions.string_country);
            } else {
                countryDef.setText(getResources().getString(R.string.country));
            }
        } else {
            countryDef.setText(getResources().getString(R.string.country));
        }

        if (Commonfunctions.zip != null) {
            if (!Commonfunctions.zip.isEmpty()) {
                xtxtlayout_signin_zip.setHint(Commonfunctions.zip);
            } else {
                xtxtlayout_signin_zip.setHint(getResources().getString(R.string.zip));
            }
        } else {
            xtxtlayout_signin_zip.setHint(getResources().getString(R.string.zip));
        }

        if (Commonfunctions.string_address != null) {
            if (!Commonfunctions.string_address.isEmpty()) {
                xtxtlayout_signin_address.setHint(Commonfunctions.string_address);
            } else {
                xtxtlayout_signin_address.setHint(getResources().getString(R.string.address));
            }
        } else {
            xtxtlayout_signin_address.setHint(getResources().getString(R.string.address));
        }

    }

    /**
     * Only the profile picture is routed here; it starts the permission check that comes before
     * the photo chooser.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.profile_pic:
                checkversion();
                break;

        }

    }


    /**
     * Scans every ISO country code, builds its English display name and tests, ignoring case,
     * whether the input contains it. Each match overwrites ret, so when the input contains several
     * names, the last matching code in iteration order wins; input "France" gives "FR". A found
     * code is saved as country_nameCode. When nothing matches, the country_nameCode already saved
     * in preferences is returned instead, and it may itself be empty.
     */
    public String getCountryCode(String country) {
        String ret = "";
        String countryName;
        for (String loc : Locale.getISOCountries()) {
            Locale l = new Locale("", loc);
            countryName = l.getDisplayCountry(Locale.ENGLISH);
            if (country.toLowerCase().contains(countryName.toLowerCase())) {
                ret = loc;
            }
        }
        if (getActivity() != null && !ret.isEmpty()) {
            Commonfunctions.SavePreferences("country_nameCode", ret, getActivity());
        }
        // The match is saved first when non-empty. The fallback then reloads preferences and
        // returns country_nameCode.
        if (ret.contentEquals("")) {
            Commonfunctions.LoadPreferences(Objects.requireNonNull(getContext()));
            ret = Commonfunctions.country_nameCode;
        }
        return ret;
    }

    /**
     * Fields are checked in order, name then email; the first empty one shows its message (the
     * Commonfunctions text if set, else the resource) and stops. Country, mobile, zip and address
     * are sent as they are, even when empty.
     */
    private void validation() {
        str_name = "";
        str_email = "";
        str_country = "";
        str_mobilenumber = "";
        str_zip = "";
        str_address = "";
        str_country_code = "";
        str_addresses = "";

        str_name = name.getText().toString();
        str_email = email1.getText().toString();
        str_country = country.getSelectedCountryEnglishName();
        str_mobilenumber = mobilenumber.getText().toString();
        str_zip = zip.getText().toString();
        str_address = street_address.getText().toString();
        // The country field sends the picker's English name, while the dialling code comes from
        // the separate ccp picker; str_address and str_addresses both hold the street text.
        str_country_code = ccp.getSelectedCountryCode();
        str_addresses = street_address.getText().toString();

        if (str_name.equals(""))
            {
                if (Commonfunctions.validation_msg_name != null) {
                    if (!Commonfunctions.validation_msg_name.isEmpty()) {
                        Commonfunctions.showerrorsnackbar(Commonfunctions.validation_msg_name,getContext(),parentLayout);
                    } else {
                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_msg_name),getContext(),parentLayout);
                    }
                } else {
                    Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_msg_name),getContext(),parentLayout);
                }
            }
        else if (str_email.equals(""))
         {
             if (Commonfunctions.validation_msg_email != null) {
                 if (!Commonfunctions.validation_msg_email.isEmpty()) {
                     Commonfunctions.showerrorsnackbar(Commonfunctions.validation_msg_email,getContext(),parentLayout);
                 } else {
                     Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_msg_email),getContext(),parentLayout);
                 }
             } else {
                 Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_msg_email),getContext(),parentLayout);
             }

        }
        else
        {
            if (Commonfunctions.isInternetOn(Objects.requireNonNull(getContext()))) {

                Commonfunctions.LoadPreferences(getContext());

                // A fresh crop is sent as a data URI built by prefixing the base64 text; with no
                // new image, the Commonfunctions.User_proimg value loaded just above is sent
                // unchanged.
                if (proimg_base64 != null && !proimg_base64.isEmpty())
                {
                    Timber.tag(TAG).i("mobile = " + str_mobilenumber);
                    Edit_profile_volley(str_name, str_country_code,str_addresses, str_mobilenumber, str_email, str_zip, str_country, "data:image/jpeg;base64, " + proimg_base64);


                }
                else
                {
                    Edit_profile_volley(str_name, str_country_code,str_addresses, str_mobilenumber, str_email, str_zip, str_country,  Commonfunctions.User_proimg);
                }


            } else {
                Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet),getContext(),parentLayout);
            }
        }
    }
    // Looks up coordinates for an address and stores them
    private void getlatlngfromcity(String cityName) {
        Geocoder coder = null;
        List<Address> address;
        List<LatLng> latLngArray;

        // Asks for up to five matches; every match with both coordinates overwrites the two saved
        // keys, so the last such match is what remains. With no geocoder backend nothing is saved,
        // and an IOException leaves the earlier values in place.
        if (Geocoder.isPresent()) {
            try {
                coder = new Geocoder(getContext());
                address = coder.getFromLocationName(cityName, 5);
                latLngArray = new ArrayList<>(address.size());
                for (Address location : address) {
                    if (location.hasLatitude() && location.hasLongitude()) {
                        System.out.println("City_Latitude :" + location.getLatitude() + "City_Longtitude :" + location.getLongitude());
                        // setting event city selected to sharedpreference
                        Commonfunctions.SavePreferences("Enevnt_latitude",String.valueOf(location.getLatitude()),Objects.requireNonNull(getContext()));
                        Commonfunctions.SavePreferences("Event_longtitude",String.valueOf(location.getLongitude()),getContext());
                        latLngArray.add(new LatLng(location.getLatitude(), location.getLongitude()));

                    }

                }
            } catch (IOException e) {
                // lookup failures are ignored
            }

        }


    }

    /**
     * API 23 and up must ask for camera and storage at run time before the chooser opens; below
     * that, the chooser opens directly.
     */
    private void checkversion()
    {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            System.out.println("above lollipop");
            getRuntimePermission();
        }
        else
        {
            selectphoto();
            System.out.println("below lollipop");
        }
    }


    /**
     * Collects every permission not yet granted and requests them all under code 124; the photo
     * chooser opens here only when none is outstanding, and otherwise onRequestPermissionsResult
     * decides. Whatever addPermission returns, each permission it added is requested the same way.
     */
    private void getRuntimePermission() {
        List<String> listPermissionsNeeded = new ArrayList<>();
        List<String> listPermissionsNeeded1 = new ArrayList<>();

        if (addPermission(listPermissionsNeeded, Manifest.permission.CAMERA))
            listPermissionsNeeded1.add("Camera");

        if (addPermission(listPermissionsNeeded, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            listPermissionsNeeded1.add("Storage");



        if (listPermissionsNeeded.size() > 0) {
            if (listPermissionsNeeded1.size() > 0) {
                requestPermissions(
                        listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
                return;
            }
            requestPermissions(
                    listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
        } else {
            selectphoto();
        }
    }

    /**
     * Adds the permission to the list when it is not granted, and returns true only in that case
     * and when no rationale should be shown. A granted permission, or a detached fragment, adds
     * nothing and returns false.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (getActivity() != null) {
            if (getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
            {
                permissionsList.add(permission);

                return !shouldShowRequestPermissionRationale(permission);
            }
        }
        return false;
    }



    /**
     * Both branches start from the current grant state, overlay the dialog's answers, and proceed
     * only when the pair checked for that branch is granted; otherwise a long snackbar offers a
     * Settings action that opens this app's details screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
    {
        switch (requestCode) {
            // The photo chooser goes ahead only when CAMERA and READ_EXTERNAL_STORAGE are granted;
            // WRITE_EXTERNAL_STORAGE is recorded in the map but is not part of the check.
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS: {
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.CAMERA, getActivity().checkSelfPermission(Manifest.permission.CAMERA));
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE));
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE));

                // Every entry starts as it is held now, so a permission already held and missing
                // from this request does not block. grantResults is indexed in step with
                // permissions.
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);

                // Both keys were seeded above, so get always returns a value for them here.
                if (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                        perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    selectphoto();
                }
                else
                {
                    String camera_permission;
                    if (Commonfunctions.camera_storage_permissions != null) {
                        if (!Commonfunctions.camera_storage_permissions.isEmpty()) {
                            camera_permission = Commonfunctions.camera_storage_permissions;
                        } else {
                            camera_permission = getResources().getString(R.string.camera_storage_permissions);
                        }
                    } else {
                        camera_permission = getResources().getString(R.string.camera_storage_permissions);
                    }

                    Snackbar snackbar = Snackbar.make(parentLayout, camera_permission, Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(Color.parseColor("#FF4081"));
                    snackbar.setAction("Settings", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", getActivity().getPackageName(), null));
                            // Opens app settings under request code 1, which onActivityResult also
                            // handles as the camera request, acting only on RESULT_OK.
                            startActivityForResult(i, 1);
                        }
                    });
                    snackbar.show();

                }
            }
            break;
            // Location goes ahead only when both fine and coarse location are granted.
            case REQUEST_CODE_ASK_LOCATION_PERMISSIONS:
            {
                Map<String, Integer> permsMap = new HashMap<String, Integer>();
                permsMap.put(Manifest.permission.ACCESS_FINE_LOCATION, getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION));
                permsMap.put(Manifest.permission.ACCESS_COARSE_LOCATION, getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION));

                for (int i = 0; i < permissions.length; i++)
                    permsMap.put(permissions[i], grantResults[i]);

                if (permsMap.get(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        permsMap.get(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    getlocationandset();
                }
                else
                {

                    Snackbar snackBar = Snackbar.make(parentLayout, getString(R.string.location_permission), Snackbar.LENGTH_LONG);
                    snackBar.setActionTextColor(Color.parseColor("#FF4081"));
                    snackBar.setAction(getString(R.string.settings), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getActivity() != null) {
                                Intent i = new Intent( Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", getActivity().getPackageName(), null));
                                startActivityForResult(i, 1);
                            }
                        }
                    });
                    snackBar.show();

                }
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions , grantResults);
        }

    }

    /**
     * Requests whichever of fine and coarse location are not granted under code 125, or reads the
     * location at once when both are held. The same list is requested whichever branch runs.
     */
    private void getLocaionPermission() {
        List<String> listPermissionsNeeded = new ArrayList<>();
        List<String> listPermissionsNeeded1 = new ArrayList<>();

        if (!addPermissionlocation(listPermissionsNeeded, Manifest.permission.ACCESS_FINE_LOCATION))
            listPermissionsNeeded1.add("Location");

        if (!addPermissionlocation(listPermissionsNeeded, Manifest.permission.ACCESS_COARSE_LOCATION))
            listPermissionsNeeded1.add("Location");

        if (listPermissionsNeeded.size() > 0) {
            if (listPermissionsNeeded1.size() > 0) {
                requestPermissions(
                        listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),REQUEST_CODE_ASK_LOCATION_PERMISSIONS);
                return;
            }
            requestPermissions(
                    listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),REQUEST_CODE_ASK_LOCATION_PERMISSIONS);
        } else {
            getlocationandset();
        }
    }
    /**
     * Returns true when the permission is granted or the fragment is detached; for a permission
     * not granted, it adds it to the list and returns whether a rationale should be shown.
     */
    private boolean addPermissionlocation(List<String> permissionsList, String permission) {
        if (getActivity() != null) {
            if (getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
            {
                permissionsList.add(permission);
                return shouldShowRequestPermissionRationale(permission);
            }
        }
        return true;

    }


    /**
     * Items come from R.array.alert_photocontent and are matched by text against take_photo,
     * choose_gallery and cancel, so the array entries must equal those strings exactly; an entry
     * matching none of them does nothing. userChoosenTask records the chosen action.
     */
    private void selectphoto()
    {
        final CharSequence[] items = getResources().getStringArray(R.array.alert_photocontent);

        if (getContext() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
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
     * Launches the camera only when some app handles ACTION_IMAGE_CAPTURE. The output goes to a
     * file exposed through the FileProvider authority, which must match the provider declared for
     * the app, and the read and write grant flags let the camera app write to it.
     */
    private void callCamera()
    {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (getActivity() != null && takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null)
        {
            File photoFile = null;
            try {
                photoFile = createImageFile();
                if (photoFile == null)
                {
                    return;
                }
            } catch (IOException e) {
                // Error occurred while creating the File
                return;
            }
            try
            {
                // captureUri is kept in a field because onActivityResult needs it to start the
                // crop when request code 1 returns.
                captureUri = FileProvider.getUriForFile(getActivity(),"com.fenvedor.plzcome.provider",createImageFile());

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,captureUri);
                takePictureIntent.putExtra("return-data", true);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(takePictureIntent, 1);
        }
            catch(IOException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Set by callCamera and read when the camera result returns; when it is null, the crop cannot
     * start and a toast is shown.
     */
    private Uri captureUri;
    /**
     * Gallery picker under request code 2, filtered to images and shown through a chooser.
     */
    public void selectImage()
    {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        startActivityForResult(Intent.createChooser(photoPickerIntent, getString(R.string.select_picture)), 2);
    }

    /**
     * Creates an empty .jpg in the app's external Pictures directory, named JPEG_ plus a
     * yyyyMMdd_HHmmss stamp plus an underscore; createTempFile adds random characters before the
     * suffix, so two calls in the same second still get different files.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        image.getAbsolutePath();
        return image;
    }

    /**
     * Results chain: camera (1) starts a crop under code 15, and gallery (2) starts a crop under
     * the library's CROP_IMAGE_ACTIVITY_REQUEST_CODE. Both crop results decode the image scaled to
     * about 400 px a side, show it and store its base64 text in proimg_base64. CHANGE_ADDRESS
     * applies an autocomplete pick, and REQUEST_LOCATION retries the location read.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("Request code :" + requestCode);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK)
        {
            // camera result is cropped under request code 15
            if (getContext() != null && captureUri != null) {
                // Code 15 keeps camera crops apart from gallery crops, so each is handled by its
                // own branch below.
                startActivityForResult(CropImage.activity(captureUri).getIntent(getContext()), 15);
            }
            else {
                Toast.makeText(getActivity(), getString(R.string.cannot_load_selected_image), Toast.LENGTH_SHORT).show();
            }

        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK)
        {
            Uri selectedImage = data.getData();
            if (getContext() != null && selectedImage != null) {
                startActivityForResult(CropImage.activity(selectedImage).getIntent(getContext()), CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
            } else {
                Toast.makeText(getActivity(), getString(R.string.cannot_load_selected_image), Toast.LENGTH_SHORT).show();
            }
        }
        else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)
        {
            CropImage.ActivityResult result;
            result = CropImage.getActivityResult(data);

            if (resultCode == Activity.RESULT_OK)
            {
                Uri resultUri = result.getUri();
                String imagePath = getPath(resultUri);
                if (resultUri != null)
                {
                    bp = null;
                    bp = decodeUri(resultUri, 400);
                    if (bp == null) {
                        return;
                    }
                    Bitmap rBitmap = ExifUtil.rotateBitmap(imagePath, bp);
                    profile_pic.setImageBitmap(rBitmap);

                    // Encoded as PNG bytes by profileImage, then as Base64 with DEFAULT flags,
                    // which inserts line breaks into the text.
                    proimg_base64 = Base64.encodeToString(profileImage(bp), Base64.DEFAULT);

                } else {
                    Toast.makeText(getContext(), "not choosen", Toast.LENGTH_SHORT).show();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE)
            {
                result.getError();
            }
        }
        else if (requestCode == 15)
        {

            CropImage.ActivityResult result;
            result = CropImage.getActivityResult(data);

            if (resultCode == Activity.RESULT_OK)
            {
                Uri resultUri = result.getUri();

                if (resultUri != null)
                {
                    photo2 = null;
                    photo2 = decodeUri(resultUri, 400);
                    if (photo2 == null) {
                        return;
                    }
                    profile_pic.setImageBitmap(photo2);

                    proimg_base64 = Base64.encodeToString(profileImage(photo2), Base64.DEFAULT);

                } else {
                    Toast.makeText(getContext(), "not choosen", Toast.LENGTH_SHORT).show();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.getError();
            }

        }

        else if (requestCode == CHANGE_ADDRESS)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                System.out.println("PLACE COMPLETE SELECT OK");
                // Coordinates from the pick are saved under Latitude and Longtitude, the
                // Commonfunctions fields are reloaded, and user_latitude and user_longtitude are
                // geocoded with an empty mode, so the address, zip and country go straight into
                // the form. When the place has no coordinates, a toast is shown and whatever those
                // fields hold is still geocoded.
                Place place = Autocomplete.getPlaceFromIntent(data);
                if (place.getLatLng() != null) {
                    Commonfunctions.SavePreferences("Latitude", String.valueOf(place.getLatLng().latitude), Objects.requireNonNull(getContext()));
                    Commonfunctions.SavePreferences("Longtitude", String.valueOf(place.getLatLng().longitude), getContext());
                } else {
                    Toast.makeText(getActivity(), getString(R.string.no_location), Toast.LENGTH_SHORT).show();
                }

                // result set for address and latlng
                Commonfunctions.LoadPreferences(Objects.requireNonNull(getContext()));
                setLocation(ParseDouble(Commonfunctions.user_latitude), ParseDouble(Commonfunctions.user_longtitude), "");
            }
        }
        else if (requestCode == Commonfunctions.REQUEST_LOCATION)
        {
            try {
                getlocationandset();
            }
            catch (Exception e)
            {
                System.out.println("Bundle Erorr");
            }
        }

    }

    /**
     * Turns stored coordinate text into a double: "12.5" gives 12.5, null or "" gives 0, and text
     * that fails to parse, such as "abc", gives -1, so callers get a number in every case.
     */
    private double ParseDouble(String strNumber) {
        if (strNumber != null && strNumber.length() > 0) {
            try {
                return Double.parseDouble(strNumber);
            } catch (Exception e) {
                return -1;   // marks an unparsable value
            }
        } else
            return 0;

    }

    /**
     * Reads the DATA column of the first row for the URI, or returns null when the activity is
     * gone or the resolver returns no cursor; the result feeds the EXIF rotation in the gallery
     * crop path.
     */
    private String getPath(Uri contentUri)
    {
        String result = null;

        String[] proj = { MediaStore.Images.Media.DATA };
        if (getActivity() != null) {
            Cursor cursor = null;
            cursor = getActivity().getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor != null) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                result = cursor.getString(column_index);
                cursor.close();
            }
        }
        return result;
    }


    /**
     * Decodes in two passes: the first reads only the size, then the sample size doubles while
     * halving both sides still leaves each at least REQUIRED_SIZE. For a 1600x1200 image and 400,
     * one halving gives 800x600, and the next check fails because 600/2 is 300, so scale is 2 and
     * the bitmap decodes at about 800x600. Any exception returns null, which callers treat as a
     * silent stop.
     */
    protected Bitmap decodeUri(Uri selectedImage, int REQUIRED_SIZE) {
        try {
            // Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            if (getActivity() != null) {
                try (InputStream boundsStream = getActivity().getContentResolver().openInputStream(selectedImage)) {
                    BitmapFactory.decodeStream(boundsStream, null, o);
                }
            }

            // If the bounds pass does not run, the sizes keep their unset values, the first check
            // fails and scale stays 1.
            int width_tmp = o.outWidth;
            int height_tmp = o.outHeight;
            int scale = 1;

            while (true) {
                if (width_tmp / 2 < REQUIRED_SIZE
                        || height_tmp / 2 < REQUIRED_SIZE) {
                    break;
                }
                width_tmp /= 2;
                height_tmp /= 2;
                scale *= 2;
            }

            // Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            try (InputStream imageStream = getActivity().getContentResolver()
                    .openInputStream(selectedImage)) {
                return BitmapFactory.decodeStream(imageStream, null, o2);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        return null;
    }


    private byte[] profileImage(Bitmap image) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect on the bytes produced.
        image.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }


    /**
     * Returns true only when Play services report SUCCESS; for a user-resolvable problem it also
     * shows the library's error dialog under request code 2404, yet still returns false.
     */
    public boolean isGooglePlayServicesAvailable() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(getContext());
        if(status != ConnectionResult.SUCCESS) {
            if(googleApiAvailability.isUserResolvableError(status)) {
                googleApiAvailability.getErrorDialog(getActivity(), status, 2404).show();
            }
            return false;
        }
        return true;
    }


    /**
     * Sets locstatus_mapsactivity and asks for the last known location. A location goes to
     * updateUI, while a null one starts updates with locationRequest on the main looper, and the
     * callback stops them after its first result. Without location permission, the
     * SecurityException is printed and nothing else happens. locationRequest and locationCallback
     * must already be assigned when the listener runs.
     */
    private void getlocationandset()
    {
        locstatus_mapsactivity = true;
        try
        {
            fusedLocationClient.getLastLocation().addOnSuccessListener(getActivity(), new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    // Got last known location. In some rare situations this can be null.
                    if (location != null) {
                        // Logic to handle location object
                        if (locstatus_mapsactivity)
                        {
                            updateUI(location);
                        }
                    } else {
                        // location update aka GPS has to fetch location
                        fusedLocationClient.requestLocationUpdates(locationRequest,
                                locationCallback,
                                Looper.getMainLooper());
                    }

                }
            });
        }
        catch (SecurityException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Saves the location as Latitude and Longtitude. Only when Commonfunctions.address is empty is
     * it reverse-geocoded in new_location mode, which asks the user before filling the form. Then
     * it stops updates and clears locstatus_mapsactivity.
     */
    private void updateUI(Location location) {
        // New location has now been determined
        Timber.tag(TAG).d("updateUI");
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        if (getActivity() != null) {
            Commonfunctions.SavePreferences("Latitude", String.valueOf(location.getLatitude()), getActivity());
            Commonfunctions.SavePreferences("Longtitude", String.valueOf(location.getLongitude()), getActivity());
        }

        if (Commonfunctions.address.isEmpty())
        {
            setLocation(location.getLatitude(), location.getLongitude(), "new_location");
        }

        // Removal runs even when the location came from getLastLocation and no updates were
        // requested.
        fusedLocationClient.removeLocationUpdates(locationCallback);
        locstatus_mapsactivity = false;
    }

    // When defining location boundaries  where we wanted to see results that were located within a particular rectangular space
    private void setsearchfilter() {

        // Builds a box 0.1 degrees each way around the saved coordinates: for 10.0, 20.0 the
        // corners are 9.9, 19.9 and 10.1, 20.1. Empty saved values give 0 through ParseDouble, so
        // the box centres on 0, 0; unparsable values centre it on -1, -1.
        LatLng center = new LatLng(ParseDouble(Commonfunctions.user_latitude), ParseDouble(Commonfunctions.user_longtitude));

        bounds = RectangularBounds.newInstance(
                new LatLng(center.latitude-0.1, center.longitude-0.1), // South west bounds
                new LatLng(center.latitude+0.1, center.longitude+0.1)  // North east bounds
        );
    }


    private void placeautocomplete()
    {
            // With GPS on, opens full-screen autocomplete biased toward the box from
            // setsearchfilter and returning the fields list, under CHANGE_ADDRESS. With GPS off,
            // it calls Commonfunctions.enableLoc and opens nothing. Builder failures are printed
            // and ignored.
            if (Commonfunctions.isGpsOn(Objects.requireNonNull(getContext())))
            {
                try {
                    //When using this function then enabling this search filter in place search
                    setsearchfilter();
                    Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).setLocationBias(bounds)
                            .build(Objects.requireNonNull(getActivity()));
                    startActivityForResult(intent, CHANGE_ADDRESS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else {
                Commonfunctions.enableLoc(getContext());
            }

    }


    /**
     * Wraps getAddress and catches any exception it throws; mode "new_location" asks for
     * confirmation, and any other value writes the form directly. The boxed Double arguments are
     * unboxed when passed on, so a null would throw and be caught here.
     */
    public void setLocation(Double latitude, Double longtitude, String mode)
    {
        try {
            getAddress(latitude, longtitude, mode);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }
    // Obtain event address from Latitude & Longitude
    private void getAddress(double latitude, double longitude, String mode) {
        try {
            // Takes the first reverse-geocoded address. Its first address line, postal code and
            // country code go into fields that the dialog's button listener reads later, and the
            // coordinates, address and zip are saved to preferences before the form is touched. No
            // result leaves everything unchanged, and an IOException is only logged.
            List<Address> listAddresses = new Geocoder(getContext(), Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (listAddresses.size() > 0) {
                Address gAddress = listAddresses.get(0);

                address_str = listAddresses.get(0).getAddressLine(0);
                String street1 = gAddress.getSubLocality();
                String city = gAddress.getLocality();
                String state = gAddress.getAdminArea();
                get_zipcode = gAddress.getPostalCode();
                get_country = gAddress.getCountryCode();

                System.out.println("ADDRESS CHANGE LOCATION :" + street1 + "!!!" + city + "!!!" +
                        state + "!!!" + gAddress);
                //Save for last use - For main screen or any screen
                Commonfunctions.SavePreferences("Latitude",String.valueOf(latitude),Objects.requireNonNull(getContext()));
                Commonfunctions.SavePreferences("Longtitude",String.valueOf(longitude),getContext());
                Commonfunctions.SavePreferences("Event_address",address_str,getContext());
                Commonfunctions.SavePreferences("Zipcode",get_zipcode,getContext());

                // In new_location mode, the non-cancelable dialog appears only when both country
                // code and postal code are non-empty; Set location copies the address, zip and
                // country into the form, and Cancel leaves the form alone. The dialog is kept in
                // alertDialog so onDestroy can dismiss it.
                if (mode.contentEquals("new_location")) {
                    if (!get_country.isEmpty() && !get_zipcode.isEmpty()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setCancelable(false);
                        if (Commonfunctions.confirm_address != null) {
                            if (!Commonfunctions.confirm_address.isEmpty()) {
                                builder.setTitle(Commonfunctions.confirm_address);
                            } else {
                                builder.setTitle(R.string.confirm_address);
                            }
                        } else {
                            builder.setTitle(R.string.confirm_address);
                        }
                        builder.setMessage(address_str);

                        builder.setPositiveButton(R.string.set_location, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                street_address.setText(address_str);
                                zip.setText(get_zipcode);
                                country.setCountryForNameCode(get_country);
                            }
                        });

                        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        alertDialog = builder.create();
                        alertDialog.show();
                    }

                } else {
                    street_address.setText(address_str);
                    zip.setText(get_zipcode);
                    country.setCountryForNameCode(get_country);
                }

            }
        } catch (IOException e)
        {
            Timber.tag("tag").d(e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses any open address dialog and stops location updates, so the callback cannot
        // reach a destroyed fragment.
        super.onDestroy();
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    /**
     * Shows the loader and fetches the profile with the saved token; the callback returns early
     * when the fragment is detached. A success code fills the form and saves the profile to
     * preferences, UPDATE_CODE only hides the loader, any other code shows the server message, and
     * malformed JSON hides the loader and prints the error.
     */
    private void Get_profile_volley() {
        try {
            loader_layout.setVisibility(View.VISIBLE);

            API_Services.Get_Profile(getActivity(), Commonfunctions.Token_key, new Server_Callback() {
                @Override
                public void onSuccess(String result)
                {
                    System.out.println("Edit Profile Response :" + result);
                    if (getActivity() == null) {
                        return;
                    }
                    try
                    {
                        JSONObject response1 = new JSONObject(result);
                        resStatus = response1.getString("status");
                        resCode = response1.getString("code");
                        resMsg = response1.getString("msg");
                        if (resCode.equals(AppConstants.SUCCESS_CODE))
                        {
                            loader_layout.setVisibility(View.GONE);

                            // user_obj is itself a JSON string, parsed in a second step. getString
                            // throws for any absent key, which sends the whole response to the
                            // JSONException branch, so every key read here must be present.
                            String user_obj = response1.getString("user_obj");
                            JSONObject jobjUser = new JSONObject(user_obj);
                            String str_photo = jobjUser.getString("photo");
                            String str_street1 = jobjUser.getString("street1");
                            String str_email = jobjUser.getString("email");
                            String str_name = jobjUser.getString("name");
                            String str_countrycode = jobjUser.getString("country_code");
                            String str_zipcode = jobjUser.getString("zipcode");
                            String str_mobilebb = jobjUser.getString("mobile");
                            String str_countrycode2 = jobjUser.getString("country");
                            String str_langauge = jobjUser.getString("language");
                            String str_cover1 = jobjUser.getString("cover");
                            String str_latitdue = jobjUser.getString("latitude");
                            String str_longtitude = jobjUser.getString("longitude");

                            nameProfile.setText(str_name);
                            name.setText(str_name);
                            email1.setText(str_email);

                            try {
                                Glide.with(Objects.requireNonNull(getActivity())).load(str_photo).into(profile_pic);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            mobilenumber.setText(str_mobilebb);

                            if (jobjUser.has("country")) {
                                if (!str_countrycode2.isEmpty()) {
                                    // The server's country name is mapped to an ISO code through
                                    // getCountryCode, which also saves that code as
                                    // country_nameCode.
                                    country.setCountryForNameCode(getCountryCode(str_countrycode2));
                                }

                            }

                            if (!str_countrycode.isEmpty()) {
                                // country_code is the numeric dialling code and must parse as an
                                // integer.
                                ccp.setCountryForPhoneCode(Integer.valueOf(str_countrycode));
                            }

                            if (!str_street1.isEmpty())
                            {
                                // A non-empty street is saved and forward-geocoded, which
                                // overwrites the Enevnt_latitude and Event_longtitude preferences.
                                street_address.setText(str_street1);
                                Commonfunctions.SavePreferences("USER_ADDRESS",str_street1, Objects.requireNonNull(getContext()));
                                getlatlngfromcity(str_street1);
                            }

                            if (!str_zipcode.isEmpty())
                            {
                                zip.setText(str_zipcode);
                                Commonfunctions.SavePreferences("Zipcode", str_zipcode, Objects.requireNonNull(getContext()));

                            }


                            // Each app_language entry becomes a LanguageModel appended to
                            // languageArrayList; a null or absent app_language skips the loop.
                            if (!response1.isNull("app_language")) {
                                JSONArray jsonArray = response1.getJSONArray("app_language");

                                for (int i = 0; i < jsonArray.length(); i++)
                                {
                                    JSONObject obj = null;
                                    obj = jsonArray.getJSONObject(i);
                                    String str_code = obj.getString("short_code");
                                    String str_default = obj.getString("is_default");
                                    String str_id = obj.getString("id");
                                    String str_lang_name = obj.getString("name");

                                    // storing list of lamguage to arraylist
                                    LanguageModel languageModel = new LanguageModel(str_id,str_lang_name,str_default,str_code);
                                    languageArrayList.add(languageModel);

                                }

                            }

                            // The server's values, including the saved coordinates, replace
                            // whatever preferences held before this fetch.
                            Commonfunctions.SavePreferences("USER_NAME",str_name, Objects.requireNonNull(getContext()));
                            Commonfunctions.SavePreferences("USER_EMAIL",str_email,getContext());
                            Commonfunctions.SavePreferences("USER_PRO_IMG",str_photo,getContext());
                            Commonfunctions.SavePreferences("USER_MOBILE", str_mobilebb, getContext());
                            Commonfunctions.SavePreferences("USER_COUNTRYCODE", str_countrycode, getContext());
                            Commonfunctions.SavePreferences("Latitude",str_latitdue,getContext());
                            Commonfunctions.SavePreferences("Longtitude",str_longtitude,getContext());
                            Commonfunctions.SavePreferences("Country",str_countrycode2,getContext());
                            Commonfunctions.SavePreferences("Language",str_langauge,getContext());
                            Commonfunctions.SavePreferences("Cover",str_cover1,getContext());
                            Commonfunctions.SavePreferences("Zipcode",str_zipcode,getContext());

                        }
                        else if(resCode.equals(AppConstants.UPDATE_CODE))
                        {

                            loader_layout.setVisibility(View.GONE);

                        }
                        else
                        {
                            loader_layout.setVisibility(View.GONE);
                            if (getActivity() != null) {
                                // Clears any no-touch flag on the window before showing the
                                // server's message.
                                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            }
                            Commonfunctions.showerrorsnackbar(resMsg,getContext(),parentLayout);
                        }


                    } catch (JSONException e) {
                        loader_layout.setVisibility(View.GONE);
                        e.printStackTrace();
                    }



                }
            });
        } catch (Exception e) {
            loader_layout.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }
    /**
     * The parameters shadow the fields of the same names, so the callback and the saved
     * preferences use the values captured at Save, including the image string passed in. The
     * request also carries the saved token, user_latitude and user_longtitude.
     */
    private void Edit_profile_volley(final String str_name,final String str_country_code,final String str_addresses,final String str_mobilenumber,
                                     final String str_email,final String str_zip,final String str_country,final String proimg_base64)
    {
        try {
            loader_layout.setVisibility(View.VISIBLE);

            API_Services.Edit_Profile(getActivity(), str_name, str_addresses, str_country_code, str_mobilenumber, str_email,
                    str_zip, str_country, proimg_base64, Commonfunctions.Token_key,Commonfunctions.user_latitude,
                    Commonfunctions.user_longtitude,new Server_Callback() {
                @Override
                public void onSuccess(String result)
                {
                    System.out.println("Edit Profile Response :" + result);
                    if (getActivity() == null) {
                        return;
                    }
                    try
                    {
                        JSONObject response1 = new JSONObject(result);
                        resStatus = response1.getString("status");
                        resCode = response1.getString("code");
                        resMsg = response1.getString("msg");
                        if (resCode.equals(AppConstants.SUCCESS_CODE)) {

                            loader_layout.setVisibility(View.GONE);

                            String user_information = response1.getString(AppConstants.SAVE_USER_INFORMATION);
                            JSONObject jobj = new JSONObject(user_information);
                            String str_user_info = jobj.getString(AppConstants.ACCOUNT_USER_INFO);

                            JSONObject jobjUser = new JSONObject(str_user_info);
                            String str_photo = jobjUser.getString("photo");


                            // A non-empty sms_notification array marks the mobile number as
                            // unverified, and an empty one marks it as verified.
                            if (response1.has("sms_notification"))
                            {
                                String sms_notification = response1.getString("sms_notification");
                                JSONArray jsonArray = new JSONArray(sms_notification);
                                String is_mobile_verified;

                                if(jsonArray.length() != 0)
                                {

                                    is_mobile_verified = "false";
                                    Timber.tag(TAG).e("false " + str_mobilenumber);
                                    Commonfunctions.SavePreferences("mobile_verified", is_mobile_verified, Objects.requireNonNull(getActivity()));

                                }
                                else
                                {

                                    is_mobile_verified = "true";
                                    Timber.tag(TAG).e("true");
                                    Commonfunctions.SavePreferences("mobile_verified", is_mobile_verified, Objects.requireNonNull(getActivity()));

                                }
                            }


                           // When is_email_verified is present, only "false" leads anywhere, to
                           // the email verification screen. When it is absent, a non-empty
                           // sms_notification opens mobile verification, and an empty one opens
                           // the home screen and finishes this activity. An absent
                           // sms_notification in that branch throws and lands in the JSONException
                           // handler before the preferences below are saved.
                           if (response1.has("is_email_verified"))
                              {
                                  String is_emailblocked = "";

                                  is_emailblocked = response1.getString("is_email_verified");
                                  if (is_emailblocked != null && !is_emailblocked.isEmpty()) {
                                      if (is_emailblocked.contentEquals("false"))
                                      {
                                          Commonfunctions.SavePreferences("email_verified","false", Objects.requireNonNull(getContext()));
                                          Intent intent = new Intent(getActivity(), Verify_email.class);
                                          intent.putExtra("email", str_email);
                                          intent.putExtra("mode", "profile_fragment");
                                          startActivity(intent);
                                      }
                                  }
                              }
                            else
                            {

                                if (response1.getJSONArray("sms_notification").length() != 0) {
                                    Intent intent = new Intent(getActivity(), Verify_mobile.class);
                                    intent.putExtra("mobile", str_mobilenumber);
                                    startActivity(intent);
                                } else {
                                    if (getActivity() != null) {
                                        Intent intent1 = new Intent(getActivity(), Homepage_Optimized.class);
                                        startActivity(intent1);
                                        getActivity().finish();
                                    }
                                }

                            }



                            // The submitted values are saved rather than the server's, except the
                            // photo URL, which comes from the response.
                            Commonfunctions.SavePreferences("USER_NAME",str_name, Objects.requireNonNull(getContext()));
                            Commonfunctions.SavePreferences("USER_EMAIL",str_email, getContext());
                            Commonfunctions.SavePreferences("USER_PRO_IMG",str_photo, getContext());
                            Commonfunctions.SavePreferences("USER_MOBILE",str_mobilenumber, getContext());
                            Commonfunctions.SavePreferences("USER_COUNTRYCODE", str_country_code, getContext());
                            Commonfunctions.SavePreferences("USER_ADDRESS",str_addresses,getContext());
                            Commonfunctions.SavePreferences("Country",str_country,getContext());
                            Commonfunctions.SavePreferences("Zipcode",str_zip,getContext());


                        } else if (resCode.equals(AppConstants.UPDATE_CODE)) {
                            // UPDATE_CODE only hides the loader; no message or navigation follows.
                            loader_layout.setVisibility(View.GONE);
                        } else {
                            loader_layout.setVisibility(View.GONE);
                            if (getActivity() != null) {
                                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            }
                            Commonfunctions.showerrorsnackbar(resMsg,getContext(),parentLayout);

                        }

                    }
                    catch (JSONException e1)
                    {
                        loader_layout.setVisibility(View.GONE);
                        e1.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            loader_layout.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }


}
