/*
 * Builds icon-font drawables of the "more" glyph at 24dp, in white or in blue, by passing color,
 * pixel size and glyph string resource to an IconPaintBuilder wrapped in an AUIconDrawable.
 */
package com.alipay.mobile.alipassapp.ui.helper2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.alipay.mobile.antui.R;
import com.alipay.mobile.antui.iconfont.AUIconDrawable;
import com.alipay.mobile.antui.iconfont.model.IconPaintBuilder;
import com.alipay.mobile.antui.utils.DensityUtil;

/**
 * 图标生产工厂类。
 */
public final class IconDrawableFactory {
	
	/**
	 * 获取一个白色的更多图标。
	 * @return 白色的更多图标
	 */
	public static Drawable getMoreIcon(Context context){
		int colorInt = Color.WHITE;
		// dip2px converts 24dp to pixels for the screen density, for example 72 pixels at density
		// 3.0.
		int size = DensityUtil.dip2px(context, 24);
		int resId = R.string.iconfont_more;
		return createIcon(context, colorInt, size, resId);
	}
	
	/**
	 * 获取一个蓝色的更多图标。
	 * @return 蓝色的更多图标。 
	 */
	public static Drawable getBlueMoreIcon(Context context){
		int colorInt = Color.parseColor("#108EE9");
		int size = DensityUtil.dip2px(context, 24);
		int resId = R.string.iconfont_more;
		return createIcon(context, colorInt, size, resId);
	}
	
	private static Drawable createIcon(Context context, int colorInt,int size, int resId){
		// Each call makes a new drawable, so callers get separate instances.
		IconPaintBuilder builder = new IconPaintBuilder(colorInt, size, resId );
		return new AUIconDrawable(context, builder);
	}
	
}
