/*
 * Serializable craftsman work with an image, a description, a name and a java.util.Date submission
 * time, all as public fields.
 */
package com.alipay.mobilecsa.common.service.rpc.model.craftsman;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.Date;

/**
 * 手艺人的作品
 * 
 */
public class Works extends ToString implements Serializable{
	
	public String worksImg;	//作品图片
	public String worksImgDesc;	//作品的描述
	public Date worksTime;	//作品的提交时间
	public String worksName;	//作品的名称 




   }
