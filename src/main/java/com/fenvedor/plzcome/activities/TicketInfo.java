/*
 * Shows one event ticket in one of two modes, chosen by the "is_own_event" intent extra. The value
 * "false" shows the holder's own pass from the extras, with its QR image and activated label; any
 * other non-empty value opens a camera scanner for checking tickets. In scanner mode, scanned QR
 * or Code 39 text, or a typed pass ID, goes to Check_ticket, whose server reply fills the ticket
 * panel and stores the ticket code in raw_result for Deactivate_ticket to send. The camera is
 * started by setCamera and tracked by cameraStarted, which onPause clears and onResume checks
 * before starting it again.
 */
package com.fenvedor.plzcome.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.fenvedor.plzcome.commonutills.LanguageHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Implements View.OnClickListener for its three buttons and ZXingScannerView.ResultHandler, so
 * setCamera can register the activity itself as the receiver of every decoded barcode.
 */
public class TicketInfo extends AppCompatActivity implements View.OnClickListener, ZXingScannerView.ResultHandler
{
    /**
     * Timber tag under which handleResult logs each decoded barcode text.
     */
    private static final String TAG = "TicketInfo";
    /**
     * Views of the ticket panel; setIs_own_event fills them from the extras in own-ticket mode,
     * and Check_ticket fills them from the server reply in scanner mode.
     */
    TextView date , ticket_number , time , user_name , activated , event_name , event_pass ,pass_activate_desc;
    /**
     * qr_image shows either the QR image URL passed in the extras or, after a check, the URL
     * returned as event_account_user_image; arrow_right submits the typed pass ID.
     */
    ImageView arrow_right ,qr_image;
    /**
     * toolbarButton is the scan-again action, hidden until a check succeeds; deactivateButton is
     * shown only in scanner mode and sends raw_result.
     */
    Button toolbarButton,deactivateButton;
    /**
     * raw_result holds the ticket code from the last successful check that carried a qr_code, and
     * it is the value Deactivate_ticket sends. It starts empty, and the scan-again button empties
     * it again. The other strings hold intent extras read in onCreate and setIs_own_event.
     */
    String raw_result = "" , eventName , qr_code_image , qr_code , is_ticket_active , event_time , event_date , is_own_event , userName;
    /**
     * Kept as a field because setIs_own_event reads more extras from it after onCreate has read
     * the common ones.
     */
    private Bundle bundleExtras;
    /**
     * The code shows one of these two at a time: scannerLayout while waiting for a code,
     * ticketInfoLayout once a ticket is displayed.
     */
    private RelativeLayout scannerLayout,ticketInfoLayout;
    /**
     * The activity's content root, used as the anchor for every snackbar shown here.
     */
    private View Parentlayout;
    private ZXingScannerView scannerView;
    private TextView toolbarTitle , saveToolbar ,timeText,dateText;
    private Toolbar toolbar;
    EditText editPassID;
    private TextView trouble_qr_code;
    /**
     * True from setCamera until onPause stops the camera. It keeps onResume from starting the
     * camera a second time and onPause from stopping a camera that never started.
     */
    private boolean cameraStarted;

