/*
 * Wraps the login-by-id layout in one object whose public final fields point at its seven required
 * child views. Both inflate overloads inflate R.layout.framment_login_by_id and pass the root to
 * bind. bind looks up each id in a fixed order and either builds the binding through the private
 * constructor or throws for the first id it cannot find.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

/**
 * Binds framment_login_by_id: back arrow, user id and password fields, terms check box, the privacy
 * and conditions links and the next button.
 */
public final class FrammentLoginByIdBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; a root of any other class fails that cast with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText edtId;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvConditions;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Private, so bind is the only way to get an instance, and by then every argument has been
   * checked non-null.
   */
  private FrammentLoginByIdBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext, @NonNull CheckBox checkBox, @NonNull EditText edtId, @NonNull EditText edtPassword, @NonNull ImageView ivBack, @NonNull TextView tvConditions, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.checkBox = checkBox;
    this.edtId = edtId;
    this.edtPassword = edtPassword;
    this.ivBack = ivBack;
    this.tvConditions = tvConditions;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the view comes back detached and layout params written on its root element are
   * not applied.
   */
  @NonNull
  public static FrammentLoginByIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrammentLoginByIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which is
    // what bind needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.framment_login_by_id, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrammentLoginByIdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the error path below with id still naming that view. Lookups run
    // in this order, so only the first absent one is reported; with edt_id and tv_privacy both
    // absent, the message names edt_id.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.edt_id;
      EditText edtId = ViewBindings.findChildViewById(rootView, id);
      if (edtId == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_conditions;
      TextView tvConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvConditions == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      return new FrammentLoginByIdBinding((LinearLayout) rootView, btnNext, checkBox, edtId, edtPassword, ivBack, tvConditions, tvPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
