/*
 * Throttles vibration with a counter that cycles through the period of the current ShockLevel:
 * canShock allows only when the counter is 0, and recordShock advances it. adjustElement halves or
 * doubles the period, staying within MIN_ELEMENT and MAX_ELEMENT. State loads from
 * SharedPreferences in the constructor and is written back only by save. Without preferences,
 * every check allows and the other calls do nothing.
 */
package com.alipay.phone.scancode.shock;

import android.content.SharedPreferences;

import com.alipay.mobile.bqcscanservice.Logger;

/**
 * 持久化震动策略，采用分裂指数算法控制震动
 *
 */

public final class ShockPolicyImpl implements ShockPolicy {
    private ShockLevel currentElement;
    private long lastShockTime;
    private int shockNum;
    private SharedPreferences preferences;
    public static final int MIN_ELEMENT = ShockLevel.Po.period;
    public static final int MAX_ELEMENT = ShockLevel.U.period;

    public ShockPolicyImpl(SharedPreferences preferences) {
        this.preferences = preferences;
        if (this.preferences == null) {
            currentElement = null;
        } else {
            // A missing key reads as 0 for all three values, and the stored period is then mapped
            // back to a level through ofPeriod.
            currentElement = ShockLevel.ofPeriod(this.preferences.getInt("[cur_element]", 0));
            lastShockTime = this.preferences.getLong("[last_shock]", 0);
            shockNum = this.preferences.getInt("[shock_num]", 0);
        }
    }

    @Override
    public void adjustElement(boolean isSplit) {
        if (currentElement != null) {
            if (isSplit) {
                // Halve the period unless already at the smallest element
                ShockLevel element = currentElement;
                Logger.d("ScanConfig", "fission()" + element.toString());
                if (element.period != MIN_ELEMENT) {
                    element = ShockLevel.ofPeriod(element.period / 2);
                }
                currentElement = element;
            } else {
                // Double the period unless already at the largest element
                ShockLevel element = currentElement;
                Logger.d("ScanConfig", "fusion()" + element.toString());
                if (element.period != MAX_ELEMENT) {
                    element = ShockLevel.ofPeriod(element.period * 2);
                }
                currentElement = element;
            }
        }
    }

    @Override
    public boolean canShock() {
        return currentElement == null || shockNum == 0;
    }

    @Override
    public void recordShock() {
        if (currentElement != null) {
            long temp = System.currentTimeMillis();
            long deltaTime = temp - lastShockTime;
            // A gap of more than a day (86,400,000 ms) since the last recorded event restarts at
            // the default level, dropping any earlier halving or doubling.
            if (deltaTime >= 86400 * 1000) {
                currentElement = ShockLevel.defaultLevel();
            }

            // At the largest level the threshold shrinks by that level's period, so a gap of one
            // day divided by the period already resets to the default.
            if (currentElement == ShockLevel.U && deltaTime * ShockLevel.U.period >= 86400 * 1000) {
                currentElement = ShockLevel.defaultLevel();
            }

            shockNum++;
            // Wraps the counter so canShock allows again after period calls; with period 4 it runs
            // 1, 2, 3, then 0. A reset to a level with a smaller period also wraps at once.
            if (shockNum >= currentElement.period) {
                shockNum = 0;
            }
            lastShockTime = temp;
        }
    }

    @Override
    public void save() {
        if (preferences != null && currentElement != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("[cur_element]", currentElement.period);
            editor.putLong("[last_shock]", lastShockTime);
            editor.putInt("[shock_num]", shockNum);
            editor.apply();
        }
    }
}
