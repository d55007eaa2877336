/*
 * Plain holder for a popup menu entry's label, icon, type and extra parameters, with no logic
 * beyond getters and setters.
 */
package com.alipay.mobile.commonui.widget.item;

import android.graphics.drawable.Drawable;

import java.util.HashMap;

/**
 * Menu entry holding either a drawable resource id or a Drawable. Each two-argument constructor sets only one
 * of them, leaving the other as 0 or null.
 */
public class PopMenuItem {
	private CharSequence name;
	private int resId = 0;
	private Drawable drawable;
	private HashMap externParam;
	/**
	 * type and externParam are assigned only through their setters, so they stay 0 and null until
	 * set.
	 */
	private int type;
	
	/**
	 * For String arguments the String overloads are picked as the more specific match; they store
	 * the same fields as the CharSequence ones.
	 */
	public PopMenuItem(String name, int drawableId) {
		this.name = name;
		this.resId = drawableId;
	}
      
	public PopMenuItem(String name, Drawable drawable) {
		this.name = name;
		this.drawable = drawable;
	}

	public PopMenuItem(CharSequence name, int drawableId) {
		this.name = name;
		this.resId = drawableId;
	}
      
	public PopMenuItem(CharSequence name, Drawable drawable) {
		this.name = name;
		this.drawable = drawable;
	}  

	/**
	 * Label only: resId stays 0 and drawable stays null until a setter assigns one.
	 */
	public PopMenuItem(CharSequence name) {
		this.name = name;
	}
	
	public Drawable getDrawable() {
		return drawable;
	}

	public HashMap getExternParam() {
		return externParam;
	}

	public CharSequence getName() {
		return name;
	}

	public int getResId() {
		return resId;
	}

	public int getType() {
		return type;
	}

	public void setDrawable(Drawable drawable) {
		this.drawable = drawable;
	}

	public void setExternParam(HashMap externParam) {
		this.externParam = externParam;
	}

	public void setName(CharSequence name) {
		this.name = name;
	}

	public void setResId(int resId) {
		this.resId = resId;
	}

	public void setType(int type) {
		this.type = type;
	}

}
