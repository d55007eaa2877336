/*
 * Deletes the activity's current pass through its apiService, reports the outcome with a toast,
 * and on success clears the cached instance, broadcasts the deletion with the pass id and finishes
 * the screen.
 */
package telvilix.activity;

import com.alipay.kabaoprod.biz.mwallet.pass.result.DeletePassResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;

public final class DeletePassTask implements Runnable {
    final O2OPassDetailActivity activity;

    public DeletePassTask(O2OPassDetailActivity Activity) {
        this.activity = Activity;
    }

    public final void run() {
        try {
            DeletePassResult deleteUserPass = this.activity.apiService.deleteUserPass(this.activity, this.activity.passId);
            // The call returns its result directly, so the progress dialog closes only after the
            // request has completed.
            this.activity.dismissProgressDialog();
            // A null result and an unsuccessful one both count as failure; the server's resultView
            // text is shown when a result exists, otherwise the local failure string.
            if (deleteUserPass == null || !deleteUserPass.success) {
                this.activity.toast(deleteUserPass != null ? deleteUserPass.resultView : this.activity.getString(R.string.o2o_pass_delete_failed), 1);
                return;
            }
            this.activity.toast(this.activity.getString(R.string.o2o_pass_delete_success), 1);
            O2OPassDetailActivity.clearInstanceCache(this.activity);
            this.activity.sendPassBroadcast("com.eg.android.AlipayGphone.alipass.action.DELETE", this.activity.passId);
            this.activity.finish();
        } catch (RpcException e) {
            LoggerFactory.getTraceLogger().error(O2OPassDetailActivity.class.getName(), "call deleteUserPass() rpc exception");
            // The RPC failure path also dismisses the dialog, so it does not stay open after an
            // error.
            this.activity.dismissProgressDialog();
            this.activity.toast(this.activity.getString(R.string.o2o_pass_delete_failed), 1);
        }
    }
}
