/*
 * Handler bound to the given Looper that turns numbered messages into load steps on a
 * ProfileActivity, such as local or network feed, account, group nickname, reply and label data.
 * The activity is held weakly, and a message is dropped when the activity has been collected or is
 * finishing. An RpcException from any step is handed to a background RpcExceptionThrower, which
 * rethrows it.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.lang.ref.WeakReference;

final class DataLoadHandler extends Handler {
  /**
   * Weak, so a queued message does not keep the activity alive.
   */
  private WeakReference activityRef;

  public DataLoadHandler(Looper looper, ProfileActivity activity) {
    super(looper);
    this.activityRef = new WeakReference(activity);
  }

  @Override
  public final void handleMessage(Message paramMessage) {
    if (activityRef == null)
      return;
    ProfileActivity profileActivity = (ProfileActivity)activityRef.get();
    // The referent is null once the activity has been garbage collected, and the message is then
    // dropped without logging.
    if (profileActivity == null)
      return;

    if(profileActivity.isFinishing()) {
      SocialLogger.info("pfap_", profileActivity.userId + "DataLoadHandler activity is finished");
      return;
    }

    try {
      // Codes with no case, such as 8, fall to default and do nothing.
      switch (paramMessage.what)
      {
        default:
          break;
        case 0:
          SocialLogger.info("pfap_", "加载本地feed数据");
          profileActivity.listController.loadLocalData();
          break;
        case 1:
          SocialLogger.info("pfap_", "加载网络feed数据--首次加载完成，开始渲染页面");
          profileActivity.listController.onCardDataLoaded(profileActivity.personalCardData, false);
          break;
        case 7:
          SocialLogger.info("pfap_", "加载网络feed数据--下拉加载");
          profileActivity.listController.reloadCards();
          break;
        case 2:
          SocialLogger.info("pfap_", "加载更多feed数据");
          profileActivity.listController.loadMoreCards();
          break;
        case 3:
          SocialLogger.info("pfap_", "加载本地account数据");
          profileActivity.reloadAccount();
          break;
        case 4:
          // The link phase starts only while profileRequestDone is false. The end and commit below depend
          // only on dataRequested.
          if (!profileActivity.profileRequestDone) {
            profileActivity.linkRecorder.initLinkRecord("LINK_SOCIALCARD_HOMEPAGE_SHOW");
            profileActivity.linkRecorder.startLinkRecordPhase("LINK_SOCIALCARD_HOMEPAGE_SHOW",
              "PHASE_SOCIALCARD_HOMEPAGE_SHOW");
          }
          SocialLogger.info("pfap_", "加载网络account数据");
          // Example: on the first code-4 message with both flags false, the phase starts, data
          // loads, dataRequested becomes true, and the phase is ended and committed. A later
          // code-4 message only loads data, plus the phase start if profileRequestDone is still
          // false.
          profileActivity.loadRequestData();
          // dataRequested is set only while it is false, and the show phase is closed right
          // after it.
          if (!profileActivity.dataRequested) {
            profileActivity.dataRequested = true;
            profileActivity.linkRecorder.endLinkRecordPhase("LINK_SOCIALCARD_HOMEPAGE_SHOW",
              "PHASE_SOCIALCARD_HOMEPAGE_SHOW");
            profileActivity.linkRecorder.commitLinkRecord("LINK_SOCIALCARD_HOMEPAGE_SHOW");
          }
          break;

        case 10:
          // Pull-to-refresh path: it loads account data as code 4 does but records no link phase,
          // then calls updateFriendButton(false).
          SocialLogger.info("pfap_", "加载网络account数据--下拉刷新");
          profileActivity.loadRequestData();
          profileActivity.updateFriendButton(false);
          break;
        case 5:
          SocialLogger.info("pfap_", "加载群昵称数据");
          profileActivity.reloadGroupNick();
          break;
        case 6:
          SocialLogger.info("pfap_", "加载回复数据");
          profileActivity.reloadRecommendation();
          break;
        case 9:
          SocialLogger.info("pfap_", "加载标签相关数据");
          profileActivity.reloadUserLabels();
          break;
      }
    } catch (RpcException e) {
      // Only RpcException is caught here, and handleMessage then returns normally; the background
      // runnable rethrows it away from this Looper's thread. Other exceptions leave handleMessage.
      BackgroundExecutor.execute(new RpcExceptionThrower(this, e));
    }
  }

}
