/*
 * Shows, hides and updates a comment input bar overlaid on the H5 page, driven by five named
 * events from the web page. One widget is made lazily per plugin instance and reused. A setup
 * event attaches it below the container's title bar and registers a send callback bound to that
 * event's bridge context. A hide event detaches it from its parent, so the next setup attaches it
 * again and registers a fresh callback. The close and placeholder events only act when a widget
 * already exists, but every recognised event returns true.
 */
package com.alipay.mobile.pubsvc.life.view.webview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.publicplatform.common.api.AUCommentWidgets;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

import java.util.ArrayList;
import java.util.List;

/**
 * 社交评论输入框统一H5Plugin
 */
public class H5LifeCommentPlugin extends H5SimplePlugin {

    /**
     * Null until the first setup event; it then lives as long as the plugin and can be moved
     * between Activities.
     */
    private AUCommentWidgets commentWidget;
    private static List eventList = new ArrayList<String>();
    static {
        eventList.add("setupSocialComment");
        eventList.add("setupSocialCommentNOEmojiBtn");
        eventList.add("hiddenSocialComment");
        eventList.add("closeSocialComment");
        eventList.add("modifySocialCommentPlaceholder");
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        boolean result = false;
        String action = event.getAction();
    	Activity activity = event.getActivity();
        if (activity == null) {
            context.sendError(event, H5Event.Error.INVALID_PARAM);
        } else if ("setupSocialComment".equals(action)) {
            LogCatUtil.debug("PP_H5LifeCommentPlugin", "handleEvent"+action);
            // The two setup events differ only in the emoji flag: true here, false for the
            // NOEmojiBtn variant.
            showCommentWidget(event.getActivity(), context, true);
            result = true;
        } else if ("setupSocialCommentNOEmojiBtn".equals(action)) {
            LogCatUtil.debug("PP_H5LifeCommentPlugin", "handleEvent"+action);
            showCommentWidget(event.getActivity(), context, false);
            result = true;
        } else if ("hiddenSocialComment".equals(action)) {
            LogCatUtil.debug("PP_H5LifeCommentPlugin", "handleEvent"+action);
            if (commentWidget == null) {
                LogCatUtil.error("PP_H5LifeCommentPlugin", "inputWidget is null, can not remove view");
            } else {
                // Hiding alone would leave the view attached; removing it also clears the parent,
                // which makes the next setup take the attach path again.
                commentWidget.setVisibility(View.GONE);
                // 从父节点移除输入框
                RelativeLayout parent = (RelativeLayout) commentWidget.getParent();
                if (parent != null) parent.removeView(commentWidget);
                LogCatUtil.debug("PP_H5LifeCommentPlugin", "inputWidget is removed");
            }
            result = true;
        } else if ("closeSocialComment".equals(action)) {
            LogCatUtil.debug("PP_H5LifeCommentPlugin", "handleEvent"+action);
            if (commentWidget != null) {
                LogCatUtil.debug("PP_H5LifeCommentPlugin", "input widget is not null, hide keyboard");
                // Only the keyboard is dismissed; the widget stays attached and keeps its typed
                // text.
                commentWidget.hideKeyboardAndKeepText();
            }
            result = true;
        } else if ("modifySocialCommentPlaceholder".equals(action)) {
            LogCatUtil.debug("PP_H5LifeCommentPlugin", "handleEvent"+action);
            JSONObject paramJson = event.getParam();
            if (paramJson != null) {
                // A missing key yields null, which is handed to the widget unchanged.
                String placeholder = paramJson.getString("placeholder");
                LogCatUtil.debug("PP_H5LifeCommentPlugin", "H5 event: placeholder = " + placeholder);
                if (commentWidget != null) {
                    LogCatUtil.debug("PP_H5LifeCommentPlugin", "input widget is not null, set Text");
                    commentWidget.setTextOnEdit(placeholder);
                }
            }
            result = true;
        }
        return result;
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
    	filter.setEventsList(eventList);
    }
    
    /**
	 * 显示社交评论输入框
	 * populated: 是否显示表情按钮
	 */
    private void showCommentWidget(Activity activity, H5BridgeContext context, boolean populated) {
        // The widget is built with the first Activity seen and reused afterwards, so the Activity
        // is reset below whenever it is attached or shown again.
        if (commentWidget == null) {
            LogCatUtil.debug("PP_H5LifeCommentPlugin", "inputWidget is null, create new one");
            commentWidget = new AUCommentWidgets(activity);
        }
        //如果还没有在该Activity中显示，则加入ViewGroup
        ViewGroup parent = (RelativeLayout) commentWidget.getParent();
        // Emoji support and the send callback are only set on this attach path, so a second setup
        // while the widget is still attached keeps the earlier flag and bridge context.
        if (parent == null) {
            LogCatUtil.debug("PP_H5LifeCommentPlugin", "inputWidget parent layout is null, attach to activity");
            commentWidget.setActivity(activity);
            //是否显示表情按钮
            commentWidget.setSupportEmoji(populated);
             //发送评论回调
            commentWidget.setSendCommentCallback(new CommentSendCallback(H5LifeCommentPlugin.this, context));
            //添加到H5 Activity中
            int titlebarResId = activity.getResources().getIdentifier("h5_title_bar", "id", "com.alipay.mobile.nebula");
            ViewGroup titlebar = (ViewGroup) activity.findViewById(titlebarResId);
            RelativeLayout.LayoutParams commentWidgetLayoutParam = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            commentWidgetLayoutParam.addRule(RelativeLayout.BELOW, titlebarResId);
            // If the title bar view is not found, this line throws, because titlebar is null.
            ViewGroup parentTemp = (ViewGroup)titlebar.getParent();
            parentTemp.addView(commentWidget, commentWidgetLayoutParam);
            // Brought to front so that sibling views added later in the same layout do not cover
            // it.
            parentTemp.bringChildToFront(commentWidget);
        }
        LogCatUtil.debug("PP_H5LifeCommentPlugin", "inputWidget check visibility");
        // This step covers a widget that is attached but was hidden, and a widget that was just
        // attached.
        if (commentWidget.getVisibility() != View.VISIBLE) {
            commentWidget.setActivity(activity);
            commentWidget.setVisibility(View.VISIBLE);
        }
	}
}
