/*
 * Gives typed access to the seven required views of the login-by-phone layout, including a
 * CountryCodePicker from the hbb20 library next to the phone field. Every path to an instance runs
 * through bind: the inflate overloads inflate R.layout.framment_login_by_phone and hand its root
 * over. bind then finds each id in turn and fails on the first absent one. The fields are final
 * and set once, so a binding keeps pointing at the views it found.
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
import com.hbb20.CountryCodePicker;

/**
 * Binds framment_login_by_phone: back arrow, country code picker, phone field, terms check box, the
 * privacy and conditions links and the next button.
 */
public final class FrammentLoginByPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvConditions;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Only bind calls this, after confirming all seven views exist.
   */
  private FrammentLoginByPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext, @NonNull CheckBox checkBox, @NonNull CountryCodePicker countryCodePicker, @NonNull EditText edtPhone, @NonNull ImageView ivBack, @NonNull TextView tvConditions, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.checkBox = checkBox;
    this.countryCodePicker = countryCodePicker;
    this.edtPhone = edtPhone;
    this.ivBack = ivBack;
    this.tvConditions = tvConditions;
    this.tvPrivacy = tvPrivacy;
  }

  /**
   * Overrides ViewBinding's View-typed getRoot with the narrower LinearLayout, which is what bind
   * casts the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrammentLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrammentLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root; attaching, if
    // asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.framment_login_by_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrammentLoginByPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each lookup that returns null breaks here with id still set, so the code after the block
    // builds the error from it. The order below decides which id is named when several are
    // missing.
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

      id = R.id.countryCodePicker;
      // The generic lookup casts to the assigned type, so a view with this id but of another class
      // throws ClassCastException here rather than reaching the missing-id path.
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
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

      return new FrammentLoginByPhoneBinding((LinearLayout) rootView, btnNext, checkBox, countryCodePicker, edtPhone, ivBack, tvConditions, tvPrivacy);
    }
    // getResourceName returns the full package:type/entry name, so the message names the missing
    // id, for example one ending in id/edt_phone when the phone field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
