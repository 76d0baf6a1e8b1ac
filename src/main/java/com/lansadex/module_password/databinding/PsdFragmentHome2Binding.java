/*
 * Holds typed references to the seventeen child views of the psd_fragment_home2 layout and its
 * ConstraintLayout root. These include nested ConstraintLayout, CoordinatorLayout, AppBarLayout
 * and RecyclerView containers and eight numbered TextViews. inflate loads the layout and passes
 * the root to bind, which looks up all seventeen by id in a fixed order and throws on the first
 * one it cannot find, so a returned holder has no null fields. Unlike the other bindings here, its
 * root is a ConstraintLayout rather than a LinearLayout.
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
import com.google.android.material.appbar.AppBarLayout;

public final class PsdFragmentHome2Binding implements ViewBinding {
  /**
   * getRoot returns this with the ConstraintLayout type. Because bind casts to that class, a root
   * of another class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final CoordinatorLayout layoutExpand;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SuperTextView stMore;

  /**
   * The eight TextViews with ids tv1_app through tv8_qita are each looked up and stored
   * separately. No array groups them, so code that touches all eight must name each field.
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
  public final TextView tvTitle;

  /**
   * Private, with eighteen parameters in the same order as the fields; only bind calls it, after
   * every lookup has succeeded.
   */
  private PsdFragmentHome2Binding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ad,
      @NonNull AppBarLayout appbar, @NonNull ImageView ivBanner, @NonNull ConstraintLayout layout1,
      @NonNull ConstraintLayout layout2, @NonNull CoordinatorLayout layoutExpand,
      @NonNull RecyclerView rv, @NonNull SuperTextView stMore, @NonNull TextView tv1App,
      @NonNull TextView tv2Kahao, @NonNull TextView tv3Changyongmima, @NonNull TextView tv4Gongzuo,
      @NonNull TextView tv5Shouji, @NonNull TextView tv6Youxiang, @NonNull TextView tv7Mensuo,
      @NonNull TextView tv8Qita, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ad = ad;
    this.appbar = appbar;
    this.ivBanner = ivBanner;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layoutExpand = layoutExpand;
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
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsdFragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated ConstraintLayout root gets no layout parameters from its layout
    // file. Pass the container as parent, with attachToParent false, when those parameters are
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsdFragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root. attachToParent true then adds that
    // root with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.psd_fragment_home2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsdFragmentHome2Binding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so when the block is left it holds the failing one. For
    // example, if ad, appbar and iv_banner are found but layout1 is missing, id is R.id.layout1
    // and the thirteen later lookups never run.
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.appbar;
      // The search covers descendants at any depth below the root, so a view nested inside another
      // container resolves the same way as a direct child.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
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

      id = R.id.layout_expand;
      CoordinatorLayout layoutExpand = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpand == null) {
        break missingId;
      }

      // R.id.rv is the same constant PsdActivityPasswordTypeBinding uses. It resolves within
      // whichever tree is passed to bind.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.st_more;
      // SuperTextView is a different class from the ShapeTextView used in the activity bindings. A
      // view of the wrong class under st_more throws ClassCastException at this assignment.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two of the same type, such as
      // two TextViews, would still compile but store the wrong views in those fields.
      return new PsdFragmentHome2Binding((ConstraintLayout) rootView, ad, appbar, ivBanner, layout1,
          layout2, layoutExpand, rv, stMore, tv1App, tv2Kahao, tv3Changyongmima, tv4Gongzuo,
          tv5Shouji, tv6Youxiang, tv7Mensuo, tv8Qita, tvTitle);
    }
    // Reached only through a break. getResourceName turns the stored id into its full resource
    // name for the message, and the String may reuse the label's name because labels have their
    // own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
