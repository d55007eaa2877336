/*
 * Chooses how to report a failed request, either as a toast or as a retry panel placed inside a
 * caller-given parent. showErrorRemind picks a path from the error code. The non-toast paths share
 * initRemindView, which inflates the panel on first use and adds it below a sibling view; later
 * calls reuse the same panel. removeFromParent detaches the panel and clears the cached views, so
 * the next error builds a new one.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.util.ErrorUtils;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.R;
import com.alipay.mobile.commonui.widget.APFlowTipView;

public class O2oIntlRpcErrorRemindView {
    // 公共错误码
    public static final int COMMON_ERROR = 0;
    public static final int NETWORK_ERROR = 7;  // 网络错误码

    /**
     * Both views are null until initRemindView succeeds, and are nulled again by removeFromParent.
     */
    private  APFlowTipView mFlowTipView;
    private  LinearLayout mRemindContainer = null;
    private final Context mContext;
    private ViewGroup mParentLayout;        // 父布局
    private int mSiblingId = 0;          // mRemindContainer兄弟节点的ID，保证mRemindContainer显示在该兄弟节点下面

    public O2oIntlRpcErrorRemindView(Context context, ViewGroup parentView, int siblingId) {
        mContext = context;
        mParentLayout = parentView;
        mSiblingId = siblingId;
    }

    private boolean initRemindView() {
        // With a null parent or a sibling id of 0 or less, nothing is inflated and every panel
        // path stays silent.
        if(mRemindContainer == null && mParentLayout != null && mSiblingId > 0) {
            // The layout is inflated with no root, so the parameters set below are its only layout
            // parameters.
            mRemindContainer = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.intl_kb_view_flowtip_home, null);
            mRemindContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 避免点击穿透
                }
            });

            mFlowTipView = (APFlowTipView) mRemindContainer.findViewById(R.id.flowtip_view);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // The BELOW rule uses RelativeLayout parameters, so it positions the panel only when
            // the parent is a RelativeLayout.
            params.addRule(RelativeLayout.BELOW, mSiblingId);
            mRemindContainer.setLayoutParams(params);

            mParentLayout.addView(mRemindContainer);
        }

        // Returns true on later calls too, since the panel is built once and then reused.
        return mFlowTipView != null;
    }

    private void showErrorView(String errString, boolean isToast, View.OnClickListener clickListener) {
        // An empty message falls back to the default network text, for both the toast and the
        // panel.
        if(TextUtils.isEmpty(errString)){
            errString = mContext.getString(R.string.intl_home_flow_network_default);
        }

        if(isToast) {
            ErrorUtils.toast(mContext, errString);
        }
        else {
            if(initRemindView()) {
                mFlowTipView.setTips(errString);
                mFlowTipView.resetFlowTipType(17);
                mFlowTipView.setAction(mContext.getString(R.string.intl_home_flow_try_again), clickListener);
                mRemindContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showNetworkErrorTip(boolean isToast, View.OnClickListener clickListener) {
        String errString = mContext.getString(R.string.intl_home_flow_network_default);

        if(isToast) {
            // The toast path uses ErrorUtils' own network message, not the errString loaded above.
            ErrorUtils.toastNetworkError(mContext);
        }
        else {
            if(initRemindView()) {
                mFlowTipView.setTips(errString);
                mFlowTipView.resetFlowTipType(16);
                mFlowTipView.setAction(mContext.getString(R.string.intl_home_flow_try_again), clickListener);
                mRemindContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showOverFlow(String tipStr, View.OnClickListener clickListener) {
        if(initRemindView()){
            mFlowTipView.setTips(tipStr);
            mFlowTipView.resetFlowTipType(19);
            mFlowTipView.setAction(mContext.getString(R.string.intl_home_flow_try_again), clickListener);
            mRemindContainer.setVisibility(View.VISIBLE);
        }
    }

    public boolean isShown() {
        // The panel counts as shown only if it is still attached to this parent and visible; no
        // method here hides it, apart from removing it.
        return  mRemindContainer != null && mRemindContainer.getParent() == mParentLayout
                && mRemindContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * 把RemindView从Parent中移除
     */
    public void removeFromParent() {
        if(mRemindContainer != null){
            mParentLayout.removeView(mRemindContainer);
        }
        // Clearing both fields lets initRemindView inflate and attach a fresh panel on the next
        // error.
        mFlowTipView = null;
        mRemindContainer = null;
    }

    /**
     *
     * @param code 错误码
     * @param errString 错误提示文案
     * @param isToast true使用Toast提示,false使用RemindView提示
     * @param clickListener 点击事件，重新加载回调
     */
    public void showErrorRemind(int code, String errString, boolean isToast, View.OnClickListener clickListener) {
        // Example: code 7 ignores errString and shows the network tip, code 1002 shows nothing at
        // all in toast mode, and any other code, such as 0, goes to showErrorView.
        switch(code) {
            case NETWORK_ERROR:
                showNetworkErrorTip(isToast, clickListener);
                break;
            case 1002:
                // 限流
                if(!isToast) {
                    showOverFlow(errString, clickListener);
                }
                break;
            default:
                showErrorView(errString, isToast, clickListener);
        }
    }
}
