/*
 * Runs one automatic flip of a card slot, then reschedules itself on the resolver's main-thread
 * handler. The resolver is the callback token, so pause, resume and detach can cancel the run.
 * Slot indexes are kept as strings in resolver.imagePool and resolver.infoPool. While too many
 * slots show images, a random image slot turns to its info page; otherwise a random info slot
 * turns back.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.os.SystemClock;
import android.view.View;
import android.widget.ViewSwitcher;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.internal.PutiLog;

import java.util.LinkedList;

class Flipper implements Runnable {
    final HotSightResolver resolver;
    View host;
    JSONArray list;

    public Flipper(HotSightResolver res, View host, JSONArray list) {
        resolver = res;

        this.host = host;
        this.list = list;
    }

    @Override
    public void run() {
        int index;
        // Returns without rescheduling; onViewAttachedToWindow or a resume broadcast posts the run
        // again.
        if (!resolver.attached || resolver.pagablePos.isEmpty()) {
            PutiLog.e("flip end when detached!");
            return;
        }
        // For example, with limit 5, four images and one info page, 4 > 3, so a pagable slot that
        // is not already in infoPool is picked.
        if (resolver.imagePool.size() > resolver.limit - 2) {
            LinkedList<String> list2 = new LinkedList<String>();
            list2.addAll(resolver.pagablePos);
            list2.removeAll(resolver.infoPool);
            // No image slot can flip, so the flipper is dropped and nothing is rescheduled.
            if (list2.isEmpty()) {
                resolver.flipper = null;
                return;
            } else {
                index = (int) (Math.random() * list2.size());
                String indexStr = list2.get(index);
                index = Integer.parseInt(indexStr);
            }
        } else {
            // A random info slot turns back only when at least two slots show info; with one, the
            // run ends without rescheduling.
            if (resolver.infoPool.size() > 1) {
                index = (int) (Math.random() * resolver.infoPool.size());
                String indexStr = resolver.infoPool.get(index);
                index = Integer.parseInt(indexStr);
            } else {
                return;
            }
        }
        PutiLog.e("flip >> index=" + index);
        ViewSwitcher holder_s = (ViewSwitcher) host.findViewWithTag("s" + index);
        // A switcher holds two children, so 1 minus the displayed child is the other one.
        int nextIndex = 1 - holder_s.getDisplayedChild();
        Object content = holder_s.getChildAt(nextIndex).getTag(HotSightResolver.TAG_CONTENT);
        Object bgView = holder_s.getCurrentView().getTag(HotSightResolver.TAG_CONTENT);
        // The pools follow the page tags: moving to the image page puts the index in imagePool,
        // and leaving it puts the index in infoPool.
        if ("img".equals(content)) {
            resolver.infoPool.remove(String.valueOf(index));
            resolver.imagePool.add(String.valueOf(index));
        } else if ("img".equals(bgView)) {
            resolver.imagePool.remove(String.valueOf(index));
            resolver.infoPool.add(String.valueOf(index));
        }
        JSONObject shop = list.getJSONObject(index);
        // On an image page showView finds no key list and does nothing; on an info page it rotates
        // to a different key.
        resolver.showView(holder_s.getNextView(), shop, index, false);
        holder_s.setDisplayedChild(nextIndex);
        // Clears any pending run before posting the next one interval ms from now.
        resolver.handler.removeCallbacks(this, resolver);
        if (resolver.attached) {
            resolver.handler.postAtTime(this, resolver, SystemClock.uptimeMillis() + resolver
                    .interval);
        }
    }
}
