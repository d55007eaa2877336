/*
 * Holds one feed card that ORMLite persists through its @DatabaseField columns, keyed by
 * clientCardId. The template JSON text in templateData is parsed lazily into an org.json tree and
 * a separate fastjson tree, and the org.json parse also rebuilds the link-tag map and the menu
 * flag. Sync notifications enter through updateActionNum, which edits the org.json tree in place
 * and in some paths writes it back into templateData. The ext text is parsed on demand into a map
 * that feeds group-card lookups and report info. Group cards get their sub-cards from
 * pare2SubCardList and merge the sub-cards' content lists into their own.
 */
package com.alipay.mobile.socialcardwidget.db.model;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.recyclabilitylist.model.ICard;
import com.alipay.mobile.socialcardwidget.businesscard.common.model.CommentModel;
import com.alipay.mobile.socialcardwidget.businesscard.utils.MenuUtils;
import com.lorrezo.android.mist.api.TemplateModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import com.j256.ormlite.field.DatabaseField;

/**
 * Equality and hashing depend only on clientCardId, which is also the database id column, so cards
 * with the same client id match in sets and maps whatever their other fields hold.
 */
public class BaseCard implements Serializable, ICard {

    public static final int CARD_TYPE_NORMAL = 0;

    public static final int CARD_TYPE_GROUP = 1;
    /**
     * 人群卡片
     */
    public static final int CARD_TYPE_MEMBER = 2;

    public static final long serialVersionUID = 4356318001639224803L;
    /**
     * 卡片唯一性ID
     */
    @DatabaseField
    public String cardId ;

    /**
     * card biz no
     */
    @DatabaseField
    public String bizNo;

    /**
     * 区分卡片
     */
    @DatabaseField
    public String bizType ;

    /**
     * 业务分类
     */
    @DatabaseField
    public String categoryCode ;

    /**
     * group id
     */
    @DatabaseField
    public String groupId;

    /**
     * 业务方自己的cardid
     */
    @DatabaseField(id = true)
    public String clientCardId ;

    /**
     *feed发送状态 {@link #FEED_SUCCESS 成功}
     * {@link #FEED_UPLOAD_FAILED 失败}
     * {@link #FEED_UPLOADING 正在上传}
     */
    @DatabaseField
    public int state = FEED_SUCCESS;

    /**
     *创建时间
     */
    @DatabaseField
    public long createTime ;

    /**
     * 更新时间
     */
    @DatabaseField
    public long lastModifyTime ;

    /**
     * Read by isTopCard.
     */
    @DatabaseField
    public boolean top ;

    /**
     * 模版ID
     */
    @DatabaseField
    public String templateId ;

    /**
     * 模版数据
     */
    @DatabaseField
    public String templateData ;

    @DatabaseField
    public String sceneCode;


    @DatabaseField
    public String actionBizType;

    @DatabaseField
    public String actionBizNo;

    @DatabaseField
    public String actionSceneCode;


    @DatabaseField
    public long beginTime ;
    @DatabaseField
    public long endTime ;

    @DatabaseField
    public int priority;
    @DatabaseField
    public long cardLimitTime;

    @DatabaseField
    public String ext;
    /**
     * Cache of ext parsed into a map. It is not a database column; getAndParseExtMap fills it, and
     * parseExtToJson replaces it together with ext.
     */
    protected Map extDataMap;
    @DatabaseField
    public String mPageSource;

    @DatabaseField
    public String traceId;

    @DatabaseField
    public String backupData;

    /**
     * Edits from updateActionNum, addComment and deleteComment are made on this object;
     * templateData changes only where a method serializes the tree back into it.
     */
    private transient JSONObject templateDataJsonObj;

    /**
     * Separate fastjson parse of the same templateData text, filled by getMistFastObj and cleared
     * by updateTemplateData.
     */
    private com.alibaba.fastjson.JSONObject templateFastDataJsonObj;

    private transient JSONObject backupDataJsonObj;

    @DatabaseField
    public int cardType = CARD_TYPE_NORMAL;

    /**
     * 模板数据
     */
    public TemplateModel mMistModel;
    /**
     * isMistValid returns true only while this holds MIST_LOAD_STATE_SUCESS, which is also the
     * starting value.
     */
    public int mistLoadedState = MIST_LOAD_STATE_SUCESS;
    public static final int MIST_LOAD_STATE_SUCESS = 0;
    public static final int MIST_LOAD_STATE_FAILD  = 1;
    @DatabaseField
    public String mistInfo;

