/*
 * Serializable per-object behavior state mirroring the fatigue fields; its toString feeds the
 * SpaceObjectInfo text and so takes part in SpaceInfo equality.
 */
package com.alipay.cdp.common.service.facade.space.domain;

import java.io.Serializable;

public class SpaceObjectBehavior implements Serializable {
    public String behavior;
    public long behaviorUpdateTime;
    public boolean closedByUser;
    public int hadShowedTimes;
    public boolean jumpedByUser;
    public String period;
    public int showTimes;

    @Override
    public String toString() {
        // The field order here matters: the SpaceInfo stripping patterns rely on each stripped
        // value being followed by a comma-space.
        return "SpaceObjectBehavior [behavior=" + this.behavior + ", showTimes=" + this.showTimes + ", closedByUser=" + this.closedByUser + ", jumpedByUser=" + this.jumpedByUser + ", behaviorUpdateTime=" + this.behaviorUpdateTime + ", hadShowedTimes=" + this.hadShowedTimes + ", period=" + this.period + "]";
    }
}
