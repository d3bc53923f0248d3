/*
 * Lets the user choose an invitation picture. onCreate reads the event type, sets up the views
 * and, if online, asks load_images for the type's pictures, shown three to a row. A grid tap
 * stores that picture's URL in set_image. A tap on the large picture offers camera or gallery, and
 * onActivityResult turns the photo into a base64 JPEG data URI in set_image. captured_image
 * records which kind was chosen last, and Done returns both values.
 */
package com.fenvedor.plzcome.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.Models.Step1_Image_Model;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.fenvedor.plzcome.commonutills.LanguageHelper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The invitation picture picker of New_Event (request 1): the pictures the server offers for the
 * event type, or a photo taken with the camera or chosen from the gallery (tap the big picture).
 * Done answers with result code 5, the picture in "set_image" and "true" in "CAPTURED_IMAGE" for
 * an own photo, which goes out as a data URI the server stores.
 */
public class DefaultImages extends AppCompatActivity {

    /**
     * Request codes passed to startActivityForResult. onActivityResult uses them to tell a camera
     * reply from a gallery reply.
     */
    private static final int CAMERA_REQUEST = 1, GALLERY_REQUEST = 2;

    View parentLayout;
    ImageView eventBackgroundImage, eventBackgroundGif;
    RecyclerView defaultImageRecycler;
    TextView toolbarTitle, saveToolbar;
    Button toolbarButton;
    /**
     * set_image starts empty, and Done sends a result only when it is non-empty.
     */
    String event_type_id = "", event_type = "", set_image = "";
    /**
     * false after a grid pick and true after a photo taken or chosen here. It is sent as the
     * string "true" or "false".
     */
    boolean captured_image = false;
    private ArrayList<Step1_Image_Model> imageList = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageHelper.wrap(newBase, LanguageHelper.getUserLanguage(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_images);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The one-argument getString returns null for a missing key, replacing the "" default.
            // A null event_type_id then goes to load_images as is.
            event_type_id = extras.getString("event_type_id");
            event_type = extras.getString("event_type");
        }
        CommonIds();
        if (Commonfunctions.isInternetOn(DefaultImages.this)) {
            Load_Images();
        } else {
            Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), DefaultImages.this, parentLayout);
        }
    }

    private void CommonIds() {
        parentLayout = findViewById(android.R.id.content);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbarTitle = findViewById(R.id.toolbarTitle);
        toolbarButton = findViewById(R.id.toolbarButton);
        saveToolbar = findViewById(R.id.save_toolbar);
        saveToolbar.setVisibility(View.GONE);
        eventBackgroundImage = findViewById(R.id.event_background_image);
        eventBackgroundGif = findViewById(R.id.event_background_gif);
        // The gif view stays hidden; only eventBackgroundImage shows the choice.
        eventBackgroundGif.setVisibility(View.GONE);
        defaultImageRecycler = findViewById(R.id.defaultImageRecycler);
        // A three-column grid. Nested scrolling is turned off for it.
        defaultImageRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        defaultImageRecycler.setNestedScrollingEnabled(false);

        // The text held in Commonfunctions is used when it is non-empty, otherwise the bundled
        // string. The Done label and the dialog title below follow the same rule.
        if (Commonfunctions.invitation_picture != null && !Commonfunctions.invitation_picture.isEmpty()) {
            toolbarTitle.setText(Commonfunctions.invitation_picture);
        } else {
            toolbarTitle.setText(getResources().getString(R.string.invitation_picture));
        }
        if (Commonfunctions.done != null && !Commonfunctions.done.isEmpty()) {
            toolbarButton.setText(Commonfunctions.done);
        } else {
            toolbarButton.setText(getResources().getString(R.string.done));
        }

        // Done hands the chosen picture back to New_Event. Without a choice it just closes.
        toolbarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!set_image.isEmpty()) {
                    Intent intent = new Intent();
                    intent.putExtra("set_image", set_image);
                    intent.putExtra("CAPTURED_IMAGE", String.valueOf(captured_image));
                    // setResult runs only when a picture was chosen. Closing without a choice
                    // leaves the activity default, RESULT_CANCELED with no data.
                    setResult(5, intent);
                }
                finish();
            }
        });
        eventBackgroundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The large picture is the only way into the camera and gallery choice.
                selectphoto();
            }
        });
    }

    private void Load_Images() {
        try {
            Commonfunctions.showTProgress(DefaultImages.this);
            // Called before Commonfunctions.Token_key is read for the request.
            Commonfunctions.LoadPreferences(getApplicationContext());
            API_Services.load_images(DefaultImages.this, Commonfunctions.Token_key, event_type_id, new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    Commonfunctions.dismissTProgress();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");
                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            // Cleared before refilling, so loading again does not duplicate rows.
                            imageList.clear();
                            JSONArray images = jsonObject.getJSONArray("images");
                            for (int i = 0; i < images.length(); i++) {
                                JSONObject image = images.getJSONObject(i);
                                // getString throws if any entry lacks id or image. That ends the
                                // loop in the catch before setAdapter, so the grid stays empty.
                                imageList.add(new Step1_Image_Model(image.getString("id"), image.getString("image")));
                            }
                            defaultImageRecycler.setAdapter(new Image_Adapter(imageList));
                        } else if (!code.equals(AppConstants.UPDATE_CODE)) {
                            Commonfunctions.showerrorsnackbar(msg, DefaultImages.this, parentLayout);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while sending the request, taking down the spinner started
            // above.
            Commonfunctions.dismissTProgress();
            e.printStackTrace();
        }
    }

    private void selectphoto() {
        // The tapped item is matched by comparing its text with the take_photo and choose_gallery
        // strings, so the array must contain exactly those texts. Any other item only closes the
        // dialog.
        final CharSequence[] items = getResources().getStringArray(R.array.alert_photocontent);
        AlertDialog.Builder builder = new AlertDialog.Builder(DefaultImages.this);
        if (Commonfunctions.add_photo != null && !Commonfunctions.add_photo.isEmpty()) {
            builder.setTitle(Commonfunctions.add_photo);
        } else {
            builder.setTitle(getResources().getString(R.string.add_photo));
        }
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(getResources().getString(R.string.take_photo))) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // A null resolveActivity means no app can take the picture. The tap then does
                    // nothing.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(intent, CAMERA_REQUEST);
                    }
                } else if (items[item].equals(getResources().getString(R.string.choose_gallery))) {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), GALLERY_REQUEST);
                } else {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a null intent leaves the current choice as it was.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap photo = null;
        try {
            // The camera's bitmap is used as delivered, with no resizing.
            if (requestCode == CAMERA_REQUEST && data.getExtras() != null) {
                // Without EXTRA_OUTPUT the camera hands back its picture in "data".
                photo = (Bitmap) data.getExtras().get("data");
            } else if (requestCode == GALLERY_REQUEST && data.getData() != null) {
                Uri uri = data.getData();
                // The picture only has to fill the big picture view, so it is decoded at about that size.
                int target = Math.max(eventBackgroundImage.getWidth(), eventBackgroundImage.getHeight());
                // The first pass with inJustDecodeBounds reads only the picture's size, so no
                // pixels are allocated yet.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                InputStream in = getContentResolver().openInputStream(uri);
                BitmapFactory.decodeStream(in, null, options);
                if (in != null) {
                    in.close();
                }
                // size is the longer side of the stored picture.
                int size = Math.max(options.outWidth, options.outHeight);
                options.inJustDecodeBounds = false;
                options.inSampleSize = 1;
                // Doubles inSampleSize while the next halving would still be at least target. For
                // example, a 4000 px side with target 1000: 2000 ≥ 1000 gives 2, 1000 ≥ 1000 gives
                // 4, and 500 stops it, so the picture decodes at 1000 px. A target of 0, when the
                // view has no size yet, keeps 1 and decodes at full size.
                while (target > 0 && size / (options.inSampleSize * 2) >= target) {
                    options.inSampleSize *= 2;
                }
                in = getContentResolver().openInputStream(uri);
                // A second stream is opened because the bounds pass already read the first one
                // through.
                photo = BitmapFactory.decodeStream(in, null, options);
                if (in != null) {
                    in.close();
                }
                // Scales down when the decoded picture is still larger than target. For example,
                // 1500 px with target 1000 gives scale 0.667 and 1000 px. Math.max keeps each side
                // at least 1 pixel.
                if (photo != null && target > 0 && Math.max(photo.getWidth(), photo.getHeight()) > target) {
                    float scale = (float) target / Math.max(photo.getWidth(), photo.getHeight());
                    photo = Bitmap.createScaledBitmap(photo, Math.max(1, Math.round(photo.getWidth() * scale)),
                            Math.max(1, Math.round(photo.getHeight() * scale)), true);
                }
            }
        } catch (Exception e) {
            // Stream or decode errors are only logged. photo stays null, so the previous choice is
            // kept.
            e.printStackTrace();
        }
        if (photo != null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Compressed as JPEG at quality 80, then base64-encoded without line breaks behind a
            // data URI prefix, so set_image holds the whole picture as text.
            photo.compress(Bitmap.CompressFormat.JPEG, 80, bytes);
            set_image = "data:image/jpeg;base64," + Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
            captured_image = true;
            eventBackgroundImage.setImageBitmap(photo);
        }
    }

    private class Image_Adapter extends RecyclerView.Adapter<Image_Adapter.ViewHolder> {

        /**
         * Holds the activity's own imageList rather than a copy of it.
         */
        private ArrayList<Step1_Image_Model> images;

        private Image_Adapter(ArrayList<Step1_Image_Model> images) {
            this.images = images;
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout imageDefaultLayout;
            ImageView imgDefault, imgPlay;

            ViewHolder(View view) {
                super(view);
                imageDefaultLayout = view.findViewById(R.id.imageDefaultLayout);
                imgDefault = view.findViewById(R.id.imgDefault);
                imgPlay = view.findViewById(R.id.imgPlay);
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.content_default_image, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            // The play badge is always hidden in this grid.
            holder.imgPlay.setVisibility(View.GONE);
            try {
                Glide.with(DefaultImages.this).load(images.get(position).getTemplate_image()).into(holder.imgDefault);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A tap picks the server's picture and shows it large.
            holder.imageDefaultLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is fixed at bind time. It matches the row because the list stays
                    // the same until the next load.
                    set_image = images.get(position).getTemplate_image();
                    // Resetting the flag makes Done report a server picture rather than an earlier
                    // photo.
                    captured_image = false;
                    try {
                        Glide.with(DefaultImages.this).load(set_image).into(eventBackgroundImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // One cell for each loaded picture; the grid is empty until load_images succeeds.
            return images.size();
        }
    }
}