    /**
     *
     * 是否使用原生数据
     */
    @DatabaseField
    public boolean useNativeData = false;

    private boolean mIsDividerVisible = true;
    /**
     * Zero means unset: getBaseTimeStamp replaces zero with the current time on first read.
     */
    private long mBaseTimeStamp;
    @DatabaseField
    public String mistExt;
    /**
     * 卡片成功
     */
    public static final int FEED_SUCCESS = 0;

    /**
     * 卡片正在上传
     */
    public static final int FEED_UPLOADING = 1;

    /**
     * 卡片上传失败
     */
    public static final int FEED_UPLOAD_FAILED = 2;

    /**
     * processed data map
     */
    private transient SparseArray mProcessedDataMap;

    /**
     * linkTag map
     */
    private Map mLinkTagMap;

    /**
     * Built once by getDtContentsList. Neither updateTemplateData nor resetCacheData clears it, so
     * it keeps the contents of the template it was first built from.
     */
    private List mContentsList;

    /**
     * Set by pare2SubCardList; its elements are cast to BaseCard wherever it is read.
     */
    private List mSubCardList;

    /**
     * Filled from the template's "cardIds" array on the first call to getSubCardListIds and then
     * reused, even when it ended up empty.
     */
    private List mSubCardIdList;

    /**
     * A null value means not yet computed; isMenuExist and parse2JsonObj fill it.
     */
    private Boolean mIsMenuExist;

    /**
     * Cached joined string. An empty value counts as not computed, so an all-empty result is
     * rebuilt on every call.
     */
    private String mContentIds;

    private String mContentSource;

    private String mContentType;

    /**
     * Joins the per-content values; for example ids "a", "" and "c" give "a||c", keeping each
     * position even when a value is empty.
     */
    public static final String SEPRATOR_CONTEND = "|";


    public boolean isNormalCard() {
        return cardType == CARD_TYPE_NORMAL;
    }

    public boolean isGroupCard() {
        return cardType == CARD_TYPE_GROUP;
    }


    public boolean isMemberCard() {
        return cardType == CARD_TYPE_MEMBER;
    }

    /**
     * 得到Card的最后一个ID：群组卡片从Ext的LAST_FEED_IN_GROUP中取，其他卡片就是当前卡片的CardID
     */
    public String getLastCardId() {
        // Returns null for a group card whose ext has no LAST_FEED_IN_GROUP entry or cannot be
        // parsed.
        if (isGroupCard()) {
            return getFeedExtInfo("LAST_FEED_IN_GROUP");
        }
        return cardId;
    }

    /**
     * Stores the caller's list reference; getSubCardList and the cache resets treat its elements
     * as BaseCard instances.
     */
    public void pare2SubCardList(List memberCardIdList) {
        mSubCardList = memberCardIdList;
    }

    @SuppressWarnings("rawtypes")
    public String getFeedExtInfo(String key) {
        String ret = null;
        // The map value is cast to String, so the ext entry must be a JSON string; a number there
        // would fail the cast.
        extDataMap = getAndParseExtMap();
        if (extDataMap != null) {
            ret = (String) extDataMap.get(key);
        }
        return ret;
    }
    /**
     * 获取ExtInfo Map
     *
     * @return
     */
    public Map getAndParseExtMap() {
        // Parses only once. On empty ext or a parse error the cache stays null, so a failed parse
        // is retried on the next call.
        if (extDataMap == null && !TextUtils.isEmpty(ext)) {
            try {
                extDataMap = com.alibaba.fastjson.JSONObject.parseObject(ext, Map.class);
            } catch (Exception e) {
                SocialLogger.error("cawd", e);
            }

        }
        return extDataMap;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getUniqueId() {
        return clientCardId;
    }

    public void setUniqueId(String uinqueId) {
        this.clientCardId = uinqueId;
    }

    public boolean useNativeData() {
        return useNativeData;
    }


    @Override
    public int hashCode() {
        // Uses only clientCardId to match equals; a null id gives the constant 31.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((clientCardId == null) ? 0 : clientCardId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        }else if(obj instanceof BaseCard && clientCardId != null && ((BaseCard)obj).clientCardId != null){
            return clientCardId.equals(((BaseCard)obj).clientCardId);
        }
        return super.equals(obj);
    }

