/*
 * Public fields for one popup: id, title, type, image and jump URLs, background color, and a raw
 * promotions list with unchecked element type.
 */
package com.alipay.ap.apshopcenter.common.service.dynamic.facade.model;

import java.util.List;

public class Popup {

    public List    promotions;
    public String  actionDesc;
    /** 弹出类型 TXT | IMG */
    public String  type;
    public String  jumpUrl;
    public String  imageUrl;
    /** 背景色 */
    public String  bgColor;
    /**弹窗唯一标示*/
    public String  popupId;
    public String  title;

}
