/*
 * Builds the bottom area of a chat-style screen from an inflated template: a menu bar, a text
 * input bar, an expandable stage panel and a caller-supplied content layout. It keeps these in
 * step with the soft keyboard. inflate must run first, because it fills every view field and wires
 * the keyboard-aware layout to onKeyBoardShown/onKeyBoardHidden and the input's more button to
 * mListener. Those callbacks and switchMenuInput move currentState among three values, and
 * setBottomChangeState shows or hides the stage and switches the window between resize and pan
 * soft-input modes. The last keyboard height is cached and reused as the stage height. Menu data
 * arrives as a list or as JSON that parseButton turns into a ButtonObject tree.
 */
package com.alipay.mobile.pubsvc.ui.mpmenu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.CacheSet;
import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.mobile.pubsvc.ui.component.ChatInputer;
import com.alipay.mobile.pubsvc.ui.component.ChatInputer$onButtonMoreTypeListener;
import com.alipay.mobile.pubsvc.ui.component.ChatStageView;
import com.alipay.mobile.pubsvc.ui.widget.KeyBoardRelativeLayout;
import com.alipay.mobile.pubsvc.ui.widget.KeyBoardStateListener;
import com.alipay.publiccore.core.model.account.ButtonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PopMenuTemplate implements KeyBoardStateListener {

    /**
     * setBottomChangeState only treats this value specially; STATE_MENU and STATE_TEXT_EDIT both
     * close the stage.
     */
    public static final int STATE_STAGE_OPEN = 0;
    public static final int STATE_TEXT_EDIT = 1;
    public static final int STATE_MENU = 2;
    /**
     * Keyboard height in pixels, 0 until known; restored from the cache in inflate and updated in
     * onKeyBoardShown.
     */
    protected int mCurrentKeyBoardHeight = 0;
    private View rootView;
    private PPChatMenuBar menuBar;
    ChatInputer chatInputer;
    private View inputLineBottom;
    private ChatStageView stageView;
    private RelativeLayout popupContainer;
    private Activity activity;
    /**
     * Starts as text edit, so the first tap on the more button takes the close-keyboard branch of
     * mListener.
     */
    int currentState = STATE_TEXT_EDIT;
    /**
     * Records that the more button was tapped while the keyboard was up, so onKeyBoardHidden opens
     * the stage only once the keyboard has actually gone.
     */
    boolean keyboardShown = false;
    private KeyBoardRelativeLayout keyBoardLayout;
    /**
     * Toggles the bottom area between keyboard and stage each time the input's more button is
     * tapped.
     */
    ChatInputer$onButtonMoreTypeListener mListener = new ChatInputer$onButtonMoreTypeListener() {
        @Override
        public void onClick(View view) {
            if (currentState == STATE_TEXT_EDIT) {
                // If the keyboard is visible, opening the stage is deferred to onKeyBoardHidden;
                // otherwise the stage opens at once.
                if(chatInputer.getKeyBoardShowState()){
                    keyboardShown = true;
                }else{
                    keyboardShown = false;
                    setBottomChangeState(STATE_STAGE_OPEN);
                }
                // Both branches drop focus and close the input board, so the keyboard is dismissed
                // either way.
                chatInputer.getInputEditText().clearFocus();
                chatInputer.closeInputBoard();
            } else if (currentState == STATE_STAGE_OPEN) {
                APEditText tv = chatInputer.getInputEditText();
                tv.requestFocus();
                chatInputer.openKeyBoardWithIrr(tv);
                setSoftInputAdjustResize(true);
            }
        }
    };


    /**
     * Recursively converts one JSON menu node; optString yields an empty string for absent keys.
     * Children come from "button" if present, else from "subButton", never both. For example
     * {"button":[{"name":"A","subButton":[{"name":"B"}]}]} gives a root with child A, which has
     * child B. With neither key, subButton is not assigned here.
     */
    private ButtonObject parseButton(JSONObject job) {
        ButtonObject ctn = new ButtonObject();
        ctn.name = job.optString("name");
        ctn.actionType = job.optString("actionType");
        ctn.actionParam = job.optString("actionParam");
        ctn.authType = job.optString("authType");
        ctn.msgShowType = job.optString("msgShowType");
        ctn.minVersion = job.optString("minVersion");
        ctn.maxVersion = job.optString("maxVersion");
        ctn.clientPlatform = job.optString("clientPlatform");
        ctn.envMode = job.optString("envMode");
        if (job.has("button")) {
            ctn.subButton = new ArrayList<ButtonObject>();
            JSONArray bArray = job.optJSONArray("button");
            for (int i = 0; i < bArray.length(); i++) {
                JSONObject b = bArray.optJSONObject(i);
                ctn.subButton.add(parseButton(b));
            }
        } else if (job.has("subButton")) {
            ctn.subButton = new ArrayList<ButtonObject>();
            JSONArray bArray = job.optJSONArray("subButton");
            for (int i = 0; i < bArray.length(); i++) {
                JSONObject b = bArray.optJSONObject(i);
                ctn.subButton.add(parseButton(b));
            }
        }
        return ctn;
    }

    /**
     * Casts to LinearLayout.LayoutParams, so the stage must sit directly inside a LinearLayout.
     */
    private void setStageHeight(int hight) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) stageView.getLayoutParams();
        layoutParams.height = hight;
        stageView.setLayoutParams(layoutParams);
    }

    public void clearInputText() {
        chatInputer.clearText();
    }


    /**
     * Drops the activity and the stage's listener so this object stops holding them.
     */
    public void clearReference(){
        activity = null;
        if (stageView != null)
            stageView.setOnChatAppSelectListener(null);
    }

    /**
     * The stage and the divider below the input line are always hidden together, as openExpandPan
     * shows them together.
     */
    public void closeExpandPan() {
        stageView.setVisibility(View.GONE);
        inputLineBottom.setVisibility(View.GONE);
    }

    public void closeInputBoard() {
        chatInputer.closeInputBoard();
    }

    public void dismissPopMenu() {
        menuBar.dismissPopMenu();
    }

    public ChatStageView getChatStageView() {
        return stageView;
    }

    public int getCurrentState() {
        return currentState;
    }

    public ChatInputer getInputBar() {
        return chatInputer;
    }

    public PPChatMenuBar getMenuBar() {
        return menuBar;
    }

    public void hiddenInputBar() {
        chatInputer.setVisibility(View.GONE);
    }

    public void hiddenMenuBar() {
        menuBar.setVisibility(View.GONE);
    }

    public void hideSwitchButton() {
        chatInputer.hideSwitchButton();
    }

    /**
     * contentView is a layout resource; it is inflated with attachToRoot false and then added
     * explicitly to the content container. The returned root is what the caller puts on screen.
     */
    public View inflate(Activity activity, int contentView) {
        this.activity = activity;
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        rootView = layoutInflater.inflate(LayoutIds.template_pop_menu, null);
        keyBoardLayout = (KeyBoardRelativeLayout)rootView.findViewById(ViewIds.chatpp_mainview);
        menuBar = (PPChatMenuBar) rootView.findViewById(ViewIds.menu);
        chatInputer = (ChatInputer) rootView.findViewById(ViewIds.pub_svc_chat_inputer);
        inputLineBottom = rootView.findViewById(ViewIds.chatpp_msg_input_line_bottom);
        stageView = (ChatStageView) rootView.findViewById(ViewIds.chatpp_stage_view);
        popupContainer = (RelativeLayout) rootView.findViewById(ViewIds.popwin);
        ViewGroup addView = (ViewGroup) rootView.findViewById(ViewIds.conent_layout);
        View childView = layoutInflater.inflate(contentView, addView, false);
        addView.addView(childView);
        chatInputer.setOnButtonMoreTypeListener(mListener);

        keyBoardLayout.setOnSoftKeyboardListener(this);
        // 设置拉出键盘的高度
        int hight = CacheSet.getInstance(this.activity.getApplicationContext()).getInt("chatpp_state_keyboard_hight", 0);
        if (hight > 0) {
            mCurrentKeyBoardHeight = hight;
            setStageHeight(mCurrentKeyBoardHeight);
        }

        // Tapping the text field does the same as the stage-open branch of mListener: focus,
        // keyboard, resize mode.
        chatInputer.getInputEditText().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        APEditText tv = chatInputer.getInputEditText();
                        tv.requestFocus();
                        chatInputer.openKeyBoardWithIrr(tv);
                        setSoftInputAdjustResize(true);
                    }
                }
        );

        return rootView;
    }

    public void initMenuBar(List<ButtonObject> buttonObjects, boolean isChat) {
        menuBar.init(buttonObjects,isChat, popupContainer);
    }

    /**
     * The root object's children become the top-level menu; "canChat" is false when absent. The
     * click handler gets the same JSON and publicId.
     */
    public void initMenuBar(JSONObject job, String publicId) {
        ButtonObject bo = parseButton(job);
        boolean isChat = job.optBoolean("canChat");
        menuBar.init(bo.subButton, isChat, popupContainer);
        // 点击事件
        menuBar.setOnMenuClickListener(new PPChatMenuActionDemo(rootView.getContext(), menuBar, job, publicId));
    }

    public boolean isChatInputShowing() {
        return chatInputer.getVisibility() == View.VISIBLE;
    }

    public boolean isChatMenuShowing() {
        return menuBar.getVisibility() == View.VISIBLE;
    }

    public boolean isPopMenuShowing() {
        return menuBar.isPopMenuShowing();
    }


    public boolean isTalkChooseMoreShowing() {
        return stageView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onKeyBoardHidden() {
        // The pending flag is consumed here, so a later keyboard hide without a more-button tap
        // leaves the stage closed.
        chatInputer.setKeyBoardShowState(false);
        if(keyboardShown) {
            setBottomChangeState(STATE_STAGE_OPEN);
            keyboardShown = false;
        }
    }

    @Override
    public void onKeyBoardShown(int hight) {

        // Heights below 150px are treated as ordinary layout changes, not a keyboard: no state
        // change and no caching.
        if(hight < 150) {
            LoggerFactory.getTraceLogger().error("keyborad", "如果是弹出键盘的话，正常不应该低于150px，所以不予处理");
            return;
        }

        // The cache is written only when the height changes. For example, with a cached 0 a first
        // show at 800 stores 800 and resizes the stage; a later show at 800 skips both.
        if(mCurrentKeyBoardHeight != hight) {
            mCurrentKeyBoardHeight = hight;
             //保存键盘高度
            CacheSet.getInstance(activity.getApplicationContext()).putInt("chatpp_state_keyboard_hight", hight);
            setStageHeight(mCurrentKeyBoardHeight);
        }

        // Moving to text edit closes the stage and selects resize mode, so the content shrinks
        // above the keyboard.
        setBottomChangeState(STATE_TEXT_EDIT);
        chatInputer.setKeyBoardShowState(true);
    }

    public void openExpandPan() {
        stageView.setVisibility(View.VISIBLE);
        inputLineBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Synchronized on this and guarded against a null stage, so it may be called before inflate.
     */
    public void refreshView(List msgs) {
        synchronized (this) {
            if (stageView != null) {
                stageView.refreshView(msgs);
            }
        }

    }

    /**
     * No-op when the state is unchanged, so repeated calls do not reapply the soft-input mode.
     * switchMenuInput writes currentState directly and so bypasses this method's view changes.
     */
    public void setBottomChangeState(int newState) {
        if (currentState != newState) {
            currentState = newState;
            switch (newState) {
                case STATE_STAGE_OPEN: {
                    setSoftInputAdjustResize(false);
                    openExpandPan();
                    break;
                }
                case STATE_MENU:
                case STATE_TEXT_EDIT:
                default:
                    setSoftInputAdjustResize(true);
                    closeExpandPan();
                    break;
            }

        }
    }

    public void setChatInputerCallback(ChatInputer.ChatInputerCallback callback) {
        chatInputer.setChatInputerCallback(callback);
    }

    public void setOnChatAppSelectListener(ChatStageView.OnChateAppSelectedListener onChateAppSelectedListener) {
        stageView.setOnChatAppSelectListener(onChateAppSelectedListener);
    }

    public void setOnMenuClickListener(PPChatMenuBar.OnMenuClickListener onMenuClickListener) {
        menuBar.setOnMenuClickListener(onMenuClickListener);
    }

    public void setPublicId(String pid) {
        chatInputer.setPublicId(pid);
    }

    /**
     * Resize shrinks the window to make room for the keyboard, while pan shifts it instead; both
     * keep the keyboard hidden when the window first gains focus.
     */
    public void setSoftInputAdjustResize(boolean enable) {
        LoggerFactory.getTraceLogger().error("PP_PopMenuTempate", " setSoftInputAdjustResize " + enable);
        if (enable) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } else {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    public void showInputBar() {
        chatInputer.setVisibility(View.VISIBLE);
    }

    public void showMenuBar() {
        menuBar.setVisibility(View.VISIBLE);
    }

    /**
     * Runs only when the target bar is not already visible; for example, showMenu true while the
     * menu shows does nothing. Visibility switches at once, then the outgoing bar slides down by h
     * over 150ms and the incoming bar slides up from h after a 150ms delay.
     */
    public void switchMenuInput(boolean showMenu) {
        long duration = 150L;
        if ((!showMenu || !isChatMenuShowing()) && (showMenu || !isChatInputShowing())) {
            if (showMenu) {
                // The input bar's base height is used as the slide distance, not its measured
                // height.
                int h = chatInputer.getBaseHeight();//normal height
                hiddenInputBar();
                showMenuBar();
                Animation ta = new TranslateAnimation(0, 0, 0, h);
                ta.setDuration(duration);
                chatInputer.startAnimation(ta);
                ta = new TranslateAnimation(0, 0, h, 0);
                ta.setDuration(duration);
                ta.setStartOffset(duration);
                menuBar.startAnimation(ta);
                menuBar.setMenuEnable();
                currentState = STATE_MENU;
            } else {
                // The menu height is read before the bar is hidden and is used as the slide
                // distance for both bars.
                int h = menuBar.getHeight();
                hiddenMenuBar();
                showInputBar();
                Animation ta = new TranslateAnimation(0, 0, 0, h);
                ta.setDuration(duration);
                menuBar.startAnimation(ta);
                ta = new TranslateAnimation(0, 0, h, 0);
                ta.setDuration(duration);
                ta.setStartOffset(duration);
                chatInputer.startAnimation(ta);
                currentState = STATE_TEXT_EDIT;
            }

        }
    }
}
