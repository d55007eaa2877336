package com.alibaba.wlc.service.fbs.bean;

/**
 * Every field, including point, stays null until assigned.
 */
public class FbsInfo {
    // 目标名称
    public String target;
    // 发散地址
    public String sender;
    // 推广电话
    public String phones;
    // 官方电话
    public String officialPhone;
    // 推广网址
    public String urls;
    // 官方网址
    public String officialUrl;
    // 该标的物理位置
    public GpsPoint point;

    public FbsInfo() {
    }
}
