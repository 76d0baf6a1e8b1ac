package com.dalroto.module_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalroto.module_video.R;

/**
 * Binding for item_base_expand_current_v, one episode number in the grid.
 */
public final class ItemBaseExpandCurrentVBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tv;

  /**
   * The constructor is private, so bind() is the only way in and tv is always set.
   */
  private ItemBaseExpandCurrentVBinding(@NonNull FrameLayout rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseExpandCurrentVBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the no-parent overload: the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseExpandCurrentVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching is a separate step so bind() always gets the layout root.
    View root = inflater.inflate(R.layout.item_base_expand_current_v, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseExpandCurrentVBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first absent view.
    missingId: {
      // The id name tv matches the one in ItemBaseExpandCurrentHBinding, but each bind() searches
      // only its own root.
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ItemBaseExpandCurrentVBinding((FrameLayout) rootView, tv);
    }
    // getResourceName gives the readable form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the id's name in the form package:id/tv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
