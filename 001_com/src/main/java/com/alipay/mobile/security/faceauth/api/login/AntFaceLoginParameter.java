/*
 * Holds detection parameters whose action is fixed to 65537 by the constructor and adds a head
 * image URL. clone copies the base settings and extended properties of any AntDetectParameter into
 * this object.
 */
package com.alipay.mobile.security.faceauth.api.login;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.security.faceauth.api.AntDetectParameter;

import java.util.Map;
import java.util.Set;

/**
 * 
 * 刷脸登录功能的入参配置类
 *
 */
public class AntFaceLoginParameter extends AntDetectParameter{
	
	private static final long serialVersionUID = 2L;

    /**
     * 用户头像url
     */
    private String headImageUrl = "";	

    public AntFaceLoginParameter(){
    	setAction(65537);
    	if (Boolean.FALSE) {
    		ClassVerifier.class.toString();
    	}
    }

	/**
	 * Copies the shared fields but not headImageUrl, since the source is only an
	 * AntDetectParameter. Extended properties are added to the ones already here, and entries with
	 * a null key or value are skipped.
	 */
	public void clone(AntDetectParameter parameter) {
		this.setAction(parameter.getAction());
		this.setAppID(parameter.getAppID());
		this.setExtJson(parameter.getExtJson());
		this.setApdid(parameter.getApdid());
		this.setTag(parameter.getTag());
		this.setRemoteUrl(parameter.getRemoteUrl());
		this.setAutoClose(parameter.isAutoClose());
		this.setScene(parameter.getScene());
		this.setEnableNavPage(parameter.enableNavPage());
		this.setEnablePrePoseAlert(parameter.enablePrePoseAlert());
		this.setProtocol(parameter.getProtocol());

		// The source's getExtProperty() must not return null, or this line throws.
		Set<?> entrySet = parameter.getExtProperty().entrySet();
		for (Object entry : entrySet) {
			Object key = ((Map.Entry<?, ?>) entry).getKey();
			Object value = ((Map.Entry<?, ?>) entry).getValue();
			if (key != null && value != null) {
				this.addExtProperty(key.toString(), value.toString());
			}
		}
	}
	
    public String getHeadImageUrl() {
		return headImageUrl;
	}

    /** 设置用户头像URL
    */
    public void setHeadImageUrl(String headImageUrl) {
		this.headImageUrl = headImageUrl;
	}
    
}
