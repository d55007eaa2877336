/*
 * Serializable footer card with an icon, an action, and one d-prefixed string defaulting to its
 * name.
 */
package com.alipay.android.render.engine.model;

import java.io.Serializable;

public class FooterCardModel extends BaseCardModel implements Serializable {

	private static final long serialVersionUID = 1L;
	public String d15294 = "d15294";
	public String icon;
	public String followAction;
}
