/*
 * Binds a bottom-sheet layout made of a LinearLayout root, a Material confirm button and a
 * DatePicker. inflate produces the view tree and calls bind. bind finds the button first, then the
 * picker. It either wraps them with the root or throws an exception naming the id it could not
 * find.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds typed references to the views of R.layout.fragment_update_dateof_birth_bottom_sheet.
 */
public final class FragmentUpdateDateofBirthBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final DatePicker datePicker;

  private FragmentUpdateDateofBirthBottomSheetBinding(@NonNull final LinearLayout rootView, @NonNull final MaterialButton confirmBtn, @NonNull final DatePicker datePicker) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.datePicker = datePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateDateofBirthBottomSheetBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateDateofBirthBottomSheetBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent is used here only for layout params. When attachToParent is true, the root is added
    // by hand and parent must not be null.
    final View root = inflater.inflate(R.layout.fragment_update_dateof_birth_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateDateofBirthBottomSheetBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.confirm_btn;
      // The search covers the views under rootView; the first null result skips the rest and goes
      // to the error path.
      final MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.date_picker;
      final DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      return new FragmentUpdateDateofBirthBottomSheetBinding((LinearLayout) rootView, confirmBtn, datePicker);
    }
    // getResourceName resolves the failed id into its full name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
