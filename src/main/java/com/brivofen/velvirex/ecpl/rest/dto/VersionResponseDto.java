/*
 * A plain holder for a version-check reply: a version number, one employee record, a stock list, a
 * list of areas and a force-logout value, each reachable both as a public field and through its
 * getter and setter. A fresh instance starts with an empty employee record and empty lists, so
 * those getters return non-null values unless a setter has stored null.
 */
package com.brivofen.velvirex.ecpl.rest.dto;

import com.velvirex.billing.pojo.EmployeeMasterRestDto;
import com.brivofen.velvirex.ecpl.pojo.AreaDto;
import com.brivofen.velvirex.ecpl.pojo.StockDto;

import java.util.ArrayList;
import java.util.List;

public class VersionResponseDto {



        public Integer versionNo;
        public EmployeeMasterRestDto employeeMasterRestDto = new EmployeeMasterRestDto();
        public List<StockDto> stocklist = new ArrayList<>();

        public List<AreaDto> areas = new ArrayList<>();


        /**
         * Held as a String, not a boolean, and null until set, so callers must tell "never sent"
         * (null) apart from any text value.
         */
        public String forceLogout = null;

        public String getForceLogout() {
                return forceLogout;
        }

        public void setForceLogout(String forceLogout) {
                this.forceLogout = forceLogout;
        }

        public List<AreaDto> getAreas() {
                return areas;
        }

        public void setAreas(List<AreaDto> areas) {
                this.areas = areas;
        }

        public List<StockDto> getStocklist() {
                return stocklist;
        }

        public void setStocklist(List<StockDto> stocklist) {
                this.stocklist = stocklist;
        }

        public EmployeeMasterRestDto getEmployeeMasterRestDto() {
                return employeeMasterRestDto;
        }

        public void setEmployeeMasterRestDto(EmployeeMasterRestDto employeeMasterRestDto) {
                this.employeeMasterRestDto = employeeMasterRestDto;
        }

        public Integer getVersionNo() {
                return versionNo;
        }

        public void setVersionNo(Integer versionNo) {
                this.versionNo = versionNo;
        }
}
