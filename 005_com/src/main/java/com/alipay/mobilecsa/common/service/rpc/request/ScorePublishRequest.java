/*
 * Request submitting one int score for a shop; the score reads 0 when unset.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

public class ScorePublishRequest extends BaseRpcRequest implements Serializable {

    /**
     * 店铺id
     */
    public String shopId;

    /**
     * 评片,1,2,3,4,5
     */
    public int score;
}
