/*
 * Serializable query result that adds face-feature flags to MobileSecurityResult, all false until
 * set, plus text and link fields for an optional clickable entry.
 */
package com.alipay.mobilesecurity.core.model.face;

import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

import java.io.Serializable;

public class FaceInfoQueryRes extends MobileSecurityResult implements Serializable {
	

    /**
     * 登录开关
     */
    public boolean faceLoginOpen =false;
    
    /**
     *  入口开关
     */
    public boolean showFaceLoginSwitch =false;
    
    /**
     * o2o开关
     */
    public boolean faceO2OOpen =false;
    
    /**
     * o2o 入口开关
     */
    public boolean showFaceO2OSwitch =false;
    
    /**
     * 是否已采集人脸
     */
    public boolean faceCollected= false;
    
    /**
     * Plain text field with no default, so it is null unless set.
     */
    public String baoxianLetter;
    
    /**
     * 是否显示点击入口
     */
    public boolean showClick;
    
    /**
     * Read alongside showClick; null unless set.
     */
    public String clickUrl;
    
    public String clickLetter;

    
    
}
