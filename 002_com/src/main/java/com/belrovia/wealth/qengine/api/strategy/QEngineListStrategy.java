/*
 * Query strategy for lists. It adds a start time, an end time and an item cap to the single-record
 * settings it inherits: data type, date, formatting, and the refresh and persistence modes. All
 * three new fields are boxed, so each stays null until it is set.
 */
package com.belrovia.wealth.qengine.api.strategy;

public class QEngineListStrategy extends QEngineSingleStrategy {

    private Long startDate;                                 //起始时间
    private Long endDate;                                   //终止时间
    private Integer limit;                                     //上限


    public Long getEndDate() {
        return endDate;
    }

    public Integer getLimit() {
        return limit;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }
}
