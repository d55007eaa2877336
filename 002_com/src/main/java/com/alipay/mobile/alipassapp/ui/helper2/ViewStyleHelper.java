/*
 * Static helpers that style Android views: state-list backgrounds that turn half transparent when
 * pressed, a bordered rounded button drawable with a darkened pressed color, bold text, and text
 * setters that hide a TextView whose trimmed text is empty. Each call builds new drawables, and no
 * state is shared except the logger.
 */
package com.alipay.mobile.alipassapp.ui.helper2;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.logging.TagLogger;
import com.alipay.mobile.common.utils.StringUtils;

/**
 * 文本框诸如样式类帮助类。
 */
public class ViewStyleHelper {
	/**
	 * Logger of ViewStyleHelper.
	 */
	private static TagLogger logger = TagLogger.forClass(ViewStyleHelper.class);

	/**
	 * 创建按下和未按下的状态图像。按下的状态半透明。
	 * @param color 填充的纯色。
	 * @return 状态图像。
	 */
	public static  Drawable createPressedDrawable(int color) {
		GradientDrawable normal = new GradientDrawable();
		normal.setColor(color);
		GradientDrawable pressed = new GradientDrawable();
		pressed.setColor(color);
		// Alpha 127 of 255 makes the pressed fill about half transparent.
		pressed.setAlpha(127);
		StateListDrawable stateListDrawable = new StateListDrawable();
		// A StateListDrawable uses the first entry whose states match, so the not-pressed entry is
		// checked before the pressed one.
		stateListDrawable.addState(new int[] { -android.R.attr.state_pressed }, normal);
		stateListDrawable.addState(new int[] { android.R.attr.state_pressed }, pressed);
		stateListDrawable.addState(new int[] { }, pressed);
		return stateListDrawable ;
	}

	/**
	 * 创建按下和未按下的状态图像。按下的状态半透明，矩形框圆角处理。
	 * @param color 填充的纯色。
	 * @return 状态图像。
	 */
	public static  Drawable createRoundedPressedDrawable(Context context, int color) {
		float f5 = context.getResources().getDimension(R.dimen.di_60_px);
		GradientDrawable normal = new GradientDrawable();
		normal.setCornerRadius(f5);
		normal.setColor(color);
		GradientDrawable pressed = new GradientDrawable();
		pressed.setColor(color);
		pressed.setCornerRadius(f5);
		pressed.setAlpha(127);
		StateListDrawable stateListDrawable = new StateListDrawable();
		stateListDrawable.addState(new int[] { -android.R.attr.state_pressed }, normal);
		stateListDrawable.addState(new int[] { android.R.attr.state_pressed }, pressed);
		stateListDrawable.addState(new int[] { }, pressed);
		return stateListDrawable ;
	}

	public static void setBoldText(TextView v){
		if(v != null){
			try {
				v.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			} catch (Exception e) {
			    // A failure to apply the bold typeface is logged, and the text keeps its previous
			    // style.
			    logger.warn("setBoldText:Exception "+e.getMessage());
			}
		}
	}
	
	/**
	 * 设置文本框可见。
	 * @param v 文本框
	 * @param text 文本
	 * @return true可见false 否则
	 */
	public static boolean setTrimmedTextVisible(TextView v, String text){
		// Trimming first means whitespace-only text counts as empty; for example, "  abc " shows
		// "abc" and returns true. GONE also removes the view from the layout.
		text = StringUtils.trim(text);
		boolean empty = StringUtils.isEmpty(text);
		v.setVisibility(empty?View.GONE:View.VISIBLE);
		// The text is set even when empty, so old text does not remain in a hidden view.
		v.setText(text);
		return !empty;
	}
	
	/**
	 * 设置文本框不可见。
	 * @param v 文本框
	 * @param text 文本
	 * @return true可见false 否则
	 */
	public static boolean setTrimmedTextInvisible(TextView v, String text){
		text = StringUtils.trim(text);
		boolean empty = StringUtils.isEmpty(text);
		// INVISIBLE keeps the view's layout space, unlike GONE in setTrimmedTextVisible.
		v.setVisibility(empty?View.INVISIBLE:View.VISIBLE);
		v.setText(text);
		return !empty;
	}
	/**
	 * 创建按钮图像。
	 * @param colorInt 颜色
	 * @return 按钮图像。
	 */
	public static Drawable createButtonDrawable(int colorInt) {
		final GradientDrawable gd = new GradientDrawable();
		StateListDrawable background = new StateListDrawable();
		
		float[] rids = {10,10,10,10,10,10,10,10};
		RoundRectShape roundRectShape = new RoundRectShape(rids, null, null);
		
		ShapeDrawable defalutShaperDrawable = new ShapeDrawable(roundRectShape);
		ShapeDrawable pressShaperDrawable = new ShapeDrawable(roundRectShape);
		
		float darkRatio = 0.8f;
		// darken the RGB channels, keep the alpha channel
		int r = (int)(((colorInt >> 16) & 0xff) * darkRatio);
		int g = (int)(((colorInt >> 8) & 0xff) * darkRatio);
		int b = (int)((colorInt & 0xff) * darkRatio);
		int darkColor = (r << 16) | (g << 8) | b | (colorInt & 0xff000000);
		pressShaperDrawable.getPaint().setColor(darkColor);
		
		defalutShaperDrawable.getPaint().setColor(colorInt);
		
		background.addState(new int[] { -android.R.attr.state_pressed }, defalutShaperDrawable);
		background.addState(new int[] { android.R.attr.state_pressed}, pressShaperDrawable);
		
		gd.setState(background.getState());
		
		// The returned drawable gets a 10 pixel corner radius and a 2 pixel stroke in the original
		// color.
		gd.setCornerRadius(10.0f);
		gd.setStroke(2, colorInt);
		return gd;
	}
}
