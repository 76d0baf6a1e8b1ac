/*
 * Binds R.layout.d1112_activity_ya_suo_yin_pin to a holder with a LinearLayout root plus eight
 * required children: a FrameLayout, a LinearLayout, a RecyclerView, a TitleBar2 and four
 * TextViews. Both inflate forms inflate the layout and pass its root to bind. bind finds each
 * child by id in a set order and either constructs the holder from all of them or throws with the
 * first id it could not find. The holder stores only these views, and getRoot returns the root
 * bind received.
 */
package com.example.module_wenjianguanli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.lib_base.widget.TitleBar2;
import com.example.module_wenjianguanli.R;

public final class D1112ActivityYaSuoYinPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view here is non-null in a constructed instance, because bind constructs only
   * after all eight lookups have succeeded.
   */
  @NonNull
  public final FrameLayout adFlow;

  @NonNull
  public final LinearLayout lBottomEvent;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar2 titleBar;

  @NonNull
  public final TextView tvAllOrNot;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvExport;

  private D1112ActivityYaSuoYinPinBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adFlow, @NonNull LinearLayout lBottomEvent, @NonNull RecyclerView rv,
      @NonNull TitleBar2 titleBar, @NonNull TextView tvAllOrNot, @NonNull TextView tvDelete,
      @NonNull TextView tvEdit, @NonNull TextView tvExport) {
    this.rootView = rootView;
    this.adFlow = adFlow;
    this.lBottomEvent = lBottomEvent;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvAllOrNot = tvAllOrNot;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvExport = tvExport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static D1112ActivityYaSuoYinPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without container layout params and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static D1112ActivityYaSuoYinPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the result is the layout root rather than
    // parent. The root is attached by hand below, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.d1112_activity_ya_suo_yin_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static D1112ActivityYaSuoYinPinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step sets id before searching, so a break leaves id at the first missing view. For
      // example, if rv is absent, adFlow and lBottomEvent are found, id stays at R.id.rv, and the
      // error names it.
      id = R.id.ad_flow;
      FrameLayout adFlow = ViewBindings.findChildViewById(rootView, id);
      if (adFlow == null) {
        break missingId;
      }

      id = R.id.l_bottom_event;
      LinearLayout lBottomEvent = ViewBindings.findChildViewById(rootView, id);
      if (lBottomEvent == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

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

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_export;
      TextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException.
      return new D1112ActivityYaSuoYinPinBinding((LinearLayout) rootView, adFlow, lBottomEvent, rv,
          titleBar, tvAllOrNot, tvDelete, tvEdit, tvExport);
    }
    // Reached only by a break, with id still pointing at the view that was not found. Its full
    // resource name goes into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
