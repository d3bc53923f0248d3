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

public class GuestList extends AppCompatActivity {

    private TextView title;
    private ImageView incoming_image, isPlzcomer;
    ImageView list_items;
    private TextView all, declined, accepted, email_text, mobile_text, extraGuest_text;
    private RelativeLayout accept_decline_layout;
    private Button cancel, done;
    private View parent;
    AlertDialog alertDialog;
    CardView card_view_addFriend;
    private TextView guestType;
    String status, event_id, event_completed, is_own_event, is_extra_guest_available, voting;

    /**
     * Binds GuestModel rows and drives the per-guest popup and dialogs. It reads the activity
     * fields status, voting, is_own_event, is_extra_guest_available, event_completed and event_id,
     * which must be set before binding.
     */
    class Co_host_Adapter extends RecyclerView.Adapter<Co_host_Adapter.ViewHolder> {

        ArrayList<GuestModel> coHostModelList;

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

            // id and name are captured at bind time and used by every action below. The later
            // fields read by the bind-time position.
            final String id = coHostModelList.get(holder.getAdapterPosition()).getId();
            final String name = coHostModelList.get(holder.getAdapterPosition()).getInvitee_name();
            String invitee_email = coHostModelList.get(holder.getAdapterPosition()).getInvitee_email();
            String invitee_mobile = coHostModelList.get(holder.getAdapterPosition()).getInvitee_mobile();
            String image = coHostModelList.get(position).getInvitee_photo();
            final ArrayList<String> guestExtraList = coHostModelList.get(position).getExtraGuestList();
            String to_accountuser = coHostModelList.get(position).getTo_accountuser();
            final boolean guestCountZero = coHostModelList.get(position).isTagsCountZero();
            final String co_host = coHostModelList.get(position).getCo_host();

            // This hides the activity's add-friend card from inside row binding. It runs only once
            // at least one row is bound, so with an empty list the card keeps its current
            // visibility. status must be non-null.
            if (status.equals("DRAFT") || status.equals("CANCELLED")) {
                card_view_addFriend.setVisibility(View.GONE);
                holder.accept_decline_layout.setVisibility(View.GONE);
            }

            holder.contact_title.setText(name);
            holder.email_text.setText(invitee_email);
            holder.mobile_text.setText(invitee_mobile);

            // ArrayList.toString gives "[a, b]". The regex strips both brackets, leaving "a, b";
            // an empty list yields "".
            String extraGuestsText = guestExtraList.toString();

            holder.extraGuest.setText(extraGuestsText.replaceAll("[\\[\\]]", ""));

            holder.extraGuest_text.setText(extraGuestsText.replaceAll("[\\[\\]]", ""));

            holder.extraGuest_text.setOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(View v) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(GuestList.this);
                            View layout = getLayoutInflater().inflate(R.layout.who_is_attending_layout, null);
                            builder.setView(layout);
                            // Not cancelable: this dialog closes only through closeIcon (which
                            // reloads) or Done (which saves). Back and outside taps are ignored.
                            builder.setCancelable(false);

                            ImageView closeIcon = layout.findViewById(R.id.tv_close);
                            Button done = layout.findViewById(R.id.done_btn);

                            // Same fallback rule for every label in this dialog: use the
                            // Commonfunctions text if it is non-null and non-empty, otherwise the
                            // bundled string resource.
                            if (Commonfunctions.done != null) {
                                if (!Commonfunctions.done.isEmpty()) {
                                    done.setText(Commonfunctions.done);
                                } else {
                                    done.setText(getResources().getString(R.string.done));
                                }
                            } else {
                                done.setText(getResources().getString(R.string.done));
                            }


                            TextView title = layout.findViewById(R.id.title);
                            if (Commonfunctions.who_will_be_attending != null) {
                                if (!Commonfunctions.who_will_be_attending.isEmpty()) {
                                    title.setText(Commonfunctions.who_will_be_attending);
                                } else {
                                    title.setText(getResources().getString(R.string.who_will_be_attending));
                                }
                            } else {
                                title.setText(getResources().getString(R.string.who_will_be_attending));
                            }

