/*
 * Maps a JS function name to the matching IJSBridgeSupport method, passing on the raw params
 * string, the JsContext and the callback unchanged. The router never calls the callback itself;
 * any reply is left to the support method. Every function-name constant in JSConstance has a case
 * here. If the support object is null, every call is ignored.
 */
package com.alipay.mobile.scan.arplatform.app.js.impl;

import com.alipay.android.phone.alice.ICallBackToJS;
import com.alipay.android.phone.alice.JsContext;
import com.alipay.mobile.scan.arplatform.app.js.interfaces.IJSBridgeSupport;
import com.alipay.mobile.scan.arplatform.app.js.interfaces.IJSFunctionRouter;

import static com.alipay.mobile.scan.arplatform.app.js.JSConstance.*;

/**
 * route JS function
 */
public class JSFunctionRouterImpl implements IJSFunctionRouter
{
    private static final String TAG = JSFunctionRouterImpl.class.getSimpleName();
    /**
     * May be null, for example after JSBridge.release sets a router over null. In that case route
     * does nothing.
     */
    IJSBridgeSupport ijsSupport;

    public JSFunctionRouterImpl(IJSBridgeSupport ijsSupport)
    {
        this.ijsSupport = ijsSupport;
    }

    /**
     * Returns the support object this router was built with, which may be null.
     */
    public IJSBridgeSupport getIJSBridgeSupport(){
        return ijsSupport;
    }

    @Override
    public void route(String func, String params, JsContext jsContext, ICallBackToJS cb)
    {
        // The null check comes before the switch, so with no support even an unknown name is
        // ignored.
        if (null != ijsSupport)
        {
            // A Java switch on a String compares with equals, so matching is exact and
            // case-sensitive. A null func would throw NullPointerException here; JsBridgeAdapter
            // catches and logs that.
            switch (func)
            {
                case STORE_GET:
                    // Each case forwards the same three arguments; only the target method differs.
                    ijsSupport.getKeyValue(params, jsContext, cb);
                    break;
                case STORE_PUT:
                    ijsSupport.putKeyValue(params, jsContext, cb);
                    break;
                case REMOTE_LOG:
                    ijsSupport.remoteLog(params, jsContext, cb);
                    break;
                case TOAST:
                    ijsSupport.toast(params, jsContext, cb);
                    break;
                case CONFIRM:
                    ijsSupport.confirm(params, jsContext, cb);
                    break;
                case OPEN_URL:
                    ijsSupport.openUrl(params, jsContext, cb);
                    break;
                case AUTH:
                    ijsSupport.auth(params, jsContext, cb);
                    break;
                case GET_AUTH_USER_INFO:
                    ijsSupport.getAuthUserInfo(params, jsContext, cb);
                    break;
                case DRAW_CARD:
                    ijsSupport.drawCard(params, jsContext, cb);
                    break;
                case HTTP_REQ:
                    ijsSupport.httpRequest(params, jsContext, cb);
                    break;
                case GET_ENV_PROP:
                    ijsSupport.getEnvProp(params, jsContext, cb);
                    break;
                case SET_ENV_PROP:
                    ijsSupport.setEnvProp(params, jsContext, cb);
                    break;
                case EXIT:
                    ijsSupport.exit(params, jsContext, cb);
                    break;
                case LIFE_IS_FOLLOWED:
                    ijsSupport.isLifeFollow(params, jsContext, cb);
                    break;
                case LIFE_ADD_FOLLOW:
                    ijsSupport.addLifeFollow(params, jsContext, cb);
                    break;
                case LIFE_SHOW_FOLLOW_TIP:
                    ijsSupport.showLifeFollowTip(params, jsContext, cb);
                    break;
                case GET_DEVICE_POSE:
                    ijsSupport.getDevicePose(params, jsContext, cb);
                    break;
                case RENDER_ANIMATION:
                    ijsSupport.renderAnimation(params, jsContext, cb);
                    break;
                case SHOW_RECORD_PANEL:
                    // The constant SHOW_RECORD_PANEL maps to showRecordPannel, the method name as
                    // it is declared.
                    ijsSupport.showRecordPannel(params, jsContext, cb);
                    break;
                case START_RECORD:
                    ijsSupport.startRecord(params, jsContext, cb);
                    break;
                case STOP_RECORD:
                    ijsSupport.stopRecord(params, jsContext, cb);
                    break;
                case START_SHARE:
                    ijsSupport.startShare(params, jsContext, cb);
                    break;
                case GET_DEVICE_CAMERA:
                    ijsSupport.getDeviceCamera(params, jsContext, cb);
                    break;
                case SWITCH_DEVICE_CAMERA:
                    ijsSupport.switchDeviceCamera(params, jsContext, cb);
                    break;
                case AUDIO_PLAY:
                    // Audio calls use the audio_play and audio_stop constants but go to playAudio
                    // and stopAudio.
                    ijsSupport.playAudio(params, jsContext, cb);
                    break;
                case AUDIO_STOP:
                    ijsSupport.stopAudio(params, jsContext, cb);
                    break;
                case START_FACE_SWAP:
                    ijsSupport.startFaceSwap(params, jsContext, cb);
                    break;
                case STOP_FACE_SWAP:
                    ijsSupport.stopFaceSwap(params, jsContext, cb);
                    break;
                case RENDER_TEXT:
                    ijsSupport.renderText(params, jsContext, cb);
                    break;
                case SEND_EVENT:
                    ijsSupport.sendEvent(params, jsContext, cb);
                    break;
                case SCREEN_VISIBLE:
                    ijsSupport.screenVisible(params, jsContext, cb);
                    break;
                // An unrecognized name reaches this branch, and no support method is called.
                default:
                    new StringBuilder("route with an unsupported method ").append(func).append(" ").append(params);
                    break;
            }
        }
    }
}
