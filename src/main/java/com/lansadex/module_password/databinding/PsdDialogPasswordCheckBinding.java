/*
 * Holds typed references to the two child views of the psd_dialog_password_check layout and its
 * LinearLayout root: dialogForget as a TextView and dialogInput as an EditText. inflate loads the
 * layout and passes its root to bind, which returns a holder only if both views are found.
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

public final class PsdDialogPasswordCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogForget;

  @NonNull
  public final EditText dialogInput;

  private PsdDialogPasswordCheckBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogForget, @NonNull EditText dialogInput) {
    this.rootView = rootView;
    this.dialogForget = dialogForget;
    this.dialogInput = dialogInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The LinearLayout return type narrows ViewBinding's View, so callers need no cast to use
    // layout-specific methods.
    return rootView;
  }

  @NonNull
  public static PsdDialogPasswordCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsdDialogPasswordCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterwards keeps the returned view as the layout root.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.psd_dialog_password_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsdDialogPasswordCheckBinding bind(@NonNull View rootView) {
    int id;
    // If dialog_forget is present but dialog_input is missing, id ends as R.id.dialog_input, and
    // the exception text names that resource. If both are missing, only dialog_forget is reported.
    missingId: {
      id = R.id.dialog_forget;
      TextView dialogForget = ViewBindings.findChildViewById(rootView, id);
      if (dialogForget == null) {
        break missingId;
      }

      id = R.id.dialog_input;
      EditText dialogInput = ViewBindings.findChildViewById(rootView, id);
      if (dialogInput == null) {
        break missingId;
      }

      return new PsdDialogPasswordCheckBinding((LinearLayout) rootView, dialogForget, dialogInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
