/*
 * Shows the signed-in user's events as a paged card list, plus a separate drafts list, both loaded
 * from the server through API_Services callbacks. The filter fields (all, past, received, sent,
 * drafts) hold the current selection; the bottom sheet, onResume, the country and close-card flows
 * all pick the first non-empty one and pass it to Home with a page number. Home rebuilds the
 * shared data list, swaps in a fresh HomeAdapter and configures the message card above the list;
 * each row gets a nested ViewPagerAdapter of actions that a Timer advances. Drafts and
 * DeleteDrafts feed Drafts_Adapter in the same way. The host must be a Homepage_Optimized that
 * implements OnDataPass, since onAttach casts it to both.
 */
package com.fenvedor.plzcome.fragments;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hbb20.CountryCodePicker;
import com.fenvedor.plzcome.Interface.ClickListener;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.Models.Drafts_Model;
import com.fenvedor.plzcome.Models.Home_Model;
import com.fenvedor.plzcome.Models.Home_Model_ViewPager;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.Strings.UpdateStrings;
import com.fenvedor.plzcome.Support.RoundedCornersTransformation;
import com.fenvedor.plzcome.Support.WrapContentViewPager;
import com.fenvedor.plzcome.Webview.WebVideoView;
import com.fenvedor.plzcome.activities.CoordinatorActivity;
import com.fenvedor.plzcome.activities.EmailActivated;
import com.fenvedor.plzcome.activities.Event_details;
import com.fenvedor.plzcome.activities.GuestList;
import com.fenvedor.plzcome.activities.Homepage_Optimized;
import com.fenvedor.plzcome.activities.New_Event;
import com.fenvedor.plzcome.activities.PlaceAndTime;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class Home_Fragment extends Fragment {

    public final static int HOME_FRAGMENT_CODE = 1;
    /**
     * Used by doTimer: each row's action pager first advances 2 seconds after the row is bound and
     * then every 5 seconds.
     */
    final long DELAY_MS = 2000;//delay in milliseconds before task is to be executed
    final long PERIOD_MS = 5000; // time in milliseconds between successive task executions.
    /**
     * Number of draft pages reported by the last successful Drafts response. It starts at 0, so
     * the drafts scroll listener requests nothing more until the first page has arrived.
     */
    int pagelimit = 0;
    private FirebaseAnalytics mFirebaseAnalytics;

    private LinearLayout sentLayout, receivedLayout, pastLayout, allLayout, draftsLayout, suggestionCard, emptyLayout,
            viewPagerItemLayout;
    /**
     * The reload code checks all, past, received and sent in that order and uses the first
     * non-empty one. The bottom-sheet handlers set exactly one and blank the rest, and all starts
     * as "all". name, event_action_length and the three notification fields are written while a
     * response is parsed and keep the value of the last event that had the key.
     */
    private String event_action_length = "", name = "", all = "all", past = "", received = "", previous_mode = "", sent = "",
            initialFilter = "",
            event_type_id_api = "", category_id_api = "", event_wishlist_notification = "",
            event_wall_notification = "", event_media_notification = "";
    /**
     * Non-empty only while the drafts view is selected; in that state the event list is not
     * reloaded and only the label is refreshed.
     */
    private String drafts = "";

    /**
     * Each of these is replaced by a new instance on every response, or on every bind for
     * pagerAdapter, rather than being updated in place.
     */
    ViewPagerAdapter pagerAdapter;
    HomeAdapter adapter;
    Drafts_Adapter draft_adapter;
    private TextView xtv_welcome, tricks_button, xtv_tricks_description, invitation_type, createInvitationWelcome, createInvitationTxt, noDraftsText;
    CountryCodePicker ccpCountry;
    /**
     * Kept in a field so that the close and done listeners created in showSaveCountryDialog can
     * dismiss the dialog they belong to.
     */
    AlertDialog saveCountryDialog;

    TextView viewpagerStatus;


    private PorterShapeImageView pro_pic;
    private ImageView card_main, filter_image, xtv_close;
    private RelativeLayout progress_layout, noeventLayout, loader_layout, homepageMain, draftsMain,
            draft_progress_layout, draft_loader_layout;
    private View parentlayout;
    private NestedScrollView nested_home_scroll;
    private Toolbar toolbar;
    /**
     * pagenumber is the page the next Home call requests, reset to 1 before every full reload.
     * total_pages comes from the last response's number_of_pages. load_home counts onResume calls
     * so that the first one can take the filter handed over by the host activity.
     */
    private int pagenumber = 1, total_pages = 0, load_home = 0;
    /**
     * Set when Home sends a request and cleared only after the list has been rebuilt, so the
     * scroll listener cannot ask for another page while one is being fetched.
     */
    private boolean loading = false;
    /**
     * The same list object is given to every HomeAdapter. A full reload clears it and pagination
     * appends to it, so the adapter always shows the accumulated pages.
     */
    ArrayList<Home_Model> data = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private RecyclerView home_recycler, drafts_recycler;
    /**
     * The host activity, reached through the cast in onAttach. Each successful event response
     * passes it the notification count first and the draft count second.
     */
    private OnDataPass dataPasser;

    /**
     * True when the last response carried a message card. HomeAdapter then hides the toolbar
     * extension on every row; otherwise it shows it only on the first row.
     */
    private boolean message_card = false;

    //DRAFT RELATED
    int draft_pagenumber = 1;
    /**
     * drafts_arraylist is shared with every Drafts_Adapter, so removeAt in the adapter also
     * removes the entry here. draft_pagenumber is only advanced by the drafts scroll listener.
     */
    private ArrayList<Drafts_Model> drafts_arraylist = new ArrayList<>();
    /**
     * True while a drafts request is in flight, so the drafts scroll listener does not send
     * overlapping page requests.
     */
    private boolean draft_loading = false;


    /**
     * The context cast to OnDataPass throws ClassCastException if the host does not implement the
     * interface. The activity cast supplies the filter used on the first resume through getLOAD.
     */
    @Override
    public void onAttach(Context context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        super.onAttach(context);
        dataPasser = (OnDataPass) context;

        if (getActivity() != null) {
            initialFilter = ((Homepage_Optimized) getActivity()).getLOAD();
        }
    }


    /**
     * Lets the fragment hand counts from each event response to its host activity without knowing
     * the activity's other members.
     */
    public interface OnDataPass {
        void onDataPass(String data, String draft_event_count);
    }

    /**
     * Every resume reloads page 1 of the event list. The first resume takes its filter from
     * initialFilter; later resumes, such as returning from another screen, reload whichever filter
     * field is set, but only when a connection is available.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Incremented before the check, so a value of 1 marks the first resume after the fragment
        // was created and anything above it marks a return.
        load_home++;
        if (load_home == 1) {
            // initialFilter comes from the host activity in onAttach. A non-empty value that is
            // none of the four filter names loads nothing on the first resume and leaves the label
            // unchanged.
            if (initialFilter != null && !initialFilter.isEmpty()) {
                if (initialFilter.contentEquals("all")) {
                    pagenumber = 1;
                    all = "all";
                    received = "";
                    past = "";
                    sent = "";
                    if (Commonfunctions.all != null && !Commonfunctions.all.isEmpty()) {
                        invitation_type.setText(Commonfunctions.all);
                    } else {
                        invitation_type.setText(getResources().getString(R.string.all));
                    }
                    Home(all, "NOT_PAGINATION");
                } else if (initialFilter.contentEquals("past_events")) {
                    pagenumber = 1;
                    all = "";
                    received = "";
                    sent = "";
                    past = "past_events";
                    if (Commonfunctions.past != null && !Commonfunctions.past.isEmpty()) {
                        invitation_type.setText(Commonfunctions.past);
                    } else {
                        invitation_type.setText(getResources().getString(R.string.past));
                    }
                    Home(past, "NOT_PAGINATION");
                } else if (initialFilter.contentEquals("my_events")) {
                    pagenumber = 1;
                    all = "";
                    received = "";
                    past = "";
                    sent = "my_events";
                    if (Commonfunctions.sent != null && !Commonfunctions.sent.isEmpty()) {
                        invitation_type.setText(Commonfunctions.sent);
                    } else {
                        invitation_type.setText(getResources().getString(R.string.sent));
                    }
                    Home(sent, "NOT_PAGINATION");
                } else if (initialFilter.contentEquals("my_invitations")) {
                    pagenumber = 1;
                    all = "";
                    past = "";
                    sent = "";
                    received = "my_invitations";
                    if (Commonfunctions.received != null && !Commonfunctions.received.isEmpty()) {
                        invitation_type.setText(Commonfunctions.received);
                    } else {
                        invitation_type.setText(getResources().getString(R.string.received));
                    }
                    Home(received, "NOT_PAGINATION");
                }
            } else {
                // An empty initialFilter loads "all" but leaves the filter fields at their initial
                // values, where all is already "all".
                pagenumber = 1;
                if (Commonfunctions.all != null && !Commonfunctions.all.isEmpty()) {
                    invitation_type.setText(Commonfunctions.all);
                } else {
                    invitation_type.setText(getResources().getString(R.string.all));
                }
                Home("all", "NOT_PAGINATION");

            }
        } else if (load_home > 1) {
            if (Commonfunctions.isInternetOn(getActivity())) {
                pagenumber = 1;

                if (initialFilter != null && !initialFilter.isEmpty()) {
                    if (all != null && !all.contentEquals("")) {
                        Home(all, "NOT_PAGINATION");
                        if (Commonfunctions.all != null && !Commonfunctions.all.isEmpty()) {
                            invitation_type.setText(Commonfunctions.all);
                        } else {
                            invitation_type.setText(getResources().getString(R.string.all));
                        }
                    } else if (past != null && !past.isEmpty()) {
                        Home(past, "NOT_PAGINATION");
                        if (Commonfunctions.past != null && !Commonfunctions.past.isEmpty()) {
                            invitation_type.setText(Commonfunctions.past);
                        } else {
                            invitation_type.setText(getResources().getString(R.string.past));
                        }
                    } else if (received != null && !received.isEmpty()) {
                        Home(received, "NOT_PAGINATION");
                        if (Commonfunctions.received != null && !Commonfunctions.received.isEmpty()) {
                            invitation_type.setText(Commonfunctions.received);
                        } else {
                            invitation_type.setText(getResources().getString(R.string.received));
                        }
                    } else if (sent != null && !sent.isEmpty()) {
                        Home(sent, "NOT_PAGINATION");
                        if (Commonfunctions.sent != null && !Commonfunctions.sent.isEmpty()) {
                            invitation_type.setText(Commonfunctions.sent);
                        } else {
                            invitation_type.setText(getResources().getString(R.string.sent));
                        }
                    } else if (drafts != null && !drafts.isEmpty()) {
                        if (Commonfunctions.drafts != null && !Commonfunctions.drafts.isEmpty()) {
                            invitation_type.setText(Commonfunctions.drafts);
                        } else {
                            invitation_type.setText(getResources().getString(R.string.drafts));
                        }
                    } else {
                        Home("all", "NOT_PAGINATION");
                        if (Commonfunctions.all != null && !Commonfunctions.all.isEmpty()) {
                            invitation_type.setText(Commonfunctions.all);
                        } else {
                            invitation_type.setText(getResources().getString(R.string.all));
                        }

                    }
                } else {
                    if (all != null && !all.contentEquals("")) {
                        Home(all, "NOT_PAGINATION");
                        if (Commonfunctions.all != null && !Commonfunctions.all.isEmpty()) {
                            invitation_type.setText(Commonfunctions.all);
                        } else {
                            invitation_type.setText(getResources().getString(R.string.all));
                        }
                    } else if (past != null && !past.isEmpty()) {
                        Home(past, "NOT_PAGINATION");
                        if (Commonfunctions.past != null && !Commonfunctions.past.isEmpty()) {
                            invitation_type.setText(Commonfunctions.past);
                        } else {
                            invitation_type.setText(getResources().getString(R.string.past));
                        }
                    } else if (received != null && !received.isEmpty()) {
                        Home(received, "NOT_PAGINATION");
                        if (Commonfunctions.received != null && !Commonfunctions.received.isEmpty()) {
                            invitation_type.setText(Commonfunctions.received);
                        } else {
                            invitation_type.setText(getResources().getString(R.string.received));
                        }
                    } else if (sent != null && !sent.isEmpty()) {
                        Home(sent, "NOT_PAGINATION");
                        if (Commonfunctions.sent != null && !Commonfunctions.sent.isEmpty()) {
                            invitation_type.setText(Commonfunctions.sent);
                        } else {
                            invitation_type.setText(getResources().getString(R.string.sent));
                        }
                    } else if (drafts != null && !drafts.isEmpty()) {
                        if (Commonfunctions.drafts != null && !Commonfunctions.drafts.isEmpty()) {
                            invitation_type.setText(Commonfunctions.drafts);
                        } else {
                            invitation_type.setText(getResources().getString(R.string.drafts));
                        }
                    } else {
                        Home("all", "NOT_PAGINATION");
                        if (Commonfunctions.all != null && !Commonfunctions.all.isEmpty()) {
                            invitation_type.setText(Commonfunctions.all);
                        } else {
                            invitation_type.setText(getResources().getString(R.string.all));
                        }
                    }
                }

            } else {
                Commonfunctions.showerrorsnackbar(getString(R.string.validation_internet), getContext(), parentlayout);
            }
        }
    }

    public Home_Fragment() {

    }

    /**
     * Inflates the home layout, binds the views, sizes the empty-events panel to the screen and
     * installs the two pagination listeners, one on the outer scroll view for events and one on
     * the drafts list.
     */
    @SuppressLint("ClickableViewAccessibility")
    @SuppressWarnings("deprecation")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_main_home, container, false);
        setHasOptionsMenu(true);
        Commonfunctions.LoadPreferences(getActivity());
        CommonIds(v);
        // Screen size in pixels, used below to size the empty-events panel.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        //SETTING HOME MARGINS
        int result = 0, navresult = 0;
        // Status and navigation bar heights are looked up by name in the platform's "android"
        // package; a name that is not found gives identifier 0, and that bar then counts as 0.
        Resources resources = getActivity().getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            navresult = resources.getDimensionPixelSize(resourceId);
        }
        int resourceNav = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceNav > 0) {
            result = resources.getDimensionPixelSize(resourceNav);
        }
        // The empty panel fills the screen minus both bars and a fixed 106 pixels. For a
        // 1920-pixel-high screen with a 63-pixel status bar and a 126-pixel navigation bar: 1920 -
        // (63 + 126 + 106) = 1625.
        noeventLayout.getLayoutParams().height = height - (result + navresult + 106);
        noeventLayout.getLayoutParams().width = width;

        // home_recycler has nested scrolling turned off and sits inside this scroll view, so
        // pagination of the event list is driven by the outer scroll position rather than by the
        // RecyclerView.
        if (nested_home_scroll != null) {
            nested_home_scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollY < oldScrollY) {
                        Timber.tag("scroll").i("Scroll UP");
                    }

                    if (scrollY == 0) {
                        Timber.tag("scroll").i("TOP SCROLL");
                    }

                    // The bottom is reached when scrollY equals the content height minus the
                    // viewport height. With 3000 pixels of content in an 1800-pixel view that
                    // happens at scrollY 1200.
                    if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {

                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) home_recycler.getLayoutManager();
                        int visibleItemCount = linearLayoutManager.getChildCount();
                        int totalItemCount = linearLayoutManager.getItemCount();
                        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

                        // More pages are requested only when no request is in flight and the last
                        // response reported more pages. pagenumber is advanced before the item
                        // check below.
                        if (!loading) {
                            if (pagenumber < total_pages) {
                                pagenumber = pagenumber + 1;
                                // Visible count plus first visible position reaching the item
                                // count means the last row is on screen: 3 rows shown from
                                // position 7 of 10 gives 10 ≥ 10. The ≥ 0 test excludes
                                // NO_POSITION (-1), which is returned when nothing is laid out.
                                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                                    if (all != null && !all.contentEquals("")) {
                                        System.out.println("bottom1");
                                        Home(all, "PAGINATION");

                                        if (Commonfunctions.all != null && !Commonfunctions.all.isEmpty()) {
                                            invitation_type.setText(Commonfunctions.all);
                                        } else {
                                            invitation_type.setText(getResources().getString(R.string.all));
                                        }

                                    } else if (past != null && !past.isEmpty()) {
                                        System.out.println("bottom2");
                                        Home(past, "PAGINATION");

                                        if (Commonfunctions.past != null && !Commonfunctions.past.isEmpty()) {
                                            invitation_type.setText(Commonfunctions.past);
                                        } else {
                                            invitation_type.setText(getResources().getString(R.string.past));
                                        }

                                    } else if (received != null && !received.isEmpty()) {
                                        System.out.println("bottom3");
                                        Home(received, "PAGINATION");

                                        if (Commonfunctions.received != null && !Commonfunctions.received.isEmpty()) {
                                            invitation_type.setText(Commonfunctions.received);
                                        } else {
                                            invitation_type.setText(getResources().getString(R.string.received));
                                        }

                                    } else if (sent != null && !sent.isEmpty()) {

                                        System.out.println("bottom5");
                                        Home(sent, "PAGINATION");

                                        if (Commonfunctions.sent != null && !Commonfunctions.sent.isEmpty()) {
                                            invitation_type.setText(Commonfunctions.sent);
                                        } else {
                                            invitation_type.setText(getResources().getString(R.string.sent));
                                        }

                                    }

                                }
                            }
                        }

                    }
                }
            });
        }

        // canScrollVertically(1) returning false means the drafts list cannot move further down.
        // When that happens and no drafts request is running, the next page is fetched while pages
        // remain; with pagelimit 3, pages 2 and 3 are loaded and then it stops.
        drafts_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!recyclerView.canScrollVertically(1)) {
                    System.out.println("ONSCROLL CALLED : " + Integer.toString(pagelimit));

                    if (!draft_loading) {
                        if (draft_pagenumber < pagelimit) {
                            draft_pagenumber = draft_pagenumber + 1;
                            Drafts(String.valueOf(draft_pagenumber), "PAGINATION");
                        }
                    }

                }

            }

        });

        return v;
    }


    /**
     * Binds the fragment's views and sets their starting state. The drafts view, the draft loader,
     * the message card and the empty panels start hidden, so the event list shows first. The
     * toolbar becomes the support action bar, which requires an AppCompatActivity host.
     */
    @SuppressLint("ResourceAsColor")
    private void CommonIds(View v) {
        draftsMain = v.findViewById(R.id.draftsMain);
        homepageMain = v.findViewById(R.id.homepageMain);
        draftsMain.setVisibility(View.GONE);

        //DRAFT IDS
        emptyLayout = v.findViewById(R.id.emptyMainLayout);
        draft_progress_layout = v.findViewById(R.id.draft_progress_layout);
        emptyLayout.setVisibility(View.GONE);
        noDraftsText = v.findViewById(R.id.noDraftsText);
        drafts_recycler = v.findViewById(R.id.drafts_recycler);
        draft_loader_layout = v.findViewById(R.id.draft_loader_layout);
        draft_loader_layout.setVisibility(View.GONE);
        layoutManager = new LinearLayoutManager(getActivity());
        drafts_recycler.setLayoutManager(layoutManager);


        toolbar = v.findViewById(R.id.xtoolbar_header);
        invitation_type = v.findViewById(R.id.invitationType);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        filter_image = v.findViewById(R.id.filter_image);

        filter_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OpenBottomSheet_sorting();
            }
        });
        card_main = v.findViewById(R.id.card_main);
        pro_pic = v.findViewById(R.id.pro_pic);
        xtv_welcome = v.findViewById(R.id.xtv_welcome);
        xtv_close = v.findViewById(R.id.xtv_close);
        xtv_tricks_description = v.findViewById(R.id.xtv_tricks_description);
        ccpCountry = v.findViewById(R.id.ccpCountry);
        tricks_button = v.findViewById(R.id.tricks_button);
        suggestionCard = v.findViewById(R.id.suggestionCard);
        viewPagerItemLayout =v.findViewById(R.id.viewPagerItemLayout);
        suggestionCard.setVisibility(View.GONE);
        viewPagerItemLayout.setVisibility(View.GONE);
        noeventLayout = v.findViewById(R.id.noEventLayout);
        loader_layout = v.findViewById(R.id.loader_layout);
        progress_layout = v.findViewById(R.id.progress_layout);

        noeventLayout.setVisibility(View.GONE);
        // The activity's content view is used as the anchor for every error snackbar in this
        // fragment.
        parentlayout = getActivity().findViewById(android.R.id.content);
        home_recycler = v.findViewById(R.id.home_recycler);
        home_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The fall-down layout animation plays when the list lays out its items.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(
                getActivity(), R.anim.layout_animation_fall_down);
        home_recycler.setLayoutAnimation(controller);
        home_recycler.setNestedScrollingEnabled(false);
        nested_home_scroll = v.findViewById(R.id.nested_home_scroll);

        //Welcome_view
        createInvitationWelcome = v.findViewById(R.id.createInvitationWelcome);
        // Bound before setStringData, which writes the welcome texts into these views.
        createInvitationTxt = v.findViewById(R.id.createInvitationTxt);

        // Runs last because it writes into views bound above.
        setStringData();

    }

    /**
     * For each of three labels, uses the string stored in Commonfunctions when it is non-null and
     * non-empty, and otherwise the bundled resource string.
     */
    private void setStringData() {

        if (Commonfunctions.no_draft_invitation != null) {
            if (!Commonfunctions.no_draft_invitation.isEmpty()) {
                // The regex "\\\\" matches one literal backslash, so every backslash is removed
                // from the server text; it\'s becomes it's.
                noDraftsText.setText((Commonfunctions.no_draft_invitation).replaceAll("\\\\", ""));
            } else {
                noDraftsText.setText(getResources().getString(R.string.no_draft_invitation));
            }
        } else {
            noDraftsText.setText(getResources().getString(R.string.no_draft_invitation));
        }


        if (Commonfunctions.welcome_to_plzcome != null) {
            if (!Commonfunctions.welcome_to_plzcome.isEmpty()) {
                createInvitationWelcome.setText((Commonfunctions.welcome_to_plzcome));
            } else {
                createInvitationWelcome.setText(getResources().getString(R.string.welcome_to_plzcome));
            }
        } else {
            createInvitationWelcome.setText(getResources().getString(R.string.welcome_to_plzcome));
        }


        if (Commonfunctions.create_invitation_text != null) {
            if (!Commonfunctions.create_invitation_text.isEmpty()) {
                createInvitationTxt.setText((Commonfunctions.create_invitation_text));
            } else {
                createInvitationTxt.setText(getResources().getString(R.string.create_invitation_text));
            }
        } else {
            createInvitationTxt.setText(getResources().getString(R.string.create_invitation_text));
        }


    }

    /**
     * Builds a new bottom sheet each time it opens and rebinds the row layout fields to it. Each
     * of the four list rows shows the event list, hides drafts, resets to page 1, sets its own
     * filter and blanks the others, clears the list and loads it. The drafts row switches to the
     * drafts view instead.
     */
    private void OpenBottomSheet_sorting() {
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(R.layout.fragment_bottom_sheet);
        // These TextViews are the labels of the all, sent, received and past rows in that order,
        // plus the drafts row; they use the same server-or-resource fallback as the toolbar label.
        TextView mSMS = dialog.findViewById(R.id.all);
        TextView mMobile = dialog.findViewById(R.id.sent);
        TextView mContacts = dialog.findViewById(R.id.received);
        TextView mCancel = dialog.findViewById(R.id.past);
        TextView draftsText = dialog.findViewById(R.id.draft);
        allLayout = dialog.findViewById(R.id.allLayout);
        pastLayout = dialog.findViewById(R.id.pastLayout);
        sentLayout = dialog.findViewById(R.id.sentLayout);
        receivedLayout = dialog.findViewById(R.id.receivedLayout);
        draftsLayout = dialog.findViewById(R.id.draftsLayout);


        if (Commonfunctions.all != null && !Commonfunctions.all.isEmpty()) {
            mSMS.setText(Commonfunctions.all);
        } else {
            mSMS.setText(getResources().getString(R.string.all));
        }

        if (Commonfunctions.received != null && !Commonfunctions.received.isEmpty()) {
            mContacts.setText(Commonfunctions.received);
        } else {
            mContacts.setText(getResources().getString(R.string.received));
        }
        if (Commonfunctions.past != null && !Commonfunctions.past.isEmpty()) {
            mCancel.setText(Commonfunctions.past);
        } else {
            mCancel.setText(getResources().getString(R.string.past));
        }
        if (Commonfunctions.sent != null && !Commonfunctions.sent.isEmpty()) {
            mMobile.setText(Commonfunctions.sent);
        } else {
            mMobile.setText(getResources().getString(R.string.sent));
        }
        if (Commonfunctions.drafts != null && !Commonfunctions.drafts.isEmpty()) {
            draftsText.setText(Commonfunctions.drafts);
        } else {
            draftsText.setText(getResources().getString(R.string.drafts));
        }
        allLayout.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                homepageMain.setVisibility(View.VISIBLE);
                draftsMain.setVisibility(View.GONE);

                pagenumber = 1;
                all = "all";
                received = "";
                past = "";
                sent = "";
                drafts="";
                dialog.dismiss();
                // Emptied before the request goes out. The adapter still holds this list but is
                // not notified until the response replaces it.
                data.clear();
                Home(all, "NOT_PAGINATION");
                if (Commonfunctions.all != null && !Commonfunctions.all.isEmpty()) {
                    invitation_type.setText(Commonfunctions.all);
                } else {
                    invitation_type.setText(getResources().getString(R.string.all));
                }
            }
        });

        receivedLayout.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                homepageMain.setVisibility(View.VISIBLE);
                draftsMain.setVisibility(View.GONE);
                pagenumber = 1;
                all = "";
                past = "";
                sent = "";

                received = "my_invitations";
                drafts="";
                dialog.dismiss();
                data.clear();
                Home(received, "NOT_PAGINATION");
                if (Commonfunctions.received != null && !Commonfunctions.received.isEmpty()) {
                    invitation_type.setText(Commonfunctions.received);
                } else {
                    invitation_type.setText(getResources().getString(R.string.received));
                }

            }
        });
        pastLayout.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                homepageMain.setVisibility(View.VISIBLE);
                draftsMain.setVisibility(View.GONE);
                pagenumber = 1;

                all = "";
                received = "";
                sent = "";

                past = "past_events";
                drafts="";
                dialog.dismiss();
                data.clear();
                Home(past, "NOT_PAGINATION");
                if (Commonfunctions.past != null && !Commonfunctions.past.isEmpty()) {
                    invitation_type.setText(Commonfunctions.past);
                } else {
                    invitation_type.setText(getResources().getString(R.string.past));
                }
            }
        });


        sentLayout.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                homepageMain.setVisibility(View.VISIBLE);
                draftsMain.setVisibility(View.GONE);
                pagenumber = 1;

                all = "";
                received = "";
                past = "";

                sent = "my_events";
                drafts="";

                dialog.dismiss();
                data.clear();
                Home(sent, "NOT_PAGINATION");
                if (Commonfunctions.sent != null && !Commonfunctions.sent.isEmpty()) {
                    invitation_type.setText(Commonfunctions.sent);
                } else {
                    invitation_type.setText(getResources().getString(R.string.sent));
                }
            }
        });

        draftsLayout.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                dialog.dismiss();

                pagenumber = 1;
                all = "";
                received = "";
                past = "";
                sent = "";

                drafts="drafts";

                if (Commonfunctions.drafts != null && !Commonfunctions.drafts.isEmpty()) {
                    invitation_type.setText(Commonfunctions.drafts);
                } else {
                    invitation_type.setText(getResources().getString(R.string.drafts));
                }



                // The two containers are swapped so that the drafts list replaces the event list
                // while drafts are selected.
                homepageMain.setVisibility(View.GONE);
                draftsMain.setVisibility(View.VISIBLE);

                //Call the drafts api
                if (Commonfunctions.isInternetOn(getActivity())) {
                    Drafts(String.valueOf(draft_pagenumber), "NOT_PAGINATION");
                } else {
                    Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), getActivity(), parentlayout);
                }

            }
        });
        dialog.show();
    }

    /**
     * Shows the bottom progress bar for any mode other than NOT_PAGINATION and hides it for that
     * mode; Home passes PAGINATION before a page request and NOT_PAGINATION when the response
     * arrives.
     */
    private void loading_progress(String MODE) {
        if (MODE.equals("NOT_PAGINATION")) {
            progress_layout.setVisibility(View.GONE);
        } else {
            progress_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shown after a successful country save. Close and done both only dismiss the dialog, and the
     * window background is made transparent so that the custom layout's own background shows.
     */
    private void showSaveCountryDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_country_save, null);
        dialogBuilder.setView(dialogView);
        ImageView tv_close = dialogView.findViewById(R.id.tv_close);

        Button done_btn = dialogView.findViewById(R.id.done_btn);
        if (Commonfunctions.done != null) {
            if (!Commonfunctions.done.isEmpty()) {
                done_btn.setText(Commonfunctions.done);
            } else {
                done_btn.setText(getResources().getString(R.string.done));
            }
        } else {
            done_btn.setText(getResources().getString(R.string.done));
        }

        TextView title_desc = dialogView.findViewById(R.id.title_desc);
        if (Commonfunctions.country_saved_desc != null) {
            if (!Commonfunctions.country_saved_desc.isEmpty()) {
                // The regex "\\\\n" matches a literal backslash followed by n, two characters, and
                // replaces it with the system line separator, so a description sent as
                // First\nSecond is shown on two lines.
                title_desc.setText(Commonfunctions.country_saved_desc.replaceAll("\\\\n", System.getProperty("line.separator")));
            } else {
                title_desc.setText(getResources().getString(R.string.country_saved_desc).replaceAll("\\\\n", System.getProperty("line.separator")));
            }
        } else {
            title_desc.setText(getResources().getString(R.string.country_saved_desc).replaceAll("\\\\n", System.getProperty("line.separator")));
        }

        saveCountryDialog = dialogBuilder.create();
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCountryDialog.dismiss();
            }
        });
        done_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCountryDialog.dismiss();
            }
        });

        if (saveCountryDialog.getWindow() != null) {
            saveCountryDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        saveCountryDialog.show();
    }

    // Asks the user to update the app through the store; cancelling closes the activity
    private void ShowPopup() {
        // Not cancelable, so back presses and outside touches cannot close it; the user has to
        // choose update or cancel.
        AlertDialog.Builder updateBuilder = new AlertDialog.Builder(getActivity());
        updateBuilder.setCancelable(false);
        updateBuilder.setTitle(getString(R.string.update_info));
        updateBuilder.setMessage(getString(R.string.update_services));
        updateBuilder.setPositiveButton(getString(R.string.update_now), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // The store app is tried first through a market URI. If no app handles that
                // scheme, startActivity throws ActivityNotFoundException and the web store page
                // for the same package is opened instead.
                String appPackageName = getActivity().getPackageName();
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });
        updateBuilder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                getActivity().finish();
            }
        });
        updateBuilder.create().show();
    }

    /**
     * Requests page pagenumber of events for the given filter. A PAGINATION request appends to
     * data and shows the bottom progress bar; any other mode clears data and shows the full
     * loader. The response also configures the message card, reports counts to the host and
     * rebuilds the adapter, and the finally block toggles the empty panel.
     */
    private void Home(String filter, String MODE) {

        if (MODE.equals("PAGINATION")) {
            loading_progress(MODE);
        } else {
            loader_layout.setVisibility(View.VISIBLE);
        }

        try {
            loading = true;
            if (getActivity() != null) {
                Commonfunctions.LoadPreferences(getActivity());
            }
            // Preferences are reloaded just before this line, so the token sent is the current
            // one. The page number is read now, at call time.
            API_Services.View_All_Events(getActivity(), Commonfunctions.Token_key, filter, String.valueOf(pagenumber), new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (MODE.equals("PAGINATION")) {
                            loading_progress("NOT_PAGINATION");
                        } else {
                            loader_layout.setVisibility(View.GONE);
                        }

                        object.getString("status");
                        String code = object.getString("code");
                        String msg = object.getString("msg");
                        // total_pages is taken from every parsed response before the code is
                        // checked. A value that is not a number throws NumberFormatException here.
                        int number_pages = Integer.parseInt(object.getString("number_of_pages"));
                        total_pages = number_pages;

                        if (code.equals(AppConstants.SUCCESS_CODE)) {

                            JSONArray json_string = object.getJSONArray("app_text");
                            UpdateStrings.getJsonArray(json_string, getContext());
                            JSONArray array = object.getJSONArray("all_my");

                            // the empty-list view is updated however the parsing below ends
                            try {
                                // PAGINATION keeps the rows already loaded so the new page is
                                // appended; NOT_PAGINATION replaces them.
                                if (MODE.equals("PAGINATION")) {
                                    System.out.println("No Deletion");
                                } else if (MODE.equals("NOT_PAGINATION")) {
                                    if (data.size() != 0) {
                                        data.clear();
                                    }
                                }
                                String draft_event_count = "", notification_count = "";
                                if (!object.isNull("draft_event_count")) {
                                    draft_event_count = object.getString("draft_event_count");
                                }
                                if (!object.isNull("notification_count")) {
                                    notification_count = object.getString("notification_count");
                                }

                                // Either count is passed as an empty string when the key is
                                // missing or null.
                                dataPasser.onDataPass(notification_count, draft_event_count);

                                String user_message_card = "";

                                if (!object.isNull("user_message_card")) {
                                    user_message_card = object.getString("user_message_card");
                                }

                                String is_country_card = "";
                                String is_video = "";
                                String button_link = "";

                                // When user_message_card is missing or null the string stays
                                // empty, new JSONObject("") throws JSONException, and the rest of
                                // this block is skipped; the finally below still sets the empty
                                // panel and the outer catch hides the loader.
                                JSONObject jsonObject = new JSONObject(user_message_card);
                                // The card is shown only when the object has message_card_data.
                                // That value is itself parsed as a JSON object, and each field in
                                // it is read only when present and not null.
                                if (jsonObject.has("message_card_data")) {
                                    message_card = true;
                                    suggestionCard.setVisibility(View.VISIBLE);
                                    viewPagerItemLayout.setVisibility(View.VISIBLE);

                                    String message_card_data = "";
                                    if (!jsonObject.isNull("message_card_data")) {
                                        message_card_data = jsonObject.getString("message_card_data");
                                    }

                                    JSONObject message_cardObject = new JSONObject(message_card_data);

                                    // event_type_id_api and category_id_api are fields, not
                                    // locals, so a card that omits them keeps the values of an
                                    // earlier response; the quick-event checks below and in the
                                    // click listeners see those values.
                                    if (!message_cardObject.isNull("event_type_id")) {
                                        event_type_id_api = message_cardObject.getString("event_type_id");
                                    }

                                    String message_text = "";
                                    if (!message_cardObject.isNull("message_text")) {
                                        message_text = message_cardObject.getString("message_text");
                                    }

                                    String button_text = "";
                                    if (!message_cardObject.isNull("button_text")) {
                                        button_text = message_cardObject.getString("button_text");
                                    }

                                    if (!message_cardObject.isNull("category_id")) {
                                        category_id_api = message_cardObject.getString("category_id");
                                    }

                                    if (!message_cardObject.isNull("is_country_card")) {
                                        is_country_card = message_cardObject.getString("is_country_card");
                                    }

                                    String background_img_api = "";
                                    if (!message_cardObject.isNull("background_img")) {
                                        background_img_api = message_cardObject.getString("background_img");
                                    }

                                    String message_title = "";
                                    if (!message_cardObject.isNull("message_title")) {
                                        message_title = message_cardObject.getString("message_title");
                                    }

                                    if (!message_cardObject.isNull("is_video")) {
                                        is_video = message_cardObject.getString("is_video");
                                    }

                                    if (!message_cardObject.isNull("button_link")) {
                                        button_link = message_cardObject.getString("button_link");
                                    }

                                    // Boolean.parseBoolean is true only for "true" in any letter
                                    // case, so an empty or missing flag counts as false.
                                    boolean is_countryCard = Boolean.parseBoolean(is_country_card);

                                    // Button visibility: a country card always shows it; a
                                    // quick-event card, with both ids non-empty, shows it only
                                    // when there is button text; any other card shows it only when
                                    // it has a link.
                                    if (is_countryCard) {
                                        tricks_button.setVisibility(View.VISIBLE);
                                    } else {

                                        //ANOTHER CARD

                                        if (!category_id_api.isEmpty() &&
                                                !event_type_id_api.isEmpty()) {

                                            if (button_text.isEmpty()) {
                                                tricks_button.setVisibility(View.GONE);
                                            } else {
                                                tricks_button.setVisibility(View.VISIBLE);
                                            }


                                        } else {

                                            if (button_link.isEmpty()) {
                                                tricks_button.setVisibility(View.GONE);
                                            } else {
                                                tricks_button.setVisibility(View.VISIBLE);
                                            }

                                        }


                                    }

                                    if (!message_cardObject.isNull("id")) {
                                        jsonObject.getString("id");
                                    }


                                    // An exception thrown while starting an image load is logged
                                    // and does not stop the parse, so the rest of the card and the
                                    // list are still filled.
                                    try {
                                        Glide.with(getActivity()).load(background_img_api).into(card_main);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    try {
                                        Glide.with(getActivity()).load(getResources().getDrawable(R.drawable.plzcome_aboutus_logo)).into(pro_pic);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    xtv_welcome.setText(message_title);
                                    xtv_tricks_description.setText(message_text);


                                    // A country card shows the country picker and hides the close
                                    // icon, so it cannot be dismissed from here; its button gets
                                    // the choose-country label. Other cards show the close icon
                                    // and take their button text from the server.
                                    if (Boolean.parseBoolean(is_country_card)) {
                                        ccpCountry.setVisibility(View.VISIBLE);
                                        xtv_close.setVisibility(View.GONE);
                                        if (Commonfunctions.choose_country != null && !Commonfunctions.choose_country.isEmpty()) {
                                            tricks_button.setText(Commonfunctions.choose_country);
                                        } else {
                                            tricks_button.setText(getResources().getString(R.string.choose_country));
                                        }
                                    } else {

                                        xtv_close.setVisibility(View.VISIBLE);
                                        ccpCountry.setVisibility(View.GONE);
                                        tricks_button.setText(button_text);
                                    }


                                } else {
                                    message_card = false;
                                    suggestionCard.setVisibility(View.GONE);
                                    viewPagerItemLayout.setVisibility(View.GONE);
                                }

                                // The id is read from the outer user_message_card object, not from
                                // message_card_data, and is empty when missing or null.
                                // Close_Message_Card sends it to the server.
                                String card_id = "";
                                if (!jsonObject.isNull("id")) {
                                    card_id = jsonObject.getString("id");
                                }

                                // Final copies captured by the listeners below, which are
                                // installed whether or not a card is shown and are replaced on
                                // every response.
                                final String countryCard = is_country_card;
                                final String videoCard = is_video;
                                final String cardLink = button_link;
                                final String cardId = card_id;

                                // On selection the picker's country name is sent with its code. A
                                // non-empty country code already stored in Commonfunctions takes
                                // precedence over the code from the picker.
                                ccpCountry.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
                                    @Override
                                    public void onCountrySelected() {
                                        String selected_country = ccpCountry.getSelectedCountryName();
                                        String selected_countrycode = ccpCountry.getSelectedCountryNameCode();

                                        if (Commonfunctions.country_code != null && !Commonfunctions.country_code.isEmpty()) {
                                            selected_countrycode = Commonfunctions.country_code;
                                        }

                                        if (Commonfunctions.isInternetOn(getActivity())) {
                                            Select_Country_API(selected_country, selected_countrycode);
                                        } else {
                                            Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), getActivity(), parentlayout);
                                        }
                                    }
                                });


                                // Button click order: a country card opens the picker; a
                                // quick-event card creates an event when online; otherwise a video
                                // card opens WebVideoView with the link, and a plain card with a
                                // non-empty link opens it in a browser.
                                tricks_button.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        if (Boolean.parseBoolean(countryCard)) {
                                            System.out.println("I AM HEREEEEEEEEEEEEEEEEEEEEEE");
                                            ccpCountry.launchCountrySelectionDialog();
                                        } else {

                                            if (!category_id_api.isEmpty() &&
                                                    !event_type_id_api.isEmpty()) {

                                                if (Commonfunctions.isInternetOn(getActivity())) {
                                                    CreateQuickEvent();
                                                } else {
                                                    Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), getActivity(), parentlayout);
                                                }


                                            } else {

                                                //INTERACTION FOR VIDEO
                                                if (Boolean.parseBoolean(videoCard)) {
                                                    Intent i = new Intent(getActivity(), WebVideoView.class);
                                                    i.putExtra("video_link", cardLink);
                                                    startActivity(i);
                                                } else if (!cardLink.isEmpty()) {
                                                    try {
                                                        String url;
                                                        if (cardLink != null && cardLink.contains("http://")) {
                                                            url = "http://" + cardLink.replaceAll("http://", "");
                                                        } else if (cardLink != null && cardLink.contains("https://")) {
                                                            url = "https://" + cardLink.replaceAll("https://", "");
                                                        } else {
                                                            url = "http://" + cardLink;
                                                        }
                                                        Intent intent = new Intent("android.intent.action.VIEW");
                                                        intent.setData(Uri.parse(url));
                                                        startActivity(intent);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                            }
                                        }
                                    }
                                });

                                // Same decisions as the button, except that a video card opens the
                                // player only when the link is non-empty, while the button opens
                                // it even with an empty link.
                                card_main.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        if (Boolean.parseBoolean(countryCard)) {
                                            ccpCountry.launchCountrySelectionDialog();
                                        } else {


                                            if (!category_id_api.isEmpty() &&
                                                    !event_type_id_api.isEmpty()) {

                                                if (Commonfunctions.isInternetOn(getActivity())) {
                                                    CreateQuickEvent();
                                                } else {
                                                    Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), getActivity(), parentlayout);
                                                }


                                            } else {

                                                if (!cardLink.isEmpty()) {

                                                    //INTERACTION FOR VIDEO
                                                    if (Boolean.parseBoolean(videoCard)) {
                                                        Intent i = new Intent(getActivity(), WebVideoView.class);
                                                        i.putExtra("video_link", cardLink);
                                                        startActivity(i);
                                                    } else {
                                                        try {
                                                            String url;
                                                            if (cardLink != null && cardLink.contains("http://")) {
                                                                url = "http://" + cardLink.replaceAll("http://", "");
                                                            } else if (cardLink != null && cardLink.contains("https://")) {
                                                                url = "https://" + cardLink.replaceAll("https://", "");
                                                            } else {
                                                                url = "http://" + cardLink;
                                                            }
                                                            Intent intent = new Intent("android.intent.action.VIEW");
                                                            intent.setData(Uri.parse(url));
                                                            startActivity(intent);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                }

                                            }
                                        }
                                    }
                                });

                                // Sends this response's card id; on success Close_Message_Card
                                // reloads the list.
                                xtv_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (Commonfunctions.isInternetOn(getActivity())) {
                                            Close_Message_Card(cardId);
                                        } else {
                                            Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), getActivity(), parentlayout);
                                        }
                                    }
                                });

                                // values carry over to the next event when a key is missing
                                String declined_count = "", accepted_count = "", event_invite_status = "", is_own_event = "",
                                        event_completed = "", event_id_api = "", view_party = "", event_start_time = "",
                                        multiple_date = "", date = "", is_unread_chat = "", background_img = "",
                                        event_duration = "", accountuser_photo = "", action_button_text = "", action_text = "",
                                        action_button_link = "", action_name = "", invited_count = "";

                                // Each event gets a fresh list of its action pages. The field
                                // values read below are reassigned only when present, so a missing
                                // key reuses the previous event's value.
                                for (int i = 0; i < array.length(); i++) {
                                    ArrayList<Home_Model_ViewPager> viewPagerArray = new ArrayList<>();
                                    JSONObject jsonobject = array.getJSONObject(i);

                                    if (!jsonobject.has("event_timezone") && !jsonobject.isNull("event_timezone")) {
                                        jsonobject.getString("event_timezone");
                                    }


                                    if (!jsonobject.isNull("view_party")) {
                                        view_party = jsonobject.getString("view_party");
                                    }

                                    if (!jsonobject.isNull("background_img")) {
                                        background_img = jsonobject.getString("background_img");
                                    }

                                    if (!jsonobject.isNull("declined_count")) {
                                        declined_count = jsonobject.getString("declined_count");
                                    }

                                    if (!jsonobject.isNull("accepted_count")) {
                                        accepted_count = jsonobject.getString("accepted_count");
                                    }

                                    if (!jsonobject.isNull("invited_count")) {
                                        invited_count = jsonobject.getString("invited_count");
                                    }

                                    if (!jsonobject.isNull("is_unread_chat")) {
                                        is_unread_chat = jsonobject.getString("is_unread_chat");
                                    }

                                    if (!jsonobject.isNull("event_wall_notification")) {
                                        event_wall_notification = jsonobject.getString("event_wall_notification");
                                    }

                                    if (!jsonobject.isNull("event_media_notification")) {
                                        event_media_notification = jsonobject.getString("event_media_notification");
                                    }

                                    if (!jsonobject.isNull("event_wishlist_notification")) {
                                        event_wishlist_notification = jsonobject.getString("event_wishlist_notification");
                                    }

                                    if (!jsonobject.isNull("event_name")) {
                                        name = jsonobject.getString("event_name");
                                    }

                                    if (!jsonobject.isNull("event_invite_status")) {
                                        event_invite_status = jsonobject.getString("event_invite_status");
                                    }

                                    if (!jsonobject.isNull("is_own_event")) {
                                        is_own_event = jsonobject.getString("is_own_event");
                                    }

                                    if (!jsonobject.isNull("event_completed")) {
                                        event_completed = jsonobject.getString("event_completed");
                                    }

                                    if (!jsonobject.isNull("event_duration")) {
                                        event_duration = jsonobject.getString("event_duration");
                                    }

                                    if (!jsonobject.isNull("event_start_time")) {
                                        event_start_time = jsonobject.getString("event_start_time");
                                    }

                                    if (!jsonobject.isNull("multiple_date")) {
                                        multiple_date = jsonobject.getString("multiple_date");
                                    }

                                    if (!jsonobject.isNull("event_date")) {
                                        date = jsonobject.getString("event_date");
                                    }


                                    if (!jsonobject.isNull("accountuser_photo")) {
                                        accountuser_photo = jsonobject.getString("accountuser_photo");
                                    }


                                    if (!jsonobject.isNull("event_action_length")) {
                                        event_action_length = jsonobject.getString("event_action_length");
                                    }


                                    if (!jsonobject.isNull("event_id")) {
                                        event_id_api = jsonobject.getString("event_id");
                                    }

                                    // Reset for each event. event_settings may be a nested object
                                    // or a JSON string: getString returns the object's text in
                                    // either case, which is then parsed again.
                                    String can_guest_see_guest_list = "";
                                    if (jsonobject.has("event_settings") && !jsonobject.isNull("event_settings")) {
                                        JSONObject jsonObject_event_settings = new JSONObject(jsonobject.getString("event_settings"));
                                        if (jsonObject_event_settings.has("can_guest_see_guest_list") && !jsonObject_event_settings.isNull("can_guest_see_guest_list")) {
                                            can_guest_see_guest_list = jsonObject_event_settings.getString("can_guest_see_guest_list");
                                        }
                                    }

                                    // For a non-empty event object, event_action must exist as an
                                    // array, or getJSONArray throws and the parse stops. Each
                                    // action becomes one pager page and carries the event's
                                    // event_action_length.
                                    if (jsonobject.length() != 0) {
                                        JSONArray array1 = jsonobject.getJSONArray("event_action");
                                        for (int j = 0; j < array1.length(); j++) {
                                            JSONObject object1 = array1.getJSONObject(j);
                                            if (!object1.isNull("button_text")) {
                                                action_button_text = object1.getString("button_text");
                                            }

                                            if (!object1.isNull("action_text")) {
                                                action_text = object1.getString("action_text");
                                            }

                                            if (!object1.isNull("action_name")) {
                                                action_name = object1.getString("action_name");
                                            }

                                            if (!object1.isNull("button_link")) {
                                                action_button_link = object1.getString("button_link");
                                            }


                                            Home_Model_ViewPager obj = new Home_Model_ViewPager(getContext(), action_name, action_text,
                                                    action_button_text, action_button_link, event_action_length);
                                            viewPagerArray.add(obj);
                                        }
                                    }


                                    Home_Model referenceObject =
                                            new Home_Model(event_id_api, name, is_unread_chat, invited_count, declined_count,
                                                    accepted_count, event_duration, accountuser_photo, background_img, viewPagerArray,
                                                    event_action_length, is_own_event, event_completed, event_invite_status, view_party,
                                                    event_start_time, multiple_date, date, event_wall_notification, event_wishlist_notification, event_media_notification,
                                                    can_guest_see_guest_list);
                                    data.add(referenceObject);
                                }
                                // A new adapter is set on every response, and setting it resets
                                // the list's scroll position.
                                adapter = new HomeAdapter(getContext(), data);
                                home_recycler.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                loading = false;

                                // Scrolls to the first row of the page just added: 20 rows after a
                                // 10-event page gives position 20 - 10 = 10.
                                if (MODE.equals("PAGINATION")) {
                                    int scrollint = adapter.getItemCount();
                                    home_recycler.scrollToPosition(scrollint - array.length());
                                }
                            } finally {
                                if (array.length() != 0) {
                                    noeventLayout.setVisibility(View.GONE);
                                } else {
                                    noeventLayout.setVisibility(View.VISIBLE);
                                }
                            }

                        } else if (code.equals(AppConstants.UPDATE_CODE)) {
                            if (getActivity() != null) {
                                Intent i = new Intent(getActivity(), EmailActivated.class);
                                i.putExtra("MODE", "Splash");
                                startActivity(i);
                                getActivity().finish();
                            }
                            loader_layout.setVisibility(View.GONE);
                        } else {
                            // Any other code hides the loader, clears the no-touch window flag
                            // that CreateQuickEvent sets, and shows the server's message.
                            loader_layout.setVisibility(View.GONE);
                            if (getActivity() != null) {
                                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                //Show error msg
                                Commonfunctions.showerrorsnackbar(msg, getActivity(), parentlayout);
                            }
                        }
                    } catch (JSONException e) {
                        loader_layout.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Reached when building or sending the request throws; the loader is hidden so the
            // screen is not left blocked.
            loader_layout.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * Creates an event from the message card's event type and category ids. Touches are blocked
     * and a progress dialog is shown until the callback runs, which undoes both before parsing so
     * the screen is usable whatever the outcome. On success PlaceAndTime opens with the new event
     * id and MODE "QUICK_EVENT".
     */
    private void CreateQuickEvent() {
        try {
            Commonfunctions.showTProgress(getActivity());
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            if (getActivity() != null) {
                Commonfunctions.LoadPreferences(getActivity());
            }

            API_Services.Create_Quick_event(getActivity(), event_type_id_api, category_id_api, new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    Commonfunctions.dismissTProgress();
                    if (getActivity() != null) {
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                    System.out.println("Category Response :" + result);
                    JSONObject object;
                    try {
                        object = new JSONObject(result);
                        String status = object.getString("status");
                        String code = object.getString("code");
                        String msg = object.getString("msg");

                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            JSONObject event_json_object = object.getJSONObject("event_json");
                            String event_id = event_json_object.getString("event_id");
                            Intent i1 = new Intent(getActivity(), PlaceAndTime.class);
                            i1.putExtra("event_id", event_id);
                            i1.putExtra("MODE", "QUICK_EVENT");
                            startActivity(i1);
                        } else if (!code.equals(AppConstants.UPDATE_CODE) && getActivity() != null) {
                            //Show error msg
                            Commonfunctions.showerrorsnackbar(msg, getContext(), parentlayout);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            Commonfunctions.dismissTProgress();
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            e.printStackTrace();
        }
    }

    /**
     * Saves the chosen country and shows the full loader. On success it shows the confirmation
     * dialog, blanks the card texts and the list, and reloads with the first non-empty filter,
     * which also fetches the next message card; Home hides the loader when that response arrives.
     */
    private void Select_Country_API(String country, String countrycode) {
        try {

            if (getActivity() != null) {
                Commonfunctions.LoadPreferences(getActivity());
            }


            loader_layout.setVisibility(View.VISIBLE);
            Timber.tag("home").e("country = " + country);
            API_Services.Save_Country(getActivity(), Commonfunctions.Token_key, country, countrycode, new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    if (result != null) {
                        System.out.println("Selected Country Response :" + result);
                    }

                    JSONObject object;
                    try {
                        object = new JSONObject(result);
                        loader_layout.setVisibility(View.VISIBLE);
                        object.getString("status");
                        String code = object.getString("code");
                        String msg = object.getString("msg");
                        if (code.equals(AppConstants.SUCCESS_CODE)) {

                            showSaveCountryDialog();


                            if (data.size() != 0) {
                                data.clear();
                            }
                            xtv_welcome.setText("");
                            xtv_tricks_description.setText("");
                            tricks_button.setText("");
                            //call after api call
                            if (all != null && !all.contentEquals("")) {
                                // The reload keeps the current pagenumber and uses the same all,
                                // past, received, sent order as onResume.
                                Home(all, "NOT_PAGINATION");
                            } else if (past != null && !past.isEmpty()) {
                                Home(past, "NOT_PAGINATION");
                            } else if (received != null && !received.isEmpty()) {
                                Home(received, "NOT_PAGINATION");
                            } else if (sent != null && !sent.isEmpty()) {
                                Home(sent, "NOT_PAGINATION");
                            }
                        } else if (code.equals(AppConstants.UPDATE_CODE)) {
                            if (getActivity() != null) {
                                Intent i = new Intent(getActivity(), EmailActivated.class);
                                i.putExtra("MODE", "Splash");
                                startActivity(i);
                                getActivity().finish();
                            }
                            loader_layout.setVisibility(View.GONE);
                        } else {
                            loader_layout.setVisibility(View.GONE);
                            //Show error msg
                            if (getActivity() != null) {
                                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                Commonfunctions.showerrorsnackbar(msg, getActivity(), parentlayout);
                            }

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
     * Dismisses the message card on the server and, on success, blanks the card texts and the list
     * and reloads the current filter, so the next response decides whether another card is shown.
     */
    private void Close_Message_Card(String cardId) {
        try {

            if (getActivity() != null) {
                Commonfunctions.LoadPreferences(getActivity());
            }
            API_Services.Close_message_card(getActivity(), Commonfunctions.Token_key, cardId, new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    if (result != null) {
                        System.out.println("Close Message Response :" + result);
                    }

                    JSONObject object;
                    try {
                        object = new JSONObject(result);

                        object.getString("status");
                        String code = object.getString("code");
                        String msg = object.getString("msg");
                        if (code.equals(AppConstants.SUCCESS_CODE)) {

                            if (data.size() != 0) {
                                data.clear();
                            }
                            xtv_welcome.setText("");
                            xtv_tricks_description.setText("");
                            tricks_button.setText("");
                            //call after api call
                            if (all != null && !all.contentEquals("")) {
                                Home(all, "NOT_PAGINATION");
                            } else if (past != null && !past.isEmpty()) {
                                Home(past, "NOT_PAGINATION");
                            } else if (received != null && !received.isEmpty()) {
                                Home(received, "NOT_PAGINATION");
                            } else if (sent != null && !sent.isEmpty()) {
                                Home(sent, "NOT_PAGINATION");
                            }
                        } else if (code.equals(AppConstants.UPDATE_CODE)) {
                            if (getActivity() != null) {
                                Intent i = new Intent(getActivity(), EmailActivated.class);
                                i.putExtra("MODE", "Splash");
                                startActivity(i);
                                getActivity().finish();
                            }
                            loader_layout.setVisibility(View.GONE);
                        } else {
                            loader_layout.setVisibility(View.GONE);
                            //Show error msg
                            if (getActivity() != null) {
                                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                Commonfunctions.showerrorsnackbar(msg, getActivity(), parentlayout);
                            }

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
     * Pages for one event's actions. instantiateItem inflates a page, has the WrapContentViewPager
     * measure it, fills the title, description and button from the model, and makes the button
     * open the action's link. The container must be a WrapContentViewPager, or the cast throws
     * ClassCastException.
     */
    class ViewPagerAdapter extends PagerAdapter {


        Context context;
        View itemView;
        LayoutInflater inflater;
        List<Home_Model_ViewPager> totalList;
        /**
         * Last position instantiated; itemView likewise holds the last inflated page.
         */
        int mCurrentPosition = -1;
        LinearLayout viewPagerItemLayout;


        ViewPagerAdapter(Context context, List<Home_Model_ViewPager> totalList) {
            this.context = context;
            this.totalList = totalList;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return totalList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so a plain identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            itemView = inflater.inflate(R.layout.viewpager_item, container, false);

            WrapContentViewPager pager = (WrapContentViewPager) container;


            if (position != mCurrentPosition) {
                mCurrentPosition = position;

            }

            // The page is measured before it is added to the container, so the wrap-content pager
            // can size itself to it.
            pager.measureCurrentView(itemView);

            TextView tipsTitle, tipsDescription;
            Button tipsButton;
            tipsTitle = itemView.findViewById(R.id.xtv_tricks);
            tipsDescription = itemView.findViewById(R.id.xtv_tricks_description);
            tipsButton = itemView.findViewById(R.id.tricks_button);
            viewPagerItemLayout = itemView.findViewById(R.id.viewPagerItemLayout);

            // The texts are parsed as HTML, so markup sent by the server is rendered rather than
            // shown as tags.
            tipsTitle.setText(Html.fromHtml(totalList.get(position).getTipsTitle()));
            tipsDescription.setText(Html.fromHtml(totalList.get(position).getTipsDescription()));
            tipsButton.setText(Html.fromHtml(totalList.get(position).getTipsButton()));


            tipsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        // The position is captured when the page is built; a link that cannot be
                        // parsed or opened only logs the exception.
                        intent.setData(Uri.parse(totalList.get(position).getButtonLink()));
                        startActivity(intent);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages were added as the views returned from instantiateItem, so the key can be
            // removed directly.
            container.removeView((View) object);
        }
    }

    /**
     * Binds each event to a card: title, counts, a computed time line, images, guest-list and chat
     * shortcuts, a notification dot, and the action pager with its auto-advance timer. It reads
     * the fragment's filter fields and message_card at bind and click time rather than keeping
     * copies.
     */
    class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
        List<Home_Model> homeEvents;
        /**
         * Passed to RoundedCornersTransformation for the profile image, together with the white
         * border colour, in the order corner, margin, colour, border.
         */
        int sCorner = 5;
        int sMargin = 1;
        int sBorder = 2;
        String sColor = "#FFFFFF";
        Context context;

        HomeAdapter(Context context, List<Home_Model> events) {
            this.context = context;
            this.homeEvents = events;
        }

        /**
         * Every bind also resets the pool size, toggles the toolbar extension, picks the time
         * text, rewires all click listeners and schedules another pager timer for the holder.
         */
        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

            // Zero pooled holders for view type 0, the only type this adapter creates, so holders
            // that scroll off are discarded instead of being reused.
            home_recycler.getRecycledViewPool().setMaxRecycledViews(0, 0);

            if (!message_card) {
                if (position == 0) {
                    holder.toolbarExtension.setVisibility(View.VISIBLE);
                } else {
                    holder.toolbarExtension.setVisibility(View.GONE);
                }
            } else {
                holder.toolbarExtension.setVisibility(View.GONE);
            }


            String hr_ago;
            String before_event;

            if (Commonfunctions.to_event != null) {
                if (!Commonfunctions.to_event.isEmpty()) {
                    before_event = Commonfunctions.to_event;
                } else {
                    before_event = getResources().getString(R.string.to_event);
                }
            } else {
                before_event = getResources().getString(R.string.to_event);
            }

            if (Commonfunctions.started_ago != null) {
                if (!Commonfunctions.started_ago.isEmpty()) {
                    hr_ago = Commonfunctions.started_ago;
                } else {
                    hr_ago = getResources().getString(R.string.started_ago);
                }
            } else {
                hr_ago = getResources().getString(R.string.started_ago);
            }


            // Time text, first match wins: completed shows the time; CANCELLED shows the time; one
            // or fewer invitees shows the share prompt; multiple dates shows select-date for the
            // owner and vote-for-day for guests; otherwise the time. For example invited "3",
            // multiple_date "true" and is_own_event "false" gives the vote text. Integer.valueOf
            // throws NumberFormatException on a non-numeric invited count.
            if (homeEvents.get(position).getEvent_completed().contentEquals("true")) {
                holder.eventTime.setText(homeEvents.get(position).getEvent_time());
            } else if (homeEvents.get(position).getStatus().contentEquals("CANCELLED")) {
                holder.eventTime.setText(homeEvents.get(position).getEvent_time());
            } else if (Integer.valueOf(homeEvents.get(position).getInvited()) <= 1) {

                if (Commonfunctions.share_the_event != null) {
                    if (!Commonfunctions.share_the_event.isEmpty()) {
                        holder.eventTime.setText(Commonfunctions.share_the_event);
                    } else {
                        holder.eventTime.setText(getResources().getString(R.string.share_the_event));
                    }
                } else {
                    holder.eventTime.setText(getResources().getString(R.string.share_the_event));
                }


            } else {
                if (homeEvents.get(position).getMultiple_date().contentEquals("true")) {
                    if (Integer.valueOf(homeEvents.get(position).getInvited()) > 1) {
                        if (homeEvents.get(position).getIs_own_event().contentEquals("true")) {

                            if (Commonfunctions.select_date != null) {
                                if (!Commonfunctions.select_date.isEmpty()) {
                                    holder.eventTime.setText(Commonfunctions.select_date);
                                } else {
                                    holder.eventTime.setText(getResources().getString(R.string.select_date));
                                }
                            } else {
                                holder.eventTime.setText(getResources().getString(R.string.select_date));
                            }


                        } else {

                            if (Commonfunctions.vote_for_best_day != null) {
                                if (!Commonfunctions.vote_for_best_day.isEmpty()) {
                                    holder.eventTime.setText(Commonfunctions.vote_for_best_day);
                                } else {
                                    holder.eventTime.setText(getResources().getString(R.string.vote_for_best_day));
                                }
                            } else {
                                holder.eventTime.setText(getResources().getString(R.string.vote_for_best_day));
                            }

                        }
                    } else {

                        if (Commonfunctions.share_the_event != null) {
                            if (!Commonfunctions.share_the_event.isEmpty()) {
                                holder.eventTime.setText(Commonfunctions.share_the_event);
                            } else {
                                holder.eventTime.setText(getResources().getString(R.string.share_the_event));
                            }
                        } else {
                            holder.eventTime.setText(getResources().getString(R.string.share_the_event));
                        }


                    }
                } else {
                    holder.eventTime.setText(homeEvents.get(position).getEvent_time());
                }


            }
            holder.title.setText(homeEvents.get(position).getName());
            holder.invited.setText((homeEvents.get(position).getInvited()));
            holder.accepted.setText(homeEvents.get(position).getAccept());
            holder.declined.setText(homeEvents.get(position).getDecline());
            // Positions are read at click time through getAdapterPosition, so the intent follows
            // the row even after items have moved. The guest-list listeners below use the position
            // captured at bind instead.
            holder.messages.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent myIntent = new Intent(getActivity(), CoordinatorActivity.class);
                    myIntent.putExtra("event_id", homeEvents.get(holder.getAdapterPosition()).getId());
                    myIntent.putExtra("is_own_event", homeEvents.get(holder.getAdapterPosition()).getIs_own_event());
                    myIntent.putExtra("event_media_notification", homeEvents.get(holder.getAdapterPosition()).getEvent_media_notification());
                    myIntent.putExtra("event_wall_notification", homeEvents.get(holder.getAdapterPosition()).getEvent_wall_notification());
                    myIntent.putExtra("event_wishlist_notification", homeEvents.get(holder.getAdapterPosition()).getEvent_wishlist_notification());
                    startActivity(myIntent);
                }
            });


            holder.wormDotsIndicator.setVisibility(View.VISIBLE);
            if (context != null) {
                // Rows with action pages get a new ViewPagerAdapter and the dots indicator; rows
                // without any hide the pager area.
                if (homeEvents.get(position).viewPagerArray.size() != 0) {

                    holder.viewPagerItemLayout.setVisibility(View.VISIBLE);
                    pagerAdapter = new ViewPagerAdapter(getContext(), homeEvents.get(position).viewPagerArray);
                    holder.viewPager.setAdapter(pagerAdapter);
                    pagerAdapter.notifyDataSetChanged();

                    if (pagerAdapter.getCount() > 0) {
                        holder.wormDotsIndicator.setViewPager(holder.viewPager);
                    } else {
                        holder.wormDotsIndicator.setVisibility(View.GONE);
                    }
                } else {
                    holder.viewPagerItemLayout.setVisibility(View.GONE);
                }
            }

            // Throws NumberFormatException if event_action_length is not a number; otherwise it
            // sets how many pages the timer cycles through.
            doTimer(holder, Integer.valueOf(homeEvents.get(position).getEvent_action_length()));

            holder.lin_accept.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    // The guest list opens when the event settings allow guests to see it or the
                    // user owns the event; otherwise a toast is shown. contains matches "true"
                    // anywhere in the value. The three count areas differ only in the mode passed:
                    // ACCEPTED, DECLINED or All.
                    if (homeEvents.get(position).getCan_guest_see_guest_list().contains("true")) {
                        Intent intent = new Intent(getActivity(), GuestList.class);
                        intent.putExtra("mode", "ACCEPTED");
                        intent.putExtra("event_id", homeEvents.get(position).getId());
                        intent.putExtra("is_own_event", homeEvents.get(position).getIs_own_event());
                        intent.putExtra("SUMMARY_STATUS", homeEvents.get(position).getStatus());
                        intent.putExtra("event_completed", homeEvents.get(position).getEvent_completed());
                        startActivity(intent);
                    } else if (homeEvents.get(position).getIs_own_event().contains("true")) {
                        Intent intent = new Intent(getActivity(), GuestList.class);
                        intent.putExtra("mode", "ACCEPTED");
                        intent.putExtra("event_id", homeEvents.get(position).getId());
                        intent.putExtra("is_own_event", homeEvents.get(position).getIs_own_event());
                        intent.putExtra("SUMMARY_STATUS", homeEvents.get(position).getStatus());
                        intent.putExtra("event_completed", homeEvents.get(position).getEvent_completed());
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), getResources().getString(R.string.guestlist_restricted), Toast.LENGTH_LONG).show();
                    }

                }
            });

            holder.lin_decline.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    if (homeEvents.get(position).getCan_guest_see_guest_list().contains("true")) {
                        Intent intent = new Intent(getActivity(), GuestList.class);
                        intent.putExtra("mode", "DECLINED");
                        intent.putExtra("event_id", homeEvents.get(position).getId());
                        intent.putExtra("is_own_event", homeEvents.get(position).getIs_own_event());
                        intent.putExtra("SUMMARY_STATUS", homeEvents.get(position).getStatus());
                        intent.putExtra("event_completed", homeEvents.get(position).getEvent_completed());
                        startActivity(intent);
                    } else if (homeEvents.get(position).getIs_own_event().contains("true")) {
                        Intent intent = new Intent(getActivity(), GuestList.class);
                        intent.putExtra("mode", "DECLINED");
                        intent.putExtra("event_id", homeEvents.get(position).getId());
                        intent.putExtra("is_own_event", homeEvents.get(position).getIs_own_event());
                        intent.putExtra("SUMMARY_STATUS", homeEvents.get(position).getStatus());
                        intent.putExtra("event_completed", homeEvents.get(position).getEvent_completed());
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), getResources().getString(R.string.guestlist_restricted), Toast.LENGTH_LONG).show();
                    }

                }
            });

            holder.lin_pending.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    if (homeEvents.get(position).getCan_guest_see_guest_list().contains("true")) {
                        Intent intent = new Intent(getActivity(), GuestList.class);
                        intent.putExtra("mode", "All");
                        intent.putExtra("event_id", homeEvents.get(position).getId());
                        intent.putExtra("is_own_event", homeEvents.get(position).getIs_own_event());
                        intent.putExtra("SUMMARY_STATUS", homeEvents.get(position).getStatus());
                        intent.putExtra("event_completed", homeEvents.get(position).getEvent_completed());
                        startActivity(intent);
                    } else if (homeEvents.get(position).getIs_own_event().contains("true")) {
                        Intent intent = new Intent(getActivity(), GuestList.class);
                        intent.putExtra("mode", "All");
                        intent.putExtra("event_id", homeEvents.get(position).getId());
                        intent.putExtra("is_own_event", homeEvents.get(position).getIs_own_event());
                        intent.putExtra("SUMMARY_STATUS", homeEvents.get(position).getStatus());
                        intent.putExtra("event_completed", homeEvents.get(position).getEvent_completed());
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), getResources().getString(R.string.guestlist_restricted), Toast.LENGTH_LONG).show();
                    }

                }
            });


            // The dot shows when any of the media, wall or wishlist flags is exactly "true".
            if (homeEvents.get(position).getEvent_media_notification().contentEquals("true")) {
                holder.status.setVisibility(View.VISIBLE);
            } else if (homeEvents.get(position).getEvent_wall_notification().contentEquals("true")) {
                holder.status.setVisibility(View.VISIBLE);
            } else if (homeEvents.get(position).getEvent_wishlist_notification().contentEquals("true")) {
                holder.status.setVisibility(View.VISIBLE);
            } else {
                holder.status.setVisibility(View.GONE);
            }


            try {
                Glide.with(getActivity()).load(homeEvents.get(position).getProimg())
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(context, sCorner, sMargin, sColor, sBorder)))
                        .into(holder.pro_img);

                Glide.with(getActivity()).load(homeEvents.get(position).getBgimg()).into(holder.card_main);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Opens Event_details and finishes the host activity. LOAD carries the current filter,
            // checked in the order past, received, sent, all; with every filter field empty, no
            // LOAD extra is sent.
            holder.card_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent i = new Intent(getActivity(), Event_details.class);
                    i.putExtra("is_own_event", homeEvents.get(holder.getAdapterPosition()).getIs_own_event());
                    i.putExtra("event_id", homeEvents.get(holder.getAdapterPosition()).getId());
                    i.putExtra("MODE", "HOME_PAGE");

                    if (past != null && !past.isEmpty()) {
                        i.putExtra("LOAD", past);
                        if (getActivity() != null) {
                            startActivity(i);
                            getActivity().finish();
                        }

                    } else if (received != null && !received.isEmpty()) {
                        i.putExtra("LOAD", received);
                        if (getActivity() != null) {
                            startActivity(i);
                            getActivity().finish();
                        }
                    } else if (sent != null && !sent.isEmpty()) {
                        i.putExtra("LOAD", sent);
                        if (getActivity() != null) {
                            startActivity(i);
                            getActivity().finish();
                        }
                    } else if (all != null && !all.isEmpty()) {
                        i.putExtra("LOAD", all);
                        if (getActivity() != null) {
                            startActivity(i);
                            getActivity().finish();
                        }
                    } else {
                        startActivity(i);
                        getActivity().finish();
                    }

                }
            });

            // Falls back to a fixed "View Party" label when the model has none.
            String view_party_text = homeEvents.get(position).getView_party();
            if (view_party_text != null) {
                holder.view_party.setText(view_party_text);
            } else {
                Timber.tag("HomePage").d("NULL - view party text is null");
                holder.view_party.setText("View Party");
            }
            holder.view_party.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    Intent i = new Intent(getActivity(), Event_details.class);
                    i.putExtra("is_own_event", homeEvents.get(holder.getAdapterPosition()).getIs_own_event());
                    i.putExtra("event_id", homeEvents.get(holder.getAdapterPosition()).getId());
                    i.putExtra("MODE", "HOME_PAGE");

                    if (past != null && !past.isEmpty()) {
                        i.putExtra("LOAD", past);
                        if (getActivity() != null) {
                            startActivity(i);
                            getActivity().finish();
                        }

                    } else if (received != null && !received.isEmpty()) {
                        i.putExtra("LOAD", received);
                        if (getActivity() != null) {
                            startActivity(i);
                            getActivity().finish();
                        }
                    } else if (sent != null && !sent.isEmpty()) {
                        i.putExtra("LOAD", sent);
                        if (getActivity() != null) {
                            startActivity(i);
                            getActivity().finish();
                        }
                    } else if (all != null && !all.isEmpty()) {
                        i.putExtra("LOAD", all);
                        if (getActivity() != null) {
                            startActivity(i);
                            getActivity().finish();
                        }
                    } else {
                        startActivity(i);
                        getActivity().finish();
                    }
                }
            });

        }

        /**
         * Schedules a fixed-rate task on a new Timer each time it is called, starting after
         * DELAY_MS and repeating every PERIOD_MS.
         */
        private void doTimer(final ViewHolder holder, final int imageLength) {

            //set a new Timer
            final Timer timer = new Timer();

            //schedule a repeating page change
            timer.scheduleAtFixedRate(new MyTimer(holder, imageLength), DELAY_MS, PERIOD_MS);
        }

        // Moves the tips pager to the next page, wrapping around after the last one
        class MyTimer extends TimerTask {
            /**
             * The holder whose pager is moved, and its page count, which determines where the
             * pager wraps.
             */
            ViewHolder holder;
            int imageLength;

            public MyTimer(ViewHolder holder, int imageLength) {
                this.holder = holder;
                this.imageLength = imageLength;
            }

            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // With imageLength 3 the pager goes 0 → 1 → 2 → 0. The jump back to 0 is
                        // not animated; forward moves are.
                        if (holder.viewPager.getCurrentItem() == imageLength - 1) {
                            holder.viewPager.setCurrentItem(0);
                        } else {
                            holder.viewPager.setCurrentItem(holder.viewPager.getCurrentItem() + 1, true);
                        }
                    }
                });
            }
        }


        @Override
        public int getItemCount() {
            return homeEvents.size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.event_home_list, parent, false);
            return new ViewHolder(v);
        }


        /**
         * Holds one event card's views. The toolbar extension starts hidden, and onBindViewHolder
         * decides per row whether to show it.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView title, invited, accepted, declined, eventTime;
            private PorterShapeImageView pro_img;
            ImageView card_main, messages, status;
            Button view_party;
            WrapContentViewPager viewPager;
            LinearLayout lin_pending, lin_decline, lin_accept, sliderDots;
            private int dotsCount;
            private ImageView[] dots;
            RelativeLayout viewPagerItemLayout,toolbarExtension;


            WormDotsIndicator wormDotsIndicator;

            ViewHolder(View view) {
                super(view);
                title = view.findViewById(R.id.xtv_welcome);
                messages = view.findViewById(R.id.xtv_message);
                invited = view.findViewById(R.id.xtv_invited);
                accepted = view.findViewById(R.id.xtv_accepted);
                declined = view.findViewById(R.id.xtv_decline);
                eventTime = view.findViewById(R.id.contact_number);
                pro_img = view.findViewById(R.id.pro_pic);
                card_main = view.findViewById(R.id.card_main);
                view_party = view.findViewById(R.id.view_party);
                status = view.findViewById(R.id.incoming_image);
                viewPager = view.findViewById(R.id.viewPagerTips);
                lin_pending = view.findViewById(R.id.lin_pending);
                lin_decline = view.findViewById(R.id.lin_decline);
                lin_accept = view.findViewById(R.id.lin_accept);
                viewPagerItemLayout = view.findViewById(R.id.viewPagerItemLayout);
                wormDotsIndicator = view.findViewById(R.id.worm_dots_indicator);
                toolbarExtension =view.findViewById(R.id.toolbarExtension);
                toolbarExtension.setVisibility(View.GONE);

            }
        }
    }


    /**
     * Splits the time from startDate to endDate into days, hours, minutes and seconds by repeated
     * division and remainder. 90061000 ms gives 1 day (86400000), then 3661000 ms left gives 1
     * hour, 61000 ms gives 1 minute and 1000 ms gives 1 second.
     */
    public String printDifference(Date startDate, Date endDate) {

        //milliseconds
        long different = endDate.getTime() - startDate.getTime();

        System.out.println("startDate : " + startDate);
        System.out.println("endDate : " + endDate);
        System.out.println("different : " + different);

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        // Java's integer division and remainder keep the sign, so a negative span gives negative
        // parts; -3600000 ms gives 0 days and -1 hour.
        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        String elapsedDay = "", elapsedHour = "", elapsedMinute = "";

        // ±1 takes the singular suffix and every other value, 0 included, takes the plural. Each
        // number is joined straight to its resource string with no separator added here.
        if (elapsedDays == 1 || elapsedDays == -1) {
            elapsedDay = elapsedDays + getResources().getString(R.string.single_day);
        } else {
            elapsedDay = elapsedDays + getResources().getString(R.string.muliple_days);

        }

        if (elapsedHours == 1 || elapsedHours == -1) {

            Timber.tag("HOME FRAGMENT").i("elapsed hours = " + elapsedHours);
            elapsedHour = elapsedHours + getResources().getString(R.string.single_hour);

        } else {

            Timber.tag("HOME FRAGMENT").i("elapsed hours = " + elapsedHours);
            elapsedHour = elapsedHours + getResources().getString(R.string.multiple_hours);

        }

        if (elapsedMinutes == 1 || elapsedMinutes == -1) {
            elapsedMinute = elapsedMinutes + getResources().getString(R.string.single_min);
        } else {
            elapsedMinute = elapsedMinutes + getResources().getString(R.string.multiple_mins);
        }

        Timber.tag("HOME FRAGMENT").d(elapsedDays + " days" + elapsedHours + " hours" + elapsedMinutes + " minutes" + elapsedSeconds + " seconds");

        return elapsedDay + elapsedHour + elapsedMinute + elapsedSeconds + " seconds";
    }


    /*
    DRAFTS FUNCTIONS
     */

    private void Drafts(String i, String MODE) {
        // Fetches drafts page i. The loader always shows, and the bottom progress bar shows too
        // for PAGINATION. draft_loading blocks the scroll listener until a response has been
        // parsed successfully. A full load clears the shared list and pagination appends to it;
        // the adapter is rebuilt either way.
        try {
            draft_loader_layout.setVisibility(View.VISIBLE);
            if (MODE.equals("PAGINATION")) {
                draft_progress_layout.setVisibility(View.VISIBLE);
            }
            draft_loading = true;
            if (getActivity() != null) {
                Commonfunctions.LoadPreferences(getActivity());
            }
            System.out.println("PAGENUMBER :" + i);
            API_Services.Drafts(getContext(), Commonfunctions.Token_key, i, new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    System.out.println("Drafts Response :" + result);
                    JSONObject object = null;
                    try {
                        object = new JSONObject(result);
                        object.getString("status");
                        String code = object.getString("code");
                        String msg = object.getString("msg");
                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            draft_loader_layout.setVisibility(View.GONE);
                            String number_of_pages = object.getString("number_of_pages");
                            // pagelimit bounds the drafts scroll listener; Integer.valueOf throws
                            // NumberFormatException if the count is not a number.
                            pagelimit = Integer.valueOf(number_of_pages);

                            if (MODE.equals("PAGINATION")) {
                                draft_progress_layout.setVisibility(View.GONE);
                            } else {
                                System.out.println("DATA CLEARED");

                                if (drafts_arraylist.size() != 0) {
                                    drafts_arraylist.clear();
                                }
                            }

                            JSONArray drafts_events = object.getJSONArray("all_my_drafts");


                            for (int i = 0; i < drafts_events.length(); i++) {
                                JSONObject jsonobject = drafts_events.getJSONObject(i);
                                JSONObject eventTypeJsonObject;
                                String event_type = "";
                                String drafts_name = "";
                                String drafts_type = "";
                                String drafts_created_date = "";
                                String drafts_event_type = "";

                                if (!jsonobject.isNull("event_type")) {
                                    event_type = jsonobject.getString("event_type");
                                }

                                // event_type is parsed as a nested JSON object. A draft without it
                                // leaves the string empty, and parsing throws JSONException, which
                                // ends this response's handling in the catch below.
                                eventTypeJsonObject = new JSONObject(event_type);


                                if (!jsonobject.isNull("name")) {
                                    drafts_name = jsonobject.getString("name");
                                }

                                Html.fromHtml(drafts_name);

                                if (!jsonobject.isNull("event_created_on")) {
                                    drafts_created_date = jsonobject.getString("event_created_on");
                                }

                                String icon = "";

                                if (!eventTypeJsonObject.isNull("icon")) {
                                    icon = eventTypeJsonObject.getString("icon");
                                }

                                if (!eventTypeJsonObject.isNull("name")) {
                                    drafts_event_type = eventTypeJsonObject.getString("name");
                                }

                                if (!jsonobject.isNull("id")) {
                                    // The draft's id is stored through drafts_type; it is what
                                    // New_Event and DeleteDrafts later receive.
                                    drafts_type = jsonobject.getString("id");
                                }

                                Drafts_Model model = new Drafts_Model(drafts_name, icon, drafts_created_date, drafts_event_type, drafts_type);
                                drafts_arraylist.add(model);

                            }


                            // Deleting sends the request and removes the row locally at once,
                            // without waiting for the server's answer. Any exception from either
                            // step shows the no-connection toast.
                            draft_adapter = new Drafts_Adapter(getContext(), drafts_arraylist, new ClickListener() {
                                @Override
                                public void onPositionClicked(int position) {
                                    try {
                                        DeleteDrafts(drafts_arraylist.get(position).getId());
                                        draft_adapter.removeAt(position);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(getActivity(), getString(R.string.validation_internet), Toast.LENGTH_SHORT).show();
                                    }

                                }
                            });
                            drafts_recycler.setAdapter(draft_adapter);
                            draft_adapter.notifyDataSetChanged();
                            // Scrolls to the first row of the page just added; for a first page
                            // the position is count - count = 0.
                            int scrollint = draft_adapter.getItemCount();
                            drafts_recycler.scrollToPosition(scrollint - drafts_events.length());
                            if (draft_adapter.getItemCount() != 0) {
                                emptyLayout.setVisibility(View.GONE);
                            } else {
                                emptyLayout.setVisibility(View.VISIBLE);
                            }

                            draft_loading = false;
                        } else if (code.equals(AppConstants.UPDATE_CODE)) {
                            draft_loader_layout.setVisibility(View.GONE);
                        } else {
                            draft_loader_layout.setVisibility(View.GONE);
                            if (getActivity() != null) {
                                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                //Show error msg
                                Commonfunctions.showerrorsnackbar(msg, getActivity(), parentlayout);
                            }
                        }
                    } catch (JSONException e) {
                        draft_loader_layout.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            draft_loader_layout.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * Shows the drafts list. Rows open the draft in New_Event, and the delete area calls back into
     * the fragment, which removes the row through removeAt. The list is the fragment's own
     * drafts_arraylist, not a copy.
     */
    class Drafts_Adapter extends RecyclerView.Adapter<Drafts_Adapter.ViewHolder> {
        List<Drafts_Model> draftList;
        Context context;


        /**
         * Held strongly here, so the WeakReference in each holder keeps returning it for as long
         * as this adapter exists.
         */
        private final ClickListener listener;

        public Drafts_Adapter(Context context, List<Drafts_Model> drafts, final ClickListener listener) {
            this.draftList = drafts;
            this.context = context;
            this.listener = listener;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.content_drafts, parent, false);
            return new ViewHolder(v, listener);

        }

        /**
         * Removes from the shared list and tells the RecyclerView which rows shifted, so the
         * positions captured at bind are refreshed. Removing position 2 of 5 notifies removal at 2
         * and then a change over 4 items from 2.
         */
        public void removeAt(int position) {
            draftList.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, draftList.size());

        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
            // Drafts have no notification status, so that area is always hidden.
            holder.notifications_status_layout.setVisibility(View.GONE);


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent i = new Intent(getActivity(), New_Event.class);
                    i.putExtra("event_id", draftList.get(holder.getAdapterPosition()).getId());
                    i.putExtra("MODE","DRAFTS");
                    startActivity(i);
                }
            });

            holder.title.setTextColor(getResources().getColor(R.color.colorPrimary));
            holder.title.setText(draftList.get(position).getTitle());

            holder.time_text.setTextColor(getResources().getColor(R.color.colorGrey40));
            holder.time_text.setText(draftList.get(position).getCreated_event__date());

            holder.event_type.setText(draftList.get(position).getEvent_type());
            holder.event_type.setTextColor(getResources().getColor(R.color.colorGrey40));
            // The placeholder shows until the Glide load below replaces it. requireNonNull throws
            // when the fragment has no activity, and that is caught and logged.
            holder.pro_img.setImageResource(R.drawable.profile_round);
            holder.deleteDrafts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The listener removes the row synchronously before this check, so the count
                    // already excludes it; deleting the last draft shows the empty panel.
                    holder.listenerRef.get().onPositionClicked(holder.getAdapterPosition());
                    if (getItemCount() != 0) {
                        emptyLayout.setVisibility(View.GONE);
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                }
            });

            try {
                Glide.with(Objects.requireNonNull(getActivity())).load(draftList.get(position).getProimg()).into(holder.pro_img);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public int getItemCount() {
            return draftList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView title, time_text, event_type;
            private PorterShapeImageView pro_img;
            private LinearLayout notifications_status_layout, deleteDrafts;
            private WeakReference<ClickListener> listenerRef;

            /**
             * Keeps the click listener through a WeakReference; the adapter's strong field keeps
             * it alive.
             */
            public ViewHolder(View v, ClickListener listener) {
                super(v);
                listenerRef = new WeakReference<>(listener);
                title = v.findViewById(R.id.contact_title);
                time_text = v.findViewById(R.id.time_text);
                pro_img = v.findViewById(R.id.profile_pic);
                event_type = v.findViewById(R.id.event_type);
                notifications_status_layout = v.findViewById(R.id.name_layout);
                deleteDrafts = v.findViewById(R.id.deleteLayout);


            }
        }

    }


    /**
     * Deletes a draft on the server. The row has already been removed locally by the caller;
     * success only logs, and a failure other than UPDATE_CODE clears the no-touch flag and shows
     * the server's message.
     */
    private void DeleteDrafts(String draft_id) {
        try {
            if (getActivity() != null) {
                Commonfunctions.LoadPreferences(getActivity());
            }
            API_Services.DeleteDrafts(getActivity(), Commonfunctions.Token_key, draft_id, new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    System.out.println("Delete Response :" + result);
                    JSONObject object;
                    try {
                        object = new JSONObject(result);
                        String status = object.getString("status");
                        String code = object.getString("code");
                        String msg = object.getString("msg");

                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            Timber.tag("DELETE DRAFTS").i("SUCCESS");
                        } else if (!code.equals(AppConstants.UPDATE_CODE) && getActivity() != null) {
                            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            //Show error msg
                            Commonfunctions.showerrorsnackbar(msg, getActivity(), parentlayout);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
