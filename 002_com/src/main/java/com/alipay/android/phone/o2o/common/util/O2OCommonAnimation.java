/*
 * Static helpers that start property animations on a view, and integer value animations reported
 * through a callback. Every objectAnim overload funnels into the seven-argument one, filling in a
 * null interpolator, a repeat count of 0 and a null listener as needed. The valueAnim overloads
 * funnel into the five-argument one in the same way. createInterpolator maps the interpolator enum
 * to a framework TimeInterpolator, and the animation enum supplies the property name given to
 * ObjectAnimator. SCALE is handled specially: it animates scaleX and scaleY together with the same
 * values.
 */
package com.alipay.android.phone.o2o.common.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

/**
 * 属性动画和数值动画的工具类
 */
public class O2OCommonAnimation {


	/**
	 * 目前支持的动画类型
	 * 因为使用object 动画所以需要 类型string 来指定
	 */
	public static final String SCALE_X = "scaleX";
	public static final String SCALE_Y = "scaleY";

	/**
	 * Not a real view property; objectAnim expands it into scaleX and scaleY.
	 */
	public static final String SCALE = "scale";

	
	/**
	 * 
	 * 不需要特殊处理的情况下简单的属性动画可以使用这个
	 * 
	 * @param view
	 * @param type  动画类型
	 * @param durationMillis 时间
	 * @param property 如果有多个属性请填写多个参数  example:
	 * {@link O2OCommonAnimation objectAnim(View,AnimationType,int,float)} 
	 * 例如 0-100  就填写 0 100  
	 */
	public static void objectAnim(View view,AnimationType type,int durationMillis,float...property){
		// Passes a null interpolator, so the animator keeps its own default; through the chain the
		// repeat count becomes 0 and no listener is attached.
		objectAnim(view,type,durationMillis, null, property);
	}
	
	/**
	 * 
	 * @param view
	 * @param type 动画类型
	 * @param durationMillis  时间
	 * @param interpolatorType 插值器类型
	 * @param repeatCount 重复执行的次数
	 * @param listener 动画执行状态的回调接口
	 * @param property  动画属性值
	 */
	public static void objectAnim(View view,
				AnimationType type,
				int durationMillis,
				InterpolatorType interpolatorType,
				int repeatCount,
				AnimatorListener listener,
				float...property){
		
		// A null type yields null, and the animator's interpolator is then left untouched below.
		TimeInterpolator interpolator = createInterpolator(interpolatorType);
		ObjectAnimator animator;
		// Compared by string content; the SCALE pseudo-name uses two holders with the same values,
		// so for example values 1, 1.5 grow width and height together to 150%.
		if(TextUtils.equals(SCALE,type.gatValue())){
			PropertyValuesHolder pvhX =
			        PropertyValuesHolder.ofFloat(SCALE_X, property);
			PropertyValuesHolder pvhY =
			        PropertyValuesHolder.ofFloat(SCALE_Y, property);
			animator = ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY);
		}else{
			// Any other type names a float View property such as alpha or x, which ObjectAnimator
			// looks up by name.
			animator = ObjectAnimator.ofFloat(view,type.gatValue(), property);
		}
		
		// 0 plays once; a count of 2 plays the animation three times in all.
		animator.setRepeatCount(repeatCount);
		if(null != interpolator){
			animator.setInterpolator(interpolator);
		} 
		// The wrapper is added only when a callback is given, and it forwards each of the four
		// events to it.
		if(listener != null && null != listener){
			animator.addListener(new Animator.AnimatorListener() {

				@Override
				public final void onAnimationCancel(Animator animation) {
					listener.onAnimationCancel(animation);
				}

				@Override
				public final void onAnimationEnd(Animator animation) {

					listener.onAnimationEnd(animation);
					// Clearing listeners on end detaches this wrapper, so the callback gets no
					// further events from this animator.
					if(null != animator){
						// 动画结束后移除所有监听
						 animator.removeAllListeners();
					}
					
				}

				@Override
				public final void onAnimationRepeat(Animator animation) {
					listener.onAnimationRepeat(animation);
				}

				@Override
				public final void onAnimationStart(Animator animation) {
					listener.onAnimationStart(animation);

				}
			});
		}
		
