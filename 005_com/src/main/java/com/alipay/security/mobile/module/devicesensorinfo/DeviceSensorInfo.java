/*
 * Samples a fixed set of device sensors for a short burst and returns the readings as a JSON
 * string keyed by sensor label. getDynamicSensorInfo builds a fresh instance and sorts the
 * device's default sensors into two groups: gravity and linear acceleration are sampled
 * continuously, and six other types are sampled one-shot. It registers a listener for each group
 * on background threads. Both listeners feed one recorder, which appends each event's values plus
 * a timestamp to sensorData under the label from the static sensorNames table. The calling thread
 * polls static pending-name lists on the listener classes until they empty or time out, then
 * unregisters both listeners and serializes sensorData.
 */
package com.alipay.security.mobile.module.devicesensorinfo;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.SparseArray;

import com.ali.user.mobile.report.ContinuesSensorEventListener;
import com.ali.user.mobile.report.OneShotSensorEventListener;
import com.ali.user.mobile.report.SensorInfoRecorder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class DeviceSensorInfo {
    /**
     * Type-to-label table, built once in the static initializer; any type not in it is recorded
     * under "Unknown Sensor".
     */
    static SparseArray<String> sensorNames = null;
    /**
     * Per-label list of event strings; each entry is one event's values as a JSON array, so one
     * label collects many entries over the sampling period.
     */
    Map<String, List<String>>  sensorData  = new HashMap<String, List<String>>();

    /**
     * Shared by both listeners, so every event from either group lands in sensorData; locking on
     * this recorder object serializes appends from concurrent callbacks.
     */
    private SensorInfoRecorder          sensorInfoRecorder  = new SensorInfoRecorder() {
                                                                @Override
                                                                public void recordInfo(SensorEvent event) {
                                                                    synchronized (this) {
                                                                        String name = sensorNames.get(
                                                                            event.sensor.getType(),
                                                                            "Unknown Sensor");
                                                                        List<String> singleSensorData;
                                                                        // Creates the list on a label's first event; later
                                                                        // events under the same label, including different
                                                                        // unknown types sharing the fallback label, append
                                                                        // to it.
                                                                        if (sensorData.get(name) == null) {
                                                                            singleSensorData = new ArrayList<String>();
                                                                            sensorData.put(name,
                                                                                singleSensorData);
                                                                        } else {
                                                                            singleSensorData = sensorData
                                                                                .get(name);
                                                                        }
                                                                        singleSensorData
                                                                            .add(valuesToJson(event.values));
                                                                    }
                                                                }
                                                            };
    /**
     * One-shot group: the sensors to register, and their names, which are copied into the one-shot
     * listener's pending list on each round.
     */
    List<String>                        oneShotSensorNames  = new ArrayList<String>();
    List<Sensor>                        oneShotSensors      = new ArrayList<Sensor>();
    /**
     * Continuous group; the name list holds ten copies per matched sensor, so the continuous
     * pending list starts with ten entries for each.
     */
    List<String>                        continuesSensorNames = new ArrayList<String>();
    List<Sensor>                        continuesSensors    = new ArrayList<Sensor>();

    SensorManager                       sensorManager;
    SensorEventListener                 oneShotListener;
    SensorEventListener                 continuesListener;

    /**
     * Both stay -1 unless the reflective lookup succeeds; -1 skips both the label entry and the
     * registration of that type.
     */
    private static int                  gravitySensorType   = -1;
    private static int                  linearAccelerationSensorType = -1;

    static {
        // Looked up by reflection; stays -1 where the platform lacks the constant
        try {
            Class<Sensor> type = Sensor.class;
            // A failure here jumps straight to the catch, so TYPE_LINEAR_ACCELERATION is then not
            // looked up and both types stay -1.
            Field field = type.getField("TYPE_GRAVITY");
            gravitySensorType = field.getInt(null);

            field = type.getField("TYPE_LINEAR_ACCELERATION");
            linearAccelerationSensorType = field.getInt(null);
        } catch (Exception e) {

        }
        sensorNames = new SparseArray<String>();
        if (gravitySensorType != -1) {
            sensorNames.put(gravitySensorType, "Gravity");
        }
        if (linearAccelerationSensorType != -1) {
            sensorNames.put(linearAccelerationSensorType, "Acceleration");
        }
        sensorNames.put(Sensor.TYPE_GYROSCOPE, "Gyroscope");
        sensorNames.put(Sensor.TYPE_LIGHT, "Light");
        sensorNames.put(Sensor.TYPE_MAGNETIC_FIELD, "Magnetic");
        sensorNames.put(Sensor.TYPE_PROXIMITY, "Proximity");
        sensorNames.put(Sensor.TYPE_TEMPERATURE, "Temperature");
        sensorNames.put(Sensor.TYPE_PRESSURE, "Pressure");

    }

    /**
     * Private: instances come only from getDynamicSensorInfo, which creates a new one on each
     * call.
     */
    private DeviceSensorInfo() {
    }

    /**
     * Encodes each value as a double and substitutes 0 when JSONArray rejects it (NaN or
     * infinity), then appends the current time in milliseconds; e.g. {1.5, -0.25} gives
     * "[1.5,-0.25,t]", with t the wall-clock millis.
     */
    static String valuesToJson(float[] values) {
        JSONArray jsonValues = new JSONArray();
        for (float value : values) {
            try {
                jsonValues.put((double) value);
            } catch (JSONException e) {
                jsonValues.put(0);
            }
        }
        jsonValues.put(System.currentTimeMillis());
        return jsonValues.toString();
    }

    /**
     * Adds the sensor once for each entry in the full list whose type matches it. A null sensor
     * (no default of that type) or a null list adds nothing, and two listed sensors of one type
     * add it twice.
     */
    private void addOneShotSensor(List<Sensor> sensorList, Sensor sensor) {
        if (sensorList != null && sensor != null) {
            for (Sensor item : sensorList) {
                if (item.getType() == sensor.getType()) {
                    oneShotSensors.add(sensor);
                    oneShotSensorNames.add(sensor.getName());
                }
            }
        }
    }

    /**
     * Same matching as addOneShotSensor, but each match also queues the name ten times; e.g. one
     * gravity match adds 1 sensor and 10 names.
     */
    private void addContinuesSensor(List<Sensor> sensorList, Sensor sensor) {
        if (sensorList != null && sensor != null) {
            for (Sensor item : sensorList) {
                if (item.getType() == sensor.getType()) {
                    continuesSensors.add(sensor);
                    int count = 10;
                    while (count > 0) {
                        continuesSensorNames.add(sensor.getName());
                        count--;
                    }
                }
            }
        }
    }

    /**
     * Runs one collection and blocks the caller for the whole sampling period. The class lock lets
     * only one call here run at a time, so two calls never reset the static pending lists
     * concurrently.
     */
    public static String getDynamicSensorInfo(Context mContext) {
        synchronized (DeviceSensorInfo.class) {
            final DeviceSensorInfo deviceSensorInfo = new DeviceSensorInfo();
            try {
                deviceSensorInfo.sensorData.clear();
                deviceSensorInfo.oneShotSensors.clear();
                deviceSensorInfo.oneShotSensorNames.clear();
                deviceSensorInfo.continuesSensors.clear();
                deviceSensorInfo.continuesSensorNames.clear();
                if (deviceSensorInfo.sensorManager != null) {
                    deviceSensorInfo.sensorManager.unregisterListener(deviceSensorInfo.oneShotListener);
                    deviceSensorInfo.sensorManager.unregisterListener(deviceSensorInfo.continuesListener);
                }

                // Both listeners get the same manager and recorder; the manager is kept so that
                // the same listeners can be unregistered at the end.
                deviceSensorInfo.sensorManager = (SensorManager) mContext
                    .getSystemService(Context.SENSOR_SERVICE);
                deviceSensorInfo.oneShotListener = new OneShotSensorEventListener(
                    deviceSensorInfo.sensorManager, deviceSensorInfo.sensorInfoRecorder);
                deviceSensorInfo.continuesListener = new ContinuesSensorEventListener(
                    deviceSensorInfo.sensorManager, deviceSensorInfo.sensorInfoRecorder);
                // The full device list is used to confirm that each default sensor's type is
                // actually listed before it joins a group.
                List<Sensor> mSensors = deviceSensorInfo.sensorManager
                    .getSensorList(Sensor.TYPE_ALL);
                // Gravity and linear acceleration go into the continuous group; the six types
                // below are sampled only one-shot.
                if (gravitySensorType != -1) {
                    deviceSensorInfo.addContinuesSensor(mSensors,
                        deviceSensorInfo.sensorManager.getDefaultSensor(gravitySensorType));
                }
                if (linearAccelerationSensorType != -1) {
                    deviceSensorInfo.addContinuesSensor(mSensors,
                        deviceSensorInfo.sensorManager.getDefaultSensor(linearAccelerationSensorType));
                }
                deviceSensorInfo.addOneShotSensor(
                    mSensors,
                    deviceSensorInfo.sensorManager
                        .getDefaultSensor(Sensor.TYPE_GYROSCOPE));
                deviceSensorInfo.addOneShotSensor(
                    mSensors,
                    deviceSensorInfo.sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT));
                deviceSensorInfo.addOneShotSensor(
                    mSensors,
                    deviceSensorInfo.sensorManager
                        .getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD));
                deviceSensorInfo.addOneShotSensor(
                    mSensors,
                    deviceSensorInfo.sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY));
                deviceSensorInfo.addOneShotSensor(mSensors,
                    deviceSensorInfo.sensorManager.getDefaultSensor(Sensor.TYPE_TEMPERATURE));
                deviceSensorInfo.addOneShotSensor(mSensors,
                    deviceSensorInfo.sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE));
            } catch (Exception e) {
            }
            // A setup failure above leaves the groups partly filled; sampling still runs with
            // whatever sensors were added.
            try {
                long start = System.currentTimeMillis();
                // On a separate thread, seeds the continuous pending list before registering at
                // SENSOR_DELAY_GAME; the caller tracks this thread only through that list.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ContinuesSensorEventListener.tempContinuesSensors.clear();
                            ContinuesSensorEventListener.tempContinuesSensors.addAll(deviceSensorInfo.continuesSensorNames);
                            for (Sensor sensor : deviceSensorInfo.continuesSensors) {
                                deviceSensorInfo.sensorManager.registerListener(
                                    deviceSensorInfo.continuesListener, sensor,
                                    SensorManager.SENSOR_DELAY_GAME);
                            }
                        } catch (Exception e) {
                        }
                    }

                }).start();
                // A short pause lets the continuous registration start before the one-shot rounds
                // begin.
                Thread.sleep(50);
                // Ten one-shot rounds; each refills the pending list with the one-shot names and
                // registers again at SENSOR_DELAY_FASTEST.
                int tryTime = 10;
                while (tryTime > 0) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                OneShotSensorEventListener.tempOneShotSensors.clear();
                                OneShotSensorEventListener.tempOneShotSensors.addAll(deviceSensorInfo.oneShotSensorNames);
                                for (Sensor sensor : deviceSensorInfo.oneShotSensors) {
                                    deviceSensorInfo.sensorManager.registerListener(
                                        deviceSensorInfo.oneShotListener, sensor,
                                        SensorManager.SENSOR_DELAY_FASTEST);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }).start();
                    // Worst case per round is 100 ms plus 50 polls of 20 ms, about 1.1 s, so ten
                    // rounds take up to about 11 s.
                    Thread.sleep(100);
                    // Wait until the pending sensor names are consumed, or time out
                    int i = 50;
                    while (OneShotSensorEventListener.tempOneShotSensors.size() != 0 && i > 0) {
                        Thread.sleep(20);
                        i--;
                    }
                    tryTime--;
                }
                // The continuous group gets at most another 50 × 20 ms = 1 s; with the 50 ms
                // pause, the whole call can block roughly 12 s plus thread overhead.
                int i = 50;
                while (ContinuesSensorEventListener.tempContinuesSensors.size() != 0 && i > 0) {
                    Thread.sleep(20);
                    i--;
                }
                // Detaches both listeners from the manager before sensorData is serialized below.
                deviceSensorInfo.sensorManager.unregisterListener(deviceSensorInfo.continuesListener);
                deviceSensorInfo.sensorManager.unregisterListener(deviceSensorInfo.oneShotListener);
                long end = System.currentTimeMillis();
                new StringBuilder("total time:").append(end - start);
            } catch (InterruptedException e) {
            } catch (Exception e) {
            }
            // Each label maps to a JSON array of the per-event strings; with no recorded events
            // the result is "{}".
            return new JSONObject(deviceSensorInfo.sensorData).toString();
        }
    }
}
