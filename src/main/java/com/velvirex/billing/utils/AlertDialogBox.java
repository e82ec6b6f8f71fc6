/*
 * Keeps a context given at construction; no other behavior is defined.
 */
package com.velvirex.billing.utils;

import android.content.Context;

public class AlertDialogBox
{
	Context context;

	public AlertDialogBox(Context context)
	{
		this.context = context;
	}
}
