/*
 * Holds a start-app URL prefix built from the schema header; callers append the target url after
 * "url=".
 */
package com.belrovia.wealth.stock;

import com.belrovia.wealth.stockcommon.utils.CommonUtils;

public class PathConstant {
    public static final String startAppUrl = CommonUtils.getSchemaHeader() + "://platformapi/startApp?appId=20001008&url=";
}
