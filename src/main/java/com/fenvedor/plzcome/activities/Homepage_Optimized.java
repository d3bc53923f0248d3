/*
 * Runs the app's main screen, where a bottom navigation bar drives a pager of five fragment pages,
 * a floating button opens event creation, and the activity serves as the home fragment's data-pass
 * callback, which toggles a notification badge. attachBaseContext applies the user's language
 * first. onCreate then saves the time zone, reads an optional "LOAD" extra, titles and resizes the
 * menu items, builds the pager through setupViewPager and wires the listeners. Each page change
 * retitles the bar, sends an analytics screen view and empties the fragment back stack. The
 * starting page comes from AppConstants.TABCOUNT.
 */
package com.fenvedor.plzcome.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.Strings.UpdateStrings;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.AppController;
import com.fenvedor.plzcome.commonutills.BottomMenuHelper;
import com.fenvedor.plzcome.commonutills.BottomNavigationViewPager;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.fenvedor.plzcome.commonutills.LanguageHelper;
import com.fenvedor.plzcome.fragments.Home_Fragment;
import com.fenvedor.plzcome.fragments.More_fragment;
import com.fenvedor.plzcome.fragments.Notifications_fragment;
import com.fenvedor.plzcome.fragments.Wishlist_All_Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import timber.log.Timber;

public class Homepage_Optimized extends AppCompatActivity implements View.OnClickListener, Home_Fragment.OnDataPass {

    /**
     * Analytics tracker taken from the application in onCreate and used by the page-change
     * listener to name screens and send hits.
     */
    Tracker mTracker;
    View parentLayout;
    private BottomNavigationViewPager viewpager;
    private BottomNavigationView navigation;
    private BottomNavigationMenuView menuView;
    private FloatingActionButton fab;
    /**
     * Starts empty and is overwritten with the "LOAD" extra when the launch intent has extras;
     * Bundle.getString gives null if extras exist without that key.
     */
    String load = "";

