/*
 * Serializable guide extras: agreement text, user labels, welcome entries, a style, and whether
 * agreeing succeeded.
 */
package com.alipay.android.render.engine.model;

import java.io.Serializable;
import java.util.List;

public class GuideExtModel implements Serializable {
	public String FORTUNE_AGREEMENT;
	public List userLabelList;
	public List welcome;
	public String style;
	public boolean setAgreeSuccess;
}
