/*
 * Carries the custom colours and bitmaps that callers supply for the share-token screens, as
 * public fields that are read directly or through the three bitmap getters.
 */
package com.alipay.android.phone.wallet.sharetoken.api;

import android.graphics.Bitmap;

/**
 * 分享口令皮肤
 */
public class ShareTokenSkin {
	
	public int mColorButtonNegative;
	public int mColorButtonPositive;
	public int mColorTitle;
	public int mColorContent;
	public Bitmap mShareTokenDecodeIcon;
	public Bitmap mShareTokenEncodeIcon;
	public Bitmap mDefaultIconBitMap;
	
	public Bitmap getShareTokenDecodeIcon(){
		return mShareTokenDecodeIcon;
	}
	public Bitmap getShareTokenEncodeIcon(){
		return mShareTokenEncodeIcon;
	}	
	public Bitmap getDefaultIconBitMap(){
		return mDefaultIconBitMap;
	}
	
	/**
	 * Builds a one-line dump of all seven fields joined by "|"; bitmaps print through
	 * Bitmap.toString or as "null", and colours print as signed decimal ints, so an opaque black
	 * 0xFF000000 shows as -16777216.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("mShareTokenDecodeIcon：");
		builder.append(mShareTokenDecodeIcon);
		
		builder.append("|mShareTokenEncodeIcon：");
		builder.append(mShareTokenEncodeIcon);
		
		builder.append("|mDefaultIconBitMap：");
		builder.append(mDefaultIconBitMap);
		
		builder.append("|mColorButtonNegative：");
		builder.append(mColorButtonNegative);
		
		builder.append("|mColorButtonPositive：");
		builder.append(mColorButtonPositive);
		
		builder.append("|mColorTitle：");
		builder.append(mColorTitle);
		
		builder.append("|mColorContent：");
		builder.append(mColorContent);
		
		return builder.toString();
	}
	
}
