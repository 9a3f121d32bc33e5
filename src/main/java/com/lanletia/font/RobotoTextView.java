package com.lanletia.font;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView in Roboto, the platform's default face.
 */
public class RobotoTextView extends AppCompatTextView {

    /**
     * This is the only constructor, so the view is built from layout XML with an attribute set.
     */
    public RobotoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
