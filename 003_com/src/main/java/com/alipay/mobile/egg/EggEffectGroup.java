/*
 * Groups egg effects under one numeric id, with a gap value, a total duration (5000 ms by default)
 * and optional start and end times. Effects are kept in the order added, and count tracks them so
 * that index lookups can be bounds-checked without touching the list.
 */
package com.alipay.mobile.egg;

import com.alipay.mobilechat.biz.outservice.rpc.pb.EggConfigPB;

import java.util.ArrayList;
import java.util.Date;

/**
 * 蛋效果组类型。
 * 
 */
public class EggEffectGroup {

	public static final int DEFAULT_DURATION = 5000;

	/**
	 * From the egg's config: its type, the link a tap opens, and the config itself.
	 */
	public String type;
	public String url;
	public EggConfigPB eggDataModel;

	private int id = -1;

	/**
	 * Both times are null until set; EggMgr copies them from the config's start and expire times.
	 */
	private Date mEndTime = null;
	private Date mStartTime = null;

	/**
	 * 蛋效果组持续时间
	 */
	private long mEffectGroupDuration = DEFAULT_DURATION;	


	/**
	 * 子效果类型列表。
	 */
	private ArrayList<EggEffect> effects;

	/**
	 * 子类型的数量。
	 */
	private int count = 0;
	/**
	 * 子效果间隙。
	 */
	private int effectGap = 3;
	

	public EggEffectGroup(int id) {
		this.id = id;
		this.effects = new ArrayList<EggEffect>();
	}

	/**
	 * Null effects are skipped, so count always equals the list size.
	 */
	public void addEggEffect(EggEffect effect) {
		if (null != effect) {
			this.effects.add(effect);
			++count;
		}
	}

	public int getId() {
		return id;
	}

	public int getEffectsCount() {
		return count;
	}

	/**
	 * Out-of-range indexes return null instead of throwing; with one effect, index 1 or -1 gives
	 * null.
	 */
	public EggEffect getEggEffectByIndex(int index) {
		if (index < 0 || index >= count) {
			return null;
		} else {
			return effects.get(index);
		}
	}

	public int getEffectGap() {
		return effectGap;
	}

	/**
	 * Default is 3; EggMgr.getEffectGroup sets 2.
	 */
	public void setEffectGap(int effectGap) {
		this.effectGap = effectGap;
	}

	public long getEffectDuration() {
		return mEffectGroupDuration;
	}

	public void setEffectDuration(long effectDuration) {
		this.mEffectGroupDuration = effectDuration;
	}

	public Date getStartTime() {
		return mStartTime;
	}

	public void setStartTime(Date startTime) {
		this.mStartTime = startTime;
	}

	public Date getEndTime() {
		return mEndTime;
	}

	public void setEndTime(Date endTime) {
		this.mEndTime = endTime;
	}

}
