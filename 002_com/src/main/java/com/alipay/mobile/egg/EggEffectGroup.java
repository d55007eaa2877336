/*
 * Groups egg effects under an integer id, in the order they are added, with a group duration, a
 * gap value and optional start and end dates. The duration defaults to DEFAULT_DURATION (5000 ms)
 * and the gap to 3; both dates are null until set. The public type, url and eggDataModel fields
 * are never read by this class.
 */
package com.alipay.mobile.egg;

import com.alipay.mobilechat.biz.outservice.rpc.pb.EggConfigPB;

import java.util.ArrayList;
import java.util.Date;

public class EggEffectGroup {
    /**
     * Counts added effects; it matches the list size because null effects are skipped.
     */
    private int count = 0;
    private ArrayList effects;
    private int id;
    private Date mEndTime;
    private long mEffectGroupDuration = DEFAULT_DURATION;
    private Date mStartTime = null;
    private int effectGap;
    public static final int DEFAULT_DURATION = 5 * 1000;  //default 5 seconds


    public String type;
    public String url;
    public EggConfigPB eggDataModel;

    public EggEffectGroup(int id) {
        mEndTime = null;
        effectGap = 3;
        this.id = id;
        effects = new ArrayList();
    }

    public void addEggEffect(EggEffect effect) {
        if (effect != null) {
            effects.add(effect);
            count++;
        }
    }

    public long getEffectDuration() {
        return mEffectGroupDuration;
    }

    public int getEffectGap() {
        return effectGap;
    }

    public int getEffectsCount() {
        return count;
    }

    /**
     * Returns null for an index outside 0 to count-1; for example, index 2 in a two-effect group
     * gives null.
     */
    public EggEffect getEggEffectByIndex(int index) {
        EggEffect effect = null;
        if (index >= 0 && index < count) {
            effect = (EggEffect) effects.get(index);
        }
        return effect;
    }

    public Date getEndTime() {
        return mEndTime;
    }

    public int getId() {
        return id;
    }

    public Date getStartTime() {
        return mStartTime;
    }

    public void setEffectDuration(long duration) {
        mEffectGroupDuration = duration;
    }

    public void setEffectGap(int gap) {
        effectGap = gap;
    }

    public void setEndTime(Date date) {
        mEndTime = date;
    }

    public void setStartTime(Date date) {
        mStartTime = date;
    }
}
