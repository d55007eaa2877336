/*
 * Serializable card for a financial product list: three d-prefixed strings, each defaulting to its
 * own name, a group id, FinProductContent items and a footer list. The nested classes describe a
 * product item, its bonus, a risk label with text and color, and a profit entry.
 */
package com.alipay.android.render.engine.model;

import java.io.Serializable;
import java.util.List;

public class FinProductCardModel extends BaseCardModel implements Serializable {

	private static final long serialVersionUID = 1L;
	public String d15289 = "d15289";
	public String d15290 = "d15290";
	public String d15291 = "d15291";
	public String fagId;
	public List<FinProductContent> contentList;
	public List footerList;

	public static class FinProductContent {
		public String obType;
		public String obId;
		public String contentFeature;
		public String followAction;
		public Bonus bonus;
		public String yield;
		public String yieldShowName;
		public String contentId;
		public RiskStyleValue risk;
		public List tags;
		public String riskIcon;
		public String colorStatus;
	}

	public static class Bonus {
		public String id;
		public String type;
		public String desc;
	}

	public static class RiskStyleValue {
		public String text;
		public String color;
	}

	public static class FinProductProfit {
		public String subTitle;
		public String followAction;
		public String icon;
		public String title;
	}
}
