/*
 * Holds typed references to the views of the psd_activity_add_password layout, seven children plus
 * its LinearLayout root. Callers either use one of the inflate methods, which load the layout and
 * pass its root to bind, or call bind on a view already inflated from that layout. bind looks up
 * each child by id and either builds the holder or throws, so a returned instance never has a null
 * field.
 */
package com.lansadex.module_password.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.lansadex.lib_base.widget.TitleBar;
import com.lansadex.module_password.R;

public final class PsdActivityAddPasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout. Because bind casts the root to that class, a root of any other class fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final ShapeTextView stSave;

  @NonNull
  public final TitleBar titleBar;

  private PsdActivityAddPasswordBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ad,
      @NonNull EditText etAccount, @NonNull EditText etPassword, @NonNull EditText etTitle,
      @NonNull Spinner spinner, @NonNull ShapeTextView stSave, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.ad = ad;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.etTitle = etTitle;
    this.spinner = spinner;
    this.stSave = stSave;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsdActivityAddPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater does not apply the root's layout parameters from the
    // layout file. Use the three-argument form with a parent when those parameters matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsdActivityAddPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout root rather than the parent,
    // which is the view bind needs. A given parent only supplies layout parameters here, and
    // attaching happens below; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.psd_activity_add_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsdActivityAddPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. Checks run
    // in alphabetical id order, so if both et_password and st_save are absent, only et_password is
    // reported.
    missingId: {
      id = R.id.ad;
      // The generic result takes its type from the local variable. A view of another class under
      // this id therefore fails here with ClassCastException instead of being skipped.
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.st_save;
      ShapeTextView stSave = ViewBindings.findChildViewById(rootView, id);
      if (stSave == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new PsdActivityAddPasswordBinding((LinearLayout) rootView, ad, etAccount, etPassword,
          etTitle, spinner, stSave, titleBar);
    }
    // The label and this String share a name without clashing because Java keeps labels in a
    // separate namespace. getResourceName turns the int into its package:type/entry form, for
    // example a name ending in id/et_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
