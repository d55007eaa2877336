/*
 * Implements ShockPolicy with no limit: canShock always returns true, and adjusting, recording and
 * saving do nothing.
 */
package com.alipay.phone.scancode.shock;

/**
 * 不做限制的震动策略，总是允许震动
 */
public final class NoShockPolicy implements ShockPolicy {

    @Override
    public void adjustElement(boolean isSplit) {
    }

    @Override
    public boolean canShock() {
        return true;
    }

    @Override
    public void recordShock() {
    }

    @Override
    public void save() {
    }

}
