/*
 * Declares two community QR code callbacks: one takes a community id and an active-time value, and
 * the other takes the create response.
 */
package com.alipay.mobile.group.proguard.f;

import com.alipay.mobilecommunity.common.service.rpc.resp.CommunityCreateQrCodeResp;

/**
 * Interface for CommunityQrCode related presenter or views
 */
public interface CommunityQrCodeView extends GroupBaseView {

    void onQrCodeRequested(String communityId, long miniMassActiveTime);

    void onQrCodeCreated(CommunityCreateQrCodeResp communityCreateQrCodeResp);
}
