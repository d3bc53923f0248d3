/*
 * Lets the user add an item to a wishlist, either by submitting a web link or by starting with an
 * empty item. The wishlist id comes from the launching intent's extras, and every path that opens
 * WishlistItemAdd passes it on. Every label uses a static string on Commonfunctions when that
 * string is non-null and non-empty, and otherwise falls back to a bundled resource. Submitting a
 * link blocks touch, shows progress and calls API_Services.Add_Wishlist_item_link. The response
 * handler then opens WishlistItemAdd filled with whatever link, name, image and price the reply
 * carries, and finishes this screen. The start-from-scratch path opens WishlistItemAdd for a
 * result and closes this screen when that result is RESULT_OK.
 */
package com.fenvedor.plzcome.activities;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.TooltipCompat;

import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.fenvedor.plzcome.commonutills.LanguageHelper;

import java.util.Objects;

import org.json.JSONObject;

import timber.log.Timber;

public class WishlistAdd extends AppCompatActivity implements View.OnClickListener {
    private ClipboardManager clipboard;
    private EditText edit_wishLink;
    private View parentLayout;
    private TextView saveToolbar, toolbarTitle, addWishLink, createWishList, uploadText, enterDetailsText, linkReferenceText;
    private Button toolbarButton, scratchButton, buttonGo;
    /**
     * Stays null when the intent has no extras or no such key, and is passed on to WishlistItemAdd
     * unchanged.
     */
    private String wishlist_id;
    private ImageView pasteLink;
    /**
     * Start as empty strings, so the extras sent to WishlistItemAdd are never null. A field is
     * overwritten only when the success reply has that key with a non-null value, and nothing
     * resets these fields between requests.
     */
    String wishlist_item_link = "", wishlist_item_price = "", wishlist_item_name = "", wishlist_item_image = "";

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context in the language returned by LanguageHelper.getUserLanguage before
        // any resource is resolved, so getString calls in this screen use that language.
        super.attachBaseContext(LanguageHelper.wrap(newBase, LanguageHelper.getUserLanguage(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wishlist_add);

        // Fetched once here and read later by the paste button's click handling.
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            wishlist_id = extras.getString("wishlist_id");
        }

        // Must run after setContentView, because it looks up views in that layout.
        CommonIds();
    }

    private void CommonIds() {

        pasteLink = findViewById(R.id.pasteLink);
        // The tooltip uses the Commonfunctions text when it is non-empty, and otherwise the
        // bundled paste_clipboard string.
        String tipPaste = (Commonfunctions.paste_clipboard != null && !Commonfunctions.paste_clipboard.isEmpty()) ? Commonfunctions.paste_clipboard : getString(R.string.paste_clipboard);
        TooltipCompat.setTooltipText(pasteLink, tipPaste);

        // The window's content root, used as the anchor for every error snackbar on this screen.
        parentLayout = findViewById(android.R.id.content);
        saveToolbar = findViewById(R.id.save_toolbar);
        saveToolbar.setVisibility(View.GONE);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The toolbar's up arrow just finishes the screen and sets no result.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbarTitle = findViewById(R.id.toolbarTitle);
        toolbarButton = findViewById(R.id.toolbarButton);

        toolbarButton.setVisibility(View.GONE);


        scratchButton = findViewById(R.id.scratchButton);
        edit_wishLink = findViewById(R.id.edit_wishLink);
        addWishLink = findViewById(R.id.addWishLink);
        createWishList = findViewById(R.id.createWishList);
        uploadText = findViewById(R.id.uploadText);
        enterDetailsText = findViewById(R.id.enterDetailsText);
        linkReferenceText = findViewById(R.id.linkReferenceText);
        buttonGo = findViewById(R.id.buttonGo);

        // Must come after all the findViewById calls above, because it writes into those views.
        setStringData();
        // All three buttons share this activity's onClick, which tells them apart by view id.
        buttonGo.setOnClickListener(this);
        scratchButton.setOnClickListener(this);
        pasteLink.setOnClickListener(this);


    }

