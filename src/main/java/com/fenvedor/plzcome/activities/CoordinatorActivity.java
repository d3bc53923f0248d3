/*
 * Shows an event's wall, wishlist and media tabs in a ViewPager, with a floating action menu whose
 * five buttons are relabelled and shown or hidden per tab. The tab fragments report event details
 * and guest flags through the three data-pass callbacks, which store them in shared fields and
 * refresh the header and tab badges. Clicks are routed by tabPosition: wall actions go to the
 * communicator set through fabAction, media actions to the media fragment, and wishlist actions
 * open an activity for one wishlistData entry. Until a callback fills event_update_notification,
 * the buttons and settings icon only show a toast.
 */
package com.fenvedor.plzcome.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.android.material.tabs.TabLayout;
import com.fenvedor.plzcome.Interface.FragmentCommunicator;
import com.fenvedor.plzcome.Models.WishlistModel;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.fenvedor.plzcome.commonutills.LanguageHelper;
import com.fenvedor.plzcome.fragments.MediaFragment;
import com.fenvedor.plzcome.fragments.WallFragment;
import com.fenvedor.plzcome.fragments.WishlistFragment;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * Each of the three fragment callback interfaces hands this activity the event data its tab
 * loaded. View.OnClickListener serves only the settings icon, while the floating buttons get their
 * own anonymous listeners in doClickActions.
 */
public class CoordinatorActivity extends AppCompatActivity implements View.OnClickListener, WallFragment.OnDataPass, WishlistFragment.OnWishlistDataPass, MediaFragment.OnMediaDataPass {

