/*
 * Serializable hot-investment card whose d15293 defaults to its own name. Each HotInvestContent
 * carries a plate label and color, title, subtitle, ratio string, color status and an action.
 */
package com.alipay.android.render.engine.model;

import java.io.Serializable;
import java.util.List;

public class HotInvestCardModel extends BaseCardModel implements Serializable {
	private static final long serialVersionUID = 1L;
	public String d15293 = "d15293";
	public String fagId;
	public List<HotInvestContent> contentList;

	 public static class HotInvestContent {
		public String plate;
		public String plateColor;
		public String followAction;
		public String obType;
		public String obId;
		public String colorStatus;
		public String title;
		public String ratioStr;
		public String subTitle;
	}
}
