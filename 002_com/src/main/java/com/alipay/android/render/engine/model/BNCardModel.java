/*
 * Card model whose bnData JSON is bound into template-rendered views.
 */
package com.alipay.android.render.engine.model;

import com.alibaba.fastjson.JSONObject;

public class BNCardModel extends BaseCardModel {
	public JSONObject bnData;
}
