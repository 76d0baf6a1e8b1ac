/*
 * Binds the psd_item_psd layout, whose root is a CardView, to three TextView and three ImageView
 * fields. Either inflate overload inflates the layout and delegates to bind. bind looks up all six
 * children in a fixed order and calls the private constructor only after each is found, so no
 * field of a constructed binding is null.
 */
package com.lansadex.module_password.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_password.R;

public final class PsdItemPsdBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView itemAccount;

  @NonNull
  public final ImageView itemCopy;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final TextView itemPassword;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView itemVisible;

  /**
   * Private, so the only caller is bind, after each of the six lookups has returned non-null.
   */
  private PsdItemPsdBinding(@NonNull CardView rootView, @NonNull TextView itemAccount,
      @NonNull ImageView itemCopy, @NonNull ImageView itemDelete, @NonNull TextView itemPassword,
      @NonNull TextView itemTitle, @NonNull ImageView itemVisible) {
    this.rootView = rootView;
    this.itemAccount = itemAccount;
    this.itemCopy = itemCopy;
    this.itemDelete = itemDelete;
    this.itemPassword = itemPassword;
    this.itemTitle = itemTitle;
    this.itemVisible = itemVisible;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PsdItemPsdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's XML layout_ attributes are not resolved
    // against a container. The three-argument overload with a real parent gives the root matching
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsdItemPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the CardView root rather than the parent. Attaching is
    // then done manually, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.psd_item_psd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsdItemPsdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break leaves it holding the first missing view. For
    // example, if only item_delete is absent, item_account and item_copy are found, the break
    // fires at item_delete, and item_password onward are never searched.
    missingId: {
      id = R.id.item_account;
      TextView itemAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemAccount == null) {
        break missingId;
      }

      id = R.id.item_copy;
      ImageView itemCopy = ViewBindings.findChildViewById(rootView, id);
      if (itemCopy == null) {
        break missingId;
      }

      id = R.id.item_delete;
      ImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_password;
      TextView itemPassword = ViewBindings.findChildViewById(rootView, id);
      if (itemPassword == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_visible;
      ImageView itemVisible = ViewBindings.findChildViewById(rootView, id);
      if (itemVisible == null) {
        break missingId;
      }

      // The cast assumes the bound root is a CardView. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new PsdItemPsdBinding((CardView) rootView, itemAccount, itemCopy, itemDelete,
          itemPassword, itemTitle, itemVisible);
    }
    // Reached only via break. The stored ID is turned into its resource name so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
