/*
 * Edit text that shows one of two bundled Montserrat fonts picked by a custom XML attribute: each
 * constructor reads the styled attributes, maps the attribute's integer to an entry of fontsArray
 * and loads that file from the assets fonts folder.
 */
package com.galleren.slydial.services.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.galleren.slydial.services.R;

public class CustomEditText extends AppCompatEditText {
    String font = "";
    String[] fontsArray = new String[]{"Montserrat-Regular.ttf", "Montserrat-Bold.ttf"};
    int pos;

    public CustomEditText(Context context) {
        this(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Zero defaults mean only the layout attributes and theme can set the font.
        getStyleable(context, attrs, 0,0);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // defStyleAttr is reused as the default style resource too.
        getStyleable(context, attrs, defStyleAttr,defStyleAttr);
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

    private void getStyleable(Context context, AttributeSet attrs, int defStyle, int resId) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CustomEditText, defStyle, resId);
        // The font is only changed when the attribute is present; 0 picks regular and 1 bold.
        if (typedArray.hasValue(R.styleable.CustomEditText_font_custom_edittext)) {
            pos = typedArray.getInt(R.styleable.CustomEditText_font_custom_edittext, 0);
            font = fontsArray[pos];
            // Asset loading is skipped while isInEditMode reports a layout preview.
            if (!isInEditMode()) {
                applyCustomFont(context, font);
            }
        }
        typedArray.recycle();
    }
}
