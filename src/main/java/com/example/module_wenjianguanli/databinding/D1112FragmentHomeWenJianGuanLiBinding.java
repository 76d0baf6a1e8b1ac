/*
 * Binds R.layout.d1112_fragment_home_wen_jian_guan_li to a holder with a LinearLayout root and
 * twelve required children. These are a FrameLayout, an ImageView, two ConstraintLayouts, four
 * ShapeLinearLayouts, a WJGLProgressView and three TextViews. Both inflate overloads inflate the
 * layout and pass its root to bind. bind finds the twelve children by id in a fixed order and
 * hands them to the private constructor. If any is missing, bind throws, naming the first absent
 * id, instead of building a partial holder. The holder keeps no state beyond these references, and
 * getRoot returns the root that bind was given.
 */
package com.example.module_wenjianguanli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.example.module_wenjianguanli.R;
import com.example.module_wenjianguanli.WJGLProgressView;

public final class D1112FragmentHomeWenJianGuanLiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All twelve public fields are non-null in any instance, because the constructor runs only after
   * every lookup in bind has succeeded. Callers can use them without null checks.
   */
  @NonNull
  public final FrameLayout adFlow;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ConstraintLayout lBannerContent;

  @NonNull
  public final ShapeLinearLayout lContentShiPin;

  @NonNull
  public final ShapeLinearLayout lContentTuPian;

  @NonNull
  public final ShapeLinearLayout lContentWenDang;

  @NonNull
  public final ShapeLinearLayout lContentYinPin;

  @NonNull
  public final ConstraintLayout lRongLiangContent;

  @NonNull
  public final WJGLProgressView progressView;

  @NonNull
  public final TextView tvStorageTotal;

  @NonNull
  public final TextView tvStorageUsable;

  @NonNull
  public final TextView tvStorageUsed;

  private D1112FragmentHomeWenJianGuanLiBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adFlow, @NonNull ImageView ivTitle,
      @NonNull ConstraintLayout lBannerContent, @NonNull ShapeLinearLayout lContentShiPin,
      @NonNull ShapeLinearLayout lContentTuPian, @NonNull ShapeLinearLayout lContentWenDang,
      @NonNull ShapeLinearLayout lContentYinPin, @NonNull ConstraintLayout lRongLiangContent,
      @NonNull WJGLProgressView progressView, @NonNull TextView tvStorageTotal,
      @NonNull TextView tvStorageUsable, @NonNull TextView tvStorageUsed) {
    this.rootView = rootView;
    this.adFlow = adFlow;
    this.ivTitle = ivTitle;
    this.lBannerContent = lBannerContent;
    this.lContentShiPin = lContentShiPin;
    this.lContentTuPian = lContentTuPian;
    this.lContentWenDang = lContentWenDang;
    this.lContentYinPin = lContentYinPin;
    this.lRongLiangContent = lRongLiangContent;
    this.progressView = progressView;
    this.tvStorageTotal = tvStorageTotal;
    this.tvStorageUsable = tvStorageUsable;
    this.tvStorageUsed = tvStorageUsed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static D1112FragmentHomeWenJianGuanLiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's XML layout params are not resolved against any container,
    // and the view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static D1112FragmentHomeWenJianGuanLiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // while parent, when given, still supplies layout params. The root is attached by hand below.
    // A true attachToParent therefore requires a non-null parent; with null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.d1112_fragment_home_wen_jian_guan_li, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static D1112FragmentHomeWenJianGuanLiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Every lookup assigns id before searching, so when a break fires, id identifies the first
      // view that was not found and the lookups after it are never tried.
      id = R.id.ad_flow;
      FrameLayout adFlow = ViewBindings.findChildViewById(rootView, id);
      if (adFlow == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.l_banner_content;
      ConstraintLayout lBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (lBannerContent == null) {
        break missingId;
      }

      // The four ShapeLinearLayout children are checked one after another in this fixed order. A
      // missing one stops the search at that point, and its id is the one reported.
      id = R.id.l_content_shiPin;
      ShapeLinearLayout lContentShiPin = ViewBindings.findChildViewById(rootView, id);
      if (lContentShiPin == null) {
        break missingId;
      }

      id = R.id.l_content_tuPian;
      ShapeLinearLayout lContentTuPian = ViewBindings.findChildViewById(rootView, id);
      if (lContentTuPian == null) {
        break missingId;
      }

      id = R.id.l_content_wenDang;
      ShapeLinearLayout lContentWenDang = ViewBindings.findChildViewById(rootView, id);
      if (lContentWenDang == null) {
        break missingId;
      }

      id = R.id.l_content_yinPin;
      ShapeLinearLayout lContentYinPin = ViewBindings.findChildViewById(rootView, id);
      if (lContentYinPin == null) {
        break missingId;
      }

      id = R.id.l_rongLiang_content;
      ConstraintLayout lRongLiangContent = ViewBindings.findChildViewById(rootView, id);
      if (lRongLiangContent == null) {
        break missingId;
      }

      // For example, if progressView is absent from the layout, the eight lookups before it
      // succeed, the break leaves id at R.id.progressView, and the thrown message carries that
      // resource name.
      id = R.id.progressView;
      WJGLProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_storage_total;
      TextView tvStorageTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageTotal == null) {
        break missingId;
      }

      id = R.id.tv_storage_usable;
      TextView tvStorageUsable = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageUsable == null) {
        break missingId;
      }

      id = R.id.tv_storage_used;
      TextView tvStorageUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageUsed == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException before the holder is built.
      return new D1112FragmentHomeWenJianGuanLiBinding((LinearLayout) rootView, adFlow, ivTitle,
          lBannerContent, lContentShiPin, lContentTuPian, lContentWenDang, lContentYinPin,
          lRongLiangContent, progressView, tvStorageTotal, tvStorageUsable, tvStorageUsed);
    }
    // Reached only through a break, with id holding the missing view. getResourceName expands it
    // into its full resource name, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
