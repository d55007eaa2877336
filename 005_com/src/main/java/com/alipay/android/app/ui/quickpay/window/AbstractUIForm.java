/*
 * Base for mini payment forms. loadFromJson reads the flags of the "form" object and parses its
 * "blocks" into components. renderForm turns those components into views in the block layout and
 * places marquee and screen-anchored elements in the content root; the static onRendered then
 * numbers the inputs, fires a ValueChanged event, posts any pending event and runs the form's Lua
 * script, at most once per form. processEvent is the central event path: it records statistics,
 * handles SwitchHome, SwitchHint and Guide itself, and passes every other event to the
 * MiniEventHandleHelper built in loadFromJson. Element lookups go through the parser, and dispose
 * clears both the parser and the activity.
 */
package com.alipay.android.app.ui.quickpay.window;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alipay.android.app.base.message.MsgSubject;
import com.alipay.android.app.base.message.MspMessage;
import com.alipay.android.app.json.JSONArray;
import com.alipay.android.app.json.JSONException;
import com.alipay.android.app.json.JSONObject;
import com.alipay.android.app.pay.GlobalConstant;
import com.alipay.android.app.statistic.StatisticManager;
import com.alipay.android.app.ui.quickpay.data.MarqueeElementData;
import com.alipay.android.app.ui.quickpay.event.ActionType;
import com.alipay.android.app.ui.quickpay.event.ActionType.Type;
import com.alipay.android.app.ui.quickpay.event.MiniEventArgs;
import com.alipay.android.app.ui.quickpay.keyboard.MiniKeyboardAssistHelper;
import com.alipay.android.app.ui.quickpay.lua.LuaExcutor;
import com.alipay.android.app.ui.quickpay.lua.LuaStringHolder;
import com.alipay.android.app.ui.quickpay.lua.scriptable.IDocScriptable;
import com.alipay.android.app.ui.quickpay.lua.scriptable.INodeScriptable;
import com.alipay.android.app.ui.quickpay.lua.scriptable.IWinScriptable;
import com.alipay.android.app.ui.quickpay.uielement.BaseComponent;
import com.alipay.android.app.ui.quickpay.uielement.BaseElement;
import com.alipay.android.app.ui.quickpay.uielement.IUIComponet;
import com.alipay.android.app.ui.quickpay.uielement.IUIElement;
import com.alipay.android.app.ui.quickpay.uielement.UIInput;
import com.alipay.android.app.ui.quickpay.util.ActionUtil;
import com.alipay.android.app.ui.quickpay.util.MarqueeManager;
import com.alipay.android.app.ui.quickpay.util.MiniSmsReaderHandler;
import com.alipay.android.app.ui.quickpay.util.ResultCodeInstance;
import com.alipay.android.app.ui.quickpay.util.UIPropUtil;
import com.alipay.android.app.util.LogAgent;
import com.alipay.android.app.util.LogUtils;
import com.alipay.android.app.util.ResUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.luaj.vm2.LuaError;

/**
 * 微型mini表单
 */
