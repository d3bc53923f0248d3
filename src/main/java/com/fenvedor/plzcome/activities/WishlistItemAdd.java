/*
 * Shows a form for one wishlist item, fills it from intent extras or from the server, and posts it
 * back as a new or edited item. The from value picks the toolbar title, whether the item is loaded
 * through Load_Wishlist_Item, and which API call Save_Wishlist_Item makes. Picking an image goes
 * through two activity results, gallery then crop, and leaves JPEG bytes in imageBytes and a name
 * in file_name. wishlist_item_image, set from extras or the loaded item, travels with every save
 * as the image to keep. On a success code the screen returns wishlist_name to its caller and
 * closes.
 */
package com.fenvedor.plzcome.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.fenvedor.plzcome.commonutills.LanguageHelper;
import com.fenvedor.plzcome.databinding.ActivityWishlistItemAddBinding;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a wish to a wishlist, or edits one. from is "add_item" (from scratch, started for a result
 * that carries wishlist_name), "item_add" (after a shop link was read, with link, name, image and
 * price) or "detail" (edits wishlist_item_id).
 */
public class WishlistItemAdd extends AppCompatActivity implements View.OnClickListener {

    ActivityWishlistItemAddBinding binding;
    private View parentLayout;
    /**
     * Everything defaults to "" so the contentEquals checks work even without extras.
     * Bundle.getString with a default also returns "" when a key holds null.
     */
    private String from = "", wishlist_id = "", wishlist_item_id = "", wishlist_item_image = "";
    /**
     * Stays null until a crop result is decoded; API_Services.encode then sends an empty string in
     * its place.
     */
    private byte[] imageBytes;
    /**
     * Set together with imageBytes, so it stays "" as long as no new image was cropped.
     */
    private String file_name = "";

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context in the user's language before anything else runs, so every
        // getResources().getString call here returns text in that language.
        super.attachBaseContext(LanguageHelper.wrap(newBase, LanguageHelper.getUserLanguage(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWishlistItemAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        parentLayout = findViewById(android.R.id.content);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            from = extras.getString("from", "");
            wishlist_id = extras.getString("wishlist_id", "");
            wishlist_item_id = extras.getString("wishlist_item_id", "");
            // Only a link-based add brings name, link, price and image in the extras; the other
            // modes start with empty fields.
            if (from.contentEquals("item_add")) {
                binding.wishlistItemTitle.setText(extras.getString("name", ""));
                binding.wishlistItemLink.setText(extras.getString("link", ""));
                binding.wishlistItemPrice.setText(extras.getString("price", ""));
                wishlist_item_image = extras.getString("image", "");
                showImage(wishlist_item_image);
            }
        }
        // Runs after the extras are read, because setStringData needs from to choose between the
        // edit and add titles.
        CommonIds();
        // The edit mode fills the form from the server; with no connection it only shows a
        // snackbar and the fields stay empty.
        if (from.contentEquals("detail")) {
            if (Commonfunctions.isInternetOn(this)) {
                Load_Wishlist_Item(wishlist_item_id);
            } else {
                Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), this, parentLayout);
            }
        }
    }

    private void CommonIds() {
        setSupportActionBar(binding.toolbar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The toolbar shows the save button in place of its generic button, and the loader starts
        // hidden.
        binding.toolbar.toolbarButton.setVisibility(View.GONE);
        binding.toolbar.saveToolbar.setVisibility(View.VISIBLE);
        binding.loaderLayout.setVisibility(View.GONE);
        binding.toolbar.saveToolbar.setOnClickListener(this);
        binding.testLinkBtn.setOnClickListener(this);
        binding.changeItemImage.setOnClickListener(this);
        setStringData();
    }

    private void setStringData() {
        // Text held in Commonfunctions is used when present, so the labels can differ from the
        // bundled resources.
        if (from.contentEquals("detail")) {
            binding.toolbar.toolbarTitle.setText(text(Commonfunctions.edit_item_wishlist, R.string.edit_item_wishlist));
        } else {
            binding.toolbar.toolbarTitle.setText(text(Commonfunctions.add_item, R.string.add_item));
        }
        binding.toolbar.saveToolbar.setText(text(Commonfunctions.save, R.string.save));
        binding.titleItemAdd.setText(text(Commonfunctions.title, R.string.title));
        binding.estimatedItemAdd.setText(text(Commonfunctions.estimated_price, R.string.estimated_price));
        binding.infoItemAdd.setText(text(Commonfunctions.important_info, R.string.important_info));
        binding.wishLinkText.setText(text(Commonfunctions.wish_link, R.string.wish_link));
        binding.moreItem.setText(text(Commonfunctions.i_wish_one_item, R.string.i_wish_one_item));
        binding.testLinkBtn.setText(text(Commonfunctions.test_link, R.string.test_link));
    }

    /**
     * The text held in Commonfunctions when it is non-empty, otherwise the bundled resource.
     */
    private String text(String value, int resource) {
        // Example: if Commonfunctions.save is null or "", the label falls back to R.string.save.
        return value != null && !value.isEmpty() ? value : getResources().getString(resource);
    }

    private void showImage(String image) {
        // An empty or null image leaves the default drawable from the layout in place.
        if (image != null && !image.isEmpty()) {
            try {
                Glide.with(this).load(image).placeholder(R.drawable.ic_default_image_wishlist).error(R.drawable.ic_default_image_wishlist).into(binding.backgroundWishlist);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.save_toolbar) {
            if (Commonfunctions.isInternetOn(this)) {
                Save_Wishlist_Item();
            } else {
                Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), this, parentLayout);
            }
        } else if (v.getId() == R.id.testLinkBtn) {
            // The link is trimmed first, so a field holding only spaces counts as empty.
            String url = binding.wishlistItemLink.getText().toString().trim();
            if (url.isEmpty()) {
                Commonfunctions.showerrorsnackbar(getResources().getString(R.string.empty_link), this, parentLayout);
                return;
            }
            Intent i = new Intent(Intent.ACTION_VIEW);
            if (url.startsWith("https://") || url.startsWith("http://")) {
                i.setData(Uri.parse(url));
            } else {
                i.setData(Uri.parse("http://" + url));
            }
            startActivity(i);
        } else if (v.getId() == R.id.changeItemImage) {
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
            photoPickerIntent.setType("image/*");
            // Request code 2 is matched in onActivityResult to start cropping.
            startActivityForResult(Intent.createChooser(photoPickerIntent, getString(R.string.select_picture)), 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2 is the gallery pick, cropped under 203.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // Passes the picked image to the cropper; its result returns through the branch below.
            startActivityForResult(CropImage.activity(data.getData()).getIntent(this), CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // Try-with-resources closes the stream. Any failure, including a null bitmap making
            // compress throw, lands in the catch and keeps the earlier image and bytes.
            try (InputStream in = getContentResolver().openInputStream(result.getUri())) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // JPEG at quality 80; these bytes are what gets uploaded, not the original file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                imageBytes = out.toByteArray();
                // The time in milliseconds makes each chosen image's name differ from the last
                // one.
                file_name = "wish_" + System.currentTimeMillis() + ".jpg";
                binding.backgroundWishlist.setImageBitmap(bitmap);
            } catch (Exception e) {
                Commonfunctions.showerrorsnackbar(getResources().getString(R.string.cannot_load_selected_image), this, parentLayout);
            }
        }
    }

    private void Load_Wishlist_Item(String item_id) {
        try {
            // Preferences are loaded first so Commonfunctions.Token_key holds the stored token
            // when the request is built.
            Commonfunctions.LoadPreferences(this);
            Commonfunctions.showTProgress(this);
            API_Services.WishlistItemDetail(this, Commonfunctions.Token_key, item_id, new Server_Callback() {
                @Override
                public void onSuccess(String response) {
                    Commonfunctions.dismissTProgress();
                    try {
                        JSONObject json = new JSONObject(response);
                        String code = json.getString("code");
                        String msg = json.getString("msg");
                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            JSONObject item = json.getJSONObject("wishlist_item");
                            binding.wishlistItemTitle.setText(item.getString("wishlist_item_name"));
                            binding.wishlistItemPrice.setText(item.getString("wishlist_item_price"));
                            binding.wishlistItemLink.setText(item.getString("wishlist_item_link"));
                            String wishlist_item_info = item.getString("wishlist_item_info");
                            // A missing info value arrives as the text "null" and is shown as an
                            // empty field.
                            binding.wishlistItemInfo.setText(wishlist_item_info.contentEquals("null") ? "" : wishlist_item_info);
                            // The checkbox is ticked only for the exact text "true", the same form
                            // Save_Wishlist_Item sends.
                            binding.moreItem.setChecked(item.getString("multiple_item").contentEquals("true"));
                            wishlist_item_image = item.getString("wishlist_item_image");
                            showImage(wishlist_item_image);
                        } else if (!code.equals(AppConstants.UPDATE_CODE)) {
                            Commonfunctions.showerrorsnackbar(msg, WishlistItemAdd.this, parentLayout);
                        }
                    } catch (JSONException e) {
                        // A reply that is not valid JSON is only logged; the progress dialog is
                        // already closed.
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Catches failures while building or queuing the request; a network failure is handled
            // by API_Services instead.
            Commonfunctions.dismissTProgress();
            e.printStackTrace();
        }
    }

    /**
     * Saves a new wish (save_wishlist_item) or the edited one (edit_wishlist_item). A new image
     * picked here goes as bytes; otherwise the image the link or the item already had.
     */
    private void Save_Wishlist_Item() {
        try {
            Commonfunctions.LoadPreferences(this);
            Commonfunctions.showTProgress(this);
            String name = binding.wishlistItemTitle.getText().toString();
            String price = binding.wishlistItemPrice.getText().toString();
            String link = binding.wishlistItemLink.getText().toString();
            String info = binding.wishlistItemInfo.getText().toString();
            // String.valueOf gives "true" or "false", matching how the detail reply is read back.
            String multiple_item = String.valueOf(binding.moreItem.isChecked());
            Server_Callback callback = new Server_Callback() {
                @Override
                public void onSuccess(String response) {
                    Commonfunctions.dismissTProgress();
                    try {
                        JSONObject json = new JSONObject(response);
                        String code = json.getString("code");
                        String msg = json.getString("msg");
                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            // WishlistAdd waits for this result (request 50) to close as well.
                            Intent data = new Intent();
                            // optString gives "" when the reply has no wishlist_name.
                            data.putExtra("wishlist_name", json.optString("wishlist_name"));
                            setResult(Activity.RESULT_OK, data);
                            finish();
                        } else if (!code.equals(AppConstants.UPDATE_CODE)) {
                            // Makes the window take touches again before showing the error, so the
                            // user can correct the form and retry.
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(msg, WishlistItemAdd.this, parentLayout);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
            // The edit mode updates wishlist_item_id; every other mode creates an item under
            // wishlist_id.
            if (from.contentEquals("detail")) {
                API_Services.Edit_Wishlist_Item(this, Commonfunctions.Token_key, wishlist_item_id, name, price, link, info, multiple_item, imageBytes, file_name, wishlist_item_image, callback);
            } else {
                API_Services.Save_Wishlist_Item(this, Commonfunctions.Token_key, wishlist_id, name, price, link, info, multiple_item, imageBytes, file_name, wishlist_item_image, callback);
            }
        } catch (Exception e) {
            Commonfunctions.dismissTProgress();
            e.printStackTrace();
        }
    }
}
