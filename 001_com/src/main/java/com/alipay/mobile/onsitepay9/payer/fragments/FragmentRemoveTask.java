/*
 * Removes the fragment from its fragment application, unless the activity field the fragment holds
 * is null or already finishing.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

final class FragmentRemoveTask implements Runnable {

	final BaseTabFacePayFragment fragment;

	FragmentRemoveTask(BaseTabFacePayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.activity != null && !fragment.activity.isFinishing()) {
			fragment.getFragmentApplication().remove(fragment);
		}
	}
}
