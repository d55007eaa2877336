/*
 * Fragment subclass that binds the publish fragment's view fields and moves three view updates
 * onto the main thread. onCreate registers this fragment with its notifier, onCreateView keeps the
 * root view, and onViewCreated fires the notifier so that onViewChanged looks up each view by id
 * within that root and then calls afterViews. The static callSuper helpers reach the base
 * implementations directly, without the main-thread dispatch.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.beehive.compositeui.imagepicker.ImagePickerView;
import com.alipay.mobile.beehive.photo.view.PhotoGridMatchLayout;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APProgressBar;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.commonui.widget.APView;
import com.alipay.mobile.personalbase.model.Link2CardInfo;
import com.alipay.mobile.socialcommonsdk.api.view.EditBottomView;
import com.alipay.mobile.socialcommonsdk.api.widget.KeyBoardRelativeLayout;
import com.alipay.mobile.socialtimelinesdk.R;
import com.alipay.mobile.socialtimelinesdk.view.PublishEditText;
import com.alipay.mobile.socialtimelinesdk.view.UserMsgView;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TPPublishmentFragment_ extends TPPublishmentFragment implements HasViews, OnViewChangedListener {
    /**
     * Root view returned by onCreateView; it is null until then, which makes findViewById return
     * null.
     */
    private View rootView_; // view root

    /**
     * Notifier this fragment registers with in onCreate and fires from onViewCreated.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class may supply its own view; only when it returns null is the default layout
        // inflated, unattached, for the container to add.
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.layout_tp_publishment_fragment, container, false);
        }

        return rootView_;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The notifier is made current only for super.onCreate, and the caller's previous notifier
        // is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Searches by id in the inflated root view only.
     */
    public final View findViewById(int viewId) {
        return (rootView_ == null) ? null : rootView_.findViewById(viewId);
    }

    @Override
    public final void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        // This fires after super.onViewCreated, when rootView_ is already set, so every lookup in
        // onViewChanged can find its view.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Each lookup returns null for an id that is absent from the root view, and a view of
        // another type makes the cast throw.
        imagePickerView = ((ImagePickerView) hasViews.internalFindViewById(R.id.ip_list_img));
        tipsTextView = ((APTextView) hasViews.internalFindViewById(R.id.emotion_buttonm_content_tips));
        titleBar = ((APTitleBar) hasViews.internalFindViewById(R.id.life_upload_title_bar));
        keyBoardLayout = ((KeyBoardRelativeLayout) hasViews.internalFindViewById(R.id.life_edit_rl));
        emotionContainer = ((APFrameLayout) hasViews.internalFindViewById(R.id.emotionContent));
        tipsContainer = ((APLinearLayout) hasViews.internalFindViewById(R.id.ll_buttonm_content_tips));
        separatorView = (hasViews.internalFindViewById(R.id.life_photo));
        editText = ((PublishEditText) hasViews.internalFindViewById(R.id.life_upload_edit));
        linkProgressBar = ((APProgressBar) hasViews.internalFindViewById(R.id.url_recognition_progress));
        userMsgView = ((UserMsgView) hasViews.internalFindViewById(R.id.user_item_view));
        topicContainer = ((APFrameLayout) hasViews.internalFindViewById(R.id.topicContent));
        privacyView = hasViews.internalFindViewById(R.id.url_recognition_view);
        photoGridLayout = ((PhotoGridMatchLayout) hasViews.internalFindViewById(R.id.life_video));
        tipTextView = ((APTextView) hasViews.internalFindViewById(R.id.empty_bg));
        mediaLayout = ((APRelativeLayout) hasViews.internalFindViewById(R.id.rl_life_video));
        urlRecLayout = (hasViews.internalFindViewById(R.id.url_recognition_area));
        clearButton = ((APImageView) hasViews.internalFindViewById(R.id.life_del_video_click));
        touchView = ((APView) hasViews.internalFindViewById(R.id.empty_tips_bg));
        linkImageView = ((APImageView) hasViews.internalFindViewById(R.id.url_recognition_icon));
        editBottomView = ((EditBottomView) hasViews.internalFindViewById(R.id.common_operation_bar));
        linkTitleView = ((APTextView) hasViews.internalFindViewById(R.id.url_recognition_title));
        // afterViews runs only after every field above is assigned, so it may use any of them.
        afterViews();
    }

    @Override
    public final void initMediaView(final boolean showView) {
        // The base initMediaView is posted to the main thread through UiThreadExecutor with an
        // empty id and no delay, so it runs later on that thread rather than inside this call;
        // callers such as the photo callback see its effects only afterwards.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                TPPublishmentFragment_.super.initMediaView(showView);
            }
        }, 0L);
    }

    @Override
    public final void showUrlRecLayout(final boolean displayProgress, final Link2CardInfo linkCardInfo, final boolean show, final boolean setData) {
        // This is posted the same way; the four arguments are captured in final variables so the
        // runnable can pass them to the base method.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                TPPublishmentFragment_.super.showUrlRecLayout(displayProgress, linkCardInfo, show, setData);
            }
        }, 0L);
    }

    @Override
    public final void setUserMsgView(final String str, final String topicPrivacyDesc) {
        // The same main-thread dispatch is used for the user message view text and the topic
        // privacy description.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                TPPublishmentFragment_.super.setUserMsgView(str, topicPrivacyDesc);
            }
        }, 0L);
    }

    /**
     * Runs the base initMediaView directly on the calling thread, skipping the main-thread
     * dispatch of the override.
     */
    static void callSuperInitMediaView(TPPublishmentFragment_ fragment, boolean showView) {
        fragment.superInitMediaView(showView);
    }

    /**
     * Private bridge so that the static helper can invoke super, which a static method cannot
     * name.
     */
    private void superInitMediaView(boolean showView) {
        super.initMediaView(showView);
    }

    /**
     * The same direct call, for the base showUrlRecLayout with all four arguments.
     */
    static void callSuperShowUrlRecLayout(TPPublishmentFragment_ fragment, boolean displayProgress, Link2CardInfo linkCardInfo, boolean show, boolean setData) {
        fragment.superShowUrlRecLayout(displayProgress, linkCardInfo, show, setData);
    }

    private void superShowUrlRecLayout(boolean displayProgress, Link2CardInfo linkCardInfo, boolean show, boolean setData) {
        super.showUrlRecLayout(displayProgress, linkCardInfo, show, setData);
    }

    /**
     * The same direct call, for the base setUserMsgView.
     */
    static void callSuperSetUserMsgView(TPPublishmentFragment_ fragment, String str, String topicPrivacyDesc) {
        fragment.superSetUserMsgView(str, topicPrivacyDesc);
    }

    private void superSetUserMsgView(String str, String topicPrivacyDesc) {
        super.setUserMsgView(str, topicPrivacyDesc);
    }

    /**
     * Lookups go through this fragment's findViewById, so they search only rootView_.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
