package com.example.module_file_handler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_file_handler.R;

/**
 * View binding for one page of the document scan pager: a FrameLayout root holding the list.
 */
public final class D1112FragmentFileScanPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * The constructor is private, so bind() is the only way to build one and rv is never null.
   */
  private D1112FragmentFileScanPagerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout passed to bind(), not the list inside it.
    return rootView;
  }

  @NonNull
  public static D1112FragmentFileScanPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload: the root is left detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static D1112FragmentFileScanPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching is a separate step so bind() always gets the layout root.
    View root = inflater.inflate(R.layout.d1112_fragment_file_scan_pager, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static D1112FragmentFileScanPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first absent view.
    missingId: {
      // rv is the only required view, so any failure reports R.id.rv.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new D1112FragmentFileScanPagerBinding((FrameLayout) rootView, rv);
    }
    // getResourceName gives the readable form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the absent view's name in the form package:id/rv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
