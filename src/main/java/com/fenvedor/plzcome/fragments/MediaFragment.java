/*
 * Shows an event's uploaded photos and videos in a three-column grid and lets the host upload new
 * ones. Each resume or pull-to-refresh fetches the event's media with the stored token. A success
 * code hands the event's settings and header fields to the host through OnMediaDataPass and
 * rebuilds the grid; any other code except the update code shows the server's message.
 * passFabAction records whether a photo or a video is wanted, asks for storage read permission if
 * it is missing, and then opens a picker. The picked file is resolved to a path, size-checked,
 * read whole into memory and posted, and a successful post reloads the grid.
 */
package com.fenvedor.plzcome.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.Models.LinkList;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.Webview.WebVideoView;
import com.fenvedor.plzcome.activities.BackgroundImage;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.Commonfunctions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Tab 2 of the coordinator: the event's photos and videos. The host's buttons call passFabAction
 * to upload a picked picture or video; the event header goes back to the host activity.
 */
public class MediaFragment extends Fragment {

    /**
     * REQUEST_GALLERY and REQUEST_VIDEO tell onActivityResult which picker returned, and through
     * that whether the upload is sent as "photo" or "video".
     */
    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 101, REQUEST_GALLERY = 2, REQUEST_VIDEO = 4;

    /**
     * event_id comes from the fragment arguments. media keeps the last passFabAction choice, so
     * selectMedia still knows it after the permission dialog returns.
     */
    private String event_id = "", media = "";
    /**
     * The same list object is handed to each new Media_Adapter and is cleared and refilled on
     * every successful load.
     */
    private ArrayList<LinkList> mediaList = new ArrayList<>();
    private View parentLayout;
    private LinearLayout emptyWallLayout;
    private RecyclerView mediaRecycler;
    private RelativeLayout loader_layout, progress_layout;
    private SwipeRefreshLayout swipeContainer;
    private TextView welcome_to_hub, cool_place, wallText, share_message_media, wishlistText, wishlistItemText;

    /**
     * Set in onAttach; any host that attaches this fragment must implement the interface.
     */
    OnMediaDataPass dataPasser;

    /**
     * Hands the event header to the host activity after each successful media load.
     */
    public interface OnMediaDataPass {
        void onMediaDataPass(String can_guest_post_on_wall, String can_guest_upload_image, String can_guest_send_message,
                             String can_guest_see_guest_list, String event_update_notification, String event_email_notification,
                             String event_media_notification, String event_wall_notification, String event_wishlist_notification,
                             String backgroundImageUrl, String coordinatorPicUrl, String eventType, String eventName);
    }

