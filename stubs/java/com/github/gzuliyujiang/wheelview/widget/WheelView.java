// Small working replacement for com.github.gzuliyujiang.wheelview.widget.WheelView (AndroidPicker):
// shows five rows of its data with the selected row in the middle. Dragging moves the selection by
// one row per row height; a tap on a row above or below the middle selects that row. Reports
// scrolling, scroll state (1 dragging, 0 idle) and the new position to its listener. Does not loop.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;

import java.util.Collections;
import java.util.List;

public class WheelView extends View {
    private static final int VISIBLE_ROWS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight;
    private final int touchSlop;
    private List<?> data = Collections.emptyList();
    private int position;
    private float downY;
    private float dragOffset;
    private boolean dragging;
    private OnWheelChangedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        rowHeight = 40 * getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Replaces the rows and selects the first one, without calling the listener. */
    public void setData(List<?> data) {
        this.data = data;
        position = 0;
        requestLayout();
        invalidate();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    public int getCurrentPosition() {
        return position;
    }

    public Object getCurrentItem() {
        return data.isEmpty() ? null : data.get(position);
    }

    /** Selects the row holding value, if there is one, without calling the listener. */
    public void setDefaultValue(Object value) {
        int index = data.indexOf(value);
        if (index >= 0) {
            position = index;
            invalidate();
        }
    }

    /** Called after the selection moved to position (for subclasses). */
    protected void onSelected(int position) {
    }

    private void select(int newPosition) {
        newPosition = Math.max(0, Math.min(data.size() - 1, newPosition));
        if (newPosition == position) return;
        position = newPosition;
        if (listener != null) listener.onWheelSelected(this, position);
        onSelected(position);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (Object item : data) {
            textWidth = Math.max(textWidth, paint.measureText(String.valueOf(item)));
        }
        int width = (int) textWidth + (int) rowHeight + getPaddingLeft() + getPaddingRight();
        int height = (int) (rowHeight * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        paint.setColor(Color.parseColor("#E0E0E0"));
        canvas.drawLine(0, centerY - rowHeight / 2, getWidth(), centerY - rowHeight / 2, paint);
        canvas.drawLine(0, centerY + rowHeight / 2, getWidth(), centerY + rowHeight / 2, paint);
        float baselineShift = -(paint.ascent() + paint.descent()) / 2;
        for (int i = 0; i < data.size(); i++) {
            float rowY = centerY + (i - position) * rowHeight + dragOffset;
            if (rowY < -rowHeight || rowY > getHeight() + rowHeight) continue;
            boolean centered = Math.abs(rowY - centerY) < rowHeight / 2;
            paint.setColor(Color.parseColor(centered ? "#222222" : "#999999"));
            paint.setFakeBoldText(centered);
            canvas.drawText(String.valueOf(data.get(i)), centerX, rowY + baselineShift, paint);
        }
        paint.setFakeBoldText(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragOffset = 0;
                dragging = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true;
                    if (listener != null) listener.onWheelScrollStateChanged(this, 1);
                }
                if (dragging) {
                    // Keeps the first and last rows from being dragged past the middle.
                    dragOffset = Math.max(-(data.size() - 1 - position) * rowHeight,
                            Math.min(position * rowHeight, dy));
                    if (listener != null) listener.onWheelScrolled(this, (int) dragOffset);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // In this stub, a released drag settles only by rounding to the nearest row, with
                // no fling. AndroidPicker's WheelView keeps scrolling with the release velocity.
                int steps = dragging ? Math.round(-dragOffset / rowHeight)
                        : Math.round((event.getY() - getHeight() / 2f) / rowHeight);
                dragOffset = 0;
                if (dragging) {
                    dragging = false;
                    if (listener != null) listener.onWheelScrollStateChanged(this, 0);
                }
                select(position + steps);
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                dragging = false;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
