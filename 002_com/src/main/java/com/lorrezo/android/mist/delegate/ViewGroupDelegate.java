/*
 * Gives a wrapped container target its group operations through reflection, choosing the call by
 * what the target is. The inherited flag isInstanceOfView separates view targets from node
 * targets. A view that is an instance of sAsyncViewClazz is first turned into a node with asNode
 * and then handled through sNodeGroupClazz methods. Other views use findViewWithTag and
 * removeAllViews on getGroupClass(), and non-view targets use findNodeWithTag and removeAllNodes.
 * Found children are wrapped with from.
 */
package com.lorrezo.android.mist.delegate;

import android.view.View;

import java.lang.reflect.Method;

public class ViewGroupDelegate extends ViewDelegate {
	public ViewGroupDelegate(Object target) {
		super(target);
	}

	public ViewDelegate findViewWithTag(Object tag) {
		Object notFound = null;
		Object found;
		Object result;
		if (this.isInstanceOfView) {
			Object node;
			Object child;
			// The search runs on the node returned by asNode, not on the target, which is why the
			// invokeMethod overload with an explicit receiver is used.
			if (sAsyncViewClazz.isInstance(this.getTarget())) {
				node = this.invokeMethod(getMethod(sAsyncViewClazz, "asNode", new Class[0]), sNodeClazz, new Object[0]);
				child = this.invokeMethod(node, getMethod(sNodeGroupClazz, "findNodeWithTag", new Class[]{Object.class}), sNodeClazz, new Object[]{tag});
				result = notFound;
				// notFound is null, so each branch returns null when no child carries the tag.
				if (child != null) {
					result = from(child);
				}

				return (ViewDelegate)result;
			} else {
				Class groupClass = getGroupClass();
				Class[] parameterTypes = new Class[]{Object.class};
				View view = (View)this.invokeMethod(getMethod(groupClass, "findViewWithTag", parameterTypes), View.class, new Object[]{tag});
				if (view != null) {
					result = from(view);
				} else {
					result = notFound;
				}

				return (ViewDelegate)result;
			}
		} else {
			// A non-view target is searched directly as a node group.
			found = this.invokeMethod(getMethod(this.getGroupClass(), "findNodeWithTag", new Class[]{Object.class}), sNodeClazz, new Object[]{tag});
			result = notFound;
			if (found != null) {
				result = from(found);
			}

			return (ViewDelegate)result;
		}
	}

	public ViewDelegate getChildAt(int index) {
		// The child's type is given as getRawClass(), so one path serves both view and node
		// containers; a null child gives null instead of a delegate.
		Object child = this.invokeMethod(getMethod(this.getGroupClass(), "getChildAt", new Class[]{Integer.TYPE}), this.getRawClass(), new Object[]{Integer.valueOf(index)});
		return child != null ? from(child) : null;
	}

	public int getChildCount() {
		// The returned Integer is unboxed directly into the int result.
		return ((Integer)this.invokeMethod(getMethod(this.getGroupClass(), "getChildCount", new Class[0]), Integer.TYPE, new Object[0])).intValue();
	}

	public void removeAllChildren() {
		Object node;
		if (this.isInstanceOfView) {
			Class methodOwner;
			Object[] args;
			Class[] parameterTypes;
			if (sAsyncViewClazz.isInstance(this.getTarget())) {
				node = this.invokeMethod(getMethod(sAsyncViewClazz, "asNode", new Class[0]), sNodeClazz, new Object[0]);
				// A node that is not an sNodeGroupClazz instance is left alone, so the call then
				// does nothing.
				if (sNodeGroupClazz.isInstance(node)) {
					methodOwner = sNodeGroupClazz;
					parameterTypes = new Class[0];
					args = new Object[0];
					this.invokeMethod(node, getMethod(methodOwner, "removeAllNodes", parameterTypes), (Class)null, args);
				}
			} else {
				methodOwner = getGroupClass();
				parameterTypes = new Class[0];
				args = new Object[0];
				this.invokeMethod(getMethod(methodOwner, "removeAllViews", parameterTypes), (Class)null, args);
			}
		} else {
			Class groupClass = getGroupClass();
			Class[] parameterTypes = new Class[0];
			Object[] args = new Object[0];
			this.invokeMethod(getMethod(groupClass, "removeAllNodes", parameterTypes), (Class)null, args);
		}

	}
}
