/*
 * Contract for deciding whether to vibrate, then recording, tuning and persisting that state.
 */
package com.alipay.phone.scancode.shock;

public interface ShockPolicy {
    public void adjustElement(boolean isSplit);
    public boolean canShock();
    public void recordShock();
    public void save();
}
