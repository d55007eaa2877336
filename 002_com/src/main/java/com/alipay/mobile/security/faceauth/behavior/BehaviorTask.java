/*
 * Mutable bean for one entry in a Behavior's task list: an int idx and dur, a dscore flag, a name,
 * a BehaviorMine and a float quality, all set and read through plain accessors with no checks.
 */
package com.alipay.mobile.security.faceauth.behavior;

public class BehaviorTask {
    
    private int idx             = 0;
    private int dur             = 0;
    private boolean dscore      = false;
    private String name         = "";
    /**
     * Has no default and stays null until setMine is called, so code reading its counters must
     * check for null.
     */
    private BehaviorMine mine; 
    /**
     * Starts at 0.0f as an unset Java float field.
     */
    private float quality;
        
    public int getDur() {
        return dur;
    }
    public int getIdx() {
        return idx;
    }
    public BehaviorMine getMine() {
        return mine;
    }
    public String getName() {
        return name;
    }
    public float getQuality() {
        return quality;
    }
    public boolean isDscore() {
        return dscore;
    }
    public void setDscore(boolean dscore) {
        this.dscore = dscore;
    }
    public void setDur(int dur) {
        this.dur = dur;
    }
    public void setIdx(int idx) {
        this.idx = idx;
    }
    public void setMine(BehaviorMine mine) {
        this.mine = mine;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setQuality(float quality) {
        this.quality = quality;
    }
    
}
