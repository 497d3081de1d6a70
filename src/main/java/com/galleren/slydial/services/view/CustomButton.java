/*
 * Button that shows one of two bundled Montserrat fonts picked by a custom XML attribute: each
 * constructor reads the styled attributes, maps the attribute's integer to an entry of fontsArray
 * and loads that file from the assets fonts folder.
 */
package com.galleren.slydial.services.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.galleren.slydial.services.R;

public class CustomButton extends AppCompatButton {
    String font = "";
    String[] fontsArray = new String[]{"Montserrat-Regular.ttf", "Montserrat-Bold.ttf"};
    int pos;

    public CustomButton(Context context) {
        // With no AttributeSet, only theme or style values can select a font.
        this(context, null);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        getStyleable(context, attrs, 0,0);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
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

    private void getStyleable(Context context, AttributeSet attrs, int defStyle,int resId) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CustomButton, defStyle, resId);
        // The font is only changed when the attribute is present; its integer indexes fontsArray,
        // 0 for regular and 1 for bold.
        if (typedArray.hasValue(R.styleable.CustomButton_font_custom_button)) {
            pos = typedArray.getInt(R.styleable.CustomButton_font_custom_button, 0);
            font = fontsArray[pos];
            // Asset loading is skipped while isInEditMode reports a layout preview.
            if (!isInEditMode()) {
                applyCustomFont(context, font);
            }
        }

        // recycle returns the TypedArray for reuse, so it must follow the last read.
        typedArray.recycle();
    }
}
