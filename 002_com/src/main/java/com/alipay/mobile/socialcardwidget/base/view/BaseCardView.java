/*
 * Serves as the abstract vertical layout that every card view extends. Each constructor calls
 * init, which builds an image callback, optionally loads a default image, calls the subclass
 * inflateLayout and installs a click listener. The image callback shares this view's failed-URL
 * set and failed-image flag. The controller then supplies the router, listeners, source tag and
 * data. isHoldSameData compares card state and a stored data hash, so the controller can skip
 * rebinding. A recorded image failure forces one rebind instead. Helpers choose a display name
 * based on the source tag and load images through a lazily found image service.
 */
package com.alipay.mobile.socialcardwidget.base.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.layouthelper.style.CellStyleMetaData;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.service.CardWidgetService;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.CardEventListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 *卡片View抽象类，所有的卡片都必须从该类继承
 *
 */
public abstract class BaseCardView extends APLinearLayout {
    public Context mContext;

    public BaseMenuRouter mMenuRouter;

    public BaseCard mCardData;

    protected BaseCardView.ICommonController mCardController;

    public CardDataChangedListener mCardDataChangedListener;

    public RelationProcessor mRelationProcessor;

    public CardEventListener mEventListener;

    /***
     * 真实的触发事件
     */
    String wholeAction;

    /**
     * 卡片source标记
     */
    public String mSourceTag;

    public Drawable mDefaultLoadDrawable;

    public APImageDownLoadCallback mImgCallback;

    /**
     * 是否替代原有View
     */
    protected boolean mReplaceView = false;

    /**
     * 文字展开跟收缩的状态 true 展开
     */
    public boolean mTVUnfold;

    /**
     * 弃用整卡点击效果
     */
    public boolean mShieldWholeClick;

    /**
     * Returns inflateEnabled, which starts false and changes only through setNeedInflate.
     */
    public boolean needInflate() {
        return inflateEnabled;
    }

    public void setNeedInflate(boolean need) {
        inflateEnabled = need;
    }

    /**
     * Zero until setDataHashCode is called. isHoldSameData treats zero as no stored hash and never
     * reports the same data while it is zero.
     */
    private int dataHashCode;
    private boolean inflateEnabled = false;
    private CellStyleMetaData cellStyle;

    // 判断模板是否加载过图片失败图片
    private final AtomicBoolean failImgFlag = new AtomicBoolean(false);

    // 存储模板加载过得图片失败的url，一个模板可能会加载多个图片
    private final Set<String> failImgUrls = new HashSet<String>();

    public BaseCardView(Context context) {
        super(context);
        // init runs inside the constructor, so the subclass inflateLayout is called before the
        // subclass's own field initializers have run.
        init(context, true);
    }

    /**
     * Passing false leaves mDefaultLoadDrawable null.
     */
    public BaseCardView(Context context, boolean defaultDrawable) {
        super(context);
        init(context, defaultDrawable);
    }

