/*
 * Month bucket holding an untyped list of consume records, the year and month as strings, and that
 * month's amount as a string.
 */
package com.alipay.mobileprod.biz.autopeerpay.vo;

import java.io.Serializable;
import java.util.List;

public class TrajectoryRecordVO implements Serializable {
    public List consumeRecords;
    public String createMonth;
    public String createYear;
    public String monthAmout;
}
