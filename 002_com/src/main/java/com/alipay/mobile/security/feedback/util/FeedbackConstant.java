/*
 * Constants shared by the screen-feedback code: bundle and IPC keys, comma-separated exclusion
 * lists, event names, a display duration and a log tag. The class has no state or methods, so each
 * member is a compile-time constant that callers inline.
 */
package com.alipay.mobile.security.feedback.util;

public class FeedbackConstant {

    /**
     * Keys under which feedback text, image, business id and business URL are passed between
     * components.
     */
    public static final String FEEDBACK_INFO_KEY                    = "feedBackInfo";
    public static final String FEEDBACK_IMAGE_KEY                   = "feedBackImage";
    public static final String FEEDBACK_BIZ_ID                      = "feedBackBizId";
    public static final String FEEDBACK_BIZ_URL                     = "feedBackBizUrl";

    public static final String FEEDBACK_SCENE_ID                    = "sceneId";
    public static final String IPC_SCREEN_SHOT                      = "ipc_screenshot";
    public static final String IPC_DATA                             = "ipc_data";

    /**
     * One string of ids separated by commas with no spaces, so a reader must split on "," to test
     * membership.
     */
    public static final String DEFAULT_EXCLUDE_APPID                = "20000024,20000125,20000049,20000006,20000257";
    /**
     * Fully qualified activity class names joined with commas, in the same single-string form as
     * the app id list.
     */
    public static final String DEFAULT_EXCLUDE_VIEW                =
                                                                            "com.alipay.android.app.flybird.ui.window.FlyBirdWindowActivity,"
                                                                                    + "com.alipay.android.app.flybird.ui.window.FlybirdLocalViewActivity,"
                                                                                    + "com.alipay.mobile.security.gesture.ui.GestureActivity_,"
                                                                                    + "com.alipay.mobile.about.ui.FeedbackInfoActivity,"
                                                                                    + "com.alipay.android.widget.security.ui.DeviceLockActivityShell";

    /**
     * Event names that mark page screenshots, removal of the floating view and activity create,
     * resume and destroy.
     */
    public static final String EVENT_PAGE_SCREEN_SHOT               = "event_page_screen_shot";
    public static final String EVENT_DETCH_FLOAT_VIEW               = "event_detch_float_view";
    public static final String EVENT_ACTIVITY_LIFECYCLE_CREATE      = "event_activity_lifecycle_create";
    public static final String EVENT_ACTIVITY_LIFECYCLE_RESUME      = "event_activity_lifecycle_resume";
    public static final String EVENT_ACTIVITY_LIFECYCLE_DESTROY     = "event_activity_lifecycle_destroy";

    /**
     * Used as an int value only; the unit is not stated here.
     */
    public final static int    FEEDBACK_LAYER_DISPLAY_TOTAL_TIME    = 3000;

    public final static String TAG                                  = "SCREEN_FEEDBACK";
}
