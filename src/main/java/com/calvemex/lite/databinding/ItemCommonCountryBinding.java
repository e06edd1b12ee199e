/*
 * Binds a RelativeLayout from item_common_country to one ImageView and one TextView. The inflate
 * overloads build the tree and delegate to bind. bind looks up iv_country and then
 * txt_country_name inside the root and returns a binding only when both are present, otherwise it
 * throws naming the missing ID.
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

public final class ItemCommonCountryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final TextView txtCountryName;

  private ItemCommonCountryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCountry,
      @NonNull TextView txtCountryName) {
    this.rootView = rootView;
    this.ivCountry = ivCountry;
    this.txtCountryName = txtCountryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams are built from the root's XML attributes, and the caller is
    // responsible for adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this row's root. addView is called only when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_common_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonCountryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_country;
      // iv_country is checked first. If both children are absent, the exception names iv_country,
      // and txt_country_name is never looked up.
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.txt_country_name;
      TextView txtCountryName = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both children are found, so a missing child
      // is reported before a wrong root class would be.
      return new ItemCommonCountryBinding((RelativeLayout) rootView, ivCountry, txtCountryName);
    }
    // id still holds whichever of the two lookups failed, and its resource name is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
