package com.velvirex.billing.utils;

/**
 * Keys of the Bluetooth printer settings kept in the "name" shared preferences, and the print
 * counter the bill screens reset when they open.
 */
public class Variables {

	// Address of the paired printer.
	public static final String PRINTERADD = "printeradd";
	// Last reply read back from the printer (its battery charge).
	public static final String PRINTERCHARGE = "printercharge";

	public static int counter = 0;
}
