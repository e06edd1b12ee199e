/*
 * Declares the data-binding holder for the create_room_fragment layout: eleven public view fields
 * for the room form, its topic chooser, its list and its create button, plus static factories.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with this layout id and a binding
 * component. Both bind overloads pass the view to ViewDataBinding's bind with the same layout id.
 * The data-binding library maps that layout id to the implementing class, which fills these
 * fields. The class is abstract, so the fields are set only through the protected constructor that
 * the subclass calls.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;

public abstract class CreateRoomFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialButton buttonCreate;

  @NonNull
  public final EditText editRoomName;

  @NonNull
  public final EditText edtGroupName;

  /**
   * Typed as LinearLayout, not as an image view, so code using it must treat it as a container.
   */
  @NonNull
  public final LinearLayout ivClose;

  @NonNull
  public final ShapeableImageView ivRoomImage;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout relChooseTopic;

  @NonNull
  public final TextView roomAdvertive;

  @NonNull
  public final RelativeLayout roomData;

  @NonNull
  public final TextView roomName;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and goes straight to
   * ViewDataBinding; the implementation passes 0, and the view arguments are stored as given.
   */
  protected CreateRoomFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, MaterialButton buttonCreate, EditText editRoomName, EditText edtGroupName,
      LinearLayout ivClose, ShapeableImageView ivRoomImage, RecyclerView recycler,
      RelativeLayout relChooseTopic, TextView roomAdvertive, RelativeLayout roomData,
      TextView roomName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.buttonCreate = buttonCreate;
    this.editRoomName = editRoomName;
    this.edtGroupName = edtGroupName;
    this.ivClose = ivClose;
    this.ivRoomImage = ivRoomImage;
    this.recycler = recycler;
    this.relChooseTopic = relChooseTopic;
    this.roomAdvertive = roomAdvertive;
    this.roomData = roomData;
    this.roomName = roomName;
  }

  @NonNull
  public static CreateRoomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, then delegates to the deprecated
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateRoomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes attachToRoot on to the library instead of adding the view itself; the layout id tells
    // the library which binding to create.
    return ViewDataBinding.<CreateRoomFragmentBinding>inflateInternal(inflater, R.layout.create_room_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CreateRoomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateRoomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with a null parent, so the returned binding's root is not added anywhere.
    return ViewDataBinding.<CreateRoomFragmentBinding>inflateInternal(inflater, R.layout.create_room_fragment, null, false, component);
  }

  public static CreateRoomFragmentBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateRoomFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from create_room_fragment, because the
    // layout id passed here selects the binding type.
    return (CreateRoomFragmentBinding)bind(component, view, R.layout.create_room_fragment);
  }
}
