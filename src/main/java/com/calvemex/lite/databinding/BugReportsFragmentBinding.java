/*
 * Gives typed access to the views of the bug report screen: a back image, a send button, cards,
 * three shapeable images, a text input with its container, and a set of text labels, all under a
 * RelativeLayout root. The inflate overloads create the layout and hand its root to bind. bind
 * looks up the twenty-one children in a fixed order and fails on the first one that is absent.
 * Once built, the object only stores the found views, so every public field is non-null for the
 * binding's lifetime.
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

public final class BugReportsFragmentBinding implements ViewBinding {
  /**
   * Stored with its concrete type so that getRoot can return a RelativeLayout and callers need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialButton btnSendProblem;

  @NonNull
  public final CardView card;

  @NonNull
  public final CardView cardEdt;

  @NonNull
  public final CardView cardImg1;

  @NonNull
  public final CardView cardImg2;

  @NonNull
  public final CardView cardImg3;

  @NonNull
  public final TextInputEditText edtDescription;

  @NonNull
  public final ShapeableImageView imgImage1;

  @NonNull
  public final ShapeableImageView imgImage2;

  @NonNull
  public final ShapeableImageView imgImage3;

  @NonNull
  public final TextInputLayout textContainer;

  @NonNull
  public final TextView tvAppProblem;

  @NonNull
  public final TextView tvCommunicationPhotos;

  @NonNull
  public final TextView tvContentOfCommunication;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPleaseWriteTheDetailsOfTheProblem;

  @NonNull
  public final TextView tvProblemType;

  @NonNull
  public final TextView tvShipping;

  @NonNull
  public final TextView tvSuggestions;

  @NonNull
  public final TextView tvTitle;

  /**
   * Many parameters share a type (several CardView, ShapeableImageView and TextView), so the order
   * here must match the call in bind exactly.
   */
  private BugReportsFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull MaterialButton btnSendProblem, @NonNull CardView card, @NonNull CardView cardEdt,
      @NonNull CardView cardImg1, @NonNull CardView cardImg2, @NonNull CardView cardImg3,
      @NonNull TextInputEditText edtDescription, @NonNull ShapeableImageView imgImage1,
      @NonNull ShapeableImageView imgImage2, @NonNull ShapeableImageView imgImage3,
      @NonNull TextInputLayout textContainer, @NonNull TextView tvAppProblem,
      @NonNull TextView tvCommunicationPhotos, @NonNull TextView tvContentOfCommunication,
      @NonNull TextView tvOther, @NonNull TextView tvPleaseWriteTheDetailsOfTheProblem,
      @NonNull TextView tvProblemType, @NonNull TextView tvShipping,
      @NonNull TextView tvSuggestions, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.btnSendProblem = btnSendProblem;
    this.card = card;
    this.cardEdt = cardEdt;
    this.cardImg1 = cardImg1;
    this.cardImg2 = cardImg2;
    this.cardImg3 = cardImg3;
    this.edtDescription = edtDescription;
    this.imgImage1 = imgImage1;
    this.imgImage2 = imgImage2;
    this.imgImage3 = imgImage3;
    this.textContainer = textContainer;
    this.tvAppProblem = tvAppProblem;
    this.tvCommunicationPhotos = tvCommunicationPhotos;
    this.tvContentOfCommunication = tvContentOfCommunication;
    this.tvOther = tvOther;
    this.tvPleaseWriteTheDetailsOfTheProblem = tvPleaseWriteTheDetailsOfTheProblem;
    this.tvProblemType = tvProblemType;
    this.tvShipping = tvShipping;
    this.tvSuggestions = tvSuggestions;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BugReportsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere; the caller must add it or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BugReportsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the inflated root. With true, inflate would return the
    // parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.bug_reports_fragment, parent, false);
    if (attachToParent) {
      // addView without an index places the root after any children the parent already has.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BugReportsFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookups run in field order, so when several views are missing only the first one in this
    // sequence is reported.
    missingId: {
      id = R.id.back;
      // findChildViewById searches below rootView, so the root itself never matches one of these
      // ids.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_send_problem;
      MaterialButton btnSendProblem = ViewBindings.findChildViewById(rootView, id);
      if (btnSendProblem == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card_edt;
      CardView cardEdt = ViewBindings.findChildViewById(rootView, id);
      if (cardEdt == null) {
        break missingId;
      }

      id = R.id.card_img1;
      CardView cardImg1 = ViewBindings.findChildViewById(rootView, id);
      if (cardImg1 == null) {
        break missingId;
      }

      id = R.id.card_img2;
      CardView cardImg2 = ViewBindings.findChildViewById(rootView, id);
      if (cardImg2 == null) {
        break missingId;
      }

      id = R.id.card_img3;
      CardView cardImg3 = ViewBindings.findChildViewById(rootView, id);
      if (cardImg3 == null) {
        break missingId;
      }

      // The edit text and its TextInputLayout are looked up separately. Each must carry its own id
      // in the layout, or bind fails on whichever comes first.
      id = R.id.edt_description;
      TextInputEditText edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.img_image1;
      ShapeableImageView imgImage1 = ViewBindings.findChildViewById(rootView, id);
      if (imgImage1 == null) {
        break missingId;
      }

      id = R.id.img_image2;
      ShapeableImageView imgImage2 = ViewBindings.findChildViewById(rootView, id);
      if (imgImage2 == null) {
        break missingId;
      }

      id = R.id.img_image3;
      ShapeableImageView imgImage3 = ViewBindings.findChildViewById(rootView, id);
      if (imgImage3 == null) {
        break missingId;
      }

      id = R.id.textContainer;
      TextInputLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.tv_app_problem;
      TextView tvAppProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvAppProblem == null) {
        break missingId;
      }

      id = R.id.tv_communication_photos;
      TextView tvCommunicationPhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunicationPhotos == null) {
        break missingId;
      }

      id = R.id.tv_content_of_communication;
      TextView tvContentOfCommunication = ViewBindings.findChildViewById(rootView, id);
      if (tvContentOfCommunication == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      // The id keeps its mixed-case spelling, while the field uses the camel-case form. Renaming
      // the id in the layout means changing this reference too.
      id = R.id.tv_Please_write_the_details_of_the_problem;
      TextView tvPleaseWriteTheDetailsOfTheProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseWriteTheDetailsOfTheProblem == null) {
        break missingId;
      }

      id = R.id.tv_problem_type;
      TextView tvProblemType = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemType == null) {
        break missingId;
      }

      // Same mixed-case id rule as above; R.id.tv_Shipping must match the layout exactly.
      id = R.id.tv_Shipping;
      TextView tvShipping = ViewBindings.findChildViewById(rootView, id);
      if (tvShipping == null) {
        break missingId;
      }

      id = R.id.tv_suggestions;
      TextView tvSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestions == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Because neighbouring arguments often have the same type, swapping two of them would still
      // compile but point fields at the wrong views. The cast fails with ClassCastException if the
      // layout root is not a RelativeLayout.
      return new BugReportsFragmentBinding((RelativeLayout) rootView, back, btnSendProblem, card,
          cardEdt, cardImg1, cardImg2, cardImg3, edtDescription, imgImage1, imgImage2, imgImage3,
          textContainer, tvAppProblem, tvCommunicationPhotos, tvContentOfCommunication, tvOther,
          tvPleaseWriteTheDetailsOfTheProblem, tvProblemType, tvShipping, tvSuggestions, tvTitle);
    }
    // Reached only through a break, and every break follows an assignment to id, so id always
    // names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
