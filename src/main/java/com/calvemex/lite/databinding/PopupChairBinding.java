/*
 * Connects the five TextViews of the popup_chair layout (close, invite, open, swipe and take) to
 * fields under a LinearLayout root. inflate builds the view tree, and bind resolves each id in
 * that order. It returns an instance only when all five exist; otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

public final class PopupChairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView invite;

  @NonNull
  public final TextView open;

  @NonNull
  public final TextView swipe;

  @NonNull
  public final TextView take;

  private PopupChairBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull TextView invite, @NonNull TextView open, @NonNull TextView swipe,
      @NonNull TextView take) {
    this.rootView = rootView;
    this.close = close;
    this.invite = invite;
    this.open = open;
    this.swipe = swipe;
    this.take = take;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_chair, parent, false);
    // The root is inflated detached and added here, so bind gets the layout's own root whether or
    // not the caller attaches; a null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChairBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the first missing view can be named in the exception.
    int id;
    // Each lookup updates id before searching, so on break the variable still holds the id of the
    // view that was not found.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.invite;
      TextView invite = ViewBindings.findChildViewById(rootView, id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.open;
      TextView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.swipe;
      TextView swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.take;
      TextView take = ViewBindings.findChildViewById(rootView, id);
      if (take == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, as getRoot's return type promises; otherwise this
      // cast throws.
      return new PopupChairBinding((LinearLayout) rootView, close, invite, open, swipe, take);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
