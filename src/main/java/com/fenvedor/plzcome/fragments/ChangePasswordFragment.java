/*
 * Shows a change-password screen whose toolbar action button hides the keyboard, checks
 * connectivity and sends the old, new and confirmation passwords with the stored token through
 * API_Services.Change_password. onCreateView wires the views through CommonIds, which ends with
 * setStringData so that non-empty labels held in Commonfunctions replace the bundled string
 * resources. The response callback parses a JSON object with code and msg. The success code leaves
 * the screen through onBackPressed, the update code only dismisses the progress indicator, and any
 * other code shows msg in an error snackbar. The tracker fetched in onCreateView is what onResume
 * sends the screen view to.
 */
package com.fenvedor.plzcome.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.activities.Forgot_password;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.AppController;
import com.fenvedor.plzcome.commonutills.Commonfunctions;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Declares View.OnClickListener, but its own onClick is empty, so every click on this screen is
 * handled by the anonymous listeners set in CommonIds.
 */
public class ChangePasswordFragment extends Fragment implements View.OnClickListener {
    private EditText old_pwd, new_pwd, confirm_password;
    TextView forgot_password;
    private Button cancel, save;
    Button toolbarButton;
    /**
     * Hold the code and msg of the latest change-password response. Both start empty and are
     * overwritten in onSuccess before they are compared or shown.
     */
    private String resCode = "", resMsg = "";
    TextView toolbarTitle;
    private API_Services appservice;

    TextInputLayout xtxtlayout_old_password, xtxtlayout_new_password, confirm_password_layout;

    RelativeLayout changePasswordLayout;

    /**
     * Taken from the application's AppController in onCreateView, and only when an activity is
     * attached. onResume uses it to send a screen-view hit.
     */
    Tracker mTracker;

