/*
 * Response for the home help menu, with a raw menu list, a long count of uncommented orders and a
 * help URL.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import java.io.Serializable;
import java.util.List;

public class HomePageHelpMenuResponse extends BaseRpcResponse implements Serializable {

    public List               menus;

    public long               unCommentOrderNum;

    public String             helpUrl;
}
