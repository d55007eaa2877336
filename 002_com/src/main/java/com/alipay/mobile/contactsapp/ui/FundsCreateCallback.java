/*
 * Turns the result of a funds-group request into feedback on CreateFundsGroupActivity.
 * onPostExecute does the work: it dismisses the progress dialog, then branches on the result's
 * type and resultStatus to show an alert, show a toast or close the activity. The dialog buttons
 * it builds keep a reference to this callback, and GroupChatClickListener, RedirectClickListener
 * and VerifyClickListener reach the activity through it.
 */
package com.alipay.mobile.contactsapp.ui;

import android.text.TextUtils;

import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.contactsapp.common.rpc.common.IUiCallback;
import com.alipay.mobile.contactsapp.membership.model.BaseRespVO;
import com.alipay.mobile.contactsapp.membership.res.CreateGroupRes;
import com.alipay.mobile.contactsapp.utils.DataCenterHelper;

final class FundsCreateCallback implements IUiCallback {
    final CreateFundsGroupActivity activity;

    private FundsCreateCallback(CreateFundsGroupActivity createFundsGroupActivity) {
        this.activity = createFundsGroupActivity;
    }

    FundsCreateCallback(CreateFundsGroupActivity createFundsGroupActivity, byte b) {
        this(createFundsGroupActivity);
    }

    /**
     * A cancelled request gets no handling here; only onPostExecute reacts to results.
     */
    public final void onCancelled() {
    }

    public final void onPostExecute(Object obj) {
        // With a null or finishing activity the result is dropped, and the progress dialog is not
        // dismissed.
        if (this.activity != null && !this.activity.isFinishing()) {
            this.activity.dismissProgressDialog();
            String title;
            String message;
            String buttonText;
            // CreateGroupRes is tested first, so a CreateGroupRes result never reaches the
            // BaseRespVO branch.
            if (obj instanceof CreateGroupRes) {
                CreateGroupRes createGroupRes = (CreateGroupRes) obj;
                // Only status 101 takes the success path, where the alert's button opens the new
                // group's chat through GroupChatClickListener.
                if (createGroupRes.resultStatus != 600111 && createGroupRes.resultStatus == 101) {
                    CreateFundsGroupActivity createFundsGroupActivity = this.activity;
                    title = this.activity.getString(R.string.found_group_chat_success);
                    message = createGroupRes.memo;
                    buttonText = this.activity.getString(R.string.pay);
                    createFundsGroupActivity.alert(title, message, buttonText, new GroupChatClickListener(this, createGroupRes), null, null);
                    return;
                } else if (!TextUtils.isEmpty(createGroupRes.redirectUrl)) {
                    this.activity.alert("", createGroupRes.redirectText, this.activity.getResources().getString(R.string.go_completing), new RedirectClickListener(this, createGroupRes.redirectUrl), this.activity.getResources().getString(R.string.cancel), null);
                    return;
                } else {
                    // With no redirectUrl, 2601 shows a failure alert whose button has no
                    // listener, 329 offers verification through VerifyClickListener, 600111 gets a
                    // fixed failure toast, and any other status toasts the server memo.
                    switch (createGroupRes.resultStatus) {
                        case 400:
                        case 2401:
                        case 2601:
                        case 2602:
                        case 2606:
                        case 4000:
                        case 5000:
                            this.activity.alert(this.activity.getString(R.string.found_group_chat_fail), createGroupRes.memo, this.activity.getString(R.string.pay), null, null, null);
                            return;
                        case 329:
                            this.activity.alert("", createGroupRes.memo, this.activity.getString(R.string.go_to_verify), new VerifyClickListener(this), this.activity.getString(R.string.not_now), null);
                            return;
                        case 600111:
                            this.activity.toast(this.activity.getString(R.string.found_group_chat_fail), 1);
                            return;
                        default:
                            this.activity.toast(createGroupRes.memo, 1);
                            return;
                    }
                }
            } else if (obj instanceof BaseRespVO) {
                BaseRespVO baseRespVO = (BaseRespVO) obj;
                // On 101 the amount text is cached under cache_current_fund_entry_amount before
                // the activity is finished.
                if (baseRespVO.resultStatus != 600111 && baseRespVO.resultStatus == 101) {
                    this.activity.toast(this.activity.getString(R.string.modify_success), 1);
                    new DataCenterHelper().saveGroupCacheString("cache_current_fund_entry_amount", this.activity.amountInput.getInputedText());
                    this.activity.finish();
                    return;
                }
                // Status 608 shows the memo in an untitled alert whose button has no listener,
                // 600111 toasts a fixed failure text, and any other status toasts the memo.
                switch (baseRespVO.resultStatus) {
                    case 608:
                        CreateFundsGroupActivity createFundsGroupActivity = this.activity;
                        title = "";
                        message = baseRespVO.memo;
                        buttonText = this.activity.getString(R.string.pay);
                        createFundsGroupActivity.alert(title, message, buttonText, null, null, null);
                        return;
                    case 600111:
                        this.activity.toast(this.activity.getString(R.string.modify_fail), 1);
                        return;
                    default:
                        this.activity.toast(baseRespVO.memo, 1);
                        return;
                }
            }
        }
    }

    public final void onPreExecute() {
    }

    public final void onProgressUpdate(int i) {
    }
}
