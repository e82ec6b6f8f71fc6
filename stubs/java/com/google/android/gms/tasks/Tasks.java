// Stand-in for Google Play services Tasks API (play-services-tasks): Tasks, the factory the
// stand-in FusedLocationProviderClient uses to hand out completed tasks.
package com.google.android.gms.tasks;

public final class Tasks {

    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<TResult>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        return new Task<TResult>(null, e);
    }
}
