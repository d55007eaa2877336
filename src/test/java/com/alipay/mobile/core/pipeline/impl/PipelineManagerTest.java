package com.alipay.mobile.core.pipeline.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.alipay.mobile.framework.pipeline.Pipeline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The startup pipelines that the launcher starts by name (framework.INITED, PORTAL_IDLE …): tasks
 * wait until start, run by priority, survive a failing neighbour, and stop holds the rest.
 */
@RunWith(RobolectricTestRunner.class)
public class PipelineManagerTest {
    private final List<String> ran = new ArrayList<String>();
    private final Executor direct = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };

    private Runnable task(final String name) {
        return new Runnable() {
            @Override
            public void run() {
                ran.add(name);
            }
        };
    }

    @Test
    public void tasksWaitForStartAndRunByPriority() {
        PipelineManager manager = new PipelineManager();
        Pipeline pipeline = manager.getPipelineByName("com.alipay.mobile.framework.INITED");
        assertSame(pipeline, manager.getPipelineByName("com.alipay.mobile.framework.INITED"));
        pipeline.setExecutor(direct);
        pipeline.addTask(task("low"), "low", -1);
        manager.addValve("com.alipay.mobile.framework.INITED", "high", task("high"), 5);
        pipeline.addTask(new Runnable() {
            @Override
            public void run() {
                throw new IllegalStateException("broken task");
            }
        }, "broken");
        pipeline.addTask(task("first"), "first");
        pipeline.addTask(task("second"), "second");
        assertEquals(0, ran.size());

        pipeline.start();
        assertEquals(Arrays.asList("high", "first", "second", "low"), ran);
        pipeline.addTask(task("late"), "late");
        assertEquals("late", ran.get(4));
    }

    @Test
    public void stopHoldsTheRestUntilTheNextStart() {
        final Pipeline pipeline = new PipelineManager().getPipelineByName("com.alipay.mobile.PORTAL_IDLE");
        pipeline.setExecutor(direct);
        pipeline.addTask(new Runnable() {
            @Override
            public void run() {
                ran.add("stopper");
                pipeline.stop();
            }
        }, "stopper", 1);
        pipeline.addTask(task("held"), "held");

        pipeline.start();
        assertEquals(Arrays.asList("stopper"), ran);
        pipeline.start();
        assertEquals(Arrays.asList("stopper", "held"), ran);
    }
}