    public JSONObject getTemplateDataJsonObj() {
        // Parses only when nothing is cached and there is text. parse2JsonObj also refreshes the
        // link tags and the menu flag as a side effect.
        if(templateDataJsonObj == null && !TextUtils.isEmpty(templateData)) {
            parse2JsonObj();
        }
        return templateDataJsonObj;
    }

    /**
     * The tree is assigned before parseLinkTagMap and MenuUtils read it through
     * getTemplateDataJsonObj. A JSON syntax error throws before those steps, so the link tags and
     * menu flag keep their previous values.
     */
    public void parse2JsonObj(){
        try{
            if(!TextUtils.isEmpty(templateData)) {
                templateDataJsonObj = new JSONObject(templateData);
            }
            parseLinkTagMap();
            mIsMenuExist = MenuUtils.isMenuDataExist(this);
        }catch (Throwable e) {
            SocialLogger.error("cawdBaseCard", e);
        }
    }


    public com.alibaba.fastjson.JSONObject getMistFastObj() {
        // A parse failure leaves the cache null and is retried on the next call.
        if(templateFastDataJsonObj == null && !TextUtils.isEmpty(templateData)) {
            try {
                templateFastDataJsonObj = com.alibaba.fastjson.JSON.parseObject(templateData);
            }catch (Throwable e) {
                SocialLogger.error("cawdBaseCard", e);
            }
        }
        return templateFastDataJsonObj;
    }

    /**
     * Clears both parsed trees so the new text replaces them, then parses both right away and
     * drops the processed-data entries, including those of sub-cards. The content lists, joined
     * content strings and sub-card id list are not rebuilt.
     */
    public void updateTemplateData(String data){
        templateData = data;
        templateDataJsonObj = null;
        templateFastDataJsonObj = null;
        parse2JsonObj();
        getMistFastObj();
        resetCacheData();
    }

    /**
     * Takes the template data of the given card, which carries the updated actions (counts of
     * praises, comments and the like); the rest of the card stays.
     */
    public void updateTemplateAction(BaseCard card) {
        updateTemplateData(card.templateData);
    }

    public void putProcessedData(int key, Object data) {
        // The map is created on first write, so getProcessedData returns null for any key until
        // something has been stored.
        if (mProcessedDataMap == null) {
            mProcessedDataMap = new SparseArray();
        }
        mProcessedDataMap.put(key, data);
    }

    public Object getProcessedData(int key) {
        return mProcessedDataMap == null ? null : mProcessedDataMap.get(key);
    }

    public void setCardDividerVisibile(boolean visible){
        mIsDividerVisible = visible;
    }

    public boolean getCardDividerVisible(){
        return mIsDividerVisible;
    }

    public long getBaseTimeStamp() {
        // Setting zero through setBaseTimeStamp makes the next read take the current time again.
        if (mBaseTimeStamp == 0) {
            mBaseTimeStamp = System.currentTimeMillis();
        }
        return mBaseTimeStamp;
    }

    public void setBaseTimeStamp(long timeStamp) {
        mBaseTimeStamp = timeStamp;
    }

    /**
     * A null map is ignored. The given map itself becomes the cache, so later changes to it show
     * in getFeedExtInfo but reach ext only when this is called again.
     */
    public void parseExtToJson(Map map) {
        try {
            if (map != null) {
                ext = JSON.toJSONString(map);
                extDataMap = map;
            }
        } catch (Exception e) {
            SocialLogger.error("cawd", e);
        }
    }

