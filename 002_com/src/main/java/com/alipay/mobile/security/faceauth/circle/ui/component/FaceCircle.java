/*
 * Declares what the face circle view offers its controller. It exposes getters for the camera
 * surface, title bar, wave view, guassian background image, three round progress bars and the tip
 * views. It also takes setters for the brand text, an optional bottom action, the workspace
 * handler and the action mode. init takes the remote config, and the showProcessBar overloads move
 * the outer ring; FaceCirclePattern implements it in this package.
 */
package com.alipay.mobile.security.faceauth.circle.ui.component;

import android.os.Handler;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.biometrics.ui.widget.RoundProgressBar;
import com.alipay.biometrics.ui.widget.TitleBar;
import com.alipay.biometrics.ui.widget.WaveView;
import com.alipay.mobile.security.faceauth.circle.protocol.FaceRemoteConfig;
import com.alipay.mobile.security.faceauth.circle.workspace.ActionMode;
import com.alipay.mobile.security.faceauth.widget.CameraSurfaceView;

public interface FaceCircle {

    CameraSurfaceView getCameraSurfaceView();

    TitleBar getTitleBar();

    WaveView getWaveView();

    ImageView getGuassianBackgroud();

    RoundProgressBar getInnerRoundProgressBar();

    RoundProgressBar getOuterRoundProgressBar();

    RoundProgressBar getOuterRoundProgressBarBak();

    LinearLayout getTipContainer();

    TextView getTip();

    TextView getBottomTip();

    ImageView getBottomImage();

    void disableSwitch();

    void setBottomBrand(String brand);

    void setBottomOtherEvent(String otherTip, OnClickListener clickListener, boolean show);

    void init(FaceRemoteConfig remoteConfig);

    void setWorkspaceHandler(Handler handler);

    void showTost(String tips);

    void showProcessBar(float progress);

    /**
     * In FaceCirclePattern, anime false sets the ring directly instead of animating it.
     */
    void showProcessBar(float currProgress, int maxProgress, boolean anime);

    void setActionMode(ActionMode actionMode);
}
