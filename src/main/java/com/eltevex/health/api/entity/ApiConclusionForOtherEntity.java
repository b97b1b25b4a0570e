/*
 * Serializable holder for weekly or monthly review results, carried as four string-to-string maps:
 * three numbered ones and one general conclusion map. The class adds no logic, and each map is
 * stored and returned by reference. The keys and values are fixed only by the code that fills
 * them.
 */
package com.eltevex.health.api.entity;

import java.io.Serializable;
import java.util.Map;

//周/月评
public class ApiConclusionForOtherEntity extends ApiBaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * No map is created here, so each one is null until its setter runs.
     */
    private Map<String,String> oneclusionMap;
    private Map<String,String> twoclusionMap;
    private Map<String,String> threeclusionMap;
    private Map<String,String> conclusionMap;

    public Map<String, String> getOneclusionMap() {
        return oneclusionMap;
    }

    public void setOneclusionMap(Map<String, String> oneclusionMap) {
        this.oneclusionMap = oneclusionMap;
    }

    public Map<String, String> getTwoclusionMap() {
        return twoclusionMap;
    }

    public void setTwoclusionMap(Map<String, String> twoclusionMap) {
        this.twoclusionMap = twoclusionMap;
    }

    public Map<String, String> getThreeclusionMap() {
        return threeclusionMap;
    }

    public void setThreeclusionMap(Map<String, String> threeclusionMap) {
        this.threeclusionMap = threeclusionMap;
    }

    public Map<String, String> getConclusionMap() {
        return conclusionMap;
    }

    public void setConclusionMap(Map<String, String> conclusionMap) {
        this.conclusionMap = conclusionMap;
    }

    /**
     * Returns the fixed serialization version 1.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

}
