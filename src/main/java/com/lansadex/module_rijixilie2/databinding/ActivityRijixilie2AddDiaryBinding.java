package com.lansadex.module_rijixilie2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_rijixilie2.R;

/**
 * View binding for the add/edit diary screen: toolbar, title and content inputs, the date row,
 * the picture list, the save button and an ad container.
 */
public final class ActivityRijixilie2AddDiaryBinding implements ViewBinding {
  /**
   * The view bind() received; getRoot hands it to setContentView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etDramaName;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final Toolbar tb;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDate;

  /**
   * Reached only from bind() once every view was found, so no field is null.
   */
  private ActivityRijixilie2AddDiaryBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ad,
      @NonNull ConstraintLayout cl1, @NonNull EditText etContent, @NonNull EditText etDramaName,
      @NonNull RecyclerView rvPic, @NonNull Toolbar tb, @NonNull TextView tvAdd,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ad = ad;
    this.cl1 = cl1;
    this.etContent = etContent;
    this.etDramaName = etDramaName;
    this.rvPic = rvPic;
    this.tb = tb;
    this.tvAdd = tvAdd;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same instance on every call; nothing is inflated here.
    return rootView;
  }

  @NonNull
  public static ActivityRijixilie2AddDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRijixilie2AddDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching is a separate step so bind() always gets the layout root.
    View root = inflater.inflate(R.layout.activity_rijixilie2_add_diary, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are matched by id alone; a view of another class fails its assignment with
   * ClassCastException.
   */
  @NonNull
  public static ActivityRijixilie2AddDiaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first absent view.
    missingId: {
      // Later ids aren't checked once one is missing, so restoring one may reveal the next.
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_drama_name;
      EditText etDramaName = ViewBindings.findChildViewById(rootView, id);
      if (etDramaName == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.tb;
      // The layout must use the androidx.appcompat Toolbar; the platform Toolbar fails this
      // assignment.
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityRijixilie2AddDiaryBinding((LinearLayout) rootView, ad, cl1, etContent,
          etDramaName, rvPic, tb, tvAdd, tvDate);
    }
    // getResourceName gives the readable form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
