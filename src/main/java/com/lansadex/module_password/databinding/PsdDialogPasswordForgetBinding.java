/*
 * Holds typed references to the four child views of the psd_dialog_password_forget layout and its
 * LinearLayout root. Either inflate overload loads the layout and calls bind. bind looks up
 * dialog_answer, dialog_confirm_password, dialog_issues and dialog_new_password in that order and
 * throws on the first one missing. Its four fields have the same names and types as the matching
 * fields of both password setting bindings; those add dialogRefresh, and the activity one also
 * adds ad and tvSave.
 */
package com.lansadex.module_password.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_password.R;

public final class PsdDialogPasswordForgetBinding implements ViewBinding {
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

  /**
   * Private, so every instance comes from bind with all four views found and non-null.
   */
  private PsdDialogPasswordForgetBinding(@NonNull LinearLayout rootView,
      @NonNull EditText dialogAnswer, @NonNull EditText dialogConfirmPassword,
      @NonNull TextView dialogIssues, @NonNull EditText dialogNewPassword) {
    this.rootView = rootView;
    this.dialogAnswer = dialogAnswer;
    this.dialogConfirmPassword = dialogConfirmPassword;
    this.dialogIssues = dialogIssues;
    this.dialogNewPassword = dialogNewPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsdDialogPasswordForgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not apply the root's layout parameters from the layout
    // file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsdDialogPasswordForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.psd_dialog_password_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsdDialogPasswordForgetBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the shared exit below can report which view failed.
    missingId: {
      id = R.id.dialog_answer;
      // The assignment target fixes the view type. A non-EditText under dialog_answer throws
      // ClassCastException here instead of breaking out of the block.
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

      return new PsdDialogPasswordForgetBinding((LinearLayout) rootView, dialogAnswer,
          dialogConfirmPassword, dialogIssues, dialogNewPassword);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
