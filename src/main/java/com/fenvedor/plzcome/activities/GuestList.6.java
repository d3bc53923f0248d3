package com.fenvedor.plzcome.activities;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.fenvedor.plzcome.Models.GuestModel;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.Commonfunctions;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Screen listing the guests of one event. The String fields hold the event's id, status and flags,
 * and row binding reads them on every bind.
 */
public class GuestList extends AppCompatActivity {

    ImageView list_items;
    String is_own_event;
    private TextView title;
    private ImageView incoming_image;
    private RelativeLayout accept_decline_layout;
    private ImageView isPlzcomer;
    private View parent;
    private Button cancel;
    private Button done;
    private TextView email_text;
    private TextView mobile_text;
    private TextView extraGuest_text;
    private TextView guestType;
    private TextView all;
    private TextView accepted;
    private TextView declined;
    /**
     * status, voting and is_extra_guest_available are read without null checks during binding.
     * event_completed and is_own_event are null-checked.
     */
    String event_completed, is_extra_guest_available, status, voting, event_id;
    CardView card_view_addFriend;
    AlertDialog alertDialog;

    // Adapter for the guest rows: each row offers the accompanying-guest dialog and a popup menu of actions.
    class Guest_Adapter extends RecyclerView.Adapter<Guest_Adapter.ViewHolder> {
        /**
         * Rows read from this list by position. Only its size is reported as the item count, so it
         * must not be null when bound.
         */
        ArrayList<GuestModel> guestModelList;

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView contact_title;
            TextView email_text;
            TextView mobile_text;
            ImageView incoming_image;
            ImageView isPlzcomer, list_items;
            RelativeLayout accept_decline_layout;
            TextView extraGuest;
            TextView extraGuest_text;

