// Stand-in for the scan listener of a phone maker's location SDK (outside SDK). Only the members
// the project calls.
package com.xiaomi.metoknlp.devicediscover;

class StatisticsCollector {
    final DeviceDiscoverManager manager;
    /** When the scan started and how long it took, in milliseconds. */
    long startTime;
    long endTime;

    StatisticsCollector(DeviceDiscoverManager manager) {
        this.manager = manager;
    }
}
