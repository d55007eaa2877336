package com.alipay.promoprod.biz.promo.assist.model;

/**
 * 请求公共返回结构
 */
public class PublicResult {

    //调用结果，成功。
    public boolean success    = true;

    //结果code
    public int     resultCode = 200;

    //结果说明
    public String  resultMsg  = "成功";

}
