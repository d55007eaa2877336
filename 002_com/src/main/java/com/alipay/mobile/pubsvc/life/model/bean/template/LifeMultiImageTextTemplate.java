package com.alipay.mobile.pubsvc.life.model.bean.template;

import java.util.List;

/**
 * 封装多图文模版的bean
 * @ClassName: LifeMultiImageTextTemplate
 */
public class LifeMultiImageTextTemplate extends AbstractHomeTemplate
{
	/**
	 * 图文列表
	 */
	public List articles;
}