    /**
     * Applies one sync notification to the template. It finds the first action whose widgetType
     * pairs with the notification's tp, may edit related lists, then changes that action's "count"
     * by op. For example, count 3 with op "A" becomes 4 and templateData is serialized again. It
     * returns true when an update was applied.
     */
    public boolean updateActionNum(SyncDownRemindOption syncDownRemindOption) {
        boolean result = false;
        if (syncDownRemindOption != null) {
            // A "fu_card" notification skips the timestamp check below and is handled by the
            // prizeInfo branch.
            boolean patchCardPraiseShow = TextUtils.equals(syncDownRemindOption.tp, "fu_card");
            // Only notifications newer than lastModifyTime are applied; this method does not
            // advance lastModifyTime itself.
            if (this.lastModifyTime < syncDownRemindOption.ts || patchCardPraiseShow) {
                try {
                    JSONObject templateDataObj = getTemplateDataJsonObj();
                    // Without parsable template data there is nothing to update.
                    if (templateDataObj == null) {
                        return false;
                    }
                    JSONArray actionAry = templateDataObj.optJSONArray("actions");
                    // 匹配到的action，之后更新它的count
                    JSONObject countActionObj = null;
                    if (actionAry != null && actionAry.length() > 0) {
                        for (int i = 0; i < actionAry.length(); i++) {
                            JSONObject actionObj = actionAry.optJSONObject(i);
                            if (actionObj != null) {
                                String type = actionObj.optString("widgetType");
                                // A comment notification first adds the comment (op "A") or
                                // removes it (op "D") from commentList, then falls through to the
                                // count change below.
                                if (TextUtils.equals("comment", type) && TextUtils.equals(syncDownRemindOption.tp, "COMM")) {
                                    if (TextUtils.equals("A", syncDownRemindOption.op)) {
                                        CommentModel model = new CommentModel(syncDownRemindOption);
                                        addComment(model);
                                    } else if (TextUtils.equals("D", syncDownRemindOption.op)) {
                                        deleteComment(syncDownRemindOption.cid, syncDownRemindOption.oid);
                                    }
                                    countActionObj = actionObj;
                                    break;
                                }
                                if (TextUtils.equals("praise", type) && TextUtils.equals(syncDownRemindOption.tp, "PRAISE")) {
                                    // The action is still counted, but the praises list is left as
                                    // it is.
                                    if (syncDownRemindOption.ignorePraise) {
                                        SocialLogger.info("cawd", " ignore praise should be from cycle");
                                        countActionObj = actionObj;
                                        break;
                                    }
                                    if (TextUtils.equals("A", syncDownRemindOption.op)) {
                                        // The new praiser goes first, followed by the existing
                                        // praisers whose userId differs. A repeat praise therefore
                                        // moves that user to the front without duplicating them;
                                        // for example, praises u2,u1 with a new u1 become u1,u2.
                                        // Op "D" leaves the praises list unchanged.
                                        JSONArray newarry = new JSONArray();
                                        JSONObject userObj = new JSONObject();
                                        userObj.put("userId", syncDownRemindOption.uid);
                                        userObj.put("userName", syncDownRemindOption.name);
                                        userObj.put("sceneName", syncDownRemindOption.sceneName);
                                        newarry.put(userObj);
                                        
                                        JSONArray orgPraises = templateDataObj.optJSONArray("praises");
                                        if (orgPraises != null) {
                                        	for (int j = 0; j < orgPraises.length(); j++) {
                                        		JSONObject praiseJSON = orgPraises.optJSONObject(j);
                                        		if(praiseJSON != null){
                                        			if(!TextUtils.equals(syncDownRemindOption.uid, praiseJSON.optString("userId"))){
                                        				newarry.put(praiseJSON);
                                        			}
                                        		}
											}
                                        }
                                        templateDataObj.put("praises", newarry);
                                    }
                                    countActionObj = actionObj;
                                    break;
                                }
                                // A reward notification changes only the count.
                                if (TextUtils.equals("reward", type) && TextUtils.equals(syncDownRemindOption.tp, "REWARD")) {
                                    countActionObj = actionObj;
                                    break;
                                }
                                // An official reward changes rewardOpCount and sets
                                // rewardOperation, then returns here without touching "count". Any
                                // op other than "A" returns false with no change.
                                if (TextUtils.equals("reward", type) && TextUtils.equals(syncDownRemindOption.tp, "O_REWARD")) {
                                    int num = actionObj.optInt("rewardOpCount");
                                    if (TextUtils.equals("A", syncDownRemindOption.op)) {
                                        num += 1;
                                        actionObj.put("rewardOpCount", num);

                                        JSONObject rewardOperation = new JSONObject();
                                        rewardOperation.put("logo", syncDownRemindOption.logo);
                                        rewardOperation.put("content", syncDownRemindOption.label);
                                        rewardOperation.put("action", syncDownRemindOption.oRewardAction);
                                        templateDataObj.put("rewardOperation", rewardOperation);

                                        templateData = templateDataObj.toString();
                                        SocialLogger.info("cawd", " update official reward sucess");
                                        return true;
                                    } else {
                                        SocialLogger.info("cawd", " update official reward failed op is delete");
                                        return false;
                                    }
                                }
                                // Attaches prizeInfo to the praise action and returns without
                                // changing any count.
                                if (TextUtils.equals("praise", type) && patchCardPraiseShow) {
                                    JSONObject prizeInfoObj = new JSONObject();
                                    prizeInfoObj.put("userId", syncDownRemindOption.uid);
                                    prizeInfoObj.put("icon", syncDownRemindOption.ficon);
                                    prizeInfoObj.put("listStyleIcon", syncDownRemindOption.hiicon);
                                    actionObj.put("prizeInfo", prizeInfoObj);
                                    templateData = templateDataObj.toString();
                                    SocialLogger.info("cawd", " add fucard userid =" + syncDownRemindOption.uid);
                                    return true;
                                }
                            }
                        }
                    }
                    // No action matched the notification type, for example a praise notification
                    // on a card without a praise action.
                    if (countActionObj == null) {
                        return false;
                    }
                    // optInt gives 0 when "count" is missing.
                    int num = countActionObj.optInt("count");
                    // An op other than "A" or "D" changes nothing but still returns true.
                    if(TextUtils.equals("A", syncDownRemindOption.op)){
                        num += 1;
                        countActionObj.put("count", num);
                        templateData = templateDataObj.toString();
                    }else if(TextUtils.equals("D", syncDownRemindOption.op)){
                        // The count never goes below zero: count 0 with op "D" returns false and
                        // templateData is left alone.
                        if (num > 0) {
                            num -= 1;
                            countActionObj.put("count", num);
                            templateData = templateDataObj.toString();
                        }  else {
                            SocialLogger.info("cawd", " 当前的num为0 ，不能再减");
                            return false;
                        }
                    }
                    return true;
                } catch (Throwable e) {
                    SocialLogger.error("cawdBaseCard", e);
                }
            } else {
                // Notifications not newer than the card's own modify time are skipped.
                SocialLogger.info("cawd", "no need update Num ,cur last time =" + this.lastModifyTime + "; remind ts =" + syncDownRemindOption.ts);
            }
        }
        return result;
    }

