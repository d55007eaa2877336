/*
 * Shows a card with a horizontally scrolling row of product items built from the card's template
 * JSON, optionally ending with a "more" tile. bindData resets the per-bind fields, parses the
 * items, merges each item's user name into its subtitle, ORs together the content flags and reads
 * the optional image and text settings, button labels and log fields. refreshView then redraws the
 * adapter, restores or resets the scroll position and sets margins. The static helpers receive the
 * card itself: status changes and removals update the list and adapter at once and hand reporting
 * to a background task, and sendOperationSync reports actions over the long-link sync service.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.MarginLayoutParams;

import com.alipay.mobile.antui.basic.AUHorizontalListView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncUpMessage;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.richtext.HtmlUtils;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;
import com.alipay.mobile.socialcardwidget.utils.BaseHelperUtil;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BuyRecommend extends BaseCardView {

    private AUHorizontalListView buyList;

    List<BuyItem> items;
    BuyRecommendAdapter adapter;

    private String currentUserId;

    /**
     * Default item image size, restored at the start of every bind and replaced only by a valid
     * optionalConf value divided by 3.
     */
    private final int defaultImgWidth = 127;
    private final int defaultImgHeight = 127;
    private final int textHeight = 86;
    private final int itemSpacing = 29;
    private final String commonItemListKey = "commonItemList";
    private final String buttonStatusKey = "buttonStatus";
    String moreAction;//附加连接
    String dtLogMonitor;//Monitor日志
    String bizLogMonitor;//Behavior日志
    String syncBizType;//上报行为日志类别
    Drawable bgDrawable;
    boolean ignoreOption = false;//是否忽略服务器的optionconf
    int imgWidth = defaultImgWidth;//商品图宽度
    int imgHeight = defaultImgHeight;// 商品图高度
    int textWrap = 0;//是否文字自动换行
    int imgCrop = 0;//图片裁剪

    /**
     * These three status values are the keys of buttonNames, which maps a status to its button
     * label.
     */
    private final int defaultStatus = 0;//商品初始状态，不显示可推按钮
    private final int selectStatus = 1;//商品已被推状态
    private final int unselectStatus = 2;//商品未被推状态

    private final int maxItemCount = 4;
    int contentFlags = 0;//用于标记显示区域：1-标题 2-副标题 4-按钮 （按位或）


    public BuyRecommend(Context context) {
        super(context);
        // The constructor fills buttonNames with resource labels for the two pushable statuses;
        // bindData overrides each label only when the server sends a non-empty one.
        itemClickListener = new BuyRecommendMoreClickListener(this);
        buttonNames.put(selectStatus, getResources().getString(R.string.desc_recommended));
        buttonNames.put(unselectStatus, getResources().getString(R.string.desc_recommend));
    }

    OnClickListener itemClickListener;

    /*
     * 跳转商品按钮对应的链接
     */
    static void jumpItemAction(BuyRecommend recommend, int position) {
        // Positions at or past the end of the list are ignored, so a stale click after the list
        // has changed does nothing.
        if (recommend.items != null && position < recommend.items.size()) {
            BuyItem item = recommend.items.get(position);
            BaseCardRouter.jump(recommend.mCardData, item.jumpAction);
        }
    }

    /*
     * 更新商品按钮状态并在后台上报
     */
    static void updateItemStatus(BuyRecommend recommend, int position, int status) {
        // The model is changed and the adapter notified before the report is queued, so the button
        // shows the new state without waiting on the report.
        if (position < recommend.items.size()) {
            recommend.items.get(position).buttonStatus = status;
            BuyItem item = recommend.items.get(position);
            recommend.adapter.notifyDataSetChanged();
            // The item is captured here and passed to the task, so the report does not depend on
            // the list staying unchanged.
            BackgroundExecutor.execute(new ItemStatusTask(recommend, position, status, item));
        }
    }

    /*
     * 通过长连接上报商品操作
     */
    static void sendOperationSync(BuyRecommend recommend, BuyItem item, String actionType) {
        if (item != null) {
            // Every failure from here on, including a failed JSON put or a failed send, is caught
            // by the catch below and only logged; nothing is retried.
            LongLinkSyncService syncService = (LongLinkSyncService) AlipayApplication.getInstance()
                    .getMicroApplicationContext().getExtServiceByInterface(LongLinkSyncService.class.getName());
            SyncUpMessage message = new SyncUpMessage();
            message.sendTime = 0L;
            message.expireTime = 0L;
            // bizId joins the current time in milliseconds with the user id, e.g. "1700000000000_"
            // followed by the id, so two messages differ unless they are sent in the same
            // millisecond.
            message.bizId = System.currentTimeMillis() + "_" + BaseHelperUtil.obtainUserId();
            message.biz = "UP-CFS-CARDOPERATE";
            try {
                JSONObject msgObj = new JSONObject();
                msgObj.put("itemExt", item.itemExt);
                msgObj.put("actionType", actionType);
                msgObj.put("dtLogMonitor", recommend.dtLogMonitor);
                msgObj.put("bizLogMonitor", recommend.bizLogMonitor);
                msgObj.put("contentType", recommend.mCardData.getContentTypes());
                msgObj.put("contentSource", recommend.mCardData.getContentSource());
                msgObj.put("syncBizType", recommend.syncBizType);
                message.msgData = msgObj.toString();
                syncService.sendSyncMsg(message);
                SocialLogger.info("cawd", "BuyRecommend: Sync up msg=" + message);
            } catch (Exception e) {
                SocialLogger.error("cawd", e);
            }
        }
    }

    /*
     * 移除商品并在后台上报
     */
    static void removeItem(BuyRecommend recommend, int position) {
        if (position < recommend.items.size()) {
            // The item is read before it is removed, because once the list shrinks the position
            // may point at a different item or past the end.
            BuyItem item = recommend.items.get(position);
            recommend.items.remove(position);
            recommend.adapter.notifyDataSetChanged();
            BackgroundExecutor.execute(new ItemRemoveTask(recommend, position, item));
        }
    }


    @Override
    protected void forceRefreshView() {

    }

    @Override
    protected void inflateLayout(Context context) {
        View layout = inflate(context, R.layout.card_recommend_buy, this);
        buyList = (AUHorizontalListView) layout.findViewById(R.id.buy_list);
        buyList.setSelector(R.drawable.transparent);
        // The adapter and scroll listener are created here, and bindData writes
        // scrollListener.cardData, so this method must run before bindData.
        adapter = new BuyRecommendAdapter(this, (byte) 0);
        buyList.setAdapter(adapter);
        scrollListener = new BuyRecommendScrollListener(this);
        buyList.setOnScrollListener(scrollListener);
    }

    /**
     * Always returns false, for every card passed in.
     */
    @Override
    public boolean isHoldSameData(BaseCard cardBaseData) {
        return false;
    }

    /*
     *刷新view视图
     */

    @Override
    public void refreshView() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Processed-data slot 4 holds a list position and slot 5 a pixel offset, which are passed
        // to setSelectionFromOffset; if a cast fails, the error is logged and whatever was read
        // before it is used, with position 0 and offset 0 as the fallbacks.
        if (this.mCardData.getProcessedData(4) != null) {
            int offset = 0;
            int position = 0;
            try {
                position = (Integer) this.mCardData.getProcessedData(4);
                if (this.mCardData.getProcessedData(5) != null) {
                    offset = (Integer) this.mCardData.getProcessedData(5);
                }
            } catch (Exception e) {
                SocialLogger.error("cawd", e);
            }
            buyList.setSelectionFromOffset(position, offset);
        } else {
            // With no stored position the row goes back to its start, so a reused view does not
            // keep the scroll of a card it showed before.
            buyList.setSelectionFromOffset(0, 0);
        }

        try {
            MarginLayoutParams layoutParams = (MarginLayoutParams) buyList.getLayoutParams();
            if (layoutParams != null) {
                // The top margin is always 6dp; the 12dp bottom margin is added only when the card
                // has no bottom operation panel.
                if (this.mCardData.hasBottomOperationPanel()) {
                    layoutParams.setMargins(0, HtmlUtils.dp2Px(6), 0, 0);
                } else {
                    layoutParams.setMargins(0, HtmlUtils.dp2Px(6), 0, HtmlUtils.dp2Px(12));
                }
            }
        } catch (Exception e) {
            SocialLogger.error("cawd", e);
        }

    }

    private BuyRecommendScrollListener scrollListener;

    @Override
    public void bindData(BaseCard cardData, BaseMenuRouter cardRouter,
                         CardDataChangedListener callback, RelationProcessor relationProcessor) {
        // The scroll listener is pointed at the new card first, so scroll events after this bind
        // are tied to this card's data.
        scrollListener.cardData = cardData;
        JSONObject dataObj = cardData.getTemplateDataJsonObj();

        // The same list object is reused and cleared, so the adapter keeps its reference to it
        // across binds.
        if(items == null){
            items = new ArrayList<BuyItem>();
        }else{
            items.clear();
        }

        // Every layout setting goes back to its default before parsing, so a setting left out of
        // this card's JSON does not carry over from the card bound before.
        contentFlags = 0;
        ignoreOption = false;
        imgWidth = defaultImgWidth;//商品图宽度
        imgHeight = defaultImgHeight;// 商品图高度
        textWrap = 0;//是否文字自动换行
        imgCrop = 0;


        // All parsing happens in one try: if an exception is thrown partway, items keeps what was
        // added so far and the later fields (button names, currentUserId, log fields) keep their
        // previous values.
        try {
            JSONArray commonItemArray = dataObj.optJSONArray(commonItemListKey);
            if (commonItemArray != null) {
                for (int i = 0; i < commonItemArray.length(); i++) {
                    JSONObject commonItem = commonItemArray.getJSONObject(i);
                    BuyItem item = new BuyItem(this, (byte) 0);
                    item.isMore = false;
                    item.buttonStatus = commonItem.optInt(buttonStatusKey);
                    item.clickAction = commonItem.optString("clickAction");
                    item.mainImg = commonItem.optString("mainImg");
                    item.title = commonItem.optString("title");
                    item.lastUserId = commonItem.optString("lastUserId");
                    item.lastUserSceneName = commonItem.optString("lastUserSceneName");
                    item.subTitle = commonItem.optString("subTitle");
                    item.itemExt = commonItem.optString("itemExt");
                    if (commonItem.has("jumpButton")) {
                        JSONObject jumpObj = commonItem.optJSONObject("jumpButton");
                        if (jumpObj != null) {
                            item.jumpTitle = jumpObj.optString("title");
                            item.jumpAction = jumpObj.optString("action");
                        }
                    }

                    String userName = item.lastUserSceneName;
                    String subTitle = item.subTitle;

                    // currentUserId is only set near the end of bindData, so during this loop it
                    // still holds the previous bind's value; on the first bind it is null and
                    // every item goes through the relation lookup.
                    if (TextUtils.isEmpty(currentUserId) || !currentUserId.equals(item.lastUserId)) {
                        String userId = item.lastUserId;
                        Map relationMap = null;
                        ContactAccount account = null;
                        if (relationProcessor != null) {
                            relationMap = relationProcessor.getRelationMap();
                        }
                        if (relationMap != null && !TextUtils.isEmpty(userId)) {
                            account = (ContactAccount) relationMap.get(userId);
                        }
                        // The account comes from the relation map by lastUserId and stays null
                        // when there is no processor, no map or no user id.
                        userName = generateBaseUserName(null, item.lastUserSceneName, account);

                    }

                    // A missing name becomes "" so the subtitle can be appended to it; e.g. name
                    // "Ann" with subtitle " bought this" gives "Ann bought this", and an empty
                    // name leaves just the subtitle.
                    if (TextUtils.isEmpty(userName)) {
                        userName = "";
                    }

                    if (!TextUtils.isEmpty(subTitle)) {
                        userName += subTitle;
                    }
                    item.subTitle = userName;

                    // The flags are ORed over all items, so a region is marked if any item needs
                    // it. Example: an item with a title and buttonStatus 2 adds 1|4 = 5, and a
                    // later item with only a subtitle brings the total to 7.
                    if (!TextUtils.isEmpty(item.title)) {
                        contentFlags = contentFlags | 1;
                    }
                    if (!TextUtils.isEmpty(item.subTitle)) {
                        contentFlags = contentFlags | 2;
                    }
                    if (item.buttonStatus != 0) {
                        contentFlags = contentFlags | 4;
                    }
                    if (!TextUtils.isEmpty(item.jumpTitle)) {
                        contentFlags = contentFlags | 4;
                    }

                    items.add(item);
                }
            }

            if(dataObj.has("optionalConf")){
                JSONObject confObj = dataObj.optJSONObject("optionalConf");
                if(confObj != null){
                    if (confObj.has("ignoreOption")) {
                        ignoreOption = confObj.optBoolean("ignoreOption");
                    }

                    DisplayMetrics mDisplayMetrics = mContext.getResources().getDisplayMetrics();
                    // The caps fall back to 5000 pixels when display metrics are missing or zero;
                    // otherwise width may be up to twice the screen width and height up to the
                    // screen height.
                    int widthFix = 5000;
                    int heightFix = 5000;
                    if(mDisplayMetrics != null && mDisplayMetrics.widthPixels > 0 && mDisplayMetrics.heightPixels > 0){
                        widthFix = mDisplayMetrics.widthPixels * 2;
                        heightFix = mDisplayMetrics.heightPixels;
                    }

                    if(confObj.has("imgHeight")){
                        int imgHeightTmp = confObj.optInt("imgHeight");
                        // A value over the cap is set to 0 and then logged as invalid like any
                        // non-positive value, so imgHeight keeps its default.
                        if(heightFix > 0 && imgHeightTmp > heightFix){
                            SocialLogger.error("cawd", "BuyRecommend  img height overflow:" + imgHeightTmp);
                            imgHeightTmp = 0;
                        }
                        if(imgHeightTmp > 0){
                            // Integer division by 3, e.g. 381 gives 127 and 100 gives 33. With a
                            // 1080-pixel-wide screen the width cap is 2160, so imgWidth 2400 is
                            // rejected and 300 becomes 100.
                            imgHeight = imgHeightTmp/3;
                        }else{
                            SocialLogger.error("cawd", "BuyRecommend img height=" + imgHeightTmp);
                        }
                    }
                    if(confObj.has("imgWidth")){
                        int imgWidthTmp = confObj.optInt("imgWidth");
                        if(widthFix > 0 && imgWidthTmp > widthFix){
                            SocialLogger.error("cawd", "BuyRecommend  img width overflow:" + imgWidthTmp);
                            imgWidthTmp = 0;
                        }
                        if(imgWidthTmp > 0){
                            imgWidth = imgWidthTmp/3;
                        }else{
                            SocialLogger.error("cawd", "BuyRecommend img width=" + imgWidthTmp);
                        }
                    }
                    if(confObj.has("textWrap")){
                        textWrap = confObj.optInt("textWrap");
                    }
                    if(confObj.has("imgCrop")){
                        imgCrop = confObj.optInt("imgCrop");
                    }
                }
            }



            // The "more" tile is added after all the common items, so it is always the last entry;
            // its clickAction is also kept in moreAction.
            JSONObject moreItem = dataObj.optJSONObject("moreItem");
            if (moreItem != null) {
                BuyItem item = new BuyItem(this, (byte) 0);
                item.isMore = true;
                item.clickAction = moreItem.optString("clickAction");
                item.mainImg = moreItem.optString("mainImg");
                if (TextUtils.isEmpty(item.clickAction)) {
                    SocialLogger.error("cawd", "BuyRecommend: moreItem Error, clickAction is empty");
                }
                if (moreItem.has("bgColor")) {
                    try {
                        // An unparsable colour is only logged and bgColor is left unset.
                        item.bgColor = Color.parseColor(moreItem.optString("bgColor"));
                    } catch (Exception e) {
                        SocialLogger.error("cawd", e);
                    }
                }
                moreAction = item.clickAction;
                items.add(item);
            }

            setWholeAction(dataObj.optString("action"));
            String selectButtonName = dataObj.optString("selectButtonName");
            String unselectButtonName = dataObj.optString("unselectButtonName");
            // An empty label keeps the label from the previous bind or from the constructor's
            // resource string.
            if (!TextUtils.isEmpty(selectButtonName)) {
                buttonNames.put(selectStatus, selectButtonName);
            }else{
                SocialLogger.error("cawd", "BuyRecommend: itemButton Name Error, selectButtonName is empty");
            }
            if (!TextUtils.isEmpty(unselectButtonName)) {
                buttonNames.put(unselectStatus, unselectButtonName);
            }else{
                SocialLogger.error("cawd", "BuyRecommend: itemButton Name Error, unselectButtonName is empty");
            }

            // Stored for the next bind's comparison with lastUserId, and used when reporting.
            currentUserId = BaseHelperUtil.obtainUserId();
            dtLogMonitor = dataObj.optString("dtLogMonitor");
            bizLogMonitor = dataObj.optString("bizLogMonitor");
            syncBizType = dataObj.optString("syncBizType");
        } catch (Exception e) {
            SocialLogger.error("cawd", e);
        }

    }

    /**
     * Keyed by selectStatus or unselectStatus; the constructor puts into it, which works because
     * Java runs field initializers before the rest of the constructor body.
     */
    public Map buttonNames = new HashMap();
}
