package com.alipay.mobile.socialcontactsdk.contact.fragment;

final class UpdateSelectAllStatusTask implements Runnable {
    final GroupMultiSelectIndexedFragment_ fragment;

    UpdateSelectAllStatusTask(GroupMultiSelectIndexedFragment_ groupMultiSelectIndexedFragment_) {
        this.fragment = groupMultiSelectIndexedFragment_;
    }

    public final void run() {
        // Updates the select-all state only while the host activity exists and is not finishing,
        // and the fragment is still attached.
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing() && !this.fragment.isDetached()) {
            GroupMultiSelectIndexedFragment_.callSuperUpdateSelectAllStatus(this.fragment);
        }
    }
}
