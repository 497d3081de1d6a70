/*
 * Text view whose typeface is one of two bundled Montserrat fonts, picked by a custom XML
 * attribute at construction or later through setFont, and loaded from the assets fonts folder.
 */
package com.galleren.slydial.services.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.galleren.slydial.services.R;

public class CustomTextView extends AppCompatTextView {
	String font = "";
	String[] fontsArray = new String[] { "Montserrat-Regular.ttf", "Montserrat-Bold.ttf" };
	int pos;
	
	public CustomTextView(Context p_context) {
		this(p_context, null);
	}
	
	public CustomTextView(Context p_context, AttributeSet p_attrs) {
		// Passes the platform text view style attribute as default, so theme text styling still
		// feeds the attribute lookup.
		this(p_context, p_attrs, android.R.attr.textViewStyle);
	}
	
	public CustomTextView(Context p_context, AttributeSet p_attrs, int p_def_style) {
		super(p_context, p_attrs, p_def_style);
		TypedArray typedArray = p_context.obtainStyledAttributes(p_attrs,
				R.styleable.CustomTextView, p_def_style, 0);
		// Despite its name, this attribute indexes fontsArray, so 0 gives the regular and 1 the
		// bold Montserrat file; no isInEditMode check guards the load.
		if (typedArray.hasValue(R.styleable.CustomTextView_defaultRobotoFont)) {
			pos = typedArray.getInt(R.styleable.CustomTextView_defaultRobotoFont, 0);
			font = fontsArray[pos];
			applyCustomFont(p_context, font);
		}
		
		typedArray.recycle();
	}
	
	/**
	 * Indices outside fontsArray are ignored and the current font stays.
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
