/*
 * Request for SharepayService.generateCodeIndex naming a group and its list of sharers, plus the
 * inherited BaseReqVO fields.
 */
package com.alipay.mobileprod.biz.group.sharepay.req;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;
import java.util.List;

public class GenerateCodeIndexReq extends BaseReqVO implements Serializable {
    public String groupId;
    public  List<String> sharers;
}
