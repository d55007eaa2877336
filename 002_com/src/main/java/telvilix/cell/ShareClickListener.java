/*
 * Handles a tap on a pass header's share control. Unless taps come too fast, it starts a share RPC
 * for the pass and logs the click with the pass id. The RPC model and executor live on the detail
 * activity and are built on first use with the activity as listener. The activity's sharing flag
 * blocks a second request while one is marked in progress.
 */
package telvilix.cell;

import telvilix.activity.O2OPassDetailActivity;
import telvilix.model.HeaderModel;
import telvilix.pass.rpc.PassShareRpcModel;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareReq;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.beehive.rpc.LoadingMode;

import java.util.HashMap;
import java.util.Map;

final class ShareClickListener implements View.OnClickListener {
    final HeaderModel headerModel;
    final HeaderViewHolder2 holder;

    ShareClickListener(HeaderViewHolder2 headerViewHolder, HeaderModel headerModel2) {
        this.holder = headerViewHolder;
        this.headerModel = headerModel2;
    }

    public final void onClick(View v) {
        if (!CommonUtils.isFastClick()) {
            O2OPassDetailActivity activity = this.holder.parent.activity;
            String passId = this.headerModel.getPassId();
            if (!activity.sharing) {
                // As with cancel-share, the request is created once, so it keeps the pass id from
                // the first tap that reaches this point.
                if (activity.shareExecutor == null) {
                    PassShareReq req = new PassShareReq();
                    req.passId = passId;
                    activity.shareRpc = new PassShareRpcModel(req, LoadingMode.CANCELABLE_LOADING,
                            activity.getString(R.string.o2o_pass_loading));
                    activity.shareExecutor = new RpcExecutor(activity.shareRpc, activity);
                    activity.shareExecutor.setListener(activity);
                }
                // The flag is set before run, so a tap that arrives while it is still true skips
                // the RPC but is still logged. Nothing in this listener clears the flag.
                activity.sharing = true;
                activity.shareExecutor.run();
            }
            Map<String, String> map = new HashMap<>();
            map.put("passid", this.headerModel.getPassId());
            SpmMonitorWrap.behaviorClick(this.holder.parent.activity, "a5.b15.c13.d422", map);
        }
    }
}
