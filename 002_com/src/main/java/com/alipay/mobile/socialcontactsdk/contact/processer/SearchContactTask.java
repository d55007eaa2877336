package com.alipay.mobile.socialcontactsdk.contact.processer;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobilerelation.core.model.search.SearchResultVOPB;
import com.alipay.mobilerelation.rpc.request.SearchContactReqPB;
import com.alipay.mobilerelation.rpc.response.SearchContactV2ResultPB;

/**
 * 执行账号查询操作的runnable
 */
final class SearchContactTask
implements Runnable {
    final AccountQueryHelper helper;
    final String searchString;

    SearchContactTask(AccountQueryHelper helper, String searchString) {
        this.helper = helper;
        this.searchString = searchString;
    }

    /**
     * Runs the search RPC and hands on one outcome. One hit goes straight to onAccountReturned.
     * Other successful results open a choice dialog on the UI thread. Failures report a null
     * account, unless showErrorDialog is set.
     */
    @Override
    public final void run() {
        SearchContactReqPB searchContactReqPB = new SearchContactReqPB();
        searchContactReqPB.searchString = this.searchString;
        searchContactReqPB.scheme = this.helper.extraArg;
        try {
            SearchContactV2ResultPB searchContactV2ResultPB;
            searchContactV2ResultPB = this.helper.relationService.searchUser(searchContactReqPB);
            AccountQueryHelper.dismissProgress(this.helper);
            if (searchContactV2ResultPB == null) {
                this.helper.onAccountReturned(null, false);
                return;
            }
            // 100 is the only code treated as success. With showErrorDialog set, resultDesc goes to
            // postUiTask and onAccountReturned is not called here.
            if (searchContactV2ResultPB.resultCode != 100) {
                if (this.helper.showErrorDialog) {
                    AccountQueryHelper.postUiTask(this.helper, searchContactV2ResultPB.resultDesc);
                    return;
                }
                this.helper.onAccountReturned(null, false);
                return;
            }
            if (searchContactV2ResultPB.searchResultVOList.size() == 1) {
                ContactAccount contactAccount = this.helper.conversion((SearchResultVOPB) searchContactV2ResultPB.searchResultVOList.get(0));
                this.helper.onAccountReturned(contactAccount, false);
                return;
            }
            // Dialog work is posted to the activity's UI thread.
            this.helper.activity.runOnUiThread(new ShowAccountChoiceDialogTask(this, searchContactV2ResultPB));
            return;
        }
        catch (RpcException rpcException) {
            AccountQueryHelper.dismissProgress(this.helper);
            this.helper.onAccountReturned(null, false);
            throw rpcException;
        }
        catch (Exception exception) {
            AccountQueryHelper.dismissProgress(this.helper);
            this.helper.onAccountReturned(null, false);
        }
    }
}
