/*
 * Parameter object for queryHomePage: a type and begin and end dates, all kept as unparsed
 * strings.
 */
package com.alipay.promoprod.biz.lehua.rpc.request;

public class LehuaListQueryRequest {

    public String type;

    public String beginDate;

    public String endDate;
}