    /**
     * Joins every content's contentId with the separator and caches the result. For example,
     * contents with ids "a", "" and "b" give "a||b".
     */
    public String getContentIds() {
        List<DtContents> contentLists = getDtContentsList();
        // getDtContentsList runs on every call, even when the joined string is already cached.
        if (TextUtils.isEmpty(mContentIds) && contentLists != null && !contentLists.isEmpty()) {
            StringBuilder contentIds = new StringBuilder();
            int size = contentLists.size();
            for (int i = 0; i < size;i++) {
                contentIds.append(TextUtils.isEmpty(contentLists.get(i).contentId) ? "" : contentLists.get(i).contentId);
                if (i != size -1) {
                    contentIds.append(SEPRATOR_CONTEND);
                }
            }
            mContentIds = contentIds.toString();
        }
        return mContentIds;
    }

    /**
     * Same joining and caching as getContentIds, applied to contentType.
     */
    public String getContentTypes() {
        List<DtContents> contentLists = getDtContentsList();
        if (TextUtils.isEmpty(mContentType) && contentLists != null && !contentLists.isEmpty()) {
            StringBuffer buffer = new StringBuffer();
            int size = contentLists.size();
            for (int i = 0; i < size;i++) {
                buffer.append(TextUtils.isEmpty(contentLists.get(i).contentType) ? "" : contentLists.get(i).contentType);
                if (i != size -1) {
                    buffer.append(SEPRATOR_CONTEND);
                }
            }
            mContentType = buffer.toString();
        }
        return mContentType;
    }

    /**
     * Same joining and caching as getContentIds, applied to contentSource.
     */
    public String getContentSource() {
        List<DtContents> contentLists = getDtContentsList();
        if (TextUtils.isEmpty(mContentSource) && contentLists != null && !contentLists.isEmpty()) {
            StringBuffer buffer = new StringBuffer();
            int size = contentLists.size();
            for (int i = 0; i < size;i++) {
                buffer.append(TextUtils.isEmpty(contentLists.get(i).contentSource) ? "" : contentLists.get(i).contentSource);
                if (i != size -1) {
                    buffer.append(SEPRATOR_CONTEND);
                }
            }
            mContentSource = buffer.toString();
        }
        return mContentSource;
    }

