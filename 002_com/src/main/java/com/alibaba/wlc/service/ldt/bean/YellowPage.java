package com.alibaba.wlc.service.ldt.bean;

/**
 * Plain holder with no checks; every field, including subtype, may be null.
 */
public class YellowPage {

    public String sid;//id
    public String number;//号码
    public String name;//姓名
    public String address;//详细地址
    public String location;//位置
    public Integer subtype;//二级类型
    public String website;//网址
    public String email;//邮箱
    public String slogan;//slogan
    public String logo;//logo地址

}