    /**
     * Each block follows the same rule. If the Commonfunctions value is non-null and non-empty it
     * is used; if it is null or "", the resource string of the same name is used. For example,
     * add_wish_by_link set to "" gives R.string.add_wish_by_link.
     */
    private void setStringData() {

        if (Commonfunctions.add_wish_by_link != null) {
            if (!Commonfunctions.add_wish_by_link.isEmpty())
                toolbarTitle.setText(Commonfunctions.add_wish_by_link);
            else
                toolbarTitle.setText(getResources().getString(R.string.add_wish_by_link));
        } else {
            toolbarTitle.setText(getResources().getString(R.string.add_wish_by_link));
        }

        if (Commonfunctions.add_item_wishlist != null) {
            if (!Commonfunctions.add_item_wishlist.isEmpty())
                addWishLink.setText(Commonfunctions.add_item_wishlist);
            else
                addWishLink.setText(getResources().getString(R.string.add_item_wishlist));
        } else {
            addWishLink.setText(getResources().getString(R.string.add_item_wishlist));
        }

        if (Commonfunctions.create_your_own_wishlist != null) {
            // The regex "\\\\n" matches a literal backslash followed by n, not a real newline. So
            // text such as "Make\nyour own" that holds those two characters is split onto two
            // lines using the system line separator.
            if (!Commonfunctions.create_your_own_wishlist.isEmpty())
                createWishList.setText(Commonfunctions.create_your_own_wishlist.replaceAll("\\\\n", Objects.requireNonNull(System.getProperty("line.separator"))));
            else
                createWishList.setText(getResources().getString(R.string.create_your_own_wishlist));
        } else {
            createWishList.setText(getResources().getString(R.string.create_your_own_wishlist));
        }
        if (Commonfunctions.upload_take_picture != null) {
            if (!Commonfunctions.upload_take_picture.isEmpty())
                uploadText.setText(Commonfunctions.upload_take_picture);
            else
                uploadText.setText(getResources().getString(R.string.upload_take_picture));
        } else {
            uploadText.setText(getResources().getString(R.string.upload_take_picture));
        }
        if (Commonfunctions.enter_details != null) {
            // Applies the same literal backslash-n to line-break conversion as the wishlist label
            // above.
            if (!Commonfunctions.enter_details.isEmpty())
                enterDetailsText.setText(Commonfunctions.enter_details.replaceAll("\\\\n", Objects.requireNonNull(System.getProperty("line.separator"))));
            else
                enterDetailsText.setText(getResources().getString(R.string.enter_details));
        } else {
            enterDetailsText.setText(getResources().getString(R.string.enter_details));
        }
        if (Commonfunctions.add_link_for_reference != null) {
            if (!Commonfunctions.add_link_for_reference.isEmpty())
                linkReferenceText.setText(Commonfunctions.add_link_for_reference);
            else
                linkReferenceText.setText(getResources().getString(R.string.add_link_for_reference));
        } else {
            linkReferenceText.setText(getResources().getString(R.string.add_link_for_reference));
        }
        if (Commonfunctions.go != null) {
            if (!Commonfunctions.go.isEmpty())
                buttonGo.setText(Commonfunctions.go);
            else
                buttonGo.setText(getResources().getString(R.string.go));
        } else {
            buttonGo.setText(getResources().getString(R.string.go));
        }

        // Sets the field's hint, not its text, so the field starts empty.
        if (Commonfunctions.insert_wish_link != null) {
            if (!Commonfunctions.insert_wish_link.isEmpty())
                edit_wishLink.setHint(Commonfunctions.insert_wish_link);
            else
                edit_wishLink.setHint(getResources().getString(R.string.insert_wish_link));
        } else {
            edit_wishLink.setHint(getResources().getString(R.string.insert_wish_link));
        }
        if (Commonfunctions.start_from_scratch != null) {
            if (!Commonfunctions.start_from_scratch.isEmpty())
                scratchButton.setText(Commonfunctions.start_from_scratch);
            else
                scratchButton.setText(getResources().getString(R.string.start_from_scratch));
        } else {
            scratchButton.setText(getResources().getString(R.string.start_from_scratch));
        }
    }

