package com.alipay.mobile.openplatformadapter.constant;

/**
 * Has no members; each stage's lists sit in the StaticAppInfoDataSource$ classes.
 */
public class StaticAppInfoDataSource {
}
