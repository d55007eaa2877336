package com.alipay.mobile.h5container.api;

/**
 * A plugin of the H5 container: declares the actions it handles and handles or intercepts events.
 */
public interface H5Plugin {

    /** Actions sent between the container and its plugins. */
    public static final class CommonEvents {
        public static final String H5_AL_GETSHARECONTENT_RESULT = "H5_AL_GETSHARECONTENT_RESULT";
        public static final String H5_AL_PAY_BEFORE_INTERCEPT = "H5_AL_PAY_BEFORE_INTERCEPT";
        public static final String H5_AL_SESSION_AUTOLOGIN = "H5_AL_SESSION_AUTOLOGIN";
        public static final String H5_AL_SESSION_ENTRYRPC_ERROR = "H5_AL_SESSION_ENTRYRPC_ERROR";
        public static final String H5_FAVORITES_RESULT = "H5_FAVORITES_RESULT";
        public static final String H5_LONG_CLICK = "H5_LONG_CLICK";
        public static final String H5_SHARE_RESULT = "H5_SHARE_RESULT";
        public static final String RESTART_TINY_APP = "restartTinyApp";
    }

    /** Adds the actions this plugin handles to the filter. */
    void onPrepare(H5EventFilter filter);

    /** Called once the plugin is registered on a node. */
    void onInitialize(H5CoreNode node);

    /** Handles an event; true when it was handled. */
    boolean handleEvent(H5Event event, H5BridgeContext context);

    /** Intercepts an event before it is handled; true when it stops there. */
    boolean interceptEvent(H5Event event, H5BridgeContext context);

    /** Called when the plugin is unregistered. */
    void onRelease();
}
