/*
 * Collects a timestamped sensor reading as a JSON node with the keys "t" and "data". start stamps
 * "t" under the object's lock, queues at most one waiting RunningTask, and launches a background
 * thread if none is running. That thread drains the queue and stores each task's output in
 * sensorResult. buildJsonNode copies the latest sensorResult into "data" before serialising, so a
 * read that finishes after start still appears in the output.
 */
package com.alipay.rdssecuritysdk.v2.model;

import android.content.Context;

import com.alipay.rdssecuritysdk.v2.face.RDSClient;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorNodeModel extends BaseNodeModel {

    /**
     * Output keys in order; buildJsonNode emits only these.
     */
    public static final String[] mapKeys = new String[]{"t", "data"};

    /**
     * Shared with the worker thread. start drops a request only while a task is still waiting
     * here; once the worker has taken it, a new task can be queued and the same loop picks it up.
     */
    LinkedList<RunningTask> pendingTasks = new LinkedList<RunningTask>();

    Thread worker;// 执行任务的异步线程

    String sensorResult = "";

    private Map<String, Object> params;

    public SensorNodeModel(Context context) {
        this();
    }

    @Override
    public JSONObject buildJsonNode() {
        JSONObject json = new JSONObject();

        // Refreshes "data" on every build, because the value stored by start was taken before the
        // worker's read.
        params.put("data", sensorResult);

        for (String key : mapKeys) {
            Object object = params.get(key);

            // Before start is first called "t" is absent, so the output holds only "data".
            if (object != null && object instanceof String) {
                try {
                    json.put(key, object);
                } catch (JSONException e) {
                    e.toString();
                }
            } else if (object != null
                    && object instanceof BaseNodeModel) {
                BaseNodeModel node = (BaseNodeModel) object;
                try {
                    json.put(key, node.buildJsonNode());
                } catch (JSONException e) {
                }
            }
        }
        return json;
    }

    public void start(final Context context) {
        synchronized (this) {
            long time = System.currentTimeMillis();
            params.put("t", String.valueOf(time));
            params.put("data", sensorResult);
            // 如果有任务正在执行 则丢弃后续请求
            if (!pendingTasks.isEmpty()) {
                return;
            }
            final RunningTask task = new RunningTask(this, context);
            pendingTasks.addLast(task);


            // The worker's finally block clears this field, so a start after the thread ends
            // spawns a fresh thread.
            if (worker == null) {// 没有线程执行 则开启一个线程执行任务
                worker = new Thread(new Runnable() {

                    public void run() {
                        try {
                            while (!pendingTasks.isEmpty()) {
                                RunningTask task = pendingTasks
                                        .pollFirst();
                                if (task != null) {
                                    task.run();
                                    sensorResult = task
                                            .getResult();
                                    if (RDSClient.isDebug()) {
                                        new StringBuilder(
                                                "sensorResult=").append(sensorResult);
                                    }
                                }
                            }
                        } catch (Throwable e) {
                        } finally {
                            worker = null;
                        }
                    }
                });

                worker.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

                    public void uncaughtException(Thread thread, Throwable ex) {
                    }
                });
                worker.start();

            }
        }
    }

    private SensorNodeModel() {
        params = new HashMap<String, Object>();
    }
}