                            TextView title_desc = layout.findViewById(R.id.title_desc);
                            if (Commonfunctions.write_names_desc != null) {
                                if (!Commonfunctions.write_names_desc.isEmpty()) {
                                    title_desc.setText(Commonfunctions.write_names_desc);
                                } else {
                                    title_desc.setText(getResources().getString(R.string.write_names_desc));
                                }
                            } else {
                                title_desc.setText(getResources().getString(R.string.write_names_desc));
                            }

                            final EditText nameGuest = (EditText) layout.findViewById(R.id.nameGuest);
                            if (Commonfunctions.type_enter_add != null) {
                                if (!Commonfunctions.type_enter_add.isEmpty()) {
                                    nameGuest.setHint(Commonfunctions.type_enter_add);
                                } else {
                                    nameGuest.setHint(getResources().getString(R.string.type_enter_add));
                                }
                            } else {
                                nameGuest.setHint(getResources().getString(R.string.type_enter_add));
                            }
                            final LinearLayout layout_nameguest = (LinearLayout) layout.findViewById(R.id.names_layout);

                            final ChipGroup chipGroup = layout.findViewById(R.id.chipGroup);

                            // One chip per existing extra guest, in list order. Each close icon
                            // removes its own chip and its text from the list.
                            for (int i = 0; i < guestExtraList.size(); i++) {
                                final Chip chip = new Chip(GuestList.this);


                                chip.setText(guestExtraList.get(i));

                                chip.setCloseIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.close_chip, null));
                                // The close icon tint is parsed from a fixed hex colour string;
                                // parseColor throws on a malformed value.
                                chip.setCloseIconTint(ColorStateList.valueOf(Color.parseColor("#aa99bc")));
                                chip.setPadding(5, 5, 5, 5);
                                chip.setCloseIconVisible(true);
                                chip.setTextAppearanceResource(R.style.ChipTextStyle);
                                chip.setChipStrokeColorResource(R.color.chip_border_color);
                                chip.setChipStrokeWidth(1f);
                                chip.setChipCornerRadius(30f);
                                chip.setChipBackgroundColorResource(R.color.chip_background);

