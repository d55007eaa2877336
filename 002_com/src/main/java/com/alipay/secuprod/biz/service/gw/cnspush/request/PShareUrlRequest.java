/*
 * A generic share-link request made of a sharing key, a scene and a raw Map of input parameters.
 */
package com.alipay.secuprod.biz.service.gw.cnspush.request;

import java.io.Serializable;
import java.util.Map;

public class PShareUrlRequest implements Serializable {


    /** 分享内容key */
    public String sharingName;
    /** 场景名称 */
    public String scene;
    /** 入参数据 */
    public Map param;
}
