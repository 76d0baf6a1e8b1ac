/*
 * Binds the preview-image layout to a holder with a LinearLayout root and three required children.
 * inflate builds the view tree from R.layout.d1112_activity_preview_image and hands its root to
 * bind. bind finds each child by id and passes them to the private constructor. In both paths, a
 * missing child makes bind throw rather than return a partial holder.
 */
package com.example.module_wenjianguanli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.lib_base.widget.TitleBar2;
import com.example.module_wenjianguanli.R;
import com.example.module_wenjianguanli.ScaleImageView;

public final class D1112ActivityPreviewImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is non-null in every instance, because bind calls the constructor only after
   * all three lookups succeed.
   */
  @NonNull
  public final FrameLayout adFlow;

  @NonNull
  public final ScaleImageView siv;

  @NonNull
  public final TitleBar2 titleBar;

  private D1112ActivityPreviewImageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adFlow, @NonNull ScaleImageView siv, @NonNull TitleBar2 titleBar) {
    this.rootView = rootView;
    this.adFlow = adFlow;
    this.siv = siv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static D1112ActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params written on the root in XML are not applied from any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static D1112ActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root instead of parent, while
    // parent still supplies layout params. Attaching happens by hand below. Passing attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.d1112_activity_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static D1112ActivityPreviewImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup stores its id first, so after a break id holds the first missing view. For
      // example, if siv is absent, adFlow is found, the break leaves id at R.id.siv, and the
      // thrown message carries that resource name.
      id = R.id.ad_flow;
      FrameLayout adFlow = ViewBindings.findChildViewById(rootView, id);
      if (adFlow == null) {
        break missingId;
      }

      id = R.id.siv;
      ScaleImageView siv = ViewBindings.findChildViewById(rootView, id);
      if (siv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar2 titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new D1112ActivityPreviewImageBinding((LinearLayout) rootView, adFlow, siv, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