    FloatingActionsMenu floatingActionsMenu;
    FrameLayout fabFrame;
    private TabLayout tabLayout;
    FloatingActionButton wallFab,pendingFab,acceptedFab,declinedFab,privateFab;
    private TextView toolbarTitle, eventTypeCoordinator, eventNameCoordinator;
    TabLayout.Tab tab;
    private ImageView background_Image,settingsIcon,tabImage, tabBadge;
    private PorterShapeImageView coordinatorPic;
    private ViewPager viewPager;
    private TabPagerAdapter adapter;
    private TextView tabText;
    /**
     * Index of the tab last selected: 0 wall, 1 wishlist, 2 media. The button handlers and
     * onWishlistDataPass branch on it, so it has to be current before doTabFabChanges runs or a
     * button is clicked.
     */
    private int tabPosition = 0;
    private View parentLayout;
    /**
     * Wishlist entries from the last onWishlistDataPass. While the wishlist tab is shown, entries
     * 0 to 3 are tied to the declined, accepted, private and wall buttons. It starts empty, so
     * only the add-wishlist button shows on that tab until data arrives.
     */
    private ArrayList<WishlistModel> wishlistData = new ArrayList<>();
    private ConstraintLayout coordinatorMain;
    private CoordinatorLayout coordinatorMainLayout;
    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 101;
    /**
     * These start empty and are filled only by the data-pass callbacks, or for a few by the launch
     * extras. Permission checks compare them with the text "true" or "false" through contains or
     * contentEquals. An empty event_update_notification is what the button and settings handlers
     * take to mean that no event data has arrived yet.
     */
    private String event_id="",mode="",can_guest_post_on_wall="",can_guest_upload_image="",can_guest_send_message = "",can_guest_see_guest_list="",event_update_notification="",invited_count="",accepted_count="",is_own_event="",co_host="",event_date="",event_date_on="",
    party_started="",name="",qr_code_image="",is_ticket_active="",qr_code="",status="",is_ticket_available="",event_time="",cancel_event_msg="",user_name="",event_email_notification="", event_wishlist_notification = "", event_wall_notification = "", event_media_notification = "";
    /**
     * Set by fabAction. The wall tab's group, private and wall actions are passed to it as a
     * keyword string, and it stays null until fabAction has been called.
     */
    FragmentCommunicator fragmentCommunicator;
    private String setImage = "", file_name="", file_path="";
    /**
     * Taken from onDataPass and only forwarded as extras to MoreOptionsActivity on a settings
     * click. They stay false until that callback runs.
     */
    private boolean test_invite=false, cancel_event=false,check_ticket=false,copy_event=false,update_event=false;
    private Bitmap bp = null, photo2 = null;
    @Override
    protected void attachBaseContext(Context context) {
        // The base context is swapped for the one LanguageHelper.wrap returns for the user's saved
        // language, so the strings and resources this activity reads come from that wrapped
        // context.
        super.attachBaseContext(LanguageHelper.wrap(context, LanguageHelper.getUserLanguage(context)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coordinator);
        // Bundle.getString returns null for a missing key, so any absent extra replaces the empty
        // default with null. This is why mode and is_own_event are null-checked wherever they are
        // read.
        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            event_id = extras.getString("event_id");
            is_own_event = extras.getString("is_own_event");
            mode = extras.getString("mode");
            event_wall_notification = extras.getString("event_wall_notification");
            event_media_notification = extras.getString("event_media_notification");
            event_wishlist_notification = extras.getString("event_wishlist_notification");
        }
        // Must run before the setup below. It binds every view field used afterwards and adds the
        // three tabs, and the adapter's page count is read from tabLayout.getTabCount().
        CommonIds();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The toolbar's up arrow closes the activity instead of navigating to a parent screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // GRAVITY_FILL spreads the three tabs across the full width under the custom indicator
        // drawable.
        tabLayout.setSelectedTabIndicator(R.drawable.ic_tab_indicator);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The page count comes from the tabs setStringData added, three, so pager pages and tabs
        // share the indexes 0 to 2.
        adapter = new TabPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Keeps every page except the current one alive off screen. With 3 pages the limit is 3 -
        // 1 = 2, so all three fragments exist at once. With 1 or 0 pages it falls back to 1.
        int pageLimit = adapter.getCount()>1? adapter.getCount()-1 : 1;
        viewPager.setOffscreenPageLimit(pageLimit);
        // Gives every tab the coordinator_badge custom view, which holds the text, icon and badge
        // image. That view replaces the plain tab text, so each label is set again here with the
        // same Commonfunctions-or-resource choice as setStringData.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.coordinator_badge);
                if (tab.getCustomView() != null) {
                    tabText = tab.getCustomView().findViewById(R.id.coordinatorTabText);
                    tabImage = tab.getCustomView().findViewById(R.id.coordinatorTabImage);
                    if(i == 2){
                        tabText.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
                        tabText.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        if(Commonfunctions.media != null && !Commonfunctions.media.isEmpty())
                            tabText.setText(Commonfunctions.media);
                        else
                            tabText.setText(getResources().getString(R.string.media));
                        tabImage.setImageResource(R.drawable.media_selector);
                    }else  if(i == 1){
                        tabText.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
                        tabText.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        if(Commonfunctions.wishlist != null && !Commonfunctions.wishlist.isEmpty())
                            tabText.setText(Commonfunctions.wishlist);
                        else
                            tabText.setText(getResources().getString(R.string.wishlist));
                        tabImage.setImageResource(R.drawable.wishlist_selector);
                    }else  if(i == 0){
                        // Only the wall label is bolded here. TabLayout selects the first tab
                        // added, and the selection listener is registered only after this loop, so
                        // the listener never bolds tab 0 at startup.
                        tabText.setTypeface(null, Typeface.BOLD);
                        tabText.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
                        tabText.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        if(Commonfunctions.wall != null && !Commonfunctions.wall.isEmpty())
                            tabText.setText(Commonfunctions.wall);
                        else
                            tabText.setText(getResources().getString(R.string.wall));
                        tabImage.setImageResource(R.drawable.wall_selector);
                    }
                }
            }
        }
        // Page swipes select the matching tab through this listener, and the tab listener below
        // moves the pager, so each control keeps the other in step. A later setCurrentItem call to
        // a different page therefore also fires onTabSelected.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stored first because doTabFabChanges and the button handlers read tabPosition
                // rather than the tab itself.
                tabPosition = tab.getPosition();
                viewPager.setCurrentItem(tab.getPosition());
                TextView tabSelected;
                // The cast assumes coordinator_badge has a LinearLayout as its root. Selecting a
                // tab bolds its text, and unselecting it, below, sets the text back to normal.
                LinearLayout ll_main = (LinearLayout) tab.getCustomView();
                if (ll_main != null) {
                    tabSelected = (TextView) ll_main.getChildAt(1);// the tab's text view is its second child
                    tabSelected.setTypeface(null, Typeface.BOLD);
                }

                // Each known position rebuilds the floating buttons for that tab. Any other
                // position leaves the buttons as they were.
                if(tabPosition == 0){
                    doTabFabChanges(tabPosition);
                }else if(tabPosition == 1) {
                    doTabFabChanges(tabPosition);
                }else if(tabPosition == 2) {
                    doTabFabChanges(tabPosition);
                }
                // Listeners are set again on every selection and replace the previous ones. They
                // read tabPosition only when clicked, so the routing stays the same.
                doClickActions();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout ll_main = (LinearLayout) tab.getCustomView();
                TextView tabUnSelected;
                if (ll_main != null) {
                    tabUnSelected = (TextView) ll_main.getChildAt(1);// the tab's text view is its second child
                    tabUnSelected.setTypeface(null, Typeface.NORMAL);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // While the menu is open, the frame around it shows the gradient and is clickable, so taps
        // land on the frame. Collapsing clears both the background and the clickability.
        floatingActionsMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                fabFrame.setBackgroundResource(R.drawable.fab_gradient);
                fabFrame.setClickable(true);
            }

            @Override
            public void onMenuCollapsed() {
                fabFrame.setBackgroundResource(0);
                fabFrame.setClickable(false);
            }
        });
        // Chooses the opening tab from the launch mode: "media" opens page 2, "wishlist" opens
        // page 1, and any other value opens page 0. Only the media case sets tabPosition directly.
        // For page 1 it is set by onTabSelected when the pager change reaches the tab listener,
        // and for page 0 it keeps its initial 0.
        if(mode!=null){
            if(mode.contentEquals("media")){
                tabPosition = 2;
                viewPager.setCurrentItem(2);
                doTabFabChanges(2);
            }else{

                if(mode.contentEquals("wishlist")){
                    viewPager.setCurrentItem(1);
                    doTabFabChanges(1);
                }else{
                    viewPager.setCurrentItem(0);
                    doTabFabChanges(0);
                }
            }
        }else{
            // A null mode, from no extras or no "mode" key, opens on the wall buttons.
            doTabFabChanges(0);
        }
        // Listeners are registered last, once the views and the starting tab are ready. They check
        // the event fields only when clicked.
        doClickActions();
    }

    /**
     * Sets one listener for each floating button. Every handler first needs a non-empty
     * event_update_notification, which only a data-pass callback sets. It then collapses the menu
     * and acts according to tabPosition. With no data yet, it shows the coordinator_initialized
     * toast instead.
     */
    private void doClickActions(){
        // The pending button is the video upload on the media tab, the add-wishlist action on the
        // wishlist tab and the pending-group message on the wall tab.
        pendingFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(event_update_notification != null && !event_update_notification.isEmpty()){
                    // Collapsing also clears the gradient frame, through the menu update listener
                    // set in onCreate.
                    floatingActionsMenu.collapse();
                    if(tabPosition == 2)
                    {
                        if(mode!=null){

                            if(mode.contentEquals("media")){
                                // getFragments() lists fragments in the order they were added. The
                                // code takes index 0 when the activity was opened with mode
                                // "media" and the tab's index 2 otherwise. The cast depends on the
                                // order in which the pager added the fragments.
                                MediaFragment mediaFragment = (MediaFragment) getSupportFragmentManager().getFragments().get(0);
                                mediaFragment.passFabAction("video");
                            }else{
                                MediaFragment mediaFragment = (MediaFragment) getSupportFragmentManager().getFragments().get(2);
                                mediaFragment.passFabAction("video");
                            }
                        }else{

                            MediaFragment mediaFragment = (MediaFragment) getSupportFragmentManager().getFragments().get(2);
                            mediaFragment.passFabAction("video");
                        }
                    }
                    else if(tabPosition == 1)
                    {
                        if(mode!=null){
                            if(mode.contentEquals("wishlist")){
                                // Same ordering rule as for the media fragment: index 0 when
                                // opened with mode "wishlist", otherwise the tab index 1.
                                WishlistFragment wishlistFragment = (WishlistFragment) getSupportFragmentManager().getFragments().get(0);
                                wishlistFragment.passFabAction("add_wishlist");
                            }else{
                                WishlistFragment wishlistFragment = (WishlistFragment) getSupportFragmentManager().getFragments().get(1);
                                wishlistFragment.passFabAction("add_wishlist");
                            }
                        }else{
                            WishlistFragment wishlistFragment = (WishlistFragment) getSupportFragmentManager().getFragments().get(1);
                            wishlistFragment.passFabAction("add_wishlist");
                        }
                    }else if(tabPosition == 0){
                        // When is_own_event contains "false", the pending-group message goes ahead
                        // only if can_guest_send_message contains "true". Otherwise the
                        // guest_restricted_group toast shows. Any other is_own_event value, null
                        // included, passes the keyword straight to fragmentCommunicator.
                        if(is_own_event != null && is_own_event.contains("false")){
                            if(can_guest_send_message.contains("true")){
                                fragmentCommunicator.passData("pending");
                            }else {
                                Toast.makeText(CoordinatorActivity.this, getResources().getString(R.string.guest_restricted_group), Toast.LENGTH_LONG).show();
                            }
                        }else{
                            fragmentCommunicator.passData("pending");
                        }
                    }
                } else {
                    Toast.makeText(CoordinatorActivity.this, getResources().getString(R.string.coordinator_initialized), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The declined button is the photo upload on the media tab, the add-item action for
        // wishlistData entry 0 on the wishlist tab and the declined-group message on the wall tab.
        declinedFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(event_update_notification != null && !event_update_notification.isEmpty()){
                    floatingActionsMenu.collapse();
                    if(tabPosition == 2)
                    {
                        if(mode!=null){

                            if(mode.contentEquals("media")){
                                MediaFragment mediaFragment = (MediaFragment) getSupportFragmentManager().getFragments().get(0);
                                mediaFragment.passFabAction("photo");
                            }else{
                                MediaFragment mediaFragment = (MediaFragment) getSupportFragmentManager().getFragments().get(2);
                                mediaFragment.passFabAction("photo");
                            }
                        }else{

                            MediaFragment mediaFragment = (MediaFragment) getSupportFragmentManager().getFragments().get(2);
                            mediaFragment.passFabAction("photo");
                        }
                    }
                    else if(tabPosition == 1)
                    {
                        // Entry 0 is the wishlist setFirstData used to label this button. If that
                        // entry's is_own_wishlist contains "true", WishlistAdd opens; otherwise
                        // WishlistDetailActivity opens. Both receive the same name, wishlist id,
                        // event id, ownership flag and an empty page extra.
                        if(wishlistData.get(0).getIs_own_wishlist().contains("true")){
                            Intent intent = new Intent(CoordinatorActivity.this, WishlistAdd.class);
                            intent.putExtra("wishlist_name", wishlistData.get(0).getWishlistName());
                            intent.putExtra("page", "");
                            intent.putExtra("event_id", event_id);
                            intent.putExtra("wishlist_id", wishlistData.get(0).getWishlist_id());
                            intent.putExtra("is_own_wishlist", wishlistData.get(0).getIs_own_wishlist());
                            startActivity(intent);
                        }else{
                            Intent intent = new Intent(CoordinatorActivity.this, WishlistDetailActivity.class);
                            intent.putExtra("wishlist_name", wishlistData.get(0).getWishlistName());
                            intent.putExtra("page", "");
                            intent.putExtra("event_id", event_id);
                            intent.putExtra("wishlist_id", wishlistData.get(0).getWishlist_id());
                            intent.putExtra("is_own_wishlist", wishlistData.get(0).getIs_own_wishlist());
                            startActivity(intent);
                        }

                    }else if(tabPosition == 0) {
                        if(is_own_event != null && is_own_event.contains("false")) {
                            if (can_guest_send_message.contains("true")) {
                                fragmentCommunicator.passData("declined");
                            } else {
                                Toast.makeText(CoordinatorActivity.this, getResources().getString(R.string.guest_restricted_group), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            fragmentCommunicator.passData("declined");
                        }
                    }
                } else {
                    Toast.makeText(CoordinatorActivity.this, getResources().getString(R.string.coordinator_initialized), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The accepted button acts only on the wishlist and wall tabs, using wishlistData entry 1
        // or the accepted-group message. On the media tab doTabFabChanges hides it, and a click
        // there would only collapse the menu.
        acceptedFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(event_update_notification != null && !event_update_notification.isEmpty()){
                    floatingActionsMenu.collapse();
                    if(tabPosition == 1)
                    {
                        // Entry 1 matches the label setSecondData gave this button. The choice
                        // between the owner and detail screens, and the extras, follow the same
                        // rule as the declined button.
                        if(wishlistData.get(1).getIs_own_wishlist().contains("true")){
                            Intent intent = new Intent(CoordinatorActivity.this, WishlistAdd.class);
                            intent.putExtra("wishlist_name", wishlistData.get(1).getWishlistName());
                            intent.putExtra("page", "");
                            intent.putExtra("event_id", event_id);
                            intent.putExtra("wishlist_id", wishlistData.get(1).getWishlist_id());
                            intent.putExtra("is_own_wishlist", wishlistData.get(1).getIs_own_wishlist());
                            startActivity(intent);
                        }else{
                            Intent intent = new Intent(CoordinatorActivity.this, WishlistDetailActivity.class);
                            intent.putExtra("wishlist_name", wishlistData.get(1).getWishlistName());
                            intent.putExtra("page", "");
                            intent.putExtra("event_id", event_id);
                            intent.putExtra("wishlist_id", wishlistData.get(1).getWishlist_id());
                            intent.putExtra("is_own_wishlist", wishlistData.get(1).getIs_own_wishlist());
                            startActivity(intent);
                        }

                    }else if(tabPosition == 0) {
                        if(is_own_event != null && is_own_event.contains("false")) {
                            if (can_guest_send_message.contains("true")) {
                                fragmentCommunicator.passData("accepted");
                            } else {
                                Toast.makeText(CoordinatorActivity.this, getResources().getString(R.string.guest_restricted_group), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            fragmentCommunicator.passData("accepted");
                        }
                    }
                } else {
                    Toast.makeText(CoordinatorActivity.this, getResources().getString(R.string.coordinator_initialized), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The private button uses wishlistData entry 2 on the wishlist tab and the private-message
        // keyword on the wall tab.
        privateFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(event_update_notification != null && !event_update_notification.isEmpty()){
                    floatingActionsMenu.collapse();
                    if(tabPosition == 1)
                    {
                        // Entry 2 pairs with the label from setThirdData.
                        if(wishlistData.get(2).getIs_own_wishlist().contains("true")){
                            Intent intent = new Intent(CoordinatorActivity.this, WishlistAdd.class);
                            intent.putExtra("wishlist_name", wishlistData.get(2).getWishlistName());
                            intent.putExtra("page", "");
                            intent.putExtra("event_id", event_id);
                            intent.putExtra("wishlist_id", wishlistData.get(2).getWishlist_id());
                            intent.putExtra("is_own_wishlist", wishlistData.get(2).getIs_own_wishlist());
                            startActivity(intent);
                        }else{
                            Intent intent = new Intent(CoordinatorActivity.this, WishlistDetailActivity.class);
                            intent.putExtra("wishlist_name", wishlistData.get(2).getWishlistName());
                            intent.putExtra("page", "");
                            intent.putExtra("event_id", event_id);
                            intent.putExtra("wishlist_id", wishlistData.get(2).getWishlist_id());
                            intent.putExtra("is_own_wishlist", wishlistData.get(2).getIs_own_wishlist());
                            startActivity(intent);
                        }

                    }else if(tabPosition == 0) {
                        if(is_own_event != null && is_own_event.contains("false")) {
                            // A private message needs both guest flags: can_guest_send_message
                            // containing "true" and can_guest_see_guest_list being exactly "true".
                            // If either fails, guest_restricted_private shows.
                            if (can_guest_send_message.contains("true") && can_guest_see_guest_list.contentEquals("true")) {
                                fragmentCommunicator.passData("private");
                            } else {
                                Toast.makeText(CoordinatorActivity.this, getResources().getString(R.string.guest_restricted_private), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            fragmentCommunicator.passData("private");
                        }
                    }
                } else {
                    Toast.makeText(CoordinatorActivity.this, getResources().getString(R.string.coordinator_initialized), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The wall button uses wishlistData entry 3 on the wishlist tab and the wall keyword on
        // the wall tab. For a wall post, only can_guest_post_on_wall decides a guest's permission.
        wallFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(event_update_notification != null && !event_update_notification.isEmpty()){
                    floatingActionsMenu.collapse();
                    if(tabPosition == 1)
                    {
                        // Entry 3 pairs with setFourthData's label. Entries after it have no
                        // button of their own.
                        if(wishlistData.get(3).getIs_own_wishlist().contains("true")){
                            Intent intent = new Intent(CoordinatorActivity.this, WishlistAdd.class);
                            intent.putExtra("wishlist_name", wishlistData.get(3).getWishlistName());
                            intent.putExtra("page", "");
                            intent.putExtra("event_id", event_id);
                            intent.putExtra("wishlist_id", wishlistData.get(3).getWishlist_id());
                            intent.putExtra("is_own_wishlist", wishlistData.get(3).getIs_own_wishlist());
                            startActivity(intent);
                        }else{
                            Intent intent = new Intent(CoordinatorActivity.this, WishlistDetailActivity.class);
                            intent.putExtra("wishlist_name", wishlistData.get(3).getWishlistName());
                            intent.putExtra("page", "");
                            intent.putExtra("event_id", event_id);
                            intent.putExtra("wishlist_id", wishlistData.get(3).getWishlist_id());
                            intent.putExtra("is_own_wishlist", wishlistData.get(3).getIs_own_wishlist());
                            startActivity(intent);
                        }

                    }else if(tabPosition == 0) {
                        if(is_own_event != null && is_own_event.contains("false")) {
                            if (can_guest_post_on_wall.contains("true")) {
                                fragmentCommunicator.passData("wall");
                            } else {
                                Toast.makeText(CoordinatorActivity.this, getResources().getString(R.string.guest_restricted_wall), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            fragmentCommunicator.passData("wall");
                        }
                    }
                } else {
                    Toast.makeText(CoordinatorActivity.this, getResources().getString(R.string.coordinator_initialized), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Rebuilds the floating buttons for tab i (0 wall, 1 wishlist, 2 media). Each branch sets
     * titles, icons, colours and visibility, and every label prefers a non-empty Commonfunctions
     * string over the bundled resource. Any other i changes nothing.
     */
    private void doTabFabChanges(int i){
        // The wall tab shows the menu and all five buttons: the pending, accepted and declined
        // group messages, a private message and a wall post.
        if(i == 0){
            floatingActionsMenu.setVisibility(View.VISIBLE);
            pendingFab.setVisibility(View.VISIBLE);
            acceptedFab.setVisibility(View.VISIBLE);
            privateFab.setVisibility(View.VISIBLE);
            wallFab.setVisibility(View.VISIBLE);
            declinedFab.setVisibility(View.VISIBLE);
            // Normal and pressed colours are given the same value, so pressing a button does not
            // change its colour.
            pendingFab.setColorNormal(ContextCompat.getColor(CoordinatorActivity.this, R.color.colortext));
            pendingFab.setColorPressed(ContextCompat.getColor(CoordinatorActivity.this, R.color.colortext));
            if(Commonfunctions.message_pending_group != null && !Commonfunctions.message_pending_group.isEmpty())
                pendingFab.setTitle(Commonfunctions.message_pending_group);
            else
                pendingFab.setTitle(getResources().getString(R.string.message_pending_group));
            pendingFab.setIcon(R.drawable.ic_group_white);
            acceptedFab.setColorNormal(ContextCompat.getColor(CoordinatorActivity.this, R.color.accepted));
            acceptedFab.setColorPressed(ContextCompat.getColor(CoordinatorActivity.this, R.color.accepted));
            if(Commonfunctions.message_accepted_group != null && !Commonfunctions.message_accepted_group.isEmpty())
                acceptedFab.setTitle(Commonfunctions.message_accepted_group);
            else
                acceptedFab.setTitle(getResources().getString(R.string.message_accepted_group));
            acceptedFab.setIcon(R.drawable.ic_group_white);
            declinedFab.setColorNormal(ContextCompat.getColor(CoordinatorActivity.this, R.color.headtextcolor));
            declinedFab.setColorPressed(ContextCompat.getColor(CoordinatorActivity.this, R.color.headtextcolor));
            if(Commonfunctions.message_declined_group != null && !Commonfunctions.message_declined_group.isEmpty())
                declinedFab.setTitle(Commonfunctions.message_declined_group);
            else
                declinedFab.setTitle(getResources().getString(R.string.message_declined_group));
            declinedFab.setIcon(R.drawable.ic_group_white);
            privateFab.setColorNormal(ContextCompat.getColor(CoordinatorActivity.this, R.color.colorWhite));
            privateFab.setColorPressed(ContextCompat.getColor(CoordinatorActivity.this, R.color.colorWhite));
            if(Commonfunctions.private_msg != null && !Commonfunctions.private_msg.isEmpty())
                privateFab.setTitle(Commonfunctions.private_msg);
            else
                privateFab.setTitle(getResources().getString(R.string.private_msg));
            privateFab.setIcon(R.drawable.ic_user);
            wallFab.setColorNormal(ContextCompat.getColor(CoordinatorActivity.this, R.color.colorWhite));
            wallFab.setColorPressed(ContextCompat.getColor(CoordinatorActivity.this, R.color.colorWhite));
            if(Commonfunctions.post_on_wall != null && !Commonfunctions.post_on_wall.isEmpty())
                wallFab.setTitle(Commonfunctions.post_on_wall);
            else
                wallFab.setTitle(getResources().getString(R.string.post_on_wall));
            wallFab.setIcon(R.drawable.ic_group);
        }else if(i == 1){
            // Only an is_own_event of exactly "true" shows the menu on the wishlist tab. Any other
            // non-empty value hides it. A null or empty value leaves the menu visibility as the
            // previous tab set it.
            if(is_own_event != null && !is_own_event.isEmpty())
            {
                if(is_own_event.contentEquals("true"))
                    floatingActionsMenu.setVisibility(View.VISIBLE);
                else floatingActionsMenu.setVisibility(View.GONE);
            }

            // The pending button becomes the add-wishlist entry point and is visible whatever the
            // list size. Its click sends "add_wishlist" to the wishlist fragment.
            if(Commonfunctions.add_a_wishlist != null && !Commonfunctions.add_a_wishlist.isEmpty())
                pendingFab.setTitle(Commonfunctions.add_a_wishlist);
            else
                pendingFab.setTitle(getResources().getString(R.string.add_a_wishlist));
            pendingFab.setIcon(R.drawable.ic_fab_add_wishlist);
            pendingFab.setColorNormal(ContextCompat.getColor(CoordinatorActivity.this, R.color.purple_wishlist));
            pendingFab.setColorPressed(ContextCompat.getColor(CoordinatorActivity.this, R.color.purple_wishlist));
            pendingFab.setVisibility(View.VISIBLE);
            // After the add-wishlist button, one add-item button appears for each wishlist entry,
            // up to four. For example, 2 entries show add-wishlist, declined (entry 0) and
            // accepted (entry 1). 6 entries show all five buttons, and entries 4 and 5 get no
            // button. An empty list leaves only add-wishlist.
            if (wishlistData.size()!=0){
                if(wishlistData.size() == 1){
                    setFirstData();
                    pendingFab.setVisibility(View.VISIBLE);
                    declinedFab.setVisibility(View.VISIBLE);
                    acceptedFab.setVisibility(View.GONE);
                    privateFab.setVisibility(View.GONE);
                    wallFab.setVisibility(View.GONE);
                } else if(wishlistData.size() == 2){
                    setFirstData();
                    setSecondData();
                    pendingFab.setVisibility(View.VISIBLE);
                    declinedFab.setVisibility(View.VISIBLE);
                    acceptedFab.setVisibility(View.VISIBLE);
                    privateFab.setVisibility(View.GONE);
                    wallFab.setVisibility(View.GONE);
                } else if(wishlistData.size() == 3){
                    setFirstData();
                    setSecondData();
                    setThirdData();
                    pendingFab.setVisibility(View.VISIBLE);
                    declinedFab.setVisibility(View.VISIBLE);
                    acceptedFab.setVisibility(View.VISIBLE);
                    privateFab.setVisibility(View.VISIBLE);
                    wallFab.setVisibility(View.GONE);
                }else if(wishlistData.size() >= 4){
                    pendingFab.setVisibility(View.VISIBLE);
                    declinedFab.setVisibility(View.VISIBLE);
                    acceptedFab.setVisibility(View.VISIBLE);
                    privateFab.setVisibility(View.VISIBLE);
                    wallFab.setVisibility(View.VISIBLE);
                    setFirstData();
                    setSecondData();
                    setThirdData();
                    setFourthData();
                }
            }else{
                pendingFab.setVisibility(View.VISIBLE);
                declinedFab.setVisibility(View.GONE);
                acceptedFab.setVisibility(View.GONE);
                privateFab.setVisibility(View.GONE);
                wallFab.setVisibility(View.GONE);
            }
        }else if(i == 2){
            // The media branch runs only when is_own_event is non-empty; otherwise the buttons
            // keep the previous tab's setup. When is_own_event contains "false", the menu hides if
            // can_guest_upload_image contains "false" and shows otherwise. Any other is_own_event
            // value shows the menu.
            if(is_own_event != null && !is_own_event.isEmpty()) {
                if (is_own_event.contains("false")) {
                    if(can_guest_upload_image.contains("false"))
                        floatingActionsMenu.setVisibility(View.GONE);
                    else
                        floatingActionsMenu.setVisibility(View.VISIBLE);
                }else{
                    floatingActionsMenu.setVisibility(View.VISIBLE);
                }

                // Only two buttons remain: pending becomes the video upload and declined the
                // picture upload. These match the "video" and "photo" actions their click handlers
                // send to the media fragment.
                pendingFab.setVisibility(View.VISIBLE);
                declinedFab.setVisibility(View.VISIBLE);
                acceptedFab.setVisibility(View.GONE);
                privateFab.setVisibility(View.GONE);
                wallFab.setVisibility(View.GONE);
                if (Commonfunctions.upload_video != null && !Commonfunctions.upload_video.isEmpty())
                    pendingFab.setTitle(Commonfunctions.upload_video);
                else
                    pendingFab.setTitle(getResources().getString(R.string.upload_video));
                pendingFab.setIcon(R.drawable.ic_video);
                pendingFab.setColorNormal(ContextCompat.getColor(CoordinatorActivity.this, R.color.purple_wishlist));
                pendingFab.setColorPressed(ContextCompat.getColor(CoordinatorActivity.this, R.color.purple_wishlist));
                declinedFab.setColorNormal(ContextCompat.getColor(CoordinatorActivity.this, R.color.accepted));
                declinedFab.setColorPressed(ContextCompat.getColor(CoordinatorActivity.this, R.color.accepted));
                if (Commonfunctions.upload_picture != null && !Commonfunctions.upload_picture.isEmpty())
                    declinedFab.setTitle(Commonfunctions.upload_picture);
                else
                    declinedFab.setTitle(getResources().getString(R.string.upload_picture));
                declinedFab.setIcon(R.drawable.ic_gallery);
            }
        }
    }
    /**
     * Keeps button titles short. A value longer than 25 characters becomes its first 25 characters
     * plus "...", so a 30-character name turns into 28 characters. A value of exactly 25
     * characters is returned unchanged. A null value throws NullPointerException from length().
     */
    public static String truncate(String value) {
        return (value.length() > 25) ? value.substring(0, 25) + "..." : value;
    }
    /**
     * Labels the declined button for wishlistData entry 0: the add-item text and a space, then the
     * truncated wishlist name, on a white button with a plus icon. For example, a name of 30
     * characters gives the prefix plus 25 characters and "...". Callers call it only when the list
     * has at least one entry.
     */
    private void setFirstData(){
        declinedFab.setColorNormal(ContextCompat.getColor(CoordinatorActivity.this, R.color.colorWhite));
        declinedFab.setColorPressed(ContextCompat.getColor(CoordinatorActivity.this, R.color.colorWhite));
        String item_name;
        if(Commonfunctions.add_item != null && !Commonfunctions.add_item.isEmpty())
            item_name = Commonfunctions.add_item + " ";
        else
            item_name = getResources().getString(R.string.add_item) + " ";
        declinedFab.setTitle(item_name + truncate(wishlistData.get(0).getWishlistName()));
        declinedFab.setIcon(R.drawable.ic_plus);
    }
    /**
     * Same as setFirstData, for the accepted button and entry 1. It needs at least two entries.
     */
    private void setSecondData(){
        acceptedFab.setColorNormal(ContextCompat.getColor(CoordinatorActivity.this, R.color.colorWhite));
        acceptedFab.setColorPressed(ContextCompat.getColor(CoordinatorActivity.this, R.color.colorWhite));
        String item_name;
        if(Commonfunctions.add_item != null && !Commonfunctions.add_item.isEmpty())
            item_name = Commonfunctions.add_item + " ";
        else
            item_name = getResources().getString(R.string.add_item) + " ";
        acceptedFab.setTitle(item_name + truncate(wishlistData.get(1).getWishlistName()));
        acceptedFab.setIcon(R.drawable.ic_plus);
    }
    /**
     * Same pattern for the private button and entry 2. It needs at least three entries.
     */
    private void setThirdData(){
        privateFab.setColorNormal(ContextCompat.getColor(CoordinatorActivity.this, R.color.colorWhite));
        privateFab.setColorPressed(ContextCompat.getColor(CoordinatorActivity.this, R.color.colorWhite));
        String item_name;
        if(Commonfunctions.add_item != null && !Commonfunctions.add_item.isEmpty())
            item_name = Commonfunctions.add_item + " ";
        else
            item_name = getResources().getString(R.string.add_item) + " ";
        privateFab.setTitle(item_name + truncate(wishlistData.get(2).getWishlistName()));
        privateFab.setIcon(R.drawable.ic_plus);
    }
    /**
     * Same pattern for the wall button and entry 3. It needs at least four entries, and any later
     * entries are not shown.
     */
    private void setFourthData(){
        wallFab.setColorNormal(ContextCompat.getColor(CoordinatorActivity.this, R.color.colorWhite));
        wallFab.setColorPressed(ContextCompat.getColor(CoordinatorActivity.this, R.color.colorWhite));
        String item_name;
        if(Commonfunctions.add_item != null && !Commonfunctions.add_item.isEmpty())
            item_name = Commonfunctions.add_item + " ";
        else
            item_name = getResources().getString(R.string.add_item) + " ";
        wallFab.setTitle(item_name + truncate(wishlistData.get(3).getWishlistName()));
        wallFab.setIcon(R.drawable.ic_plus);
    }
    /**
     * Binds the view fields and routes settings-icon clicks to this activity's onClick. It then
     * calls setStringData, which needs tabLayout already bound so it can add the tabs.
     */
    private void CommonIds() {
        toolbarTitle = findViewById(R.id.toolbarTitle);
        eventTypeCoordinator = findViewById(R.id.eventTypeCoordinator);
        eventNameCoordinator = findViewById(R.id.eventNameCoordinator);
        background_Image = findViewById(R.id.background_Image);
        coordinatorPic = findViewById(R.id.coordinatorPic);
        settingsIcon = findViewById(R.id.settingsIcon);
        parentLayout = findViewById(android.R.id.content);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.pager);
        coordinatorMain = findViewById(R.id.coordinatorMain);
        floatingActionsMenu = findViewById(R.id.add_fab);
        fabFrame = findViewById(R.id.fabFrame);
        coordinatorMainLayout = findViewById(R.id.coordinatorMainLayout);
        pendingFab = findViewById(R.id.pendingFab);
        acceptedFab = findViewById(R.id.acceptedFab);
        declinedFab = findViewById(R.id.declinedFab);
        privateFab = findViewById(R.id.privateFab);
        wallFab = findViewById(R.id.wallFab);
        settingsIcon.setOnClickListener(this);
        setStringData();
    }

    /**
     * Sets the toolbar title and adds the three tabs in the order wall, wishlist, media. That
     * order fixes the indexes 0, 1 and 2 used by the adapter, the badge code and every tabPosition
     * check. Each label uses the Commonfunctions string when it is non-null and non-empty, and the
     * string resource otherwise.
     */
    private void setStringData(){
        if(Commonfunctions.coordinator != null && !Commonfunctions.coordinator.isEmpty())
            toolbarTitle.setText(Commonfunctions.coordinator);
        else
            toolbarTitle.setText(R.string.coordinator);
        if(Commonfunctions.wall != null && !Commonfunctions.wall.isEmpty())
            tabLayout.addTab(tabLayout.newTab().setText(Commonfunctions.wall));
        else
            tabLayout.addTab(tabLayout.newTab().setText(R.string.wall));
        if(Commonfunctions.wishlist != null && !Commonfunctions.wishlist.isEmpty())
            tabLayout.addTab(tabLayout.newTab().setText(Commonfunctions .wishlist));
        else
            tabLayout.addTab(tabLayout.newTab().setText(R.string.wishlist));
        if(Commonfunctions.media != null && !Commonfunctions.media.isEmpty())
            tabLayout.addTab(tabLayout.newTab().setText(Commonfunctions.media));
        else
            tabLayout.addTab(tabLayout.newTab().setText(R.string.media));
    }

    /**
     * Only the settings icon is handled. Once event_update_notification is non-empty, it opens
     * MoreOptionsActivity with every stored event field as an extra. Fields set only by
     * onDataPass, such as name or qr_code, are still empty if only the wishlist or media callback
     * has run.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.settingsIcon) {
            if(event_update_notification != null && !event_update_notification.isEmpty()) {
                // Several extras are renamed on the way: can_guest_send_message travels as
                // "guest_private", can_guest_see_guest_list as "guest_list" and is_own_event as
                // "isOwnEvent". The receiving activity must read these keys.
                Intent intent = new Intent(CoordinatorActivity.this, MoreOptionsActivity.class);
                intent.putExtra("update_notification", event_update_notification);
                intent.putExtra("guest_wall", can_guest_post_on_wall);
                intent.putExtra("guest_upload_image", can_guest_upload_image);
                intent.putExtra("guest_private", can_guest_send_message);
                intent.putExtra("event_email_notification", event_email_notification);
                intent.putExtra("guest_list", can_guest_see_guest_list);
                intent.putExtra("test_invite", test_invite);
                intent.putExtra("cancel_event", cancel_event);
                intent.putExtra("co_host", co_host);
                intent.putExtra("copy_event", copy_event);
                intent.putExtra("check_ticket", check_ticket);
                intent.putExtra("update_event", update_event);
                intent.putExtra("event_id", event_id);
                intent.putExtra("isOwnEvent", is_own_event);
                intent.putExtra("event_name", name);
                intent.putExtra("time", event_time);
                intent.putExtra("date", event_date);
                intent.putExtra("USER_NAME", user_name);
                intent.putExtra("qr_code", qr_code);
                intent.putExtra("qr_code_image", qr_code_image);
                intent.putExtra("event_date_on", event_date_on);
                intent.putExtra("party_started", party_started);
                intent.putExtra("invited_count", invited_count);
                intent.putExtra("accepted_count", accepted_count);
                intent.putExtra("cancel_event_msg", cancel_event_msg);
                startActivity(intent);
            } else {
                Toast.makeText(CoordinatorActivity.this, getResources().getString(R.string.coordinator_initialized), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Registers the receiver for wall-tab button actions. A later call replaces the earlier
     * receiver.
     */
    public void fabAction(final FragmentCommunicator communicator) {
        fragmentCommunicator = communicator;
    }

    /**
     * An inner class, so getItem reads the activity's event_id and is_own_event at the moment each
     * page is created. Values a callback changes later do not reach fragments already made.
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the current page's fragment reach the
     * resumed state.
     */
    class TabPagerAdapter extends FragmentStatePagerAdapter {
        int mNumOfTabs;

        TabPagerAdapter(FragmentManager fm, int NumOfTabs) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.mNumOfTabs = NumOfTabs;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0, 1 and 2 build the wall, wishlist and media fragments with the event id
            // in their arguments, and only the wishlist fragment also gets is_own_event. Any other
            // position returns null, so the count must not go above three.
            switch (position) {
                case 0:
                    WallFragment wallFragment = new WallFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("event_id", event_id);
                    wallFragment.setArguments(bundle);
                    return wallFragment;
                case 1:
                    WishlistFragment wishlistFragment = new WishlistFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("event_id", event_id);
                    bundle1.putString("is_own_event", is_own_event);
                    wishlistFragment.setArguments(bundle1);
                    return wishlistFragment;
                case 2:
                    MediaFragment mediaFragment = new MediaFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("event_id", event_id);
                    mediaFragment.setArguments(bundle2);
                    return mediaFragment;
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            // Fixed at construction from the tab count, so tabs added later do not change the
            // number of pages.
            return mNumOfTabs;
        }
    }

    /**
     * Only the wall tab (index 0) and the media tab (index 2) get a badge. The first follows the
     * wall flag and the second follows the media flag. A badge shows only for the exact value "true" and is hidden for null
     * or anything else.
     */
    private void setNotificationDots(String event_wall_notification, String event_media_notification) {
        // The badges live in the custom tab views set in onCreate. Each step is null-guarded, so a
        // missing tab or view simply skips its badge.
        if(tabLayout  != null){
            TabLayout.Tab firstTab = this.tabLayout.getTabAt(0);
            if(firstTab != null ){
                View customView = firstTab.getCustomView();
                if (customView != null) {
                    // The wall badge is kept in the tabBadge field, while the media badge below
                    // stays local.
                    tabBadge = customView.findViewById(R.id.coordinatorBadge);
                    // Logs both flags at error level under the "event media" tag each time the
                    // badges are refreshed.
                    Timber.tag("event media").e("i = 0 ; " + event_wall_notification + " + " + event_media_notification);
                    if(event_wall_notification != null && event_wall_notification.contentEquals("true"))
                        tabBadge.setVisibility(View.VISIBLE);
                    else
                        tabBadge.setVisibility(View.GONE);
                }
            }
            TabLayout.Tab secondTab = this.tabLayout.getTabAt(2);
            if(secondTab != null ){
                View customView = secondTab.getCustomView();
                if (customView != null) {
                    ImageView secondBadge = customView.findViewById(R.id.coordinatorBadge);
                    Timber.tag("event media").e("i = 1 ; " + event_wall_notification + " + " + event_media_notification);
                    if(event_media_notification != null && event_media_notification.contentEquals("true"))
                        secondBadge.setVisibility(View.VISIBLE);
                    else
                        secondBadge.setVisibility(View.GONE);
                }
            }
        }
    }
    /**
     * Receives the wishlist tab's data. It stores the list and the guest flags, reloads the header
     * images and titles, refreshes the badges and relabels the buttons when the wishlist tab is
     * current. It leaves is_own_event and the other fields that only onDataPass sets unchanged.
     */
    @Override
    public void onWishlistDataPass(ArrayList<WishlistModel> wishlistData,String can_guest_post_on_wall,
                                   String can_guest_upload_image, String can_guest_send_message, String can_guest_see_guest_list, String event_update_notification,
                                   String event_email_notification, String event_wall_notification, String event_wishlist_notification, String event_media_notification, String backgroundImageUrl, String coordinatorPicUrl, String eventType, String eventName){
        // The list is replaced, not merged. While the wishlist tab is shown, doTabFabChanges(1)
        // then relabels the wishlist buttons to match its size.
        this.wishlistData = wishlistData;
        // These flags feed the guest checks in the button handlers and the settings extras.
        // Whichever tab's callback ran last supplies the values.
        this.can_guest_post_on_wall = can_guest_post_on_wall;
        this.can_guest_upload_image = can_guest_upload_image;
        this.can_guest_send_message = can_guest_send_message;
        this.can_guest_see_guest_list = can_guest_see_guest_list;
        this.event_update_notification = event_update_notification;
        this.event_email_notification = event_email_notification;
        this.event_wall_notification = event_wall_notification;
        this.event_wishlist_notification = event_wishlist_notification;
        this.event_media_notification = event_media_notification;
        // Images load through Glide. An exception thrown while starting either load is printed and
        // swallowed, so the titles and badges below are still updated.
        try {
            Glide.with(CoordinatorActivity.this)
                    .load(backgroundImageUrl)
                    .into(background_Image);
            Glide.with(CoordinatorActivity.this)
                    .load(coordinatorPicUrl)
                    .into(coordinatorPic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        eventNameCoordinator.setText(eventName);
        eventTypeCoordinator.setText(eventType);
        // The badges follow the flags just received, so a "true" wall flag shows the wall tab's
        // dot at once.
        setNotificationDots(event_wall_notification, event_media_notification);
        // Relabelling otherwise waits for the wishlist tab: selecting tab 1 later calls
        // doTabFabChanges(1), which reads the list stored here.
        if(tabPosition == 1)
            doTabFabChanges(1);
    }

    /**
     * Receives the wall tab's data. Of the three callbacks it is the only one that sets
     * is_own_event, the event name, dates, counts, ticket and QR fields and the settings flags.
     * The guest checks and the settings extras are complete only after it has run.
     */
    @Override
    public void onDataPass(String backgroundImageUrl, String coordinatorPicUrl, String eventType, String can_guest_post_on_wall, String can_guest_upload_image, String can_guest_send_message, String can_guest_see_guest_list, String event_update_notification, String event_email_notification, String invited_count, String accepted_count, String is_own_event, String co_host, String event_date, String event_date_on, String party_started, String name, String qr_code_image, String is_ticket_active, String qr_code, String status, String is_ticket_available, boolean test_invite, boolean cancel_event, boolean check_ticket, boolean copy_event, boolean update_event, String event_time, String cancel_event_msg, String user_name, String event_wall_notification, String event_wishlist_notification, String event_media_notification){
        try {
            Glide.with(CoordinatorActivity.this)
                    .load(backgroundImageUrl)
                    .into(background_Image);
            Glide.with(CoordinatorActivity.this)
                    .load(coordinatorPicUrl)
                    .into(coordinatorPic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        eventNameCoordinator.setText(name);
        eventTypeCoordinator.setText(eventType);
        this.can_guest_post_on_wall = can_guest_post_on_wall;
        this.can_guest_upload_image = can_guest_upload_image;
        this.can_guest_send_message = can_guest_send_message;
        this.can_guest_see_guest_list = can_guest_see_guest_list;
        this.event_update_notification = event_update_notification;
        this.event_email_notification = event_email_notification;
        this.event_wall_notification = event_wall_notification;
        this.event_wishlist_notification = event_wishlist_notification;
        this.event_media_notification = event_media_notification;
        this.invited_count =  invited_count;
        this.accepted_count =  accepted_count;
        // Replaces the value from the launch extras. The guest checks and doTabFabChanges read
        // this value from now on, while fragments already created keep the old value in their
        // arguments.
        this.is_own_event =  is_own_event;
        this.co_host =  co_host;
        this.event_date =  event_date;
        this.event_date_on =  event_date_on;
        this.party_started =  party_started;
        this.name =  name;
        this.qr_code_image =  qr_code_image;
        this.is_ticket_active =  is_ticket_active;
        this.qr_code =  qr_code;
        this.status =  status;
        this.is_ticket_available =  is_ticket_available;
        this.test_invite = test_invite;
        this.cancel_event = cancel_event;
        this.check_ticket = check_ticket;
        this.copy_event = copy_event;
        this.update_event = update_event;
        this.event_time =  event_time;
        this.cancel_event_msg =  cancel_event_msg;
        this.user_name =  user_name;
        // The menu is enabled only when the event name is non-empty. A null or empty name disables
        // it.
        if(name != null && !name.isEmpty())
            floatingActionsMenu.setEnabled(true);
        else
            floatingActionsMenu.setEnabled(false);

        setNotificationDots(event_wall_notification,event_media_notification);
    }

    /**
     * Receives the media tab's data. Its wall and media flags arrive in the opposite order to the
     * other callbacks, but each is stored in its same-named field. It leaves wishlistData,
     * is_own_event and the button layout unchanged.
     */
    @Override
    public void onMediaDataPass(String can_guest_post_on_wall,String can_guest_upload_image,String can_guest_send_message,String can_guest_see_guest_list,String event_update_notification,String event_email_notification, String event_media_notification, String event_wall_notification, String event_wishlist_notification, String backgroundImageUrl, String coordinatorPicUrl, String eventType, String eventName){
        try {
            Glide.with(CoordinatorActivity.this)
                    .load(backgroundImageUrl)
                    .into(background_Image);
            Glide.with(CoordinatorActivity.this)
                    .load(coordinatorPicUrl)
                    .into(coordinatorPic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        eventNameCoordinator.setText(eventName);
        eventTypeCoordinator.setText(eventType);
        this.can_guest_post_on_wall = can_guest_post_on_wall;
        this.can_guest_upload_image = can_guest_upload_image;
        this.can_guest_send_message = can_guest_send_message;
        this.can_guest_see_guest_list = can_guest_see_guest_list;
        this.event_update_notification = event_update_notification;
        this.event_email_notification = event_email_notification;
        this.event_wall_notification = event_wall_notification;
        this.event_wishlist_notification = event_wishlist_notification;
        this.event_media_notification = event_media_notification;
        setNotificationDots(event_wall_notification,event_media_notification);
    }
}
