/*
 * Resolves the nine views of a LinearLayout-rooted profile form into final fields: a Button, an
 * EditText, an ImageView, a ShapeableImageView and five TextViews. inflate creates the tree and
 * passes the root to bind. bind searches each id in turn and throws at the first missing one,
 * naming it. As a result, a binding either has every field set or is never created.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binds framgent_complete_profile: back arrow, user image, name, birthday, the two gender options,
 * the privacy and conditions links and the register button.
 */
public final class FramgentCompleteProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeableImageView ivUserImage;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvConditions;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Private: instances come only from bind, after all nine views have been found.
   */
  private FramgentCompleteProfileBinding(@NonNull LinearLayout rootView, @NonNull Button btnRegister, @NonNull EditText edtName, @NonNull ImageView ivBack, @NonNull ShapeableImageView ivUserImage, @NonNull TextView tvBirthday, @NonNull TextView tvConditions, @NonNull TextView tvFemale, @NonNull TextView tvMale, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.edtName = edtName;
    this.ivBack = ivBack;
    this.ivUserImage = ivUserImage;
    this.tvBirthday = tvBirthday;
    this.tvConditions = tvConditions;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramgentCompleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramgentCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root for bind. A true
    // attachToParent adds it next and needs a non-null parent.
    View root = inflater.inflate(R.layout.framgent_complete_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramgentCompleteProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // path with id unchanged.
    missingId: {
      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The result must be a ShapeableImageView. The assignment casts it, so a plain ImageView
      // with this id fails with a ClassCastException.
      id = R.id.iv_user_image;
      ShapeableImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_conditions;
      TextView tvConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvConditions == null) {
        break missingId;
      }

      // Example: if tv_female is missing but all earlier views exist, id is R.id.tv_female here.
      // tv_male and tv_privacy are never searched, and the message names tv_female.
      id = R.id.tv_female;
      TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_male;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root cast assumes a LinearLayout root.
      return new FramgentCompleteProfileBinding((LinearLayout) rootView, btnRegister, edtName, ivBack, ivUserImage, tvBirthday, tvConditions, tvFemale, tvMale, tvPrivacy);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
