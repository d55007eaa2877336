/*
 * Keeps one queue of views for each creator key so that views can be reused across layout passes.
 * A pass calls resetPointer, then calls obtainView for each view it needs, which hands out queued
 * views in order and creates new ones once a queue runs out. Afterwards setUnusedViewsInvisible
 * hides the views that were not handed out, so the pool only grows to the largest count any pass
 * has needed.
 */
package com.lorrezo.android.mist.flex.node.pool;

import android.content.Context;
import android.view.View;

import com.lorrezo.android.mist.flex.node.container.MistContainerView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

public class ViewReusePool {

    public interface InstanceCreator {
        Object key();

        View create(Context context);
    }

    /**
     * Within this queue, views before ptr are in use in the current pass, and views from ptr
     * onward are spare.
     */
    class ViewReuseQueue extends LinkedList {

        public InstanceCreator creater;

        int ptr;

        public ViewReuseQueue(InstanceCreator creator) {
            super();
            this.creater = creator;
        }

        /**
         * Nested MistContainerView instances have their own pools, and these are cleared before
         * the views are dropped.
         */
        public void clear() {
            Iterator iterator = iterator();
            while (iterator.hasNext()) {
                View view = (View) iterator.next();
                if (view instanceof MistContainerView) {
                    ((MistContainerView)view).getViewReusePool().clear();
                }
            }
            super.clear();
        }

        public View getNext(Context context) {
            View view;
            // For example, with three queued views after a reset, the first three calls return
            // them, and a fourth call creates a view, appends it and moves ptr to 4.
            if (size() > ptr) {
                view = (View) get(ptr++);
                // A reused view may have been set to GONE by an earlier setUnusedViewsInvisible,
                // so it is made visible again.
                if (view.getVisibility() != View.VISIBLE) {
                    view.setVisibility(View.VISIBLE);
                }
            } else {
                view = creater.create(context);
                // The new view is appended at index ptr, which keeps the list index and the
                // pointer in step.
                addLast(view);
                ptr++;
            }
            return view;
        }
    }

    View handle;

    /**
     * Maps each InstanceCreator.key() value to its ViewReuseQueue, with keys matched by equals and
     * hashCode.
     */
    HashMap queueMap = new HashMap();

    public ViewReusePool(View handle) {
        this.handle = handle;
    }

    public void clear() {
        Iterator iterator = queueMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            ViewReuseQueue viewReuseQueue = (ViewReuseQueue) entry.getValue();
            viewReuseQueue.clear();
        }
        queueMap.clear();
    }

    public View obtainView(Context context, InstanceCreator creater) {
        Object key = creater.key();
        ViewReuseQueue queue;
        // Only the creator passed on the first call for a key is stored; later creators with the
        // same key supply only the key.
        if (!queueMap.containsKey(key)) {
            queue = new ViewReuseQueue(creater);
            queueMap.put(key, queue);
        } else {
            queue = (ViewReuseQueue) queueMap.get(key);
        }
        return queue.getNext(context);
    }

    public void resetPointer() {
        Iterator iterator = queueMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            ViewReuseQueue viewReuseQueue = (ViewReuseQueue) entry.getValue();
            // Views stay queued; only the hand-out position goes back to the start.
            viewReuseQueue.ptr = 0;
        }
    }

    // hides every view past each queue's pointer, i.e. the ones not handed out since the last reset
    public void setUnusedViewsInvisible() {
        Iterator iterator = queueMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            ViewReuseQueue viewReuseQueue = (ViewReuseQueue) entry.getValue();
            // A local copy is used so the queue's ptr stays unchanged; with five queued views and
            // ptr 2, the views at indices 2, 3 and 4 become GONE and take no layout space.
            int ptr = viewReuseQueue.ptr;
            while (ptr < viewReuseQueue.size()) {
                View view = (View) viewReuseQueue.get(ptr);
                ++ptr;
                if (view.getVisibility() != View.GONE) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

}
