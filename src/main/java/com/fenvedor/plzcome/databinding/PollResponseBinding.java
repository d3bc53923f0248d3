/*
 * Gives typed access to the views of the poll_response layout, whose root is a RelativeLayout. It
 * holds text views for date, month and time, a status LinearLayout, and three groups (yes, no and
 * maybe), each made of a LinearLayout and two TextViews. The inflate overloads pass the created
 * tree to bind, which looks up thirteen children in alphabetical order of their ids. bind returns
 * a holder only when all thirteen are found, and otherwise throws a NullPointerException naming
 * the first id it could not find.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

/**
 * The constructor is private, so an instance always comes from bind, and all thirteen public
 * fields are non-null.
 */
public final class PollResponseBinding implements ViewBinding {
    /**
     * Exposed through getRoot; bind casts its argument to RelativeLayout to fill this field.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView datePoll;

    /**
     * Typed as a TextView even though named a circle, so its shape comes from the layout; code can
     * set its text or background through the TextView API.
     */
    @NonNull
    public final TextView maybeCircle;

    @NonNull
    public final LinearLayout maybeLayout;

    @NonNull
    public final TextView maybeText;

    @NonNull
    public final TextView monthPoll;

    @NonNull
    public final TextView noCircle;

    @NonNull
    public final LinearLayout noLayout;

    @NonNull
    public final TextView noText;

    @NonNull
    public final LinearLayout pollStatusLayout;

    @NonNull
    public final TextView timePoll;

    @NonNull
    public final TextView yesCircle;

    @NonNull
    public final LinearLayout yesLayout;

    @NonNull
    public final TextView yesText;

    /**
     * Takes the views in the same order bind finds them and stores them without checks.
     */
    private PollResponseBinding(@NonNull RelativeLayout rootView, @NonNull TextView datePoll,
            @NonNull TextView maybeCircle, @NonNull LinearLayout maybeLayout,
            @NonNull TextView maybeText, @NonNull TextView monthPoll, @NonNull TextView noCircle,
            @NonNull LinearLayout noLayout, @NonNull TextView noText,
            @NonNull LinearLayout pollStatusLayout, @NonNull TextView timePoll,
            @NonNull TextView yesCircle, @NonNull LinearLayout yesLayout,
            @NonNull TextView yesText) {
        this.rootView = rootView;
        this.datePoll = datePoll;
        this.maybeCircle = maybeCircle;
        this.maybeLayout = maybeLayout;
        this.maybeText = maybeText;
        this.monthPoll = monthPoll;
        this.noCircle = noCircle;
        this.noLayout = noLayout;
        this.noText = noText;
        this.pollStatusLayout = pollStatusLayout;
        this.timePoll = timePoll;
        this.yesCircle = yesCircle;
        this.yesLayout = yesLayout;
        this.yesText = yesText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PollResponseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PollResponseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params for the root; attaching happens
        // separately through addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.poll_response, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PollResponseBinding bind(@NonNull View rootView) {
        // Holds the id being tried, so whichever lookup fails leaves its own id here for the
        // message.
        int id;
        // Each failed check breaks out of this labeled block to the throw below; the return inside
        // the block is reached only when every lookup succeeded.
        missingId: {
            id = R.id.datePoll;
            // Example: if datePoll and maybeCircle are found but maybeLayout is not, the break
            // after that check leaves id equal to R.id.maybeLayout, and the message names
            // maybeLayout even if later views are missing as well.
            TextView datePoll = rootView.findViewById(id);
            if (datePoll == null) {
                break missingId;
            }

            id = R.id.maybeCircle;
            TextView maybeCircle = rootView.findViewById(id);
            if (maybeCircle == null) {
                break missingId;
            }

            id = R.id.maybeLayout;
            LinearLayout maybeLayout = rootView.findViewById(id);
            if (maybeLayout == null) {
                break missingId;
            }

            id = R.id.maybeText;
            TextView maybeText = rootView.findViewById(id);
            if (maybeText == null) {
                break missingId;
            }

            id = R.id.monthPoll;
            TextView monthPoll = rootView.findViewById(id);
            if (monthPoll == null) {
                break missingId;
            }

            id = R.id.noCircle;
            TextView noCircle = rootView.findViewById(id);
            if (noCircle == null) {
                break missingId;
            }

            id = R.id.noLayout;
            LinearLayout noLayout = rootView.findViewById(id);
            if (noLayout == null) {
                break missingId;
            }

            id = R.id.noText;
            TextView noText = rootView.findViewById(id);
            if (noText == null) {
                break missingId;
            }

            // pollStatusLayout sits between the no group and timePoll in lookup order, so its
            // position does not reflect where it sits in the layout.
            id = R.id.pollStatusLayout;
            LinearLayout pollStatusLayout = rootView.findViewById(id);
            if (pollStatusLayout == null) {
                break missingId;
            }

            id = R.id.timePoll;
            TextView timePoll = rootView.findViewById(id);
            if (timePoll == null) {
                break missingId;
            }

            id = R.id.yesCircle;
            TextView yesCircle = rootView.findViewById(id);
            if (yesCircle == null) {
                break missingId;
            }

            id = R.id.yesLayout;
            LinearLayout yesLayout = rootView.findViewById(id);
            if (yesLayout == null) {
                break missingId;
            }

            id = R.id.yesText;
            TextView yesText = rootView.findViewById(id);
            if (yesText == null) {
                break missingId;
            }

            // The root is cast only after all lookups pass, so a root of another type throws
            // ClassCastException here and not the missing-view exception.
            return new PollResponseBinding((RelativeLayout) rootView, datePoll, maybeCircle,
                    maybeLayout, maybeText, monthPoll, noCircle, noLayout, noText, pollStatusLayout,
                    timePoll, yesCircle, yesLayout, yesText);
        }
        // getResourceName turns the int id into a package:id/entry string so the failure names the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
