package com.brivofen.velvirex.ecpl.utils;

import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Checks on form fields. Each check marks the field with an error message when it fails and
 * clears the mark when it passes, so the text watchers can call it after every edit and the
 * submit checks can use the result.
 */
public class Validation {

	// Regular expressions
	private static final String EMAIL_REGEX = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";
	// Ten digit mobile number, e.g. 9000000002
	private static final String PHONE_REGEX = "\\d{10}";
	// Six digit pincode, e.g. 123452
	private static final String PINCODE_REGEX = "\\d{6}";

	// Error messages
	private static final String REQUIRED_MSG = "required";
	private static final String EMAIL_MSG = "invalid email";
	private static final String PHONE_MSG = "invalid mobile number";
	private static final String PINCODE_MSG = "invalid pincode";

	/**
	 * An e-mail address such as name@mail.example. When required is false an empty field passes.
	 */
	public static boolean isEmailAddress(EditText editText, boolean required) {
		return isValid(editText, EMAIL_REGEX, EMAIL_MSG, required);
	}

	/**
	 * A mobile number of exactly ten digits. The field is required.
	 */
	public static boolean isValidMobile(EditText editText) {
		return isValid(editText, PHONE_REGEX, PHONE_MSG, true);
	}

	/**
	 * A pincode of exactly six digits. The field is required.
	 */
	public static boolean hasTextpin(EditText editText) {
		return isValid(editText, PINCODE_REGEX, PINCODE_MSG, true);
	}

	/**
	 * Passes when the field holds anything other than spaces.
	 */
	public static boolean hasText(EditText editText) {
		String text = editText.getText().toString().trim();
		editText.setError(null);

		if (text.length() == 0) {
			editText.setError(REQUIRED_MSG);
			return false;
		}
		return true;
	}

	/**
	 * Surrounding spaces are ignored. An empty field fails only when it is required.
	 */
	private static boolean isValid(EditText editText, String regex, String errMsg, boolean required) {
		String text = editText.getText().toString().trim();
		editText.setError(null);

		if (required && !hasText(editText)) {
			return false;
		}
		if (text.length() > 0 && !Pattern.matches(regex, text)) {
			editText.setError(errMsg);
			return false;
		}
		return true;
	}
}