    /**
     * Group cards merge the content lists of their sub-cards, and each sub-card may itself
     * recurse. Other cards read the template's "contents" array. The result is null when there are
     * no sub-cards or no contents array, and in that case the next call tries again.
     */
    public List getDtContentsList() {
        JSONObject templateDataObj = null;
        if (isGroupCard()) {
            if (mContentsList == null) {
                List<BaseCard> subCards = getSubCardList();
                if (subCards != null) {
                    // Created only when sub-cards exist, so a group card with an empty sub-card
                    // list caches an empty list.
                    mContentsList = new ArrayList();
                    for (BaseCard card : subCards) {
                        if (card != null) {
                            List<DtContents> subContentsList = card.getDtContentsList();
                            if (subContentsList != null) {
                                mContentsList.addAll(subContentsList);
                            }
                        }
                    }
                }
            }
        } else {
            templateDataObj = getTemplateDataJsonObj();
            if (mContentsList == null && templateDataObj != null) {
                JSONArray contents = templateDataObj.optJSONArray("contents");
                if (contents != null) {
                    int contentsArrayLength = contents.length();
                    mContentsList = new ArrayList();
                    JSONObject contentJSON = null;
                    for (int i = 0; i < contentsArrayLength; i++) {
                        // Entries that are not JSON objects are skipped; missing fields become
                        // empty strings through optString.
                        contentJSON = contents.optJSONObject(i);
                        if (contentJSON != null) {
                            DtContents dtContents = new DtContents();
                            dtContents.contentId = contentJSON.optString("contentId");
                            dtContents.contentType = contentJSON.optString("contentType");
                            dtContents.contentSource = contentJSON.optString("contentSource");

                            mContentsList.add(dtContents);
                        }
                    }
                }
            }
        }
        return mContentsList;
    }

    /**
     * Clears only the processed-data entries, here and in every non-null sub-card. The parsed
     * trees and the content caches are kept.
     */
    public void resetCacheData() {
        if (mProcessedDataMap != null) {
            mProcessedDataMap.clear();
        }
        if (mSubCardList != null && !mSubCardList.isEmpty()) {
            for (int index = 0; index < mSubCardList.size(); index++) {
                BaseCard baseCard = (BaseCard) mSubCardList.get(index);
                if (baseCard != null) {
                    baseCard.resetCacheData();
                }
            }
        }
    }

