/*
 * Holds references into the system_messages_fragment layout: a back image, a progress bar, a
 * RecyclerView for system messages, a title and an empty-state text under a RelativeLayout root.
 * Inflation routes through bind, which resolves the five ids in order. It throws a
 * NullPointerException with the resource name of the first one missing, so a constructed holder
 * never has a null field.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

public final class SystemMessagesFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewSystemMessages;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtEmpty;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private SystemMessagesFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewSystemMessages,
      @NonNull TextView tvTitle, @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.back = back;
    this.progressBar = progressBar;
    this.recyclerViewSystemMessages = recyclerViewSystemMessages;
    this.tvTitle = tvTitle;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemMessagesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached with no parent, so the root's layout params are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemMessagesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false. The addView below does the attaching, and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.system_messages_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemMessagesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup jumps past the return with id naming that view. If only txt_empty is
    // missing, the other four lookups succeed and the message names R.id.txt_empty's resource.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView_system_messages;
      RecyclerView recyclerViewSystemMessages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSystemMessages == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // A root other than RelativeLayout makes this cast throw ClassCastException.
      return new SystemMessagesFragmentBinding((RelativeLayout) rootView, back, progressBar,
          recyclerViewSystemMessages, tvTitle, txtEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
