/*
 * Lays out up to three children from an inflated layout: a left text, a member icon and a right
 * text. All of them sit on one row, with every vertical position taken from one alignment mode.
 * onLayout picks a path from which children are not GONE. Two visible views go through
 * layoutTextViews, and three are placed inline. When the views plus their horizontal margins
 * overflow the parent, the left view is narrowed so that the views to its right keep their
 * measured widths. setNewText changes one text and its visibility, and it resets the width that
 * the narrowing path fixed.
 */
package com.alipay.asset.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.wealth.home.R;
import com.alipay.mobile.common.logging.LogCatLog;

public class RightTextFirstLayout extends RelativeLayout {

	public static final int TYPE_CENTER_VERTICAL = 1;
	public static final int TYPE_BOTTOM = 2;
	public static int TYPE_TOP = 0;
	/**
	 * Vertical alignment used by both layout paths. It starts as TYPE_BOTTOM, and an unknown value
	 * leaves every top and bottom at 0.
	 */
	private int layoutType = TYPE_BOTTOM;
	private TextView leftTextView;
	private TextView rightTextView;
	private ImageView memberView;

	public RightTextFirstLayout(Context apContext) {
		super(apContext);
		// Children are attached directly to this layout; the three views are looked up in
		// bindViews, which each constructor calls.
		LayoutInflater.from(apContext).inflate(
				R.layout.right_textview_first_relativelayout, this, true);
		bindViews();
	}

	public RightTextFirstLayout(Context apContext, AttributeSet attrs,
			int defStyle) {
		super(apContext, attrs, defStyle);
		LayoutInflater.from(apContext).inflate(
				R.layout.right_textview_first_relativelayout, this, true);
		bindViews();
	}

	public RightTextFirstLayout(Context apContext, AttributeSet attrs) {
		super(apContext, attrs);
		LayoutInflater.from(apContext).inflate(
				R.layout.right_textview_first_relativelayout, this, true);
		bindViews();
	}

	/**
	 * 动态设置字段
	 * 
	 * @param visible
	 *            是否显示字段
	 * @param content
	 *            设置字段内容
	 * @param isfirst
	 *            是否是左侧字段
	 */
	public void setNewText(int visible, String content, boolean isfirst) {
		// isfirst picks the left text, and false picks the right text; the member icon is never
		// changed here.
		if (isfirst) {
		    updateTextView(visible,content,leftTextView);
		} else {
		    updateTextView(visible,content,rightTextView);
		}
	}

	/**
	 * 字段更新是响应
	 */
	private static void updateTextView(int visible, String content, TextView tv) {
		// A view that the layout lacks is null, and the call does nothing.
		if (tv != null) {
			tv.setVisibility(visible);
			// Text is only written when the view is being shown and content is non-null, so hiding
			// a view or passing null keeps its old text. Setting width back to WRAP_CONTENT drops
			// any fixed width that the overflow path stored in the layout params, so the next
			// measure uses the text's natural width.
			if (visible == View.VISIBLE && content != null) {
				LayoutParams params = (LayoutParams) tv.getLayoutParams();
				params.width=LayoutParams.WRAP_CONTENT;
				tv.setLayoutParams(params);
				tv.setText(content);
			}
		}
	}

