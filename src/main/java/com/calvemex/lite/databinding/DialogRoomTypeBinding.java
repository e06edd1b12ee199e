/*
 * Binds the room type dialog: three fixed RadioButtons named chat, party and romance, plus cancel
 * and confirm buttons, each resolved once by bind after dialog_room_type is inflated. The radio
 * buttons are separate fields, so reading the choice means checking each one's state; their common
 * parent is not held by this binding. bind returns only a fully filled binding or throws naming
 * the first missing id.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

/**
 * Binds dialog_room_type: the chat, party and romance options and the cancel and confirm buttons.
 */
public final class DialogRoomTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RadioButton chat;

  @NonNull
  public final RadioButton party;

  @NonNull
  public final RadioButton romance;

  /**
   * Private so that only bind, after all five lookups succeed, can create an instance.
   */
  private DialogRoomTypeBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull RadioButton chat, @NonNull RadioButton party, @NonNull RadioButton romance) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.chat = chat;
    this.party = party;
    this.romance = romance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the add below runs when attachToParent is true and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_room_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Sharing btn_cancel and btn_confirm with dialog_room_topics is fine, since each lookup
      // searches only under this rootView.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.chat;
      RadioButton chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.party;
      RadioButton party = ViewBindings.findChildViewById(rootView, id);
      if (party == null) {
        break missingId;
      }

      id = R.id.romance;
      RadioButton romance = ViewBindings.findChildViewById(rootView, id);
      if (romance == null) {
        break missingId;
      }

      // The three RadioButtons are passed by position after the two buttons; the cast needs the
      // layout root to be a LinearLayout.
      return new DialogRoomTypeBinding((LinearLayout) rootView, btnCancel, btnConfirm, chat, party, romance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
