/*
 * Declares the data binding type for the image_view layout, with a CardView and a
 * ShapeableImageView as final fields. The inflate overloads call ViewDataBinding.inflateInternal
 * with this layout id, and the bind overloads call ViewDataBinding.bind with it. The forms without
 * a component argument use DataBindingUtil's default component. The result is returned cast to
 * this abstract type.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;

public abstract class ImageViewBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardFriendShip;

  @NonNull
  public final ShapeableImageView imageView;

  /**
   * Stores the card and the image after the superclass has taken the component, the root and the
   * local field count.
   */
  protected ImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardFriendShip, ShapeableImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFriendShip = cardFriendShip;
    this.imageView = imageView;
  }

  @NonNull
  public static ImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes the default component, null unless one was set, and delegates to the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the library; with attachToRoot true the inflated view
    // ends up inside root.
    return ViewDataBinding.<ImageViewBinding>inflateInternal(inflater, R.layout.image_view, root, attachToRoot, component);
  }

  @NonNull
  public static ImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the root has no container layout params.
    return ViewDataBinding.<ImageViewBinding>inflateInternal(inflater, R.layout.image_view, null, false, component);
  }

  @NonNull
  public static ImageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ImageViewBinding bind(@NonNull View view, @Nullable Object component) {
    // This layout id selects the binding to build, and the result is cast to ImageViewBinding, so
    // the view should be the root of image_view.
    return (ImageViewBinding)bind(component, view, R.layout.image_view);
  }
}
