/*
 * Request that starts a lot pay from a raw list of user ids.
 */
package com.alipay.mobileprod.biz.group.lotpay.rep;

import java.io.Serializable;
import java.util.List;

public class CreateLotPayReq extends BaseReq implements Serializable {
    public List userIds;
}
