/*
 * Binds the popup_delete_messages layout, whose LinearLayout root must contain a TextView with id
 * tv_delete_chat; inflate parses the layout, and bind looks up that one view or throws a
 * NullPointerException naming the id when it is absent.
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

public final class PopupDeleteMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeleteChat;

  private PopupDeleteMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDeleteChat) {
    this.rootView = rootView;
    this.tvDeleteChat = tvDeleteChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDeleteMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the root's layout_ attributes into layout
    // params, so the container the caller later adds it to decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDeleteMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root for bind's LinearLayout cast,
    // even when the caller wants it attached.
    View root = inflater.inflate(R.layout.popup_delete_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDeleteMessagesBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the first missing view can be named in the exception.
    int id;
    // There is only one lookup here, so any failure can only name tv_delete_chat.
    missingId: {
      id = R.id.tv_delete_chat;
      TextView tvDeleteChat = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteChat == null) {
        break missingId;
      }

      return new PopupDeleteMessagesBinding((LinearLayout) rootView, tvDeleteChat);
    }
    // At this point id can only be R.id.tv_delete_chat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
