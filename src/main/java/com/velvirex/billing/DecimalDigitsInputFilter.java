package com.velvirex.billing;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lets a field hold only a decimal number with at most the given number of digits after the
 * point, for example 3 for quantities ("12.125") and 2 for prices ("45.50"). The digits before the
 * point are not limited. An edit whose result would not fit is refused and the text stays as it
 * was.
 */
public class DecimalDigitsInputFilter implements InputFilter {

	private Pattern mPattern;

	public DecimalDigitsInputFilter(int digitsAfterZero) {
		mPattern = Pattern.compile("-?[0-9]*((\\.[0-9]{0," + digitsAfterZero + "})?)");
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		// The whole text as it would be after this edit.
		String result = dest.subSequence(0, dstart).toString()
				+ source.subSequence(start, end).toString()
				+ dest.subSequence(dend, dest.length()).toString();
		Matcher matcher = mPattern.matcher(result);
		if (!matcher.matches()) {
			return dest.subSequence(dstart, dend);
		}
		return null;
	}
}
