/*
 * Creates a GL object on first use, and again whenever the UIManager's surface token changes,
 * recording the token next to the handle. Under an unchanged token, getHandle calls upload once
 * after each invalidate. finalize posts a DeleteTask carrying the handle and the token it was made
 * under.
 */
package com.alibaba.ais.vrplayer.ui.gl;

import com.alibaba.ais.vrplayer.ui.UIManager;
import com.alibaba.ais.vrplayer.ui.common.Utils;
import com.alibaba.ais.vrplayer.util.VRLog;

import java.lang.ref.WeakReference;

public abstract class LazyOpenGLObject {
	private Object								context;
	private int									handle;
	/**
	 * Starts true, but the first getHandle takes the new-token branch, which clears it without
	 * calling upload.
	 */
	private volatile boolean					dirty	= true;

	private WeakReference<UIManager> managerRef;

	protected abstract int generate();

	protected void upload(final int handle) {
	}

	protected abstract String getDeleteMethod();

	public int getHandle() {
		if (context == UIManager.getInstance().getSurfaceToken()) {
			if (dirty) {
				upload(handle);
				dirty = false;
			}
			return handle;
		} else {
			// The GL context changed (or none yet): the object has to be created again
			UIManager manager = UIManager.getInstance();
			// The manager is held weakly; finalize posts the delete only while the manager can
			// still be reached.
			managerRef = new WeakReference<UIManager>(manager);
			context = manager.getSurfaceToken();
			handle = generate();
			dirty = false;
			return handle;
		}
	}

	public final void invalidate() {
		dirty = true;
	}

	@Override
	protected void finalize() {
		try {
			UIManager manager = (UIManager) Utils.dereference(managerRef);
			if (manager != null) {
				// The GL object must be deleted on the GL thread
				manager.post(new DeleteTask(getDeleteMethod(), handle, context));
				VRLog.log("%s.destroy", this);
			}
		} catch (final Throwable e) {
			e.printStackTrace();
		}
	}
}
