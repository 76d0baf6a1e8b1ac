package com.lansadex.module_rijixilie2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_rijixilie2.R;

/**
 * View binding for the diary list fragment. ivAdd is a TextView so the add button carries a
 * word.
 */
public final class FragmentRijixilie2DiaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final TextView ivAdd;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RecyclerView rv;

  private FragmentRijixilie2DiaryBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ad,
      @NonNull TextView ivAdd, @NonNull ImageView ivTitle, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.ad = ad;
    this.ivAdd = ivAdd;
    this.ivTitle = ivTitle;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRijixilie2DiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container. Callers
    // needing them pass the parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRijixilie2DiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching is a separate step so bind() always gets the layout root.
    View root = inflater.inflate(R.layout.fragment_rijixilie2_diary, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRijixilie2DiaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first absent view.
    missingId: {
      // Lookups run in field order, so when several views are absent the message names the first
      // of ad, iv_add, iv_title, rv.
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.iv_add;
      TextView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentRijixilie2DiaryBinding((LinearLayout) rootView, ad, ivAdd, ivTitle, rv);
    }
    // getResourceName gives the readable form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. The message carries the package:type/name form of the missing
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
