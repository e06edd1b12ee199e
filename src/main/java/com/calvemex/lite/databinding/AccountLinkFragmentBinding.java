/*
 * Binds the account_link_fragment layout to typed references for its back icon, three error icons,
 * the Facebook, Google and phone rows and labels, the title and the password label. Both inflate
 * overloads build the view tree and hand its root to bind. bind looks up each child by id in a
 * fixed order. It then either builds the binding through the private constructor or throws, naming
 * the first id it could not find. Callers keep the instance and reach the root through getRoot.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

public final class AccountLinkFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, held as a RelativeLayout because bind casts the root to that type;
   * getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivErrorIc;

  @NonNull
  public final ImageView ivErrorIc2;

  @NonNull
  public final ImageView ivErrorIc3;

  @NonNull
  public final RelativeLayout relFacebook;

  @NonNull
  public final RelativeLayout relGoogle;

  @NonNull
  public final RelativeLayout relPhone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtFacebook;

  @NonNull
  public final TextView txtFacebookStatus;

  @NonNull
  public final TextView txtGoogle;

  @NonNull
  public final TextView txtGoogleStatus;

  @NonNull
  public final TextView txtPassword;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtPhoneStatus;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private AccountLinkFragmentBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ImageView back, @NonNull final ImageView ivErrorIc,
      @NonNull final ImageView ivErrorIc2, @NonNull final ImageView ivErrorIc3,
      @NonNull final RelativeLayout relFacebook, @NonNull final RelativeLayout relGoogle,
      @NonNull final RelativeLayout relPhone, @NonNull final TextView tvTitle,
      @NonNull final TextView txtFacebook, @NonNull final TextView txtFacebookStatus,
      @NonNull final TextView txtGoogle, @NonNull final TextView txtGoogleStatus,
      @NonNull final TextView txtPassword, @NonNull final TextView txtPhone,
      @NonNull final TextView txtPhoneStatus) {
    this.rootView = rootView;
    this.back = back;
    this.ivErrorIc = ivErrorIc;
    this.ivErrorIc2 = ivErrorIc2;
    this.ivErrorIc3 = ivErrorIc3;
    this.relFacebook = relFacebook;
    this.relGoogle = relGoogle;
    this.relPhone = relPhone;
    this.tvTitle = tvTitle;
    this.txtFacebook = txtFacebook;
    this.txtFacebookStatus = txtFacebookStatus;
    this.txtGoogle = txtGoogle;
    this.txtGoogleStatus = txtGoogleStatus;
    this.txtPassword = txtPassword;
    this.txtPhone = txtPhone;
    this.txtPhoneStatus = txtPhoneStatus;
  }

  /**
   * Returns the same root object on every call; the binding creates no views of its own.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * until the caller adds it somewhere.
   */
  @NonNull
  public static AccountLinkFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountLinkFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent generate layout params for
    // the root while keeping root as the returned view, which bind needs; with true, inflate would
    // return the parent instead.
    final View root = inflater.inflate(R.layout.account_link_fragment, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in declaration order and stops at the first missing one, so only that id is
   * reported even if several are absent.
   */
  @NonNull
  public static AccountLinkFragmentBinding bind(@NonNull final View rootView) {
    // A missing view leaves the block with its id in "id" for the error below.
    int id;
    missingId: {
      id = R.id.back;
      final ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_error_ic;
      final ImageView ivErrorIc = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIc == null) {
        break missingId;
      }

      id = R.id.iv_error_ic2;
      final ImageView ivErrorIc2 = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIc2 == null) {
        break missingId;
      }

      id = R.id.iv_error_ic3;
      final ImageView ivErrorIc3 = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIc3 == null) {
        break missingId;
      }

      id = R.id.rel_facebook;
      final RelativeLayout relFacebook = ViewBindings.findChildViewById(rootView, id);
      if (relFacebook == null) {
        break missingId;
      }

      id = R.id.rel_google;
      final RelativeLayout relGoogle = ViewBindings.findChildViewById(rootView, id);
      if (relGoogle == null) {
        break missingId;
      }

      id = R.id.rel_phone;
      final RelativeLayout relPhone = ViewBindings.findChildViewById(rootView, id);
      if (relPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_facebook;
      final TextView txtFacebook = ViewBindings.findChildViewById(rootView, id);
      if (txtFacebook == null) {
        break missingId;
      }

      id = R.id.txt_facebook_status;
      final TextView txtFacebookStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtFacebookStatus == null) {
        break missingId;
      }

      id = R.id.txt_google;
      final TextView txtGoogle = ViewBindings.findChildViewById(rootView, id);
      if (txtGoogle == null) {
        break missingId;
      }

      id = R.id.txt_google_status;
      final TextView txtGoogleStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtGoogleStatus == null) {
        break missingId;
      }

      id = R.id.txt_password;
      final TextView txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      final TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txt_phone_status;
      final TextView txtPhoneStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a RelativeLayout, for
      // example the root of a different layout.
      return new AccountLinkFragmentBinding((RelativeLayout) rootView, back, ivErrorIc, ivErrorIc2,
          ivErrorIc3, relFacebook, relGoogle, relPhone, tvTitle, txtFacebook, txtFacebookStatus,
          txtGoogle, txtGoogleStatus, txtPassword, txtPhone, txtPhoneStatus);
    }
    // getResourceName turns the numeric id back into its full name, so a missing rel_google row
    // yields a message ending in package:id/rel_google rather than a bare number.
    final String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException instead of returning null, so callers of bind never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
