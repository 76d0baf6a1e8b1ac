package com.lansadex.module_rijixilie2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_rijixilie2.R;

/**
 * Binding for item_rijixilie2_diary_image2, a read-only picture tile.
 */
public final class ItemRijixilie2DiaryImage2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * Private: bind() builds it only after finding iv, so both fields are non-null.
   */
  private ItemRijixilie2DiaryImage2Binding(@NonNull FrameLayout rootView, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRijixilie2DiaryImage2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the tile's layout_ attributes unresolved. Inside a list, pass the
    // parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRijixilie2DiaryImage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching is a separate step so bind() always gets the layout root.
    View root = inflater.inflate(R.layout.item_rijixilie2_diary_image2, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRijixilie2DiaryImage2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first absent view.
    missingId: {
      // The only lookup, so any failure here names iv.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ItemRijixilie2DiaryImage2Binding((FrameLayout) rootView, iv);
    }
    // getResourceName gives the readable form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when iv is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
