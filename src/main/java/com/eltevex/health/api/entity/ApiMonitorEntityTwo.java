/*
 * Serializable wrapper carrying a list of ApiMonitorEntity records, stored and returned by
 * reference and null until set.
 */
package com.eltevex.health.api.entity;

import java.io.Serializable;
import java.util.List;

public class ApiMonitorEntityTwo extends ApiBaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<ApiMonitorEntity> listMon;

    public List<ApiMonitorEntity> getListMon() {
        return listMon;
    }

    public void setListMon(List<ApiMonitorEntity> listMon) {
        this.listMon = listMon;
    }
}
