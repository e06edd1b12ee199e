/*
 * Binds the dialog_chair_invitaion layout to typed fields: a CardView holding a title, the
 * inviter's image and text, and accept and cancel controls. Both inflate overloads lead to bind.
 * bind resolves each child id in declaration order and constructs the holder only once all five
 * are present. The fields are final and set once, so a binding stays tied to the view tree it was
 * built from, and each new inflate gives a new tree and a new holder.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;

public final class DialogChairInvitaionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * btnAccept and btnCancel are typed as TextView, not as a button class, so a cast to Button
   * elsewhere would fail.
   */
  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final TextView btnCancel;

  /**
   * A Material ShapeableImageView, so its shape and stroke come from its appearance model rather
   * than from this class.
   */
  @NonNull
  public final ShapeableImageView ivInvitationFrom;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtInvitationFrom;

  private DialogChairInvitaionBinding(@NonNull CardView rootView, @NonNull TextView btnAccept,
      @NonNull TextView btnCancel, @NonNull ShapeableImageView ivInvitationFrom,
      @NonNull TextView tvTitle, @NonNull TextView txtInvitationFrom) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.ivInvitationFrom = ivInvitationFrom;
    this.tvTitle = tvTitle;
    this.txtInvitationFrom = txtInvitationFrom;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChairInvitaionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflater ignores the root's layout_ attributes, leaving the caller to
    // size the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChairInvitaionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chair_invitaion, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChairInvitaionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_accept;
      TextView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      // btn_cancel also appears in dialog_chair_type, but the lookup only searches inside this
      // root, so the shared name does not clash.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.iv_invitation_from;
      ShapeableImageView ivInvitationFrom = ViewBindings.findChildViewById(rootView, id);
      if (ivInvitationFrom == null) {
        break missingId;
      }

      // tv_title is shared with dialog_chair_type as well, and it is resolved only within this
      // tree.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_invitation_from;
      TextView txtInvitationFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtInvitationFrom == null) {
        break missingId;
      }

      // Requires the layout's root to be a CardView; otherwise the cast fails.
      return new DialogChairInvitaionBinding((CardView) rootView, btnAccept, btnCancel,
          ivInvitationFrom, tvTitle, txtInvitationFrom);
    }
    // Example: a layout without txt_invitation_from passes the first four checks and breaks on the
    // fifth, so the exception message ends with id/txt_invitation_from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
