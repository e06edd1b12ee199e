/*
 * Wraps the post_a_moment_fragment layout so callers reach its ten named child views through final
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind checks every required id in a fixed order and constructs the holder only when all are
 * found; otherwise it throws with the missing id's resource name. The root must be a
 * RelativeLayout, and getRoot returns that same instance.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calvemex.lite.R;

public final class PostAMomentFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reachable only through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialButton btnAddTag;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final CardView cardImg1;

  @NonNull
  public final TextInputEditText edtPost;

  @NonNull
  public final ShapeableImageView ivAddImage;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextInputLayout textInputPost;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Private so that instances come only from bind, which has already checked that each view is
   * non-null.
   */
  private PostAMomentFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull MaterialButton btnAddTag, @NonNull MaterialButton btnSend,
      @NonNull CardView cardImg1, @NonNull TextInputEditText edtPost,
      @NonNull ShapeableImageView ivAddImage, @NonNull TextView text,
      @NonNull TextInputLayout textInputPost, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.back = back;
    this.btnAddTag = btnAddTag;
    this.btnSend = btnSend;
    this.cardImg1 = cardImg1;
    this.edtPost = edtPost;
    this.ivAddImage = ivAddImage;
    this.text = text;
    this.textInputPost = textInputPost;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostAMomentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostAMomentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params. The addView just below does the attaching, which keeps the returned root equal to
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.post_a_moment_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostAMomentFragmentBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the first view that was
    // missing.
    int id;
    // Each lookup breaks out of this labelled block on the first null, so reaching the return
    // means all ten views exist. For example, if edt_post is absent, lookups stop after card_img1
    // succeeds, id is R.id.edt_post, and the exception message ends with that resource name.
    missingId: {
      id = R.id.back;
      // findChildViewById searches beneath rootView, not rootView itself, so none of these ids can
      // match the root.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_add_tag;
      MaterialButton btnAddTag = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTag == null) {
        break missingId;
      }

      id = R.id.btn_send;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.card_img1;
      CardView cardImg1 = ViewBindings.findChildViewById(rootView, id);
      if (cardImg1 == null) {
        break missingId;
      }

      id = R.id.edt_post;
      TextInputEditText edtPost = ViewBindings.findChildViewById(rootView, id);
      if (edtPost == null) {
        break missingId;
      }

      id = R.id.iv_add_image;
      ShapeableImageView ivAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImage == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_input_post;
      TextInputLayout textInputPost = ViewBindings.findChildViewById(rootView, id);
      if (textInputPost == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind does not have a
      // RelativeLayout at its root.
      return new PostAMomentFragmentBinding((RelativeLayout) rootView, back, btnAddTag, btnSend,
          cardImg1, edtPost, ivAddImage, text, textInputPost, tvTitle, view);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names a
    // layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