    private String notification_count;
    private String draft_count;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the stored user language before the activity's resources are
        // used, so strings and layouts resolve in that locale.
        super.attachBaseContext(LanguageHelper.wrap(newBase, LanguageHelper.getUserLanguage(newBase)));
    }

    /**
     * Returns "" when the activity was started without extras, otherwise the "LOAD" extra as read
     * in onCreate, which may be null.
     */
    public String getLOAD() {
        return load;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_homepage);

        String timeZoneId = TimeZone.getDefault().getID();
        // Stores the device's default time zone ID under the "timeZone" preference on every
        // creation, so the saved value follows the current device setting.
        Commonfunctions.SavePreferences("timeZone", timeZoneId, this);

        //Strings
        UpdateStrings.UpdateData(Homepage_Optimized.this, "homepage", parentLayout);
        parentLayout = findViewById(android.R.id.content);

        // Get tracker.
        mTracker = ((AppController) getApplication()).getDefaultTracker();

        fab = findViewById(R.id.xfb_fab);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            load = extras.getString("LOAD");
        }

        viewpager = findViewById(R.id.viewpager);
        // Paging is turned off on the custom pager, so page changes in this class come from the
        // setCurrentItem calls made by the bottom bar and setupViewPager.
        viewpager.setPagingEnabled(false);
        navigation = findViewById(R.id.bottomNavigation);
        // The third menu item is disabled; the selection listener below has no case for it either,
        // so pager page 2 is reached only when TABCOUNT is 2.
        navigation.getMenu().getItem(2).setEnabled(false);
        navigation.setLabelVisibilityMode(BottomNavigationView.LABEL_VISIBILITY_LABELED);

        // Casts the bar's first child to the menu view; a different child type would throw
        // ClassCastException here.
        menuView = (BottomNavigationMenuView) navigation.getChildAt(0);

        // Each of the five titles uses the matching static string in Commonfunctions when it is
        // non-null and non-empty, and otherwise the bundled string resource; item indices 0 to 4
        // must follow the menu's order.
        if (Commonfunctions.home != null) {
            if (!Commonfunctions.home.isEmpty()) {
                navigation.getMenu().getItem(0).setTitle(Commonfunctions.home);
            } else {
                navigation.getMenu().getItem(0).setTitle(getResources().getString(R.string.home));
            }
        } else {
            navigation.getMenu().getItem(0).setTitle(getResources().getString(R.string.home));
        }

        if (Commonfunctions.wishlist != null) {
            if (!Commonfunctions.wishlist.isEmpty()) {
                navigation.getMenu().getItem(1).setTitle(Commonfunctions.wishlist);
            } else {
                navigation.getMenu().getItem(1).setTitle(getResources().getString(R.string.wishlist));
            }
        } else {
            navigation.getMenu().getItem(1).setTitle(getResources().getString(R.string.wishlist));
        }

        if (Commonfunctions.new_invite != null) {
            if (!Commonfunctions.new_invite.isEmpty()) {
                navigation.getMenu().getItem(2).setTitle(Commonfunctions.new_invite);
            } else {
                navigation.getMenu().getItem(2).setTitle(getResources().getString(R.string.new_invite));
            }
        } else {
            navigation.getMenu().getItem(2).setTitle(getResources().getString(R.string.new_invite));
        }

        if (Commonfunctions.notification != null) {
            if (!Commonfunctions.notification.isEmpty()) {
                navigation.getMenu().getItem(3).setTitle(Commonfunctions.notification);
            } else {
                navigation.getMenu().getItem(3).setTitle(getResources().getString(R.string.notification));
            }
        } else {
            navigation.getMenu().getItem(3).setTitle(getResources().getString(R.string.notification));
        }

        if (Commonfunctions.more != null) {
            if (!Commonfunctions.more.isEmpty()) {
                navigation.getMenu().getItem(4).setTitle(Commonfunctions.more);
            } else {
                navigation.getMenu().getItem(4).setTitle(getResources().getString(R.string.more));
            }
        } else {
            navigation.getMenu().getItem(4).setTitle(getResources().getString(R.string.more));
        }

        // Sets every item icon to 20 dp square; applyDimension turns dp into pixels by screen
        // density, so at density 3.0 the size is 60 px, with the int cast dropping any fraction.
        for (int i = 0; i < menuView.getChildCount(); i++) {
            final View iconView = menuView.getChildAt(i).findViewById(R.id.navigation_bar_item_icon_view);
            final ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
            final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, displayMetrics);
            layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, displayMetrics);
            iconView.setLayoutParams(layoutParams);
        }

        // The fields viewpager and navigation must already be assigned, because setupViewPager
        // calls setCurrentItem on the field and the listeners read both.
        setupViewPager(viewpager);

        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {

                System.out.println("Clicked id " + item.getTitle());

                // Menu ids map to pages 0, 1, 3 and 4, so page index equals menu index; an id with
                // no case changes nothing but still returns true below.
                switch (item.getItemId()) {
                    case R.id.navigation_home: {
                        viewpager.setCurrentItem(0, false);
                        break;
                    }
                    case R.id.navigation_wishlist: {
                        viewpager.setCurrentItem(1, false);
                        break;
                    }

                    case R.id.navigation_notifications: {
                        viewpager.setCurrentItem(3, false);
                        break;
                    }

                    case R.id.navigation_more: {

                        // Pops every back stack entry synchronously before showing More; this is
                        // needed because setCurrentItem on the page already shown fires no
                        // onPageSelected, so the listener's own clearing would not run when More
                        // is tapped again.
                        FragmentManager fm = getSupportFragmentManager();
                        if (fm.getBackStackEntryCount() > 0) {
                            while (fm.getBackStackEntryCount() > 0) {
                                fm.popBackStackImmediate();
                            }
                        }
                        viewpager.setCurrentItem(4, false);
                        break;
                    }
                }
                // Returning true lets the bar mark the tapped item as selected.
                return true;
            }
        });

        fab.setOnClickListener(this);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Titles are reapplied on every page change with the same fallback rules as in
                // onCreate, so Commonfunctions strings changed after creation appear on the next
                // page switch.
                if (Commonfunctions.home != null) {
                    if (!Commonfunctions.home.isEmpty()) {
                        navigation.getMenu().getItem(0).setTitle(Commonfunctions.home);
                    } else {
                        navigation.getMenu().getItem(0).setTitle(getResources().getString(R.string.home));
                    }
                } else {
                    navigation.getMenu().getItem(0).setTitle(getResources().getString(R.string.home));
                }

                if (Commonfunctions.wishlist != null) {
                    if (!Commonfunctions.wishlist.isEmpty()) {
                        navigation.getMenu().getItem(1).setTitle(Commonfunctions.wishlist);
                    } else {
                        navigation.getMenu().getItem(1).setTitle(getResources().getString(R.string.wishlist));
                    }
                } else {
                    navigation.getMenu().getItem(1).setTitle(getResources().getString(R.string.wishlist));
                }

                if (Commonfunctions.new_invite != null) {
                    if (!Commonfunctions.new_invite.isEmpty()) {
                        navigation.getMenu().getItem(2).setTitle(Commonfunctions.new_invite);
                    } else {
                        navigation.getMenu().getItem(2).setTitle(getResources().getString(R.string.new_invite));
                    }
                } else {
                    navigation.getMenu().getItem(2).setTitle(getResources().getString(R.string.new_invite));
                }

                if (Commonfunctions.notification != null) {
                    if (!Commonfunctions.notification.isEmpty()) {
                        navigation.getMenu().getItem(3).setTitle(Commonfunctions.notification);
                    } else {
                        navigation.getMenu().getItem(3).setTitle(getResources().getString(R.string.notification));
                    }
                } else {
                    navigation.getMenu().getItem(3).setTitle(getResources().getString(R.string.notification));
                }

                if (Commonfunctions.more != null) {
                    if (!Commonfunctions.more.isEmpty()) {
                        navigation.getMenu().getItem(4).setTitle(Commonfunctions.more);
                    } else {
                        navigation.getMenu().getItem(4).setTitle(getResources().getString(R.string.more));
                    }
                } else {
                    navigation.getMenu().getItem(4).setTitle(getResources().getString(R.string.more));
                }

                // Position 2 has no branch, so the hit sent below goes out under whatever screen
                // name the tracker held last.
                if (position == 0) {

                    Timber.tag("HOMEPAGE").i("Setting screen name: " + "HOMEPAGE");
                    mTracker.setScreenName("HOMEPAGE" + "~" + "HOMEPAGE");

                } else if (position == 1) {

                    Timber.tag("HOMEPAGE").i("Setting screen name: " + "WISHLIST");
                    mTracker.setScreenName("WISHLIST" + "~" + "WISHLIST");

                } else if (position == 3) {
                    Timber.tag("HOMEPAGE").i("Setting screen name: " + "NOTIFICATIONS");
                    mTracker.setScreenName("NOTIFICATIONS" + "~" + "NOTIFICATIONS");
                } else if (position == 4) {
                    Timber.tag("HOMEPAGE").i("Setting screen name: " + "MORE");
                    mTracker.setScreenName("MORE" + "~" + "MORE");
                }

                mTracker.send(new HitBuilders.ScreenViewBuilder().build());

                // Empties the back stack so fragments pushed over the previous page do not stay on
                // screen after the switch.
                FragmentManager fm = getSupportFragmentManager();
                if (fm.getBackStackEntryCount() > 0) {
                    while (fm.getBackStackEntryCount() > 0) {
                        fm.popBackStackImmediate();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Adds the five pages in the order home, wishlist, notifications, notifications, more,
     * matching menu indices 0 to 4. A TABCOUNT outside 0 to 4 matches no case, and the pager stays
     * on page 0.
     */
    private void setupViewPager(ViewPager viewPager) {
        final ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new Home_Fragment());
        adapter.addFragment(new Wishlist_All_Fragment());
        adapter.addFragment(new Notifications_fragment());
        adapter.addFragment(new Notifications_fragment());
        adapter.addFragment(new More_fragment());
        viewPager.setAdapter(adapter);
        // After choosing the page, each case calls notifyDataSetChanged; since getItemPosition
        // always returns POSITION_NONE, the pager drops every current page and instantiates them
        // again from the adapter.
        switch (AppConstants.TABCOUNT) {
            case 0: {
                viewpager.setCurrentItem(0, false);
                adapter.notifyChangeInPosition(0);
                adapter.notifyDataSetChanged();
                break;
            }
            case 1: {
                viewpager.setCurrentItem(1, false);
                adapter.notifyChangeInPosition(1);
                adapter.notifyDataSetChanged();
                break;
            }
            case 2: {
                viewpager.setCurrentItem(2, false);
                adapter.notifyChangeInPosition(2);
                adapter.notifyDataSetChanged();
                break;
            }
            case 3: {
                viewpager.setCurrentItem(3, false);
                adapter.notifyChangeInPosition(3);
                adapter.notifyDataSetChanged();
                break;
            }
            case 4: {

                viewpager.setCurrentItem(4, false);
                adapter.notifyChangeInPosition(4);
                adapter.notifyDataSetChanged();
                break;
            }
        }
        // Keeps count minus one pages alive beside the shown one, so with five pages the limit is
        // 4 and no page is torn down; with zero or one page the limit is 1.
        int limit = (adapter.getCount() > 1 ? adapter.getCount() - 1 : 1);
        viewPager.setOffscreenPageLimit(limit);
    }

    /**
     * Serves the stored fragment instances by position; BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets
     * only the shown page reach the resumed state while the other pages stay started.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private long baseId = 0;

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instance each time; a position outside the list throws
            // IndexOutOfBoundsException.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment) {
            mFragmentList.add(fragment);
        }

        public void notifyChangeInPosition(int n) {
            // Adds the page count plus n to baseId; with five pages and n = 3 it grows by 8.
            baseId += getCount() + n;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone is what makes notifyDataSetChanged rebuild all pages
            // rather than keep them.
            return POSITION_NONE;
        }
    }

    @Override
    public void onClick(View v) {

        // Only the floating button is handled; it opens CategoryActivity with MODE set to
        // "CREATE_EVENT".
        switch (v.getId()) {
            case R.id.xfb_fab: {
                Intent intent = new Intent(Homepage_Optimized.this, CategoryActivity.class);
                intent.putExtra("MODE", "CREATE_EVENT");
                startActivity(intent);
                // Called right after startActivity so the slide animations replace the default
                // transition for this launch.
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;
            }
        }
    }

    @Override
    public void onDataPass(String data, String newevents) {
        Timber.tag("HOMEPAGE~~~").e("notification count = " + data);

        // A count of exactly "0" removes the notifications badge; any other string, empty
        // included, shows a badge with empty text. A null count would throw NullPointerException
        // here, and newevents is not read.
        if (data.contentEquals("0")) {
            BottomMenuHelper.removeBadge(navigation, R.id.navigation_notifications);
        } else {
            BottomMenuHelper.showBadge(this, navigation, R.id.navigation_notifications, "");
        }
    }
}
