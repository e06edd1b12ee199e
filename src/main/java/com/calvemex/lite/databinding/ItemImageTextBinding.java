/*
 * Gives typed access to the image and title views of the item_image_text layout through the data
 * binding library. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_image_text. The bind overloads cast the library's result for an existing view.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvemex.lite.R;

/**
 * Abstract, so instances are obtained only through the static inflate and bind methods.
 */
public abstract class ItemImageTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * Views arrive already resolved, and _localFieldCount is forwarded unchanged to ViewDataBinding.
   */
  protected ItemImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  @NonNull
  public static ItemImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false means root gives only layout params, and the view stays unattached.
    return ViewDataBinding.<ItemImageTextBinding>inflateInternal(inflater, R.layout.item_image_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view has no parent layout params and must be added by the
    // caller.
    return ViewDataBinding.<ItemImageTextBinding>inflateInternal(inflater, R.layout.item_image_text, null, false, component);
  }

  public static ItemImageTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_image_text, the layout ID passed to
    // bind.
    return (ItemImageTextBinding)bind(component, view, R.layout.item_image_text);
  }
}
