/*
 * Declares the data-binding holder for report_layout and exposes its three TextViews as fields.
 * Every inflate and bind overload ends in ViewDataBinding's own inflateInternal or bind with this
 * layout id. The object returned is therefore whatever binding that library has registered for the
 * layout. The overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ReportLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView block;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView reportRoom;

  /**
   * Subclasses pass the binding component, root and local field count straight to ViewDataBinding;
   * the three views are stored as given.
   */
  protected ReportLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView block, TextView delete, TextView reportRoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.block = block;
    this.delete = delete;
    this.reportRoom = reportRoom;
  }

  @NonNull
  public static ReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated variant taking an explicit component; the overload above reaches it with the
    // default component filled in.
    return ViewDataBinding.<ReportLayoutBinding>inflateInternal(inflater, R.layout.report_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument path, but with no parent and no attachment.
    return ViewDataBinding.<ReportLayoutBinding>inflateInternal(inflater, R.layout.report_layout, null, false, component);
  }

  @NonNull
  public static ReportLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding that ViewDataBinding finds for R.layout.report_layout being a
    // ReportLayoutBinding.
    return (ReportLayoutBinding)bind(component, view, R.layout.report_layout);
  }
}
