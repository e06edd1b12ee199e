/*
 * Builds a binding for R.layout.update_profile_fragment that keeps the root LinearLayout and nine
 * typed child views in final fields. Callers reach it through either inflate overload or by
 * calling bind on an existing view. Every path ends in bind(), which finds all nine children by id
 * before the constructor runs, so a returned binding holds no null view.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds typed references to the views of R.layout.update_profile_fragment.
 */
public final class UpdateProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView edtInfoAboutMe;

  @NonNull
  public final TextView edtName;

  @NonNull
  public final ShapeableImageView ivUserImage;

  @NonNull
  public final RecyclerView recUserImages;

  @NonNull
  public final RelativeLayout relCountry;

  @NonNull
  public final TextView txtBirthDate;

  @NonNull
  public final TextView txtCountry;

  @NonNull
  public final TextView txtGender;

  /**
   * Only bind() calls this private constructor, after each argument has been checked for null, so
   * the fields need no checks of their own.
   */
  private UpdateProfileFragmentBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView back, @NonNull final TextView edtInfoAboutMe, @NonNull final TextView edtName, @NonNull final ShapeableImageView ivUserImage, @NonNull final RecyclerView recUserImages, @NonNull final RelativeLayout relCountry, @NonNull final TextView txtBirthDate, @NonNull final TextView txtCountry, @NonNull final TextView txtGender) {
    this.rootView = rootView;
    this.back = back;
    this.edtInfoAboutMe = edtInfoAboutMe;
    this.edtName = edtName;
    this.ivUserImage = ivUserImage;
    this.recUserImages = recUserImages;
    this.relCountry = relCountry;
    this.txtBirthDate = txtBirthDate;
    this.txtCountry = txtCountry;
    this.txtGender = txtGender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent: the root gets no layout parameters from a
   * parent and is not attached.
   */
  @NonNull
  public static UpdateProfileFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateProfileFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating against parent but with false attaches nothing yet; addView below does that when
    // asked, and then needs a non-null parent.
    final View root = inflater.inflate(R.layout.update_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateProfileFragmentBinding bind(@NonNull final View rootView) {
    // id is written before every lookup, so at the label's end it holds the id of whichever view
    // was not found.
    int id;
    missingId: {
      // Lookups run in field order; if both back and txt_gender are absent, the break happens at
      // back and the message names back alone.
      id = R.id.back;
      final ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edt_info_about_me;
      final TextView edtInfoAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (edtInfoAboutMe == null) {
        break missingId;
      }

      id = R.id.edt_name;
      final TextView edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view of another class under this id fails with
      // ClassCastException at this assignment, not inside the lookup.
      id = R.id.iv_user_image;
      final ShapeableImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.rec_user_images;
      final RecyclerView recUserImages = ViewBindings.findChildViewById(rootView, id);
      if (recUserImages == null) {
        break missingId;
      }

      id = R.id.rel_country;
      final RelativeLayout relCountry = ViewBindings.findChildViewById(rootView, id);
      if (relCountry == null) {
        break missingId;
      }

      id = R.id.txt_birthDate;
      final TextView txtBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthDate == null) {
        break missingId;
      }

      id = R.id.txt_country;
      final TextView txtCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtCountry == null) {
        break missingId;
      }

      id = R.id.txt_gender;
      final TextView txtGender = ViewBindings.findChildViewById(rootView, id);
      if (txtGender == null) {
        break missingId;
      }

      return new UpdateProfileFragmentBinding((LinearLayout) rootView, back, edtInfoAboutMe, edtName, ivUserImage, recUserImages, relCountry, txtBirthDate, txtCountry, txtGender);
    }
    // getResourceName turns the failing id back into its resource name for the message; this runs
    // only when a lookup returned null.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