    public BaseCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, true);
    }

    private void init(Context context, boolean defaultDrawable) {
        this.setOrientation(LinearLayout.VERTICAL);
        // The callback receives the same set and flag that hasFailImg, getHasFailImg and
        // isHoldSameData read.
        mImgCallback = new CardImageLoadCallback(failImgUrls, failImgFlag);
        mContext = context;
        if (defaultDrawable) {
            mDefaultLoadDrawable = getResources().getDrawable(R.drawable.default_image_drawable);
        }
        // The subclass builds its view tree before the whole-card click listener is attached.
        inflateLayout(context);
        setOnClickListener(new CardClickListener(this));
    }

    /**
     * 填充卡片固定View结构
     */
    protected abstract void inflateLayout(Context context);

    /**
     * 具体卡片的绑定数据方法
     * @param data  卡片数据实体
     * @param cardDataChangedListener 卡片数据变化回调
     * @param menuRouter 卡片内Menu路由
     */
    protected abstract void bindData(BaseCard data, BaseMenuRouter menuRouter,CardDataChangedListener cardDataChangedListener, RelationProcessor processor);

    /**
     * 卡片刷新回调，跟forceRefreshView区别在于refreshView并不一定刷新，只有数据改变时会刷新；
     * forceRefreshView肯定会刷新
     */
    protected abstract void refreshView();

    /**
     * 销毁回调
     */
    protected void destroy() {
    }

    public void onViewShow() {
    }

    public void onViewHide() {
    }

    /**
     * 强制刷新回调，具体卡片若继承需要实现此方法，实作刷新逻辑
     */
    protected void forceRefreshView() {
    }

    /**
     * add sub view
     */
    public void add(View subView) {
        addView(subView);
    }

    /**
     * The base view tracks no children by index, so this returns null unless a subclass overrides
     * it.
     */
    protected View getChild(int childIndex) {
        //需要看子类特殊实现
        return null;
    }

    protected void remove(View subView) {
        removeView(subView);
    }

    /**
     * 为一个区域设置默认背景
     */
    public static void setDefaultBackgroundSelector(Context context, View v) {
        v.setBackgroundResource(R.drawable.list_item_selector);
    }

    protected void showBorder(boolean showBorder) {
        if (showBorder) {
            setBackgroundResource(R.drawable.drawable_item_border);
        } else {
            // Passing false removes the background entirely rather than restoring a default.
            setBackgroundDrawable(null);
        }
    }

    /**
     * 背景设置回调，默认不做处理，具体卡片可覆盖
     */
    public void OnBackgroundDrawable() {
    }

    /**
     * 模板刷新数据回调
     */
    protected void flushTemplateData() {
        // 通知卡片中的Cell数据改变
        if (mCardDataChangedListener != null) {
            // The current mCardData is passed as it is. Nothing happens when no listener has been
            // set.
            mCardDataChangedListener.onDataChanged(mCardData);
        }
    }

    protected CardDataChangedListener getCardDataChangedListener() {
        return this.mCardDataChangedListener;
    }

    protected void setCardDataChangedListener(CardDataChangedListener dataChangedList) {
        this.mCardDataChangedListener = dataChangedList;
    }

    protected BaseMenuRouter getMenuRouter() {
        return this.mMenuRouter;
    }

    protected void setMenuRouter(BaseMenuRouter menuRoter) {
        this.mMenuRouter = menuRoter;
    }

    public BaseCardView.ICommonController getCardController() {
        return this.mCardController;
    }

    protected void setCardController(BaseCardView.ICommonController cardController) {
        this.mCardController = cardController;
    }

    /**
     * Picks a display name from the server name (rpcName), midName and the contact's display and
     * remark names. A null contact leaves both contact names empty. The result can be null when
     * the chosen source is null.
     */
    public String generateBaseUserName(String rpcName, String midName, ContactAccount contactAccount) {
        String userName;
        String accDispName = "";
        String remarkName = "";
        if (contactAccount != null) {
            accDispName = contactAccount.getDisplayName();
            remarkName = contactAccount.remarkName;
        }

        // Without a midName, the source tag is ignored: the contact display name wins and rpcName
        // is the fallback.
        if (TextUtils.isEmpty(midName)) {
            if (!TextUtils.isEmpty(accDispName)) {
                userName = accDispName;
            } else {
                userName = rpcName;
            }
        } else {
            // On home, timeline and collapseCard, a contact remark name takes priority over
            // midName.
            if (TextUtils.equals(mSourceTag, "home")
                    || TextUtils.equals(mSourceTag, "timeline")
                    || TextUtils.equals(mSourceTag, "collapseCard")) {
                if (!TextUtils.isEmpty(remarkName)) {
                    userName = remarkName;
                } else {
                    userName = midName;
                }
            } else if (TextUtils.equals(mSourceTag, "personalProfile")) {
                if (TextUtils.isEmpty(accDispName)) {
                    accDispName = rpcName;
                }
                if (TextUtils.isEmpty(accDispName)) {
                    userName = midName;
                } else if (accDispName.equals(midName)) {
                    userName = accDispName;
                } else {
                    userName = accDispName + "(" + midName + ")";
                }
            } else {
                // Other sources ignore midName and use the same display name or rpcName fallback
                // as the no-midName case.
                if (!TextUtils.isEmpty(accDispName)) {
                    userName = accDispName;
                } else {
                    userName = rpcName;
                }
            }

        }
        return userName;
    }

    protected String getSourceTag() {
        return this.mSourceTag;
    }

    protected void setSourceTag(String sourceTag) {
        this.mSourceTag = sourceTag;
    }

    public BaseCard getCardData() {
        return mCardData;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        // Any Throwable raised while the framework fills accessibility info is swallowed, so
        // building that info cannot break the card.
        try {
            super.onInitializeAccessibilityNodeInfo(info);
        } catch (Throwable t) {
            //ignore
        }
    }

    protected void setCardData(BaseCard cardData) {
        this.mCardData = cardData;
    }

    /**
     * Returns null when no card is bound.
     */
    public String getHoldDataId() {
        return mCardData != null ? mCardData.getUniqueId() : null;
    }

    /**
     * 加载图片，卡片默认实现使用MultimediaImageService，若有其他实现，请覆盖
     * @param imageUrl 图片地址
     * @param imageView 响应ImageView
     * @param options 图片加载配置信息，若使用DisplayImageOptions.createSimple(int)可选择自定义默认图片
     * @param imgCallBack 图片加载回调
     * @param multiCleanTag 内存优化配置,可使用com.alipay.mobile.personalbase.util.MultiCleanTag里定义的常量
     */
    public void loadImage(String imageUrl, ImageView imageView, DisplayImageOptions options, APImageDownLoadCallback imgCallBack, String multiCleanTag) {
        // If the image service cannot be found, nothing is loaded and the callback is never
        // invoked.
        MultimediaImageService mmis = getMultimediaImageService();
        if (mmis != null) {
            // The options object is tagged with the bound card's bizType before loading.
            if (mCardData != null && options != null) {
                options.setBizType(mCardData.bizType);
            }
            // The home image clean tag is replaced by a fixed home tag, but only when the card is
            // shown on the home source. Every other tag passes through unchanged.
            if (multiCleanTag != null && mSourceTag != null && TextUtils.equals(multiCleanTag, MultiCleanTag.ID_HOME_IMAGE)
                    && TextUtils.equals(mSourceTag, "home")) {
                mmis.loadImage(imageUrl, imageView, options, imgCallBack, "AlipayHome");
            } else {
                mmis.loadImage(imageUrl, imageView, options, imgCallBack, multiCleanTag);
            }
        }
    }

    public MultimediaImageService getMultimediaImageService() {
        // The service is looked up once per view and cached. A null result is looked up again on
        // the next call.
        if (multimediaImageService == null) {
            multimediaImageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName());
        }
        return multimediaImageService;
    }

    private MultimediaImageService multimediaImageService;

    public CardWidgetService getCardWidgetService() {
        if (cardWidgetService == null) {
            cardWidgetService = (CardWidgetService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(CardWidgetService.class
                    .getName());
        }
        return cardWidgetService;
    }

    private CardWidgetService cardWidgetService;

    public boolean getHasFailImg() {
        return failImgFlag != null ? failImgFlag.get() : false;
    }

    public void setHasFailImg(boolean bool) {
        if (failImgFlag != null) {
            failImgFlag.set(bool);
        }
    }

    /**
     * Checks the failed-URL set that this view shares with mImgCallback.
     */
    public final boolean hasFailImg(String url) {
        return failImgUrls.contains(url);
    }

    protected boolean getTextViewFoldStatus() {
        return mTVUnfold;
    }

    protected void setTextViewFoldStatus(boolean unFold) {
        mTVUnfold = unFold;
    }

    /**
     * 比较此卡片内容是否与上次的一样
     */
    public boolean isHoldSameData(BaseCard data) {
        // A match needs both cards present, a nonzero stored hash and an equal state.
        boolean ret = mCardData != null && data != null && dataHashCode != 0 && mCardData.state == data.state;
        if (ret) {
            // A recorded image failure counts as changed data. The flag is cleared here, so each
            // failure causes one rebind.
            if (failImgFlag != null && failImgFlag.get()) {
                // 有加载失败的图片时视为数据不同，需要重新绑定
                failImgFlag.set(false);
                ret = false;
            } else {
                // Both the new card's hash and the held card's own hash must equal the stored one.
                // For example, with stored 42 and the held card at 42, a new hash of 42 matches
                // but 43 does not.
                ret = dataHashCode == data.getDataHashCode() && dataHashCode == mCardData.getDataHashCode();
            }
        }
        return ret;
    }

    public void setStyle(CellStyleMetaData cellStyleMetaData) {
    }

    public CellStyleMetaData getStyle() {
        return cellStyle;
    }

    protected boolean getWholeClickSwitch() {
        return mShieldWholeClick;
    }

    /**
     * This only stores the flag. It takes effect the next time setWholeAction is called.
     */
    protected void setWholeClickSwitch(boolean whError) {
        mShieldWholeClick = whError;
    }

    public boolean isReplaceView() {
        return mReplaceView;
    }

    protected void setReplaceView(boolean replaceView) {
        this.mReplaceView = replaceView;
    }

    public RelationProcessor getRelationProcessor() {
        return mRelationProcessor;
    }

    protected void setRelationProcessor(RelationProcessor relationProcessor) {
        this.mRelationProcessor = relationProcessor;
    }

    public CardEventListener getEventListener() {
        return mEventListener;
    }

    protected void setEventListener(CardEventListener relationProcessor) {
        this.mEventListener = relationProcessor;
    }

    public void setDataHashCode(int dataHashCode) {
        this.dataHashCode = dataHashCode;
    }

    public void setWholeAction(String action) {
        // With shielding on, the card is made non-clickable and the action is not stored.
        // Otherwise it becomes clickable and keeps the action.
        if (mShieldWholeClick) {
            setClickable(false);
        } else {
            setClickable(true);
            wholeAction = action;
        }
    }

    /**
     * BaseCardController implements this contract and narrows getCardView to return BaseCardView.
     */
    public interface ICommonController {
        /**
         * 绑定卡片数据
         */
        void bindData(BaseCard cardEntity, BaseMenuRouter router, CardDataChangedListener cardDataChangedListener, RelationProcessor processor);

        /**
         * 绑定卡片数据
         */
        void bindData(BaseCard cardEntity, BaseMenuRouter router, CardDataChangedListener cardDataChangedListener, RelationProcessor processor, CardEventListener
                eventListener, boolean shieldWholeClick);

        /**
         * 取绑定卡片数据
         */
        void unbindData();

        /**
         * Get carddata.
         */
        BaseCard getCardData();

        /**
         * 销毁回调
         */
        void destroy();

        /**
         * 获取操作的view
         */
        View getCardView();

        public void onViewShow();

        public void onViewHide();
    }
}
