/*
 * Holds typed references to a back image and two RecyclerViews under a LinearLayout root. inflate
 * builds the layout and passes the root to bind. bind resolves back, rec_allCountries and
 * rec_commonCountries in that order. It returns a binding only if all three exist, and otherwise
 * throws with the name of the first missing id.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

/**
 * Holds typed references to the views of R.layout.fragment_update_country.
 */
public final class FragmentUpdateCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView recAllCountries;

  @NonNull
  public final RecyclerView recCommonCountries;

  private FragmentUpdateCountryBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView back, @NonNull final RecyclerView recAllCountries, @NonNull final RecyclerView recCommonCountries) {
    this.rootView = rootView;
    this.back = back;
    this.recAllCountries = recAllCountries;
    this.recCommonCountries = recCommonCountries;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateCountryBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateCountryBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root. Attaching, if asked for,
    // happens next and needs parent to be non-null.
    final View root = inflater.inflate(R.layout.fragment_update_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateCountryBinding bind(@NonNull final View rootView) {
    int id;
    // A failed lookup breaks out with id still set. Example: if rec_allCountries is absent,
    // rec_commonCountries is never searched and the message names rec_allCountries.
    missingId: {
      id = R.id.back;
      final ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rec_allCountries;
      final RecyclerView recAllCountries = ViewBindings.findChildViewById(rootView, id);
      if (recAllCountries == null) {
        break missingId;
      }

      id = R.id.rec_commonCountries;
      final RecyclerView recCommonCountries = ViewBindings.findChildViewById(rootView, id);
      if (recCommonCountries == null) {
        break missingId;
      }

      // The LinearLayout cast matches getRoot's return type; a layout with a different root type
      // fails here.
      return new FragmentUpdateCountryBinding((LinearLayout) rootView, back, recAllCountries, recCommonCountries);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
