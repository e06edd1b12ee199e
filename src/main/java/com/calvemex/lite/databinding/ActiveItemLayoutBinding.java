/*
 * Holds typed references to the eight views of active_item_layout (five text views, a
 * ConstraintLayout, a shapeable image and a plain image) for the data-binding framework. The class
 * is abstract. Every inflate and bind overload goes through ViewDataBinding's static helpers with
 * this layout's id and a binding component, and those helpers produce the instance. The
 * constructor passes the framework arguments to super and then assigns the view fields. The
 * non-deprecated overloads supply DataBindingUtil's default component.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;

public abstract class ActiveItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView activeDuration;

  @NonNull
  public final TextView activeName;

  @NonNull
  public final TextView activeRoomId;

  @NonNull
  public final TextView activeStartFrom;

  @NonNull
  public final TextView activeType;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ShapeableImageView currentRoomImage;

  @NonNull
  public final ImageView shapeimage;

  /**
   * Protected, so only subclasses construct it; _bindingComponent, _root and _localFieldCount go
   * to ViewDataBinding unchanged before the view fields are set.
   */
  protected ActiveItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activeDuration, TextView activeName, TextView activeRoomId, TextView activeStartFrom,
      TextView activeType, ConstraintLayout constraint, ShapeableImageView currentRoomImage,
      ImageView shapeimage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeDuration = activeDuration;
    this.activeName = activeName;
    this.activeRoomId = activeRoomId;
    this.activeStartFrom = activeStartFrom;
    this.activeType = activeType;
    this.constraint = constraint;
    this.currentRoomImage = currentRoomImage;
    this.shapeimage = shapeimage;
  }

  /**
   * Unlike the plain view bindings, attaching is left to inflateInternal, which takes root and
   * attachToRoot directly.
   */
  @NonNull
  public static ActiveItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActiveItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActiveItemLayoutBinding>inflateInternal(inflater, R.layout.active_item_layout, root, attachToRoot, component);
  }

  /**
   * Goes through the deprecated overload below with a null parent and false for attaching, so the
   * returned root has no parent.
   */
  @NonNull
  public static ActiveItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActiveItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActiveItemLayoutBinding>inflateInternal(inflater, R.layout.active_item_layout, null, false, component);
  }

  public static ActiveItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActiveItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for the view and this layout's id, which is
    // cast to this type.
    return (ActiveItemLayoutBinding)bind(component, view, R.layout.active_item_layout);
  }
}
