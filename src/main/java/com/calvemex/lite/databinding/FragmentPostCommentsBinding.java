/*
 * Binds the fragment_post_comments layout to six typed views under a RelativeLayout root: an
 * EditText, two ImageViews, a ProgressBar, a RecyclerView and a TextView. Both inflate methods end
 * in bind, which finds every view by ID before calling the private constructor, so an instance
 * exists only when all six views are present.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class FragmentPostCommentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivSendComment;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerViewComments;

  @NonNull
  public final TextView tvNumberComments;

  private FragmentPostCommentsBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtComment, @NonNull ImageView ivEmoji, @NonNull ImageView ivSendComment,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerViewComments,
      @NonNull TextView tvNumberComments) {
    this.rootView = rootView;
    this.edtComment = edtComment;
    this.ivEmoji = ivEmoji;
    this.ivSendComment = ivSendComment;
    this.progress = progress;
    this.recyclerViewComments = recyclerViewComments;
    this.tvNumberComments = tvNumberComments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are ignored and nothing is attached; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is the layout root that bind expects,
    // not the parent. The parent then only shapes the layout params, and attachToParent true needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_post_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostCommentsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Views are checked in field-name order and id is set before each lookup, so the exception
    // names the first absent view in that order: with both iv_emoji and progress missing, iv_emoji
    // is reported.
    missingId: {
      id = R.id.edt_comment;
      EditText edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_send_comment;
      ImageView ivSendComment = ViewBindings.findChildViewById(rootView, id);
      if (ivSendComment == null) {
        break missingId;
      }

      id = R.id.progress;
      // A view under R.id.progress that is not a ProgressBar fails the cast on this assignment
      // with ClassCastException instead of reaching the break.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView_comments;
      RecyclerView recyclerViewComments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewComments == null) {
        break missingId;
      }

      id = R.id.tv_number_comments;
      TextView tvNumberComments = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberComments == null) {
        break missingId;
      }

      // Requires rootView to be a RelativeLayout; any other root class throws ClassCastException
      // here even though every child was found.
      return new FragmentPostCommentsBinding((RelativeLayout) rootView, edtComment, ivEmoji,
          ivSendComment, progress, recyclerViewComments, tvNumberComments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
