/*
 * Base for models that collect samples through addValueParameters2 and report a ModelResult.
 * enable2 and disable2 toggle the shared enabled flag, which subclasses check.
 */
package com.alipay.phone.scancode.model;

import com.alipay.biz.bury.BuryAnt;

/** Value model abstract */
public abstract class ValueModel {
    /**
     * Package-private, so subclasses in this package read it directly.
     */
    boolean enabled;

    protected BuryAnt ant;

    public ValueModel(BuryAnt ant) {
        this.ant = ant;
    }

    public void enable2() {
        enabled = true;
    }

    public abstract void addValueParameters2(ValueParameters valueParameters);

    public void disable2() {
        enabled = false;
    }

    public abstract ModelResult getModelResult2();

    public abstract void destroy2();
}
