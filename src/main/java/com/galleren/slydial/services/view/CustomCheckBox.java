/*
 * Check box whose typeface is one of two bundled Montserrat fonts, picked either by a custom XML
 * attribute at construction or later through setFont, and loaded from the assets fonts folder.
 */
package com.galleren.slydial.services.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.galleren.slydial.services.R;

public class CustomCheckBox extends AppCompatCheckBox {
    String font = "";
    String[] fontsArray = new String[]{"Montserrat-Regular.ttf", "Montserrat-Bold.ttf"};
    int pos;

    public CustomCheckBox(Context context) {
        this(context, null);
    }

    public CustomCheckBox(Context context, AttributeSet attrs) {
        // Passes the check box style attribute as default, so theme-defined check box styling
        // still feeds the attribute lookup.
        this(context, attrs, R.attr.checkboxStyle);
    }

    public CustomCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CustomCheckBox, defStyle, 0);
        // There is no isInEditMode check here, so the asset is loaded in layout previews as well.
        if (typedArray.hasValue(R.styleable.CustomCheckBox_font_custom_check_box)) {
            pos = typedArray.getInt(R.styleable.CustomCheckBox_font_custom_check_box, 0);
            font = fontsArray[pos];
            applyCustomFont(context, font);
        }

        // recycle returns the TypedArray for reuse, so it must follow the last read.
        typedArray.recycle();
    }

    /**
     * Indices outside fontsArray are ignored and the current font stays; 1 selects the bold file.
     */
    public void setFont(Context mContext, int position) {
        if (position >= 0 && fontsArray != null && position < fontsArray.length) {
            pos = position;
            font = fontsArray[position];
            applyCustomFont(mContext, font);
        }
    }

    private void applyCustomFont(Context p_context, String p_font_name) {
        try {
            Typeface typeface = Typeface.createFromAsset(p_context.getAssets(),
                    "fonts/" + p_font_name);
            setTypeface(typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
