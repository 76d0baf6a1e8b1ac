// Small working replacement for the shape builder of the SuperTextView library (com.allen.library):
// collects corners, solid colour, gradient and stroke, and into(view) draws them as the view's
// background (a GradientDrawable). Radius and stroke width are in dp.
package com.allen.library.helper;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeBuilder {
    private float cornersRadius;
    private int solidColor;
    private Integer gradientStartColor;
    private Integer gradientEndColor;
    private ShapeGradientAngle gradientAngle = ShapeGradientAngle.TOP_BOTTOM;
    private int strokeColor;
    private int strokeWidth;

    public ShapeBuilder setShapeCornersRadius(float radius) {
        cornersRadius = radius;
        return this;
    }

    public ShapeBuilder setShapeSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public ShapeBuilder setShapeGradientStartColor(int color) {
        gradientStartColor = color;
        return this;
    }

    public ShapeBuilder setShapeGradientEndColor(int color) {
        gradientEndColor = color;
        return this;
    }

    public ShapeBuilder setShapeGradientAngle(ShapeGradientAngle angle) {
        gradientAngle = angle;
        return this;
    }

    public ShapeBuilder setShapeStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public ShapeBuilder setShapeStrokeWidth(int width) {
        strokeWidth = width;
        return this;
    }

    public void into(View view) {
        float density = view.getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(cornersRadius * density);
        // A gradient, once both colours are given, takes the place of the solid colour.
        if (gradientStartColor != null && gradientEndColor != null) {
            drawable.setOrientation(gradientAngle.orientation);
            drawable.setColors(new int[]{gradientStartColor, gradientEndColor});
        } else {
            drawable.setColor(solidColor);
        }
        if (strokeWidth > 0) {
            drawable.setStroke(Math.round(strokeWidth * density), strokeColor);
        }
        view.setBackground(drawable);
    }
}
