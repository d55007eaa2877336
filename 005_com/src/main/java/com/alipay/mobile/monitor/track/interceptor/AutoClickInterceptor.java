package com.alipay.mobile.monitor.track.interceptor;

import com.alipay.mobile.base.commonbiz.R;

/**
 * Auto tracking of clicks. TAG_ID is the view-tag key under which a view carries its spm id: the
 * app's auto-track id that TrackIntegrator tags views' spm with.
 */
public class AutoClickInterceptor {

    public static final int TAG_ID = R.id.auto_track_semId;
}
