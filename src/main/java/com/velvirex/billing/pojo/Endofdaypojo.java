package com.velvirex.billing.pojo;

/**
 * One end-of-day entry. SyncReceiver keeps a list of these next to the bills, shops and
 * cancellations it posts at the end of the day, and clears it before each run; no caller reads or
 * sets a field of it, so it has none.
 */
public class Endofdaypojo {

}
