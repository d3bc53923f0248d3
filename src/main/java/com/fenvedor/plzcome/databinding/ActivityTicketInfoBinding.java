/*
 * Holds direct references to the views of the ticket-info layout so callers reach them through
 * fields instead of repeated lookups. A binding comes either from inflate, which builds the layout
 * and hands its root to bind, or from bind on a root that is already inflated. bind looks up
 * twenty-five views by id in a fixed order. It stops at the first one absent and throws with that
 * id's resource name; otherwise it passes all of them to the private constructor. Each field is
 * final and set once, so it keeps pointing at the view found during bind.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class ActivityTicketInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object that was passed to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activated;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final Button deactivateButton;

  @NonNull
  public final EditText editPassID;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final TextView eventPass;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView passActivateDesc;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final TextView saveToolbar;

  /**
   * Typed as the ZXing scanner view, so the view at R.id.scanner must be that class or a subclass,
   * or the assignment in bind throws ClassCastException instead of reporting a missing id.
   */
  @NonNull
  public final ZXingScannerView scanner;

  @NonNull
  public final RelativeLayout scannerLayout;

  @NonNull
  public final RelativeLayout ticketInfoLayout;

  @NonNull
  public final TextView ticketNumber;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button toolbarButton;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final LinearLayout topTicketView;

  @NonNull
  public final TextView troubleQrCode;

  @NonNull
  public final TextView userName;

  /**
   * Plain field stores with no checks; bind is the only caller and has already turned any null
   * lookup into an exception.
   */
  private ActivityTicketInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView activated,
      @NonNull ImageView arrowRight, @NonNull LinearLayout bottomSheet, @NonNull TextView date,
      @NonNull TextView dateText, @NonNull Button deactivateButton, @NonNull EditText editPassID,
      @NonNull TextView eventName, @NonNull TextView eventPass, @NonNull Guideline guideline,
      @NonNull TextView passActivateDesc, @NonNull ImageView qrImage, @NonNull TextView saveToolbar,
      @NonNull ZXingScannerView scanner, @NonNull RelativeLayout scannerLayout,
      @NonNull RelativeLayout ticketInfoLayout, @NonNull TextView ticketNumber, @NonNull TextView time,
      @NonNull TextView timeText, @NonNull Toolbar toolbar, @NonNull Button toolbarButton,
      @NonNull TextView toolbarTitle, @NonNull LinearLayout topTicketView,
      @NonNull TextView troubleQrCode, @NonNull TextView userName) {
    this.rootView = rootView;
    this.activated = activated;
    this.arrowRight = arrowRight;
    this.bottomSheet = bottomSheet;
    this.date = date;
    this.dateText = dateText;
    this.deactivateButton = deactivateButton;
    this.editPassID = editPassID;
    this.eventName = eventName;
    this.eventPass = eventPass;
    this.guideline = guideline;
    this.passActivateDesc = passActivateDesc;
    this.qrImage = qrImage;
    this.saveToolbar = saveToolbar;
    this.scanner = scanner;
    this.scannerLayout = scannerLayout;
    this.ticketInfoLayout = ticketInfoLayout;
    this.ticketNumber = ticketNumber;
    this.time = time;
    this.timeText = timeText;
    this.toolbar = toolbar;
    this.toolbarButton = toolbarButton;
    this.toolbarTitle = toolbarTitle;
    this.topTicketView = topTicketView;
    this.troubleQrCode = troubleQrCode;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the layout's own root, not the parent given to inflate, even when the binding was
    // attached to that parent.
    return rootView;
  }

  @NonNull
  public static ActivityTicketInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no parent to be resolved
    // against and nothing is attached; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. Attaching stays
    // false because LayoutInflater.inflate with attach true returns the parent rather than the new
    // root, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_ticket_info, parent, false);
    // attachToParent true needs a non-null parent; the one-argument inflate passes false, so its
    // null parent is never touched.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so when a break leaves this block id names
    // the view that was not found. Views are checked in the order written: if both date and
    // qr_image were absent, date is reported because it is checked first, and later views are
    // never searched.
    missingId: {
      id = R.id.activated;
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // type, so a view with this id but of another class throws ClassCastException rather than
      // breaking out.
      TextView activated = rootView.findViewById(id);
      if (activated == null) {
        break missingId;
      }

      id = R.id.arrow_right;
      ImageView arrowRight = rootView.findViewById(id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.deactivateButton;
      Button deactivateButton = rootView.findViewById(id);
      if (deactivateButton == null) {
        break missingId;
      }

      id = R.id.editPassID;
      EditText editPassID = rootView.findViewById(id);
      if (editPassID == null) {
        break missingId;
      }

      id = R.id.event_name;
      TextView eventName = rootView.findViewById(id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.event_pass;
      TextView eventPass = rootView.findViewById(id);
      if (eventPass == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.pass_activate_desc;
      TextView passActivateDesc = rootView.findViewById(id);
      if (passActivateDesc == null) {
        break missingId;
      }

      id = R.id.qr_image;
      ImageView qrImage = rootView.findViewById(id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.save_toolbar;
      TextView saveToolbar = rootView.findViewById(id);
      if (saveToolbar == null) {
        break missingId;
      }

      id = R.id.scanner;
      ZXingScannerView scanner = rootView.findViewById(id);
      if (scanner == null) {
        break missingId;
      }

      id = R.id.scannerLayout;
      RelativeLayout scannerLayout = rootView.findViewById(id);
      if (scannerLayout == null) {
        break missingId;
      }

      id = R.id.ticketInfoLayout;
      RelativeLayout ticketInfoLayout = rootView.findViewById(id);
      if (ticketInfoLayout == null) {
        break missingId;
      }

      id = R.id.ticket_number;
      TextView ticketNumber = rootView.findViewById(id);
      if (ticketNumber == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarButton;
      Button toolbarButton = rootView.findViewById(id);
      if (toolbarButton == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.top_ticket_view;
      LinearLayout topTicketView = rootView.findViewById(id);
      if (topTicketView == null) {
        break missingId;
      }

      id = R.id.trouble_qr_code;
      TextView troubleQrCode = rootView.findViewById(id);
      if (troubleQrCode == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the cast needs the layout's root to
      // be a RelativeLayout.
      return new ActivityTicketInfoBinding((RelativeLayout) rootView, activated, arrowRight,
          bottomSheet, date, dateText, deactivateButton, editPassID, eventName, eventPass,
          guideline, passActivateDesc, qrImage, saveToolbar, scanner, scannerLayout,
          ticketInfoLayout, ticketNumber, time, timeText, toolbar, toolbarButton, toolbarTitle,
          topTicketView, troubleQrCode, userName);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.fenvedor.plzcome:id/qr_image when the QR image view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate or bind need no try block, and a layout that
    // lacks a view fails at binding rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