	/**
	 * 布局左右textview的位置
	 */
	private void layoutTextViews(View leftTextView, View rightTextView) {
		//生命变量
		int poxl_l = 0, poxl_r = 0, poxl_t = 0, poxl_b = 0, poxr_l = 0, poxr_r = 0, poxr_t = 0, poxr_b = 0;
		//父控件的参数
		int parentwidth = getMeasuredWidth();
		int parentHeight = getMeasuredHeight();
		//左右textview的参数
		int lheight = leftTextView.getMeasuredHeight();
		int rheight = rightTextView.getMeasuredHeight();
		int lwidth = leftTextView.getMeasuredWidth();
		int rwidth = rightTextView.getMeasuredWidth();
		LogCatLog.d("RightTextFirstLayout", "parentwidth=>" + parentwidth + " ;parentHeight=>" + parentHeight
			+ " ;lwidth=>" + lwidth + " ;rwidth=>" + rwidth
			+ " ;lheight=>" + lheight + "; rheight=>" + rheight);
		//根据布局类型确定布局参数
		switch (layoutType) {
		// Example with parentHeight 100 and a view 30 high: TYPE_TOP gives top 0 and bottom 30,
		// centered gives 35 and 65, and bottom gives 70 and 100.
		case 0: // TYPE_TOP
			poxl_t = 0;
			poxl_b = poxl_t + lheight;
			poxr_t = 0;
			poxr_b = poxr_t + rheight;
			break;
		case TYPE_CENTER_VERTICAL:
			poxl_t = (int) ((parentHeight - lheight) / 2.0);
			poxl_b = poxl_t + lheight;
			poxr_t = (int) ((parentHeight - rheight) / 2.0);
			poxr_b = poxr_t + rheight;
			break;
		case TYPE_BOTTOM:
			poxl_t = parentHeight - lheight;
			poxl_b = parentHeight;
			poxr_t = parentHeight - rheight;
			poxr_b = parentHeight;
			break;
		default:
		}
		LogCatLog.d("RightTextFirstLayout", "poxl_t=>" + poxl_t + "; poxl_b=>" + poxl_b + "; poxr_t=>"
				+ poxr_t + "; poxr_b=>" + poxr_b);
		//获取左右组件的间距
		LayoutParams rparams = (LayoutParams) rightTextView.getLayoutParams();
		LayoutParams lparams = (LayoutParams) leftTextView.getLayoutParams();
		// Only horizontal margins count: the left and right margins of both views. Top and bottom
		// margins are not applied in this layout.
		int margin = lparams.leftMargin + lparams.rightMargin
				+ rparams.leftMargin + rparams.rightMargin;
		//计算左右控件的坐标
		//1、计算左右控件总宽度大于父控件的情况：父控件宽度-所有间距-右控件宽度=左控件宽度 >= 左控件leftMargin
		if (lwidth + rwidth + margin > parentwidth) {
			//是否截断
			boolean needCut = true;
			//计算左侧控件的坐标参数
			poxl_l = lparams.leftMargin;
			// Example: parentwidth 300, lwidth 200, rwidth 120, left view leftMargin 10, other
			// margins 0. Then margin is 10, and 330 > 300. poxl_r = max(10, 10 + 300 - 10 - 120) =
			// 180, the right view spans 180..300, and the left view shrinks from 200 to 170.
			// Math.max stops the left width from going below zero when the right view alone is too
			// wide.
			poxl_r = Math.max(poxl_l, lparams.leftMargin + parentwidth - margin - rwidth);
			poxr_l = poxl_r + lparams.rightMargin + rparams.leftMargin;
			//在控件宽度大，坐标相加超过父控件边框时把右控件位置设在父控件的最右端
			poxr_r = Math.min(poxr_l + rwidth, parentwidth - rparams.rightMargin);
			//修改布局参数
			lparams.width = poxl_r - poxl_l;
			// The narrowed width is written into the left view's params so that later measures
			// keep it. The views are placed by calling layout directly with the computed bounds.
			// Re-setting the left view's own text afterwards makes the TextView lay its text out
			// again inside the narrower box.
			leftTextView.layout(poxl_l, poxl_t, poxl_r, poxl_b);
			rightTextView.layout(poxr_l, poxr_t, poxr_r, poxr_b);
			//对字段做截断处理，默认textview都只有一行
			if(needCut && leftTextView instanceof TextView){
				((TextView)leftTextView).setText(((TextView)leftTextView).getText());
			}
			LogCatLog.d("RightTextFirstLayout", "poxl_l=>" + poxl_l + "; poxl_r=>" + poxl_r + "; poxr_l=>"
					+ poxr_l + "; poxr_r=>" + poxr_r);
		} else {
			//2、所有间距加左右控件宽度小于父控件宽度的情况
			//直接确定左右控件的位置
			poxl_l = lparams.leftMargin;
			// The views fit, so each keeps its measured width, packed from the left. Example:
			// lwidth 100, rwidth 80, all margins 10: left spans 10..110 and right spans 130..210.
			// Any spare width stays at the right end.
			poxl_r = poxl_l + lwidth;
			poxr_l = poxl_r+lparams.rightMargin+rparams.leftMargin;
			poxr_r = poxr_l + rwidth;
			leftTextView.layout(poxl_l, poxl_t, poxl_r, poxl_b);
			rightTextView.layout(poxr_l, poxr_t, poxr_r, poxr_b);
			
			LogCatLog.d("RightTextFirstLayout", "poxl_l=>" + poxl_l + "; poxl_r=>" + poxl_r + "; poxr_l=>"
					+ poxr_l + "; poxr_r=>" + poxr_r);
		}
	}
	
	
	/**
	 * Must run after the layout is inflated, because onLayout and setNewText use these fields
	 * without null checks (except updateTextView). The member icon starts GONE.
	 */
	private void bindViews() {
		leftTextView = (TextView) findViewById(R.id.left_textview);
		rightTextView = (TextView) findViewById(R.id.right_textview);
		memberView = (ImageView) findViewById(R.id.member_view);
		memberView.setVisibility(View.GONE);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int br, int bot) {
		// Dispatch by visibility. With the right text and the icon both GONE, or with the left
		// text GONE and only one of the others shown, the default RelativeLayout placement is
		// used. With the left text visible, any two shown views go through layoutTextViews and all
		// three are placed inline. With the left text GONE and both others shown, the right text
		// is placed as the left-hand view, followed by the icon.
		if (rightTextView.getVisibility() != View.GONE
				|| memberView.getVisibility() != View.GONE) {
			if (leftTextView.getVisibility() != View.GONE) {
				if (rightTextView.getVisibility() == View.GONE) {
					layoutTextViews(leftTextView, memberView);
				} else if (memberView.getVisibility() == View.GONE){
					layoutTextViews(leftTextView, rightTextView);
				}  else {
					View leftView = leftTextView;
					View centerView = memberView;
					View rightView = rightTextView;
					//父控件的参数
					int parentwidth = getMeasuredWidth();
					int parentHeight = getMeasuredHeight();
					//左中右组件的高度
					int lheight = leftView.getMeasuredHeight();
					int mheight = centerView.getMeasuredHeight();
					int rheight = rightView.getMeasuredHeight();
					//左中右组件的宽度
					int lwidth = leftView.getMeasuredWidth();
					int mwidth = centerView.getMeasuredWidth();
					int rwidth = rightView.getMeasuredWidth();
					LogCatLog.d("RightTextFirstLayout", "parentwidth=>" + parentwidth + " ;parentHeight=>" + parentHeight
						+ " ;lwidth=>" + lwidth + " ;rwidth=>" + rwidth
						+ " ;lheight=>" + lheight + "; rheight=>" + rheight);
					//布局位置变量
					int poxl_l = 0, poxl_r = 0, poxl_t = 0, poxl_b = 0, 
						poxm_l = 0, poxm_r = 0, poxm_t = 0, poxm_b = 0,
						poxr_l = 0, poxr_r = 0, poxr_t = 0, poxr_b = 0;
					switch (layoutType) {
					case 0: // TYPE_TOP
						poxl_t = 0;
						poxl_b = poxl_t + lheight;
						poxm_t = 0;
						poxm_b = poxm_t + mheight;
						poxr_t = 0;
						poxr_b = poxr_t + rheight;
						break;
					case TYPE_CENTER_VERTICAL:
						poxl_t = (int) ((parentHeight - lheight) / 2.0);
						poxl_b = poxl_t + lheight;
						poxm_t = (int) ((parentHeight - mheight) / 2.0);
						poxm_b = poxm_t + mheight;
						poxr_t = (int) ((parentHeight - rheight) / 2.0);
						poxr_b = poxr_t + rheight;
						break;
					case TYPE_BOTTOM:
						poxl_t = parentHeight - lheight;
						poxl_b = parentHeight;
						poxm_t = parentHeight - mheight;
						poxm_b = parentHeight;
						poxr_t = parentHeight - rheight;
						poxr_b = parentHeight;
						break;
					default:
					}
					LogCatLog.d("RightTextFirstLayout", "poxl_t=>" + poxl_t + "; poxl_b=>" + poxl_b + "; poxr_t=>"
							+ poxr_t + "; poxr_b=>" + poxr_b);
					//三个控件的间距
					LayoutParams rparams = (LayoutParams) rightView.getLayoutParams();
					LayoutParams lparams = (LayoutParams) leftView.getLayoutParams();
					LayoutParams mparams = (LayoutParams) centerView.getLayoutParams();
					// The margin sums the left and right margins of all three views, six values in
					// total.
					int margin = lparams.leftMargin + lparams.rightMargin
							+ rparams.leftMargin + rparams.rightMargin + mparams.leftMargin + mparams.rightMargin;
					//是否发生截断
					boolean needCut = false;
					//所有间距加左中右组件宽度大于父控件宽度
					if (lwidth + rwidth + mwidth + margin > parentwidth) {
						needCut = true;
						//计算左侧控件的坐标参数
						poxl_l = lparams.leftMargin;
						// Only the left view gives up width; the icon and the right text keep
						// theirs. Example: parentwidth 300, lwidth 150, mwidth 40, rwidth 120, no
						// margins: 310 > 300, so poxl_r = 140, the icon spans 140..180 and the
						// right text spans 180..300.
						poxl_r = Math.max(poxl_l, lparams.leftMargin + parentwidth - margin - rwidth - mwidth);
						poxm_l = poxl_r + lparams.rightMargin + mparams.leftMargin;
						poxm_r = poxm_l + mwidth;
						poxr_l = poxm_r + mparams.rightMargin + rparams.leftMargin;
						//在控件宽度大，坐标相加超过父控件边框时把右控件位置设在父控件的最右端
						poxr_r = Math.min(poxr_l + rwidth, parentwidth - rparams.rightMargin);
						int width = poxl_r - poxl_l;
						lparams.width = width;
						leftView.layout(poxl_l, poxl_t, poxl_r, poxl_b);
						centerView.layout(poxm_l, poxm_t, poxm_r, poxm_b);
						rightView.layout(poxr_l, poxr_t, poxr_r, poxr_b);
						if(needCut && leftView instanceof TextView){
							((TextView)leftView).setText(((TextView)leftView).getText());
						}
						LogCatLog.d("RightTextFirstLayout", "poxl_l=>" + poxl_l + "; poxl_r=>" + poxl_r + "; poxr_l=>"
							+ poxr_l + "; poxr_r=>" + poxr_r);
					} else {
						//直接摆放左中右控件
						poxl_l = lparams.leftMargin;
						// Everything fits, so the views are packed left to right at their measured
						// widths, each after the previous view's right margin and its own left
						// margin.
						poxl_r = lwidth + poxl_l;
						poxm_l = poxl_r+lparams.rightMargin+mparams.leftMargin;
						poxm_r = poxm_l + mwidth;
						poxr_l = poxm_r + mparams.rightMargin + rparams.leftMargin;
						poxr_r = poxr_l + rwidth;
						LogCatLog.d("RightTextFirstLayout", "poxl_l=>" + poxl_l + "; poxl_r=>" + poxl_r + "; poxr_l=>"
							+ poxr_l + "; poxr_r=>" + poxr_r);
						leftView.layout(poxl_l, poxl_t, poxl_r, poxl_b);
						centerView.layout(poxm_l, poxm_t, poxm_r, poxm_b);
						rightView.layout(poxr_l, poxr_t, poxr_r, poxr_b);
						
					}
				}
			} else if (rightTextView.getVisibility() != View.GONE
					&& memberView.getVisibility() != View.GONE) {
				layoutTextViews(rightTextView, memberView);
			} else {
				super.onLayout(changed, l, t, br, bot);
			}
		} else {
			super.onLayout(changed, l, t, br, bot);
		}
	}
}
