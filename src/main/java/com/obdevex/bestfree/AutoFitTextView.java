/*
 * Keeps a one-line TextView's text within the view's width by stepping the text size down one
 * pixel at a time, starting from the size it was inflated with. It refits on every text change and
 * every size change, and each refit starts again from that first size, so the text grows back when
 * the view widens.
 */
package com.obdevex.bestfree;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A one-line TextView that lowers its text size, starting from the size it was given, until its
 * text fits its width.
 */
public class AutoFitTextView extends TextView {
	private float mMaxTextSize;

	public AutoFitTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mMaxTextSize = getTextSize();
		setSingleLine();
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int before, int after) {
		super.onTextChanged(text, start, before, after);
		refitText(text.toString(), getWidth());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		refitText(getText().toString(), w);
	}

	private void refitText(String text, int width) {
		int available = width - getPaddingLeft() - getPaddingRight();
		// Before the first layout the width is 0, so text set during construction is left alone
		// until onSizeChanged brings a real width.
		if (available <= 0) {
			return;
		}
		// A copy of the paint is measured so the view's own paint is not changed while the size is
		// searched; the loop stops at 1 px even if the text still does not fit.
		Paint paint = new Paint(getPaint());
		float size = mMaxTextSize;
		paint.setTextSize(size);
		while (size > 1 && paint.measureText(text) > available) {
			size--;
			paint.setTextSize(size);
		}
		setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}
}
