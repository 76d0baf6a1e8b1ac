/*
 * Binds R.layout.d1112_activity_ya_suo_tu_pian to a holder with a LinearLayout root and eight
 * required children: a FrameLayout, a LinearLayout, a RecyclerView, a TitleBar2 and four
 * TextViews. Each inflate overload inflates the layout and delegates to bind. bind searches for
 * the children in a fixed order and either builds the holder with all of them or throws, naming
 * the first missing id. No state is kept beyond the stored views, and getRoot returns the root
 * passed to bind.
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

public final class D1112ActivityYaSuoTuPianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All eight public fields are non-null in any instance, since construction happens only after
   * every lookup in bind has found its view.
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

  private D1112ActivityYaSuoTuPianBinding(@NonNull LinearLayout rootView,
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
  public static D1112ActivityYaSuoTuPianBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root takes no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static D1112ActivityYaSuoTuPianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout's own root, not parent.
    // Attaching is done separately below, which requires a non-null parent whenever attachToParent
    // is true; otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.d1112_activity_ya_suo_tu_pian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static D1112ActivityYaSuoTuPianBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each search so a break leaves it at the view that failed. For
      // example, if tv_export is missing, seven lookups succeed and the message names
      // R.id.tv_export.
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

      // The cast requires a LinearLayout at the layout root; a different root type throws
      // ClassCastException.
      return new D1112ActivityYaSuoTuPianBinding((LinearLayout) rootView, adFlow, lBottomEvent, rv,
          titleBar, tvAllOrNot, tvDelete, tvEdit, tvExport);
    }
    // Only a break reaches this point, with id set to the view that was not found. The full
    // resource name of that id is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
