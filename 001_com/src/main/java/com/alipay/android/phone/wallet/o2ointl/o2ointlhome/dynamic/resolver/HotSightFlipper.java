/*
 * Runs on the resolver's main-thread handler. Each run flips one randomly chosen card between its
 * image page and its info page, then posts itself again 3000 ms later. It keeps mImagePool and
 * mInfoPool, which resolve and HotSightCardFactory also fill, in step with the page each card
 * shows. A run ends without reposting once the host view is detached or no card has an info page.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.resolver;

import android.os.SystemClock;
import android.view.View;
import android.widget.ViewSwitcher;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.internal.PutiLog;

import java.util.LinkedList;

class HotSightFlipper implements Runnable {
	View mHostView;
	JSONArray mList;
	final HotSightResolver resolver;

	public HotSightFlipper(HotSightResolver resolver, View host, JSONArray shopList) {
		this.resolver = resolver;
		this.mHostView = host;
		this.mList = shopList;
	}

	public void run() {
		if (resolver.mAttached && !resolver.mPageablePos.isEmpty()) {
			String randomStr;
			// When more than mLimit - 2 cards show images (4 or 5 of 5, or 2 or 3 of 3), it flips
			// a pageable card not already on its info page. Otherwise it flips a card on its info
			// page back to its image.
			if (resolver.mImagePool.size() > resolver.mLimit - 2) {
				LinkedList<String> pool = new LinkedList<String>();
				// Pageable positions minus those on info pages, e.g. [0,1,3] minus [1] leaves
				// [0,3].
				pool.addAll(resolver.mPageablePos);
				pool.removeAll(resolver.mInfoPool);
				if (pool.isEmpty()) {
					resolver.mFlipper = null;
					return;
				}
				randomStr = pool.get((int) (Math.random() * ((double) pool.size())));
			} else if (resolver.mInfoPool.size() <= 1) {
				return;
			} else {
				randomStr = resolver.mInfoPool.get((int) (Math.random() * ((double) resolver.mInfoPool.size())));
			}
			PutiLog.e("flip > mIndex=" + randomStr);
			ViewSwitcher s = (ViewSwitcher) this.mHostView.findViewWithTag("s" + randomStr);
			// A switcher holds two children, so 1 minus the current index gives the other one.
			int next = 1 - s.getDisplayedChild();
			Object nextTag = s.getChildAt(next).getTag(HotSightResolver.TAG_CONTENT);
			Object currTag = s.getCurrentView().getTag(HotSightResolver.TAG_CONTENT);
			// Moving onto an image page moves the card from the info pool to the image pool;
			// moving off one does the reverse.
			if ("img".equals(nextTag)) {
				resolver.mInfoPool.remove(randomStr);
				resolver.mImagePool.add(randomStr);
			} else if ("img".equals(currTag)) {
				resolver.mImagePool.remove(randomStr);
				resolver.mInfoPool.add(randomStr);
			}
			int ri = Integer.parseInt(randomStr);
			JSONObject card = this.mList.getJSONObject(ri);
			// Refreshes the incoming page before it shows: an info page rotates to a different
			// key, and an image page is left as is.
			resolver.showView(s.getNextView(), card, ri, false);
			// The switch itself runs as a separate message on the switcher's queue.
			s.post(new HotSightFlipperTask(this, s, next));
			// Drops any pending run under the resolver token so that only one stays queued.
			resolver.mHandler.removeCallbacks(this, resolver);
			if (resolver.mAttached) {
				resolver.mHandler.postAtTime(this, resolver, SystemClock.uptimeMillis() + 3000);
			}
		} else {
			PutiLog.e("flip end when detached!");
		}
	}
}
