// Small working replacement for com.allen.library.shape.ShapeTextView (SuperTextView library):
// a text view whose shapeBuilder draws its background; inflatable from XML without custom attributes.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.allen.library.helper.ShapeBuilder;

public class ShapeTextView extends AppCompatTextView {
    private final ShapeBuilder shapeBuilder = new ShapeBuilder();

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeBuilder getShapeBuilder() {
        return shapeBuilder;
    }
}
