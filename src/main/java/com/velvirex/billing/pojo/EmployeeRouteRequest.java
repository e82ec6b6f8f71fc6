/*
 * Carries a single toemp_code value, which is public and also reachable through its getter and
 * setter.
 */
package com.velvirex.billing.pojo;

public class EmployeeRouteRequest {

    public String toemp_code;

    public String getToemp_code() {
        return toemp_code;
    }

    public void setToemp_code(String toemp_code) {
        this.toemp_code = toemp_code;
    }


}
