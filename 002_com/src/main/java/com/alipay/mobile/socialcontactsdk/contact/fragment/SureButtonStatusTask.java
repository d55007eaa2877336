package com.alipay.mobile.socialcontactsdk.contact.fragment;

final class SureButtonStatusTask implements Runnable {
    final ChatRoomSelectPeopleFragment_ fragment;

    SureButtonStatusTask(ChatRoomSelectPeopleFragment_ fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        // The button is updated only while the activity is alive and not finishing and the
        // fragment is still attached.
        if (this.fragment.getActivity() == null || this.fragment.getActivity().isFinishing() || this.fragment.isDetached()) {
            return;
        }
        ChatRoomSelectPeopleFragment_.callSuperUpdateSureButtonStatus(this.fragment);
    }
}
