package com.alipay.mobile.security.feedback.util;

public class FeedbackConstant {

    public static final String TAG                               = "SCREEN_FEEDBACK";

    public static final String EVENT_PAGE_SCREEN_SHOT            = "event_page_screen_shot";

    public static final String EVENT_ACTIVITY_LIFECYCLE_CREATE   = "event_activity_lifecycle_create";
    public static final String EVENT_ACTIVITY_LIFECYCLE_DESTROY  = "event_activity_lifecycle_destroy";
    public static final String EVENT_ACTIVITY_LIFECYCLE_RESUME   = "event_activity_lifecycle_resume";

    /**
     * The string value, not the constant name, is what matches at dispatch, so keep the value as
     * spelled.
     */
    public static final String EVENT_DETCH_FLOAT_VIEW            = "event_detch_float_view";

    /**
     * Read by callers outside these files; the unit is not fixed here.
     */
    public static final int    FEEDBACK_LAYER_DISPLAY_TOTAL_TIME = 3000;

    public static final String FEEDBACK_BIZ_ID                   = "feedBackBizId";
    public static final String FEEDBACK_IMAGE_KEY                = "feedBackImage";
    public static final String FEEDBACK_INFO_KEY                 = "feedBackInfo";
    public static final String FEEDBACK_SCENE_ID                 = "sceneId";

    /**
     * Activity class names joined by commas with no spaces; keep that form when adding an entry.
     */
    public static final String DEFAULT_EXCLUDE_VIEW              = "com.alipay.android.app.flybird.ui.window.FlyBirdWindowActivity,com.alipay.android.app.flybird.ui.window.FlybirdLocalViewActivity,com.alipay.mobile.security.gesture.ui.GestureActivity_,com.alipay.mobile.about.ui.FeedbackInfoActivity,com.alipay.android.widget.security.ui.DeviceLockActivityShell";
    /**
     * App ids joined by commas with no spaces, the same form as the view list above.
     */
    public static final String DEFAULT_EXCLUDE_APPID             = "20000024,20000125,20000049,20000006,20000257";

}
