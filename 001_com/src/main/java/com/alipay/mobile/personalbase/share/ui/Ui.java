/*
 * Pairs a skin string and a skin image cloud id with a Style. The fixed serialVersionUID keeps
 * serialized forms compatible.
 */
package com.alipay.mobile.personalbase.share.ui;

import java.io.Serializable;

public class Ui implements Serializable{
	private static final long	serialVersionUID		= 4843323747772314906L;

	public String				skin;
	
	// 皮肤图片的云端id
	public String				skinImgCloudId;

	/**
	 * The Style is serialized along with this object.
	 */
	public Style				style;
	
	public String getSkin() {
		return skin;
	}

	public Style getStyle() {
		return style;
	}

	public void setSkin(String skin) {
		this.skin = skin;
	}

	public void setStyle(Style style) {
		this.style = style;
	}
}