    /**
     * Set in onAttach from the attaching context, before onCreateView runs.
     */
    FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void onResume() {
        super.onResume();
            Timber.tag("create event").i("Setting screen name: change password");
            // The screen name is set on the tracker before send, so the screen-view hit built on
            // the next line carries this name.
            mTracker.setScreenName("~More~Change password");
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    View parentLayout;
    /**
     * Assigned inside the toolbar click listeners each time one of them runs, not during setup.
     */
    InputMethodManager inputManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_change_password,container,false);
        // Runs before the tracker and the API_Services instance are set. It wires listeners only,
        // so nothing in it reads those two fields.
        CommonIds(v);
        if (getActivity() != null)
            mTracker = ((AppController) getActivity().getApplication()).getDefaultTracker();
        appservice = new API_Services();
        return v;
    }

    private void CommonIds(View v) {
        xtxtlayout_old_password = v.findViewById(R.id.xtxtlayout_old_password);
        xtxtlayout_new_password = v.findViewById(R.id.xtxtlayout_new_password);
        confirm_password_layout = v.findViewById(R.id.confirm_password_layout);

        changePasswordLayout = v.findViewById(R.id.changePasswordLayout);

        Toolbar toolbar = v.findViewById(R.id.toolbar);

        if (getActivity() != null) {
            ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
            // The double requireNonNull makes a missing support action bar throw
            // NullPointerException here, rather than silently leaving out the up arrow.
            Objects.requireNonNull(Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar())).setDisplayHomeAsUpEnabled(true);
            Objects.requireNonNull(Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar())).setDisplayShowHomeEnabled(true);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    inputManager = (InputMethodManager) Objects.requireNonNull(getContext()).getSystemService(Context.INPUT_METHOD_SERVICE);
                }
                // Hides the soft keyboard using the focused view's window token. When nothing has
                // focus, the token passed is null.
                inputManager.hideSoftInputFromWindow((null == Objects.requireNonNull(getActivity()).getCurrentFocus()) ? null : getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Leaves the screen through the activity's back handling, which is the same route
                // a successful change takes later.
                getActivity().onBackPressed();
            }
        });

        toolbarTitle = v.findViewById(R.id.toolbarTitle);
        toolbarTitle.setText(getResources().getString(R.string.change_password));

        toolbarButton = v.findViewById(R.id.toolbarButton);
        toolbarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses the keyboard before validation starts the request or shows the
                // no-internet snackbar.
                inputManager = (InputMethodManager) Objects.requireNonNull(getContext()).getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow((null == Objects.requireNonNull(getActivity()).getCurrentFocus()) ? null : getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                validation();
            }
        });

        ((TextView) v.findViewById(R.id.save_toolbar)).setVisibility(View.GONE);

        parentLayout = getActivity().findViewById(android.R.id.content);

        old_pwd = v.findViewById(R.id.xet_old_password);
        new_pwd = v.findViewById(R.id.xet_new_password);
        confirm_password = v.findViewById(R.id.xet_confirm_password);

        old_pwd.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Erases the field on every touch event it receives, not only on the first tap.
                // Returning false lets the EditText still handle the touch, so focus and cursor
                // placement carry on as usual.
                old_pwd.setText("");
                return false;
            }
        });

        new_pwd.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                new_pwd.setText("");
                return false;
            }
        });

        confirm_password.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                confirm_password.setText("");
                return false;
            }
        });


        forgot_password = v.findViewById(R.id.forgot_password);
        forgot_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens Forgot_password with the From extra set to Change_password, so the opened
                // activity can tell which screen launched it.
                Intent forgot_password = new Intent(getActivity(), Forgot_password.class);
                forgot_password.putExtra("From", "Change_password");
                startActivity(forgot_password);
            }
        });


        //Call String data
        setStringData();

    }

    /**
     * For each label, a Commonfunctions string that is non-null and non-empty wins, and null or
     * empty falls back to the resource. For example, if Commonfunctions.done is "", the button
     * shows R.string.done. This overwrites the toolbar title already set in CommonIds.
     */
    private void setStringData() {

        if(Commonfunctions.change_password != null){
            if(!Commonfunctions.change_password.isEmpty()){
                toolbarTitle.setText(Commonfunctions.change_password);
            }else{
                toolbarTitle.setText(getResources().getString(R.string.change_password));
            }
        }else{
            toolbarTitle.setText(getResources().getString(R.string.change_password));
        }

        if(Commonfunctions.done != null){
            if(!Commonfunctions.done.isEmpty()){
                toolbarButton.setText(Commonfunctions.done);
            }else{
                toolbarButton.setText(getResources().getString(R.string.done));
            }
        }else{
            toolbarButton.setText(getResources().getString(R.string.done));
        }

        if(Commonfunctions.old_password != null){
            if(!Commonfunctions.old_password.isEmpty()){
                xtxtlayout_old_password.setHint(Commonfunctions.old_password);
            }else{
                xtxtlayout_old_password.setHint(getResources().getString(R.string.old_password));
            }
        }else{
            xtxtlayout_old_password.setHint(getResources().getString(R.string.old_password));
        }

        if(Commonfunctions.new_password != null){
            if(!Commonfunctions.new_password.isEmpty()){
                xtxtlayout_new_password.setHint(Commonfunctions.new_password);
            }else{
                xtxtlayout_new_password.setHint(getResources().getString(R.string.new_password));
            }
        }else{
            xtxtlayout_new_password.setHint(getResources().getString(R.string.new_password));
        }

        if(Commonfunctions.confirm_password != null){
            if(!Commonfunctions.confirm_password.isEmpty()){
                confirm_password_layout.setHint(Commonfunctions.confirm_password);
            }else{
                confirm_password_layout.setHint(getResources().getString(R.string.confirm_password));
            }
        }else{
            confirm_password_layout.setHint(getResources().getString(R.string.confirm_password));
        }

        //forgot_password

        if(Commonfunctions.forgot_password != null){
            if(!Commonfunctions.forgot_password.isEmpty()){
                forgot_password.setText(Commonfunctions.forgot_password);
            }else{
                forgot_password.setText(getResources().getString(R.string.forgot_password));
            }
        }else{
            forgot_password.setText(getResources().getString(R.string.forgot_password));
        }

    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Reads all three fields exactly as typed, including empty strings, and does no local check on
     * emptiness or on the new and confirm values matching. Only connectivity decides whether the
     * request is sent.
     */
    private void validation() {

        String oldPwd = old_pwd.getText().toString();
        String newPwd = new_pwd.getText().toString();
        String confirmPwd = confirm_password.getText().toString();

        // requireNonNull throws if the fragment has been detached by the time the button is
        // pressed.
        boolean internet = Commonfunctions.isInternetOn(Objects.requireNonNull(getActivity()));
        if (internet)
        {
            Volley_change_password(oldPwd, newPwd, confirmPwd);

        } else
        {
            Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), getActivity(), changePasswordLayout);
        }
    }


    /**
     * The String parameters shadow the EditText fields with the same names, so inside this method
     * old_pwd and new_pwd are the typed strings, not the views.
     */
    private void Volley_change_password(String old_pwd, String new_pwd, String confirm_pwd)
    {
        try
        {
            // Shows progress before the request. Each outcome below, including the outer catch,
            // dismisses it again.
            Commonfunctions.showTProgress(getActivity());
            // Sends the three strings together with the token held in Commonfunctions.Token_key.
            // Only the onSuccess override below reacts to the reply.
            API_Services.Change_password(
                    getActivity(), old_pwd,
                    new_pwd,
                    confirm_pwd,
                    Commonfunctions.Token_key,
                    new Server_Callback()
                    {
                        @Override
                        public void onSuccess(String result) {
                            System.out.println("Change_password Response :" + result);
                            // Dismissed at once so that progress is already gone on every parsing
                            // path. The later dismiss calls repeat this.
                            Commonfunctions.dismissTProgress();
                            try {

                                JSONObject jsonObject = new JSONObject(result);

                                // getString throws JSONException if "code" or "msg" is missing.
                                // That path dismisses progress and shows a generic error message.
                                resCode = jsonObject.getString("code");
                                resMsg = jsonObject.getString("msg");

                                // The success branch does not show resMsg. The user only sees the
                                // screen close.
                                if (resCode.equals(AppConstants.SUCCESS_CODE)) {

                                    // The reply can arrive after the fragment is detached, so each
                                    // UI step checks for an attached activity first.
                                    if (getActivity() != null) {
                                        getActivity().onBackPressed();
                                    }

                                } else if (resCode.equals(AppConstants.UPDATE_CODE)) {
                                    // The update code produces no message, and the screen stays
                                    // open with progress dismissed.
                                    Commonfunctions.dismissTProgress();
                                } else {

                                    Commonfunctions.dismissTProgress();
                                    if (getActivity() != null) {
                                        // Clears FLAG_NOT_TOUCHABLE so the window accepts touches
                                        // again before the server's msg is shown.
                                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                        Commonfunctions.showerrorsnackbar(resMsg, getActivity(), changePasswordLayout);
                                    }
                                }

                            } catch (JSONException e) {
                                // A reply that is not JSON, or that lacks code or msg, ends here
                                // and shows the generic unexpected_error text.
                                Commonfunctions.dismissTProgress();
                                e.printStackTrace();
                                if (getActivity() != null) {
                                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                    Commonfunctions.showerrorsnackbar(getString(R.string.unexpected_error), getActivity(), changePasswordLayout);
                                }
                            }
                        }
                    });
        }
        catch (Exception e)
        {
            // Exceptions thrown while starting the request dismiss progress and are only printed.
            // No message reaches the user.
            Commonfunctions.dismissTProgress();
            e.printStackTrace();
        }
    }
}
