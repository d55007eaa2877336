/*
 * Builds a group from the chosen members behind a progress dialog, then opens a chat on it. The
 * group id goes into a Bundle as tUserId with tUserType "2". The app with id "20000167" is started
 * through the micro-application context, and the fragment is asked to finish after a delay.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import android.os.Bundle;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;
import com.alipay.mobile.socialcontactsdk.R;

import java.util.List;

final class StartChatRoomRunnable implements Runnable {
    final List members;
    final boolean contentSend;
    final boolean hasStranger;
    final CreateGroupCombinedFragment fragment;

    StartChatRoomRunnable(CreateGroupCombinedFragment createGroupCombinedFragment, List list, boolean contentSend, boolean hasStranger) {
        this.fragment = createGroupCombinedFragment;
        this.members = list;
        this.contentSend = contentSend;
        this.hasStranger = hasStranger;
    }

    public final void run() {
        // Nothing runs, not even the dialog, unless the activity exists and is not finishing and
        // the fragment is attached.
        if (this.fragment.activity != null && !this.fragment.activity.isFinishing() && !this.fragment.isDetached()) {
            this.fragment.activity.showProgressDialog(this.fragment.getString(R.string.prepare_create_chatroom));
            try {
                // Unlike the other creation runnables, this one takes its content-send flag from
                // the constructor rather than fixing it at false.
                GroupInfo createGroup = this.fragment.createGroup(this.members, this.contentSend, this.hasStranger);
                if (createGroup != null) {
                    // The dialog closes before the chat app starts. If createGroup returns null,
                    // createGroup has closed it already.
                    this.fragment.activity.dismissProgressDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("tUserId", createGroup.groupId);
                    bundle.putString("tUserType", "2");
                    AlipayApplication.getInstance().getMicroApplicationContext().startApp(null, "20000167", bundle);
                    // finishAfterDelay is called after startApp returns, so the fragment is asked
                    // to finish only once the chat launch has been requested.
                    this.fragment.finishAfterDelay();
                }
            } catch (RpcException e) {
                this.fragment.activity.dismissProgressDialog();
                throw e;
            } catch (Exception e2) {
                this.fragment.activity.dismissProgressDialog();
            }
        }
    }
}
