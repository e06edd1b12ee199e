/*
 * Declares the data-binding type for the karizma_bottom_sheet layout, holding two TextViews, while
 * the ViewDataBinding base class carries the binding state. The non-deprecated inflate and bind
 * overloads forward to the deprecated ones with DataBindingUtil's default component. Those in turn
 * call ViewDataBinding's inflateInternal or bind with this layout id, which create the concrete
 * instance.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvemex.lite.R;

public abstract class KarizmaBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView resetKarizma;

  @NonNull
  public final TextView stopKarizma;

  /**
   * Receives views that are already resolved from ViewDataBinding, and passes _localFieldCount to
   * the base class unchanged.
   */
  protected KarizmaBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView resetKarizma, TextView stopKarizma) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resetKarizma = resetKarizma;
    this.stopKarizma = stopKarizma;
  }

  @NonNull
  public static KarizmaBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KarizmaBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and without attaching, so the root gets no layout params
    // from a container.
    return ViewDataBinding.<KarizmaBottomSheetBinding>inflateInternal(inflater, R.layout.karizma_bottom_sheet, null, false, component);
  }

  @NonNull
  public static KarizmaBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KarizmaBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KarizmaBottomSheetBinding>inflateInternal(inflater, R.layout.karizma_bottom_sheet, root, attachToRoot, component);
  }

  public static KarizmaBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KarizmaBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from karizma_bottom_sheet. The layout id
    // tells the base bind which binding type to create.
    return (KarizmaBottomSheetBinding)bind(component, view, R.layout.karizma_bottom_sheet);
  }
}
