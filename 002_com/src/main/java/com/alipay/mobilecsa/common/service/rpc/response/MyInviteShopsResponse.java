/*
 * Response with invite, enter and discount counts held as strings, an enterReward text, a raw shop
 * list and a next-page flag.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import java.io.Serializable;
import java.util.List;

public class MyInviteShopsResponse extends BaseRpcResponse implements Serializable {

    public String             inviteShopNum;

    public String             enterShopNum;

    public String             discountNum;

    public String             enterReward;

    public List               shops;

    public boolean            hasNextPage;
}
