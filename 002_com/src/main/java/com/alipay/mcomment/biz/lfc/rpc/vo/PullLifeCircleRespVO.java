/*
 * Life circle pull result: biz id, memo, type and display fields, a clearBizId flag, and a long
 * newsfeed time.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import java.io.Serializable;

public class PullLifeCircleRespVO extends BaseRespVO implements Serializable {

    public String bizId;

    public String bizMemo;

    public String bizType;

    public String icon;

    public boolean clearBizId;

    public String sourceUrl;

    public long newsfeedTime;

}
