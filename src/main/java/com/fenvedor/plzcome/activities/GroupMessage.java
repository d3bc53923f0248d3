/*
 * Composes a new event message or wall post, or edits an existing one, with one photo, video or
 * GIF attached or none. onCreate copies the intent extras into fields, CommonIds binds views and
 * decides whether the media buttons show, and setStringData fills the labels. Photos and videos
 * pass through checkversion, the permission methods and selectImage into onActivityResult, while
 * GIFs come from a paged bottom-sheet grid. Each path rewrites the shared media fields that the
 * send button hands to Save_Wall_Post or Edit_Wall_Post. A saved post may then open one SMS
 * composer per returned number, chained through smsIndex and onActivityResult.
 */
package com.fenvedor.plzcome.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.Models.Chat_Model;
import com.fenvedor.plzcome.Models.GifModel;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.Webview.WebVideoView;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.fenvedor.plzcome.commonutills.LanguageHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class GroupMessage extends AppCompatActivity implements View.OnClickListener {
    private TextView toolbarTitle;
    private PorterShapeImageView pro_pic;
    private TextView namePost,saveToolbar, galleryName, videoName, gifName, to_guests;
    private ImageView groupImagePreview, closeIconGroup, playIconGroup;
    private LinearLayout addPhotoGroup, addGifGroup, addVideoGroup, bottomMediaLayout;
    private RelativeLayout imageGroupLayout, loader_layout;
    private Button toolbarButton;
    private View parentLayout;
    /**
     * Entries the server returns after a new post, each with a number and a message text.
     * sendNextSMS walks them one composer at a time, and smsIndex is the cursor that survives
     * between the onActivityResult calls.
     */
    private JSONArray smslist_array;
    private int smsIndex = 0;
    private EditText event_post_edit;
    /**
     * Labels and visibility match this as a lowercase substring such as "wall" or "private". The
     * toolbar title and the post type in onClick compare exact text instead.
     */
    private String message_type = "";
    /**
     * Both static fields are reset to new empty instances each time SendSMS_OK builds its dialog.
     */
    public static HashMap<String, String> sms_hmap;
    public static HashSet<HashMap<String, String>> hashSet_sms;
    BottomSheetDialog bottomSheetDialog;
    /**
     * Backing list of the GIF grid. Both loaders clear it for a fresh query and append to it for a
     * further page, and every RecyclerAdapter created here holds this same list object.
     */
    ArrayList<GifModel> gifLinks = new ArrayList<>();
    RecyclerAdapter gifAdapter;
    private ArrayList<String> hashTagList = new ArrayList<>();
    /**
     * Paging cursor from the last GIF response. Empty means no further page is known, which stops
     * the scroll listener from asking for more. It is reset to empty each time the GIF sheet
     * opens.
     */
    String next = "";
    // Latest search term typed in the GIF sheet. Search responses for any other term are ignored.
    String gifSearchQuery = "";
    /**
     * gifLoading blocks overlapping page requests from the scroll listener until a response
     * arrives. isScrolled tells the loaders to append rather than replace: the text watcher clears
     * it, and the scroll listener sets it just before a page request.
     */
    boolean gifLoading = false, isScrolled = false;
    /**
     * Attachment state. file_path and file_name describe a picked local file, which is uploaded as
     * bytes, and media_gif holds a chosen GIF URL. wall_image and wall_video hold the existing
     * post's first media URLs. Choosing a new photo, video or GIF clears the other kinds.
     */
    private String file_name = "", file_path = "", media = "", event_id = "", post_type = "", post_id = "", wall_image = "", wall_video = "", event_post = "",
            mode = "", name = "", media_gif = "",can_guest_upload_image="",is_own_event="",hashtag="";

    private ArrayList<String> wallImageList = new ArrayList<>();
    private ArrayList<String> wallVideoList = new ArrayList<>();
    /**
     * Half the screen width in pixels, set in onCreate and used as the minimum width of each cell
     * in the two-column GIF grid. On a 1080 px wide display each cell is at least 540 px.
     */
    private int GRID_WIDTH = 0;
    private boolean loading = false;

    /**
     * 101 pairs requestPermissions with onRequestPermissionsResult, and 2 and 4 tell photo picks
     * from video picks in onActivityResult. The settings screen (1) and the SMS composer (100) use
     * literal codes.
     */
    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 101, REQUEST_GALLERY = 2, REQUEST_VIDEO = 4;

    private Bitmap bitmap = null,bp = null,photo2 = null;
    private String proimg_base64 = "",userChoosenTask = "";

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the user's chosen language before anything inflates. Every
        // getResources().getString fallback in this activity then resolves in that locale.
        super.attachBaseContext(LanguageHelper.wrap(newBase, LanguageHelper.getUserLanguage(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_message);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        GRID_WIDTH = displayMetrics.widthPixels / 2;
        // Every extra is optional. A missing string key sets its field to null, because getString
        // has no default. The exception is is_own_event, which keeps its empty default so
        // CommonIds can call contains on it. Without any extras all fields stay empty.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            message_type = b.getString("message_type");
            event_id = b.getString("event_id");
            post_type = b.getString("post_type");
            post_id = b.getString("post_id");
            wallImageList = b.getStringArrayList("wall_image");
            wallVideoList = b.getStringArrayList("wall_video");
            event_post = b.getString("event_post");
            name = b.getString("name");
            mode = b.getString("mode");
            hashtag = b.getString("hashtag");
            can_guest_upload_image = b.getString("can_guest_upload_image");
            is_own_event = b.getString("is_own_event", is_own_event);
        }

        // Only the first URL of each list is kept, since the preview and the edit request each
        // handle a single attachment.
        if (wallImageList != null) {
            if (wallImageList.size() > 0) {
                wall_image = wallImageList.get(0);
            }
        }

        if (wallVideoList != null) {
            if (wallVideoList.size() > 0) {
                wall_video = wallVideoList.get(0);
            }
        }

        // This must run before the preview logic below. It binds imageGroupLayout,
        // groupImagePreview and playIconGroup and hides the play icon, which the video branch then
        // shows again.
        CommonIds();

        // Preview visibility doubles as state: the save path in onClick reads it to choose TEXT,
        // IMAGE or VIDEO for wall posts. An existing image URL therefore counts as media until the
        // close icon hides it.
        if (wall_image != null) {
            if (!wall_image.isEmpty()) {
                imageGroupLayout.setVisibility(View.VISIBLE);
                try {
                    Glide.with(GroupMessage.this)
                            .load(wall_image)
                            .into(groupImagePreview);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                imageGroupLayout.setVisibility(View.GONE);
            }
        } else {
            imageGroupLayout.setVisibility(View.GONE);
        }

        if (event_post != null) {
            if (!event_post.isEmpty()) {
                event_post_edit.setText(event_post);
            }
        }

        // A post with a video gets a visible play icon that opens the video URL in WebVideoView.
        // The same visible icon marks the attachment as VIDEO when a wall post is saved.
        if (wall_video != null) {
            if (!wall_video.isEmpty()) {
                playIconGroup.setVisibility(View.VISIBLE);
                playIconGroup.setOnClickListener(view -> {
                    try {
                        Intent intent1 = new Intent(GroupMessage.this, WebVideoView.class);
                        intent1.putExtra("video_link", wall_video);
                        startActivity(intent1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        }
    }


    private void back() {
        finish();
    }

    /**
     * Binds views and wires the click listeners, then calls setStringData, which needs every view
     * bound. It runs after the extras are read because the media-row rule below depends on
     * is_own_event, can_guest_upload_image and message_type.
     */
    private void CommonIds() {
        pro_pic = findViewById(R.id.pro_pic);

        try {
            Glide.with(GroupMessage.this)
                    .load(Commonfunctions.User_proimg)
                    .into(pro_pic);
        } catch (Exception e) {
            e.printStackTrace();
        }

        imageGroupLayout = findViewById(R.id.imageGroupLayout);
        closeIconGroup = findViewById(R.id.closeIconGroup);

        loader_layout = findViewById(R.id.loader_layout);
        loader_layout.setVisibility(View.GONE);

        namePost = findViewById(R.id.namePost);
        galleryName = findViewById(R.id.galleryName);
        videoName = findViewById(R.id.videoName);
        gifName = findViewById(R.id.gifName);
        to_guests = findViewById(R.id.to_guests);
        playIconGroup = findViewById(R.id.playIconGroup);
        playIconGroup.setVisibility(View.GONE);
        groupImagePreview = findViewById(R.id.groupImagePreview);
        addGifGroup = findViewById(R.id.addGifGroup);
        addVideoGroup = findViewById(R.id.addVideoGroup);
        addPhotoGroup = findViewById(R.id.addPhotoGroup);
        event_post_edit = findViewById(R.id.event_post_edit);
        bottomMediaLayout = findViewById(R.id.bottomMediaLayout);

        // The media buttons appear only for wall messages. An event owner gets them for any wall
        // message, while a guest loses them whenever can_guest_upload_image contains "false". A
        // null message_type leaves the row as the layout declares it.
        if (is_own_event.contains("true")) {
            if (message_type != null) {
                if (message_type.toLowerCase().contains("wall")) {
                    bottomMediaLayout.setVisibility(View.VISIBLE);
                } else {
                    bottomMediaLayout.setVisibility(View.GONE);
                }
            }
        } else {
            if (can_guest_upload_image != null && can_guest_upload_image.contains("false")) {
                bottomMediaLayout.setVisibility(View.GONE);
            } else {
                if (message_type != null) {
                    if (message_type.toLowerCase().contains("wall")) {
                        bottomMediaLayout.setVisibility(View.VISIBLE);
                    } else {
                        bottomMediaLayout.setVisibility(View.GONE);
                    }
                }
            }
        }

        // The content root is the anchor for every snackbar in this activity.
        parentLayout = findViewById(android.R.id.content);
        saveToolbar = findViewById(R.id.save_toolbar);
        saveToolbar.setVisibility(View.GONE);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Finishing here without setResult hands the caller RESULT_CANCELED.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        toolbarTitle = findViewById(R.id.toolbarTitle);
        toolbarButton = findViewById(R.id.toolbarButton);
        addGifGroup.setOnClickListener(this);
        addVideoGroup.setOnClickListener(this);
        addPhotoGroup.setOnClickListener(this);
        toolbarButton.setOnClickListener(this);
        closeIconGroup.setOnClickListener(this);

        setStringData();
    }

    /**
     * Fills every visible label. Each text comes from a static string on Commonfunctions when it
     * is non-null and non-empty, and otherwise from the matching string resource, so the
     * server-provided wording wins over the bundled one.
     */
    private void setStringData() {
        if (message_type != null) {
            // For private messages this builds "To " plus the recipients as spanned text. It also
            // records each recipient's hashtag in hashTagList, which Save_Wall_Post passes to the
            // upload call.
            if (message_type.toLowerCase().contains("private")) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                String cont1 = "", cont2 = "";
                if (Commonfunctions.to != null && !Commonfunctions.to.isEmpty()) {
                    cont1 = Commonfunctions.to + " ";
                } else {
                    cont1 = getResources().getString(R.string.to) + " ";
                }

                SpannableString toPrefix = new SpannableString(cont1);
                toPrefix.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, cont1.length(), 0);
                builder.append(toPrefix);

                // A hashtag extra means one known recipient, shown by the name extra. Otherwise
                // the recipients come from the shared checkbox selection in
                // Commonfunctions.checkbox_arraylist.
                if (hashtag != null && !hashtag.isEmpty()) {
                    hashTagList.add(hashtag);
                    SpannableString recipientName = new SpannableString(name);
                    recipientName.setSpan(new ForegroundColorSpan(Color.parseColor("#29ABE2")), 0, name.length(), 0);
                    builder.append(recipientName);
                } else {
                    ArrayList<String> arrayList = new ArrayList<>();
                    for (int i = 0; i < Commonfunctions.checkbox_arraylist.size(); i++) {
                        hashTagList.add(Commonfunctions.checkbox_arraylist.get(i).get("CHECKBOX_HASH_TAG"));
                        arrayList.add(Commonfunctions.checkbox_arraylist.get(i).get("CHECKBOX_USERNAME"));
                    }

                    // Several recipients collapse to a template: "#" becomes the first username
                    // and "$" the count of the others, so Ann, Ben and Cal give Ann and 2. One
                    // recipient shows its own name, and none leaves cont2 empty, so only the
                    // prefix shows.
                    if (arrayList.size() > 1) {
                        cont2 = getResources().getString(R.string.additional_users_private).replace("#", arrayList.get(0)).replace("$", String.valueOf(arrayList.size() - 1));
                    } else if (arrayList.size() == 1) {
                        cont2 = arrayList.get(0);
                    }

                    SpannableString recipientsText = new SpannableString(cont2);
                    recipientsText.setSpan(new ForegroundColorSpan(Color.parseColor("#29ABE2")), 0, cont2.length(), 0);
                    builder.append(recipientsText);
                }

                to_guests.setText(builder, TextView.BufferType.SPANNABLE);
            } else if (message_type.toLowerCase().contains("pending")) {
                if (Commonfunctions.pending_guests != null && !Commonfunctions.pending_guests.isEmpty()) {
                    to_guests.setText(Commonfunctions.pending_guests);
                } else {
                    to_guests.setText(getResources().getString(R.string.pending_guests));
                }
            } else if (message_type.toLowerCase().contains("accepted")) {
                if (Commonfunctions.accepted_guests != null && !Commonfunctions.accepted_guests.isEmpty()) {
                    to_guests.setText(Commonfunctions.accepted_guests);
                } else {
                    to_guests.setText(getResources().getString(R.string.accepted_guests));
                }
            } else if (message_type.toLowerCase().contains("declined")) {
                if (Commonfunctions.declined_guests != null && !Commonfunctions.declined_guests.isEmpty()) {
                    to_guests.setText(Commonfunctions.declined_guests);
                } else {
                    to_guests.setText(getResources().getString(R.string.declined_guests));
                }
            } else if (message_type.toLowerCase().contains("wall")) {
                if (Commonfunctions.all_guest != null && !Commonfunctions.all_guest.isEmpty()) {
                    to_guests.setText(Commonfunctions.all_guest);
                } else {
                    to_guests.setText(getResources().getString(R.string.all_guest));
                }
            }
        }

        // The poster's name prefers the signed-in user's name and falls back to the name extra
        // only when that is empty.
        if (Commonfunctions.User_name != null && !Commonfunctions.User_name.isEmpty()) {
            namePost.setText(Commonfunctions.User_name);
        } else {
            if (name != null) {
                namePost.setText(name);
            }
        }

        if (Commonfunctions.add_message_video != null) {
            if (!Commonfunctions.add_message_video.isEmpty()) {
                videoName.setText(Commonfunctions.add_message_video);
            } else {
                videoName.setText(getResources().getString(R.string.add_message_video));
            }
        } else {
            videoName.setText(getResources().getString(R.string.add_message_video));
        }

        if (Commonfunctions.add_message_gif != null) {
            if (!Commonfunctions.add_message_gif.isEmpty()) {
                gifName.setText(Commonfunctions.add_message_gif);
            } else {
                gifName.setText(getResources().getString(R.string.add_message_gif));
            }
        } else {
            gifName.setText(getResources().getString(R.string.add_message_gif));
        }

        if (Commonfunctions.add_message_photo != null) {
            if (!Commonfunctions.add_message_photo.isEmpty()) {
                galleryName.setText(Commonfunctions.add_message_photo);
            } else {
                galleryName.setText(getResources().getString(R.string.add_message_photo));
            }
        } else {
            galleryName.setText(getResources().getString(R.string.add_message_photo));
        }

        if (Commonfunctions.chat_saysomething != null) {
            if (!Commonfunctions.chat_saysomething.isEmpty()) {
                event_post_edit.setHint(Commonfunctions.chat_saysomething);
            } else {
                event_post_edit.setHint(getResources().getString(R.string.chat_saysomething));
            }
        } else {
            event_post_edit.setHint(getResources().getString(R.string.chat_saysomething));
        }


        if (Commonfunctions.send != null) {
            if (!Commonfunctions.send.isEmpty()) {
                toolbarButton.setText(Commonfunctions.send);
            } else {
                toolbarButton.setText(getResources().getString(R.string.send));
            }
        } else {
            toolbarButton.setText(getResources().getString(R.string.send));
        }

        // An exact "private" gets the private title; every other non-null type, wall messages
        // included, gets the group title.
        if (message_type != null) {
            if (message_type.contentEquals("private")) {
                if (Commonfunctions.private_msg != null) {
                    if (!Commonfunctions.private_msg.isEmpty()) {
                        toolbarTitle.setText(Commonfunctions.private_msg);
                    } else {
                        toolbarTitle.setText(getResources().getString(R.string.private_msg));
                    }
                } else {
                    toolbarTitle.setText(getResources().getString(R.string.private_msg));
                }
            } else {
                if (Commonfunctions.group_message != null) {
                    if (!Commonfunctions.group_message.isEmpty()) {
                        toolbarTitle.setText(Commonfunctions.group_message);
                    } else {
                        toolbarTitle.setText(getResources().getString(R.string.group_message));
                    }
                } else {
                    toolbarTitle.setText(getResources().getString(R.string.group_message));
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.toolbarButton) {
            if (mode != null && mode.contentEquals("edit_post")) {
                if (Commonfunctions.isInternetOn(GroupMessage.this)) {
                    String media_link = "";
                    // An unchanged existing attachment is sent back as a link, with video
                    // preferred over image. Picking new media or closing the preview clears both,
                    // and the resulting empty link makes Edit_Wall_Post derive the type from
                    // media.
                    if (wall_video != null && !wall_video.isEmpty()) {
                        media_link = wall_video;
                    } else if (wall_image != null && !wall_image.isEmpty()) {
                        media_link = wall_image;
                    }
                    Edit_Wall_Post(media_link);
                } else {
                    Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), this, parentLayout);
                }
            } else {
                if (Commonfunctions.isInternetOn(GroupMessage.this)) {
                    String my_event_post = event_post_edit.getText().toString();
                    String posttype = "";
                    // Audience types map straight to fixed post types. Other types infer the type
                    // from the preview: hidden means TEXT, shown without the play icon means IMAGE
                    // (photos and GIFs alike), and shown with it means VIDEO. A null message_type
                    // sends an empty type.
                    if (message_type != null) {
                        if (message_type.contentEquals("private")) {
                            posttype = "PRIVATE_MESSAGE";
                        } else if (message_type.contentEquals("accepted")) {
                            posttype = "ACCEPTED_GROUP_MESSAGE";
                        } else if (message_type.contentEquals("declined")) {
                            posttype = "DECLINED_GROUP_MESSAGE";
                        } else if (message_type.contentEquals("pending")) {
                            posttype = "PENDING_GROUP_MESSAGE";
                        } else {
                            if (imageGroupLayout.getVisibility() == View.GONE) {
                                posttype = "TEXT";
                            } else if (imageGroupLayout.getVisibility() == View.VISIBLE && playIconGroup.getVisibility() == View.GONE) {
                                posttype = "IMAGE";
                            } else if (imageGroupLayout.getVisibility() == View.VISIBLE && playIconGroup.getVisibility() == View.VISIBLE) {
                                posttype = "VIDEO";
                            }
                        }
                    }
                    // This is the only caller, and it always passes an empty msg.
                    Save_Wall_Post(event_id, posttype, my_event_post, "");
                } else {
                    Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), this, parentLayout);
                }
            }
        } else if (view.getId() == R.id.closeIconGroup) {
            // Removing the attachment clears every media field together. The next save then sees a
            // hidden preview and sends TEXT, and the next edit sees an empty link and empty media
            // and sends TEXT.
            imageGroupLayout.setVisibility(View.GONE);
            file_path = "";
            file_name = "";
            media = "";
            wall_image = "";
            wall_video = "";
            media_gif = "";
        } else if (view.getId() == R.id.addPhotoGroup) {
            // media must be set before checkversion, because selectImage picks the MIME type from
            // it and onActivityResult sets the play icon from it.
            media = "photo";
            checkversion();
        } else if (view.getId() == R.id.addVideoGroup) {
            media = "video";
            checkversion();
        } else if (view.getId() == R.id.addGifGroup) {
            media = "gif";
            next = "";
            // Each tap builds a fresh bottom sheet and, with next reset just above, loads the
            // first trending page. The sheet's views are local and captured by the listeners
            // below, while the shared gifLinks list carries results between loads.
            View bottomSheet = getLayoutInflater().inflate(R.layout.gif_bottom_sheet, null);
            bottomSheetDialog = new BottomSheetDialog(GroupMessage.this);
            bottomSheetDialog.setContentView(bottomSheet);
            EditText gifSearchTerm;
            RecyclerView gifRecycler;
            NestedScrollView nestedScrollView;
            LinearLayout gifLayout;
            gifSearchTerm = bottomSheet.findViewById(R.id.gifSearchTerm);

            if (Commonfunctions.search != null) {
                if (!Commonfunctions.search.isEmpty()) {
                    gifSearchTerm.setHint(Commonfunctions.search);
                } else {
                    gifSearchTerm.setHint(R.string.search);
                }
            } else {
                gifSearchTerm.setHint(R.string.search);
            }

            gifRecycler = bottomSheet.findViewById(R.id.gifRecycler);
            nestedScrollView = bottomSheet.findViewById(R.id.nested_gif_scroll);
            gifLayout = bottomSheet.findViewById(R.id.gif_bottom_sheet);
            gifRecycler.setNestedScrollingEnabled(false);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(GroupMessage.this, 2);
            gifRecycler.setLayoutManager(gridLayoutManager);
            getTrendingGifs(next, gifRecycler);
            gifSearchTerm.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Every edit starts a new search with no cursor and isScrolled cleared, so its
                    // results replace the grid. Recording the term first lets getSearchGifs drop
                    // answers to earlier keystrokes. An emptied field searches with an empty term
                    // rather than reloading trending.
                    String searchTerm = gifSearchTerm.getText().toString();
                    gifSearchQuery = searchTerm;
                    isScrolled = false;
                    getSearchGifs(GroupMessage.this, searchTerm, "", gifRecycler);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });

            if (nestedScrollView != null) {
                nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        if (scrollY < oldScrollY) {
                            Timber.tag("scroll").i("Scroll UP");
                        }

                        if (scrollY == 0) {
                            Timber.tag("scroll").i("TOP SCROLL");
                        }

                        // The bottom is reached when scrollY equals content height minus viewport
                        // height; for example, 2400 minus 1800 gives 600.
                        if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                            int totalChildCount = gridLayoutManager.getChildCount();
                            int totalItemCount = gridLayoutManager.getItemCount();
                            int pastVisibleItems = gridLayoutManager.findFirstVisibleItemPosition();
                            // A further page is requested only when no load is pending, a cursor
                            // exists and the last item is on screen. With 20 items, the first
                            // visible at 14 and 6 laid out, 14 plus 6 reaches 20. An empty search
                            // field pages trending; otherwise the current term is paged.
                            if (!gifLoading) {
                                if (!next.isEmpty()) {
                                    if ((totalChildCount + pastVisibleItems) >= (totalItemCount)) {
                                        if (pastVisibleItems >= 0) {
                                            isScrolled = true;
                                            gifLoading = true;
                                            if (gifSearchTerm.getText().toString().isEmpty()) {
                                                getTrendingGifs(next, gifRecycler);
                                            } else {
                                                String searchTerm = gifSearchTerm.getText().toString();
                                                getSearchGifs(GroupMessage.this, searchTerm, next, gifRecycler);
                                            }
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
    }

    private void Save_Wall_Post(String event_id, String post_type, String event_post, String msg) {
        // Uploads a new post. It shows the progress overlay and loads saved preferences before
        // Commonfunctions.Token_key is read. A picked local file is read fully into memory, while
        // a chosen GIF travels only as the media_gif URL. A file read failure lands in the outer
        // catch and shows could_not_read.
        try {
            Commonfunctions.showTProgress(GroupMessage.this);
            Commonfunctions.LoadPreferences(GroupMessage.this);
            byte[] imageBytes = null;
            File f = null;
            if (file_path != null && !file_path.isEmpty()) {
                f = new File(file_path);
                imageBytes = getBytesFromFile(f, GroupMessage.this, parentLayout);
            }

            API_Services.Wall_Save_Post(GroupMessage.this, Commonfunctions.Token_key, event_id, post_type, imageBytes, file_name, media_gif, event_post, msg, hashTagList,new Server_Callback() {
                @Override
                public void onSuccess(String response) {
                    Commonfunctions.dismissTProgress();
                    System.out.println("Message SavePost Response :" + response);

                    try {
                        JSONObject json = new JSONObject(response);
                        String status = json.getString("status");
                        String code = json.getString("code");
                        String message = json.getString("msg");

                        // SMS invitations are offered only when sms_permission parses as true
                        // (case-insensitive) and the server returned at least one entry. Otherwise
                        // the user goes straight back to the event screen, with the activities
                        // above it cleared. The shared recipient selection is emptied afterwards
                        // so the next private message starts fresh.
                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            String is_sms_permission = json.getString("sms_permission");
                            if (Boolean.parseBoolean(is_sms_permission)) {
                                smslist_array = json.getJSONArray("sms_notification");
                                if (smslist_array.length() != 0) {
                                    SendSMS_OK(smslist_array);
                                } else {
                                    // An empty SMS list takes the same return to the event screen
                                    // as a false sms_permission.
                                    Intent mInHome = new Intent(GroupMessage.this, CoordinatorActivity.class);
                                    mInHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    mInHome.putExtra("event_id", event_id);
                                    mInHome.putExtra("is_own_event", is_own_event);
                                    startActivity(mInHome);
                                    finish();
                                }
                            } else {
                                Intent mInHome = new Intent(GroupMessage.this, CoordinatorActivity.class);
                                mInHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                mInHome.putExtra("event_id", event_id);
                                mInHome.putExtra("is_own_event", is_own_event);
                                startActivity(mInHome);
                                finish();
                            }
                            Commonfunctions.checkbox_arraylist.clear();
                        } else if (code.equals(AppConstants.UPDATE_CODE)) {
                            // Nothing to do for the update code
                        } else {
                            // Other codes lift any touch block on the window and show the server's
                            // msg text.
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(message, GroupMessage.this, parentLayout);
                        }
                    } catch (JSONException e) {
                        Commonfunctions.dismissTProgress();
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            Commonfunctions.dismissTProgress();
            e.printStackTrace();
            Commonfunctions.showerrorsnackbar(getResources().getString(R.string.could_not_read), GroupMessage.this, parentLayout);
        }
    }

    /**
     * Asks whether to send SMS invitations, with "#" in the message replaced by the entry count,
     * so 3 numbers give 3. The dialog cannot be dismissed by back or outside taps. OK starts the
     * composer chain at index 0, and Cancel returns to the event screen without sending.
     */
    private void SendSMS_OK(final JSONArray smslist_array) {
        if (smslist_array.length() != 0) {
            sms_hmap = new HashMap<String, String>();
            hashSet_sms = new HashSet<HashMap<String, String>>();
            String title = "";
            if (Commonfunctions.invitation_sent_mail != null) {
                if (!Commonfunctions.invitation_sent_mail.isEmpty()) {
                    title = Commonfunctions.invitation_sent_mail;
                } else {
                    title = getResources().getString(R.string.invitation_sent_mail);
                }
            } else {
                title = getResources().getString(R.string.invitation_sent_mail);
            }

            title = title.replace("#", String.valueOf(smslist_array.length()));
            AlertDialog.Builder builder = new AlertDialog.Builder(GroupMessage.this);
            if (Commonfunctions.SMS_INVITATION_TEXT != null) {
                if (!Commonfunctions.SMS_INVITATION_TEXT.isEmpty()) {
                    builder.setTitle(Commonfunctions.SMS_INVITATION_TEXT);
                } else {
                    builder.setTitle(getResources().getString(R.string.SMS_INVITATION_TEXT));
                }
            } else {
                builder.setTitle(getResources().getString(R.string.SMS_INVITATION_TEXT));
            }

            builder.setMessage(title).setCancelable(false).setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    smsIndex = 0;
                    sendNextSMS();
                }
            }).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    Intent mInHome = new Intent(GroupMessage.this, CoordinatorActivity.class);
                    mInHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mInHome.putExtra("event_id", event_id);
                    mInHome.putExtra("is_own_event", is_own_event);
                    startActivity(mInHome);
                    finish();
                }
            }).show();
        }
    }

    /**
     * Opens the composer for the next entry and reports whether one was started. smsIndex advances
     * before parsing, so an entry missing "message" or "number" is skipped and the loop tries the
     * next one. A false result means the list is exhausted.
     */
    private boolean sendNextSMS() {
        while (smslist_array != null && smsIndex < smslist_array.length()) {
            try {
                JSONObject itemObj = smslist_array.getJSONObject(smsIndex++);
                String smsmessage = itemObj.getString("message");
                String smsnumber = itemObj.getString("number");
                sendSMS(smsnumber, smsmessage);
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Launches the default SMS app through an smsto: URI with the text in sms_body. Request code
     * 100 routes the return to onActivityResult, which continues the chain. Nothing launches when
     * no app resolves the intent.
     */
    public void sendSMS(String phone_no, String msg) {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
            Uri uri = Uri.parse("smsto:" + phone_no);
            sendIntent.putExtra("sms_body", msg);
            sendIntent.setData(uri);
            if (sendIntent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(sendIntent, 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates an existing post; image is the kept remote attachment link. When it is present the
     * original post_type is reused. Otherwise the type follows media: video gives VIDEO, photo or
     * gif gives IMAGE, and anything else gives TEXT. Local bytes and media_gif are sent as in
     * Save_Wall_Post.
     */
    private void Edit_Wall_Post(String image) {
        try {
            Commonfunctions.showTProgress(GroupMessage.this);
            Commonfunctions.LoadPreferences(GroupMessage.this);

            byte[] imageBytes = null;
            File f = null;
            if (file_path != null && !file_path.isEmpty()) {
                f = new File(file_path);
                imageBytes = getBytesFromFile(f, GroupMessage.this, parentLayout);
            }

            String postType;
            if (image != null && !image.isEmpty()) {
                postType = post_type;
            } else {
                if (media.contains("video")) {
                    postType = "VIDEO";
                } else if (media.contains("photo") || media.contains("gif")) {
                    postType = "IMAGE";
                } else {
                    postType = "TEXT";
                }
            }

            String event_post = event_post_edit.getText().toString();

            API_Services.Wall_Edit_Post(GroupMessage.this, Commonfunctions.Token_key, post_id, postType, media_gif, imageBytes, file_name, event_post, image,new Server_Callback() {
                @Override
                public void onSuccess(String response) {
                    Commonfunctions.dismissTProgress();
                    System.out.println("Message Edit Response :" + response);

                    try {
                        JSONObject json = new JSONObject(response);
                        String status = json.getString("status");
                        String code = json.getString("code");
                        String message = json.getString("msg");

                        // On success the updated post is rebuilt as a Chat_Model and returned with
                        // RESULT_OK and edit_post true, so the caller can refresh that entry.
                        // accountuser and post_datas arrive as JSON text and are parsed a second
                        // time.
                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            JSONObject event_posts = json.getJSONObject("event_post");
                            String is_own_post = event_posts.getString("is_own_post");

                            JSONObject user = new JSONObject(event_posts.getString("accountuser"));
                            String photo = user.getString("photo");
                            String first_name = user.getString("first_name");
                            String last_name = user.getString("last_name");

                            String event_post = "";
                            if (event_posts.has("event_post") && !event_posts.isNull("event_post")) {
                                event_post = event_posts.getString("event_post");
                            }

                            String post_created_on = event_posts.getString("post_created_on");
                            String post_updated_on = event_posts.getString("post_updated_on");
                            String post_type = event_posts.getString("post_type");
                            String id = event_posts.getString("id");
                            JSONObject post_datas = new JSONObject(event_posts.getString("post_datas"));

                            ArrayList<String> photoUrls = new ArrayList<>();
                            ArrayList<String> videourls = new ArrayList<>();
                            // Photo URLs come from the IMAGE array. VIDEO is read only when IMAGE
                            // exists but is empty. Each video adds its video_url and its image_url
                            // to the two lists at the same index.
                            if (post_datas.has("IMAGE") && !post_datas.isNull("IMAGE")) {
                                JSONArray image = post_datas.getJSONArray("IMAGE");
                                if (image.length() > 0) {
                                    for (int k = 0; k < image.length(); k++) {
                                        photoUrls.add(image.getString(k));
                                    }
                                } else {
                                    if (post_datas.has("VIDEO") && !post_datas.isNull("VIDEO")) {
                                        JSONArray array = post_datas.getJSONArray("VIDEO");
                                        if (array.length() > 0) {
                                            for (int l = 0; l < array.length(); l++) {
                                                JSONObject obj = array.getJSONObject(l);
                                                String video_url = obj.getString("video_url");
                                                String image_url = obj.getString("image_url");

                                                videourls.add(video_url);
                                                photoUrls.add(image_url);
                                            }
                                        }
                                    }
                                }
                            }

                            // The private-user array is passed on only as its length in text, so 4
                            // users give "4". The optional wishlist and resend fields below
                            // default to empty strings when absent or JSON null.
                            JSONArray post_private_users = event_posts.getJSONArray("post_private_users");
                            JSONObject post_additional_datas = event_posts.getJSONObject("post_additional_datas");
                            JSONObject wishlist_info = event_posts.getJSONObject("wishlist_info");

                            String resend_private_message_hash_tag = "";
                            if (post_additional_datas.has("resend_private_message_hash_tag") && !post_additional_datas.isNull("resend_private_message_hash_tag")) {
                                resend_private_message_hash_tag = post_additional_datas.getString("resend_private_message_hash_tag");
                            }

                            String wishlist_item_price = "";
                            if (post_additional_datas.has("wishlist_item_price") && !post_additional_datas.isNull("wishlist_item_price")) {
                                wishlist_item_price = post_additional_datas.getString("wishlist_item_price");
                            }

                            String wishlist_item_name = "";
                            if (post_additional_datas.has("wishlist_item_name") && !post_additional_datas.isNull("wishlist_item_name")) {
                                wishlist_item_name = post_additional_datas.getString("wishlist_item_name");
                            }

                            String wishlist_item_image = "";
                            if (post_additional_datas.has("wishlist_item_image") && !post_additional_datas.isNull("wishlist_item_image")) {
                                wishlist_item_image = post_additional_datas.getString("wishlist_item_image");
                            }

                            String wishlist_id = "";
                            if (post_additional_datas.has("wishlist_id") && !post_additional_datas.isNull("wishlist_id")) {
                                wishlist_id = post_additional_datas.getString("wishlist_id");
                            }

                            String is_own_wishlist = "";
                            if (wishlist_info.has("is_own_wishlist") && !wishlist_info.isNull("is_own_wishlist")) {
                                is_own_wishlist = wishlist_info.getString("is_own_wishlist");
                            }

                            String wishlist_status = "";
                            if (wishlist_info.has("wishlist_status") && !wishlist_info.isNull("wishlist_status")) {
                                wishlist_status = wishlist_info.getString("wishlist_status");
                            }

                            String wishlist_event_status = "";
                            if (wishlist_info.has("wishlist_event_status") && !wishlist_info.isNull("wishlist_event_status")) {
                                wishlist_event_status = wishlist_info.getString("wishlist_event_status");
                            }

                            Chat_Model chatModel = new Chat_Model(is_own_post, post_created_on,
                                    photo, first_name, last_name, event_post, String.valueOf(post_private_users.length()),
                                    id, wishlist_item_name, wishlist_item_image, wishlist_item_price, wishlist_status,
                                    wishlist_event_status, wishlist_id, is_own_wishlist, post_type, photoUrls, videourls,
                                    resend_private_message_hash_tag);
                            Intent intent = new Intent();
                            intent.putExtra("edit_post", true);
                            intent.putExtra("edit_wall_data", chatModel);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else if (code.equals(AppConstants.UPDATE_CODE)) {
                            // Nothing to do for the update code
                        } else {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(message, GroupMessage.this, parentLayout);
                        }
                    } catch (JSONException e) {
                        Commonfunctions.dismissTProgress();
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            Commonfunctions.dismissTProgress();
            e.printStackTrace();
            Commonfunctions.showerrorsnackbar(getResources().getString(R.string.could_not_read), GroupMessage.this, parentLayout);
        }
    }


    /**
     * Reads a whole file into one array. read may return fewer bytes than asked, so the loop
     * advances offset until the array is full or read returns -1; a 5000-byte file might arrive as
     * 4096 then 904. A short read throws IOException. A file over Integer.MAX_VALUE bytes returns
     * null after a snackbar.
     */
    private static byte[] getBytesFromFile(File file, Context context, View vi) throws IOException {
        InputStream is = new FileInputStream(file);
        System.out.println("\nDEBUG: FileInputStream is " + file);
        // Get the size of the file
        long length = file.length();
        System.out.println("DEBUG: Length of " + file + " is " + length + "\n");

        if (length > Integer.MAX_VALUE) {
            Commonfunctions.showerrorsnackbar(context.getResources().getString(R.string.file_too_large), context, vi);
            return null;
        }

        byte[] bytes = new byte[(int) length];

        int offset = 0;
        int numRead = 0;
        while (offset < bytes.length
                && (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) {
            offset += numRead;
        }

        if (offset < bytes.length) {
            throw new IOException("Could not completely read file " + file.getName());
        }

        is.close();
        return bytes;
    }


    /**
     * Fetches one page of GIFs for search_term after cursor next, which is empty for the first
     * page. A response whose term no longer equals gifSearchQuery returns at once, so slow replies
     * to earlier keystrokes cannot overwrite the grid. Such a reply also leaves gifLoading
     * unchanged.
     */
    private void getSearchGifs(Context context, String search_term, String next, RecyclerView gifRecycler) {
        Timber.tag("default img").e("next = " + next + "search term = " + "" + search_term);
        API_Services.search(context, search_term, next, new Server_Callback() {
            @Override
            public void onSuccess(String response) {
                if (!search_term.equals(gifSearchQuery)) {
                    return;
                }
                gifLoading = false;
                try {
                    loading = true;
                    // A fresh query replaces the list, while a scroll-triggered page appends to
                    // it.
                    if (!isScrolled) {
                        if (gifLinks.size() != 0) {
                            gifLinks.clear();
                        }
                    }

                    JSONObject json = new JSONObject(response);
                    JSONArray jsonArray = new JSONArray();
                    JSONArray results = json.getJSONArray("results");
                    // Each result holds a media array, and every entry yields a GifModel. The full
                    // gif URL is what gets attached; the tinygif URL is what the grid shows. Both
                    // entries are read as strings and parsed again as objects.
                    for (int i = 0; i < results.length(); i++) {
                        JSONObject jobj = results.getJSONObject(i);
                        jsonArray = jobj.getJSONArray("media");
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject jobj1 = jsonArray.getJSONObject(j);
                            String tinygif = jobj1.getString("tinygif");
                            JSONObject tinyobj = new JSONObject(tinygif);
                            String tiny_url = tinyobj.getString("url");

                            String gif = jobj1.getString("gif");
                            JSONObject gifobj = new JSONObject(gif);
                            String gif_url = gifobj.getString("url");

                            GifModel gifModel = new GifModel(gif_url, tiny_url);
                            gifLinks.add(gifModel);

                        }
                    }
                    // A new adapter over the same list is set on each response, which redraws the
                    // whole grid.
                    gifAdapter = new RecyclerAdapter(GroupMessage.this, gifLinks);
                    gifRecycler.setAdapter(gifAdapter);
                    gifAdapter.notifyDataSetChanged();

                    // Stores the cursor on the activity field, since the parameter of the same
                    // name shadows it. A response without next throws here and keeps the old
                    // cursor.
                    GroupMessage.this.next = json.getString("next");
                    loading = false;
                    isScrolled = false;
                    // Scrolls to the item count minus the size of the last result's media array.
                    // With 40 items and one media entry in the last result, that is position 39.
                    int last_item = gifAdapter.getItemCount();
                    gifRecycler.scrollToPosition(last_item - jsonArray.length());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * The same parsing and paging as getSearchGifs, applied to the trending feed and without the
     * search-term check.
     */
    private void getTrendingGifs(String next, RecyclerView gifRecycler) {
        API_Services.trending(next, new Server_Callback() {
            @Override
            public void onSuccess(String response) {
                gifLoading = false;
                try {
                    loading = true;
                    if (!isScrolled) {
                        if (gifLinks.size() != 0) {
                            gifLinks.clear();
                        }
                    } else {
                        Timber.tag("Default img").d("next = " + "DATA NOT CLEARED");
                    }

                    JSONObject json = new JSONObject(response);
                    JSONArray jsonArray = new JSONArray();
                    JSONArray results = json.getJSONArray("results");
                    for (int i = 0; i < results.length(); i++) {
                        JSONObject jobj = results.getJSONObject(i);
                        jsonArray = jobj.getJSONArray("media");
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject jobj1 = jsonArray.getJSONObject(j);
                            String tinygif = jobj1.getString("tinygif");
                            JSONObject tinyobj = new JSONObject(tinygif);
                            String tiny_url = tinyobj.getString("url");

                            String gif = jobj1.getString("gif");
                            JSONObject gifobj = new JSONObject(gif);
                            String gif_url = gifobj.getString("url");

                            GifModel gifModel = new GifModel(gif_url, tiny_url);
                            gifLinks.add(gifModel);

                        }
                    }

                    RecyclerAdapter adapter = new RecyclerAdapter(GroupMessage.this, gifLinks);
                    gifRecycler.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                    GroupMessage.this.next = json.getString("next");
                    loading = false;
                    isScrolled = false;
                    int last_item = adapter.getItemCount();
                    gifRecycler.scrollToPosition(last_item - jsonArray.length());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // Returning from the app settings screen; nothing to do
        } else if (requestCode == REQUEST_GALLERY) {
            // A picked photo replaces any existing or GIF attachment. getPath resolves the content
            // URI to a file path, and a null path shows could_not_read. Size is compared in whole
            // kilobytes below 15000: 20,000,000 bytes give 19531 and are refused, while 10,000,000
            // bytes give 9765 and are accepted.
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = data.getData();
                if (uri != null) {
                    wall_image = "";
                    wall_video = "";
                    media_gif = "";
                    file_path = getPath(uri);
                    if (file_path != null && !file_path.isEmpty()) {
                        File f = new File(file_path);
                        String file_size = String.valueOf(f.length() / 1024);
                        int size_int = Integer.parseInt(file_size);
                        if (size_int < 15000) {
                            file_name = f.getName();
                            // The play icon follows media, which the button set before picking,
                            // and the icon later decides IMAGE versus VIDEO on save.
                            if (media.contains("video")) {
                                playIconGroup.setVisibility(View.VISIBLE);
                            } else if (media.contains("photo")) {
                                playIconGroup.setVisibility(View.GONE);
                            }
                            imageGroupLayout.setVisibility(View.VISIBLE);
                            try {
                                Glide.with(GroupMessage.this)
                                        .load(file_path)
                                        .into(groupImagePreview);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(GroupMessage.this, getResources().getString(R.string.file_too_large), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(GroupMessage.this, getResources().getString(R.string.could_not_read), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(GroupMessage.this, "not choosen", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == REQUEST_VIDEO) {
            // Same steps as the photo branch. Keeping media in step with the request code is what
            // shows the play icon for a video.
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = data.getData();
                if (uri != null) {
                    wall_image = "";
                    wall_video = "";
                    media_gif = "";
                    file_path = getPath(uri);
                    if (file_path != null && !file_path.isEmpty()) {
                        File f = new File(file_path);
                        String file_size = String.valueOf(f.length() / 1024);
                        int size_int = Integer.parseInt(file_size);
                        if (size_int < 15000) {
                            file_name = f.getName();
                            Timber.tag("GROUP").e("URI = " + uri.toString()  + " file name = " + file_name);
                            if (media.contains("video")) {
                                playIconGroup.setVisibility(View.VISIBLE);
                            } else if (media.contains("photo")) {
                                playIconGroup.setVisibility(View.GONE);
                            }
                            imageGroupLayout.setVisibility(View.VISIBLE);
                            try {
                                Glide.with(GroupMessage.this)
                                        .load(file_path)
                                        .into(groupImagePreview);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(GroupMessage.this, getResources().getString(R.string.file_too_large), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(GroupMessage.this, getResources().getString(R.string.could_not_read), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(GroupMessage.this, getResources().getString(R.string.not_choosen), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == 100) {
            // Every return from an SMS composer moves to the next entry, whatever the result code.
            // Once none remain, the user goes back to the event screen.
            if (sendNextSMS()) {
                return;
            }
            Intent mInHome = new Intent(GroupMessage.this, CoordinatorActivity.class);
            mInHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mInHome.putExtra("event_id", event_id);
            mInHome.putExtra("is_own_event", is_own_event);
            startActivity(mInHome);
            finish();
        }
    }


    //-----------------------------------Check M version-----------------------------

    private void checkversion() {
        // Runtime permissions start at API 23. Older versions grant storage at install, so the
        // picker opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            System.out.println("above lollipop");
            getRuntimePermission();
        } else {
            selectImage();
        }
    }

    /**
     * Encodes a bitmap as PNG; PNG is lossless, so the quality value 0 has no effect.
     */
    private byte[] profileImage(Bitmap b) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        b.compress(Bitmap.CompressFormat.PNG, 0, bos);

        return bos.toByteArray();
    }

    /**
     * Resolves a content URI to a file path through the MediaStore data column. That column is
     * shared by all MediaColumns, so it serves video URIs too. Returns null when the query gives
     * no cursor, no such column or no row. The cursor is closed in every case.
     */
    private String getPath(Uri uri) {
        String result = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
        if (cursor != null) {
            try {
                int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (column_index >= 0 && cursor.moveToFirst()) {
                    result = cursor.getString(column_index);
                }
            } finally {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Queues a missing permission and returns whether a rationale should be shown. An already
     * granted permission returns true and is not queued. A false result therefore means a missing
     * permission with no rationale, as on a first request.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            // Check for Rationale Option
            return shouldShowRequestPermissionRationale(permission);
        }
        return true;
    }

    //    ------------------------------get Runtime permission Method---------------------//

    private void getRuntimePermission() {
        // Requests only the storage permissions still missing, all in one call. Either branch
        // issues the same request, and the outcome arrives in onRequestPermissionsResult. With
        // nothing missing, the picker opens at once.
        List<String> permissionsList = new ArrayList<>();
        List<String> permissionsNeeded = new ArrayList<>();

        if (!addPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE))
            permissionsNeeded.add("Storage");
        if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            permissionsNeeded.add("Storage");

        if (permissionsList.size() > 0) {
            if (permissionsNeeded.size() > 0) {
                // Need Rationale
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                        REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
                return;
            }
            requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                    REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
            return;
        } else {
            selectImage();
        }
    }

    //--------------------------------------Select Method-----------------------------------------------

    public void selectImage() {
        // Opens a picker filtered to images or videos through a chooser, and the request code
        // tells onActivityResult which branch handles it. Any other media value opens nothing.
        if (media.contains("photo")) {
            Intent intent = new Intent(
                    Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(
                    Intent.createChooser(intent, getResources().getString(R.string.select_picture)),
                    REQUEST_GALLERY);
        } else if (media.contains("video")) {
            Intent intent = new Intent(
                    Intent.ACTION_PICK);
            intent.setType("video/*");
            startActivityForResult(
                    Intent.createChooser(intent, getResources().getString(R.string.select_video)),
                    REQUEST_VIDEO);
        }
    }

//-----------------------------------Request Permission Overridden method------------------------------------

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS: {
                // Seeding with the current state means a permission left out of the request
                // because it was already granted still counts as granted. Both storage permissions
                // must be granted for the picker to open; otherwise the settings prompt shows.
                Map<String, Integer> perms = new HashMap<>();
// Initial
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE));
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE));
// Fill with results
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                // Check for storage permissions
                if (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    // All Permissions Granted
                    selectImage();
                } else {
                    // Permission Denied
                    showNoPermission();
                }
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    /**
     * Shows an indefinite snackbar whose action opens this app's settings page with request code
     * 1, which onActivityResult ignores. After granting access there, the user taps the media
     * button again.
     */
    private void showNoPermission() {
        String title = "";
        if (Commonfunctions.camera_storage_permissions != null) {
            if (!Commonfunctions.camera_storage_permissions.isEmpty()) {
                title = Commonfunctions.camera_storage_permissions;
            } else {
                title = getResources().getString(R.string.camera_storage_permissions);
            }
        } else {
            title = getResources().getString(R.string.camera_storage_permissions);
        }

        Snackbar snackbar = Snackbar.make(parentLayout, title, Snackbar.LENGTH_INDEFINITE);
        snackbar.setActionTextColor(Color.parseColor("#FF4081"));
        snackbar.setAction(getResources().getString(R.string.settings), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", getPackageName(), null));
                startActivityForResult(i, 1);
            }
        });
        snackbar.show();
    }

    /**
     * Grid adapter for GIF thumbnails. It keeps the list reference it is given, so clearing or
     * appending gifLinks changes what it shows.
     */
    class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {
        ArrayList<GifModel> gifModelArrayList;
        Context context;

        RecyclerAdapter(Context context, ArrayList<GifModel> gifModelArrayList) {
            this.gifModelArrayList = gifModelArrayList;
            this.context = context;
        }


        @Override
        public RecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.content_default_image, parent, false);
            return new RecyclerAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            // Holders are not recycled, so each row's Glide load and click listener stay with
            // their own view. GRID_WIDTH keeps cells at least half the screen wide. Thumbnails
            // load from the small gif URL and are cached on disk in all forms.
            holder.setIsRecyclable(false);
            holder.gifLayout.setMinimumWidth(GRID_WIDTH);
            holder.gifPlay.setMinimumWidth(GRID_WIDTH);
            try {
                Glide.with(GroupMessage.this)
                        .applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .load(gifModelArrayList.get(position).getTinygif())
                        .into(holder.gifPlay);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Choosing a GIF closes the sheet and drops any picked file or existing remote media.
            // It keeps the full gif URL in media_gif and shows it without the play icon. A later
            // save therefore sends it as IMAGE, and media left at "gif" makes an edit send IMAGE
            // too.
            holder.gifPlay.setOnClickListener(v -> {
                bottomSheetDialog.dismiss();
                wall_image = "";
                wall_video = "";
                file_path = "";
                file_name = "";
                media_gif = gifModelArrayList.get(position).getGif();
                imageGroupLayout.setVisibility(View.VISIBLE);
                playIconGroup.setVisibility(View.GONE);
                try {
                    Glide.with(context)
                            .load(media_gif)
                            .into(groupImagePreview);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }

        @Override
        public int getItemCount() {
            return gifModelArrayList.size();
        }

        /**
         * Binds the thumbnail image and its container from content_default_image.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView gifPlay;
            RelativeLayout gifLayout;

            public ViewHolder(View itemView) {
                super(itemView);
                gifPlay = itemView.findViewById(R.id.imgDefault);
                gifLayout = itemView.findViewById(R.id.imageDefaultLayout);
            }
        }
    }

}
