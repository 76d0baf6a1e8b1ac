// Small working replacement for com.allen.library.SuperTextView: the project only inflates it from
// XML and sets a click listener, so it is a text view (text from android:text, drawables from
// android:drawableEnd etc.).
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SuperTextView extends AppCompatTextView {
    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
