/*
 * Binds the add button, checkbox, status icon, title and description of the item_music_item
 * layout, plus a child view whose ID is rootView. That child is kept in the public rootView field
 * and is a different object from the RelativeLayout held in rootLayout, which getRoot returns.
 * inflate builds the tree and hands it to bind. bind checks all six children before constructing
 * and throws a NullPointerException naming the first one it cannot find.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.calvemex.lite.R;

public final class ItemMusicItemBinding implements ViewBinding {
  /**
   * The item's outermost layout, returned by getRoot; not the same object as the public rootView
   * field.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivMusicCurrentStatus;

  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tvMusicDesc;

  @NonNull
  public final TextView tvMusicTitle;

  private ItemMusicItemBinding(@NonNull RelativeLayout rootLayout, @NonNull MaterialButton btnAdd,
      @NonNull CheckBox checkBox, @NonNull ImageView ivMusicCurrentStatus, @NonNull View rootView,
      @NonNull TextView tvMusicDesc, @NonNull TextView tvMusicTitle) {
    this.rootLayout = rootLayout;
    this.btnAdd = btnAdd;
    this.checkBox = checkBox;
    this.ivMusicCurrentStatus = ivMusicCurrentStatus;
    this.rootView = rootView;
    this.tvMusicDesc = tvMusicDesc;
    this.tvMusicTitle = tvMusicTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root; a true attachToParent then adds
    // it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_music_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_add;
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_music_current_status;
      ImageView ivMusicCurrentStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicCurrentStatus == null) {
        break missingId;
      }

      // This looks up a descendant with ID rootView, separate from the rootView parameter; the
      // local is named rootView_ so the parameter stays usable for the remaining lookups and the
      // final cast.
      id = R.id.rootView;
      View rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tv_music_desc;
      TextView tvMusicDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicDesc == null) {
        break missingId;
      }

      id = R.id.tv_music_title;
      TextView tvMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTitle == null) {
        break missingId;
      }

      // The parameter rootView, cast to RelativeLayout, becomes rootLayout, while rootView_ fills
      // the public rootView field.
      return new ItemMusicItemBinding((RelativeLayout) rootView, btnAdd, checkBox,
          ivMusicCurrentStatus, rootView_, tvMusicDesc, tvMusicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
