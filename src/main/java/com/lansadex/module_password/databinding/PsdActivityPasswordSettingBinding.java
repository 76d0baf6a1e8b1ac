/*
 * Holds typed references to the seven child views of the psd_activity_password_setting layout,
 * plus its LinearLayout root. inflate loads the layout and hands the root to bind, which resolves
 * each view by id in a fixed order. bind throws with the first missing view's resource name, so no
 * field of a returned instance is null. Its fields repeat every field of
 * PsdDialogPasswordSettingBinding under the same names and types, then add ad and tvSave, so code
 * that reads the dialog_* views works the same on either holder.
 */
package com.lansadex.module_password.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.lansadex.module_password.R;

public final class PsdActivityPasswordSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final EditText dialogAnswer;

  @NonNull
  public final EditText dialogConfirmPassword;

  @NonNull
  public final TextView dialogIssues;

  @NonNull
  public final EditText dialogNewPassword;

  @NonNull
  public final ImageView dialogRefresh;

  @NonNull
  public final ShapeTextView tvSave;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private PsdActivityPasswordSettingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout ad, @NonNull EditText dialogAnswer,
      @NonNull EditText dialogConfirmPassword, @NonNull TextView dialogIssues,
      @NonNull EditText dialogNewPassword, @NonNull ImageView dialogRefresh,
      @NonNull ShapeTextView tvSave) {
    this.rootView = rootView;
    this.ad = ad;
    this.dialogAnswer = dialogAnswer;
    this.dialogConfirmPassword = dialogConfirmPassword;
    this.dialogIssues = dialogIssues;
    this.dialogNewPassword = dialogNewPassword;
    this.dialogRefresh = dialogRefresh;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsdActivityPasswordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsdActivityPasswordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, so bind searches the
    // right tree. When attachToParent is true, the root is added to parent afterwards, and a null
    // parent then throws.
    View root = inflater.inflate(R.layout.psd_activity_password_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsdActivityPasswordSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id naming the view that was not
    // found. For example, if dialog_issues is absent, ad, dialog_answer and
    // dialog_confirm_password have already been found, and id equals R.id.dialog_issues when the
    // block ends.
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      // R.id.dialog_answer is the same constant the dialog bindings use, so lookups succeed on any
      // tree passed to bind that carries these ids, not only this layout.
      id = R.id.dialog_answer;
      EditText dialogAnswer = ViewBindings.findChildViewById(rootView, id);
      if (dialogAnswer == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_password;
      EditText dialogConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmPassword == null) {
        break missingId;
      }

      id = R.id.dialog_issues;
      TextView dialogIssues = ViewBindings.findChildViewById(rootView, id);
      if (dialogIssues == null) {
        break missingId;
      }

      id = R.id.dialog_new_password;
      EditText dialogNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (dialogNewPassword == null) {
        break missingId;
      }

      id = R.id.dialog_refresh;
      ImageView dialogRefresh = ViewBindings.findChildViewById(rootView, id);
      if (dialogRefresh == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new PsdActivityPasswordSettingBinding((LinearLayout) rootView, ad, dialogAnswer,
          dialogConfirmPassword, dialogIssues, dialogNewPassword, dialogRefresh, tvSave);
    }
    // Throwing here means bind never returns null. The message carries the resource name of the
    // first absent view rather than the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
