/*
 * Wraps a LinearLayout-rooted edit screen that has a back image, a Material save button and an
 * EditText for the name. Both inflate overloads end in bind. bind looks up the three views in
 * order and constructs the binding only when each one is found. Otherwise it throws with the
 * missing id's resource name.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds typed references to the views of R.layout.fragment_update_name.
 */
public final class FragmentUpdateNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final EditText edtName;

  private FragmentUpdateNameBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView back, @NonNull final MaterialButton btnSave, @NonNull final EditText edtName) {
    this.rootView = rootView;
    this.back = back;
    this.btnSave = btnSave;
    this.edtName = edtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateNameBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateNameBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, is returned and bound.
    // Attaching is done below and needs a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_update_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateNameBinding bind(@NonNull final View rootView) {
    int id;
    // id is set before each search so that breaking out carries the id of the view not found. For
    // example, a missing edt_name leaves id at R.id.edt_name.
    missingId: {
      id = R.id.back;
      final ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_save;
      final MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edt_name;
      final EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast assumes the root is a LinearLayout.
      return new FragmentUpdateNameBinding((LinearLayout) rootView, back, btnSave, edtName);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
