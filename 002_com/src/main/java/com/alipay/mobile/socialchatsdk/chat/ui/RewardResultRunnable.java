/*
 * Holds a prepare-reward response and delivers it to the base processPrepareRewardResp on the UI
 * thread. The call is skipped once the activity is finishing, so responses that arrive late are
 * dropped.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import com.alipay.mcomment.biz.lfc.rpc.vo.PrepareRewardRespVO;

final class RewardResultRunnable
  implements Runnable
{
  final PrepareRewardRespVO vo;
  final SocialRewardActivity_ activity;

  RewardResultRunnable(SocialRewardActivity_ paramSocialRewardActivity_, PrepareRewardRespVO paramPrepareRewardRespVO)
  {
    this.activity = paramSocialRewardActivity_;
    this.vo = paramPrepareRewardRespVO;
  }

  public final void run()
  {
    if (!this.activity.isFinishing())
      SocialRewardActivity_.accessProcessPrepareRewardResp(this.activity, this.vo);
  }
}
