// Stand-in for Google Play services (play-services-base): ConnectionResult, only the status code
// the app compares against.
package com.google.android.gms.common;

public class ConnectionResult {

    /** Status returned when Google Play services is usable. */
    public static final int SUCCESS = 0;
}