public abstract class AbstractUIForm extends IUIForm implements IDocScriptable,
        IWinScriptable {

    /**
     * 创建上下文
     *
     * @param manager 窗口管理器
     */
    protected AbstractUIForm(MiniWindowManager manager) {
        super(manager);
        this.shown = false;
        this.guideEnabled = false;
        this.rendered = false;
        this.disableBack = false;
        // hintShown is static and shared by every form, so building any new form lets the
        // SwitchHint dialog in processEvent appear once more.
        AbstractUIForm.hintShown = false;
        this.parser = new MiniUiParser();
    }

    /**
     * UI解析器
     */
    protected MiniUiParser parser;
    /**
     * 引导层是否已经显示
     */
    private boolean shown;
    /**
     * 引导是否已经启用
     */
    boolean guideEnabled;
    /**
     * 引导前置动画首选项
     */
    SharedPreferences guidePrefs;
    /**
     * 组件的容器节点。
     */
    private ViewGroup container;
    /**
     * 是否禁用返回键
     */
    private boolean disableBack;

    /**
     * 记录提醒框是否显示过了
     */
    protected static boolean hintShown = false;

    /**
     * 表单主体组件管理
     */
    private List<IUIComponet> components = null;

    /**
     * 子表单
     */
    UISubForm subForm;

    /**
     * 引导表单
     */
    UIGuideForm guideForm;

    /**
     * lua脚本执行器
     */
    LuaExcutor luaExecutor;

    /**
     * 是否全屏
     */
    protected boolean fullscreen;

    /**
     * 表单图片
     */
    private String image;

    /**
     * 是否开启引导层
     */
    protected boolean guide = false;

    /**
     * 是否为滚动区域
     */
    protected boolean scroll = false;

    /**
     * Read from the "needOnback" key (lowercase b) and handed to MiniEventHandleHelper in
     * loadFromJson; it keeps its previous value when the key is absent.
     */
    protected boolean needOnBack = false;

    /**
     * 子表单的json定义
     */
    private JSONObject formJson = null;

    /**
     * 引导层json对象
     */
    private JSONObject guideJson = null;

    /**
     * 表单首次渲染完成后的处理：更新输入框、触发值变更事件、执行待处理事件和lua脚本
     *
     * @param form 表单
     */
    static void onRendered(AbstractUIForm form) {
        // The rendered flag limits this to one run per form, so later calls for the same form
        // return at once.
        if (!form.rendered) {
            form.rendered = true;
            List<UIInput> inputs = new ArrayList<UIInput>();
            // The first pass threads a running value through updateIndex in element order and
            // collects the inputs; the second pass gives every input the final value that the
            // first pass reached.
            int index = 0;
            for (IUIElement<?> element : form.getElements()) {
                if (element instanceof UIInput) {
                    UIInput input = (UIInput) element;
                    index = input.updateIndex(index);
                    inputs.add(input);
                }
            }
            for (UIInput input : inputs) {
                input.updateIndex(index);
            }
            // Sent with a null source once the views exist; processEvent records it but, like
            // LocalDismiss, does not write it to the action log.
            form.processEvent(null, new MiniEventArgs(new ActionType(Type.ValueChanged)));
            form.postPendingEvent();
            // The script runs only when it is non-empty. The form is passed in both holder
            // argument positions, and the executor is kept so that dispose can release it. A
            // LuaError is logged apart from other failures, and neither failure stops the rest of
            // the render.
            if (form.luaScript != null && !"".equals(form.luaScript)) {
                try {
                    LuaStringHolder holder = new LuaStringHolder(form, form);
                    holder.load(form.luaScript);
                    form.luaExecutor = new LuaExcutor(holder);
                    form.luaExecutor.execute();
                } catch (LuaError e) {
                    LogAgent.logError(GlobalConstant.APPID, "lua_erroe");
                } catch (Exception e) {
                    LogUtils.printException(e);
                }
            }
        }
    }

    public final ViewGroup getContainer() {
        return container;
    }

    /**
     * 查找并显示表单块布局。
     *
     * @param root 根视图
     */
    protected final LinearLayout findBlockLayout(View root) {
        LinearLayout blockLayout = null;
        // The scroll flag from loadFromJson picks which of the two block containers in the root
        // layout holds the blocks.
        if (scroll) {
            blockLayout = (LinearLayout) root.findViewById(ResUtils
                    .getId("mini_scroll_linBlocksConpent"));
        } else {
            blockLayout = (LinearLayout) root
                    .findViewById(ResUtils.getId("mini_linBlocksConpent"));
        }

        // 显示块布局
        blockLayout.setVisibility(View.VISIBLE);
        return blockLayout;
    }

    /**
     * 获取子表单
     *
     * @param component 子表单的键
     * @return 子表单，没有对应定义时返回null
     */
    protected final UISubForm openSubForm(final String component) {
        // Returns null when no formJson is set or it has no entry for this key. A single UISubForm
        // is reused and reloaded on each call by wrapping the entry as {"form": entry}, the shape
        // loadFromJson reads. On a JSONException the error is logged and the subform is returned
        // anyway, possibly still holding earlier content.
        if (formJson != null && formJson.has(component)) {
            JSONObject form = formJson.optJSONObject(component);
            if (subForm == null) {
                subForm = new UISubForm(manager);
            }
            JSONObject json = new JSONObject();
            try {
                json.put("form", form);
                subForm.loadFromJson(json);
            } catch (JSONException e) {
                LogUtils.printException(e);
            }
            return subForm;
        }
        return null;
    }

    /**
     * 渲染表单
     */
    protected final void renderForm(Activity activity, ViewGroup root,
                                    ViewGroup contentRoot) {
        if (contentRoot != null) {
            int count = contentRoot.getChildCount();
            // 从后往前遍历，删除子视图时不会影响未遍历的下标
            for (int p = count - 1; p >= 0; p--) {
                View el = contentRoot.getChildAt(p);
                // Sub forms leave the content root as it is; for other forms only the child with
                // id mini_layout and the root passed in survive.
                if (el.getId() != ResUtils.getId("mini_layout")
                        && el.getId() != root.getId()
                        && !(this instanceof UISubForm)) {
                    contentRoot.removeView(el);
                }
            }
        }

        //保存activity对象
        this.activity = activity;

        LinearLayout blockLayout = this.findBlockLayout(root);
        // Cleared first so that rendering the same form again does not stack a second copy of
        // every block.
        blockLayout.removeAllViews();

        MiniKeyboardAssistHelper.hideKeyboard(activity, null);

        if (components != null) {
            // In scroll mode a leading "title" block and a trailing "bottom" block are taken out
            // of components into fixed layouts. A later render no longer sees them.
            // components.get(0) is read only when there is at least one block.
            if (scroll && components.size() > 0) {
                IUIComponet component = components.get(0);
                if (component instanceof BaseComponent) {
                    if (TextUtils.equals(component.getType(),
                            "title")) {
                        components.remove(component);
                        LinearLayout titleLayout = (LinearLayout) root
                                .findViewById(ResUtils
                                        .getId("mini_title_block"));
                        titleLayout.addView(component
                                .createView(activity, titleLayout, fullscreen));
                    }
                }
                // Size is checked again because removing the title block may have emptied the
                // list; for a list holding only a title block, size drops from 1 to 0 and get(size
                // - 1) would fail.
                if (components.size() > 0) {
                    component = components.get(components.size() - 1);
                    if (component instanceof BaseComponent) {
                        if (TextUtils.equals(component.getType(),
                                "bottom")) {
                            components.remove(component);
                            LinearLayout bottomLayout = (LinearLayout) root
                                    .findViewById(ResUtils
                                            .getId("mini_bottom_block"));
                            bottomLayout.addView(component.createView(activity,
                                    bottomLayout, fullscreen));
                        }
                    }
                }
            }

            // Marquee and screen-anchored elements are gathered from every block and placed in the
            // content root only after all blocks have been added to the block layout.
            List<MarqueeElementData> marqueeElements = new ArrayList<MarqueeElementData>();

            List<MarqueeElementData> screenCenterAndBottom = new ArrayList<MarqueeElementData>();

            MarqueeElementData elementData = null;

            // 渲染模块。
            for (IUIComponet block : components) {
                // The view is cast to ViewGroup, so every block's createView must return a
                // ViewGroup.
                View blockView = block
                        .createView(activity, blockLayout, fullscreen);
                blockLayout.addView((ViewGroup) blockView);
                List<MarqueeElementData> elements = block.getMarqueeElements();
                if (elements != null) {
                    marqueeElements.addAll(elements);
                }

                List<MarqueeElementData> veElements = block.getScreenElements();
                if (veElements != null) {
                    screenCenterAndBottom.addAll(veElements);
                }

            }
            // 渲染万视达
            if (marqueeElements.size() > 0 && contentRoot != null) {
                int size = marqueeElements.size();
                for (int index = 0; index < size; index++) {
                    View view = null;
                    view = marqueeElements.get(index).getView();

                    // Each marquee element must be a BaseElement. An anchor only counts when
                    // MarqueeManager finds that element and it already has a view; otherwise the
                    // anchorless placement rules apply.
                    String anchor = ((BaseElement) marqueeElements
                            .get(index).getElement()).getAnchor();
                    // 获取锚的坐标
                    int anchorLocations[] = null;
                    if (anchor != null) {
                        BaseElement anchorEl = (BaseElement) MarqueeManager
                                .getInstance().findElement(anchor);
                        if (anchorEl != null && anchorEl.getView() != null) {
                            anchorLocations = new int[4];
                            // getLocationInWindow writes the x and y window coordinates into
                            // indices 0 and 1; only those two are read below.
                            anchorEl.getView().getLocationInWindow(anchorLocations);
                        }
                    }

                    RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    boolean applyAttributes = false;

                    // When the view has no layout params, none of the branches run and it is added
                    // at the end with plain wrap-content params2, with no rules or margins.
                    ViewGroup.LayoutParams lp = view.getLayoutParams();
                    if (lp != null) {
                        if (lp instanceof RelativeLayout.LayoutParams) {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lp;
                            // 设置锚的位置信息
                            if (anchorLocations != null) {
                                // The anchor's window position is added to the element's own
                                // margins in place, then the element is lifted by a sixth of the
                                // screen height; on a 1920-pixel-high screen that is 320 pixels.
                                params.topMargin += anchorLocations[1];
                                params.leftMargin += anchorLocations[0];

                                // 形成偏移
                                params.topMargin -= UIPropUtil
                                        .getScreenHeight(activity) / 6;

                                params2.setMargins(params.leftMargin,
                                        params.topMargin,
                                        params.rightMargin, params.bottomMargin);

                                // Setting applyAttributes skips the addView at the end of the
                                // loop, so in this branch the method only shifts the view's own
                                // params.
                                applyAttributes = true;
                            } else {
                                // Without an anchor the element is pinned above mini_layout at the
                                // right edge, keeping only its right and bottom margins.
                                params2.addRule(RelativeLayout.ABOVE,
                                        ResUtils.getId("mini_layout"));
                                params2.setMargins(0, 0, params.rightMargin,
                                        params.bottomMargin);
                                params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            }
                        } else if (lp instanceof LinearLayout.LayoutParams) {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lp;
                            if (anchorLocations != null) {
                                // Unlike the RelativeLayout case, anchored LinearLayout params get
                                // no extra upward offset.
                                params.topMargin += anchorLocations[1];
                                params.leftMargin += anchorLocations[0];

                                params2.setMargins(params.leftMargin,
                                        params.topMargin,
                                        params.rightMargin, params.bottomMargin);

                                applyAttributes = true;

                            } else {
                                // 如果bottom为负数则可能为居中的留出位置
                                if (params.bottomMargin < 0) {
                                    params2.addRule(RelativeLayout.ABOVE,
                                            ResUtils.getId("mini_layout"));
                                    params2.setMargins(0, 0, params.rightMargin,
                                            params.bottomMargin);
                                    params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                } else {
                                    params2.setMargins(params.leftMargin,
                                            params.topMargin,
                                            params.rightMargin,
                                            params.bottomMargin);
                                    // Added with its own layout params; the params2 built just
                                    // above are not used here.
                                    contentRoot.addView(marqueeElements.get(index).getView());
                                    applyAttributes = true;
                                }
                            }
                        }
                    }

                    if (!applyAttributes) {
                        contentRoot.addView(marqueeElements.get(index).getView(),
                                params2);
                    }

                }
            }

            // 渲染VE
            if (screenCenterAndBottom.size() > 0 && contentRoot != null) {
                int count = screenCenterAndBottom.size();

                for (int index = 0; index < count; index++) {
                    elementData = screenCenterAndBottom.get(index);

                    RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    ViewGroup.LayoutParams lp = elementData.getView().getLayoutParams();

                    if (lp != null) {
                        if (lp instanceof RelativeLayout.LayoutParams) {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lp;
                            params2.setMargins(params.leftMargin,
                                    params.topMargin, params.rightMargin,
                                    params.bottomMargin);
                            params2.width = params.width;
                            params2.height = params.height;
                        } else if (lp instanceof LinearLayout.LayoutParams) {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lp;
                            // The bottom margin is capped in place at half the screen height minus
                            // a tenth, using integer division; for 1920 pixels that is 960 - 192 =
                            // 768.
                            if (params.bottomMargin > (UIPropUtil
                                    .getScreenHeight(activity) / 2 - UIPropUtil
                                    .getScreenHeight(activity)
                                    / 10)) {
                                params.bottomMargin = UIPropUtil.getScreenHeight(activity)
                                        / 2
                                        - UIPropUtil.getScreenHeight(activity) / 10;
                            }
                            params2.setMargins(params.leftMargin,
                                    params.topMargin, params.rightMargin,
                                    params.bottomMargin);
                            params2.width = params.width;
                            params2.height = params.height;
                            // An ImageView is set to CENTER_INSIDE so the image scales down to fit
                            // the copied width and height.
                            if (elementData.getView() instanceof ImageView) {
                                ImageView view = (ImageView) elementData.getView();
                                view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            }
                        }
                    }

                    params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    if (TextUtils.equals(
                            elementData.getElement().getPosition(),
                            "screen_bottom_center")) {
                        params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    }

                    contentRoot.addView(elementData.getView(), params2);
                }
            }

        }

        /**
         * 渲染后的回调方法
         */
        blockLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new GlobalLayoutListener(this));

    }

    public final void setContainer(ViewGroup container) {
        this.container = container;
    }

    /**
     * 从JSON对象加载表单属性
     *
     * @param json JSON对象
     */
    @Override
    public void loadFromJson(JSONObject json) {
        // loadFromJson needs a "form" object. guide, scroll and needOnBack change only when their
        // keys are present, while fullscreen, disableBack and image are reassigned from the lookup
        // on every load.
        super.loadFromJson(json);

        JSONObject form = json.optJSONObject("form");

        if (form.has("guide")) {
            guide = form.optBoolean("guide");
        }

        fullscreen = TextUtils.equals(form.optString("type"), "fullscreen");

        disableBack = form.optBoolean("disableBack");

        image = form.optString("image");

        JSONArray array = form.optJSONArray("blocks");
        // components is replaced by what the parser returns for the blocks array; renderForm takes
        // the title and bottom blocks out of this list.
        components = parser.parseBlocks(this, array);

        if (form.has("scroll")) {
            scroll = form.optBoolean("scroll");
        }

        if (form.has("needOnback")) {
            needOnBack = form.optBoolean("needOnback");
        }

        // The helper is rebuilt on every load from the flags just read and the bizType and bizName
        // set by super.loadFromJson. Until this runs, processEvent returns false for every event.
        eventHelper = new MiniEventHandleHelper(bizType, bizName, disableBack,
                fullscreen, needOnBack);
    }

    @Override
    protected final void handleEvent(MiniEventArgs event) {
        ActionType type = event.getEventType();

        String actionStr = type.getActionString();
        // args[1] is read without a length check, so parseAction must return at least two parts
        // for any action that reaches this method.
        String[] args = ActionUtil.parseAction(actionStr);

        // 带elementId
        String elementId = ActionUtil.extractElementId(args[1]);
        // When the second part names an element, the search stops at the first element with that
        // id; only a UIInput has its current value appended before dispatch.
        if (!TextUtils.isEmpty(elementId)) {
            // 获取UIInput的值
            UIInput uiInput = null;
            for (IUIElement e : this.getElements()) {
                if (TextUtils.equals(elementId, e.getElementId())) {

                    if (e instanceof UIInput) {
                        uiInput = (UIInput) e;
                        // 补上input值
                        args[1] = ActionUtil.appendValue(args[1], uiInput.getValue());
                    }

                    break;
                }
            }
        }
        dispatchAction(type, args);
    }

    /**
     * 设置表单显示器
     *
     * @param formShower 表单显示器
     */
    @Override
    public final void setFormShower(IFormShower formShower) {
        this.formShower = formShower;
    }

    /**
     * 展示引导层
     *
     * @param show 是否显示
     */
    public final void toggleKeepPre(boolean show) {
        // Does nothing until renderForm has stored an activity.
        Activity act = this.activity;
        if (act == null) {
            return;
        }

        if (!show) {
            // Hiding turns off guide mode even when the view lookup or hideUi throws, so
            // MarqueeManager does not stay in guide mode.
            try {
                // 隐藏引导层
                ViewGroup rootView = (ViewGroup) act
                        .findViewById(ResUtils.getId("mini_keeppre_layout"));
                rootView.setVisibility(View.GONE);
                MarqueeManager.getInstance().setGuideMode(false);
                hideUi();
            } catch (Exception e) {
                LogUtils.printException(e);
                MarqueeManager.getInstance().setGuideMode(false);
            }
            return;
        }

        try {
            if (shown) {
                return;
            }
            // shown is set before any early return below, so a failed or skipped show is not
            // retried by a later call.
            shown = true;
            // 显示布局。
            ViewGroup activityRoot = (ViewGroup) act
                    .findViewById(android.R.id.content);
            /**
             * 设置显示的引导layout
             */
            this.guideForm = this.getGuideForm();

            /**
             * guideForm存在但不可显示时直接返回
             */
            if (this.guideForm != null && !guideForm.isShowable()) {
                MarqueeManager.getInstance().setGuideMode(false);

                return;
            }

            this.guidePrefs = act.getSharedPreferences("msp_guides",
                    Context.MODE_PRIVATE);

            /**
             * guideForm存在。
             */
            if (this.guideForm != null) {
                // Whether the guide is enabled is stored per guide key in the private "msp_guides"
                // preferences and defaults to true. When it is false, guide mode is turned off,
                // but ShowGuideTask is still posted.
                guideEnabled = guidePrefs.getBoolean(guideForm.getGuideKey(),
                        true);
                if (!guideEnabled) {
                    MarqueeManager.getInstance().setGuideMode(false);
                }
            }

            if (activityRoot == null) {
                return;
            }

            // The guide display is posted 600 ms later on the content view rather than run
            // directly.
            activityRoot.postDelayed(new ShowGuideTask(this), 600);

        } catch (Exception e) {
            LogUtils.printException(e);
            MarqueeManager.getInstance().setGuideMode(false);
        }
    }

    /**
     * 处理事件
     *
     * @return 是否消耗掉事件
     */
    @Override
    public boolean processEvent(Object object, MiniEventArgs args) {
        // Returns false when there are no args, no window manager, or no helper yet from
        // loadFromJson.
        boolean handled = false;

        //如果事件的为null，或者Windows管理器为null。或者Helpr为Null，则直接返回
        if (args == null || this.manager == null
                || this.eventHelper == null) {
            return handled;
        }

        String activityId = this.manager.getActivityId();

        ActionType type = args.getEventType();

        // Every event that gets past the guard is recorded, including ValueChanged and
        // LocalDismiss, which are left out of the action log below.
        StatisticManager.recordAction(bizId, type.type.getCode());

        // 对于submit事件埋result code点
        if (type.type == Type.Submit) {
            // For a submit, the result code is stored in the shared ResultCodeInstance and marked
            // as not yet uploaded.
            String resultCode = type.getResultCode();
            ResultCodeInstance.getInstance().setResultCode(resultCode);
            ResultCodeInstance.getInstance().setUploaded(false);
        }

        // 统计代码
        if (type.type == Type.Back) {
            LogAgent.logBack(
                    GlobalConstant.APPID,
                    bizId,
                    activityId);
        } else if (type.type == Type.Exit) {
            LogAgent.logExit(GlobalConstant.APPID, bizId,
                    activityId);
        } else if (type.type == Type.SwitchHint) {
            LogAgent.logSwitchHint(GlobalConstant.APPID,
                    activityId);
        } else if (type.type != Type.ValueChanged
                && type.type != Type.LocalDismiss) {
            String actionName = type.getActionString();
            if (!TextUtils.isEmpty(actionName)) {
                // Commas in the action string are logged as "%20"; for example "a,b" becomes
                // "a%20b".
                actionName = actionName.replaceAll(",", "%20");
                LogAgent.logAction(GlobalConstant.APPID,
                        bizId, actionName, activityId);
            }
        }

        // SwitchHome is turned into a back key press on the activity and reported as handled
        // without reaching the helper.
        if (type.type == Type.SwitchHome) {
            // 模拟按下返回键
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(
                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            return true;
        }

        if (type.type == Type.SwitchHint) {
            // The static hintShown flag lets the hint run once, until another form is constructed;
            // repeats return false.
            if (AbstractUIForm.hintShown) {
                return handled;
            }
            AbstractUIForm.hintShown = true;
            String[] bindings = ActionUtil.parseAction(type
                    .getActionString());
            // The first part of the action names the dismiss action. The keyboard is hidden,
            // HintTask is posted 200 ms later on mini_layout, and only then is the event reported
            // as handled.
            String dismissName = bindings[0];
            if (!TextUtils.isEmpty(dismissName)) {
                final Activity act = activity;
                final ViewGroup rootView = (ViewGroup) act
                        .findViewById(ResUtils.getId("mini_layout"));
                UIPropUtil.hideSoftInput(rootView.getWindowToken(),
                        act);

                rootView.postDelayed(new HintTask(this, dismissName, act, rootView), 200);

                handled = true;
            }
            return handled;
        }

        // 引导层事件
        if (type.type == Type.Guide) {
            String actionStr = type.getActionString();
            String[] args2 = ActionUtil.parseAction(actionStr);
            String key = args2[0];
            final Activity act = activity;
            final ViewGroup rootView = (ViewGroup) act
                    .findViewById(ResUtils.getId("mini_keeppre_layout"));
            // "show" reveals the keep-pre layout and posts ShowKeepPreTask after 800 ms. Any other
            // key, including null, hides it, turns off guide mode and, on a guide form, hides its
            // main form's UI. Both paths return false.
            if (key != null && key.equals("show")) {
                rootView.setVisibility(View.VISIBLE);
                shown = true;
                // 隐藏键盘
                MiniKeyboardAssistHelper.hideKeyboard(activity, null);
                rootView.postDelayed(new ShowKeepPreTask(this, act, rootView), 800);
                return handled;
            } else {
                rootView.setVisibility(View.GONE);
                MarqueeManager.getInstance().setGuideMode(false);
                if (this instanceof UIGuideForm) {
                    AbstractUIForm mainForm = ((UIGuideForm) this).mainForm;
                    if (mainForm != null) {
                        mainForm.hideUi();
                    }
                    return handled;
                }

                return handled;
            }
        }

        try {
            // Every other event type goes to the helper together with the shower, activity,
            // manager and this form.
            handled = this.eventHelper.dispatch(object,
                    args, this.formShower, this.activity, this.manager, this);
        } catch (Exception e) {
            // 记录处理失败的事件
            if (args != null && args.getEventType() != null) {
                // A helper failure is logged as the concatenation of type, extra, action string
                // and params, and handled stays false.
                LogAgent.logError(
                        GlobalConstant.APPID,
                        args.getEventType().toString()
                                + args.getEventType().getExtra()
                                + args.getEventType().getActionString()
                                + args.getEventType().getParams());
            }
        }

        return handled;
    }

    @Override
    public void alert(String title, String content) {
    }

    @Override
    public void confirm(String title, String content, String sureBtn,
                        String cancelBtn, String otherBtn, String otherBtnLeft, String otherBtnRight) {
    }

    @Override
    public final List<IUIElement<?>> getElements() {
        // Returns null after dispose, and callers such as validate and getByAttr check for that.
        if (this.parser == null) {
            return null;
        }
        return this.parser.getAllElements();
    }

    @Override
    public void dismiss() {
        // Dismiss goes through processEvent, so it is recorded, logged as an action and passed to
        // the helper like any other event.
        this.processEvent(null, new MiniEventArgs(new ActionType(
                Type.Dismiss)));
    }

    @Override
    public void dispose() {
        // Components are disposed before references are dropped. The keyboard is hidden before
        // activity is cleared because hideKeyboard is given the activity. Afterwards getElements
        // and getById return null and resetUi does nothing.
        if (this.components != null) {
            for (IUIComponet component : this.components) {
                component.dispose();
            }
        }
        this.components = null;
        this.parser = null;
        this.formShower = null;
        this.extra = null;
        MiniSmsReaderHandler.release();
        if (this.luaExecutor != null) {
            this.luaExecutor.dispose();
            this.luaExecutor = null;
        }
        MiniKeyboardAssistHelper.hideKeyboard(activity, null);
        activity = null;
    }

    @Override
    public void exit() {
        // exit is a Back event, so it is logged with logBack and then dispatched to the helper.
        this.processEvent(null, new MiniEventArgs(new ActionType(Type.Back)));
    }

    /**
     * 获取图片
     *
     * @return 返回图片
     */
    protected final String getImage() {
        return image;
    }


    @Override
    public final void setFormJson(JSONObject form) {
        this.formJson = form;

    }

    /**
     * 获取当前表单的组件。
     *
     * @return 组件集合
     */
    protected final List<IUIComponet> getComponents() {
        return this.components;
    }

    /**
     * 获得表单的引导表单。
     *
     * @return 引导表单，没有guide节点时返回null。
     */
    protected final UIGuideForm getGuideForm() {
        // Returns null until setGuideJson supplies JSON. Like openSubForm, one UIGuideForm is
        // reused and reloaded from {"form": guideJson} on every call.
        if (this.guideJson == null) {
            return null;
        }
        JSONObject guideForm = this.guideJson;

        if (this.guideForm == null) {
            this.guideForm = new UIGuideForm(this.manager);
        }

        JSONObject json = new JSONObject();
        try {
            json.put("form", guideForm);
            this.guideForm.loadFromJson(json);
        } catch (JSONException e) {
            LogUtils.printException(e);
        }
        return this.guideForm;
    }

    @Override
    public final void setGuideJson(JSONObject json) {
        this.guideJson = json;
        // Guide mode is switched on as soon as guide JSON arrives; passing null leaves the current
        // mode unchanged.
        if (this.guideJson != null) {
            MarqueeManager.getInstance().setGuideMode(true);
        }
    }

    @Override
    protected final void refresh() {
        super.refresh();
    }

    @Override
    public void readSms(String smsNumber, String smsText) {
        ActionType type = new ActionType(Type.ReadSms);
        // The number becomes the event value and the text must be a JSON object to become its
        // params. When parsing fails, the event is still sent without params.
        type.setValue(smsNumber);
        try {
            JSONObject object = new JSONObject(smsText);
            type.setParams(object);
        } catch (JSONException e) {
            LogUtils.printException(e);
        }
        MiniEventArgs args = new MiniEventArgs(type);
        processEvent(null, args);
    }

    /**
     * 子表单
     */
    @Override
    protected final UISubForm getSubForm() {
        return this.subForm;
    }

    /**
     * 释放子表单
     */
    @Override
    protected final void disposeSubForm() {
        // subForm must be non-null when this is called.
        this.subForm.dispose();
        this.subForm = null;
    }

    @Override
    public List<INodeScriptable> getByAttr(String key, String val) {
        // An empty or null key gives null. A null val matches nodes whose attr returns null; any
        // other val must equal the attribute exactly. Elements that are not INodeScriptable are
        // skipped, so no match gives an empty list.
        if (key == null || "".equals(key)) {
            return null;
        }
        List<IUIElement<?>> uiElements = this.getElements();
        if (uiElements == null) {
            return null;
        }
        List<INodeScriptable> nodeList = new ArrayList<INodeScriptable>();

        for (int pos = 0; pos < uiElements.size(); pos++) {
            IUIElement<?> uielement = uiElements.get(pos);
            if (uielement instanceof INodeScriptable) {
                INodeScriptable node = (INodeScriptable) uielement;
                String value = node.attr(key);
                if (value == null && val == null) {
                    nodeList.add(node);
                } else {
                    if (value != null && value.equals(val)) {
                        nodeList.add(node);
                    }
                }
            }
        }
        return nodeList;
    }

    @Override
    public INodeScriptable getById(String id) {
        if (id == null || "".equals(id)) {
            return null;
        }
        // Lookup goes straight to the parser's id map; a missing id or an element that is not
        // INodeScriptable gives null.
        if (this.parser == null || this.parser.elementMap == null) {
            return null;
        }
        IUIElement<?> uielement = null;
        if (this.parser.elementMap.containsKey(id)) {
            uielement = this.parser.elementMap.get(id);
        } else {
            return null;
        }
        if (uielement instanceof INodeScriptable) {
            return (INodeScriptable) uielement;
        } else {
            return null;
        }
    }

    @Override
    public void toast(String content) {
        // Without a form shower the toast is dropped.
        if (formShower != null) {
            formShower.showToast(content);
        }
    }

    @Override
    public Activity getContext() {
        return this.activity;
    }

    /**
     * 提交表单
     */
    @Override
    public void submit() {

    }

    /**
     * 校验表单。
     */
    @Override
    public boolean validate() {
        // An empty element list validates as true; the loop stops at the first invalid element, so
        // later isValid methods are not called.
        boolean success = true;
        List<IUIElement<?>> elements = getElements();
        if (elements == null) {
            return true;
        }
        Iterator<IUIElement<?>> it = elements.iterator();
        while (it.hasNext()) {
            IUIElement<?> element = it.next();
            // 逐个调用接口提供的校验方法。
            if (!element.isValid()) {
                success = false;
                break;
            }
        }
        return success;
    }

    /**
     * 执行一个待处理的事件。
     */
    protected final void postPendingEvent() {
        if (pendingEvent != null) {
            // 停留时间为0，表示立即执行。
            if (pendingDelay <= 0) {
                this.processEvent(this,
                        ActionType.toEventArgs(pendingEvent));
            } else {
                // 和延迟相关的，走消息通道。
                MspMessage msg = new MspMessage();
                msg.windowId = this.manager.getWindowId();
                msg.type = 15;
                msg.callback = new MessageCallback(this);
                MsgSubject.getInstance().sendMessageDelayed(msg, pendingDelay);
            }
        }
    }

    @Override
    public final void refreshUi() {
        // Each of these UI calls posts its task to the activity's UI thread, so the form must have
        // been rendered and not yet disposed; only resetUi checks activity and parser first.
        this.activity.runOnUiThread(new ShowUiTask(this));
    }

    @Override
    public final void hideUi() {
        this.activity.runOnUiThread(new HideUiTask(this));
    }

    @Override
    public final void resetUi() {
        if (this.activity == null || this.parser == null) {
            return;
        }
        this.activity.runOnUiThread(new ResetUiTask(this));
    }

    @Override
    public final void updateUi() {
        this.activity.runOnUiThread(new UpdateUiTask(this));
    }

    /**
     * 打开子表单
     */
    @Override
    public void open(String id, String type) {
        // Opening a form is passed to openForm with the same id and type.
        openForm(id, type);
    }
}
