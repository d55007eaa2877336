/*
 * Handles a tap on a pass header's cancel-share control. Unless taps come too fast, it sends a
 * share-cancel RPC for the header's pass id and then logs the click with that id. The RPC model
 * and executor are built lazily and stored on the detail activity, which is also their result
 * listener, so later taps from any listener reuse them.
 */
package telvilix.cell;

import telvilix.activity.O2OPassDetailActivity;
import telvilix.model.HeaderModel;
import telvilix.pass.rpc.PassShareCancelRpcModel;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareCancelReq;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.beehive.rpc.LoadingMode;

import java.util.HashMap;
import java.util.Map;

final class CancelShareClickListener implements View.OnClickListener {
    final HeaderModel headerModel;
    final HeaderViewHolder2 holder;

    CancelShareClickListener(HeaderViewHolder2 headerViewHolder, HeaderModel headerModel2) {
        this.holder = headerViewHolder;
        this.headerModel = headerModel2;
    }

    public final void onClick(View v) {
        if (!CommonUtils.isFastClick()) {
            O2OPassDetailActivity activity = this.holder.parent.activity;
            String passId = this.headerModel.getPassId();
            // The executor is built only once, so the request keeps the pass id from that first
            // tap. Later taps rerun the same request even if this listener's model reports a
            // different id.
            if (activity.cancelShareExecutor == null) {
                PassShareCancelReq req = new PassShareCancelReq();
                req.passId = passId;
                activity.cancelShareRpc = new PassShareCancelRpcModel(req, LoadingMode.CANCELABLE_LOADING,
                        activity.getString(R.string.o2o_pass_do_share_canceling));
                activity.cancelShareExecutor = new RpcExecutor(activity.cancelShareRpc, activity);
                activity.cancelShareExecutor.setListener(activity);
            }
            activity.cancelShareExecutor.run();
            // The click is logged after the RPC has been started, and the id is read again from
            // the model rather than taken from the request.
            Map<String, String> map = new HashMap<>();
            map.put("passid", this.headerModel.getPassId());
            SpmMonitorWrap.behaviorClick(this.holder.parent.activity, "a5.b15.c13.d451", map);
        }
    }
}
