/*
 * Shows the message thread of one event, identified by the "item_id" intent extra, and lets the
 * user send text or GIF links, delete messages and switch notifications for the thread.
 * Messages_Load fetches a page through API_Services.View_Messages and rebuilds the shared data
 * list that Chat_Adapter displays. The first load and a handler loop that reruns every five
 * seconds request page "0", while reaching the top of the list calls doPagination, which counts
 * pagelimit down and inserts each older page ahead of the list. The flag loading keeps pagination
 * requests from overlapping, and scrolled pauses the periodic reload while the last message is out
 * of view. A bottom sheet lists trending or searched GIFs through RecyclerAdapter, pages them with
 * the next token, and sends the tapped GIF's URL as a message.
 */
package com.fenvedor.plzcome.activities;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.Models.Chat_Model;
import com.fenvedor.plzcome.Models.GifModel;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.AppController;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.fenvedor.plzcome.commonutills.LanguageHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class Chat_view extends AppCompatActivity
{
    private static final String TAG = "Chat";
    private RecyclerView chat_recycler;
    private View parentLayout;
    private RelativeLayout loader_layout;
    private Chat_Adapter adapter;
    private LinearLayout completedLayout;
    /**
     * Holds the delete confirmation dialog most recently built by a delete icon in Chat_Adapter.
     */
    AlertDialog alertDialog;
    /**
     * item_id comes from the launching intent and stays empty when no extras arrive; every request
     * path checks it before use. event_completed keeps the server's "event_completed" text from
     * the latest successful load.
     */
    String item_id = "", event_completed = "";
    Tracker mTracker;
    ArrayList<Chat_Model> data1 = new ArrayList<>();
    CheckBox notification_toggle;
    /**
     * Holds the last Chat_Model built in the Messages_Load loop; each one is also added to data.
     */
    Chat_Model chat_model;
    /**
     * Counts the pagination loads after which the list position was restored. It starts at 1 and
     * is multiplied by the page length to find how far back the reader was.
     */
    int olderPagesShown = 1;
    /**
     * The message list behind Chat_Adapter. Each new adapter receives this same list, so clearing
     * or inserting here changes what the adapter shows. Full loads clear it first, and pagination
     * loads insert at its front.
     */
    ArrayList<Chat_Model> data = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;
    EditText chatMessage;
    TextView this_event_has_already_been_completed;
    Handler handler;
    Button sendButton;
    /**
     * Milliseconds between refresh runs: 5000, or five seconds.
     */
    int delay = 5000;
    RelativeLayout root;
    RecyclerAdapter recyclerAdapter;

    ImageView gifButton;
    TextView toolbarTitle;
    /**
     * Set from "number_of_pages" on every non-pagination load. doPagination lowers it by one
     * before each request, so it names the older page asked for last. For example, with 4 pages
     * the requests go to "3", "2" and "1", and then stop.
     */
    int pagelimit = 0;
    /**
     * True while a message page request is pending. doPagination does nothing while it is set. The
     * GIF callbacks use gifLoading instead.
     */
    private boolean loading = false;
    /**
     * True while the last item of data is not the last visible row. It pauses the periodic reload
     * and turns on position restoring after a pagination load.
     */
    boolean scrolled = false;

    /**
     * The GIF sheet from the latest GIF button click; RecyclerAdapter dismisses it when a GIF is
     * tapped.
     */
    BottomSheetDialog bottomSheetDialog;

    @Override
    protected void attachBaseContext(Context newBase)
    {
        // The context that LanguageHelper.wrap returns for the user's language becomes the base
        // context, so resources this activity loads come from it.
        super.attachBaseContext(LanguageHelper.wrap(newBase, LanguageHelper.getUserLanguage(newBase)));
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Reports a screen view to the analytics tracker from the application on every resume, not
        // only on the first start.
        Timber.tag("chat").i("Setting screen name: " + "Chat");
        mTracker.setScreenName("~Chat Summary~" + "Chat");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        // cancelAll removes every notification this app has posted, not only those for this
        // event's thread.
        NotificationManager nMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (nMgr != null)
            nMgr.cancelAll();

    }

    /**
     * Single list of GIFs shared by trending and search results. A response for a fresh request
     * replaces its contents, and a response for a scroll-triggered request appends to it.
     */
    ArrayList<GifModel> gifLinks = new ArrayList<>();
    /**
     * Paging token from the last GIF response's "next" field. It is empty before any response and
     * after each sheet open, and while it is empty the scroll listener requests no further page.
     */
    String next = "";

    /**
     * Set when a scroll-triggered GIF page request starts and cleared when a response is parsed or
     * fails to parse. It keeps repeated bottom-of-sheet scroll events from sending duplicate
     * requests.
     */
    boolean gifLoading = false;
    /**
     * Latest search term typed in the GIF sheet. Search responses for any other term are ignored.
     */
    String gifSearchQuery = "";
    /**
     * Tells the GIF callbacks whether to append (true) or replace (false). The scroll listener
     * sets it, and both callbacks and each search keystroke reset it to false.
     */
    boolean isScrolled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        AppController application = (AppController) getApplication();
        mTracker = application.getDefaultTracker();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Half the screen width in pixels serves as the minimum width of each cell in the
        // two-column GIF grid. For example, a 1080-pixel-wide display gives 540.
        GRID_WIDTH = displayMetrics.widthPixels / 2;

        loader_layout = findViewById(R.id.loader_layout);
        // The loader stays hidden until a send or delete request is running.
        loader_layout.setVisibility(View.GONE);
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            item_id = extras.getString("item_id");
        }
        root = findViewById(R.id.root);
        this_event_has_already_been_completed = findViewById(R.id.this_event_has_already_been_completed);
        // Localized text held in Commonfunctions takes priority here, and the bundled string
        // resource is used when that value is null or empty. The same fallback repeats for every
        // hint, title and error message below.
        if (Commonfunctions.this_event_has_already_been_completed != null)
        {
            if (!Commonfunctions.this_event_has_already_been_completed.isEmpty())
            {
                this_event_has_already_been_completed.setText(Commonfunctions.this_event_has_already_been_completed);
            }
            else
            {
                this_event_has_already_been_completed.setText(getResources().getString(R.string.this_event_has_already_been_completed));
            }
        }
        else
        {
            this_event_has_already_been_completed.setText(getResources().getString(R.string.this_event_has_already_been_completed));
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View view)
            {
                // The navigation arrow closes the activity.
                finish();
            }
        });

        gifButton = findViewById(R.id.gifButton);
        // Each click builds a new bottom sheet with its own grid and listeners and starts it on
        // the trending list. gifLinks and the paging state stay shared with earlier sheets.
        gifButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Resetting the token makes the first trending request ask for the opening page,
                // and no token from an earlier sheet is reused.
                next = "";
                final View bottomSheetView = getLayoutInflater().inflate(R.layout.gif_bottom_sheet, null);
                bottomSheetDialog = new BottomSheetDialog(Chat_view.this);
                bottomSheetDialog.setContentView(bottomSheetView);

                EditText gifSearchTerm = bottomSheetView.findViewById(R.id.gifSearchTerm);
                if (Commonfunctions.search != null)
                {
                    if (!Commonfunctions.search.isEmpty())
                    {
                        gifSearchTerm.setHint(Commonfunctions.search);
                    }
                    else
                    {
                        gifSearchTerm.setHint(R.string.search);
                    }
                }
                else
                {
                    gifSearchTerm.setHint(R.string.search);
                }

                RecyclerView gifRecycler = bottomSheetView.findViewById(R.id.gifRecycler);
                NestedScrollView nestedGifScroll = bottomSheetView.findViewById(R.id.nested_gif_scroll);

                // With nested scrolling off, the enclosing NestedScrollView does the scrolling, so
                // the bottom check below reads that view's offsets rather than the grid's.
                gifRecycler.setNestedScrollingEnabled(false);
                final GridLayoutManager gridLayoutManager = new GridLayoutManager(Chat_view.this,2);
                gifRecycler.setLayoutManager(gridLayoutManager);
                // This first request passes the empty token, and the response replaces gifLinks
                // unless isScrolled was left true.
                getTrendingGifs(next, gifRecycler);


                gifSearchTerm.addTextChangedListener(new TextWatcher()
                {
                    @Override
                    public void beforeTextChanged(CharSequence s, int i, int i1, int i2)
                    {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int i, int i1, int i2)
                    {
                        // Every text change sends a search. gifSearchQuery records the newest term
                        // so getSearchGifs can drop responses for earlier terms. Resetting
                        // isScrolled makes the result replace the grid. Clearing the field also
                        // goes through this search path, with an empty term.
                        String searchTerm = gifSearchTerm.getText().toString();
                        gifSearchQuery = searchTerm;
                        isScrolled = false;
                        getSearchGifs(Chat_view.this, searchTerm, "", gifRecycler);
                    }

                    @Override
                    public void afterTextChanged(Editable s)
                    {

                    }
                });

                if (nestedGifScroll != null)
                {
                    nestedGifScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener()
                    {
                        @Override
                        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY)
                        {
                            if (scrollY < oldScrollY)
                            { // up
                                Timber.tag("scroll").i("Scroll UP");
                            }
                            if (scrollY == 0)
                            {
                                Timber.tag("scroll").i("TOP SCROLL");
                            }
                            // The bottom is reached when scrollY equals the content height minus
                            // the viewport height. For example, with content 3000 pixels tall in a
                            // 1200-pixel viewport, the bottom is at scrollY 1800.
                            if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()))
                            {
                                int visibleItemCount = gridLayoutManager.getChildCount();
                                int totalItemCount = gridLayoutManager.getItemCount();
                                int pastVisibleItems = gridLayoutManager.findFirstVisibleItemPosition();

                                // A further page is requested only when no GIF request is in
                                // flight and the last response supplied a next token.
                                if (!gifLoading && !next.isEmpty())
                                {
                                    // The first visible position plus the visible count reaching
                                    // the item count means the last cell is on screen.
                                    // findFirstVisibleItemPosition returns -1 when nothing is laid
                                    // out, and the check below skips that case.
                                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount)
                                    {
                                        if (pastVisibleItems >= 0)
                                        {
                                            // Setting isScrolled makes the callback append to
                                            // gifLinks instead of clearing it, and gifLoading
                                            // blocks further requests until that callback runs.
                                            isScrolled = true;
                                            gifLoading = true;

                                            // An empty search field pages the trending list, and
                                            // any text pages the search results for the current
                                            // text with the stored token.
                                            if (gifSearchTerm.getText().toString().isEmpty())
                                            {
                                                getTrendingGifs(next, gifRecycler);
                                            }
                                            else
                                            {
                                                String searchTerm = gifSearchTerm.getText().toString();
                                                getSearchGifs(Chat_view.this, searchTerm, next, gifRecycler);
                                            }

                                        }
                                    }
                                }


                            }
                        }

                    });
                }

                bottomSheetDialog.show();

            }
        });

        toolbarTitle = findViewById(R.id.toolbarTitle);
        // The toolbar starts with a generic title and is replaced by the event name after the
        // first successful load.
        toolbarTitle.setText(getResources().getString(R.string.message));

        Button toolbarButton = findViewById(R.id.toolbarButton);
        toolbarButton.setVisibility(View.GONE);

        TextView save = findViewById(R.id.save_toolbar);
        save.setVisibility(View.GONE);

        sendButton = findViewById(R.id.send_button);
        notification_toggle = findViewById(R.id.notification_chat);
        completedLayout = findViewById(R.id.completedLayout);
        // The completed notice stays hidden until a load reports the event as completed.
        completedLayout.setVisibility(View.GONE);
        chatMessage = findViewById(R.id.chatMessage);
        if (Commonfunctions.chat_saysomething != null)
        {
            if (!Commonfunctions.chat_saysomething.isEmpty())
            {
                chatMessage.setHint(Commonfunctions.chat_saysomething);
            }
            else
            {
                chatMessage.setHint(getResources().getString(R.string.chat_saysomething));
            }
        }
        else
        {
            chatMessage.setHint(getResources().getString(R.string.chat_saysomething));
        }
        parentLayout = findViewById(android.R.id.content);

        chat_recycler = findViewById(R.id.chat_recycler);
        linearLayoutManager = new LinearLayoutManager(this);
        // With stackFromEnd the rows fill from the bottom of the view, so the last item of data is
        // shown first and older pages appear above it.
        linearLayoutManager.setStackFromEnd(true);
        chat_recycler.setLayoutManager(linearLayoutManager);

        setrecycler();

        // The send action is chosen once, at creation. Without an event id the button only shows
        // an error, since no request can name a thread.
        if (item_id != null && !item_id.isEmpty())
        {
            sendButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Message_Send(item_id, chatMessage.getText().toString());
                }
            });
        }
        else
        {
            sendButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {

                    if (Commonfunctions.no_event_details != null)
                    {
                        if (!Commonfunctions.no_event_details.isEmpty())
                        {
                            Commonfunctions.showerrorsnackbar(Commonfunctions.no_event_details, getApplicationContext(), parentLayout);
                        }
                        else
                        {
                            Commonfunctions.showerrorsnackbar(getString(R.string.no_event_details), getApplicationContext(), parentLayout);
                        }
                    }
                    else
                    {
                        Commonfunctions.showerrorsnackbar(getString(R.string.no_event_details), getApplicationContext(), parentLayout);
                    }

                }
            });
        }

        if (Commonfunctions.isInternetOn(Chat_view.this))
        {

            if (item_id != null && !item_id.isEmpty())
            {
                // Page "0" in non-pagination mode clears data and sets pagelimit from the server's
                // page count.
                Messages_Load(item_id, "0", "NOT_PAGINATION");
            }
            else
            {
                if (Commonfunctions.no_event_details != null)
                {
                    if (!Commonfunctions.no_event_details.isEmpty())
                    {
                        Commonfunctions.showerrorsnackbar(Commonfunctions.no_event_details, getApplicationContext(), parentLayout);
                    }
                    else
                    {
                        Commonfunctions.showerrorsnackbar(getString(R.string.no_event_details), getApplicationContext(), parentLayout);
                    }
                }
                else
                {
                    Commonfunctions.showerrorsnackbar(getString(R.string.no_event_details), getApplicationContext(), parentLayout);
                }

            }
        }
        else
        {
            Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), Chat_view.this, parentLayout);

        }

        // The periodic refresh starts whether or not the device is online or an id arrived.
        // Without an id, each run shows the error snackbar again.
        do5SecondRefresh();
        chat_recycler.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);

                // scrolled is recomputed on every scroll state change: it turns false only when
                // the last visible row is the last item of data. With an empty list, both sides
                // are -1, so scrolled stays false.
                int pos = linearLayoutManager.findLastVisibleItemPosition();
                scrolled = true;
                try
                {
                    if (pos == data.size() - 1)
                    {
                        scrolled = false;
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                // When the list cannot scroll further up, the top has been reached and an older
                // page is requested. A list too short to scroll meets this on any state change.
                if (!recyclerView.canScrollVertically(-1))
                {
                    doPagination();
                }
            }
        });

        // Checked sends toggle "1" and unchecked sends "0" for this event. setChecked calls made
        // by Messages_Load also fire this listener when they change the state, which sends the
        // server's own value back to it.
        notification_toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    if (Commonfunctions.isInternetOn(Chat_view.this))
                    {
                        if (item_id != null && !item_id.isEmpty())
                        {
                            Message_Toggle(item_id, String.valueOf(1));
                        }
                        else
                        {
                            if (Commonfunctions.no_event_details != null)
                            {
                                if (!Commonfunctions.no_event_details.isEmpty())
                                {
                                    Commonfunctions.showerrorsnackbar(Commonfunctions.no_event_details, getApplicationContext(), parentLayout);
                                }
                                else
                                {
                                    Commonfunctions.showerrorsnackbar(getString(R.string.no_event_details), getApplicationContext(), parentLayout);
                                }
                            }
                            else
                            {
                                Commonfunctions.showerrorsnackbar(getString(R.string.no_event_details), getApplicationContext(), parentLayout);
                            }

                        }
                    }
                    else
                    {
                        String msg = getResources().getString(R.string.validation_internet);
                        Commonfunctions.showerrorsnackbar(msg, Chat_view.this, parentLayout);

                    }

                }
                else
                {
                    if (Commonfunctions.isInternetOn(Chat_view.this))
                    {
                        if (item_id != null && !item_id.isEmpty())
                        {
                            Message_Toggle(item_id, String.valueOf(0));
                        }
                        else
                        {
                            if (Commonfunctions.no_event_details != null)
                            {
                                if (!Commonfunctions.no_event_details.isEmpty())
                                {
                                    Commonfunctions.showerrorsnackbar(Commonfunctions.no_event_details, getApplicationContext(), parentLayout);
                                }
                                else
                                {
                                    Commonfunctions.showerrorsnackbar(getString(R.string.no_event_details), getApplicationContext(), parentLayout);
                                }
                            }
                            else
                            {
                                Commonfunctions.showerrorsnackbar(getString(R.string.no_event_details), getApplicationContext(), parentLayout);
                            }

                        }
                    }
                    else
                    {
                        String msg = getResources().getString(R.string.validation_internet);
                        Commonfunctions.showerrorsnackbar(msg, Chat_view.this, parentLayout);
                    }

                }
            }
        });
    }

    /**
     * Runs a GIF search for searchTerm from the page named by next, which is empty for the first
     * page. It then fills gifLinks and sets a new RecyclerAdapter on gifRecycler. The next
     * parameter hides the field of the same name, so the field is written through Chat_view.this
     * below.
     */
    private void getSearchGifs(Context context, String searchTerm, final String next, RecyclerView gifRecycler)
    {
        Timber.tag("default img").e("next = " + next + "search term = " + searchTerm);

        API_Services.search(context, searchTerm, next, new Server_Callback()
        {
            @Override
            public void onSuccess(String res)
            {
                try
                {

                    // A response for a term other than the latest one typed is dropped whole, so
                    // slow replies to earlier keystrokes cannot overwrite newer results.
                    if (!searchTerm.equals(gifSearchQuery))
                    {
                        return;
                    }

                    // Fresh requests clear gifLinks before parsing, and scroll-triggered requests
                    // keep the earlier results and append the new ones.
                    if (!isScrolled)
                    {
                        Timber.tag("Default img").e("next = " + "DATA CLEARED");
                        if (gifLinks.size() != 0)
                        {
                            gifLinks.clear();
                        }
                    }
                    else
                    {
                        Timber.tag("Default img").e("next = " + "DATA NOT CLEARED");
                    }

                    // Each entry of "results" carries a "media" array. Each media entry holds
                    // "tinygif" and "gif" objects, which are read as text and parsed again to take
                    // their "url" fields. A missing key throws JSONException into the catch below.
                    JSONObject jsonObject = new JSONObject(res);
                    JSONArray array = new JSONArray();
                    JSONArray results = jsonObject.getJSONArray("results");
                    for (int i = 0; i < results.length(); i++)
                    {
                        JSONObject object1 = results.getJSONObject(i);
                        array = object1.getJSONArray("media");
                        for (int j = 0; j < array.length(); j++)
                        {
                            JSONObject object = array.getJSONObject(j);

                            String tinygifData = object.getString("tinygif");
                            JSONObject tinyGif = new JSONObject(tinygifData);

                            String tinyGifUrl = tinyGif.getString("url");

                            String gifData = object.getString("gif");
                            JSONObject gif = new JSONObject(gifData);

                            String gifUrl = gif.getString("url");

                            // The full GIF URL and the small preview URL go into GifModel in that
                            // order; the grid shows the preview and sends the full URL.
                            GifModel gifModel = new GifModel(gifUrl, tinyGifUrl);
                            gifLinks.add(gifModel);
                        }
                    }

                    // A new adapter is built over the same gifLinks list for each response,
                    // replacing the grid's previous adapter.
                    recyclerAdapter = new RecyclerAdapter(Chat_view.this, gifLinks);
                    gifRecycler.setAdapter(recyclerAdapter);

                    recyclerAdapter.notifyDataSetChanged();

                    // A missing "next" key throws here, after the grid is already updated. The
                    // catch then clears gifLoading, but the stored token and isScrolled stay
                    // unchanged.
                    Chat_view.this.next = jsonObject.getString("next");

                    gifLoading = false;

                    isScrolled = false;
                    // array ends up as the media array of the last result, so the grid scrolls to
                    // the item count minus that array's length. For example, with 20 items and a
                    // last media array of 1 entry the target is 19; with no results, array stays
                    // the empty one built above and the target equals the item count.
                    int newPosition = recyclerAdapter.getItemCount() - array.length();

                    gifRecycler.scrollToPosition(newPosition);
                }
                catch (JSONException e)
                {
                    gifLoading = false;
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the trending GIF page named by next and fills gifLinks with the same parsing as
     * getSearchGifs. Unlike search, it applies no stale-response check, so any trending response
     * is applied when it arrives.
     */
    private void getTrendingGifs(final String next, RecyclerView gifRecycler)
    {
        Timber.tag("default img").e("next = " + next);

        API_Services.trending(next, new Server_Callback()
        {
            @Override
            public void onSuccess(String res)
            {
                try
                {
                    if (!isScrolled)
                    {
                        Timber.tag("Default img").d("next = " + "DATA CLEARED");
                        if (gifLinks.size() != 0)
                        {
                            gifLinks.clear();
                        }
                    }
                    else
                    {
                        Timber.tag("Default img").d("next = " + "DATA NOT CLEARED");
                    }


                    JSONObject jsonObject = new JSONObject(res);
                    JSONArray array = new JSONArray();
                    JSONArray results = jsonObject.getJSONArray("results");
                    for (int i = 0; i < results.length(); i++)
                    {
                        JSONObject object1 = results.getJSONObject(i);
                        array = object1.getJSONArray("media");
                        for (int j = 0; j < array.length(); j++)
                        {
                            JSONObject object = array.getJSONObject(j);

                            String tinygifData = object.getString("tinygif");
                            JSONObject tinyGif = new JSONObject(tinygifData);

                            String tinyGifUrl = tinyGif.getString("url");

                            String gifData = object.getString("gif");
                            JSONObject gif = new JSONObject(gifData);

                            String gifUrl = gif.getString("url");

                            GifModel gifModel = new GifModel(gifUrl, tinyGifUrl);
                            gifLinks.add(gifModel);
                        }
                    }


                    // This local adapter also replaces the grid's adapter, but the recyclerAdapter
                    // field keeps the last adapter made by a search.
                    RecyclerAdapter adapter = new RecyclerAdapter(Chat_view.this, gifLinks);
                    gifRecycler.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                    Chat_view.this.next = jsonObject.getString("next");

                    gifLoading = false;

                    isScrolled = false;

                    int newPosition = adapter.getItemCount() - array.length();

                    gifRecycler.scrollToPosition(newPosition);

                }
                catch (JSONException e)
                {
                    gifLoading = false;
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Requests one page of messages for the event id. MODE "PAGINATION" inserts the page ahead of
     * data, and any other value clears data and resets pagelimit. The response also refreshes the
     * title, the completed notice and the notification checkbox.
     */
    private void Messages_Load(String id, String pagenumber, final String MODE)
    {

        try
        {

            if (MODE.equals("PAGINATION"))
            {

            }

            // loading is cleared only in the success branch below. A non-success code or a parse
            // failure leaves it set, and doPagination then does nothing until a later successful
            // load clears it.
            loading = true;

            if (getApplicationContext() != null)
            {
                // LoadPreferences runs before Token_key is read for the request, as in each
                // request method in this class.
                Commonfunctions.LoadPreferences(getApplicationContext());
            }
            API_Services.View_Messages(Chat_view.this, Commonfunctions.Token_key, id, pagenumber, new Server_Callback()
            {
                @Override
                public void onSuccess(String res)
                {
                    System.out.println("Message LOAD Response :" + res);
                    try
                    {
                        JSONObject obj = new JSONObject(res);
                        String status = obj.getString("status");
                        String code = obj.getString("code");
                        String msg = obj.getString("msg");
                        if (code.equals(AppConstants.SUCCESS_CODE))
                        {
                            String number_of_pages = obj.getString("number_of_pages");
                            String notification_status = obj.getString("notification_status");
                            String eventString = obj.getString("event");

                            JSONObject eventjsonObject = new JSONObject(eventString);

                            String background_img = eventjsonObject.getString("background_img");
                            String name = eventjsonObject.getString("name");
                            String eventId = eventjsonObject.getString("id");
                            event_completed = eventjsonObject.getString("event_completed");
                            String isIsOwnEvent = eventjsonObject.getString("is_own_event");

                            toolbarTitle.setText(name);

                            // Only the exact texts "true" and "false" change the completed notice;
                            // any other value leaves it as it was. The notification checkbox
                            // follows "1" and "0" the same way.
                            if (event_completed.contentEquals("false"))
                            {
                                completedLayout.setVisibility(View.GONE);
                            }
                            else if (event_completed.contentEquals("true"))
                            {
                                completedLayout.setVisibility(View.VISIBLE);
                            }

                            if (notification_status.contentEquals("1"))
                            {
                                notification_toggle.setChecked(true);
                            }
                            else if (notification_status.contentEquals("0"))
                            {
                                notification_toggle.setChecked(false);
                            }

                            // A full load sets pagelimit from the server's page count and empties
                            // data, so this page replaces the list instead of adding to it.
                            if (!MODE.equals("PAGINATION"))
                            {
                                pagelimit = Integer.valueOf(number_of_pages);
                                System.out.println("DATA CLEARED");
                                if (data.size() != 0)
                                {
                                    data.clear();
                                }
                            }

                            JSONArray replyObj = obj.getJSONArray("event_chat_messages");

                            for (int i = 0; i < replyObj.length(); i++)
                            {
                                JSONObject jsonObject = replyObj.getJSONObject(i);
                                String message = jsonObject.getString("message");
                                String messagestatus = jsonObject.getString("status");
                                String userstatuscolor = jsonObject.getString("status_color");
                                String isOwnMessage = jsonObject.getString("is_own_message");
                                String message_created_on = jsonObject.getString("message_created_on");
                                String accountuser = jsonObject.getString("accountuser");
                                String chatId = jsonObject.getString("id");

                                // Sender details are nested: "accountuser" holds a "user" object
                                // with the names and a "user_info" object with the photo URL and
                                // push_message, each read as text and parsed again.
                                JSONObject accountuserObject = new JSONObject(accountuser);
                                String user = accountuserObject.getString("user");
                                JSONObject userObject = new JSONObject(user);
                                String first_name = userObject.getString("first_name");
                                String last_name = userObject.getString("last_name");
                                String is_active = userObject.getString("is_active");

                                String user_info = accountuserObject.getString("user_info");
                                JSONObject userInfoObject = new JSONObject(user_info);
                                String photo = userInfoObject.getString("photo");
                                String push_message = userInfoObject.getString("push_message");

                                // The event-level values (id, own-event flag, background, name,
                                // notification status and completed flag) are copied into every
                                // message model.
                                chat_model = new Chat_Model(eventId, message, photo, chatId, isOwnMessage, first_name, last_name, push_message, isIsOwnEvent, background_img, name, notification_status, messagestatus, userstatuscolor, message_created_on, event_completed);
                                if (MODE.equals("PAGINATION"))
                                {
                                    // Each message of an older page is inserted at its place in
                                    // the page, so the page stands ahead of the existing messages
                                    // in its response order.
                                    data.add(i, chat_model);
                                }
                                else
                                {
                                    data.add(chat_model);
                                }

                            }

                            // A new Chat_Adapter is built over the same data list on every
                            // successful load, replacing the one on the list.
                            adapter = new Chat_Adapter(data);
                            chat_recycler.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            loading = false;

                            // When fewer than 9 messages are shown and older pages remain, the
                            // next older page is requested at once; loading was just cleared, so
                            // doPagination goes ahead. For example, a 5-message first page in a
                            // 3-page thread requests page "2".
                            if (data.size() < 9 && pagelimit > 1)
                            {
                                doPagination();
                            }
                            // The position is restored only for pagination loads that arrive while
                            // scrolled is true, and only while olderPagesShown is below the page
                            // count.
                            if (MODE.equals("PAGINATION") && scrolled)
                            {
                                if (olderPagesShown < (Integer.valueOf(number_of_pages)))
                                {
                                    // Works out where to scroll after an older page is prepended,
                                    // so the view stays near where the user was reading. For
                                    // example, with 30 items, olderPagesShown = 1 and a page of 10
                                    // messages, scrollTarget = 30 - 10 + 1 = 21. olderPagesShown then
                                    // grows by one for each restored pagination load.
                                    int scrollTarget = (adapter.getItemCount() - (olderPagesShown * replyObj.length()) + 1);
                                    Timber.tag(TAG).i("value = " + scrollTarget);
                                    chat_recycler.scrollToPosition(scrollTarget);
                                    olderPagesShown += 1;
                                }
                            }

                        }
                        else if (code.equals(AppConstants.UPDATE_CODE))
                        {
                        }

                        else
                        {
                            // The not-touchable window flag is cleared so the screen accepts
                            // touches while the error snackbar is shown.
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(msg, getApplicationContext(), parentLayout);
                        }

                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();

                    }
                }

            });


        }
        catch (Exception e)
        {
            e.printStackTrace();

        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Removing all pending callbacks stops the five-second refresh loop, so it does not run
        // against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Asks for the next older page unless a message load is in flight. Pages run down to 1 and
     * then stop, as pagelimit is lowered before each request.
     */
    private void doPagination()
    {
        if (!loading)
        {
            if (pagelimit > 1)
            {
                pagelimit = pagelimit - 1;
                Messages_Load(item_id, String.valueOf(pagelimit), "PAGINATION");
            }
        }

    }


    private void setrecycler()
    {
        // Rows of the chat list appear with the fall-down layout animation.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_fall_down);
        chat_recycler.setLayoutAnimation(controller);
    }

    /**
     * Each call creates a new Handler and posts a runnable that reloads page "0" after delay
     * milliseconds and then posts itself again. The delete icons remove the pending callbacks
     * before showing their dialog, and each delete outcome calls this again to restart the loop.
     */
    private void do5SecondRefresh()
    {
        handler = new Handler();
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (item_id != null && !item_id.isEmpty())
                {
                    // The reload is skipped while the user reads away from the last message, so
                    // the list is not rebuilt and moved under them; the loop still keeps running.
                    if (!scrolled)
                    {
                        Messages_Load(item_id, "0", "NOT_PAGINATION");
                    }
                    else
                    {
                        Timber.tag(TAG).d("No refresh due to pagination.");
                    }
                }
                else
                {
                    if (Commonfunctions.no_event_details != null)
                    {
                        if (!Commonfunctions.no_event_details.isEmpty())
                        {
                            Commonfunctions.showerrorsnackbar(Commonfunctions.no_event_details, getApplicationContext(), parentLayout);
                        }
                        else
                        {
                            Commonfunctions.showerrorsnackbar(getString(R.string.no_event_details), getApplicationContext(), parentLayout);
                        }
                    }
                    else
                    {
                        Commonfunctions.showerrorsnackbar(getString(R.string.no_event_details), getApplicationContext(), parentLayout);
                    }
                }

                // handler is read from the field when run ends, so a runnable started by an
                // earlier call reposts itself on whichever Handler the field holds at that moment.
                handler.postDelayed(this, delay);
            }
        }, delay);

    }

    /**
     * Deletes the message with this chat id on the server while the loader is shown. The refresh
     * loop was stopped by the delete icon, so each outcome, including failures, calls
     * do5SecondRefresh to start it again and hides the loader.
     */
    private void Message_Delete(final String message_id)
    {
        try
        {
            loader_layout.setVisibility(View.VISIBLE);
            if (getApplicationContext() != null)
            {
                Commonfunctions.LoadPreferences(getApplicationContext());
            }

            API_Services.Remove_Messages(Chat_view.this, Commonfunctions.Token_key, message_id, new Server_Callback()
            {
                @Override
                public void onSuccess(String res)
                {
                    System.out.println("Message Delete Response :" + res);
                    try
                    {
                        JSONObject obj = new JSONObject(res);

                        String status = obj.getString("status");
                        String code = obj.getString("code");
                        String msg = obj.getString("msg");
                        if (code.equals(AppConstants.SUCCESS_CODE))
                        {
                            do5SecondRefresh();
                            loader_layout.setVisibility(View.GONE);
                            // Clearing the list and notifying the adapter removes every row at
                            // once; the reload below then refills data from page "0".
                            if (data.size() != 0)
                            {
                                data.clear();
                                adapter.notifyDataSetChanged();
                            }

                            if (item_id != null && !item_id.isEmpty())
                            {
                                Messages_Load(item_id, "0", "NOT_PAGINATION");
                            }
                            else
                            {
                                Commonfunctions.showerrorsnackbar(getString(R.string.try_later), getApplicationContext(), parentLayout);
                            }

                        }
                        else if (code.equals(AppConstants.UPDATE_CODE))
                        {
                            do5SecondRefresh();
                            loader_layout.setVisibility(View.GONE);

                        }
                        else
                        {

                            do5SecondRefresh();
                            loader_layout.setVisibility(View.GONE);
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(msg, getApplicationContext(), parentLayout);
                        }

                    }
                    catch (JSONException e)
                    {
                        do5SecondRefresh();
                        loader_layout.setVisibility(View.GONE);
                        e.printStackTrace();

                    }
                }

            });

        }
        catch (Exception e)
        {
            do5SecondRefresh();
            loader_layout.setVisibility(View.GONE);
            e.printStackTrace();

        }
    }

    /**
     * Sends message to the event's thread, with the input and send button disabled and the loader
     * shown until a response arrives. Every outcome enables both again. GIF taps call this too,
     * passing the GIF's URL as the message text, and Chat_Adapter later shows any text containing
     * ".gif" as an image.
     */
    private void Message_Send(String eventid, final String message)
    {
        try
        {
            chatMessage.setEnabled(false);
            sendButton.setEnabled(false);
            loader_layout.setVisibility(View.VISIBLE);
            if (getApplicationContext() != null)
            {
                Commonfunctions.LoadPreferences(getApplicationContext());
            }

            API_Services.Send_Messages(Chat_view.this, Commonfunctions.Token_key, eventid, message, new Server_Callback()
            {
                @Override
                public void onSuccess(String res)
                {
                    System.out.println("Message Delete Response :" + res);
                    try
                    {
                        JSONObject obj = new JSONObject(res);

                        String status = obj.getString("status");
                        String code = obj.getString("code");
                        String msg = obj.getString("msg");
                        if (code.equals(AppConstants.SUCCESS_CODE))
                        {
                            chatMessage.setEnabled(true);
                            sendButton.setEnabled(true);
                            loader_layout.setVisibility(View.GONE);

                            // On success, the list is emptied and page "0" is reloaded so the sent
                            // message appears from the server's copy.
                            if (data.size() != 0)
                            {
                                data.clear();
                                adapter.notifyDataSetChanged();
                            }
                            if (item_id != null && !item_id.isEmpty())
                            {
                                Messages_Load(item_id, "0", "NOT_PAGINATION");

                            }
                            // The input is cleared only on success; on any other outcome the typed
                            // text stays in place for another attempt.
                            chatMessage.setText("");
                        }
                        else if (code.equals(AppConstants.UPDATE_CODE))
                        {
                            chatMessage.setEnabled(true);
                            sendButton.setEnabled(true);
                            loader_layout.setVisibility(View.GONE);

                        }
                        else
                        {
                            chatMessage.setEnabled(true);
                            sendButton.setEnabled(true);
                            loader_layout.setVisibility(View.GONE);
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(msg, getApplicationContext(), parentLayout);
                        }

                    }
                    catch (JSONException e)
                    {
                        chatMessage.setEnabled(true);
                        sendButton.setEnabled(true);
                        loader_layout.setVisibility(View.GONE);
                        e.printStackTrace();

                    }
                }

            });

        }
        catch (Exception e)
        {
            chatMessage.setEnabled(true);
            sendButton.setEnabled(true);
            loader_layout.setVisibility(View.GONE);
            e.printStackTrace();

        }
    }

    /**
     * Sends the notification setting for a thread; callers pass the event's item_id as message_id
     * and "1" or "0" as toggle. Success and update codes change nothing on screen, and on an error
     * code the checkbox keeps the state the user gave it.
     */
    private void Message_Toggle(String message_id, String toggle)
    {
        try
        {
            if (getApplicationContext() != null)
            {
                Commonfunctions.LoadPreferences(getApplicationContext());
            }

            API_Services.Notification_Toggle_Message(Chat_view.this, Commonfunctions.Token_key, message_id, toggle, new Server_Callback()
            {
                @Override
                public void onSuccess(String res)
                {
                    System.out.println("Message Delete Response :" + res);
                    try
                    {
                        JSONObject obj = new JSONObject(res);

                        String status = obj.getString("status");
                        String code = obj.getString("code");
                        String msg = obj.getString("msg");
                        if (code.equals(AppConstants.SUCCESS_CODE))
                        {
                        }
                        else if (code.equals(AppConstants.UPDATE_CODE))
                        {
                        }
                        else
                        {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(msg, getApplicationContext(), parentLayout);
                        }

                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();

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
     * Half the screen width in pixels, set in onCreate and read by RecyclerAdapter for each GIF
     * cell.
     */
    private int GRID_WIDTH = 0;

    /**
     * Binds each Chat_Model into a content_chat row, which holds both a sent half and a received
     * half; only one is shown per message. chatList is the list passed in, which the activity
     * passes as its data list.
     */
    class Chat_Adapter extends RecyclerView.Adapter<Chat_Adapter.ViewHolder>
    {
        List<Chat_Model> chatList;

        public Chat_Adapter(List<Chat_Model> chatList)
        {
            this.chatList = chatList;
        }

        @Override
        public Chat_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_chat, parent, false);
            return new Chat_Adapter.ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(Chat_Adapter.ViewHolder holder, int position)
        {

            // is_own_message "true" shows the sent half and "false" the received half. Any other
            // value leaves the visibility the reused row had before.
            if (chatList.get(position).getIs_own_message().equals("true"))
            {

                holder.send.setVisibility(View.VISIBLE);
                holder.receive.setVisibility(View.GONE);
                holder.sentDate.setText(chatList.get(holder.getAdapterPosition()).getMessage_created_on());
                try
                {

                    Glide.with(getApplicationContext()).load(chatList.get(position).getProimg()).into(holder.pro_img_send);

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                // Color.parseColor accepts forms such as "#RRGGBB" and throws
                // IllegalArgumentException for text it cannot read, and this call is outside the
                // try above.
                holder.nameSend.setTextColor(Color.parseColor(chatList.get(position).getStatus_color()));
                holder.nameSend.setText(chatList.get(position).getFirst_name() + " " + chatList.get(position).getLast_name());

                // Any message text containing ".gif", such as a URL sent from the GIF sheet, is
                // loaded by Glide as an image in place of the text view.
                if (chatList.get(position).getMessage().contains(".gif"))
                {
                    holder.msg_send.setVisibility(View.GONE);

                    holder.msgGifSend.setVisibility(View.VISIBLE);

                    Glide
                            .with(Chat_view.this)
                            .applyDefaultRequestOptions(
                                    new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                            .load(chatList.get(position).getMessage())
                            .into(holder.msgGifSend);
                }
                else
                {
                    holder.msg_send.setVisibility(View.VISIBLE);
                    holder.msgGifSend.setVisibility(View.GONE);
                    holder.msg_send.setText(chatList.get(position).getMessage());
                }

            }
            else if (chatList.get(position).getIs_own_message().equals("false"))
            {

                holder.send.setVisibility(View.GONE);
                holder.receive.setVisibility(View.VISIBLE);

                try
                {

                    Glide.with(getApplicationContext()).load(chatList.get(position).getProimg()).into(holder.pro_img_receive);

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                holder.nameReceive.setTextColor(Color.parseColor(chatList.get(position).getStatus_color()));
                holder.nameReceive.setText(chatList.get(position).getFirst_name() + " " + chatList.get(position).getLast_name());
                holder.receivedDate.setText(chatList.get(holder.getAdapterPosition()).getMessage_created_on());

                if (chatList.get(position).getMessage().contains(".gif"))
                {
                    holder.msg_receive.setVisibility(View.GONE);
                    holder.msgGifReceive.setVisibility(View.VISIBLE);
                    Glide
                            .with(Chat_view.this)
                            .applyDefaultRequestOptions(
                                    new RequestOptions()
                                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                            .load(chatList.get(position).getMessage())
                            .into(holder.msgGifReceive);
                }
                else
                {
                    holder.msg_receive.setVisibility(View.VISIBLE);
                    holder.msgGifReceive.setVisibility(View.GONE);
                    holder.msg_receive.setText(chatList.get(position).getMessage());
                }
            }

            // In the event owner's view ("true"), both delete icons open the confirm dialog, so
            // any message can be removed. For other viewers ("false"), the received-side icon is
            // hidden and only the sent-side icon is wired.
            if (chatList.get(position).getIs_own_event().contentEquals("true"))
            {
                holder.deleteSend.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The refresh loop stops while the dialog is open, so the list is not
                        // rebuilt under it. The No button restarts the loop, and Yes leads to
                        // Message_Delete, which restarts it on each outcome.
                        handler.removeCallbacksAndMessages(null);
                        final AlertDialog.Builder builder = new AlertDialog.Builder(Chat_view.this);
                        // With cancel disabled, the dialog closes only through Yes or No, and both
                        // paths lead to restarting the refresh loop.
                        builder.setCancelable(false);
                        if (Commonfunctions.delete_post != null)
                        {
                            if (!Commonfunctions.delete_post.isEmpty())
                            {
                                builder.setTitle(Commonfunctions.delete_post);
                            }
                            else
                            {
                                builder.setTitle(getResources().getString(R.string.delete_post));
                            }
                        }
                        else
                        {
                            builder.setTitle(getResources().getString(R.string.delete_post));
                        }

                        if (Commonfunctions.are_you_sure != null)
                        {
                            if (!Commonfunctions.are_you_sure.isEmpty())
                            {
                                builder.setMessage(Commonfunctions.are_you_sure);
                            }
                            else
                            {
                                builder.setMessage(getResources().getString(R.string.are_you_sure));
                            }
                        }
                        else
                        {
                            builder.setMessage(getResources().getString(R.string.are_you_sure));
                        }

                        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                try
                                {
                                    // getAdapterPosition is read at click time, so the chat id
                                    // comes from the item the row shows at that moment.
                                    Message_Delete(chatList.get(holder.getAdapterPosition()).getChat_id());
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                    Commonfunctions.showerrorsnackbar(getString(R.string.unexpected_error), Chat_view.this, parentLayout);
                                }
                            }
                        });
                        builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                do5SecondRefresh();
                                dialog.dismiss();
                            }
                        });
                        alertDialog = builder.create();
                        alertDialog.show();
                    }
                });

                holder.deleteReceive.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        handler.removeCallbacksAndMessages(null);
                        final AlertDialog.Builder builder = new AlertDialog.Builder(Chat_view.this);
                        builder.setCancelable(false);
                        if (Commonfunctions.delete_post != null)
                        {
                            if (!Commonfunctions.delete_post.isEmpty())
                            {
                                builder.setTitle(Commonfunctions.delete_post);
                            }
                            else
                            {
                                builder.setTitle(getResources().getString(R.string.delete_post));
                            }
                        }
                        else
                        {
                            builder.setTitle(getResources().getString(R.string.delete_post));
                        }

                        if (Commonfunctions.are_you_sure != null)
                        {
                            if (!Commonfunctions.are_you_sure.isEmpty())
                            {
                                builder.setMessage(Commonfunctions.are_you_sure);
                            }
                            else
                            {
                                builder.setMessage(getResources().getString(R.string.are_you_sure));
                            }
                        }
                        else
                        {
                            builder.setMessage(getResources().getString(R.string.are_you_sure));
                        }
                        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                try
                                {
                                    Message_Delete(chatList.get(holder.getAdapterPosition()).getChat_id());
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                    Commonfunctions.showerrorsnackbar(getString(R.string.unexpected_error), Chat_view.this, parentLayout);
                                }
                            }
                        });
                        builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                do5SecondRefresh();
                                dialog.dismiss();
                            }
                        });
                        alertDialog = builder.create();
                        alertDialog.show();
                    }
                });
            }
            else if (chatList.get(position).getIs_own_event().contentEquals("false"))
            {
                holder.deleteReceive.setVisibility(View.GONE);
                holder.deleteSend.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        handler.removeCallbacksAndMessages(null);
                        final AlertDialog.Builder builder = new AlertDialog.Builder(Chat_view.this);
                        builder.setCancelable(false);
                        if (Commonfunctions.delete_post != null)
                        {
                            if (!Commonfunctions.delete_post.isEmpty())
                            {
                                builder.setTitle(Commonfunctions.delete_post);
                            }
                            else
                            {
                                builder.setTitle(getResources().getString(R.string.delete_post));
                            }
                        }
                        else
                        {
                            builder.setTitle(getResources().getString(R.string.delete_post));
                        }

                        if (Commonfunctions.are_you_sure != null)
                        {
                            if (!Commonfunctions.are_you_sure.isEmpty())
                            {
                                builder.setMessage(Commonfunctions.are_you_sure);
                            }
                            else
                            {
                                builder.setMessage(getResources().getString(R.string.are_you_sure));
                            }
                        }
                        else
                        {
                            builder.setMessage(getResources().getString(R.string.are_you_sure));
                        }
                        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                try
                                {
                                    Message_Delete(chatList.get(holder.getAdapterPosition()).getChat_id());
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                    Commonfunctions.showerrorsnackbar(getString(R.string.unexpected_error), Chat_view.this, parentLayout);
                                }
                            }
                        });
                        builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                do5SecondRefresh();
                                dialog.dismiss();
                            }
                        });
                        alertDialog = builder.create();
                        alertDialog.show();
                    }
                });

            }

        }

        @Override
        public int getItemCount()
        {
            return chatList.size();
        }

        /**
         * Holds the views of both halves of a chat row so a bind can show one half and hide the
         * other.
         */
        public class ViewHolder extends RecyclerView.ViewHolder
        {
            private TextView msg_send, msg_receive;
            private PorterShapeImageView pro_img_send, pro_img_receive;

            private LinearLayout receive, send;

            private TextView nameReceive, nameSend, sentDate, receivedDate;
            private ImageView deleteReceive, deleteSend, msgGifSend, msgGifReceive;

            public ViewHolder(View itemView)
            {
                super(itemView);
                msg_send = itemView.findViewById(R.id.xtv_messages_reply);
                msg_receive = itemView.findViewById(R.id.xtv_messages);
                pro_img_send = itemView.findViewById(R.id.profile_pic1);
                pro_img_receive = itemView.findViewById(R.id.profile_pic);
                receive = itemView.findViewById(R.id.layout_recieve);
                send = itemView.findViewById(R.id.msg_send);

                nameReceive = itemView.findViewById(R.id.nameReceive);
                nameSend = itemView.findViewById(R.id.nameSend);
                sentDate = itemView.findViewById(R.id.sentDate);
                receivedDate = itemView.findViewById(R.id.receivedDate);
                deleteReceive = itemView.findViewById(R.id.deleteReceive);
                deleteSend = itemView.findViewById(R.id.deleteSend);
                msgGifSend = itemView.findViewById(R.id.msg_gif_send);
                msgGifReceive = itemView.findViewById(R.id.msg_gif_receive);
            }
        }
    }

    /**
     * Shows GIF previews in the sheet's two-column grid and sends the full GIF URL of a tapped
     * cell as a chat message.
     */
    class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {

        Context context;
        ArrayList<GifModel> gifModelArrayList;

        RecyclerAdapter(Context context, ArrayList<GifModel> gifModelArrayList) {
            this.gifModelArrayList = gifModelArrayList;
            this.context = context;
        }

        @Override
        public RecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_default_image, parent, false);
            return new ViewHolder(view);

        }

        @Override
        public void onBindViewHolder(RecyclerAdapter.ViewHolder holder, final int position) {

            // Keeping holders out of the recycle pool means a row scrolled away is never rebound
            // to another GIF, so the position captured by the click listener below stays tied to
            // its view.
            holder.setIsRecyclable(false);

            // Each cell is at least half the screen wide, filling one of the two grid columns.
            holder.gifLayout.setMinimumWidth(GRID_WIDTH);
            holder.gifPlay.setMinimumWidth(GRID_WIDTH);

            try
            {
                // DiskCacheStrategy.ALL caches both the downloaded preview and its decoded form on
                // disk, so previews reload quickly as the grid scrolls.
                Glide
                        .with(Chat_view.this)
                        .applyDefaultRequestOptions(
                                new RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .load(gifModelArrayList.get(position).getTinygif())
                        .into(holder.gifPlay);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            holder.gifPlay.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {

                    // The sheet closes before the send starts, and the message sent is the full
                    // GIF URL, not the preview shown in the grid.
                    bottomSheetDialog.dismiss();
                    Message_Send(item_id, gifModelArrayList.get(position).getGif());

                }
            });

        }

        @Override
        public int getItemCount() {
            return gifModelArrayList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder
        {

            ImageView gifPlay;
            RelativeLayout gifLayout;

            public ViewHolder(View itemView)
            {
                super(itemView);

                gifPlay = itemView.findViewById(R.id.imgDefault);
                gifLayout = itemView.findViewById(R.id.imageDefaultLayout);

            }

        }
    }

}
