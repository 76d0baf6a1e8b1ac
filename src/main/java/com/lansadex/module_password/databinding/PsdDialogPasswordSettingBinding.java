/*
 * Holds typed references to the five child views of the psd_dialog_password_setting layout and its
 * LinearLayout root. inflate loads the layout and calls bind. bind resolves each view by id in
 * alphabetical order and builds the holder only if all five are present; otherwise it throws with
 * the first missing view's resource name. The binding has every field of
 * PsdDialogPasswordForgetBinding plus dialogRefresh, an ImageView.
 */
package com.lansadex.module_password.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_password.R;

public final class PsdDialogPasswordSettingBinding implements ViewBinding {
  /**
   * Private root; getRoot exposes it with the narrower LinearLayout type, and bind's cast enforces
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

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

  private PsdDialogPasswordSettingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText dialogAnswer, @NonNull EditText dialogConfirmPassword,
      @NonNull TextView dialogIssues, @NonNull EditText dialogNewPassword,
      @NonNull ImageView dialogRefresh) {
    this.rootView = rootView;
    this.dialogAnswer = dialogAnswer;
    this.dialogConfirmPassword = dialogConfirmPassword;
    this.dialogIssues = dialogIssues;
    this.dialogNewPassword = dialogNewPassword;
    this.dialogRefresh = dialogRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsdDialogPasswordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsdDialogPasswordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false. A given parent only
    // lends layout parameters until the addView below runs, and attachToParent true needs that
    // parent to be non-null.
    View root = inflater.inflate(R.layout.psd_dialog_password_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsdDialogPasswordSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so after a break id names the failed view. For example, if every
    // view except dialog_refresh is present, the four earlier lookups succeed and the message
    // names dialog_refresh.
    missingId: {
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
      // This is the last of five checks; reaching the return below means all five lookups were
      // non-null.
      ImageView dialogRefresh = ViewBindings.findChildViewById(rootView, id);
      if (dialogRefresh == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout, as getRoot promises.
      return new PsdDialogPasswordSettingBinding((LinearLayout) rootView, dialogAnswer,
          dialogConfirmPassword, dialogIssues, dialogNewPassword, dialogRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