		animator.setDuration(durationMillis);
		animator.start();
	}
	
	/**
	 * 
	 * @param view
	 * @param type 动画类型
	 * @param durationMillis  时间
	 * @param interpolatorType 插值器类型
	 * @param repeatCount 重复执行的次数
	 * @param property  动画属性值
	 */
	public static void objectAnim(View view,AnimationType type,int durationMillis,InterpolatorType interpolatorType,int repeatCount,float...property){
		objectAnim(view, type, durationMillis, interpolatorType, repeatCount, null, property);
	}
	
	/**
	 * 
	 * @param view
	 * @param type 动画类型
	 * @param durationMillis 时间
	 * @param interpolatorType 插值器类型
	 * @param listener 动画执行状态的回调接口
	 * @param property 动画属性值
	 */
	public static void objectAnim(View view,AnimationType type,int durationMillis,InterpolatorType interpolatorType,AnimatorListener listener,float...property){
		objectAnim(view,type,durationMillis,interpolatorType,0,listener,property);
	}
	
	/**
	 * 
	 * @param view
	 * @param type 动画类型
	 * @param durationMillis  时间
	 * @param interpolatorType 插值器类型
	 * @param property 动画属性值
	 */
	public static void objectAnim(View view,AnimationType type,int durationMillis,InterpolatorType interpolatorType,float...property){
		objectAnim(view, type, durationMillis, interpolatorType, null, property);
	}
	
	/**
	 * 
	 * @param view
	 * @param type 动画类型
	 * @param durationMillis  时间
	 * @param repeatCount 重复执行的次数
	 * @param property 动画属性值
	 */
	public static void objectAnim(View view,AnimationType type,int durationMillis,int repeatCount,float...property){
		objectAnim(view, type, durationMillis, null, repeatCount, property);
	}
	
	/**
	 * Matches by comparing the enum's int codes. LinearInterpolator has no branch of its own and,
	 * like any unmatched code, falls through to the final else.
	 */
	private static TimeInterpolator createInterpolator(InterpolatorType interpolatorType){
		TimeInterpolator timeInterpolator = null;
		if(null == interpolatorType ){
			return null;
		}
		 
		if(InterpolatorType.AccelerateDecelerateInterpolator.gatValue() == interpolatorType.gatValue()){
			timeInterpolator = new AccelerateDecelerateInterpolator();
		}else if(InterpolatorType.AccelerateInterpolator.gatValue() == interpolatorType.gatValue()){
			timeInterpolator = new AccelerateInterpolator();
		}else if(InterpolatorType.AnticipateInterpolator.gatValue() == interpolatorType.gatValue()){
			timeInterpolator = new AnticipateInterpolator();
		}else if(InterpolatorType.AnticipateOvershootInterpolator.gatValue() == interpolatorType.gatValue()){
			timeInterpolator = new AnticipateOvershootInterpolator();
		}else if(InterpolatorType.BounceInterpolator.gatValue() == interpolatorType.gatValue()){
			timeInterpolator = new BounceInterpolator();
		}else if(InterpolatorType.DecelerateInterpolator.gatValue() == interpolatorType.gatValue()){
			timeInterpolator = new DecelerateInterpolator();
		}else if(InterpolatorType.OvershootInterpolator.gatValue() == interpolatorType.gatValue()){
			timeInterpolator = new OvershootInterpolator();
		}else{
			timeInterpolator = new LinearInterpolator();
		}
		return timeInterpolator;
	}
	
	 
	/**
	 * No interpolator and, through the chain, a repeat count of 0.
	 */
	public static void valueAnim(final ValueAnimatorListener listener,int durationMillis,int...property){
		valueAnim(listener, null, durationMillis, property);
	}
	
	/**
	 * @param listener 动画执行的回调接口
	 * @param interpolatorType 插值器类型
	 * @param durationMillis 时间
	 * @param repeatCount 动画重复次数
	 * @param property 动画属性值
	 */
	public static void valueAnim(final ValueAnimatorListener listener,InterpolatorType interpolatorType,int durationMillis,int repeatCount,int...property){
		TimeInterpolator interpolator = createInterpolator(interpolatorType);
		// Animates between the given ints in order; for example 0, 100 produces values rising from
		// 0 to 100 over durationMillis.
		final ValueAnimator animator = ValueAnimator.ofInt(property);
		
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public final void onAnimationUpdate(ValueAnimator a) {
				// An ofInt animator's animated value is an Integer, so it is unboxed here before
				// being handed to the callback.
				final int newValue = (Integer) a.getAnimatedValue();
				listener.onAnimationUpdate(a, newValue);
			}
		});
		
		// Unlike in objectAnim, this end listener is always added; on end it removes the Animator
		// listeners, which in this code is only itself.
		animator.addListener(new AnimatorListenerAdapter() {
	        @Override
	        public final void onAnimationEnd(Animator animation) {
	        	super.onAnimationEnd(animation);
	        	// 动画结束后移除所有监听
	        	animator.removeAllListeners();
	        }
		});
		
		if(null != interpolator){
			animator.setInterpolator(interpolator);
		}
		animator.setDuration(durationMillis);
		
		// Set after the duration; 0 means a single run, as in objectAnim.
		animator.setRepeatCount(repeatCount);
		animator.start();
	}
	
	/**
	 * @param listener 动画执行的回调接口
	 * @param interpolatorType 插值器类型
	 * @param durationMillis 时间
	 * @param property 动画属性值
	 */
	public static void valueAnim(final ValueAnimatorListener listener,InterpolatorType interpolatorType,int durationMillis,int...property){
		// Fixes the repeat count at 0.
		valueAnim(listener,interpolatorType, durationMillis, 0, property);
	}
	
	/**
	 * The int codes are what createInterpolator compares, so they must stay distinct; equal codes
	 * would always take the first matching branch.
	 */
	public static enum InterpolatorType{
		
		AccelerateDecelerateInterpolator(1),AccelerateInterpolator(2),AnticipateInterpolator(3),AnticipateOvershootInterpolator(4),BounceInterpolator(5),
		LinearInterpolator(6),DecelerateInterpolator(7),OvershootInterpolator(8);
		
		private int value;
		
		private InterpolatorType(int value) {
			this.value = value;
		}
		
		public int gatValue(){
			return this.value;
		}
		
		
	}
	
	/**
	 * Each constant carries the property name passed to ObjectAnimator; SCALE_OBJECT_ANIM carries
	 * the SCALE pseudo-name that objectAnim expands.
	 */
	public static enum AnimationType{
		
		SCALE_Y_OBJECT_ANIM(SCALE_Y), SCALE_X_OBJECT_ANIM(SCALE_X),ALPHA_OBJECT_ANIM("alpha"),Y_OBJECT_ANIM("y"),
		X_OBJECT_ANIM("x"),SCALE_OBJECT_ANIM(SCALE);
		private String animationType;
		private AnimationType(String type) {
			this.animationType = type;
		}
		public String gatValue(){
			return this.animationType;
		}
	}
	
	
	/**
	 * Receives each integer value that valueAnim produces.
	 */
	public static interface ValueAnimatorListener{
		
		public void onAnimationUpdate(ValueAnimator a, int newValue);
		
	}
	
	/**
	 * The library's own callback type, wrapped by objectAnim in a framework listener that forwards
	 * all four events.
	 */
	public static interface AnimatorListener{
		
		public void onAnimationStart(Animator animation);
		public void onAnimationEnd(Animator animation);
		public void onAnimationRepeat(Animator animation);
		public void onAnimationCancel(Animator animation);
	}

}
