/*
 * Mutable flag that GLManager keeps for each GL capability it tracks.
 */
package com.alibaba.ais.vrplayer.ui;

final class CapabilityState {
    boolean enabled;

    CapabilityState() {
    }
}
