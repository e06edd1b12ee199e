/*
 * Binds the dialog_welcome_message layout, whose root CardView holds two MaterialButtons, a
 * TextInputEditText, a TextInputLayout and a TextView title. Either inflate overload ends in bind.
 * bind resolves all five children in turn and only then builds the binding, so a caller gets
 * either every view or an exception.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calvemex.lite.R;

public final class DialogWelcomeMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final TextInputEditText edtWelcomeMessage;

  @NonNull
  public final TextInputLayout inputLayoutMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments pass straight into the final fields. Both buttons share a type, so swapping
   * btnCancel and btnUpdate in the call from bind would compile and wire the wrong views.
   */
  private DialogWelcomeMessageBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnUpdate,
      @NonNull TextInputEditText edtWelcomeMessage,
      @NonNull TextInputLayout inputLayoutMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.edtWelcomeMessage = edtWelcomeMessage;
    this.inputLayoutMessage = inputLayoutMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWelcomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelcomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; adding the root is done below, and
    // that requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_welcome_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelcomeMessageBinding bind(@NonNull View rootView) {
    // Binds each required child view; fails with the ID of the first one missing.
    int id;
    missingId: {
      // Checked first, so if several views are missing the exception names btnCancel; for example,
      // with only tv_title absent, four lookups succeed and the fifth breaks out.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, R.id.btnCancel);
      if (btnCancel == null) {
        id = R.id.btnCancel;
        break missingId;
      }

      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, R.id.btnUpdate);
      if (btnUpdate == null) {
        id = R.id.btnUpdate;
        break missingId;
      }

      TextInputEditText edtWelcomeMessage = ViewBindings.findChildViewById(rootView, R.id.edtWelcomeMessage);
      if (edtWelcomeMessage == null) {
        id = R.id.edtWelcomeMessage;
        break missingId;
      }

      TextInputLayout inputLayoutMessage = ViewBindings.findChildViewById(rootView, R.id.inputLayoutMessage);
      if (inputLayoutMessage == null) {
        id = R.id.inputLayoutMessage;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // Casting fails with ClassCastException if the layout's root is not a CardView.
      return new DialogWelcomeMessageBinding((CardView) rootView, btnCancel, btnUpdate,
          edtWelcomeMessage, inputLayoutMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so any caller guarding against a mismatched
    // layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
