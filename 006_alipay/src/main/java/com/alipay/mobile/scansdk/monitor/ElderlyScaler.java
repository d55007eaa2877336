/*
 * Scales sizes by a fixed 1.375 factor when built in elderly mode and returns them unchanged
 * otherwise. The mode is fixed at construction because there is no setter.
 */
package com.alipay.mobile.scansdk.monitor;

public class ElderlyScaler {

    public ElderlyScaler(boolean isOlderPeople) {
        this.olderPeople = isOlderPeople;
    }
    
    private boolean olderPeople;
    
    public boolean isOlderPeople() {
        return olderPeople;
    }

    private final float scale = 1.375f;
    /**
     * 伸缩Int
     * @param value 原始值
     * @return 如果是老年人模式，伸缩后的值，否则，原始值
     */
    public int scaleInt(int value){
        if(olderPeople){
            // The cast truncates toward zero, e.g. 16 gives 22 and 10 gives 13 (from 13.75).
            return (int) (scale*value);
        }
        return value;
    }
    
    /**
     * 伸缩Float
     * @param value 原始值
     * @return 如果是老年人模式，伸缩后的值，否则，原始值
     */
    public float scaleFloat(float value){
        if(olderPeople){
            return scale*value;
        }
        return value;
    }
}
