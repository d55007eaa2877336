/*
 * Frame that flips between its first and last child, which act as front and back faces. reverse
 * plays a short rotation around the center and toggles the forward flag, while directReverse swaps
 * visibility at once. Both need at least two children and leave any middle children alone.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;

public class ReverseLayout extends FrameLayout {
	public static final String	TAG			= "ReverseLayout";
	private boolean				forward		= true;
	View forwardView;
	View backView;

	public ReverseLayout(Context context) {
		this(context, null);
	}

	public ReverseLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 使用软件绘制层
		setLayerType(LAYER_TYPE_SOFTWARE, null);
	}

	/**
	 * 
	 * 说明: 直接切换不需要动画
	 */
	public void directReverse(){
		if (getChildCount() >= 2) {
			if(forward){
				// forward decides which end is the face now shown; e.g. with three children and
				// forward true, child 0 is hidden and child 2 is shown.
				forwardView = getChildAt(0);
				backView = getChildAt(getChildCount() - 1);
			}
			else{
				forwardView = getChildAt(getChildCount() - 1);
				backView = getChildAt(0);
			}
			
			forward = !forward;
			// 直接设置好最终状态
			forwardView.setVisibility(GONE);
			backView.setVisibility(VISIBLE);
		}
	}
	/**
	 * 
	 * 说明: 翻转有动画，切换有个颠倒
	 */
	public void doReverse(int x, int y) {
		// A 200 ms accelerating set built around a Rotate3dAnimation from 0 to 85 degrees about
		// (x, y); FlipAnimationListener receives this layout and the same pivot.
		AnimationSet set = new AnimationSet(true);
		set.setDuration(200L);
		set.setInterpolator(new AccelerateInterpolator());
		set.addAnimation(new Rotate3dAnimation(0F, 85F, x, y, 0F, x, 1.0F,
				0.2F, 1.0F, 1.0F));
		set.setAnimationListener(new FlipAnimationListener(this, x, y));
		startAnimation(set);
	}

	public void reverse() {
		if (getChildCount() >= 2) {
			if(forward){
				forwardView = getChildAt(0);
				backView = getChildAt(getChildCount() - 1);
			}
			else{
				forwardView = getChildAt(getChildCount() - 1);
				backView = getChildAt(0);
			}
			doReverse(getWidth()/2, getHeight()/2);
			// startAnimation returns at once, so the flag flips while the animation is still
			// running.
			forward = !forward;
		}
	}

}