    @Override
    protected void attachBaseContext(Context newBase)
    {
        // Passes the base context through LanguageHelper.wrap with the user's language before the
        // activity uses it, so every getResources() lookup in this class goes through the wrapped
        // context.
        super.attachBaseContext(LanguageHelper.wrap(newBase, LanguageHelper.getUserLanguage(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_info);

        // CommonIDS must run before the extras are read, because setIs_own_event writes into the
        // views it looks up. With no extras, no mode is chosen and the inflated layout stays as it
        // is.
        CommonIDS();
        bundleExtras = getIntent().getExtras();
        if (bundleExtras != null)
        {
            is_own_event = bundleExtras.getString("is_own_event");
            event_date = bundleExtras.getString("date");
            event_time = bundleExtras.getString("time");
            userName = bundleExtras.getString("USER_NAME");
            eventName = bundleExtras.getString("event_name");
            // Sent with every check and deactivate request; it stays null if the caller did not
            // pass it.
            event_id = bundleExtras.getString("event_id");
            if(eventName != null && !eventName.isEmpty())
                toolbarTitle.setText(eventName);
            // Picks the mode and fills the screen; it also reads further extras from bundleExtras.
            setIs_own_event();
        }

    }

    /**
     * Looks up every view, wires the toolbar's back arrow to finish the activity, and registers
     * this activity as click listener for the deactivate, arrow and scan-again buttons, which
     * onClick tells apart by id.
     */
    private void CommonIDS()
    {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarTitle = findViewById(R.id.toolbarTitle);
        toolbarButton = findViewById(R.id.toolbarButton);
        saveToolbar = findViewById(R.id.save_toolbar);
        // The scan-again button stays hidden until Check_ticket succeeds and shows it.
        toolbarButton.setVisibility(View.GONE);
        saveToolbar.setVisibility(View.GONE);
        editPassID = findViewById(R.id.editPassID);
        arrow_right = findViewById(R.id.arrow_right);
        scannerView = findViewById(R.id.scanner);
        scannerLayout = findViewById(R.id.scannerLayout);
        ticketInfoLayout = findViewById(R.id.ticketInfoLayout);
        // android.R.id.content is the root frame holding the inflated layout, so snackbars attach
        // to the whole screen.
        Parentlayout = findViewById(android.R.id.content);
        pass_activate_desc = findViewById(R.id.pass_activate_desc);
        date  = findViewById(R.id.date);
        ticket_number  = findViewById(R.id.ticket_number);
        time  = findViewById(R.id.time);
        user_name  = findViewById(R.id.user_name);
        activated  = findViewById(R.id.activated);
        event_name  = findViewById(R.id.event_name);
        event_pass  = findViewById(R.id.event_pass);
        qr_image  = findViewById(R.id.qr_image);
        deactivateButton = findViewById(R.id.deactivateButton);
        dateText = findViewById(R.id.dateText);
        timeText = findViewById(R.id.timeText);
        trouble_qr_code = findViewById(R.id.trouble_qr_code);
        deactivateButton.setOnClickListener(this);
        arrow_right.setOnClickListener(this);
        toolbarButton.setOnClickListener(this);
        // Must come after the lookups above, since it writes into those views.
        setStringData();
    }

    /**
     * Fills the static labels. Each follows the same rule: a non-null, non-empty text in the
     * matching Commonfunctions field wins, and otherwise the bundled string resource is used, so a
     * null and an empty field both fall back to R.string.
     */
    private void setStringData()
    {
        if(Commonfunctions.trouble_qr_code != null)
        {
            if (!Commonfunctions.trouble_qr_code.isEmpty()) {
                trouble_qr_code.setText(Commonfunctions.trouble_qr_code);
            }
            else {
                trouble_qr_code.setText(getResources().getString(R.string.trouble_qr_code));
            }
        }
        else {
            trouble_qr_code.setText(getResources().getString(R.string.trouble_qr_code));
        }

        if(Commonfunctions.date != null)
        {
            if (!Commonfunctions.date.isEmpty()) {
                dateText.setText(Commonfunctions.date);
            }
            else {
                dateText.setText(getResources().getString(R.string.date));
            }
        }
        else {
            dateText.setText(getResources().getString(R.string.date));
        }
        if(Commonfunctions.time != null)
        {
            if (!Commonfunctions.time.isEmpty()) {
                timeText.setText(Commonfunctions.time);
            }
            else {
                timeText.setText(getResources().getString(R.string.time));
            }
        }
        else {
            timeText.setText(getResources().getString(R.string.time));
        }
        if(Commonfunctions.scan_again != null)
        {
            if (!Commonfunctions.scan_again.isEmpty()) {
                toolbarButton.setText(Commonfunctions.scan_again);
            }
            else {
                toolbarButton.setText(getResources().getString(R.string.scan_again));
            }
        }
        else {
            toolbarButton.setText(getResources().getString(R.string.scan_again));
        }
        if(Commonfunctions.enter_pass_id != null)
        {
            if (!Commonfunctions.enter_pass_id.isEmpty()) {
                editPassID.setHint(Commonfunctions.enter_pass_id);
            }
            else {
                editPassID.setHint(getResources().getString(R.string.enter_pass_id));
            }
        }
        else {
            editPassID.setHint(getResources().getString(R.string.enter_pass_id));
        }
        if(Commonfunctions.activate_pass_message != null)
        {
            if (!Commonfunctions.activate_pass_message.isEmpty()) {
                pass_activate_desc.setText(Commonfunctions.activate_pass_message);
            }
            else {
                pass_activate_desc.setText(getResources().getString(R.string.activate_pass_message));
            }
        }
        else {
            pass_activate_desc.setText(getResources().getString(R.string.activate_pass_message));
        }
    }

    /**
     * Event the screen works on; read from the extras in onCreate and sent to the server by
     * Check_ticket and Deactivate_ticket.
     */
    private String event_id;

    /**
     * Only extras with text overwrite the views; a null or empty value leaves the layout's default
     * text. Called only in own-ticket mode.
     */
    private void setValues() {
        if(event_date != null && !event_date.isEmpty())
            date.setText(event_date);
        if(event_time != null && !event_time.isEmpty())
            time.setText(event_time);
        if(userName != null && !userName.isEmpty())
            user_name.setText(userName);
        if(eventName != null && !eventName.isEmpty())
        {
            toolbarTitle.setText(eventName);
            event_name.setText(eventName);
        }
    }

    /**
     * Chooses the mode. A null or empty flag changes nothing. The exact text "false", matched by
     * contentEquals, shows the holder's own ticket. Any other value, for example "true" or
     * "False", shows the scanner.
     */
    private void setIs_own_event()
    {
        if(is_own_event != null && !is_own_event.isEmpty())
        {
            if(is_own_event.contentEquals("false"))
            {
                setValues();
                scannerLayout.setVisibility(View.GONE);
                ticketInfoLayout.setVisibility(View.VISIBLE);
                // These three extras are read only in own-ticket mode; scanner mode gets its
                // ticket data from the server.
                qr_code_image = bundleExtras.getString("qr_code_image");
                qr_code = bundleExtras.getString("qr_code");
                is_ticket_active = bundleExtras.getString("is_ticket_active");
                if(qr_code_image != null && !qr_code_image.isEmpty())
                {
                    // Exceptions thrown while the Glide load is started are printed, and the rest
                    // of the screen is still filled.
                    try
                    {
                        Glide.with(TicketInfo.this).load(qr_code_image).into(qr_image);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                if(is_ticket_active != null && !is_ticket_active.isEmpty())
                {
                    // Substring match: "true" shows the green activated label, and any value
                    // without "true", such as "false", hides the label. A null or empty value
                    // leaves the label's visibility as inflated.
                    if(is_ticket_active.contains("true"))
                    {
                        activated.setVisibility(View.VISIBLE);
                        if(Commonfunctions.activated != null)
                        {
                            if (!Commonfunctions.activated.isEmpty()) {
                                activated.setText(Commonfunctions.activated);
                            }
                            else {
                                activated.setText(getResources().getString(R.string.activated));
                            }
                        }
                        else {
                            activated.setText(getResources().getString(R.string.activated));
                        }
                        activated.setTextColor(getResources().getColor(R.color.accepted));
                    }
                    else
                    {
                        activated.setVisibility(View.GONE);
                    }
                }
                if(qr_code != null && !qr_code.isEmpty())
                {
                    ticket_number.setText(qr_code);
                }
                // In this mode the activation hint is shown and the deactivate button is hidden,
                // so Deactivate_ticket cannot be reached from here.
                pass_activate_desc.setVisibility(View.VISIBLE);
                deactivateButton.setVisibility(View.GONE);
                if(Commonfunctions.event_pass != null)
                {
                    if (!Commonfunctions.event_pass.isEmpty()) {
                        event_pass.setText(Commonfunctions.event_pass);
                    }
                    else {
                        event_pass.setText(getResources().getString(R.string.event_pass));
                    }
                }
                else {
                    event_pass.setText(getResources().getString(R.string.event_pass));
                }
            }
            else
            {

                // Scanner mode. The camera starts at once if permission is already held; otherwise
                // checkversion asks for it, and onRequestPermissionsResult starts the camera when
                // it is granted.
                scannerLayout.setVisibility(View.VISIBLE);
                ticketInfoLayout.setVisibility(View.GONE);
                if (ContextCompat.checkSelfPermission(TicketInfo.this, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED)
                {
                    setCamera();
                }
                else
                {
                    checkversion();
                }
                // Status controls are made visible before any ticket is checked; the pass label
                // reads "ticket found" in the accepted colour.
                deactivateButton.setVisibility(View.VISIBLE);
                activated.setVisibility(View.VISIBLE);
                pass_activate_desc.setVisibility(View.GONE);
                event_pass.setTextColor(getResources().getColor(R.color.accepted));
                if(Commonfunctions.ticket_found != null)
                {
                    if (!Commonfunctions.ticket_found.isEmpty()) {
                        event_pass.setText(Commonfunctions.ticket_found);
                    }
                    else {
                        event_pass.setText(getResources().getString(R.string.ticket_found));
                    }
                }
                else {
                    event_pass.setText(getResources().getString(R.string.ticket_found));
                }
            }
        }
    }

    private void setCamera() {
        // Sets the flag before starting, so onPause knows to stop the camera. Decoding is limited
        // to QR and Code 39, and this activity is registered so decoded text reaches handleResult.
        // The scan-again button and onResume call this again after the camera has been stopped.
        cameraStarted = true;
        scannerView.setAutoFocus(true);
        scannerView.startCamera();
        List<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.QR_CODE,
                BarcodeFormat.CODE_39
        );
        scannerView.setFormats(formats);
        scannerView.setResultHandler(this);
    }

    /**
     * Runtime permissions exist from API 23 (M). On older versions the camera permission comes
     * with installation, so the camera starts directly.
     */
    private  void checkversion() {
        // Check Android version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            System.out.println("above lollipop");
            getRuntimePermission();
        } else {
            setCamera();
            System.out.println("below lollipop");
        }
    }

    /**
     * Request code matched in onRequestPermissionsResult; results with any other code go to the
     * superclass.
     */
    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;

    /**
     * Collects ungranted permissions; only CAMERA is checked. If it is missing, it is requested
     * under code 124 and the method returns, leaving the camera start to the permission callback.
     * The same request is sent whether or not addPermission reported a rationale. If nothing is
     * missing, the camera starts here.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void getRuntimePermission() {
        List<String> permissionsList = new ArrayList<>();
        List<String> permissionsNeeded = new ArrayList<>();

        if (!addPermission(permissionsList, Manifest.permission.CAMERA)) {
            permissionsNeeded.add("Camera");
        }

        if (permissionsList.size() > 0) {
            if (permissionsNeeded.size() > 0) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
                return;
            }
            requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
            return;
        }

        setCamera();

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            // Check for Rationale Option
            if (!shouldShowRequestPermissionRationale(permission))
                return false;
        }
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 124 is handled here; CAMERA starts as denied and is overwritten by the real
        // result.
        switch (requestCode) {
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS: {
                Map<String, Integer> perms = new HashMap<>();
                // Initialize the map with the camera permission
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_DENIED);

                // Fill with actual results from user
                for (int i = 0; i < permissions.length; i++) {
                    // Each result overwrites the pre-filled CAMERA entry, so the camera counts as
                    // denied unless the arrays carry a granted value for it. permissions and
                    // grantResults are read by the same index and must be the same length.
                    perms.put(permissions[i], grantResults[i]);
                }
                // Check for CAMERA
                if (perms.get(Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    // A grant starts the scanner immediately, since scannerLayout was already made
                    // visible by setIs_own_event.
                    setCamera();
                } else {

                    // On denial, a long snackbar offers a Settings action that opens this app's
                    // details page. When the user comes back, onResume starts the camera if
                    // permission is granted by then and the scanner is still visible.
                    Snackbar snackbar = Snackbar.make(Parentlayout, getResources().getString(R.string.camera_permission_qr), Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(Color.parseColor("#FF4081"));
                    snackbar.setAction(getString(R.string.settings), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                            TicketInfo.this.startActivityForResult(intent, 1);
                        }
                    });
                    snackbar.show();
                }
            }
            break;
            default:
                // Requests under any other code are left to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    @Override
    public void onClick(View v)
    {
        // Deactivate needs connectivity and sends raw_result. When offline, it shows the internet
        // error, picking Commonfunctions.validation_internet when non-empty and the resource text
        // otherwise.
        if(v.getId() == R.id.deactivateButton)
        {

            if(Commonfunctions.isInternetOn(this))
            {
                Deactivate_ticket(raw_result);
            }
            else
            {
                if(Commonfunctions.validation_internet != null)
                {
                    if(!Commonfunctions.validation_internet.isEmpty())
                    {
                        Commonfunctions.showerrorsnackbar(Commonfunctions.validation_internet,this,Parentlayout);
                    }
                    else
                    {
                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet),this,Parentlayout);
                    }
                }
                else
                {
                    Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet),this,Parentlayout);
                }
            }
        }
        else if(v.getId() == R.id.arrow_right)
        {
            // The typed text is sent as it is, without trimming, so a value of only spaces is not
            // treated as empty and goes to the server.
            String pass_id = editPassID.getText().toString();
            if(pass_id.isEmpty())
            {
                if(Commonfunctions.pass_id_empty != null)
                {
                    if(!Commonfunctions.pass_id_empty.isEmpty())
                    {
                        Commonfunctions.showerrorsnackbar(Commonfunctions.pass_id_empty,this,Parentlayout);
                    }
                    else
                    {
                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.pass_id_empty),this,Parentlayout);
                    }
                }
                else
                {
                    Commonfunctions.showerrorsnackbar(getResources().getString(R.string.pass_id_empty),this,Parentlayout);
                }
            }
            else
            {

                if(Commonfunctions.isInternetOn(this))
                {
                    Check_ticket(pass_id);
                }
                else
                {
                    if(Commonfunctions.validation_internet != null)
                    {
                        if(!Commonfunctions.validation_internet.isEmpty())
                        {
                            Commonfunctions.showerrorsnackbar(Commonfunctions.validation_internet,this,Parentlayout);
                        }
                        else
                        {
                            Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet),this,Parentlayout);
                        }
                    }
                    else
                    {
                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet),this,Parentlayout);
                    }
                }
            }
        }
        else if(v.getId() == R.id.toolbarButton)
        {
            // Scan again: clears the last ticket code and typed ID, swaps back to the scanner,
            // hides this button again and restarts the camera that a successful check had stopped.
            raw_result = "";
            editPassID.setText("");
            scannerLayout.setVisibility(View.VISIBLE);
            ticketInfoLayout.setVisibility(View.GONE);
            toolbarButton.setVisibility(View.GONE);
            setCamera();
        }
    }

    /**
     * Sends a pass ID or scanned code for event_id to the server and handles the reply. Success
     * fills the ticket panel. UPDATE_CODE leaves for EmailActivated. Any other code shows the
     * server's message. Every non-success path resumes the camera preview.
     */
    private void Check_ticket(String pass_id)
    {
        try
        {
            // The progress dialog is dismissed first thing in onSuccess, or in the catch below if
            // starting the request throws.
            Commonfunctions.showTProgress(this);
            // Runs before Commonfunctions.Token_key is read for the request.
            Commonfunctions.LoadPreferences(this);
            API_Services.Check_ticket(this, Commonfunctions.Token_key,event_id,pass_id,new Server_Callback()
            {

                @Override
                public void onSuccess(String success)
                {
                    Commonfunctions.dismissTProgress();
                    System.out.println("check_ticket Response :" + success);
                    try
                    {
                        JSONObject jsonObject = new JSONObject(success);
                        // The value is discarded, but getString throws JSONException when the key
                        // is missing, so a reply without "status" goes to the catch and only
                        // resumes the preview.
                        jsonObject.getString("status");
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");
                        if (code.equals(AppConstants.SUCCESS_CODE))
                        {
                            // The camera stops because the scanner is hidden. cameraStarted stays
                            // true until onPause clears it, and onResume will not restart the
                            // camera while scannerLayout is gone; only the scan-again button does.
                            scannerView.stopCamera();
                            scannerLayout.setVisibility(View.GONE);
                            ticketInfoLayout.setVisibility(View.VISIBLE);
                            toolbarButton.setVisibility(View.VISIBLE);
                            if(Commonfunctions.scan_again != null)
                            {
                                if (!Commonfunctions.scan_again.isEmpty()) {
                                    toolbarButton.setText(Commonfunctions.scan_again);
                                }
                                else {
                                    toolbarButton.setText(getResources().getString(R.string.scan_again));
                                }
                            }
                            else {
                                toolbarButton.setText(getResources().getString(R.string.scan_again));
                            }
                            // Read with getString and parsed again. This works whether the server
                            // sends a nested object, since getString then returns its JSON text,
                            // or a string holding JSON.
                            String ticket_user_info = jsonObject.getString("ticket_user_info");
                            JSONObject jsonObject1 = new JSONObject(ticket_user_info);
                            // Both default to empty, so a missing start time still yields a usable
                            // string below.
                            String time = "",end_time = "";
                            if(jsonObject1.has("name") && !jsonObject1.isNull("name"))
                            {
                                String name = jsonObject1.getString("name");
                                user_name.setText(name);
                            }
                            if(jsonObject1.has("event_name") && !jsonObject1.isNull("event_name"))
                            {
                                String event_name1 = jsonObject1.getString("event_name");
                                event_name.setText(event_name1);
                            }
                            if(jsonObject1.has("event_start_time_on") && !jsonObject1.isNull("event_start_time_on"))
                            {
                                time = jsonObject1.getString("event_start_time_on");
                            }
                            // The time view is written only when the key event_end_time_on exists.
                            // With start "10:00" and end "12:00" it shows "10:00 - 12:00". With an
                            // empty or null end it shows "10:00". With no start it shows " -
                            // 12:00". If the key is absent, the view keeps its previous text.
                            if(jsonObject1.has("event_end_time_on"))
                            {
                                if(!jsonObject1.isNull("event_end_time_on"))
                                {
                                    end_time = jsonObject1.getString("event_end_time_on");
                                    if(end_time.isEmpty())
                                        TicketInfo.this.time.setText(time);
                                    else
                                        TicketInfo.this.time.setText(time + " - " + end_time);
                                }
                                else
                                {
                                    TicketInfo.this.time.setText(time);
                                }
                            }
                            if(jsonObject1.has("event_date_on") && !jsonObject1.isNull("event_date_on"))
                            {
                                String date1 = jsonObject1.getString("event_date_on");
                                date.setText(date1);
                            }
                            // The returned code goes into raw_result, which the deactivate button
                            // sends. A reply without qr_code keeps the previous raw_result.
                            if(jsonObject1.has("qr_code") && !jsonObject1.isNull("qr_code"))
                            {
                                String qr_code1 = jsonObject1.getString("qr_code");
                                raw_result = qr_code1;
                                ticket_number.setText(qr_code1);
                            }
                            // Substring match on "false": such a value shows a red deactivated
                            // label and turns the button into an activate action on accept_rect.
                            // Any other value shows green activated and a deactivate action on
                            // decline_rect. Deactivate_ticket repeats this mapping. A missing key
                            // leaves the label and button as they were.
                            if(jsonObject1.has("is_ticket_active") && !jsonObject1.isNull("is_ticket_active"))
                            {
                                String is_ticket_active = jsonObject1.getString("is_ticket_active");
                                if(is_ticket_active.contains("false"))
                                {
                                    activated.setTextColor(getResources().getColor(R.color.declined));
                                    if(Commonfunctions.deactivated != null)
                                    {
                                        if (!Commonfunctions.deactivated.isEmpty()) {
                                            activated.setText(Commonfunctions.deactivated);
                                        }
                                        else {
                                            activated.setText(getResources().getString(R.string.deactivated));
                                        }
                                    }
                                    else {
                                        activated.setText(getResources().getString(R.string.deactivated));
                                    }

                                    deactivateButton.setBackgroundResource(R.drawable.accept_rect);
                                    if(Commonfunctions.activate != null)
                                    {
                                        if (!Commonfunctions.activate.isEmpty()) {
                                            deactivateButton.setText(Commonfunctions.activate);
                                        }
                                        else {
                                            deactivateButton.setText(getResources().getString(R.string.activate));
                                        }
                                    }
                                    else {
                                        deactivateButton.setText(getResources().getString(R.string.activate));
                                    }
                                }
                                else
                                {
                                    activated.setTextColor(getResources().getColor(R.color.accepted));
                                    if(Commonfunctions.activated != null)
                                    {
                                        if (!Commonfunctions.activated.isEmpty()) {
                                            activated.setText(Commonfunctions.activated);
                                        }
                                        else {
                                            activated.setText(getResources().getString(R.string.activated));
                                        }
                                    }
                                    else {
                                        activated.setText(getResources().getString(R.string.activated));
                                    }
                                    deactivateButton.setBackgroundResource(R.drawable.decline_rect);
                                    if(Commonfunctions.deactivate != null)
                                    {
                                        if (!Commonfunctions.deactivate.isEmpty()) {
                                            deactivateButton.setText(Commonfunctions.deactivate);
                                        }
                                        else {
                                            deactivateButton.setText(getResources().getString(R.string.deactivate));
                                        }
                                    }
                                    else {
                                        deactivateButton.setText(getResources().getString(R.string.deactivate));
                                    }
                                }
                            }
                            if(jsonObject1.has("event_account_user_image") && !jsonObject1.isNull("event_account_user_image"))
                            {
                                String event_account_user_image = jsonObject1.getString("event_account_user_image");
                                try
                                {
                                    // The holder image replaces whatever qr_image showed before;
                                    // load errors thrown here are only printed.
                                    Glide.with(TicketInfo.this).load(event_account_user_image).into(qr_image);
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        }
                        else if (code.equals(AppConstants.UPDATE_CODE))
                        {
                            // The preview is resumed before leaving, then EmailActivated opens in
                            // "Splash" mode with a slide animation and this activity finishes.
                            scannerView.resumeCameraPreview(TicketInfo.this);
                            Intent i = new Intent(TicketInfo.this, EmailActivated.class);
                            i.putExtra("MODE", "Splash");
                            startActivity(i);
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            finish();
                        }
                        else
                        {
                            // The preview is resumed so the scanner can deliver another code,
                            // touches are allowed again by clearing FLAG_NOT_TOUCHABLE, and the
                            // server's msg is shown as an error.
                            scannerView.resumeCameraPreview(TicketInfo.this);
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(msg, TicketInfo.this, Parentlayout);
                        }

                    } catch (JSONException e) {
                        // A malformed reply only resumes the preview; no message is shown to the
                        // user.
                        scannerView.resumeCameraPreview(TicketInfo.this);
                        e.printStackTrace();
                    }
                }

            });

        }
        catch (Exception e)
        {
            // Reached only when starting the request throws, before any reply arrives.
            scannerView.resumeCameraPreview(TicketInfo.this);
            Commonfunctions.dismissTProgress();
            e.printStackTrace();
        }
    }

    /**
     * Sends the given ticket code, which onClick takes from raw_result, with event_id. On success,
     * the reply's top-level is_ticket_active redraws the label and button with the same mapping
     * Check_ticket uses. The camera is not touched, since the ticket panel is showing.
     */
    private void Deactivate_ticket(String qr_code1)
    {
        try {
            Commonfunctions.showTProgress(this);
            Commonfunctions.LoadPreferences(this);
            API_Services.Deactivate_ticket(this, Commonfunctions.Token_key, event_id, qr_code1, new Server_Callback() {

                @Override
                public void onSuccess(String success) {
                    // Dismissed before parsing, so the dialog closes even when the reply fails to
                    // parse.
                    Commonfunctions.dismissTProgress();
                    System.out.println("deactivate_ticket Response :" + success);
                    try {
                        JSONObject jsonObject = new JSONObject(success);
                        jsonObject.getString("status");
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");
                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            // Required on success: a missing key throws JSONException, and the
                            // catch leaves the label and button unchanged.
                            String is_ticket_active = jsonObject.getString("is_ticket_active");
                            if (is_ticket_active.contains("false")) {
                                activated.setTextColor(getResources().getColor(R.color.declined));
                                if(Commonfunctions.deactivated != null)
                                {
                                    if (!Commonfunctions.deactivated.isEmpty()) {
                                        activated.setText(Commonfunctions.deactivated);
                                    }
                                    else {
                                        activated.setText(getResources().getString(R.string.deactivated));
                                    }
                                }
                                else {
                                    activated.setText(getResources().getString(R.string.deactivated));
                                }

                                deactivateButton.setBackgroundResource(R.drawable.accept_rect);
                                if(Commonfunctions.activate != null)
                                {
                                    if (!Commonfunctions.activate.isEmpty()) {
                                        deactivateButton.setText(Commonfunctions.activate);
                                    }
                                    else {
                                        deactivateButton.setText(getResources().getString(R.string.activate));
                                    }
                                }
                                else {
                                    deactivateButton.setText(getResources().getString(R.string.activate));
                                }
                            } else {
                                activated.setTextColor(getResources().getColor(R.color.accepted));
                                if(Commonfunctions.activated != null)
                                {
                                    if (!Commonfunctions.activated.isEmpty()) {
                                        activated.setText(Commonfunctions.activated);
                                    }
                                    else {
                                        activated.setText(getResources().getString(R.string.activated));
                                    }
                                }
                                else {
                                    activated.setText(getResources().getString(R.string.activated));
                                }
                                deactivateButton.setBackgroundResource(R.drawable.decline_rect);
                                if(Commonfunctions.deactivate != null)
                                {
                                    if (!Commonfunctions.deactivate.isEmpty()) {
                                        deactivateButton.setText(Commonfunctions.deactivate);
                                    }
                                    else {
                                        deactivateButton.setText(getResources().getString(R.string.deactivate));
                                    }
                                }
                                else {
                                    deactivateButton.setText(getResources().getString(R.string.deactivate));
                                }
                            }
                        }
                        else if (code.equals(AppConstants.UPDATE_CODE))
                        {
                            // Same hand-off as in Check_ticket, without the camera step.
                            Intent i = new Intent(TicketInfo.this, EmailActivated.class);
                            i.putExtra("MODE", "Splash");
                            startActivity(i);
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            finish();
                        }
                        else
                        {

                            // Touches are allowed again by clearing FLAG_NOT_TOUCHABLE, and the
                            // server's msg is shown as an error.
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(msg, TicketInfo.this, Parentlayout);
                        }

                    } catch (JSONException e) {
                        // Parse errors are only printed; the progress dialog was already dismissed
                        // above.
                        e.printStackTrace();
                    }
                }

            });
        } catch (Exception e) {
            // Reached only when starting the request throws.
            Commonfunctions.dismissTProgress();
            e.printStackTrace();
        }
    }

    @Override
    public void handleResult(Result result) {
        // Each decoded text is logged, then non-empty text is checked online. When offline, the
        // preview resumes at once so the next code can be read, and the internet error is shown.
        // When online, the preview stays paused until Check_ticket's reply either stops the camera
        // or resumes it.
        Timber.tag(TAG).i(result.getText());
            if(!result.getText().isEmpty())
            {
                if(Commonfunctions.isInternetOn(this))
                {
                    Check_ticket(result.getText());
                }
                else
                {
                    scannerView.resumeCameraPreview(this);

                    if(Commonfunctions.validation_internet != null)
                    {
                        if(!Commonfunctions.validation_internet.isEmpty())
                        {
                            Commonfunctions.showerrorsnackbar(Commonfunctions.validation_internet,this,Parentlayout);
                        }
                        else
                        {
                            Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet),this,Parentlayout);
                        }
                    }
                    else
                    {
                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet),this,Parentlayout);
                    }
                }
            }

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Restarts the camera only when all of these hold: it is not running, the activity is in
        // scanner mode, the scanner layout is visible, and camera permission is granted. This
        // covers coming back from the app settings page and from the background after onPause.
        if (!cameraStarted && is_own_event != null && !is_own_event.isEmpty()
                && !is_own_event.contentEquals("false")
                && scannerLayout.getVisibility() == View.VISIBLE
                && ContextCompat.checkSelfPermission(TicketInfo.this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED)
        {
            setCamera();
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Stops the camera only if setCamera started it, and clears the flag so onResume can start
        // it again.
        if (cameraStarted && scannerView != null) {
            scannerView.stopCamera();
            cameraStarted = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the camera regardless of cameraStarted, as a last release when the activity is
        // destroyed.
        if (scannerView != null) {
            scannerView.stopCamera();
        }
    }
}
