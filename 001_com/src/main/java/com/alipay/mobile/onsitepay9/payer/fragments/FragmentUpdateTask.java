/*
 * Wrapper that runs updateFragment later. It is skipped when there is no activity, the activity is
 * finishing, or the fragment is detached.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

final class FragmentUpdateTask implements Runnable {

	final BarcodePayLiteFragment_ fragment;

	FragmentUpdateTask(BarcodePayLiteFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.getActivity() != null
				&& !fragment.getActivity().isFinishing() && !fragment.isDetached()) {
			fragment.updateFragment();
		}
	}

}
