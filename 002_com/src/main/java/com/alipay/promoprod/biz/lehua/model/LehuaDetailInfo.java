/*
 * Mutable holder for one voucher entry. Amounts and rates are kept as Strings. addable and
 * hasAdded start false, and promoType starts as "DEFAULT" until a caller sets it.
 */
package com.alipay.promoprod.biz.lehua.model;

public class   LehuaDetailInfo{
    //不变的信息
    public   String        voucherId;
    public   String           currAmount;      //抵扣金额
    public   String        rate;         //比例
    public   String        rateText;         //比例 文字
    public   String        addToAmount;      //增加金额
    //动态改变的信息
    public   boolean           hasAdded = false;//是否已经add
    public String           oldAmount;      //已有金额

    public  boolean            addable = false;            //是否能加

    public String           addedMoneyTime;
    public String           promoType = "DEFAULT";

}
