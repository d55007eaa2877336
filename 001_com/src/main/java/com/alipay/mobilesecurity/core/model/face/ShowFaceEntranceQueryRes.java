/*
 * Result saying whether to show a face entry and which page type to open; extInfoMap starts as an
 * empty HashMap, so readers can add to it without a null check.
 */
package com.alipay.mobilesecurity.core.model.face;

import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ShowFaceEntranceQueryRes extends MobileSecurityResult implements Serializable {
	

    /**
     * 是否显示入口开关
     */
    public boolean showFaceEntrance =false;
    
    /**
     * 跳转页面类型
     */
    public String faceInfoPageType;

    /**
     * 扩展信息
     */
    public Map<String,String> extInfoMap = new HashMap<String,String>();
    
    
    
}
