/*
 * Mutable bean of three int counters, actcnt, vidcnt and dircnt, each starting at zero and changed
 * only through its setter; a BehaviorTask refers to one through its mine field.
 */
package com.alipay.mobile.security.faceauth.behavior;

public class BehaviorMine {
    
    private int actcnt  = 0;  
    private int vidcnt  = 0;  
    private int dircnt  = 0;  
    public int getActcnt() {
        return actcnt;
    }
    public int getDircnt() {
        return dircnt;
    }
    public int getVidcnt() {
        return vidcnt;
    }
    public void setActcnt(int actcnt) {
        this.actcnt = actcnt;
    } 
    public void setDircnt(int dircnt) {
        this.dircnt = dircnt;
    }
    public void setVidcnt(int vidcnt) {
        this.vidcnt = vidcnt;
    }
    
}
