/*
 * Plain data holder for one experiment. It keeps identity, timing, app, scenario and parameter
 * fields behind getters and setters. equals and hashCode are built by hand over the same nine
 * fields, so they stay consistent with each other. experimentStatusType takes part in neither of
 * them and shows up only in toString. CommonUtil.convertExperimentToExperimentItem builds these
 * objects from RPC Experiment values.
 */
package com.alipay.android.phone.mobilesdk.abtest.model;

import java.util.List;

public class ExperimentItem {
    private Long appId;
    private String appName;
    private Long endTime;
    private String experimentId;
    /**
     * Left out of equals and hashCode, so two items that differ only in status compare equal and
     * hash alike.
     */
    private ExperimentStatusType experimentStatusType;
    /**
     * Raw list; when filled by CommonUtil.convertExperimentToExperimentItem it holds model
     * ExperimentParam objects and is never null.
     */
    private List params;
    private String scenarioEntrance;
    private Long scenarioId;
    /**
     * Raw list, compared with List.equals, so element order matters for equality.
     */
    private List spmList;
    private Long startTime;

    /**
     * Null-safe field-by-field comparison in a fixed order (experimentId, appId, scenarioId,
     * startTime, endTime, appName, scenarioEntrance, params, spmList); it returns false at the
     * first mismatch, and two nulls count as equal. The class must match exactly, so a subclass
     * instance is never equal to a base instance.
     */
    public boolean equals(Object o) {
        boolean z = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ExperimentItem that = (ExperimentItem) o;
        if (this.experimentId != null) {
            if (!this.experimentId.equals(that.experimentId)) {
                return false;
            }
        } else if (that.experimentId != null) {
            return false;
        }
        if (this.appId != null) {
            if (!this.appId.equals(that.appId)) {
                return false;
            }
        } else if (that.appId != null) {
            return false;
        }
        if (this.scenarioId != null) {
            if (!this.scenarioId.equals(that.scenarioId)) {
                return false;
            }
        } else if (that.scenarioId != null) {
            return false;
        }
        if (this.startTime != null) {
            if (!this.startTime.equals(that.startTime)) {
                return false;
            }
        } else if (that.startTime != null) {
            return false;
        }
        if (this.endTime != null) {
            if (!this.endTime.equals(that.endTime)) {
                return false;
            }
        } else if (that.endTime != null) {
            return false;
        }
        if (this.appName != null) {
            if (!this.appName.equals(that.appName)) {
                return false;
            }
        } else if (that.appName != null) {
            return false;
        }
        if (this.scenarioEntrance != null) {
            if (!this.scenarioEntrance.equals(that.scenarioEntrance)) {
                return false;
            }
        } else if (that.scenarioEntrance != null) {
            return false;
        }
        if (this.params != null) {
            if (!this.params.equals(that.params)) {
                return false;
            }
        } else if (that.params != null) {
            return false;
        }
        // The last field sets z instead of returning early; z stays true when both spmList values
        // are null.
        if (this.spmList != null) {
            z = this.spmList.equals(that.spmList);
        } else if (that.spmList != null) {
            z = false;
        }
        return z;
    }

    public Long getAppId() {
        return this.appId;
    }

    public String getAppName() {
        return this.appName;
    }

    public Long getEndTime() {
        return this.endTime;
    }

    public String getExperimentId() {
        return this.experimentId;
    }

    public ExperimentStatusType getExperimentStatusType() {
        return this.experimentStatusType;
    }

    public List getParams() {
        return this.params;
    }

    public String getScenarioEntrance() {
        return this.scenarioEntrance;
    }

    public Long getScenarioId() {
        return this.scenarioId;
    }

    public List getSpmList() {
        return this.spmList;
    }

    public Long getStartTime() {
        return this.startTime;
    }

    /**
     * Standard 31-multiplier hash over the same nine fields as equals, each null counted as 0.
     * Every field before params is multiplied by 31 once more per later field, so experimentId is
     * scaled by 31^8. int overflow simply wraps. When every field is null the result is 0; when
     * only spmList is set, the result is spmList.hashCode().
     */
    public int hashCode() {
        int i = 0;
        int hashCode = (((((((((((((this.experimentId != null ? this.experimentId.hashCode() : 0) * 31) + (this.appId != null ? this.appId.hashCode() : 0)) * 31) + (this.scenarioId != null ? this.scenarioId.hashCode() : 0)) * 31) + (this.startTime != null ? this.startTime.hashCode() : 0)) * 31) + (this.endTime != null ? this.endTime.hashCode() : 0)) * 31) + (this.appName != null ? this.appName.hashCode() : 0)) * 31) + (this.scenarioEntrance != null ? this.scenarioEntrance.hashCode() : 0)) * 31;
        // params is folded in through i, which stays 0 when params is null.
        if (this.params != null) {
            i = this.params.hashCode();
        }
        return ((hashCode + i) * 31) + (this.spmList != null ? this.spmList.hashCode() : 0);
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setExperimentId(String experimentId) {
        this.experimentId = experimentId;
    }

    public void setExperimentStatusType(ExperimentStatusType experimentStatusType) {
        this.experimentStatusType = experimentStatusType;
    }

    public void setParams(List params) {
        this.params = params;
    }

    public void setScenarioEntrance(String scenarioEntrance) {
        this.scenarioEntrance = scenarioEntrance;
    }

    public void setScenarioId(Long scenarioId) {
        this.scenarioId = scenarioId;
    }

    public void setSpmList(List spmList) {
        this.spmList = spmList;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    /**
     * Unlike equals and hashCode, this includes experimentStatusType.
     */
    public String toString() {
        return "ExperimentItem{experimentId='" + this.experimentId + '\'' + ", appId=" + this.appId + ", scenarioId=" + this.scenarioId + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", appName='" + this.appName + '\'' + ", scenarioEntrance='" + this.scenarioEntrance + '\'' + ", params=" + this.params + ", spmList=" + this.spmList + ", experimentStatusType=" + this.experimentStatusType + '}';
    }
}
