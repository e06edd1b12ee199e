/*
 * Declares the data binding type for the gif_image layout, which holds a LottieAnimationView and
 * an SVGAImageView as final fields. Each inflate overload goes through
 * ViewDataBinding.inflateInternal with this layout's id, and each bind overload goes through
 * ViewDataBinding.bind. Callers that give no component get DataBindingUtil's default component.
 * The concrete class is GifImageBindingImpl, which supplies the two views.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.calvemex.lite.R;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class GifImageBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final SVGAImageView svga;

  /**
   * Keeps the two animation views after ViewDataBinding has stored the component, the root and the
   * local field count.
   */
  protected GifImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottie, SVGAImageView svga) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottie = lottie;
    this.svga = svga;
  }

  @NonNull
  public static GifImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which is null unless the app set one, and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static GifImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight to the library, so with true the inflated view is added to
    // root.
    return ViewDataBinding.<GifImageBinding>inflateInternal(inflater, R.layout.gif_image, root, attachToRoot, component);
  }

  @NonNull
  public static GifImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static GifImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the result is a detached tree whose root has no container layout
    // params.
    return ViewDataBinding.<GifImageBinding>inflateInternal(inflater, R.layout.gif_image, null, false, component);
  }

  @NonNull
  public static GifImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static GifImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a gif_image layout, since the binding chosen by this layout
    // id is cast to GifImageBinding.
    return (GifImageBinding)bind(component, view, R.layout.gif_image);
  }
}
