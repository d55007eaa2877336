/*
 * Holds one module's algorithm settings read from JSON. The constructor fills defaults, and parse
 * overwrites only the index and the edge flag.
 */
package com.alipay.android.phone.falcon.module;

import java.io.Serializable;

import org.json.JSONObject;


public class AlgorithmModule implements Serializable {

	public int index;
	public boolean needEdge;
	public int version;
	public int xLeft;
	public int xRight;
	public int yLeft;
	public int yRight;
	public int screenHeight;
	public int screenWidth;
	public int rotateTimes;

	public AlgorithmModule() {
		index = 1;
		needEdge = true;
		version = -1;
		xLeft = -1;
		yLeft = -1;
		xRight = -1;
		yRight = -1;
		screenHeight = -1;
		screenWidth = -1;
		rotateTimes = -1;
	}

	public static AlgorithmModule parse(JSONObject json) {
		AlgorithmModule module = new AlgorithmModule();
		if (json == null) {
			return null;
		}

		// optInt and optBoolean give 0 and false for missing keys, so the defaults of 1 and true
		// are replaced. version, the corner coordinates, the screen size and rotateTimes stay at
		// -1.
		module.index = json.optInt("idx");
		module.needEdge = json.optBoolean("edge");

		return module;
	}
}
