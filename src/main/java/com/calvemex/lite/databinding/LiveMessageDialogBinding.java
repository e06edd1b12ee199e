/*
 * Binds live_message_dialog, a ConstraintLayout root with two buttons, a CardView, an image view
 * and an editable text field. inflate creates the tree and passes its root to bind. bind finds all
 * five children in a fixed order and throws at the first one not found. A caller can then read
 * messageText, wire butSend and butCancel, and show getRoot().
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

public final class LiveMessageDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button butCancel;

  @NonNull
  public final Button butSend;

  @NonNull
  public final CardView cardTop;

  @NonNull
  public final ImageView image;

  @NonNull
  public final EditText messageText;

  private LiveMessageDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button butCancel,
      @NonNull Button butSend, @NonNull CardView cardTop, @NonNull ImageView image,
      @NonNull EditText messageText) {
    this.rootView = rootView;
    this.butCancel = butCancel;
    this.butSend = butSend;
    this.cardTop = cardTop;
    this.image = image;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only; addView below does the attaching and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.live_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMessageDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ids are tried as but_cancel, but_send, cardTop, image, then message_text. If only the
    // edit field is absent, four lookups succeed and the fifth breaks out, naming
    // R.id.message_text.
    missingId: {
      id = R.id.but_cancel;
      Button butCancel = ViewBindings.findChildViewById(rootView, id);
      if (butCancel == null) {
        break missingId;
      }

      id = R.id.but_send;
      Button butSend = ViewBindings.findChildViewById(rootView, id);
      if (butSend == null) {
        break missingId;
      }

      id = R.id.cardTop;
      CardView cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message_text;
      EditText messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // All five children are found before the root is cast, so a missing child is reported ahead
      // of a wrong root type.
      return new LiveMessageDialogBinding((ConstraintLayout) rootView, butCancel, butSend, cardTop,
          image, messageText);
    }
    // The resource name of the id held at the break becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
