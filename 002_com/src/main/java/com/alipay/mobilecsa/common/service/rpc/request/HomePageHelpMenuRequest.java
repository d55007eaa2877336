/*
 * Adds nothing: it sends exactly the BaseRpcRequest fields under its own type.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

public class HomePageHelpMenuRequest extends BaseRpcRequest {

}
