/*
 * Runs the statically registered cleanup tasks in order; the list is built once at class load.
 */
package com.alipay.mobile.base.resourceclean;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * resource clean serial task excutor.
 * 
 */
public class TasksExecutor implements Runnable {
    private final static List tasks = new ArrayList();

    static {
        tasks.add(new CleanCampusAppTask());
    }

    public void run() {
        // The try surrounds the whole loop, so one failing task stops every later task in that
        // run.
        try {
            for (Task task : (List<Task>) tasks) {
                task.doTask();
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("TasksExecutor", e.getMessage());
        }
    }
}
