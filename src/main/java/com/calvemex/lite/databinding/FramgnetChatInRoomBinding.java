/*
 * Binds a LinearLayout-rooted chat layout that has an EditText for text, a send ImageView and a
 * RecyclerView of messages. inflate builds the tree and calls bind. bind finds edt_message,
 * iv_send and recycler_view_messages in that order. If one is missing, it throws an exception
 * naming that id instead of returning a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

/**
 * Binding for framgnet_chat_in_room: the messages list, the text box and the send button.
 */
public final class FramgnetChatInRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtMessage;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final RecyclerView recyclerViewMessages;

  private FramgnetChatInRoomBinding(@NonNull LinearLayout rootView, @NonNull EditText edtMessage,
      @NonNull ImageView ivSend, @NonNull RecyclerView recyclerViewMessages) {
    this.rootView = rootView;
    this.edtMessage = edtMessage;
    this.ivSend = ivSend;
    this.recyclerViewMessages = recyclerViewMessages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramgnetChatInRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramgnetChatInRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the new root. Attaching happens next by hand and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.framgnet_chat_in_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramgnetChatInRoomBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, and a break carries it to the error path. Example: a
    // missing iv_send leaves id at R.id.iv_send and recycler_view_messages is never searched.
    missingId: {
      id = R.id.edt_message;
      EditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.recycler_view_messages;
      RecyclerView recyclerViewMessages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMessages == null) {
        break missingId;
      }

      return new FramgnetChatInRoomBinding((LinearLayout) rootView, edtMessage, ivSend,
          recyclerViewMessages);
    }
    // getResourceName gives the failed id's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
