/*
 * Holds typed references to the views of the psd_fragment_home layout, whose root is a
 * CoordinatorLayout, so callers can reach them without repeated lookups. A caller gets an instance
 * from either inflate overload, which inflates the layout and hands its root to bind, or by
 * calling bind directly on a view already inflated from that layout. bind finds each required
 * child by ID in a fixed order and calls the private constructor only after every lookup succeeds.
 * As a result, every public field of an existing instance is non-null.
 */
package com.lansadex.module_password.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.lansadex.module_password.R;

public final class PsdFragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final ImageView ivDropdown;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layoutClassify;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SuperTextView stMore;

  /**
   * The eight TextView fields tv1App through tv8Qita match the IDs tv1_app through tv8_qita. Each
   * one is required, so a layout without any of them makes bind throw.
   */
  @NonNull
  public final TextView tv1App;

  @NonNull
  public final TextView tv2Kahao;

  @NonNull
  public final TextView tv3Changyongmima;

  @NonNull
  public final TextView tv4Gongzuo;

  @NonNull
  public final TextView tv5Shouji;

  @NonNull
  public final TextView tv6Youxiang;

  @NonNull
  public final TextView tv7Mensuo;

  @NonNull
  public final TextView tv8Qita;

  @NonNull
  public final View v1;

  @NonNull
  public final TextView v2;

  @NonNull
  public final ImageView v3;

  @NonNull
  public final ImageView v4;

  /**
   * Private, so the only caller is bind, after all twenty child lookups have returned non-null.
   * Arguments follow field order.
   */
  private PsdFragmentHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout ad,
      @NonNull ImageView ivDropdown, @NonNull ImageView ivTitle, @NonNull ConstraintLayout layout1,
      @NonNull ConstraintLayout layout2, @NonNull ConstraintLayout layoutClassify,
      @NonNull RecyclerView rv, @NonNull SuperTextView stMore, @NonNull TextView tv1App,
      @NonNull TextView tv2Kahao, @NonNull TextView tv3Changyongmima,
      @NonNull TextView tv4Gongzuo, @NonNull TextView tv5Shouji, @NonNull TextView tv6Youxiang,
      @NonNull TextView tv7Mensuo, @NonNull TextView tv8Qita, @NonNull View v1, @NonNull TextView v2,
      @NonNull ImageView v3, @NonNull ImageView v4) {
    this.rootView = rootView;
    this.ad = ad;
    this.ivDropdown = ivDropdown;
    this.ivTitle = ivTitle;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layoutClassify = layoutClassify;
    this.rv = rv;
    this.stMore = stMore;
    this.tv1App = tv1App;
    this.tv2Kahao = tv2Kahao;
    this.tv3Changyongmima = tv3Changyongmima;
    this.tv4Gongzuo = tv4Gongzuo;
    this.tv5Shouji = tv5Shouji;
    this.tv6Youxiang = tv6Youxiang;
    this.tv7Mensuo = tv7Mensuo;
    this.tv8Qita = tv8Qita;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsdFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's layout_ attributes from XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsdFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. The parent still
    // supplies layout params, but inflate then returns the new root itself rather than the parent,
    // and bind needs that root. Attaching is done by hand on the next lines, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.psd_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsdFragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before searching. Breaking out of this labelled block
    // therefore leaves id holding the first view not found. Views are checked in this fixed order,
    // and views after the missing one are never searched.
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.iv_dropdown;
      ImageView ivDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdown == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.layout1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_classify;
      ConstraintLayout layoutClassify = ViewBindings.findChildViewById(rootView, id);
      if (layoutClassify == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.st_more;
      SuperTextView stMore = ViewBindings.findChildViewById(rootView, id);
      if (stMore == null) {
        break missingId;
      }

      id = R.id.tv1_app;
      TextView tv1App = ViewBindings.findChildViewById(rootView, id);
      if (tv1App == null) {
        break missingId;
      }

      id = R.id.tv2_kahao;
      TextView tv2Kahao = ViewBindings.findChildViewById(rootView, id);
      if (tv2Kahao == null) {
        break missingId;
      }

      id = R.id.tv3_changyongmima;
      TextView tv3Changyongmima = ViewBindings.findChildViewById(rootView, id);
      if (tv3Changyongmima == null) {
        break missingId;
      }

      id = R.id.tv4_gongzuo;
      TextView tv4Gongzuo = ViewBindings.findChildViewById(rootView, id);
      if (tv4Gongzuo == null) {
        break missingId;
      }

      id = R.id.tv5_shouji;
      TextView tv5Shouji = ViewBindings.findChildViewById(rootView, id);
      if (tv5Shouji == null) {
        break missingId;
      }

      id = R.id.tv6_youxiang;
      TextView tv6Youxiang = ViewBindings.findChildViewById(rootView, id);
      if (tv6Youxiang == null) {
        break missingId;
      }

      id = R.id.tv7_mensuo;
      TextView tv7Mensuo = ViewBindings.findChildViewById(rootView, id);
      if (tv7Mensuo == null) {
        break missingId;
      }

      id = R.id.tv8_qita;
      TextView tv8Qita = ViewBindings.findChildViewById(rootView, id);
      if (tv8Qita == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      TextView v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      ImageView v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v4;
      ImageView v4 = ViewBindings.findChildViewById(rootView, id);
      if (v4 == null) {
        break missingId;
      }

      // The cast assumes the bound root is a CoordinatorLayout. A root of any other type fails
      // here with ClassCastException rather than with the missing-view error below.
      return new PsdFragmentHomeBinding((CoordinatorLayout) rootView, ad, ivDropdown, ivTitle,
          layout1, layout2, layoutClassify, rv, stMore, tv1App, tv2Kahao, tv3Changyongmima,
          tv4Gongzuo, tv5Shouji, tv6Youxiang, tv7Mensuo, tv8Qita, v1, v2, v3, v4);
    }
    // Reached only through a break. The numeric ID in id becomes its resource name for the
    // message. For example, a layout lacking rv produces an exception whose name ends in id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
