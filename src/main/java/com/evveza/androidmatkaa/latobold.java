/*
 * A TextView that sets the latobold font resource in both constructors, so it gets the font
 * whether it is built in code or inflated from XML with attributes.
 */
package com.evveza.androidmatkaa;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.janta555.R;

/** TextView drawn in the bold typeface of res/font/latobold. */
public class latobold extends AppCompatTextView {
    public latobold(Context context) {
        super(context);
        setTypeface(ResourcesCompat.getFont(context, R.font.latobold));
    }

    public latobold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(ResourcesCompat.getFont(context, R.font.latobold));
    }
}
