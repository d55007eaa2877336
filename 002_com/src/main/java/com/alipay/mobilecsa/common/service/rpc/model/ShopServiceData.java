/*
 * Serializable holder for a shop tag and its pop-up: a type, a logo and a display name, plus a
 * title and a list of text lines for the pop-up.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

public class ShopServiceData extends ToString implements Serializable {
    public String       alertTitle; // 弹屏标题
    public String       logo;       // 标签logo
    public String       showName;   // 标签名称
    public String       type;       // 标签类型
    public List<String> textList;   // 弹屏文案列表
}
