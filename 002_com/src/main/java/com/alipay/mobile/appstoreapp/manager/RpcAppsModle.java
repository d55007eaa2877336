/*
 * Extends RpcAppModle with a public raw apps list.
 */
package com.alipay.mobile.appstoreapp.manager;

import com.alipay.mobile.framework.service.ext.openplatform.modle.RpcAppModle;

import java.util.List;

public class RpcAppsModle extends RpcAppModle {
    public List apps;
}
