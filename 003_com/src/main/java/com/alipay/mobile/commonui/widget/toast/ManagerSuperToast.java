/*
 * Queues toasts and shows them one at a time by posting messages to itself as an Android Handler.
 * add enqueues a toast and calls showNextToast, which looks only at the queue head: it posts
 * DISPLAY_TOAST if the head is hidden, or retries later if the head is still up. handleMessage
 * attaches the view to its WindowManager and schedules TOAST_DISMISS; removeSuperToast then
 * detaches it, drops the head and schedules TOAST_NEXT. The queue and the message queue are shared
 * state, and cancelAllSuperToasts clears both.
 */
package com.alipay.mobile.commonui.widget.toast;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class ManagerSuperToast extends Handler {

	private final static int DISPLAY_TOAST = 0x415354;
	private final static int TOAST_NEXT = 0x445354;
	private final static int TOAST_DISMISS = 0x525354;
	private final static int DEFAUT_TOAST_INTERVAL = 500;

	/**
	 * The head is the toast being displayed or about to be. It leaves the queue only on dismiss,
	 * on a failed display or on cancelAllSuperToasts.
	 */
	private final Queue toastQueue = new LinkedBlockingQueue<APSuperToast>();
	/**
	 * Created lazily by getInstance. The no-argument Handler constructor binds to the calling
	 * thread's Looper, so the first caller's thread is where every message is handled.
	 */
	private static ManagerSuperToast instance;

	private ManagerSuperToast() {
	}

	/**
	 * Only the head is ever displayed, so later toasts wait. If the head is showing with duration
	 * 2000, the next check comes at 2000 + 1000 = 3000 ms.
	 */
	private void showNextToast() {
		if (toastQueue.isEmpty())
			return;

		APSuperToast superToast = (APSuperToast) toastQueue.peek();

		if (!superToast.isShowing()) {
			Message message = obtainMessage(DISPLAY_TOAST);
			message.obj = superToast;

			sendMessage(message);
		} else
			postToastMessage(superToast, TOAST_NEXT,
					(superToast.getDuration() + 1000));
	}

	private void postToastMessage(APSuperToast superToast, int messageType,
			long delay) {
		Message message = obtainMessage(messageType);
		message.obj = superToast;

		sendMessageDelayed(message, delay);
	}

	protected static ManagerSuperToast getInstance() {
		synchronized (ManagerSuperToast.class) {
			if (instance != null)
				return instance;
			else
				instance = new ManagerSuperToast();

			return instance;
		}
	}

	/**
	 * Enqueue first so showNextToast sees the toast. If another toast is showing at the head, this
	 * call only schedules a later check.
	 */
	protected void add(APSuperToast superToast) {
		toastQueue.add(superToast);
		showNextToast();
	}

	/**
	 * Pending messages are removed first, so no queued display or dismiss fires against the
	 * cleared queue.
	 */
	protected void cancelAllSuperToasts() {
		// remove all of the queued handler messages
		removeMessages(DISPLAY_TOAST);
		removeMessages(TOAST_NEXT);
		removeMessages(TOAST_DISMISS);

		// remove the views from the windows
		for (Object aToastQueue : toastQueue) {
			APSuperToast superToast = (APSuperToast) aToastQueue;
			// Only toasts marked as showing have a view attached to a window, so only those are
			// detached.
			if (superToast.isShowing()) {
				superToast.getWindowManager().removeView(superToast.getView());
			}
		}

		// clear the queue
		toastQueue.clear();
	}

	@Override
	public void handleMessage(Message message) {
		// All three message types carry the toast in obj.
		APSuperToast superToast = (APSuperToast) message.obj;

		switch (message.what) {
		case DISPLAY_TOAST:
			// Skipping toasts that already show keeps the same view from being added to a window
			// twice.
			if (!superToast.isShowing())
				try {
					WindowManager windowManager = superToast.getWindowManager();
					View view = superToast.getView();
					WindowManager.LayoutParams params = superToast
							.getWindowManagerParams();

					if (windowManager != null)
						windowManager.addView(view, params);

					// Dismissal comes at duration plus 500 ms; a 2000 ms toast is removed at 2500
					// ms.
					postToastMessage(superToast, TOAST_DISMISS,
							(superToast.getDuration() + DEFAUT_TOAST_INTERVAL));
				} catch (Throwable e) {
					String message2 = e.getMessage();
					// A toast that fails to attach is dropped with no dismiss callback, and the
					// next toast is tried 500 ms later.
					toastQueue.remove(superToast);
					postToastMessage(superToast, TOAST_NEXT, DEFAUT_TOAST_INTERVAL);
				}
			break;

		case TOAST_NEXT:
			showNextToast();
			break;

		case TOAST_DISMISS:
			removeSuperToast(superToast);
			break;

		default:
			super.handleMessage(message);
		}
	}

	/**
	 * Polls the queue head, which is the displayed toast because only the head is displayed. Then
	 * it detaches the view, schedules the next toast after a 500 ms gap and notifies the dismiss
	 * listener. With no window manager, nothing is removed or scheduled.
	 */
	protected void removeSuperToast(APSuperToast superToast) {
		WindowManager windowManager = superToast.getWindowManager();
		View view = superToast.getView();

		if (windowManager != null) {
			toastQueue.poll();

			windowManager.removeView(view);

			postToastMessage(superToast, TOAST_NEXT, DEFAUT_TOAST_INTERVAL);

			if (superToast.getOnDismissListener() != null)
				superToast.getOnDismissListener()
						.onDismiss(superToast.getView());
		}
	}
}