    public boolean hasOperationTails(){
        boolean result = false;
        try {
            // A null template makes the next line throw, and the catch turns that into false.
            JSONObject templateObj = getTemplateDataJsonObj();
            JSONObject rewardOperationObj = templateObj.optJSONObject("rewardOperation");
            if (rewardOperationObj == null) {
                return false;
            }
            String content = rewardOperationObj.optString("content");

            // True only when rewardOperation has a non-empty "content".
            result = !TextUtils.isEmpty(content);
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    public boolean isMistTemplate() {
        // Any non-empty mistInfo marks the card as a mist template.
        if (!TextUtils.isEmpty(mistInfo)) {
            return true;
        }
        return false;
    }

    public boolean isMistValid() {
        if (mistLoadedState == MIST_LOAD_STATE_SUCESS) {
            return true;
        }
        return false;
    }

    public boolean isTopCard() {
        return top;
    }

    public void parseLinkTagMap() {
        // A fresh map is made on every call, so after the first call the map is never null, even
        // when there is no "linkTag" object or parsing fails partway through.
        mLinkTagMap = new HashMap();
        try {
            JSONObject templateDataObj = getTemplateDataJsonObj();

            if (templateDataObj != null) {
                JSONObject linkTagObj = templateDataObj.optJSONObject("linkTag");
                if (linkTagObj != null) {
                    Iterator<String> iterator = linkTagObj.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        // Copies every linkTag entry under its own key; an exception part way
                        // through leaves the entries copied so far.
                        mLinkTagMap.put(key, linkTagObj.getString(key));
                    }
                }
            }
        } catch (Exception e) {
            SocialLogger.error("cawd", e);
        }
    }

    public Map getLinkTagMap() {
        // Null until parseLinkTagMap has run, which happens through parse2JsonObj or a direct
        // call.
        return mLinkTagMap;
    }

    public JSONObject getBackupDataJsonObj() {
        // Parses backupData once and caches the result; a parse failure leaves the cache null, so
        // the parse is retried on the next call.
        if (backupDataJsonObj == null && !TextUtils.isEmpty(backupData)) {
            try {
                backupDataJsonObj = new JSONObject(backupData);
            } catch (Throwable e) {
                SocialLogger.error("cawdBaseCard", e);
            }
        }
        return backupDataJsonObj;
    }

    public int getBackupDataHashCode(){
        // Empty or missing backup data gives 0; otherwise the string hash is mixed.
        if (TextUtils.isEmpty(backupData)) {
            return 0;
        }
        return mixHashCode(backupData.hashCode());
    }

    public int getDataHashCode(){
        // Same scheme as getBackupDataHashCode, applied to templateData.
        if (TextUtils.isEmpty(templateData)) {
            return 0;
        }
        return mixHashCode(templateData.hashCode());
    }

    /**
     * Appends a comment entry at the end of commentList, creating the list when it is absent. Only
     * the parsed tree changes; templateData is rewritten only if a caller serializes the tree
     * afterwards, as updateActionNum does for a counted change.
     */
    public void addComment(CommentModel model) {
        try {
            JSONObject  templateDataObj = getTemplateDataJsonObj();
            if (templateDataObj != null && model != null) {
                JSONArray commentList = templateDataObj.optJSONArray("commentList");
                if (commentList == null) {
                    commentList = new JSONArray();
                }
                JSONObject commentObj = new JSONObject();
                commentObj.put("id", model.mCommentId);
                commentObj.put("userId", model.mSenderUserId);
                commentObj.put("name", model.mSenderName);
                commentObj.put("sceneName", model.mSenderSceneName);
                commentObj.put("replyUserId", model.mReplyedUserId);
                commentObj.put("replyName", model.mReplyedName);
                commentObj.put("replySceneName", model.mReplyedSceneName);
                commentObj.put("content", model.mCommentContent);
                commentObj.put("clientId", model.mClientCommentId);

                commentList.put(commentObj);
                templateDataObj.put("commentList", commentList);
            }
        } catch (Throwable e) {
            SocialLogger.error("cawdBaseCard", e);
        }
    }

    /**
     * Rebuilds commentList without the entries whose "id" equals commentId or whose "clientId"
     * equals clientCommentId. Empty arguments never match, so an empty id does not remove the
     * entries that lack one. Entries that are not objects are dropped too.
     */
    public void deleteComment(String clientCommentId,String commentId) {
        try {
            JSONObject templateDataObj = getTemplateDataJsonObj();
            if (templateDataObj != null) {
                JSONArray commentList = templateDataObj.optJSONArray("commentList");
                if (commentList != null) {
                    JSONObject commentObj = null;
                    String replayId = null;
                    String newCommentClientId = null;
                    JSONArray newCommentList = new JSONArray();
                    for (int i = 0; i < commentList.length(); i++) {
                        commentObj = commentList.optJSONObject(i);
                        if (commentObj != null) {
                            replayId = commentObj.optString("id");
                            newCommentClientId = commentObj.optString("clientId");
							if ((TextUtils.equals(commentId, replayId) && !TextUtils.isEmpty(commentId))
									|| (TextUtils.equals(clientCommentId,newCommentClientId) && !TextUtils.isEmpty(clientCommentId))) {
                                SocialLogger.info("cawd", " delete comment is found commentid = " + commentId +" client id" + clientCommentId);
                            } else {
                                newCommentList.put(commentObj);
                            }
                        }
                    }
                    templateDataObj.put("commentList", newCommentList);
                }
            }
        }catch (Throwable e) {
            SocialLogger.error("cawdBaseCard", e);
        }
    }


    /**
     * Copies the complaint and flow entries from ext into a Bundle under the same keys, leaving
     * out empty ones; with no ext the Bundle is empty.
     */
    public Bundle getReportInfo() {
        Bundle result = new Bundle();
        String flowId = getFeedExtInfo("flowId");
        String serviceScene = getFeedExtInfo("complainScene");
        String complainSubScene = getFeedExtInfo("complainSubScene");
        String complainTargetId = getFeedExtInfo("complainTargetId");
        String complainSource = getFeedExtInfo("complainSource");
        if (!TextUtils.isEmpty(serviceScene)) {
            result.putString("complainScene", serviceScene);
        }
        if (!TextUtils.isEmpty(complainSubScene)) {
            result.putString("complainSubScene", complainSubScene);
        }
        if (!TextUtils.isEmpty(complainTargetId)) {
            result.putString("complainTargetId", complainTargetId);
        }

        if (!TextUtils.isEmpty(flowId)) {
            result.putString("flowId", flowId);
        }

        if(!TextUtils.isEmpty(complainSource)){
            result.putString("complainSource", complainSource);
        }
        return result;
    }
    /**
     * Scrambles the bits with shifts, xors and adds. Int arithmetic wraps on overflow, so every
     * input gives a defined result and equal inputs always give equal outputs.
     */
    private static int mixHashCode(int code) {
        code += (code << 15 ^ 0xFFFFCD7D);
        code ^= (code >>> 10);
        code += (code << 3);
        code ^= (code >>> 6);
        code += (code << 2) + (code << 14);
        return code ^ (code >>> 16);
    }

    /**
     * Only the org.json tree is dropped. The next getTemplateDataJsonObj reparses templateData,
     * which discards any edits that were not serialized.
     */
    public void clearTemplateDataJsonObj() {
        templateDataJsonObj = null;
    }

    /**
     * Removes the processed entries under keys 1 and 2, then does the same in each sub-card. The
     * early return for the two message-center templates, or for a card with no processed data,
     * also skips the sub-card step.
     */
    public void resetAccountCacheData() {
        if (mProcessedDataMap == null || "msgCenterA".equals(templateId) || "msgCenterB".equals(templateId)) {
            return;
        }
        try {
            mProcessedDataMap.remove(1);
            mProcessedDataMap.remove(2);
        } catch (Exception e) {
            SocialLogger.error("cawd", e);
        }
        if (mSubCardList != null && !mSubCardList.isEmpty()) {
            for (int index = 0; index < mSubCardList.size(); index++) {
                BaseCard baseCard = (BaseCard) mSubCardList.get(index);
                if (baseCard != null) {
                    baseCard.resetAccountCacheData();
                }
            }
        }
    }

    public List getSubCardList() {
        return mSubCardList;
    }

    /**
     * The list is created before parsing, so a failure still caches an empty list. A missing
     * "cardIds" array throws on length(), and the catch leaves the list empty; empty ids are
     * skipped.
     */
    public List getSubCardListIds() {
        if (mSubCardIdList == null ) {
            mSubCardIdList = new ArrayList<String>();
            try {
                JSONObject json = getTemplateDataJsonObj();
                if (json != null) {
                    String carIdStr;
                    JSONArray cardIds = json.optJSONArray("cardIds");
                    int length = cardIds.length();
                    for (int i = 0; i < length; i++) {
                        carIdStr = cardIds.getString(i);
                        if(!TextUtils.isEmpty(carIdStr)) {
                            mSubCardIdList.add(carIdStr);
                        }
                    }
                }
            } catch (Throwable e) {
                SocialLogger.error("cawdBaseCard", e);
            }

        }
        return mSubCardIdList;
    }

    /**
     * True when the template has a "footer" or "footerArea" object or a non-empty "actions" array.
     * A null template throws and gives false.
     */
    public boolean hasBottomOperationPanel(){
        boolean result = false;
        try {
            JSONObject templateDataObj = getTemplateDataJsonObj();
            JSONObject footerObj = templateDataObj.optJSONObject("footer");
            JSONArray actionAry = templateDataObj.optJSONArray("actions");
            JSONObject footerAreaObj = templateDataObj.optJSONObject("footerArea");
            if(footerObj != null || footerAreaObj != null){
                result = true;
            }else if(actionAry != null && actionAry.length() > 0){
                result = true;
            }
        } catch (Exception e) {
           result = false;
        }
        return result;
    }


    /**
     * True when the template has a "topBar" or "infoArea" object, a non-empty "topTitle", a
     * non-empty "menus" array or a "header" object.
     */
    public boolean hasTopTitleTopBar(){
        boolean result = false;
        try {
            JSONObject templateDataObj = getTemplateDataJsonObj();
            if(templateDataObj == null){
                return false;
            }
            JSONObject topbarObj = templateDataObj.optJSONObject("topBar");
            JSONObject infoAreaObj = templateDataObj.optJSONObject("infoArea");
            JSONArray menuObj = templateDataObj.optJSONArray("menus");
            String topTitle = templateDataObj.optString("topTitle");
            JSONObject headerObj = templateDataObj.optJSONObject("header");
            if(topbarObj != null || infoAreaObj != null){
                result = true;
            } else if(!TextUtils.isEmpty(topTitle)){
                result = true;
            }else if(menuObj != null && menuObj.length() > 0){
                result = true;
            }else if(headerObj != null){
                result = true;
            }
        } catch (Exception e) {
            SocialLogger.error("cawd",e);
            result = false;
        }
        return result;
    }

    /**
     * Computed once and reused until parse2JsonObj refreshes it.
     */
    public boolean isMenuExist() {
        if (mIsMenuExist == null) {
            mIsMenuExist = MenuUtils.isMenuDataExist(this);
        }
        return mIsMenuExist.booleanValue();
    }

    /**
     * Any non-null categoryCode counts, including an empty string.
     */
    public boolean isCagetoryCard() {
        return categoryCode != null;
    }
}
