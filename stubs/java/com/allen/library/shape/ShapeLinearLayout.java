// Small working replacement for com.allen.library.shape.ShapeLinearLayout (SuperTextView library):
// the project only inflates it from XML, so it is a plain LinearLayout (background from android:background).
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ShapeLinearLayout extends LinearLayout {
    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
