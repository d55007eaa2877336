/*
 * A CommonResult subclass that returns a share URL, a content template string and a raw
 * configuration map.
 */
package com.alipay.secuprod.biz.service.gw.cnspush.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.Map;

public class ShareConfigResult extends CommonResult implements Serializable {

    public String url;
    public String contentTemplate;
    public Map configMap;
}
