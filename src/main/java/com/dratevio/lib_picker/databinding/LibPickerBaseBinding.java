/*
 * Binds the children of the lib_picker_base layout to typed fields, so callers reach the picker's
 * title, cancel and ok buttons, unit labels and wheels without repeated lookups. A caller either
 * uses inflate, which builds the layout and then binds it, or calls bind on a view it has already
 * inflated. Both paths end in one constructor call that stores every child. Binding succeeds only
 * when all sixteen children are present and the root is a ShapeLinearLayout; otherwise it throws.
 */
package com.dratevio.lib_picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.widgets.WheelDayPicker;
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.dratevio.lib_picker.R;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

public final class LibPickerBaseBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the passed view to this type, so a
   * layout with a different root type fails there.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final LinearLayout llPicker;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final ShapeTextView tvOk;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final WheelDayPicker wheelDay;

  /**
   * The hour, minute and second wheels are the generic WheelView, while year, month and day use
   * the dedicated picker widgets, so code filling them must use each widget's own API.
   */
  @NonNull
  public final WheelView wheelHour;

  @NonNull
  public final WheelView wheelMinute;

  @NonNull
  public final WheelMonthPicker wheelMonth;

  @NonNull
  public final WheelView wheelSecond;

  @NonNull
  public final WheelYearPicker wheelYear;

  /**
   * Private so that instances come only from bind, after every child has been found non-null; the
   * fields are final and are never reassigned.
   */
  private LibPickerBaseBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull LinearLayout llPicker, @NonNull ShapeTextView tvCancel, @NonNull TextView tvDay,
      @NonNull TextView tvHour, @NonNull TextView tvMinute, @NonNull TextView tvMonth,
      @NonNull ShapeTextView tvOk, @NonNull TextView tvSecond, @NonNull TextView tvTitle,
      @NonNull TextView tvYear, @NonNull WheelDayPicker wheelDay, @NonNull WheelView wheelHour,
      @NonNull WheelView wheelMinute, @NonNull WheelMonthPicker wheelMonth,
      @NonNull WheelView wheelSecond, @NonNull WheelYearPicker wheelYear) {
    this.rootView = rootView;
    this.llPicker = llPicker;
    this.tvCancel = tvCancel;
    this.tvDay = tvDay;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvMonth = tvMonth;
    this.tvOk = tvOk;
    this.tvSecond = tvSecond;
    this.tvTitle = tvTitle;
    this.tvYear = tvYear;
    this.wheelDay = wheelDay;
    this.wheelHour = wheelHour;
    this.wheelMinute = wheelMinute;
    this.wheelMonth = wheelMonth;
    this.wheelSecond = wheelSecond;
    this.wheelYear = wheelYear;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibPickerBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a parent and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibPickerBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand below, so root stays the
    // layout's own root rather than the parent, which is what bind needs. If attachToParent is
    // true while parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.lib_picker_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibPickerBaseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Any break jumps past the return straight to the error path, with id still holding the id of
    // the child that was not found.
    missingId: {
      id = R.id.ll_picker;
      // The generic lookup casts to the declared type, so a child whose id matches but whose class
      // differs fails with a ClassCastException rather than the missing-view error.
      LinearLayout llPicker = ViewBindings.findChildViewById(rootView, id);
      if (llPicker == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      ShapeTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.wheel_day;
      WheelDayPicker wheelDay = ViewBindings.findChildViewById(rootView, id);
      if (wheelDay == null) {
        break missingId;
      }

      id = R.id.wheel_hour;
      WheelView wheelHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelHour == null) {
        break missingId;
      }

      id = R.id.wheel_minute;
      WheelView wheelMinute = ViewBindings.findChildViewById(rootView, id);
      if (wheelMinute == null) {
        break missingId;
      }

      id = R.id.wheel_month;
      WheelMonthPicker wheelMonth = ViewBindings.findChildViewById(rootView, id);
      if (wheelMonth == null) {
        break missingId;
      }

      id = R.id.wheel_second;
      WheelView wheelSecond = ViewBindings.findChildViewById(rootView, id);
      if (wheelSecond == null) {
        break missingId;
      }

      id = R.id.wheel_year;
      WheelYearPicker wheelYear = ViewBindings.findChildViewById(rootView, id);
      if (wheelYear == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast fails with a ClassCastException
      // if the view passed to bind is not a ShapeLinearLayout.
      return new LibPickerBaseBinding((ShapeLinearLayout) rootView, llPicker, tvCancel, tvDay,
          tvHour, tvMinute, tvMonth, tvOk, tvSecond, tvTitle, tvYear, wheelDay, wheelHour,
          wheelMinute, wheelMonth, wheelSecond, wheelYear);
    }
    // Turns the numeric id into its resource name so the message names the missing view in
    // readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
