/*
 * Grid sizes for the emotion panel. Each value stays -1 until a caller assigns it.
 */
package com.alipay.mobile.emotion.model;

/**
 * Emotion Panel info
 */
public class PanelInfo {
	public int mGridViewNumColumns;
	public int mGridViewColumnWidth;
	public int mGridViewColumnHeight;

	public PanelInfo() {
		mGridViewColumnHeight = mGridViewColumnWidth = mGridViewNumColumns = -1;
	}
}
