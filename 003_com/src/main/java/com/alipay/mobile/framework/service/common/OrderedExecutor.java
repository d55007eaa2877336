/*
 * Runs Runnables on a shared Executor so that those submitted under the same key run one at a
 * time, in submission order. submit finds or creates one Task per key. A Task is handed to the
 * executor only when an add finds its queue empty, and each run executes the head, removes it, and
 * resubmits itself while entries remain.
 */
package com.alipay.mobile.framework.service.common;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class OrderedExecutor<K> {
	final Executor executor;
	private final Map<K, Task> tasks;

	public OrderedExecutor(Executor executor) {
		super();
		this.executor = executor;
		this.tasks = new HashMap<K, Task>();
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	public void submit(K k, Runnable r) {
		synchronized (this) {
			Task task = tasks.get(k);
			if (task == null) {
				task = new Task();
				tasks.put(k, task);
			}
			task.add(r);
		}
	}

	class Task implements Runnable {
		private final Lock lock;
		private final Queue<Runnable> queue;

		Task() {
			super();
			lock = new ReentrantLock();
			queue = new LinkedList<Runnable>();
			if (Boolean.FALSE) {
				ClassVerifier.class.toString();
			}
		}

		public void add(Runnable r) {
			boolean runTask = false;
			lock.lock();
			try {
				runTask = queue.isEmpty();
				queue.offer(r);
			} finally {
				lock.unlock();
			}
			if (runTask) {
				executor.execute(Task.this);
			}
		}

		@Override
		public void run() {
			Runnable r;
			lock.lock();
			try {
				// Peek rather than poll: the head stays queued while it runs, so concurrent add
				// calls see a non-empty queue and do not schedule a second run.
				r = queue.peek();
			} finally {
				lock.unlock();
			}
			if (r == null) {
				return;
			}
			try {
				r.run();
			} finally {
				lock.lock();
				try {
					queue.poll();
					if (!queue.isEmpty()) {
						executor.execute(this);
					}
				} catch (Throwable e) {
					LoggerFactory.getTraceLogger().error("OrderedExecutor", "task run finally", e);
				} finally {
					lock.unlock();
				}
			}
		}
	}
}
