/*
 * UI-thread task that passes its title and message on as the text and key of a new pop-up menu
 * item, provided the fragment is still attached.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

final class ShowMessageTask implements Runnable {
    final AnnotatedBarcodePayFragment parent;
	final String title;
	final String message;
	
	ShowMessageTask(AnnotatedBarcodePayFragment parent, String title, String message) {
	    this.parent = parent;
		this.title = title;
		this.message = message;
	}
	
	@Override
	public final void run() {
		if (parent.getActivity() == null || parent.getActivity().isFinishing() || parent.isDetached())
			return;
			
		// Uses the super accessor so the base method runs directly instead of posting again.
		parent.superAddPopMenuItem(title, message);
	}
}
