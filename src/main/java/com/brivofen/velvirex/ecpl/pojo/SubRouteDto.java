/*
 * Plain holder for a sub-route's integer id and name. It has only getters and setters, with no
 * validation, and both fields start as null.
 */
package com.brivofen.velvirex.ecpl.pojo;

public class SubRouteDto {

    private Integer subRouteId;

    private String subRouteName;

    public Integer getSubRouteId() {
        return subRouteId;
    }

    public void setSubRouteId(Integer subRouteId) {
        this.subRouteId = subRouteId;
    }

    public String getSubRouteName() {
        return subRouteName;
    }

    public void setSubRouteName(String subRouteName) {
        this.subRouteName = subRouteName;
    }
}
