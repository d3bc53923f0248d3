/*
 * Shows the yes/no/maybe poll for one date of an event and lets the guest answer it. onCreateView
 * reads event_id and date_id from the arguments and calls Poll_Status with an empty mode for the
 * first load. Each tap on an answer calls Vote, which saves the answer and, on success, calls
 * Poll_Status again with that answer as the mode. Each successful Poll_Status response clears and
 * refills the shared pollGuestModelArrayList, updates the three count circles and attaches a new
 * PollResponseAdapter over that list. When the fragment becomes visible it is detached and
 * reattached, so its view is rebuilt and the poll is fetched again.
 */
package com.fenvedor.plzcome.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.Models.PollGuestModel;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.activities.EmailActivated;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.Commonfunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class PollAvailabilityFragment extends Fragment {

    private View parent;

    /**
     * The three circles show the accepted, declined and pending counts read from the response's
     * event_best_date object.
     */
    private TextView yesCircle;
    private TextView noCircle;
    private TextView maybeCircle;

    private TextView availabilityText;
    private RecyclerView guestPollRecycler;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The one list that every response refills; each PollResponseAdapter is built on this same
     * reference, not on a copy.
     */
    private ArrayList<PollGuestModel> pollGuestModelArrayList =new ArrayList<>();
    private PollResponseAdapter pollResponseAdapter;

    private RelativeLayout no_users_layout;

    private TextView maybeText;
    private TextView yesText,no_users;
    private TextView noText;
    private LinearLayout maybeLayout,yesLayout,noLayout;

    private API_Services appservice;
    /**
     * Both ids come from the fragment arguments and go unchanged into every request; they stay
     * null when no arguments were set.
     */
    private String event_id,date_id;
    int position;
    private static String TAG = "PollAvailability";

    /**
     * Fires when a pager or similar host changes this page's visibility; only the visible case
     * does any work.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
        {
            if (getFragmentManager() != null) {
                // Detaching and reattaching destroys and recreates the view, so onCreateView runs
                // again and issues a fresh Poll_Status load.
                getFragmentManager().beginTransaction().detach(this).attach(this).commit();
            }
            if(pollGuestModelArrayList.size() != 0)
            {
                // Empties the list before the reload so the old rows are not kept; each successful
                // response clears it again anyway.
                pollGuestModelArrayList.clear();
            }
            Timber.tag("IsRefresh").i("Yes");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_poll_availability, container, false);

        // fetch data from arguments
        if (getArguments()!= null){
            position = getArguments().getInt("position");
            event_id = getArguments().getString("event_id");
            date_id = getArguments().getString("date_id");
        }

        // The activity's content root is the anchor for every error snackbar in this fragment.
        parent = getActivity().findViewById(android.R.id.content);

        // load the current poll status when the device is online
        if (Commonfunctions.isInternetOn(getActivity())) {
            // The response handler uses view fields that are only assigned further down in this
            // method, so it must run after onCreateView has returned.
            Poll_Status(event_id,date_id, "");
        } else {
            Commonfunctions.showerrorsnackbar(getString(R.string.validation_internet), getActivity(), parent);
        }

        // variables handling
        maybeCircle = rootView.findViewById(R.id.maybeCircle);
        yesCircle = rootView.findViewById(R.id.yesCircle);
        noCircle = rootView.findViewById(R.id.noCircle);
        availabilityText = rootView.findViewById(R.id.availabilityText);
        guestPollRecycler = rootView.findViewById(R.id.guestPollRecycler);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        guestPollRecycler.setLayoutManager(linearLayoutManager);
        no_users_layout = rootView.findViewById(R.id.no_users_layout);
        no_users_layout.setVisibility(View.GONE);
        no_users=rootView.findViewById(R.id.no_users);
        maybeText=rootView.findViewById(R.id.maybeText);
        noText=rootView.findViewById(R.id.noText);
        yesText=rootView.findViewById(R.id.yesText);
        maybeLayout=rootView.findViewById(R.id.maybeLayout);
        yesLayout=rootView.findViewById(R.id.yesLayout);
        noLayout=rootView.findViewById(R.id.noLayout);
        // The layout is shared with PollsDetail: its toolbar and the host's date button stay hidden here.
        rootView.findViewById(R.id.toolbar).setVisibility(View.GONE);
        rootView.findViewById(R.id.select_date).setVisibility(View.GONE);

        // each layout submits the matching availability and greys out the other choices
        yesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Commonfunctions.isInternetOn(getActivity())) {
                    Vote("ACCEPTED");
                    maybeText.setTextColor(getResources().getColor(R.color.colorGrey60));
                    noText.setTextColor(getResources().getColor(R.color.colorGrey60));
                } else {
                    Commonfunctions.showerrorsnackbar(getString(R.string.validation_internet), getActivity(), parent);
                }
            }
        });

        noLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Commonfunctions.isInternetOn(getActivity())) {
                    Vote("DECLINED");
                    maybeText.setTextColor(getResources().getColor(R.color.colorGrey60));
                    yesText.setTextColor(getResources().getColor(R.color.colorGrey60));
                } else {
                    Commonfunctions.showerrorsnackbar(getString(R.string.validation_internet), getActivity(), parent);
                }
            }
        });

        maybeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Commonfunctions.isInternetOn(getActivity())) {
                    Vote("PENDING");
                    noText.setTextColor(getResources().getColor(R.color.colorGrey60));
                    yesText.setTextColor(getResources().getColor(R.color.colorGrey60));
                } else {
                    Commonfunctions.showerrorsnackbar(getString(R.string.validation_internet), getActivity(), parent);
                }
            }
        });
        return rootView;
    }

    /**
     * Saves the guest's answer for the date (best_date_status), then lists the guests who gave the
     * same answer.
     */
    private void Vote(final String mode) {
        try {
            // Reloads the stored preferences so that Commonfunctions.Token_key holds the current
            // token before it is sent.
            Commonfunctions.LoadPreferences(getActivity());
            API_Services.Best_Date_Status(getActivity(), Commonfunctions.Token_key, event_id, date_id, mode, new Server_Callback() {
                @Override
                public void onSuccess(String status) {
                    try {
                        JSONObject jsonObject = new JSONObject(status);
                        // Only a success code triggers the relist. Any other code shows the
                        // server's msg, but only while the fragment is still attached. Here
                        // UPDATE_CODE gets no special handling, unlike in Poll_Status.
                        if (jsonObject.getString("code").equals(AppConstants.SUCCESS_CODE)) {
                            Poll_Status(event_id, date_id, mode);
                        } else if (getActivity() != null) {
                            Commonfunctions.showerrorsnackbar(jsonObject.getString("msg"), getActivity(), parent);
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * mode is "ACCEPTED", "DECLINED" or "PENDING" to list the guests with that answer (after a
     * vote), or "" to list all. Every outcome is handled on the response; exceptions are only
     * printed.
     */
    private void Poll_Status(String event_id, String date_id, String mode) {
        try
        {
            Commonfunctions.LoadPreferences(getActivity());
            API_Services.Poll_Status(getActivity(), Commonfunctions.Token_key, event_id, date_id, mode, new Server_Callback() {
                @Override
                public void onSuccess(String status) {
                    System.out.println("Poll Availability Status Response :" + status);
                    // The response can arrive after the fragment has left its activity;
                    // getResources and the snackbar below need it attached, so the handler stops
                    // there.
                    if (getActivity() == null) {
                        return;
                    }
                    try {

                        JSONObject jsonObject=new JSONObject(status);
                        // The value is ignored, but getString throws JSONException if "status" is
                        // missing, which skips the rest of the handler.
                        jsonObject.getString("status");

                        String code=jsonObject.getString("code");
                        String msg=jsonObject.getString("msg");

                        if(code.equals(AppConstants.SUCCESS_CODE))
                        {
                            // An empty mode (the first load) matches no case, so no answer text is
                            // coloured.
                            switch (mode) {
                                case "ACCEPTED":
                                    yesText.setTextColor(getResources().getColor(R.color.accepted));
                                    break;
                                case "DECLINED":
                                    noText.setTextColor(getResources().getColor(R.color.declined));
                                    break;
                                case "PENDING":
                                    maybeText.setTextColor(Color.parseColor("#10A3E2"));
                                    break;
                            }

                            if (pollGuestModelArrayList.size() != 0) {
                                pollGuestModelArrayList.clear();

                            }

                            JSONArray jsonarray=jsonObject.getJSONArray("invitee_list");
                            // With a non-empty array, each entry becomes one row. The counts are
                            // read again on every pass, so the circles show the values from the
                            // last pass. With an empty array the circles keep whatever text they
                            // already had.
                            if(jsonarray.length()!=0)
                            {
                                no_users_layout.setVisibility(View.GONE);
                                for(int i=0;i<jsonarray.length();i++)
                                {
                                    JSONObject obj = jsonarray.getJSONObject(i);
                                    // Every field is read with getString, so a missing key in any
                                    // entry throws and ends the whole response, leaving the list
                                    // partly filled and no adapter set.
                                    String to_accountuser=obj.getString("to_accountuser");
                                    String invitee_name=obj.getString("invitee_name");
                                    String invitee_photo=obj.getString("invitee_photo");
                                    // The email is read only to demand its presence; its value is
                                    // not stored.
                                    obj.getString("invitee_email");
                                    String guest_status=obj.getString("guest_status");

                                    // The counts come from the nested event_best_date entry of the
                                    // top-level object, not from the invitee entry.
                                    String eventbestdate=jsonObject.getString("event_best_date");
                                    JSONObject eventobj=new JSONObject(eventbestdate);
                                    String declined_count=eventobj.getString("declined_count");
                                    String pending_count=eventobj.getString("pending_count");
                                    String accepted_count=eventobj.getString("accepted_count");

                                    maybeCircle.setText(pending_count);
                                    yesCircle.setText(accepted_count);
                                    noCircle.setText(declined_count);

                                    PollGuestModel pollGuestModel = new PollGuestModel(to_accountuser,invitee_name,invitee_photo,guest_status);
                                    pollGuestModelArrayList.add(pollGuestModel);
                                }
                            }
                            else
                            {
                                availabilityText.setVisibility(View.GONE);
                                // The no-users layout is shown only here; the branch above hides
                                // it again when a later response has guests.
                                no_users_layout.setVisibility(View.VISIBLE);

                                String txt_none = getResources().getString(R.string.you_don_t_have_any_users);
                                // The "$" in the resource text is replaced by the mode. For
                                // example, after a "DECLINED" vote the word DECLINED appears; on
                                // the first load the mode is "", so the placeholder is removed.
                                String none_response = txt_none.replace("$",mode);
                                no_users.setText(none_response);
                            }
                            // A new adapter is set on every success, so the RecyclerView rebinds
                            // all rows, including the empty case, which shows no rows.
                            pollResponseAdapter = new PollResponseAdapter(getActivity(),pollGuestModelArrayList);
                            guestPollRecycler.setAdapter(pollResponseAdapter);
                            pollResponseAdapter.notifyDataSetChanged();
                        }
                        else if(code.equals(AppConstants.UPDATE_CODE))
                        {
                            // UPDATE_CODE sends the user to EmailActivated with MODE "Splash" and
                            // finishes the host activity.
                            Intent intent=new Intent(getActivity(), EmailActivated.class);
                            intent.putExtra("MODE", "Splash");
                            startActivity(intent);
                            getActivity().finish();
                        }
                        else
                        {
                            // Clears FLAG_NOT_TOUCHABLE so the window accepts touches again, then
                            // shows the server message.
                            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(msg,getActivity(), parent);
                        }

                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * An inner (non-static) class: it uses the fragment's getActivity() for Glide and the
     * fragment's TAG for logging.
     */
    class PollResponseAdapter extends RecyclerView.Adapter<PollResponseAdapter.ViewHolder>
    {
        ArrayList<PollGuestModel> guestModelArrayList;
        Context context;

        public PollResponseAdapter(Context context, ArrayList<PollGuestModel> pollGuestModelArrayList) {
            this.context = context;
            this.guestModelArrayList = pollGuestModelArrayList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.guest_poll, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
            viewHolder.name.setText(guestModelArrayList.get(position).getName());

            // Both branches set the visibility, so a rebound holder never keeps the badge state of
            // another guest. The badge shows only when to_accountuser is non-empty.
            if (guestModelArrayList.get(position).getTo_accountuser().isEmpty()) {
                viewHolder.isPlzcomer.setVisibility(View.GONE);
            } else {
                viewHolder.isPlzcomer.setVisibility(View.VISIBLE);
            }

            try {
                // Glide is bound to the fragment's activity. Any exception while starting the load
                // is caught, so the name and status icon still bind.
                Glide.with(getActivity())
                        .load(guestModelArrayList.get(position).getGuest_pic())
                        .into(viewHolder.profile_poll);
            } catch (Exception ex)
            {
                ex.printStackTrace();
            }

            // PENDING, ACCEPTED and DECLINED each map to their own icon. Any other status falls
            // back to the pending dot and is logged.
            if(guestModelArrayList.get(position).getStatus().contentEquals("PENDING")) {
                viewHolder.availableStatus.setImageResource(R.drawable.ic_dot_light_blue);
            }
            else if(guestModelArrayList.get(position).getStatus().contentEquals("ACCEPTED")) {
                viewHolder.availableStatus.setImageResource(R.drawable.accept_guest);
            }
            else if(guestModelArrayList.get(position).getStatus().contentEquals("DECLINED")) {
                viewHolder.availableStatus.setImageResource(R.drawable.decline_guest);
            }
            else
            {
                viewHolder.availableStatus.setImageResource(R.drawable.ic_dot_light_blue);
                Timber.tag(TAG).i("Wrong key received.");
            }
        }

        @Override
        public int getItemCount() {
            return guestModelArrayList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Each position gets its own view type, so RecyclerView only reuses a holder for the
            // same position it was created for.
            return position;
        }

        /**
         * Holds the four views found in the guest_poll row layout, so binding does no lookups.
         */
        public class ViewHolder extends RecyclerView.ViewHolder
        {
            private ImageView availableStatus;
            private ImageView isPlzcomer;
            private TextView name;
            private PorterShapeImageView profile_poll;

            public ViewHolder(View v) {
                super(v);

                name = v.findViewById(R.id.pollGuestName);
                profile_poll = v.findViewById(R.id.profile_poll);
                availableStatus = v.findViewById(R.id.availableStatus);
                isPlzcomer = v.findViewById(R.id.isPlzcomer);
            }
        }
    }
}
