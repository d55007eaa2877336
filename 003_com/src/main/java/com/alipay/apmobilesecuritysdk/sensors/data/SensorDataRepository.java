/*
 * The contract between the engine and its storage. The engine passes readings in through
 * addSensorItem, marks page changes with switchPage, and reads the accumulated batches for upload
 * through getSensorData.
 */
package com.alipay.apmobilesecuritysdk.sensors.data;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.apmobilesecuritysdk.sensors.rpc.SensorData;
import com.alipay.apmobilesecuritysdk.sensors.rpc.SensorItem;

import java.util.List;

public interface SensorDataRepository {
    // always String.class; only references ClassVerifier
    Class VERIFIER_REFERENCE = Boolean.TRUE ? String.class : ClassVerifier.class;

    List<SensorData> getSensorData();

    void addSensorItem(int sensorType, SensorItem item);

    void switchPage(String newPage);
}
