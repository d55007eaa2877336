/*
 * Holds one SEM record: id, position, type, request id, business code, stay time, area and extra
 * entity fields. getParam4 flattens these into a new map that serves as the extended parameters.
 * equals compares semId together with that map, while hashCode uses semId alone; these stay
 * consistent because equal objects always share semId. ExposureView copies the fields into a fresh
 * instance before it overwrites stay time and area.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.semmonitor.core.sem;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class SemInfo {
    private String semId;
    private String pos;
    private String semType;
    private String rpcId;
    private String bizCode;
    /**
     * -1 marks the value as unset; getParam4 leaves out any value that is not above 0, so a value
     * of 0 is also omitted.
     */
    private long stayTime = -1;
    private double area = -1;
    private Map entityInfo;

    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof SemInfo)){
            return false;
        }
        if(this == obj){
            return true;
        }
        if(obj == null){
            return false;
        }
        SemInfo other = (SemInfo)obj;
        // TextUtils.equals treats two null ids as equal; getParam4 builds a fresh map on each side
        // for every comparison.
        boolean b = android.text.TextUtils.equals(this.semId, other.semId);
        return b && this.getParam4().equals(other.getParam4());
    }

    @Override
    public int hashCode() {
        return semId != null ? semId.hashCode() : 0;
    }

    public String getSemId() {
        return semId;
    }

    public void setSemId(String semId) {
        this.semId = semId;
    }

    public String getSemType() {
        return semType;
    }

    public void setSemType(String semType) {
        this.semType = semType;
    }

    public String getRpcId() {
        return rpcId;
    }

    public void setRpcId(String rpcId) {
        this.rpcId = rpcId;
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public long getStayTime() {
        return stayTime;
    }

    public void setStayTime(long stayTime) {
        this.stayTime = stayTime;
    }

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public Map getEntityInfo() {
        return entityInfo;
    }

    public void setEntityInfo(Map entityInfo) {
        this.entityInfo = entityInfo;
    }
    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    /**
     * Example: rpcId "r1", pos "3", semType null, area 0.5 and stayTime -1 give {rid:"r1",
     * pos:"3", semType:null, areaThreshold:"0.5"}. The rid, pos and semType keys are always
     * present, even when their value is null.
     */
    public Map getParam4() {
        Map map = new HashMap();
        map.put("rid", rpcId);
        map.put("pos", this.pos);
        map.put("semType", semType);
        if (this.area > 0) {
            map.put("areaThreshold", this.area + "");
        }
        if (this.stayTime > 0) {
            map.put("timeThreshold", this.stayTime + "");
        }
        if(entityInfo != null && !entityInfo.isEmpty()){
            // Added last, so an entity key such as "pos" overwrites the built-in value.
            map.putAll(entityInfo);
        }

        return map;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Only the id and type are shown; other fields do not appear.
        sb.append("semId:").append(semId).append(";");
        sb.append("semType:").append(semType);
        return sb.toString();
    }

}
