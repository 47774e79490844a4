/*
 * Stand-in for the Google+ +1 button: a plain view with its word.
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class PlusOneButton extends TextView {
	public PlusOneButton(Context context) {
		super(context);
		setText("+1");
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.RED);
	}
}
