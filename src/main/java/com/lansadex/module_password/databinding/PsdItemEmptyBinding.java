/*
 * Gives typed access to the one required view, item_add, in the psd_item_empty layout, whose root
 * is a LinearLayout. inflate inflates the layout and passes the root to bind. bind looks up
 * item_add and builds the binding only when it is found, otherwise it throws with the view's
 * resource name.
 */
package com.lansadex.module_password.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.lansadex.module_password.R;

public final class PsdItemEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView itemAdd;

  private PsdItemEmptyBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView itemAdd) {
    this.rootView = rootView;
    this.itemAdd = itemAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsdItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsdItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the new root itself for bind. The optional addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.psd_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsdItemEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_add;
      ShapeTextView itemAdd = ViewBindings.findChildViewById(rootView, id);
      if (itemAdd == null) {
        break missingId;
      }

      return new PsdItemEmptyBinding((LinearLayout) rootView, itemAdd);
    }
    // Only reached when item_add is absent. id still holds its ID, which is turned into a resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
