/*
 * Base request plus target user ids, shared by four service operations.
 */
package com.alipay.mobileprod.biz.group.lotpay.rep;

import java.io.Serializable;
import java.util.List;

public class CreateLotPayReq extends BaseReq implements Serializable {
    public List<String> userIds;
}