                                chip.setOnCloseIconClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        chipGroup.removeView(chip);
                                        // List.remove(Object) drops the first equal string. With
                                        // two "Lee" chips, closing either removes the first "Lee"
                                        // entry, so the count stays right even if the order does
                                        // not.
                                        guestExtraList.remove(chip.getText().toString());
                                    }
                                });
                                chipGroup.addView(chip);
                            }

                            final AlertDialog dialog = builder.create();

                            nameGuest.setOnKeyListener(new View.OnKeyListener() {
                                @Override
                                public boolean onKey(View view, int keyCode, KeyEvent event) {
                                    if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                                        // An empty entry adds no chip, but the ENTER press is
                                        // still consumed below.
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
                                                chip.setChipStrokeWidth(1f);
                                                chip.setChipCornerRadius(30f);
                                                chip.setChipBackgroundColorResource(R.color.chip_background);
                                                chip.setOnCloseIconClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        chipGroup.removeView(chip);
                                                        guestExtraList.remove(chip.getText().toString());
                                                    }
                                                });
                                                // Adding at index size() appends. The chip and the
                                                // list entry are created together so closing the
                                                // chip can remove the same text again.
                                                guestExtraList.add(guestExtraList.size(), chip.getText().toString());
                                                chipGroup.addView(chip);
                                            } finally {
                                                nameGuest.setText("");
                                            }
                                        }
                                        // Consuming ENTER on ACTION_DOWN keeps the EditText from
                                        // handling the key itself. The matching ACTION_UP falls
                                        // through and returns false.
                                        return true;
                                    }
                                    return false;
                                }
                            });


                            closeIcon.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The guest list is reloaded with the filter whose label
                                    // guestType currently contains. The first match wins, so the
                                    // order decides the result when a label contains more than one
                                    // of these strings. If none matches, nothing is reloaded.
                                    String type = guestType.getText().toString();


                                    if (type.contains(getResources().getString(R.string.accepted)))
                                        GetGuests(event_id, "ACCEPTED");
                                    else if (type.contains(getResources().getString(R.string.no_answer)))
                                        GetGuests(event_id, "PENDING");
                                    else if (type.contains(getResources().getString(R.string.all)))
                                        GetGuests(event_id, "All");
                                    else if (type.contains(getResources().getString(R.string.declined)))
                                        GetGuests(event_id, "DECLINED");

                                    // This reload comes before dismissing, so chips added or
                                    // removed without pressing Done are replaced by the refetched
                                    // list rather than kept on screen.
                                    dialog.dismiss();
                                }
                            });
                            done.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Saving happens only when online, but the dialog closes
                                    // either way. Offline edits then remain only in
                                    // guestExtraList.
                                    if (Commonfunctions.isInternetOn(GuestList.this)) {
                                        Save_Accompanying_Guest(guestExtraList, coHostModelList.get(position).getId(), guestCountZero, "false");
                                    } else {
                                        Commonfunctions.showerrorsnackbar(getString(R.string.validation_internet), GuestList.this, parent);
                                    }
                                    dialog.dismiss();
                                }
                            });

                            // A transparent window background leaves only the inflated layout's
                            // own background visible.
                            if (dialog.getWindow() != null)
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.show();


                        }
                    }
            );

            try {
                // A failed image load is logged and binding continues. Glide tied to the
                // application context is not cancelled with the activity.
                Glide.with(getApplicationContext()).load(image).into(holder.pro_img);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The Plzcomer badge is only ever hidden here, never made visible again.
            // to_accountuser must be non-null.
            if ((to_accountuser.isEmpty() || to_accountuser.contains("null"))) {
                holder.isPlzcomer.setVisibility(View.GONE);
            }


            // When is_own_event is null or empty, neither branch runs. extraGuest and
            // extraGuest_text then keep the GONE state set in the ViewHolder constructor.
            if (is_own_event != null && !is_own_event.isEmpty()) {
                // A viewer who does not own the event loses the contact details and the editable
                // guest text. The read-only extraGuest line is shown instead.
                if (is_own_event.contentEquals("false")) {
                    holder.accept_decline_layout.setVisibility(View.GONE);
                    holder.email_text.setVisibility(View.GONE);
                    holder.mobile_text.setVisibility(View.GONE);
                    holder.extraGuest_text.setVisibility(View.GONE);




                    // Extra guests are shown only when all of these hold: the guest has accepted
                    // (case-insensitive), voting does not contain "true", extra guests are
                    // enabled, and the list is non-empty. voting and is_extra_guest_available must
                    // be non-null here.
                    if (coHostModelList.get(position).getStatus().toLowerCase().contentEquals("accepted") && !voting.contains("true") && is_extra_guest_available.contentEquals("true")) {
                        if (guestExtraList.size() != 0) {
                            holder.extraGuest.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder.extraGuest.setVisibility(View.GONE);
                    }
                } else {
                    // Owner view: same rule as above, but it reveals the tappable extraGuest_text
                    // that opens the guest-name dialog.
                    if (coHostModelList.get(position).getStatus().toLowerCase().contentEquals("accepted") && !voting.contains("true") && is_extra_guest_available.contentEquals("true")) {
                        if (guestExtraList.size() != 0) {
                            holder.extraGuest_text.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder.extraGuest_text.setVisibility(View.GONE);
                    }
                }
            }


            // && binds tighter than ||, so this reads as (event_completed is "true") or (status is
            // CANCELLED). A null event_completed skips only the first part; status must be
            // non-null, or contentEquals throws.
            if (event_completed != null && event_completed.contentEquals("true") || status.contentEquals("CANCELLED")) {
                holder.accept_decline_layout.setVisibility(View.GONE);
                // On completed or cancelled events, the extra-guest text stays visible but no
                // longer takes taps.
                holder.extraGuest_text.setClickable(false);
                holder.extraGuest_text.setFocusableInTouchMode(false);
            }


            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override

                public void onClick(View v) {

                    // The popup opens only while accept_decline_layout is visible. Rows that hid
                    // it (not own event, completed, draft or cancelled event) do nothing on tap.
                    if (holder.accept_decline_layout.getVisibility() == View.VISIBLE)
                    {


                        ContextThemeWrapper ctw = new ContextThemeWrapper(GuestList.this, R.style.CustomPopupTheme);


                        PopupMenu popup = new PopupMenu(ctw, holder.list_items);

                        // The menu anchor is tinted while the popup is open; the dismiss listener
                        // clears it.
                        holder.list_items.setColorFilter(getResources().getColor(R.color.link_color));

                        popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());

                        popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
                            @Override
                            public void onDismiss(PopupMenu menu) {
                                // restore the icon colour once the menu is closed
                                holder.list_items.clearColorFilter();
                            }
                        });

                        // Menu items are addressed by position in R.menu.popup_menu, so reordering
                        // that menu changes which items these indices show or hide. Items 4, 5 and
                        // 6 depend on the guest's status and on voting; any status or voting value
                        // not listed here hides all three.
                        if ((coHostModelList.get(position).getStatus().toLowerCase().contentEquals("pending")) && (voting.contains("false"))) {
                            popup.getMenu().getItem(4).setVisible(true);
                        } else if ((coHostModelList.get(position).getStatus().toLowerCase().contentEquals("accepted")) && (voting.contains("false"))) {
                            popup.getMenu().getItem(4).setVisible(false);
                            popup.getMenu().getItem(5).setVisible(false);
                        } else if ((coHostModelList.get(position).getStatus().toLowerCase().contentEquals("declined")) && (voting.contains("false"))) {
                            popup.getMenu().getItem(4).setVisible(false);
                            popup.getMenu().getItem(6).setVisible(false);
                        } else if ((coHostModelList.get(position).getStatus().toLowerCase().contentEquals("pending")) && (voting.contains("true"))) {
                            popup.getMenu().getItem(4).setVisible(true);
                            popup.getMenu().getItem(5).setVisible(false);
                            popup.getMenu().getItem(6).setVisible(false);
                        } else {
                            popup.getMenu().getItem(4).setVisible(false);
                            popup.getMenu().getItem(5).setVisible(false);
                            popup.getMenu().getItem(6).setVisible(false);
                        }

                        // Item 1 is offered only to accepted guests when voting is off and extra
                        // guests are enabled, the same rule that shows the extra-guest line on the
                        // row.
                        if ((coHostModelList.get(position).getStatus().toLowerCase().contentEquals("accepted")) && (voting.contains("false"))
                                && is_extra_guest_available.contentEquals("true")) {
                            popup.getMenu().getItem(1).setVisible(true);
                        } else {
                            popup.getMenu().getItem(1).setVisible(false);
                        }

                        // to_accountuser empty or containing "null" means the row has no linked
                        // account. Such rows hide item 0 and show item 2; linked rows do the
                        // opposite. Item 0's title then follows co_host.
                        if (!to_accountuser.isEmpty() && !to_accountuser.contains("null")) {
                            popup.getMenu().getItem(2).setVisible(false);
                            if (co_host.contains("true")) {
                                popup.getMenu().getItem(0).setTitle(getString(R.string.demote_guest));
                            } else {
                                popup.getMenu().getItem(0).setTitle(getString(R.string.promote_co_host));
                            }
                        } else {
                            popup.getMenu().getItem(0).setVisible(false);
                            popup.getMenu().getItem(2).setVisible(true);
                        }

                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            public boolean onMenuItemClick(MenuItem item) {
                                // Actions are chosen by comparing the item title with string
                                // resources, not by item id. The titles set for item 0
                                // (promote_co_host or demote_guest) must stay equal to the strings
                                // tested further down, or those branches never run.
                                if (item.getTitle() == getResources().getString(R.string.accept))
                                    GuestAccept(coHostModelList.get(holder.getAdapterPosition()).getId(), "ACCEPTED", "");

                                else if (item.getTitle() == getResources().getString(R.string.decline))
                                    GuestAccept(coHostModelList.get(holder.getAdapterPosition()).getId(), "DECLINED", "");

                                if (item.getTitle() == getResources().getString(R.string.share_via)) {
                                    if (Commonfunctions.isInternetOn(GuestList.this)) {
                                        Get_Link(id, "share");
                                    } else {
                                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), GuestList.this, parent);
                                    }
                                }
                                if (item.getTitle() == getString(R.string.accompanied_by)) {


                                    AlertDialog.Builder builder = new AlertDialog.Builder(GuestList.this);
                                    View layout = getLayoutInflater().inflate(R.layout.who_is_attending_layout, null);
                                    // Unlike the row-text dialog, this one is cancelable and its
                                    // close icon only dismisses. Leaving it keeps any chip edits
                                    // in guestExtraList without saving them.
                                    builder.setView(layout);

                                    ImageView closeIcon = layout.findViewById(R.id.tv_close);
                                    Button done = layout.findViewById(R.id.done_btn);
                                    if (Commonfunctions.done != null) {
                                        if (!Commonfunctions.done.isEmpty()) {
                                            done.setText(Commonfunctions.done);
                                        } else {
                                            done.setText(getResources().getString(R.string.done));
                                        }
                                    } else {
                                        done.setText(getResources().getString(R.string.done));
                                    }

                                    TextView title = layout.findViewById(R.id.title);
                                    if (Commonfunctions.who_will_be_attending != null) {
                                        if (!Commonfunctions.who_will_be_attending.isEmpty()) {
                                            title.setText(Commonfunctions.who_will_be_attending);
                                        } else {
                                            title.setText(getResources().getString(R.string.who_will_be_attending));
                                        }
                                    } else {
                                        title.setText(getResources().getString(R.string.who_will_be_attending));
                                    }

                                    TextView title_desc = layout.findViewById(R.id.title_desc);
                                    if (Commonfunctions.write_names_desc != null) {
                                        if (!Commonfunctions.write_names_desc.isEmpty()) {
                                            title_desc.setText(Commonfunctions.write_names_desc);
                                        } else {
                                            title_desc.setText(getResources().getString(R.string.write_names_desc));
                                        }
                                    } else {
                                        title_desc.setText(getResources().getString(R.string.write_names_desc));
                                    }

                                    final EditText nameGuest = (EditText) layout.findViewById(R.id.nameGuest);
                                    if (Commonfunctions.type_enter_add != null) {
                                        if (!Commonfunctions.type_enter_add.isEmpty()) {
                                            nameGuest.setHint(Commonfunctions.type_enter_add);
                                        } else {
                                            nameGuest.setHint(getResources().getString(R.string.type_enter_add));
                                        }
                                    } else {
                                        nameGuest.setHint(getResources().getString(R.string.type_enter_add));
                                    }
                                    final LinearLayout layout_nameguest = (LinearLayout) layout.findViewById(R.id.names_layout);

                                    final ChipGroup chipGroup = layout.findViewById(R.id.chipGroup);

                                    for (int i = 0; i < guestExtraList.size(); i++) {
                                        final Chip chip = new Chip(GuestList.this);


                                        chip.setText(guestExtraList.get(i));

                                        chip.setCloseIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.close_chip, null));
                                        chip.setCloseIconTint(ColorStateList.valueOf(Color.parseColor("#aa99bc")));
                                        chip.setPadding(5, 5, 5, 5);
                                        chip.setCloseIconVisible(true);
                                        chip.setTextAppearanceResource(R.style.ChipTextStyle);
                                        chip.setChipStrokeColorResource(R.color.chip_border_color);
                                        chip.setChipStrokeWidth(1f);
                                        chip.setChipCornerRadius(30f);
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

                                    final AlertDialog dialog = builder.create();

                                    nameGuest.setOnKeyListener(new View.OnKeyListener() {
                                        @Override
                                        public boolean onKey(View view, int keyCode, KeyEvent event) {
                                            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                                                // Here the chip is created without checking whether
                                                // the input text is empty.
                                                try {
                                                    final Chip chip = new Chip(GuestList.this);
                                                    chip.setText(nameGuest.getText().toString());

                                                    chip.setCloseIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.close_chip, null));
                                                    chip.setCloseIconTint(ColorStateList.valueOf(Color.parseColor("#aa99bc")));
                                                    chip.setPadding(5, 5, 5, 5);
                                                    chip.setCloseIconVisible(true);
                                                    chip.setTextAppearanceResource(R.style.ChipTextStyle);
                                                    chip.setChipStrokeColorResource(R.color.chip_border_color);
                                                    chip.setChipStrokeWidth(1f);
                                                    chip.setChipCornerRadius(30f);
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


                                                return true;
                                            }
                                            return false;
                                        }
                                    });


                                    closeIcon.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });
                                    done.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (Commonfunctions.isInternetOn(GuestList.this)) {
                                                Save_Accompanying_Guest(guestExtraList, coHostModelList.get(position).getId(), guestCountZero, "false");
                                            } else {
                                                Commonfunctions.showerrorsnackbar(getString(R.string.validation_internet), GuestList.this, parent);
                                            }
                                            dialog.dismiss();
                                        }
                                    });

                                    if (dialog.getWindow() != null)
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dialog.show();


                                }
                                // Copy and share both request the link by guest id and differ only
                                // in the mode string passed.
                                if (item.getTitle() == getResources().getString(R.string.copy_link)) {
                                    if (Commonfunctions.isInternetOn(GuestList.this)) {
                                        Get_Link(id, "copy");
                                    } else {
                                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), GuestList.this, parent);
                                    }
                                }
                                if (item.getTitle() == getResources().getString(R.string.edit_info)) {
                                    AddDialog(id, name, invitee_email, invitee_mobile, image);
                                }
                                if (item.getTitle() == getResources().getString(R.string.remove)) {
                                    // The confirmation dialog is built only when online; offline
                                    // shows the snackbar and nothing else.
                                    if (Commonfunctions.isInternetOn(GuestList.this)) {

                                        AlertDialog.Builder builder = new AlertDialog.Builder(GuestList.this);
                                        builder.setCancelable(false);
                                        if (Commonfunctions.remove_co_host != null) {
                                            if (!Commonfunctions.remove_co_host.isEmpty()) {
                                                builder.setTitle(Commonfunctions.remove_co_host);
                                            } else {
                                                builder.setTitle(getResources().getString(R.string.remove_co_host));

                                            }
                                        } else {
                                            builder.setTitle(getResources().getString(R.string.remove_co_host));
                                        }


                                        // The title and message each prefer the Commonfunctions
                                        // text when it is non-null and non-empty, else the
                                        // resource. "$" is replaced by the guest name, e.g.
                                        // "Remove $?" with name "Lee" becomes "Remove Lee?".
                                        builder.setMessage(Commonfunctions.are_you_sure_user_co_host != null ?
                                                (!Commonfunctions.are_you_sure_user_co_host.isEmpty() ? Commonfunctions.are_you_sure_user_co_host.replace("$", name) : getResources().getString(R.string.are_you_sure_user_co_host).replace("$", name)) :
                                                getResources().getString(R.string.are_you_sure_user_co_host).replace("$", name));
                                        builder.setNegativeButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {

                                                try {
                                                    // A failure starting the delete is logged and
                                                    // reported with the generic error snackbar, leaving
                                                    // the dialog closed.
                                                    Delete_Invitee(id, "co_host");
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    Commonfunctions.showerrorsnackbar(getString(R.string.unexpected_error), GuestList.this, parent);
                                                }
                                            }
                                        });
                                        builder.setPositiveButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                            }
                                        });

                                        // alertDialog keeps only the most recently built
                                        // confirmation dialog; each menu action overwrites it.
                                        alertDialog = builder.create();
                                        alertDialog.show();
                                    } else {
                                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), GuestList.this, parent);
                                    }
                                }

                                // Reminders are sent only when online; otherwise the error
                                // snackbar is shown.
                                if (item.getTitle() == getResources().getString(R.string.send_reminder)) {
                                    if (Commonfunctions.isInternetOn(GuestList.this)) {
                                        Send_Reminder(id);
                                    } else {
                                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet),
                                                GuestList.this, parent);

                                    }
                                }


                                if (item.getTitle() == getString(R.string.promote_co_host)) {

                                    AlertDialog.Builder builder = new AlertDialog.Builder(GuestList.this);
                                    builder.setCancelable(false);
                                    builder.setTitle(getResources().getString(R.string.promote_co_host));

                                    // Only the Commonfunctions text gets its literal backslash-n
                                    // pairs turned into line breaks. Resource strings already turn
                                    // \n into a newline. "$" is then replaced by the guest name
                                    // everywhere it occurs, e.g. "Make $ co-host?" with name "Lee"
                                    // becomes "Make Lee co-host?".
                                    builder.setMessage(Commonfunctions.are_you_sure_co_host != null ?
                                            (!Commonfunctions.are_you_sure_co_host.isEmpty() ? Commonfunctions.are_you_sure_co_host.replaceAll("\\\\n", Objects.requireNonNull(System.getProperty("line.separator"))).replace("$", name) : getResources().getString(R.string.are_you_sure_co_host).replace("$", name)) :
                                            getResources().getString(R.string.are_you_sure_co_host).replace("$", name));
                                    // The confirming action is on the negative button and
                                    // dismissal on the positive, here and in the other
                                    // confirmation dialogs. Labels and handlers must move
                                    // together. The call toggles from the current co_host value
                                    // ("true" sends "false", anything else sends "true"),
                                    // whichever menu title opened the dialog.
                                    builder.setNegativeButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {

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
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    });

                                    alertDialog = builder.create();
                                    alertDialog.show();
                                }

                                if (item.getTitle() == getString(R.string.demote_guest)) {

                                    AlertDialog.Builder builder = new AlertDialog.Builder(GuestList.this);
                                    builder.setCancelable(false);
                                    builder.setTitle(getResources().getString(R.string.demote_guest));

                                    builder.setMessage(Commonfunctions.are_you_sure_demote != null ?
                                            (!Commonfunctions.are_you_sure_demote.isEmpty() ? Commonfunctions.are_you_sure_demote.replace("$", name) : getResources().getString(R.string.are_you_sure_demote).replace("$", name)) :
                                            getResources().getString(R.string.are_you_sure_demote).replace("$", name));
                                    // Same toggle as the promote dialog: the value sent is decided
                                    // by co_host, not by this branch. A row that is already a
                                    // co-host therefore sends "false" here.
                                    builder.setNegativeButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {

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
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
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


            // Status dot: pending and accepted get their own icons; any other status, including
            // unknown values, gets the declined dot.
            if (coHostModelList.get(holder.getAdapterPosition()).getStatus().toLowerCase().contentEquals("pending")) {
                holder.incoming_image.setImageResource(R.drawable.ic_dot_pending);
            } else if (coHostModelList.get(holder.getAdapterPosition()).getStatus().toLowerCase().contentEquals("accepted")) {
                holder.incoming_image.setImageResource(R.drawable.ic_dot_active);
            } else {
                holder.incoming_image.setImageResource(R.drawable.ic_dot_decline);
            }


        }


        @Override
        public int getItemCount() {
            return coHostModelList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView contact_title, email_text, mobile_text, extraGuest, extraGuest_text;
            ImageView incoming_image, isPlzcomer;
            private PorterShapeImageView pro_img;
            RelativeLayout accept_decline_layout;
            ImageView list_items;


            /**
             * Both extra-guest views start GONE; onBindViewHolder reveals at most one of them when
             * its conditions hold.
             */
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                pro_img = (PorterShapeImageView) itemView.findViewById(R.id.profile_pic);
                contact_title = (TextView) itemView.findViewById(R.id.contact_title);
                email_text = (TextView) itemView.findViewById(R.id.email_text);
                mobile_text = (TextView) itemView.findViewById(R.id.mobile_text);
                extraGuest = (TextView) itemView.findViewById(R.id.extra_guest);
                extraGuest.setVisibility(View.GONE);
                extraGuest_text = (TextView) itemView.findViewById(R.id.extraGuest_text);
                extraGuest_text.setVisibility(View.GONE);
                incoming_image = (ImageView) itemView.findViewById(R.id.incoming_image);
                isPlzcomer = (ImageView) itemView.findViewById(R.id.isPlzcomer);
                accept_decline_layout = (RelativeLayout) itemView.findViewById(R.id.accept_decline_layout);
                list_items = (ImageView) itemView.findViewById(R.id.list_items);

            }
        }
    }

    /**
     * Takes the caller's list as given and keeps a reference to it.
     */
    class Guest_Adapter extends RecyclerView.Adapter<Guest_Adapter.ViewHolder> {

        Context context;

        ArrayList<GuestModel> guestModelList;

        public Guest_Adapter(Context context, ArrayList<GuestModel> guestModelList) {
            this.guestModelList = guestModelList;
            this.context = context;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself; passing parent
            // still applies its layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_guest_list, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);

            return viewHolder;
        }
    }

}
