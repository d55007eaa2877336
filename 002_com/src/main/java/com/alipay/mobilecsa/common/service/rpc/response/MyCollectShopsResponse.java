/*
 * Response with a raw list of collects and a collectReward text over the common envelope.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import java.io.Serializable;
import java.util.List;

public class MyCollectShopsResponse extends BaseRpcResponse implements Serializable {

    public String             collectReward;

    public List               collects;
}
