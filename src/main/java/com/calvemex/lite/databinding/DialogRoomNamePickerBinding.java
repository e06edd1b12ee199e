/*
 * Binds the room name picker dialog: after dialog_room_name_picker is inflated, bind finds the
 * update button and the name field beneath the LinearLayout root and keeps them in final fields. A
 * missing child stops construction with an exception, so callers never see a half-filled binding.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

/**
 * Binds dialog_room_name_picker: the room name field and the update button.
 */
public final class DialogRoomNamePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final EditText edtRoomName;

  private DialogRoomNamePickerBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpdate, @NonNull EditText edtRoomName) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.edtRoomName = edtRoomName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomNamePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomNamePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call; the add to parent happens below only when asked,
    // which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_room_name_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomNamePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // btn_update is looked up first, so with both children absent the reported id is btn_update.
      id = R.id.btn_update;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.edt_room_name;
      EditText edtRoomName = ViewBindings.findChildViewById(rootView, id);
      if (edtRoomName == null) {
        break missingId;
      }

      // Casting the root requires the top element of dialog_room_name_picker to be a LinearLayout.
      return new DialogRoomNamePickerBinding((LinearLayout) rootView, btnUpdate, edtRoomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