    @Override
    protected void onResume() {
        // Only calls super; the labels are not refreshed when the screen resumes.
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.buttonGo) {
            // getText().toString() never yields null here, so the check below only rejects "". A
            // link made only of spaces still counts as non-empty and is sent.
            String wishlistLink = edit_wishLink.getText().toString();
            if (wishlistLink != null && !wishlistLink.isEmpty()) {
                // The internet check comes first, so no request is started while offline.
                if (Commonfunctions.isInternetOn(this)) {
                    Add_wishListLink(wishlistLink);
                } else {
                    Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), this, parentLayout);
                }
            } else {
                Commonfunctions.showerrorsnackbar(getResources().getString(R.string.empty_link), this, parentLayout);
            }
        } else if (v.getId() == R.id.scratchButton) {
            // Request code 50 is matched in onActivityResult. "from" is "add_item" here, while the
            // link paths send "item_add".
            Intent i = new Intent(WishlistAdd.this, WishlistItemAdd.class);
            i.putExtra("from", "add_item");
            i.putExtra("wishlist_id", wishlist_id);
            startActivityForResult(i, 50);
        } else if (v.getId() == R.id.pasteLink) {
            // The paste button does nothing, and shows no message, when the clipboard is empty or
            // its main clip is not plain text.
            if (!(clipboard.hasPrimaryClip())) {
            } else if (!(Objects.requireNonNull(clipboard.getPrimaryClipDescription()).hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))) {
            } else {
                ClipData clip = clipboard.getPrimaryClip();
                // Reads only the first item of the clip.
                String pasteData = clip.getItemAt(0).getText().toString();
                // matches() needs the whole pasted text to be a URL. "example.com" passes, while
                // "see example.com" is rejected with the not_valid_url message and the field is
                // left as it was.
                if (Patterns.WEB_URL.matcher(pasteData).matches()) {
                    edit_wishLink.setText(pasteData);
                } else {
                    Commonfunctions.showerrorsnackbar((Commonfunctions.not_valid_url != null && !Commonfunctions.not_valid_url.isEmpty()) ? Commonfunctions.not_valid_url : getResources().getString(R.string.not_valid_url), WishlistAdd.this, parentLayout);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the scratch flow closes this screen as well. Any other result code
        // leaves it open.
        if (requestCode == 50) {
            if (resultCode == Activity.RESULT_OK) {
                String wishlistname = data.getStringExtra("wishlist_name");
                Timber.tag("Wishlist Add").e("Result code");
                finish();
            }
        }
    }

    private void Add_wishListLink(String wishListLink) {
        try {
            // Blocks all touches on the window while the request runs. Every branch of the
            // callback and both catch blocks clear this flag again.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            Commonfunctions.showTProgress(this);
            // Sends the stored token, the wishlist id and the raw link text. The reply is handled
            // in onSuccess below.
            API_Services.Add_Wishlist_item_link(this, Commonfunctions.Token_key, wishlist_id, wishListLink, new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    // The progress dialog is dismissed before parsing, so none of the branches
                    // below need to dismiss it.
                    Commonfunctions.dismissTProgress();
                    try {
                        JSONObject json = new JSONObject(result);
                        // getString throws if "code" or "msg" is absent. The catch below then
                        // re-enables touch and shows an error message; the screen does not change.
                        String status_code = json.getString("code");
                        String message = json.getString("msg");
                        // There are three outcomes: the success code opens the item editor, the
                        // update code only re-enables touch, and any other code still opens the
                        // editor.
                        if (status_code.equals(AppConstants.SUCCESS_CODE)) {

                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            // A key that is missing or JSON null leaves the field at its earlier
                            // value, which starts as "".
                            if (json.has("wishlist_item_link") && !json.isNull("wishlist_item_link")) {
                                wishlist_item_link = json.getString("wishlist_item_link");
                            }
                            if (json.has("wishlist_item_price") && !json.isNull("wishlist_item_price")) {
                                wishlist_item_price = json.getString("wishlist_item_price");
                            }
                            if (json.has("wishlist_item_name") && !json.isNull("wishlist_item_name")) {
                                wishlist_item_name = json.getString("wishlist_item_name");
                            }
                            if (json.has("wishlist_item_image") && !json.isNull("wishlist_item_image")) {
                                wishlist_item_image = json.getString("wishlist_item_image");
                            }
                            // A non-empty name opens the editor at once. Without a name, the
                            // server's msg is shown and the editor opens about a second later with
                            // whatever fields did come back, for example only the link.
                            if (wishlist_item_name != null && !wishlist_item_name.isEmpty()) {
                                Intent i = new Intent(WishlistAdd.this, WishlistItemAdd.class);
                                i.putExtra("from", "item_add");
                                i.putExtra("wishlist_id", wishlist_id);
                                i.putExtra("link", wishlist_item_link);
                                i.putExtra("name", wishlist_item_name);
                                i.putExtra("image", wishlist_item_image);
                                i.putExtra("price", wishlist_item_price);
                                startActivity(i);
                                WishlistAdd.this.finish();
                            } else {
                                Commonfunctions.showerrorsnackbar(message, WishlistAdd.this, parentLayout);
                                // A 1000 ms timer with 100 ms ticks. onTick does nothing, so its
                                // only effect is running onFinish after about one second, giving
                                // the snackbar time to show.
                                new CountDownTimer(1000, 100) {
                                    @Override
                                    public void onTick(long millisUntilFinished) { }

                                    @Override
                                    public void onFinish() {
                                        Intent i = new Intent(WishlistAdd.this, WishlistItemAdd.class);
                                        i.putExtra("from", "item_add");
                                        i.putExtra("wishlist_id", wishlist_id);
                                        i.putExtra("link", wishlist_item_link);
                                        i.putExtra("name", wishlist_item_name);
                                        i.putExtra("image", wishlist_item_image);
                                        i.putExtra("price", wishlist_item_price);
                                        startActivity(i);
                                        WishlistAdd.this.finish();
                                    }
                                }.start();
                            }
                        } else if (status_code.equals(AppConstants.UPDATE_CODE)) {
                            // No message is shown and no screen opens, so the user stays on this
                            // screen with touch restored.
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        } else {
                            // For any other code, no message is shown. The reply's fields are read
                            // into local variables that start empty, so values kept in the
                            // instance fields from an earlier reply are not reused here.
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            String wishlist_link = "", wishlist_price = "", wishlist_name = "", wishlist_image = "";
                            if (json.has("wishlist_item_link") && !json.isNull("wishlist_item_link")) {
                                wishlist_link = json.getString("wishlist_item_link");
                            }
                            if (json.has("wishlist_item_price") && !json.isNull("wishlist_item_price")) {
                                wishlist_price = json.getString("wishlist_item_price");
                            }
                            if (json.has("wishlist_item_name") && !json.isNull("wishlist_item_name")) {
                                wishlist_name = json.getString("wishlist_item_name");
                            }
                            if (json.has("wishlist_item_image") && !json.isNull("wishlist_item_image")) {
                                wishlist_image = json.getString("wishlist_item_image");
                            }

                            // Opens the same editor as the success path. A value missing from this
                            // reply arrives as "".
                            Intent i = new Intent(WishlistAdd.this, WishlistItemAdd.class);
                            i.putExtra("from", "item_add");
                            i.putExtra("wishlist_id", wishlist_id);
                            i.putExtra("link", wishlist_link);
                            i.putExtra("name", wishlist_name);
                            i.putExtra("image", wishlist_image);
                            i.putExtra("price", wishlist_price);
                            startActivity(i);
                            WishlistAdd.this.finish();
                        }
                    } catch (Exception e) {
                        // Parse failures land here. The progress dialog was already dismissed
                        // above, so the touch flag is restored and an error message is shown.
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        Commonfunctions.showerrorsnackbar(getString(R.string.unexpected_error), WishlistAdd.this, parentLayout);
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Catches only exceptions thrown while starting the request. Errors inside onSuccess
            // are handled by its own catch block.
            Commonfunctions.dismissTProgress();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            e.printStackTrace();
        }
    }
}
