/*
 * Binds the views of the fragment_pk_bottom_sheet layout to typed fields: nine MaterialButtons
 * under a FrameLayout root. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind, and both routes end in bind. bind looks up
 * every button by ID and only then calls the private constructor, so a binding exists only when
 * all nine buttons were found and its fields need no null checks.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.calvemex.lite.R;

public final class FragmentPkBottomSheetBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as FrameLayout because bind casts the root
   * view to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btn10Minutes;

  @NonNull
  public final MaterialButton btn15Minutes;

  @NonNull
  public final MaterialButton btn1Minutes;

  @NonNull
  public final MaterialButton btn5Minutes;

  @NonNull
  public final MaterialButton btnFourToFour;

  @NonNull
  public final MaterialButton btnOneToOne;

  @NonNull
  public final MaterialButton btnStartGame;

  @NonNull
  public final MaterialButton btnThreeToThree;

  @NonNull
  public final MaterialButton btnTwoToTwo;

  /**
   * Private so that bind is the only caller, and bind passes only views it has already found.
   */
  private FragmentPkBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btn10Minutes, @NonNull MaterialButton btn15Minutes,
      @NonNull MaterialButton btn1Minutes, @NonNull MaterialButton btn5Minutes,
      @NonNull MaterialButton btnFourToFour, @NonNull MaterialButton btnOneToOne,
      @NonNull MaterialButton btnStartGame, @NonNull MaterialButton btnThreeToThree,
      @NonNull MaterialButton btnTwoToTwo) {
    this.rootView = rootView;
    this.btn10Minutes = btn10Minutes;
    this.btn15Minutes = btn15Minutes;
    this.btn1Minutes = btn1Minutes;
    this.btn5Minutes = btn5Minutes;
    this.btnFourToFour = btnFourToFour;
    this.btnOneToOne = btnOneToOne;
    this.btnStartGame = btnStartGame;
    this.btnThreeToThree = btnThreeToThree;
    this.btnTwoToTwo = btnTwoToTwo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes are not turned into layout params and the view
   * is not attached anywhere, so the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static FragmentPkBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPkBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false even when attachToParent is true, because inflating with attach
    // true returns the parent rather than the layout's root, and bind needs the root. The parent
    // still supplies layout params, and attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_pk_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPkBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each step stores the ID in id before the lookup, so breaking out leaves id on the view that
    // was not found. Buttons are checked in field-name order: if both btn_1_minutes and
    // btn_start_game are absent, btn_1_minutes is reported.
    missingId: {
      id = R.id.btn_10_minutes;
      // The lookup searches below rootView, and the assignment casts the result to MaterialButton,
      // so a view with this ID of another class throws ClassCastException instead of breaking out.
      MaterialButton btn10Minutes = ViewBindings.findChildViewById(rootView, id);
      if (btn10Minutes == null) {
        break missingId;
      }

      id = R.id.btn_15_minutes;
      MaterialButton btn15Minutes = ViewBindings.findChildViewById(rootView, id);
      if (btn15Minutes == null) {
        break missingId;
      }

      id = R.id.btn_1_minutes;
      MaterialButton btn1Minutes = ViewBindings.findChildViewById(rootView, id);
      if (btn1Minutes == null) {
        break missingId;
      }

      id = R.id.btn_5_minutes;
      MaterialButton btn5Minutes = ViewBindings.findChildViewById(rootView, id);
      if (btn5Minutes == null) {
        break missingId;
      }

      id = R.id.btn_four_to_four;
      MaterialButton btnFourToFour = ViewBindings.findChildViewById(rootView, id);
      if (btnFourToFour == null) {
        break missingId;
      }

      id = R.id.btn_one_to_one;
      MaterialButton btnOneToOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOneToOne == null) {
        break missingId;
      }

      id = R.id.btn_start_game;
      MaterialButton btnStartGame = ViewBindings.findChildViewById(rootView, id);
      if (btnStartGame == null) {
        break missingId;
      }

      id = R.id.btn_three_to_three;
      MaterialButton btnThreeToThree = ViewBindings.findChildViewById(rootView, id);
      if (btnThreeToThree == null) {
        break missingId;
      }

      id = R.id.btn_two_to_two;
      MaterialButton btnTwoToTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnTwoToTwo == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new FragmentPkBottomSheetBinding((FrameLayout) rootView, btn10Minutes, btn15Minutes,
          btn1Minutes, btn5Minutes, btnFourToFour, btnOneToOne, btnStartGame, btnThreeToThree,
          btnTwoToTwo);
    }
    // getResourceName gives "package:type/entry", so a missing start button yields "Missing
    // required view with ID: com.calvemex.lite:id/btn_start_game".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
