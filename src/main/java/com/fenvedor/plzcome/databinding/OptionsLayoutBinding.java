/*
 * Gives typed access to the views of the options_layout resource so callers do not repeat id
 * lookups. Both inflate overloads create the view tree and pass it to bind, which looks up
 * fourteen children by id in a fixed order: five TextViews, five LinearLayouts and four plain
 * Views. bind builds the holder only when every lookup succeeds. The first id that is not found
 * stops the process with a NullPointerException that names it. getRoot returns the LinearLayout at
 * the top of the tree.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

/**
 * The constructor is private, so instances come only from bind, and every public field is non-null
 * once a caller holds an instance.
 */
public final class OptionsLayoutBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; bind fills it by casting the view it receives to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as a plain View, so only View-level properties such as visibility are available
     * without a cast; the same holds for copyDivide, editDivide and testDivide.
     */
    @NonNull
    public final View cancelDivide;

    @NonNull
    public final TextView cancelEvent;

    @NonNull
    public final LinearLayout cancelLayout;

    @NonNull
    public final TextView checkTicket;

    @NonNull
    public final LinearLayout checkTicketLayout;

    @NonNull
    public final View copyDivide;

    @NonNull
    public final TextView copyEvent;

    @NonNull
    public final LinearLayout copyLayout;

    @NonNull
    public final View editDivide;

    @NonNull
    public final TextView editEvent;

    @NonNull
    public final LinearLayout editLayout;

    @NonNull
    public final TextView sendTestInvitation;

    @NonNull
    public final LinearLayout sendTestLayout;

    @NonNull
    public final View testDivide;

    /**
     * Stores the views bind has already found and checks nothing itself, so the non-null guarantee
     * on the fields depends on bind being its only caller.
     */
    private OptionsLayoutBinding(@NonNull LinearLayout rootView, @NonNull View cancelDivide,
            @NonNull TextView cancelEvent, @NonNull LinearLayout cancelLayout,
            @NonNull TextView checkTicket, @NonNull LinearLayout checkTicketLayout,
            @NonNull View copyDivide, @NonNull TextView copyEvent,
            @NonNull LinearLayout copyLayout, @NonNull View editDivide,
            @NonNull TextView editEvent, @NonNull LinearLayout editLayout,
            @NonNull TextView sendTestInvitation, @NonNull LinearLayout sendTestLayout,
            @NonNull View testDivide) {
        this.rootView = rootView;
        this.cancelDivide = cancelDivide;
        this.cancelEvent = cancelEvent;
        this.cancelLayout = cancelLayout;
        this.checkTicket = checkTicket;
        this.checkTicketLayout = checkTicketLayout;
        this.copyDivide = copyDivide;
        this.copyEvent = copyEvent;
        this.copyLayout = copyLayout;
        this.editDivide = editDivide;
        this.editEvent = editEvent;
        this.editLayout = editLayout;
        this.sendTestInvitation = sendTestInvitation;
        this.sendTestLayout = sendTestLayout;
        this.testDivide = testDivide;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's layout parameters from XML have no parent to be resolved
     * against, and the view is returned detached.
     */
    @NonNull
    public static OptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can still create layout
        // params for the root that match the parent's type; attaching is done separately just
        // below.
        View root = inflater.inflate(R.layout.options_layout, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree carries these ids, such as one inflated by an adapter;
     * findViewById checks the view itself and then its descendants.
     */
    @NonNull
    public static OptionsLayoutBinding bind(@NonNull View rootView) {
        // Always holds the id tried most recently, so after a break it identifies the view that
        // was not found.
        int id;
        // Labeled block: each failed lookup breaks out to the throw below, and success returns
        // from inside the block, so the code after it runs only when a view is missing.
        missingId: {
            id = R.id.cancelDivide;
            // Example: if this lookup succeeds but cancel_event is absent, the next break leaves
            // id equal to R.id.cancel_event, and the exception message ends with that id's
            // resource name.
            View cancelDivide = rootView.findViewById(id);
            if (cancelDivide == null) {
                break missingId;
            }

            // The field is cancelEvent but the layout id is cancel_event; renaming the id in XML
            // changes which R.id constant this line must use.
            id = R.id.cancel_event;
            TextView cancelEvent = rootView.findViewById(id);
            if (cancelEvent == null) {
                break missingId;
            }

            id = R.id.cancelLayout;
            LinearLayout cancelLayout = rootView.findViewById(id);
            if (cancelLayout == null) {
                break missingId;
            }

            id = R.id.check_ticket;
            TextView checkTicket = rootView.findViewById(id);
            if (checkTicket == null) {
                break missingId;
            }

            id = R.id.checkTicketLayout;
            LinearLayout checkTicketLayout = rootView.findViewById(id);
            if (checkTicketLayout == null) {
                break missingId;
            }

            id = R.id.copyDivide;
            View copyDivide = rootView.findViewById(id);
            if (copyDivide == null) {
                break missingId;
            }

            id = R.id.copy_event;
            TextView copyEvent = rootView.findViewById(id);
            if (copyEvent == null) {
                break missingId;
            }

            id = R.id.copyLayout;
            LinearLayout copyLayout = rootView.findViewById(id);
            if (copyLayout == null) {
                break missingId;
            }

            id = R.id.editDivide;
            View editDivide = rootView.findViewById(id);
            if (editDivide == null) {
                break missingId;
            }

            id = R.id.edit_event;
            TextView editEvent = rootView.findViewById(id);
            if (editEvent == null) {
                break missingId;
            }

            id = R.id.editLayout;
            LinearLayout editLayout = rootView.findViewById(id);
            if (editLayout == null) {
                break missingId;
            }

            id = R.id.send_test_invitation;
            TextView sendTestInvitation = rootView.findViewById(id);
            if (sendTestInvitation == null) {
                break missingId;
            }

            id = R.id.sendTestLayout;
            LinearLayout sendTestLayout = rootView.findViewById(id);
            if (sendTestLayout == null) {
                break missingId;
            }

            id = R.id.test_divide;
            View testDivide = rootView.findViewById(id);
            if (testDivide == null) {
                break missingId;
            }

            // The cast happens only after all lookups succeed, so a root that is not a
            // LinearLayout fails here with ClassCastException rather than the missing-view
            // exception.
            return new OptionsLayoutBinding((LinearLayout) rootView, cancelDivide, cancelEvent,
                    cancelLayout, checkTicket, checkTicketLayout, copyDivide, copyEvent,
                    copyLayout, editDivide, editEvent, editLayout, sendTestInvitation,
                    sendTestLayout, testDivide);
        }
        // Turns the int id into a readable name of the form package:id/entry, so the message names
        // the view instead of showing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails at bind time, before any field can be used, rather than leaving a
        // null to surface later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
