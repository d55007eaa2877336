/*
 * Handles the response to the overlay render request for the pay-success activity. Exceptions and
 * failures are only logged. A success renders each returned item as an H5 view in the activity's
 * full-screen ad container.
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alipay.livetradeprod.core.model.rpc.pb.RenderData;
import com.alipay.livetradeprod.core.model.rpc.pb.RenderRes;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

final class OverlayRenderSubscriber extends RpcSubscriber {
  final LorrezoPaySuccessActivity activity;

  OverlayRenderSubscriber(
      final LorrezoPaySuccessActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  protected final void onException(final Exception exception, final RpcTask task) {
    LoggerFactory.getTraceLogger().debug(LorrezoPaySuccessActivity.TAG, String.valueOf(exception));
  }

  @Override
  protected final void onFail(final Object renderRes) {
    final RenderRes res = (RenderRes) renderRes;
    // The failure arrives as a RenderRes, and its result code and description are the only details
    // logged.
    LoggerFactory.getTraceLogger().debug(LorrezoPaySuccessActivity.TAG, "failed to get overlay render data, code=" + res.resultCode + ", msg=" + res.resultDes);
  }

  @Override
  protected final void onSuccess(final Object t) {
    final RenderRes renderRes = (RenderRes) t;
    LoggerFactory.getTraceLogger().debug(LorrezoPaySuccessActivity.TAG, "overlay render data request success");
    // The response can arrive after the activity is gone, so the destroyed flag is checked and
    // nothing is rendered into a finished activity.
    if (this.activity.destroyed) {
      LoggerFactory.getTraceLogger().debug(LorrezoPaySuccessActivity.TAG, "onSuccess: activity already destroyed.");
    } else {
      for (final RenderData data : renderRes.renderDataList) {
        LoggerFactory.getTraceLogger().debug(LorrezoPaySuccessActivity.TAG, "get render action " + data.renderAction + ", data " + data.data);
        // Each item gets its own new VipPopupPlugin, and an empty list renders nothing.
        this.activity.renderH5View(this.activity.fullScreenAdContainer, new VipPopupPlugin(this.activity, (byte) 0), data, true);
      }
    }
  }
}