            private PorterShapeImageView pro_img;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                pro_img = itemView.findViewById(R.id.profile_pic);
                contact_title = itemView.findViewById(R.id.contact_title);
                email_text = itemView.findViewById(R.id.email_text);
                mobile_text = itemView.findViewById(R.id.mobile_text);
                extraGuest = itemView.findViewById(R.id.extra_guest);
                // Both accompanying-guest views start hidden in each new holder, and only the
                // status checks in onBindViewHolder show them.
                extraGuest.setVisibility(View.GONE);
                extraGuest_text = itemView.findViewById(R.id.extraGuest_text);
                extraGuest_text.setVisibility(View.GONE);
                incoming_image = itemView.findViewById(R.id.incoming_image);
                isPlzcomer = itemView.findViewById(R.id.isPlzcomer);
                accept_decline_layout = itemView.findViewById(R.id.accept_decline_layout);
                list_items = itemView.findViewById(R.id.list_items);
            }
        }

        @NonNull
        @Override
        public Guest_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // attachToRoot must be false. RecyclerView attaches the row itself and throws if it
            // already has a parent.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_contact_layout, viewGroup, false);
            return new Guest_Adapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
            // These values are captured once per bind and reused by the click handlers below. A
            // later change to the model is not seen until the row binds again.
            final String id = guestModelList.get(viewHolder.getAdapterPosition()).getId();
            final String name = guestModelList.get(viewHolder.getAdapterPosition()).getInvitee_name();
            final String email = guestModelList.get(viewHolder.getAdapterPosition()).getInvitee_email();
            final String mobile = guestModelList.get(viewHolder.getAdapterPosition()).getInvitee_mobile();
            final String image = guestModelList.get(position).getInvitee_photo();
            final ArrayList<String> guestExtraList = guestModelList.get(position).getExtraGuestList();
            final String to_accountuser = guestModelList.get(position).getTo_accountuser();
            final boolean isGuestCountZero = guestModelList.get(position).isTagsCountZero();
            final String co_host = guestModelList.get(position).getCo_host();
            // status is dereferenced without a null check here and at 316, so it must be set
            // before any row binds. This hides the activity-level add-friend card on every bind,
            // not once.
            if (status.equals("DRAFT") || status.equals("CANCELLED")) {
                card_view_addFriend.setVisibility(View.GONE);
                viewHolder.accept_decline_layout.setVisibility(View.GONE);
            }

            viewHolder.contact_title.setText(name);
            viewHolder.email_text.setText(email);
            if (mobile != null) {
                viewHolder.mobile_text.setText(mobile);
            }

            // ArrayList.toString gives "[a, b]" and the regex strips only the brackets, so ["Ann",
            // "Bob"] shows as "Ann, Bob" and an empty list shows as "". Commas inside a name are
            // not told apart from separators.
            String ag = guestExtraList.toString();
            viewHolder.extraGuest.setText(ag.replaceAll("[\\[\\]]", ""));
            viewHolder.extraGuest_text.setText(ag.replaceAll("[\\[\\]]", ""));

            viewHolder.extraGuest_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(GuestList.this);
                    View getOpinionDialog = getLayoutInflater().inflate(R.layout.who_is_attending_layout, null);
                    alertBuilder.setView(getOpinionDialog);
                    // Not cancelable: back or an outside tap will not close it, so only close or
                    // Done ends this dialog. The dialog opened from the menu at 393 does not set
                    // this and can be dismissed without either.
                    alertBuilder.setCancelable(false);
                    final ImageView close = getOpinionDialog.findViewById(R.id.tv_close);
                    final Button done = getOpinionDialog.findViewById(R.id.done_btn);

                    // Each label prefers a non-empty Commonfunctions text and falls back to the
                    // bundled string resource when that is null or empty.
                    if (Commonfunctions.done != null) {
                        if (!Commonfunctions.done.isEmpty()) {
                            done.setText(Commonfunctions.done);
                        } else {
                            done.setText(getResources().getString(R.string.done));
                        }
                    } else {
                        done.setText(getResources().getString(R.string.done));
                    }

                    final TextView title = getOpinionDialog.findViewById(R.id.title);
                    if (Commonfunctions.who_will_be_attending != null) {
                        if (!Commonfunctions.who_will_be_attending.isEmpty()) {
                            title.setText(Commonfunctions.who_will_be_attending);
                        } else {
                            title.setText(getResources().getString(R.string.who_will_be_attending));
                        }
                    } else {
                        title.setText(getResources().getString(R.string.who_will_be_attending));
                    }

                    TextView title_desc = getOpinionDialog.findViewById(R.id.title_desc);
                    if (Commonfunctions.write_names_desc != null) {
                        if (!Commonfunctions.write_names_desc.isEmpty()) {
                            title_desc.setText(Commonfunctions.write_names_desc);
                        } else {
                            title_desc.setText(getResources().getString(R.string.write_names_desc));
                        }
                    } else {
                        title_desc.setText(getResources().getString(R.string.write_names_desc));
                    }

                    final EditText nameGuest = getOpinionDialog.findViewById(R.id.nameGuest);
                    if (Commonfunctions.type_enter_add != null) {
                        if (!Commonfunctions.type_enter_add.isEmpty()) {
                            nameGuest.setHint(Commonfunctions.type_enter_add);
                        } else {
                            nameGuest.setHint(getResources().getString(R.string.type_enter_add));
                        }
                    } else {
                        nameGuest.setHint(getResources().getString(R.string.type_enter_add));
                    }

                    final LinearLayout names_layout = getOpinionDialog.findViewById(R.id.names_layout);
                    final ChipGroup chipGroup = getOpinionDialog.findViewById(R.id.chipGroup);
                    // Chips are prefilled from the row's current list. Each close icon removes
                    // both the chip and its list entry.
                    for (int i = 0; i < guestExtraList.size(); i++) {
                        final Chip chip = new Chip(GuestList.this);
                        chip.setText(guestExtraList.get(i));
                        chip.setCloseIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.close_chip, null));
                        chip.setCloseIconTint(ColorStateList.valueOf(Color.parseColor("#aa99bc")));
                        chip.setPadding(5, 5, 5, 5);
                        chip.setCloseIconVisible(true);
                        chip.setTextAppearanceResource(R.style.ChipTextStyle);
                        chip.setChipStrokeColorResource(R.color.chip_border_color);
                        chip.setChipStrokeWidth(1.0f);
                        chip.setChipCornerRadius(30);
                        chip.setChipBackgroundColorResource(R.color.chip_background);
                        chip.setOnCloseIconClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                chipGroup.removeView(chip);
                                // remove(Object) drops the first equal entry. With two chips named
                                // "Ann", closing either one removes one "Ann" from the list, so
                                // the list and the chips still agree on count. The list is edited
                                // in place, before Done is pressed.
                                guestExtraList.remove(chip.getText().toString());
                            }
                        });
                        chipGroup.addView(chip);
                    }

                    final AlertDialog dialog_send_opinion = alertBuilder.create();
                    nameGuest.setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            // Only key-down is examined, so one Enter press adds one chip, not
                            // two.
                            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                                switch (keyCode) {
                                    case KeyEvent.KEYCODE_ENTER:
                                        if (!nameGuest.getText().toString().isEmpty()) {
                                            try {
                                                final Chip chip = new Chip(GuestList.this);
                                                chip.setText(nameGuest.getText().toString());
                                                chip.setCloseIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.close_chip, null));
                                                chip.setCloseIconTint(ColorStateList.valueOf(Color.parseColor("#aa99bc")));
                                                chip.setPadding(5, 5, 5, 5);
                                                chip.setCloseIconVisible(true);
                                                chip.setTextAppearanceResource(R.style.ChipTextStyle);
                                                chip.setChipStrokeColorResource(R.color.chip_border_color);
                                                chip.setChipStrokeWidth(1.0f);
                                                chip.setChipCornerRadius(30);
                                                chip.setChipBackgroundColorResource(R.color.chip_background);
                                                chip.setOnCloseIconClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        chipGroup.removeView(chip);
                                                        guestExtraList.remove(chip.getText().toString());
                                                    }
                                                });
                                                // add(size, x) appends, the same as add(x), so the
                                                // list keeps the order in which the chips were
                                                // entered.
                                                guestExtraList.add(guestExtraList.size(), chip.getText().toString());
                                                chipGroup.addView(chip);
                                            } finally {
                                                // The field is cleared in finally, so the typed text
                                                // is gone even if building the chip throws.
                                                nameGuest.setText("");
                                            }
                                        }
                                        // Enter on key-down is consumed even when the field is
                                        // empty, so it never reaches the EditText. Every other key
                                        // and every key-up returns false and is handled normally.
                                        return true;
                                }
                            }
                            return false;
                        }
                    });

                    // Closing this dialog reloads the guests for the filter shown in the header,
                    // and does not save the list.
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The reload filter is picked by checking which label the header text
                            // contains, in the order accepted, no_answer, all, declined, and the
                            // first match wins. If one label's text appears inside another, moving
                            // these branches changes the filter. If nothing matches, no reload
                            // happens but the dialog still closes.
                            String topBar = guestType.getText().toString();
                            if (topBar.contains(getResources().getString(R.string.accepted))) {
                                GetGuests(event_id, "ACCEPTED");
                            } else if (topBar.contains(getResources().getString(R.string.no_answer))) {
                                GetGuests(event_id, "PENDING");
                            } else if (topBar.contains(getResources().getString(R.string.all))) {
                                GetGuests(event_id, "All");
                            } else if (topBar.contains(getResources().getString(R.string.declined))) {
                                GetGuests(event_id, "DECLINED");
                            }
                            dialog_send_opinion.dismiss();
                        }
                    });

                    done.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (Commonfunctions.isInternetOn(GuestList.this)) {
                                // The whole current list is sent for this row's guest id,
                                // including chips added or removed in this dialog. The dialog
                                // closes with or without a connection. Without one, the edits stay
                                // only in guestExtraList.
                                Save_Accompanying_Guest(guestExtraList, guestModelList.get(position).getId(), isGuestCountZero, "false");
                            } else {
                                Commonfunctions.showerrorsnackbar(getString(R.string.validation_internet), GuestList.this, parent);
                            }
                            dialog_send_opinion.dismiss();
                        }
                    });

                    // getWindow can be null, hence the check. A transparent window background lets
                    // the inflated layout's own shape show instead of the default dialog frame.
                    if (dialog_send_opinion.getWindow() != null) {
                        dialog_send_opinion.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    dialog_send_opinion.show();
                }
            });

            try {
                // Glide is given the application context, so this load is tied to the application
                // lifecycle rather than this activity's. Any exception from the load call is only
                // logged.
                Glide.with(getApplicationContext()).load(image).into(viewHolder.pro_img);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // to_accountuser must be non-null here. The literal text "null" is treated the same as
            // an empty value.
            if (to_accountuser.isEmpty() || to_accountuser.contains("null")) {
                viewHolder.isPlzcomer.setVisibility(View.GONE);
            }

            // When is_own_event is null or empty, neither branch runs and both extra-guest views
            // keep whatever visibility they already have.
            if (is_own_event != null && !is_own_event.isEmpty()) {
                // For someone else's event the row loses its contact details and action area. Only
                // the read-only extraGuest line can appear, and only for an accepted guest when
                // voting is off, extra guests are allowed and the list is non-empty.
                if (is_own_event.contentEquals("false")) {
                    viewHolder.accept_decline_layout.setVisibility(View.GONE);
                    viewHolder.email_text.setVisibility(View.GONE);
                    viewHolder.mobile_text.setVisibility(View.GONE);
                    viewHolder.extraGuest_text.setVisibility(View.GONE);

                    if (guestModelList.get(position).getStatus().toLowerCase().contentEquals("accepted") && !voting.contains("true") && is_extra_guest_available.contentEquals("true")) {
                        if (guestExtraList.size() != 0) {
                            viewHolder.extraGuest.setVisibility(View.VISIBLE);
                        }
                    } else {
                        viewHolder.extraGuest.setVisibility(View.GONE);
                    }
                } else {
                    // For one's own event the clickable extraGuest_text is shown under the same
                    // conditions, which opens the editing dialog.
                    if (guestModelList.get(position).getStatus().toLowerCase().contentEquals("accepted") && !voting.contains("true") && is_extra_guest_available.contentEquals("true")) {
                        if (guestExtraList.size() != 0) {
                            viewHolder.extraGuest_text.setVisibility(View.VISIBLE);
                        }
                    } else {
                        viewHolder.extraGuest_text.setVisibility(View.GONE);
                    }
                }
            }

            // A completed or cancelled event hides the action area, which also stops the popup at
            // 325 from opening. It also makes the accompanying-guest text not clickable.
            if ((event_completed != null && event_completed.contentEquals("true")) || status.contentEquals("CANCELLED")) {
                viewHolder.accept_decline_layout.setVisibility(View.GONE);
                // setClickable(false) is called after the listener was set at 128.
                // setOnClickListener turns clickability back on, so this call must stay after that
                // one.
                viewHolder.extraGuest_text.setClickable(false);
                viewHolder.extraGuest_text.setFocusableInTouchMode(false);
            }

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup opens only while the action area is visible. Draft, cancelled or
                    // completed events, and events that are not one's own, therefore get no row
                    // menu.
                    if (viewHolder.accept_decline_layout.getVisibility() == View.VISIBLE) {
                        // PopupMenu takes its styling from the context, so the theme is applied
                        // through a wrapper rather than on the menu.
                        Context wrapper = new ContextThemeWrapper(GuestList.this, R.style.CustomPopupTheme);
                        final PopupMenu popup = new PopupMenu(wrapper, viewHolder.list_items);

                        // The tint marks the row's menu icon while the popup is open. The dismiss
                        // listener clears it on every close path.
                        viewHolder.list_items.setColorFilter(getResources().getColor(R.color.link_color));
                        popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());

                        popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
                            @Override
                            public void onDismiss(PopupMenu menu) {
                                viewHolder.list_items.clearColorFilter();
                            }
                        });

                        // Indices 4, 5 and 6 are positions in R.menu.popup_menu, so reordering
                        // that menu changes which items these lines hide. Only the first branch
                        // that matches the row status and voting applies. Any status other than
                        // pending, accepted or declined falls to the last branch.
                        if (guestModelList.get(position).getStatus().toLowerCase().contentEquals("pending") && voting.contains("false")) {
                            popup.getMenu().getItem(4).setVisible(true);
                        } else if (guestModelList.get(position).getStatus().toLowerCase().contentEquals("accepted") && voting.contains("false")) {
                            popup.getMenu().getItem(4).setVisible(false);
                            popup.getMenu().getItem(5).setVisible(false);
                        } else if (guestModelList.get(position).getStatus().toLowerCase().contentEquals("declined") && voting.contains("false")) {
                            popup.getMenu().getItem(4).setVisible(false);
                            popup.getMenu().getItem(6).setVisible(false);
                        } else if (guestModelList.get(position).getStatus().toLowerCase().contentEquals("pending") && voting.contains("true")) {
                            popup.getMenu().getItem(4).setVisible(true);
                            popup.getMenu().getItem(5).setVisible(false);
                            popup.getMenu().getItem(6).setVisible(false);
                        } else {
                            popup.getMenu().getItem(4).setVisible(false);
                            popup.getMenu().getItem(5).setVisible(false);
                            popup.getMenu().getItem(6).setVisible(false);
                        }

                        // Item 1 follows the same rule that shows the accompanying-guest text:
                        // accepted, voting "false", and extra guests allowed.
                        if (guestModelList.get(position).getStatus().toLowerCase().contentEquals("accepted") && voting.contains("false") && is_extra_guest_available.contentEquals("true")) {
                            popup.getMenu().getItem(1).setVisible(true);
                        } else {
                            popup.getMenu().getItem(1).setVisible(false);
                        }

                        // A missing account (empty or the literal text "null") hides item 0 and
                        // shows item 2. Otherwise item 0's title is set from co_host, and the
                        // click handler below matches on that title. So this title decides whether
                        // the promote or the demote dialog opens.
                        if (to_accountuser.isEmpty() || to_accountuser.contains("null")) {
                            popup.getMenu().getItem(0).setVisible(false);
                            popup.getMenu().getItem(2).setVisible(true);
                        } else {
                            popup.getMenu().getItem(2).setVisible(false);
                            if (co_host.contains("true")) {
                                popup.getMenu().getItem(0).setTitle(getString(R.string.demote_guest));
                            } else {
                                popup.getMenu().getItem(0).setTitle(getString(R.string.promote_co_host));
                            }
                        }

                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                // Actions are picked by comparing the clicked item's title with
                                // string resources, not by item id. Renaming a menu title or a
                                // string resource changes which branch runs. Several ifs are
                                // independent, so a title equal to two of these strings would run
                                // both.
                                if (item.getTitle() == getResources().getString(R.string.accept)) {
                                    // Accept and decline read the row through getAdapterPosition
                                    // at click time. The other actions use the id captured when
                                    // the row was bound.
                                    GuestAccept(guestModelList.get(viewHolder.getAdapterPosition()).getId(), "ACCEPTED", "");
                                } else if (item.getTitle() == getResources().getString(R.string.decline)) {
                                    GuestAccept(guestModelList.get(viewHolder.getAdapterPosition()).getId(), "DECLINED", "");
                                }

                                if (item.getTitle() == getResources().getString(R.string.share_via)) {
                                    if (Commonfunctions.isInternetOn(GuestList.this)) {
                                        Get_Link(id, "share");
                                    } else {
                                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), GuestList.this, parent);
                                    }
                                }

                                if (item.getTitle() == getString(R.string.accompanied_by)) {
                                    // This dialog repeats the one at 131 but stays cancelable, and
                                    // its close button does not reload the guests.
                                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(GuestList.this);
                                    View getOpinionDialog = getLayoutInflater().inflate(R.layout.who_is_attending_layout, null);
                                    alertBuilder.setView(getOpinionDialog);

                                    final ImageView close = getOpinionDialog.findViewById(R.id.tv_close);
                                    final Button done = getOpinionDialog.findViewById(R.id.done_btn);

                                    if (Commonfunctions.done != null) {
                                        if (!Commonfunctions.done.isEmpty()) {
                                            done.setText(Commonfunctions.done);
                                        } else {
                                            done.setText(getResources().getString(R.string.done));
                                        }
                                    } else {
                                        done.setText(getResources().getString(R.string.done));
                                    }

                                    final TextView title = getOpinionDialog.findViewById(R.id.title);
                                    if (Commonfunctions.who_will_be_attending != null) {
                                        if (!Commonfunctions.who_will_be_attending.isEmpty()) {
                                            title.setText(Commonfunctions.who_will_be_attending);
                                        } else {
                                            title.setText(getResources().getString(R.string.who_will_be_attending));
                                        }
                                    } else {
                                        title.setText(getResources().getString(R.string.who_will_be_attending));
                                    }

                                    TextView title_desc = getOpinionDialog.findViewById(R.id.title_desc);
                                    if (Commonfunctions.write_names_desc != null) {
                                        if (!Commonfunctions.write_names_desc.isEmpty()) {
                                            title_desc.setText(Commonfunctions.write_names_desc);
                                        } else {
                                            title_desc.setText(getResources().getString(R.string.write_names_desc));
                                        }
                                    } else {
                                        title_desc.setText(getResources().getString(R.string.write_names_desc));
                                    }

                                    final EditText nameGuest = getOpinionDialog.findViewById(R.id.nameGuest);
                                    if (Commonfunctions.type_enter_add != null) {
                                        if (!Commonfunctions.type_enter_add.isEmpty()) {
                                            nameGuest.setHint(Commonfunctions.type_enter_add);
                                        } else {
                                            nameGuest.setHint(getResources().getString(R.string.type_enter_add));
                                        }
                                    } else {
                                        nameGuest.setHint(getResources().getString(R.string.type_enter_add));
                                    }

                                    final LinearLayout names_layout = getOpinionDialog.findViewById(R.id.names_layout);
                                    final ChipGroup chipGroup = getOpinionDialog.findViewById(R.id.chipGroup);
                                    for (int i = 0; i < guestExtraList.size(); i++) {
                                        final Chip chip = new Chip(GuestList.this);
                                        chip.setText(guestExtraList.get(i));
                                        chip.setCloseIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.close_chip, null));
                                        chip.setCloseIconTint(ColorStateList.valueOf(Color.parseColor("#aa99bc")));

                                        chip.setPadding(5, 5, 5, 5);
                                        chip.setCloseIconVisible(true);
                                        chip.setTextAppearanceResource(R.style.ChipTextStyle);
                                        chip.setChipStrokeColorResource(R.color.chip_border_color);
                                        chip.setChipStrokeWidth(1.0f);
                                        chip.setChipCornerRadius(30);
                                        chip.setChipBackgroundColorResource(R.color.chip_background);
                                        chip.setOnCloseIconClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                chipGroup.removeView(chip);
                                                guestExtraList.remove(chip.getText().toString());
                                            }
                                        });
                                        chipGroup.addView(chip);
                                    }

                                    final AlertDialog dialog_send_opinion = alertBuilder.create();

                                    nameGuest.setOnKeyListener(new View.OnKeyListener() {
                                        @Override
                                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                                            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                                                switch (keyCode) {
                                                    case KeyEvent.KEYCODE_ENTER:
                                                        if (!nameGuest.getText().toString().isEmpty()) {
                                                            try {
                                                                final Chip chip = new Chip(GuestList.this);
                                                                chip.setText(nameGuest.getText().toString());
                                                                chip.setCloseIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.close_chip, null));
                                                                chip.setCloseIconTint(ColorStateList.valueOf(Color.parseColor("#aa99bc")));
                                                                chip.setPadding(5, 5, 5, 5);
                                                                chip.setCloseIconVisible(true);
                                                                chip.setTextAppearanceResource(R.style.ChipTextStyle);
                                                                chip.setChipStrokeColorResource(R.color.chip_border_color);
                                                                chip.setChipStrokeWidth(1.0f);
                                                                chip.setChipCornerRadius(30);
                                                                chip.setChipBackgroundColorResource(R.color.chip_background);
                                                                chip.setOnCloseIconClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View view) {
                                                                        chipGroup.removeView(chip);
                                                                        guestExtraList.remove(chip.getText().toString());
                                                                    }
                                                                });
                                                                guestExtraList.add(guestExtraList.size(), chip.getText().toString());
                                                                chipGroup.addView(chip);
                                                            } finally {
                                                                nameGuest.setText("");
                                                            }
                                                        }
                                                        return true;
                                                }
                                            }
                                            return false;
                                        }
                                    });

                                    // This close only dismisses. Chips added or removed here have
                                    // already changed guestExtraList and are not undone.
                                    close.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog_send_opinion.dismiss();
                                        }
                                    });

                                    // Same save as the dialog opened from the row text: the whole
                                    // list, for this row's guest, sent only when online.
                                    done.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (Commonfunctions.isInternetOn(GuestList.this)) {
                                                Save_Accompanying_Guest(guestExtraList, guestModelList.get(position).getId(), isGuestCountZero, "false");
                                            } else {
                                                Commonfunctions.showerrorsnackbar(getString(R.string.validation_internet), GuestList.this, parent);
                                            }
                                            dialog_send_opinion.dismiss();
                                        }
                                    });

                                    if (dialog_send_opinion.getWindow() != null) {
                                        dialog_send_opinion.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    }
                                    dialog_send_opinion.show();
                                }

                                if (item.getTitle() == getResources().getString(R.string.copy_link)) {
                                    if (Commonfunctions.isInternetOn(GuestList.this)) {
                                        Get_Link(id, "copy");
                                    } else {
                                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), GuestList.this, parent);
                                    }
                                }

                                if (item.getTitle() == getResources().getString(R.string.edit_info)) {
                                    // Opens the edit dialog with the values captured at bind, not
                                    // re-read from the list.
                                    AddDialog(id, name, email, mobile, image);
                                }

                                if (item.getTitle() == getResources().getString(R.string.remove)) {
                                    if (Commonfunctions.isInternetOn(GuestList.this)) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(GuestList.this);
                                        builder.setCancelable(false);
                                        if (Commonfunctions.remove_guest != null) {
                                            if (!Commonfunctions.remove_guest.isEmpty()) {
                                                builder.setTitle(Commonfunctions.remove_guest);
                                            } else {
                                                builder.setTitle(getResources().getString(R.string.remove_guest));
                                            }
                                        } else {
                                            builder.setTitle(getResources().getString(R.string.remove_guest));
                                        }

                                        // A non-empty Commonfunctions text wins, and null or empty
                                        // falls back to the bundled resource. Every "$" becomes
                                        // the guest name, so "Remove $?" for "Ann" reads "Remove
                                        // Ann?".
                                        builder.setMessage(Commonfunctions.are_you_sure_user != null ? !Commonfunctions.are_you_sure_user.isEmpty() ? Commonfunctions.are_you_sure_user.replace("$", name) : getResources().getString(R.string.are_you_sure_user).replace("$", name) : getResources().getString(R.string.are_you_sure_user).replace("$", name));
                                        // The confirming action is wired to the negative button
                                        // and the dismissal to the positive one. Swapping them
                                        // swaps which button deletes.
                                        builder.setNegativeButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                try {
                                                    Delete_Invitee(id, "");
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    Commonfunctions.showerrorsnackbar(getString(R.string.unexpected_error), GuestList.this, parent);
                                                }
                                            }
                                        });
                                        builder.setPositiveButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        alertDialog = builder.create();
                                        alertDialog.show();
                                    } else {
                                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), GuestList.this, parent);
                                    }
                                }

                                if (item.getTitle() == getResources().getString(R.string.send_reminder)) {
                                    if (Commonfunctions.isInternetOn(GuestList.this)) {
                                        // Sends the reminder for the guest id captured at bind,
                                        // and only when a connection is reported.
                                        Send_Reminder(id);
                                    } else {
                                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), GuestList.this, parent);
                                    }
                                }

                                if (item.getTitle() == getString(R.string.promote_co_host)) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(GuestList.this);
                                    builder.setCancelable(false);
                                    builder.setTitle(getResources().getString(R.string.promote_co_host));
                                    // Only the Commonfunctions text has literal backslash-n pairs
                                    // turned into line separators before "$" is replaced. For
                                    // example "Promote $?\nSure" becomes two lines ending in the
                                    // name. The resource fallback is used as is.
                                    builder.setMessage(Commonfunctions.are_you_sure_co_host != null ? !Commonfunctions.are_you_sure_co_host.isEmpty() ? Commonfunctions.are_you_sure_co_host.replaceAll("\\\\n", Objects.requireNonNull(System.getProperty("line.separator"))).replace("$", name) : getResources().getString(R.string.are_you_sure_co_host).replace("$", name) : getResources().getString(R.string.are_you_sure_co_host).replace("$", name));
                                    builder.setNegativeButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            try {
                                                // Both promote and demote confirmations toggle from
                                                // the co_host value captured at bind. "true" sends
                                                // "false" and anything else sends "true", whichever
                                                // dialog asked.
                                                if (co_host.contentEquals("true")) {
                                                    Add_Remove_CoHost("false", id);
                                                } else {
                                                    Add_Remove_CoHost("true", id);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                Commonfunctions.showerrorsnackbar(getString(R.string.unexpected_error), GuestList.this, parent);
                                            }
                                        }
                                    });
                                    builder.setPositiveButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    alertDialog = builder.create();
                                    alertDialog.show();
                                }

                                if (item.getTitle() == getString(R.string.demote_guest)) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(GuestList.this);
                                    builder.setCancelable(false);
                                    if (Commonfunctions.demote_guest != null) {
                                        if (!Commonfunctions.demote_guest.isEmpty()) {
                                            builder.setTitle(Commonfunctions.demote_guest);
                                        } else {
                                            builder.setTitle(getResources().getString(R.string.demote_guest));
                                        }
                                    } else {
                                        builder.setTitle(getResources().getString(R.string.demote_guest));
                                    }

                                    builder.setMessage(Commonfunctions.are_you_sure_demote != null ? !Commonfunctions.are_you_sure_demote.isEmpty() ? Commonfunctions.are_you_sure_demote.replace("$", name) : getResources().getString(R.string.are_you_sure_demote).replace("$", name) : getResources().getString(R.string.are_you_sure_demote).replace("$", name));
                                    builder.setNegativeButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            try {
                                                if (co_host.contentEquals("true")) {
                                                    Add_Remove_CoHost("false", id);
                                                } else {
                                                    Add_Remove_CoHost("true", id);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                Commonfunctions.showerrorsnackbar(getString(R.string.unexpected_error), GuestList.this, parent);
                                            }
                                        }
                                    });

                                    builder.setPositiveButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    alertDialog = builder.create();
                                    alertDialog.show();
                                }
                                return true;
                            }
                        });
                        popup.show();
                    }
                }
            });

            // Only "pending" and "accepted" (case-insensitive) get their own dot. Every other
            // status, including "declined", shows the decline dot.
            if (guestModelList.get(viewHolder.getAdapterPosition()).getStatus().toLowerCase().contentEquals("pending")) {
                viewHolder.incoming_image.setImageResource(R.drawable.ic_dot_pending);
            } else if (guestModelList.get(viewHolder.getAdapterPosition()).getStatus().toLowerCase().contentEquals("accepted")) {
                viewHolder.incoming_image.setImageResource(R.drawable.ic_dot_active);
            } else {
                viewHolder.incoming_image.setImageResource(R.drawable.ic_dot_decline);
            }
        }

        @Override
        public int getItemCount() {
            // guestModelList must be set before the adapter is attached. The row count always
            // follows its current size.
            return guestModelList.size();
        }
    }
}
