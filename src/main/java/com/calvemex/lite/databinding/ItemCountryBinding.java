/*
 * Wraps the item_country layout and exposes its RelativeLayout root, one image and two text views
 * as final fields. Each inflate overload inflates item_country, optionally adds it to a parent,
 * then hands the tree to bind. bind looks up the three children by id and builds the object only
 * when all are present; otherwise it throws, naming the first missing id.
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

public final class ItemCountryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final TextView txtCountryCode;

  @NonNull
  public final TextView txtCountryName;

  private ItemCountryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCountry,
      @NonNull TextView txtCountryCode, @NonNull TextView txtCountryName) {
    this.rootView = rootView;
    this.ivCountry = ivCountry;
    this.txtCountryCode = txtCountryCode;
    this.txtCountryName = txtCountryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout's root; attaching is
    // done by addView only when the caller asks.
    View root = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Order matters for error reporting: iv_country is checked first, then txt_country_code, then
    // txt_country_name, and the first null ends the block with id set to that view.
    missingId: {
      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.txt_country_code;
      TextView txtCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryCode == null) {
        break missingId;
      }

      id = R.id.txt_country_name;
      TextView txtCountryName = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryName == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new ItemCountryBinding((RelativeLayout) rootView, ivCountry, txtCountryCode,
          txtCountryName);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
