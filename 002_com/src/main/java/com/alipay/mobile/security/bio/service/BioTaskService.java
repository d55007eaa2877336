package com.alipay.mobile.security.bio.service;

import com.alipay.mobile.security.bio.service.local.LocalService;
import com.alipay.mobile.security.bio.task.ActionFrame;
import com.alipay.mobile.security.bio.task.ActionType;
import com.alipay.mobile.security.bio.task.SubTask;

import java.util.Vector;

/**
 * Runs the sub tasks of a biometric task one after another: each frame goes to the current task,
 * and when it answers DONE the task is finished and the next one started.
 */
public class BioTaskService extends LocalService {
    private final Vector<SubTask> tasks = new Vector<SubTask>();
    private int current = 0;

    public Vector<SubTask> getTasks() {
        return tasks;
    }

    public synchronized void addTask(SubTask task) {
        if (task != null) {
            tasks.add(task);
        }
    }

    /**
     * Starts over at the first task.
     */
    public synchronized void initAndBegin() {
        current = 0;
        if (current < tasks.size()) {
            tasks.get(current).init();
        }
    }

    public synchronized void action(ActionFrame frame) {
        if (current >= tasks.size()) {
            return;
        }
        SubTask task = tasks.get(current);
        if (task.action(frame) == ActionType.DONE) {
            task.done();
            current++;
            if (current < tasks.size()) {
                tasks.get(current).init();
            }
        }
    }

    public synchronized int getLeftTaskCount() {
        return tasks.size() - current;
    }

    public synchronized void clearTask() {
        tasks.clear();
        current = 0;
    }
}
