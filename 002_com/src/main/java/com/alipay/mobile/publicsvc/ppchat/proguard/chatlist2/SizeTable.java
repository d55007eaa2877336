/*
 * Fixed lookup tables keyed by numeric strings, filled once when the class loads. The two public
 * getters turn a key into a text size or a line limit, and any key not in the table, including
 * null, gets a fixed default.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2;

import java.util.HashMap;
import java.util.Map;

public final class SizeTable {
	private static final Map<String, Float> textSizes = new HashMap<String, Float>();
	private static final Map<String, Integer> maxLines = new HashMap<String, Integer>();
	private static final Map<String, String> alignments = new HashMap<String, String>();
	private static final Map<String, Integer> paddings = new HashMap<String, Integer>();
	private static final Map<String, Boolean> flags = new HashMap<String, Boolean>();

	static {
		// Ten text sizes keyed "1" to "10", rising from 13.3f to 60f.
		textSizes.put("1", 13.3f);
		textSizes.put("2", 14f);
		textSizes.put("3", 15.3f);
		textSizes.put("4", 16f);
		textSizes.put("5", 18f);
		textSizes.put("6", 26.6f);
		textSizes.put("7", 33.3f);
		textSizes.put("8", 43.3f);
		textSizes.put("9", 53.3f);
		textSizes.put("10", 60f);

		maxLines.put("1", 19);
		maxLines.put("2", 17);
		maxLines.put("3", 21);

		alignments.put("1", "left");
		alignments.put("2", "center");
		alignments.put("3", "right");

		paddings.put("1", 20);
		paddings.put("2", 21);
		paddings.put("3", 23);
		paddings.put("4", 24);
		paddings.put("5", 27);
		paddings.put("6", 40);
		paddings.put("7", 50);
		paddings.put("8", 65);
		paddings.put("9", 80);
		paddings.put("10", 90);

		flags.put("0", false);
		flags.put("1", true);

	}

	/**
	 * A key that is present returns its size, for example "3" gives 15.3f. Any other key falls
	 * back to the entry for "5", so "11" or null gives 18f.
	 */
	public static float getTextSize(String size) {
		float result;
		if (textSizes.containsKey(size)) {
			result = textSizes.get(size);
		} else {
			result = textSizes.get("5");
		}
		return result;
	}

	/**
	 * A key that is present returns its limit, for example "1" gives 19. Any other key, including
	 * "0" or null, gives the value for "2", which is 17.
	 */
	public static int getMaxLines(String line) {
		int result;
		if (maxLines.containsKey(line)) {
			result = maxLines.get(line);
		} else {
			result = maxLines.get("2");
		}
		return result;
	}
}
