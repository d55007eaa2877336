package com.alipay.phone.scancode.shock;

/**
 * Levels of the vibration policy: at a level of period n, one scan result in every n vibrates.
 * Po vibrates every time; U is the rarest.
 */
public enum ShockLevel {
    Po(1),
    U(2);

    public final int period;

    ShockLevel(int period) {
        this.period = period;
    }

    /**
     * The level of the given period, or the default level when none has it.
     */
    public static ShockLevel ofPeriod(int period) {
        for (ShockLevel level : values()) {
            if (level.period == period) {
                return level;
            }
        }
        return defaultLevel();
    }

    public static ShockLevel defaultLevel() {
        return Po;
    }
}
