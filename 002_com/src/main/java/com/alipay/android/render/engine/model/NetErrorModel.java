/*
 * Network error card with a title, default spm values, and a listener for refresh.
 */
package com.alipay.android.render.engine.model;

import com.alipay.android.render.engine.listener.NetErrorRefreshListener;

public class NetErrorModel extends BaseCardModel{

	public String title;

	//默认值
	public String spmId="a315.b3675.c10844";
	//默认值
	public String spmD="d19960";

	public NetErrorRefreshListener listener;

}
