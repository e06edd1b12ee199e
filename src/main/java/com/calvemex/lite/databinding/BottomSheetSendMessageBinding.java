/*
 * Binds the bottom_sheet_send_message layout to typed references for its EditText under edt_send
 * and ImageView under iv_send, beneath a CoordinatorLayout root. inflate builds the tree and
 * passes it to bind, which checks edt_send then iv_send and throws NullPointerException naming the
 * first one missing.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

public final class BottomSheetSendMessageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText edtSend;

  @NonNull
  public final ImageView ivSend;

  /**
   * Private, so instances come only from bind after both views have been found.
   */
  private BottomSheetSendMessageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText edtSend, @NonNull ImageView ivSend) {
    this.rootView = rootView;
    this.edtSend = edtSend;
    this.ivSend = ivSend;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own CoordinatorLayout root; parent
    // must be non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_send_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSendMessageBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.edt_send;
      EditText edtSend = ViewBindings.findChildViewById(rootView, id);
      if (edtSend == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      // Requires the root handed to bind to be a CoordinatorLayout; any other root type throws
      // ClassCastException here, after both lookups succeed.
      return new BottomSheetSendMessageBinding((CoordinatorLayout) rootView, edtSend, ivSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
