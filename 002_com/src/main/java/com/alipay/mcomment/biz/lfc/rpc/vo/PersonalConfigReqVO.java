/*
 * Request that carries the media list as one string, not as a list.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import java.io.Serializable;

public class PersonalConfigReqVO extends BaseReqVO implements Serializable{

    public String mediaList;
}
