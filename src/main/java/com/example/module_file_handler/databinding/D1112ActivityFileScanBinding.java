package com.example.module_file_handler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.module_file_handler.R;
import com.google.android.material.tabs.TabLayout;
import com.lansadex.lib_base.widget.TitleBar2;

/**
 * View binding for the document scan screen: title bar, type tabs over a pager, the select-all,
 * delete and zip buttons and an ad container.
 */
public final class D1112ActivityFileScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adFlow;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TitleBar2 titleBar;

  @NonNull
  public final TextView tvAllOrNot;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvZip;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The constructor is private, so instances only come from bind() and all seven views are
   * non-null.
   */
  private D1112ActivityFileScanBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adFlow,
      @NonNull TabLayout tab, @NonNull TitleBar2 titleBar, @NonNull TextView tvAllOrNot,
      @NonNull TextView tvDelete, @NonNull TextView tvZip, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adFlow = adFlow;
    this.tab = tab;
    this.titleBar = titleBar;
    this.tvAllOrNot = tvAllOrNot;
    this.tvDelete = tvDelete;
    this.tvZip = tvZip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind().
    return rootView;
  }

  @NonNull
  public static D1112ActivityFileScanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is never attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static D1112ActivityFileScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching is a separate step so bind() always gets the layout root.
    View root = inflater.inflate(R.layout.d1112_activity_file_scan, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static D1112ActivityFileScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first absent view.
    missingId: {
      // The lookups run in field order and the first absent view stops the search. If several are
      // missing, only the first is named.
      id = R.id.ad_flow;
      FrameLayout adFlow = ViewBindings.findChildViewById(rootView, id);
      if (adFlow == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      // The found view is cast to TitleBar2; a view with this id of another type throws a
      // ClassCastException.
      id = R.id.title_bar;
      TitleBar2 titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_all_or_not;
      TextView tvAllOrNot = ViewBindings.findChildViewById(rootView, id);
      if (tvAllOrNot == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_zip;
      TextView tvZip = ViewBindings.findChildViewById(rootView, id);
      if (tvZip == null) {
        break missingId;
      }

      // view_pager is checked last, so it is named only when all the views above were found.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new D1112ActivityFileScanBinding((LinearLayout) rootView, adFlow, tab, titleBar,
          tvAllOrNot, tvDelete, tvZip, viewPager);
    }
    // getResourceName gives the readable form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with a name in the form package:id/view_pager.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
