/*
 * Holds the settings for one image egg effect: its image path, effect and animation types, cycling
 * flag, delay, duration, random sizing, left/top offsets and an ordered list of follow-up effects.
 * Only the path and cycling flag are fixed at construction; every other value is set after, and
 * the defaults are Image, TopToBottom, -1 for delay and duration, and 0 for both offsets.
 */
package com.alipay.mobile.egg;

import com.alipay.mobile.egg.view.AnimationType;

import java.util.ArrayList;

/**
 * 蛋效果类型。
 *
 */
public class EggEffect {
	public boolean isScaleImageToScreenDensity = false; // Image缩放是否基于全局设备的density
	/**
	 * Cloud id of the image, from the egg's config; its file path is derived from it.
	 */
	public String resourceId;
	/**
	 * 资源路径
	 */
	private String resourcePath = null;
	/**
	 * 蛋效果组类型
	 */
	private EggType mEggType = EggType.Image;
	/**
	 * 蛋动画效果类型
	 */
	private AnimationType mAnimationType = AnimationType.TopToBottom;
	/**
	 * 循环效果
	 */
	private boolean isCycleEffect = false;

	/**
	 * 延迟效果
	 */
	private long delayMillis = -1;

	/**
	 *  持续时间
	 */
	private int duration = -1;
	
	/**
	 * 是否随机自动尺寸效果
	 */
	private boolean isRandomDrawable = false;
	
	/**
	 * 下一级鸡蛋效果
	 */
	private ArrayList<EggEffect> mEggEffects; // 效果蛋，按照添加的顺序保存；
	

	/**
	 * 蛋的Left和Top偏移距离
	 */
	private int left = 0;
	
	private int top = 0;	
	
	
	
	/**
	 * The path and cycle flag can be set only here; getResourcePath and isCycle expose them
	 * read-only.
	 */
	public EggEffect(String resourcePath, boolean isCycleEffect){
		this.resourcePath = resourcePath;
		this.isCycleEffect = isCycleEffect;
	}
	
	public String getResourcePath() {
		return resourcePath;
	}
	
	public EggType getEggType() {
		return mEggType;
	}

	public void setEggType(EggType eggType) {
		this.mEggType = eggType;
	}
	
	public AnimationType getAnimationType() {
		return mAnimationType;
	}

	public void setAnimationType(AnimationType animationType) {
		this.mAnimationType = animationType;
	}

	public boolean isCycle() {
		return isCycleEffect;
	}
	
	/**
	 * Stays -1 until setDelayMillis is called.
	 */
	public long getDelayMillis() {
		return delayMillis;
	}

	public void setDelayMillis(long delayMillis) {
		this.delayMillis = delayMillis;
	}
	
	/**
	 * Stays -1 until set; EggMgr.getEffectGroup sets 2500 for each effect it builds.
	 */
	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {  
		this.duration = duration;
	}
	
	public boolean isRandomDrawableEffect() {
		return isRandomDrawable;
	}

	public void setRandomDrawableEffect(boolean isRandomDrawable) {
		this.isRandomDrawable = isRandomDrawable;
	}

	
	/**
	 * The list is created on the first add, so getNextEggEffects returns null until then. Order of
	 * adding is kept, and nulls and duplicates are accepted.
	 */
	public void addNextEggEffect(EggEffect subEffect) {
		if (mEggEffects == null) {
			mEggEffects = new ArrayList<EggEffect>();
		}
		mEggEffects.add(subEffect);
	}
	
	/**
	 * Returns the internal list itself, so changes made by the caller change this effect.
	 */
	public ArrayList<EggEffect> getNextEggEffects() {
		return mEggEffects;
	}
	
	
	 
	public int getLeft() {
		return left;
	}

	public void setLeft(int left) {
		this.left = left;
	}

	public int getTop() {
		return top;
	}

	public void setTop(int top) {
		this.top = top;
	}
	
}
