/*
 * Serializable result with rate, score and color, all held as strings.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

import java.io.Serializable;

public class WifiRatingRsp extends RpcBaseResult implements Serializable {
    public String rate;
    public String score;
    public String color;
}
