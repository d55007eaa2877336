/*
 * Shared constants for the transformer code: a log tag, template type names, cell type names, a
 * fixed client resource id for empty content, and two onResume exposure delays.
 */
package com.belrovia.wealth.transformer;

public class TransformerConstants {

	public static final String BIZ_TAG = "[TFR]";

	public static final String TYPE_SINGLE = "SINGLE";
	public static final String TYPE_TAB = "TAB";
	public static final String TYPE_GROUP_CELL = "group_cell";
	public static final String TYPE_CHILD_CELL = "child_cell";
	public static final String TYPE_MARGIN_CELL = "margin_cell";
	public static final String EmptyContent_ClientResourceId = "XXXX-XXXX-XXXX-XXXX";
	/**
	 * 首次进入onresume的曝光延迟时间
	 */
	public final static int ON_RESUME_EXPOSURE_FIRST_TIME_DELAY = 1350;
	/**
	 * 非首次进入onresume的曝光延迟时间
	 */
	public final static int ON_RESUME_EXPOSURE_NON_FIRST_TIME_DELAY = 100;

}
