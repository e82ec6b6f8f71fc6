package com.velvirex.billing.httpconnection;

/**
 * The billing screens' name for the same server client: doPostEcpl is inherited unchanged.
 */
public class HttpConfig extends com.brivofen.velvirex.ecpl.httpconnection.HttpConfig {
}
