/*
 * Binds R.layout.item_system_messages: an image, four text views for the content, message, date
 * and a view-more label, plus a plain View with id view. The inflate overloads inflate the layout
 * and call bind. bind checks the six ids in order and throws naming the first one absent, so a
 * binding exists only when all six are present.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

/**
 * Holds typed references to the views of R.layout.item_system_messages.
 */
public final class ItemSystemMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNotificationImage;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtMessageDate;

  @NonNull
  public final TextView txtViewMore;

  /**
   * Typed as plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View view;

  /**
   * Private; bind is the only caller.
   */
  private ItemSystemMessagesBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView ivNotificationImage, @NonNull final TextView txtContent, @NonNull final TextView txtMessage, @NonNull final TextView txtMessageDate, @NonNull final TextView txtViewMore, @NonNull final View view) {
    this.rootView = rootView;
    this.ivNotificationImage = ivNotificationImage;
    this.txtContent = txtContent;
    this.txtMessage = txtMessage;
    this.txtMessageDate = txtMessageDate;
    this.txtViewMore = txtViewMore;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached view; with no parent, layout params on the root element go unused.
   */
  @NonNull
  public static ItemSystemMessagesBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemMessagesBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // false keeps the inflated root as the return value; with true, inflate would return the
    // parent, and bind would then cast and search the wrong view.
    final View root = inflater.inflate(R.layout.item_system_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemMessagesBinding bind(@NonNull final View rootView) {
    int id;
    // A null result breaks here with id still set. Lookups run from iv_notification_image first to
    // view last, so when several are missing the earliest is named.
    missingId: {
      id = R.id.iv_notification_image;
      final ImageView ivNotificationImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationImage == null) {
        break missingId;
      }

      id = R.id.txt_content;
      final TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_message;
      final TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_message_date;
      final TextView txtMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageDate == null) {
        break missingId;
      }

      id = R.id.txt_view_more;
      final TextView txtViewMore = ViewBindings.findChildViewById(rootView, id);
      if (txtViewMore == null) {
        break missingId;
      }

      id = R.id.view;
      final View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemSystemMessagesBinding((LinearLayout) rootView, ivNotificationImage, txtContent, txtMessage, txtMessageDate, txtViewMore, view);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/txt_message_date when that text view is missing.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
