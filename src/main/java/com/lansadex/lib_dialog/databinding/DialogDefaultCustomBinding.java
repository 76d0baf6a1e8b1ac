/*
 * inflate creates the layout detached, optionally adds it to parent, then passes the root to bind.
 * bind looks up both child views by id and wraps them together with the root. It checks
 * dialog_container before dialog_root, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.lansadex.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.lib_dialog.R;

/**
 * Binding for dialog_default_custom: a LinearLayout root holding the dialogRoot LinearLayout, which
 * holds the dialogContainer FrameLayout that receives the custom content.
 */
public final class DialogDefaultCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final LinearLayout dialogRoot;

  /**
   * Only bind builds instances, and only after every view has been found.
   */
  private DialogDefaultCustomBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout dialogContainer, @NonNull LinearLayout dialogRoot) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.dialogRoot = dialogRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDefaultCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefaultCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root rather than parent, which bind needs;
    // addView then attaches it.
    View root = inflater.inflate(R.layout.dialog_default_custom, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefaultCustomBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that fails leaves its id behind for the error message.
    missingId: {
      id = R.id.dialog_container;
      // findChildViewById searches the views below rootView, not rootView itself.
      FrameLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.dialog_root;
      LinearLayout dialogRoot = ViewBindings.findChildViewById(rootView, id);
      if (dialogRoot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogDefaultCustomBinding((LinearLayout) rootView, dialogContainer, dialogRoot);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