    public MediaFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host activity does not implement
        // OnMediaDataPass.
        dataPasser = (OnMediaDataPass) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_wall, container, false);
        if (getArguments() != null) {
            event_id = getArguments().getString("event_id");
        }
        if (getActivity() != null) {
            // The activity's content root is used as the anchor for every error snackbar in this
            // fragment.
            parentLayout = getActivity().findViewById(android.R.id.content);
        }
        welcome_to_hub = rootView.findViewById(R.id.welcome_to_hub);
        cool_place = rootView.findViewById(R.id.cool_place);
        wallText = rootView.findViewById(R.id.wallText);
        share_message_media = rootView.findViewById(R.id.share_message_media);
        wishlistText = rootView.findViewById(R.id.wishlistText);
        wishlistItemText = rootView.findViewById(R.id.wishlistItemText);
        emptyWallLayout = rootView.findViewById(R.id.emptyWallLayout);
        // Stays hidden until a successful load returns zero items.
        emptyWallLayout.setVisibility(View.GONE);
        loader_layout = rootView.findViewById(R.id.loader_layout);
        progress_layout = rootView.findViewById(R.id.progress_layout);
        progress_layout.setVisibility(View.GONE);
        mediaRecycler = rootView.findViewById(R.id.mediaRecycler);
        // Three thumbnails per row.
        mediaRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        swipeContainer = rootView.findViewById(R.id.swipe_container);
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads directly, without the connectivity check that onResume
                // makes.
                Load_Media();
            }
        });
        setStringData();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the picker or a viewer, so the list is
        // fetched again each time.
        if (Commonfunctions.isInternetOn(getActivity())) {
            Load_Media();
        } else {
            Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), getActivity(), parentLayout);
        }
    }

    private void setStringData() {
        // Each label uses the server-supplied text in Commonfunctions when it is non-empty, and
        // falls back to the bundled string resource otherwise.
        if (Commonfunctions.welcome_to_party_hub != null && !Commonfunctions.welcome_to_party_hub.isEmpty())
            welcome_to_hub.setText(Commonfunctions.welcome_to_party_hub);
        else
            welcome_to_hub.setText(getResources().getString(R.string.welcome_to_party_hub));
        if (Commonfunctions.media != null && !Commonfunctions.media.isEmpty())
            wallText.setText(Commonfunctions.media);
        else
            wallText.setText(getResources().getString(R.string.media));
        if (Commonfunctions.share_message_video != null && !Commonfunctions.share_message_video.isEmpty())
            share_message_media.setText(Commonfunctions.share_message_video.replaceAll("\\\\n", System.getProperty("line.separator")));
        else
            share_message_media.setText(getResources().getString(R.string.share_message_video));
        // These views belong to the shared layout and are hidden on this tab.
        cool_place.setVisibility(View.GONE);
        wishlistText.setVisibility(View.GONE);
        wishlistItemText.setVisibility(View.GONE);
    }

    private void Load_Media() {
        try {
            loader_layout.setVisibility(View.VISIBLE);
            if (getActivity() != null) {
                // Called before Commonfunctions.Token_key is read for the request.
                Commonfunctions.LoadPreferences(getActivity());
            }
            API_Services.Event_Media(getActivity(), Commonfunctions.Token_key, event_id, new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    // Both spinners stop on every response, whatever the code.
                    loader_layout.setVisibility(View.GONE);
                    swipeContainer.setRefreshing(false);
                    try {
                        JSONObject object = new JSONObject(result);
                        String code = object.getString("code");
                        String msg = object.getString("msg");
                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            JSONObject eventobject = object.getJSONObject("event");
                            JSONObject settings = eventobject.getJSONObject("event_settings");
                            // The header is passed before the media array is parsed. A missing key
                            // throws JSONException, which is caught below, so the grid is then
                            // left unchanged.
                            if (dataPasser != null) {
                                dataPasser.onMediaDataPass(settings.getString("can_guest_post_on_wall"), settings.getString("can_guest_upload_image"),
                                        settings.getString("can_guest_send_message"), settings.getString("can_guest_see_guest_list"),
                                        eventobject.getString("event_update_notification"), eventobject.getString("event_email_notification"),
                                        eventobject.getString("event_media_notification"), eventobject.getString("event_wall_notification"),
                                        eventobject.getString("event_wishlist_notification"), eventobject.getString("background_img"),
                                        object.getString("user_image"), object.getString("event_type"), eventobject.getString("name"));
                            }
                            // Cleared before refilling so that repeated loads do not duplicate
                            // items.
                            mediaList.clear();
                            JSONArray mediaArray = object.getJSONArray("event_media");
                            for (int i = 0; i < mediaArray.length(); i++) {
                                JSONObject mediaObject = mediaArray.getJSONObject(i);
                                // LinkList: the thumbnail as name, the video link as url ("" for a picture).
                                String video_link = mediaObject.getString("media_type").contentEquals("VIDEO") ? mediaObject.getString("media_url") : "";
                                // The third field holds the full media URL that a picture opens.
                                // For example, PHOTO with image_url T and media_url M gives (T,
                                // "", M) and opens M full screen; VIDEO gives (T, M, M) and plays
                                // M.
                                mediaList.add(new LinkList(mediaObject.getString("image_url"), video_link, mediaObject.getString("media_url")));
                            }
                            // A new adapter is set on each load rather than notifying the old one.
                            mediaRecycler.setAdapter(new Media_Adapter(mediaList));
                            emptyWallLayout.setVisibility(mediaList.size() != 0 ? View.GONE : View.VISIBLE);
                        } else if (!code.equals(AppConstants.UPDATE_CODE) && getActivity() != null) {
                            // Makes the window accept touches again before the error is shown.
                            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(msg, getActivity(), parentLayout);
                        }
                    } catch (JSONException e) {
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
     * From the coordinator's buttons on this tab: "photo" or "video" opens the gallery for one.
     */
    public void passFabAction(String action) {
        // Stored before the permission check so the choice survives an asynchronous permission
        // request.
        media = action;
        if (getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The fragment's own requestPermissions routes the answer to this fragment's
            // onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
        } else {
            selectMedia();
        }
    }

    private void selectMedia() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        if (media.contentEquals("video")) {
            intent.setType("video/*");
            // Any value other than "video" falls through to the picture picker.
            startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_video)), REQUEST_VIDEO);
        } else {
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), REQUEST_GALLERY);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS) {
            // Only one permission was requested, so only the first result is checked.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectMedia();
            } else {
                // The denial message prefers the server-supplied text and falls back to the
                // bundled string.
                String title = Commonfunctions.camera_storage_permissions != null && !Commonfunctions.camera_storage_permissions.isEmpty() ? Commonfunctions.camera_storage_permissions : getResources().getString(R.string.camera_storage_permissions);
                Commonfunctions.showerrorsnackbar(title, getActivity(), parentLayout);
            }
        } else {
            // Other request codes are left to the default handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Proceeds only for one of the two pick codes with RESULT_OK and a returned URI;
        // cancelling the picker does nothing.
        if ((requestCode == REQUEST_GALLERY || requestCode == REQUEST_VIDEO) && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // Resolved through MediaStore's DATA column; null or empty means no readable path, and
            // the user is told.
            String file_path = getPath(data.getData());
            if (file_path == null || file_path.isEmpty()) {
                Toast.makeText(getActivity(), getResources().getString(R.string.could_not_read), Toast.LENGTH_SHORT).show();
                return;
            }
            File f = new File(file_path);
            // The same limit as a message's attachment: under 15000 KB.
            if (f.length() / 1024 >= 15000) {
                // Sizes use integer division: 15,359,999 bytes gives 14999 KB and passes, while
                // 15,360,000 bytes gives 15000 and is refused.
                Toast.makeText(getActivity(), getResources().getString(R.string.file_too_large), Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // The request code picks the media type, and the whole file is read into memory
                // before the upload.
                Save_Media(requestCode == REQUEST_VIDEO ? "video" : "photo", readFile(f), f.getName());
            } catch (IOException e) {
                Toast.makeText(getActivity(), getResources().getString(R.string.could_not_read), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void Save_Media(String media_type, byte[] bytes, String file_name) {
        // The progress dialog is dismissed as soon as the server answers.
        Commonfunctions.showTProgress(getActivity());
        Commonfunctions.LoadPreferences(getActivity());
        API_Services.Save_Event_Media(getActivity(), Commonfunctions.Token_key, event_id, media_type, bytes, file_name, new Server_Callback() {
            @Override
            public void onSuccess(String result) {
                Commonfunctions.dismissTProgress();
                try {
                    JSONObject object = new JSONObject(result);
                    String code = object.getString("code");
                    if (code.equals(AppConstants.SUCCESS_CODE)) {
                        // A successful upload re-fetches the grid so the new item appears.
                        Load_Media();
                    } else if (!code.equals(AppConstants.UPDATE_CODE) && getActivity() != null) {
                        // Failure codes other than the update code show the server's message.
                        Commonfunctions.showerrorsnackbar(object.getString("msg"), getActivity(), parentLayout);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private String getPath(Uri uri) {
        String result = null;
        // Only the DATA column is requested; MediaStore shares this file-path column between
        // images and videos.
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().getContentResolver().query(uri, proj, null, null, null);
        if (cursor != null) {
            // Only the first row is read; an empty cursor leaves the result null.
            if (cursor.moveToFirst()) {
                result = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            // The cursor is closed whether or not a row was found.
            cursor.close();
        }
        return result;
    }

    private static byte[] readFile(File file) throws IOException {
        // By this point the file is under 15000 KB, so its length fits the int cast.
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream is = new FileInputStream(file)) {
            int offset = 0, numRead;
            // read may return fewer bytes than asked, so the loop continues until the array is
            // full or the stream reports end (-1).
            while (offset < bytes.length && (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) {
                offset += numRead;
            }
        }
        return bytes;
    }

    /**
     * Grid of thumbnails: a picture opens full screen, a video plays in WebVideoView.
     */
    class Media_Adapter extends RecyclerView.Adapter<Media_Adapter.ViewHolder> {
        /**
         * Shares the fragment's mediaList, so it reflects the latest load.
         */
        ArrayList<LinkList> list;

        Media_Adapter(ArrayList<LinkList> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.content_default_image, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final LinkList item = list.get(position);
            try {
                // A failing image load is caught so that the cell still gets its play icon and
                // click handler.
                Glide.with(getActivity()).load(item.getLink_name()).into(holder.imgDefault);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The play overlay appears only for items with a video link.
            holder.imgPlay.setVisibility(item.getLink_url().isEmpty() ? View.GONE : View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty link marks a picture, which opens its full-size URL; otherwise the
                    // video link plays.
                    if (item.getLink_url().isEmpty()) {
                        Intent intent = new Intent(getActivity(), BackgroundImage.class);
                        intent.putExtra("image", item.getPrivate_img());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), WebVideoView.class);
                        intent.putExtra("video_link", item.getLink_url());
                        startActivity(intent);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imgDefault, imgPlay;

            ViewHolder(View itemView) {
                super(itemView);
                // imgDefault shows the thumbnail and imgPlay is the video overlay toggled in
                // onBindViewHolder.
                imgDefault = itemView.findViewById(R.id.imgDefault);
                imgPlay = itemView.findViewById(R.id.imgPlay);
            }
        }
    }
}
