/*
 * Plain holder of eleven public String fields with no behaviour; gmtCreate and gmtModified are
 * kept as text, so nothing here parses dates.
 */
package com.alipay.promoprod.biz.campaign.rpc.response;

public class SnsRelationInfoRpc {


    public String bizType;

    public String inflUserInfoType;

    public String userId;

    public String inflUserInfo;

    public String inflType;

    public String gmtCreate;

    public String gmtModified;

    public String campId;

    public String status;

    public String outBizNo;

    public String extInfo;
}
