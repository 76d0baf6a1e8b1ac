// Small working replacement for com.aigestudio.wheelpicker.WheelPicker (aigestudio WheelPicker):
// the base of the year, month and day wheels. It draws and scrolls with the WheelView replacement in
// this folder and reports each new selection to its OnItemSelectedListener.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public class WheelPicker extends WheelView {
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private OnItemSelectedListener itemSelectedListener;

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    @Override
    protected void onSelected(int position) {
        if (itemSelectedListener != null) {
            itemSelectedListener.onItemSelected(this, getCurrentItem(), position);
        }
    }
}
