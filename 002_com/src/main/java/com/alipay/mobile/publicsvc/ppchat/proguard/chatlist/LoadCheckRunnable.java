/*
 * Runs in the background to choose the empty state: it counts stored accounts for the fragment's
 * filter and posts ShowEmptyRunnable or HideEmptyRunnable through runOnUi.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatlist;

import com.alipay.mobile.pubsvc.ui.PPServiceActivity;

final class LoadCheckRunnable implements Runnable {
	private final PPListFragment fragment;
	LoadCheckRunnable(PPListFragment ppListFragment) {
		this.fragment = ppListFragment;
	}
	@Override
	public final void run() {
		
		boolean entryShown = false;
		
		if (fragment.getActivity() instanceof PPServiceActivity) {
			PPServiceActivity activity = (PPServiceActivity) fragment.getActivity();
			entryShown =  activity.tmlifeEntryHelper.registered;
		}
		
		// Filter 0 counts type 0, filter 2 counts type 3 and filter 3 counts type 4, while 1 or
		// any other value counts type 2.
		int type = 0;
		switch (fragment.filterType) {
		
			case 0:
				type = 0;
				break;
			case 2:
				type = 3;
				break;
			case 3:
				type = 4;
				break;
				
			default:
				type = 2;
				break;
			}
		
		
		long count = com.alipay.mobile.publicplatform.relation.biz.FollowAccountBiz.getFollowAccountShowModelCount(fragment.currentUserId, type);
		
		// The list is empty only when nothing is stored and tmlifeEntryHelper is not registered;
		// hosts other than PPServiceActivity count as not registered.
		if (count == 0 && !entryShown) {
			fragment.runOnUi(new ShowEmptyRunnable(fragment));
			
		} else {
			
			fragment.runOnUi(new HideEmptyRunnable(fragment));
		}
		
	}
	
}
