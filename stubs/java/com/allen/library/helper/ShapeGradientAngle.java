// Small working replacement for com.allen.library.helper.ShapeGradientAngle (SuperTextView library):
// the gradient direction a ShapeBuilder draws with; only the direction this project uses.
package com.allen.library.helper;

import android.graphics.drawable.GradientDrawable;

public enum ShapeGradientAngle {
    TOP_BOTTOM(GradientDrawable.Orientation.TOP_BOTTOM);

    final GradientDrawable.Orientation orientation;

    ShapeGradientAngle(GradientDrawable.Orientation orientation) {
        this.orientation = orientation;
    }
}
