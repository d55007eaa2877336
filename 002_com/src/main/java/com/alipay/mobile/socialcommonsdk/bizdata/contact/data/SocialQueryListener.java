/*
 * Turns local index hits over friends, groups, group nicknames, user labels and chat messages into
 * GlobalSearchModel entries or MatrixCursor rows. A lazily created shared instance holds the
 * LocalSearchService and ORM helper that the register methods store, so one of those methods must
 * run before any search or highlighting call uses them. Each path maps hit row ids to the field
 * they matched, loads the accounts, groups or relations through DAOs from UserIndependentCache,
 * checks they still exist, and builds models with text passed through highlightAbstract plus
 * recent-record data (primeKey, shotFiled, signedValue, additionpKey). Group results are gathered
 * in maps keyed by group id, so a group appears once and a positive top caps the count. The
 * recent-record paths read back the keys the fresh-search paths write, and static helpers reach
 * searchService through a listener argument.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.BaseColumns;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.globalsearch.api.RecentModel;
import com.alipay.android.phone.mobilesearch.LocalSearchService;
import com.alipay.android.phone.mobilesearch.biz.IQueryListener;
import com.alipay.android.phone.mobilesearch.model.SqliteDbModel;
import com.alipay.android.phone.mobilesearch.model.SqliteTableModel;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.locale.LocaleHelper;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.util.DateTimeUtil;
import com.alipay.mobile.socialcommonsdk.R;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.api.util.StringUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.ChatMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.GroupChatMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.GroupChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.db.ContactEncryptOrmliteHelper;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.DataRelation;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SocialQueryListener {
    /**
     * Created on the first instance() call and handed back by each later call.
     */
    private static SocialQueryListener sharedInstance = null;

    /**
     * Each of the three listeners is built with this instance so it can call back into it; the
     * register methods attach them to a table or database model.
     */
    private IQueryListener contactListener = new ContactQueryListener(this);
    private IQueryListener groupListener = new GroupQueryListener(this);
    private IQueryListener chatListener = new ChatMessageQueryListener(this);
    /**
     * Package-visible so the static helpers can reach it through their listener argument. Every
     * register method overwrites it, so the last registration wins, and it stays null until one of
     * them has run.
     */
    LocalSearchService searchService;
    /**
     * Replaced only when a register method gets a non-null helper. Here it is read only for the
     * index names that doSearchFriend and doSearchGroup search, so those need an earlier
     * registration that supplied a helper.
     */
    private ContactEncryptOrmliteHelper ormliteHelper;

    public static SocialQueryListener instance() {
        if (sharedInstance == null) {
            sharedInstance = new SocialQueryListener();
        }
        return sharedInstance;
    }

    /**
     * Parses a comma-separated id string into Integers: single quotes are stripped, the text is
     * split on commas and each piece is parsed; a piece that fails is logged and skipped. For
     * example "'12','x',7" becomes [12, 7]. Spaces are not trimmed, so "12, 7" keeps only 12. Null
     * yields an empty list, and an empty string also ends empty because its only piece fails to
     * parse.
     */
    public List convertRowIdsToIntIdList(String rowId) {
        List list = null;
        if (rowId == null) {
            list = new ArrayList();
        } else {
            String rowIdStr = rowId.replaceAll("'", "");
            String[] split = rowIdStr.split(",");
            list = new ArrayList(split.length);
            for (String s : split) {
                try {
                    Integer integer = Integer.valueOf(s);
                    // The list is raw, so the int is boxed back into an Integer; the nickname
                    // collectors later look these values up as Integer keys.
                    list.add(integer.intValue());
                } catch (NumberFormatException e) {
                    SocialLogger.error("cm", e);
                }
            }
        }
        return list;
    }

    /**
     * Keeps the login user among the results.
     */
    public Cursor doSearchFriend(String queryWord) {
        return doSearchFriend(queryWord, true);
    }

    /**
     * Runs one sorted search on the friend index for up to 1000 hits from offset 0 and turns each
     * matched friend into a cursor row with itemType "1". top 0 means no cap, and groupCount stays
     * null because a friend row has no member count. A null or empty search result gives a cursor
     * with the header and no rows.
     */
    public Cursor doSearchFriend(String queryWord, boolean withMyself) {
        MatrixCursor newCursor = new MatrixCursor(new String[]{
                "itemType",
                BaseColumns._ID, "icon", "displayName", "desc", "groupCount", "nameNoTag"
        });
        List<GlobalSearchModel> result = new ArrayList<GlobalSearchModel>();
        List<IndexResult> searchResults = searchService.doSearchWithSort(
                ormliteHelper.INDEX_NAME_PERSONFRIEND, queryWord, 0, 1000);
        if (searchResults != null && !searchResults.isEmpty()) {
            // Only the first IndexResult is read; any further ones are ignored.
            IndexResult indexResult = searchResults.get(0);
            collectContactMatches(indexResult, queryWord, 0, result,
                    withMyself);
        }
        for (GlobalSearchModel item : result) {
            // Values must follow the header order: itemType, _ID (the user id), icon, displayName,
            // desc, groupCount, nameNoTag.
            Object[] sell = new Object[]{
                    "1",
                    item.bizId,
                    item.icon,
                    item.name,
                    item.desc,
                    null,
                    item.ext.get("nameNoTag")
            };
            newCursor.addRow(sell);
        }
        return newCursor;
    }

    /**
     * Finds groups three ways, by group name, by a member's group nickname and by a member's own
     * account fields, and returns one cursor row per distinct group. Person hits are fetched up to
     * 2000, group and nickname hits up to 1000 each. groupSets is read as user id to that user's
     * set of GroupInfo and groupById as group id to GroupInfo; the caller must fill both.
     */
    public Cursor doSearchGroup(String queryWord, HashMap groupSets, HashMap groupById) {
        List<IndexResult> personSearchResults = searchService.doSearch(
                ormliteHelper.INDEX_NAME_PERSON, queryWord, 0, 2000);
        List<IndexResult> groupSearchResult = searchService.doSearch(ormliteHelper.INDEX_NAME_GROUP, queryWord, 0, 1000);
        List<IndexResult> groupNickSearchResult = searchService.doSearch(ormliteHelper.INDEX_NAME_GROUPNICK, queryWord, 0, 1000);
        // The lists are joined in the order group, nickname, person. The nickname and account
        // collectors skip group ids already collected, so this order lets a group-name hit
        // describe a group before a member hit can.
        List<IndexResult> searchResults = new ArrayList<IndexResult>();
        if (groupSearchResult != null) {
            searchResults.addAll(groupSearchResult);
        }
        if (groupNickSearchResult != null) {
            searchResults.addAll(groupNickSearchResult);
        }
        if (personSearchResults != null) {
            searchResults.addAll(personSearchResults);
        }

        List<GlobalSearchModel> result = new ArrayList<GlobalSearchModel>();
        // top 0 lets every matching group through.
        handleContactQueryResult(searchResults, queryWord, result,
                groupSets, groupById, 0);
        MatrixCursor newCursor = new MatrixCursor(new String[]{
                "itemType",
                BaseColumns._ID, "icon", "displayName", "desc", "groupCount", "nameNoTag", "groupImg",
                "groupName", "aliasGroupName"
        });
        for (GlobalSearchModel item : result) {
            // groupImg and groupName repeat icon and name, so groupName carries the same "(count)"
            // suffix as displayName; aliasGroupName is left null.
            Object[] sell = new Object[]{
                    "2",
                    item.bizId,
                    item.icon,
                    item.name,
                    item.desc,
                    item.ext.get("groupCount"),
                    item.ext.get("nameNoTag"),
                    item.icon,
                    item.name,
                    null
            };
            newCursor.addRow(sell);
        }
        return newCursor;
    }

    /**
     * @param groupSets  成员所在的群
     * @param groupById  群信息
     */
    public void handleContactQueryResult(List<IndexResult> indexResults,
                                         String queryValue, List<GlobalSearchModel> result,
                                         HashMap groupSets, HashMap groupById, int top) {
        // Keyed by group id and ordered by first insertion, so each group appears once and the
        // output keeps the order in which groups were first found.
        LinkedHashMap<String, GlobalSearchModel> groups = new LinkedHashMap<String, GlobalSearchModel>();
        for (IndexResult indexResult : indexResults) {
            String currentTable = indexResult.getTableName();
            StringBuilder logMsg = new StringBuilder("");

            // An index result without row ids adds nothing.
            List<String> rowIdList = indexResult.getRowIdList();
            if (rowIdList == null) {
                continue;
            }

            // Assumes getFieldList runs parallel to getRowIdList, so entry i names the field that
            // row i matched; a row id listed twice keeps its last field.
            int listSize = rowIdList.size();
            List fieldList = indexResult.getFieldList();
            Map<String, String> rowIdFieldMap = new HashMap<String, String>(listSize);
            for (int i = 0; i < listSize; i++) {
                String recordId = rowIdList.get(i);
                String fieldName = (String) fieldList.get(i);
                rowIdFieldMap.put(recordId, fieldName);
                logMsg.append(recordId).append("-").append(fieldName);
            }
            // Each table name feeds its own collector; results from any other table are skipped.
            if ("chatgroup_info".equals(currentTable)) { // 群会话
                SocialLogger.info("cm", "命中群库:" + logMsg);
                collectGroupNameMatches(rowIdList, rowIdFieldMap, queryValue,
                        groups, groupById, top, currentTable);
            } else if ("contact_relation".equals(currentTable)) {
                SocialLogger.info("cm", "命中群昵称库:" + logMsg);
                ContactDataRelationDaoOp contactDataRelationDaoOp = UserIndependentCache
                        .getCacheObj(ContactDataRelationDaoOp.class);
                // Relation hits are read from getRowId, the joined id string, and parsed into
                // integer row ids for the relation DAO.
                List relationRowIdList = convertRowIdsToIntIdList(indexResult
                        .getRowId());
                // Keyed by relation row id; the collector reads each value as a DataRelation whose
                // data1 is the group id, data2 the member's user id and data3 the nickname.
                HashMap memberNicks = contactDataRelationDaoOp
                        .queryMemberNicks(relationRowIdList);
                if (!memberNicks.isEmpty()) {
                    // The collector may remove entries from relationRowIdList while it works.
                    collectGroupNickMatches(queryValue, groups,
                            relationRowIdList, memberNicks, groupById, top,
                            currentTable);
                }
            } else if ("ali_account".equals(currentTable)) {
                SocialLogger.info("cm", "搜群命中账户库:" + logMsg);
                collectFriendGroupMatches(rowIdList, rowIdFieldMap, queryValue,
                        groups, groupSets, top, currentTable);
            }
            // Checked only between index results; the collectors also check after each group they
            // add, so with a positive top the map holds at most top groups.
            if (top > 0 && groups.size() >= top) {
                break;
            }
        }
        // 转换result
        for (Map.Entry<String, GlobalSearchModel> entry : groups.entrySet()) {
            result.add(entry.getValue());
        }
    }

    /**
     * 只处理备注名，群昵称，昵称，真实姓名，帐号。
     * <p/>
     * String[0]为搜索结果在本界面的高亮展示,String[1]为搜索结果到展示到详情页面高亮展示
     *
     * @param fieldName     命中的字段
     * @param queryWord     关键字
     * @param mContactModel 用户cVO
     */
    public String[] highLightAccountInfo(String fieldName,
                                         String queryWord, ContactAccount mContactModel) {
        // [0] is the result line and [1] the detail line. When the matched field's value is the
        // display name, only [0] is set, to that value passed through highlightAbstract; otherwise
        // [0] is the plain display name and [1] a localized label plus the highlighted value. For
        // example display name "Tom" and a "nickName" hit on "Tommy" give [0] "Tom" and [1] the
        // nickname label followed by highlighted "Tommy". A field name that no branch handles
        // returns two nulls.
        String[] hightLightStr = new String[2];
        String displayName = mContactModel.getDisplayName();
        if ("remarkName".equals(fieldName)) {
            if (displayName.equals(mContactModel.remarkName)) {
                // The whole value length is passed as the abstract length, and every highlight
                // call in this class uses the color "#108EE9".
                hightLightStr[0] = searchService.highlightAbstract(
                        mContactModel.remarkName, queryWord,
                        mContactModel.remarkName.length(), "#108EE9");
            } else {
                hightLightStr[0] = displayName;
                hightLightStr[1] = StringUtil.getStringByBundle(
                        R.string.remark_name_search, "备注名: ")
                        + searchService.highlightAbstract(
                        mContactModel.remarkName, queryWord,
                        mContactModel.remarkName.length(), "#108EE9");
            }
        } else if ("groupNickName".equals(fieldName)) {
            if (displayName.equals(mContactModel.groupNickName)) {
                hightLightStr[0] = searchService.highlightAbstract(
                        mContactModel.groupNickName, queryWord, mContactModel.groupNickName.length(),
                        "#108EE9");
            } else if (!TextUtils.isEmpty(mContactModel.groupNickName)) {
                hightLightStr[0] = displayName;
                hightLightStr[1] = StringUtil.getStringByBundle(
                        R.string.group_nickname_search, "群昵称: ")
                        + searchService.highlightAbstract(
                        mContactModel.groupNickName, queryWord, mContactModel.groupNickName.length(),
                        "#108EE9");
            } else {
                hightLightStr[0] = displayName;
            }
        } else if ("nickName".equals(fieldName)) {
            if (displayName.equals(mContactModel.nickName)) {
                hightLightStr[0] = searchService.highlightAbstract(
                        mContactModel.nickName, queryWord, mContactModel.nickName.length(),
                        "#108EE9");
            } else {
                hightLightStr[0] = displayName;
                hightLightStr[1] = StringUtil.getStringByBundle(
                        R.string.nickname_search, "昵称: ")
                        + searchService.highlightAbstract(
                        mContactModel.nickName, queryWord, mContactModel.nickName.length(),
                        "#108EE9");
            }
        } else if ("name".equals(fieldName)) {
            // A real name containing "*" is not shown: the method returns null instead of an
            // array.
            if (mContactModel.name.contains("*")) {
                hightLightStr = null;
            } else {
                if (displayName.equals(mContactModel.name)) {
                    hightLightStr[0] = searchService.highlightAbstract(
                            mContactModel.name, queryWord, mContactModel.name.length(),
                            "#108EE9");
                } else {
                    hightLightStr[0] = displayName;
                    hightLightStr[1] = StringUtil.getStringByBundle(
                            R.string.realname_search, "真实姓名: ")
                            + searchService.highlightAbstract(
                            mContactModel.name, queryWord, mContactModel.name.length(),
                            "#108EE9");
                }
            }
        } else if ("account".equals(fieldName)) {
            // An account hit is not compared with the display name; it is always shown as display
            // name plus the account label line.
            hightLightStr[0] = displayName;
            hightLightStr[1] = StringUtil.getStringByBundle(
                    R.string.account_search, "账户: ")
                    + searchService.highlightAbstract(mContactModel.account,
                    queryWord, mContactModel.account.length(),
                    "#108EE9");
        }
        return hightLightStr;
    }

    /**
     * Picks the lines the same way as highLightAccountInfo, but returns null when the matched
     * field's value is null, and records on model.recentModel a signedValue built from the shown
     * values and a primeValue equal to the display name. For example display "Tom" with a nickname
     * hit on "Tommy" gives signedValue "displayNameTomnickNameTommy"; when the nickname is the
     * display name it is "nickNameTom". A field name that no branch handles leaves signedValue
     * null and returns an array of two nulls.
     */
    public String[] highLightAccountInfoForGlobalSearch(String fieldName,
                                                        String queryWord, ContactAccount mContactModel, GlobalSearchModel model) {
        String signedValue = null;
        String[] hightLightStr = new String[2];
        String displayName = mContactModel.getDisplayName();
        if ("remarkName".equals(fieldName)) {
            // A missing value here makes the caller drop this contact from the results.
            if (mContactModel.remarkName == null) {
                return null;
            }
            if (displayName.equals(mContactModel.remarkName)) {
                hightLightStr[0] = searchService.highlightAbstract(
                        mContactModel.remarkName, queryWord,
                        mContactModel.remarkName.length(), "#108EE9");
                signedValue = "remarkName" + mContactModel.remarkName;
            } else {
                hightLightStr[0] = displayName;
                hightLightStr[1] = StringUtil.getStringByBundle(
                        R.string.remark_name_search, "备注名: ")
                        + searchService.highlightAbstract(
                        mContactModel.remarkName, queryWord,
                        mContactModel.remarkName.length(), "#108EE9");
                signedValue = "displayName" + displayName
                        + "remarkName"
                        + mContactModel.remarkName;
            }
        } else if ("groupNickName".equals(fieldName)) {
            if (mContactModel.groupNickName == null) {
                return null;
            }
            if (displayName.equals(mContactModel.groupNickName)) {
                hightLightStr[0] = searchService.highlightAbstract(
                        mContactModel.groupNickName, queryWord, mContactModel.groupNickName.length(),
                        "#108EE9");
                signedValue = "groupNickName" + mContactModel.groupNickName;
            } else {
                hightLightStr[0] = displayName;
                hightLightStr[1] = StringUtil.getStringByBundle(
                        R.string.group_nickname_search, "群昵称: ")
                        + searchService.highlightAbstract(
                        mContactModel.groupNickName, queryWord, mContactModel.groupNickName.length(),
                        "#108EE9");
                signedValue = "displayName" + displayName
                        + "groupNickName" + mContactModel.groupNickName;
            }
        } else if ("nickName".equals(fieldName)) {
            if (mContactModel.nickName == null) {
                return null;
            }
            if (displayName.equals(mContactModel.nickName)) {
                hightLightStr[0] = searchService.highlightAbstract(
                        mContactModel.nickName, queryWord, mContactModel.nickName.length(),
                        "#108EE9");
                signedValue = "nickName" + mContactModel.nickName;
            } else {
                hightLightStr[0] = displayName;
                hightLightStr[1] = StringUtil.getStringByBundle(
                        R.string.nickname_search, "昵称: ")
                        + searchService.highlightAbstract(
                        mContactModel.nickName, queryWord, mContactModel.nickName.length(),
                        "#108EE9");
                signedValue = "displayName" + displayName
                        + "nickName" + mContactModel.nickName;
            }
        } else if ("name".equals(fieldName)) {
            // A real name that is null or contains "*" returns null, so the contact is left out of
            // the results.
            if (mContactModel.name == null || mContactModel.name.contains("*")) {
                return null;
            }
            if (displayName.equals(mContactModel.name)) {
                hightLightStr[0] = searchService.highlightAbstract(
                        mContactModel.name, queryWord, mContactModel.name.length(),
                        "#108EE9");
                signedValue = "name" + mContactModel.name;
            } else {
                hightLightStr[0] = displayName;
                hightLightStr[1] = StringUtil.getStringByBundle(
                        R.string.realname_search, "真实姓名: ")
                        + searchService.highlightAbstract(
                        mContactModel.name, queryWord, mContactModel.name.length(),
                        "#108EE9");
                signedValue = "displayName" + displayName
                        + "name" + mContactModel.name;
            }
        } else if ("account".equals(fieldName)) {
            if (mContactModel.account == null) {
                return null;
            }
            hightLightStr[0] = displayName;
            hightLightStr[1] = StringUtil.getStringByBundle(
                    R.string.account_search, "账户: ")
                    + searchService.highlightAbstract(mContactModel.account,
                    queryWord, mContactModel.account.length(),
                    "#108EE9");
            signedValue = "displayName" + displayName
                    + "account"
                    + mContactModel.account;
        }
        // Reached only when no branch returned null; addContactModel relies on these fields being
        // set on the same model it adds.
        model.recentModel.signedValue = signedValue;
        model.recentModel.primeValue = displayName;
        return hightLightStr;
    }


    /**
     * Turns hits on the friend index into contact models in index order. With a positive top only
     * the first top row ids are used, and the login user is dropped when withMyself is false. Only
     * ids that queryExistingAccounts returns become models, and addContactModel can still drop one
     * whose matched value is null.
     */
    final void collectContactMatches(IndexResult indexResult, String queryValue, int top, List<GlobalSearchModel> result, boolean withMyself) {
        List<String> rowIdList = indexResult.getRowIdList();
        if (rowIdList != null) {
            int listSize = rowIdList.size();
            if (top > 0 && listSize > top) {
                // subList returns a view of the list from getRowIdList, so the later removal of
                // the login user goes through this view.
                rowIdList = rowIdList.subList(0, top);
                listSize = rowIdList.size();
            }

            // Set only when the caller excluded the login user and that user is really among the
            // hits, so the filtering below is skipped otherwise.
            boolean removeMyself = false;
            String loginUserId = null;
            loginUserId = BaseHelperUtil.obtainUserId();
            if (!withMyself && !TextUtils.isEmpty(loginUserId)
                    && rowIdList.contains(loginUserId)) {
                removeMyself = true;
                SocialLogger.info("cm", "查询应当刨去自己:" + loginUserId);
            }
            // Parallel to rowIdList: entry i is the field that row i matched.
            List<String> fieldList = indexResult.getFieldList();
            Map<String, String> matchedRecordFieldNameMap = new HashMap<String, String>(listSize);
            StringBuilder logMsg = new StringBuilder("");
            // Builds the user id to field map, leaving out the login user when required; a user id
            // hit twice keeps the later field.
            for (int i = 0; i < listSize; i++) {
                String userId = rowIdList.get(i);
                // 如果不显示自己
                if (!removeMyself || !TextUtils.equals(loginUserId, userId)) {
                    String fieldName = fieldList.get(i);
                    matchedRecordFieldNameMap.put(userId, fieldName);
                    logMsg.append(userId).append("-").append(fieldName);
                }
            }

            if (removeMyself) { // 如果不显示自己
                // List.remove(Object) drops only the first equal entry. It runs before the account
                // lookup so the login user is neither queried nor turned into a model.
                rowIdList.remove(loginUserId);
            }

            AliAccountDaoOp aliAccountDaoOp = UserIndependentCache
                    .getCacheObj(AliAccountDaoOp.class);
            // One batch lookup for all remaining ids.
            Map<String, ContactAccount> accounts = aliAccountDaoOp
                    .queryExistingAccounts(rowIdList, true, true);

            if (accounts != null && !accounts.isEmpty()) {
                SocialLogger.info("cm", "命中好友库:" + logMsg);
                // Walks rowIdList rather than the map so results keep the index's order; ids
                // without an account row are skipped.
                for (String userId : rowIdList) {
                    // 好友
                    ContactAccount account = accounts.get(userId);
                    if (account != null) {
                        // A fresh hit has no stored time, so 0 is recorded;
                        // collectRecentContactMatches passes the stored time instead.
                        long saveTime = 0;
                        addContactModel(userId, account, matchedRecordFieldNameMap, queryValue, result, saveTime);
                    }
                }
                SocialLogger.info("cm", "命中好友库, 找到人" + accounts.size() + "-" + result.size());
            }
        }
    }


    /**
     * Finds groups through a member whose own account fields matched: each hit account that still
     * exists is expanded into the groups groupSets lists for it. Accounts are taken in index
     * order, no group restriction applies, and the loop stops once result reaches a positive top.
     */
    private void collectFriendGroupMatches(List<String> rowIdList, Map<String, String> matchedRecordFieldNameMap, String queryValue, HashMap<String, GlobalSearchModel> result, HashMap groupSets, int top, String hitTable) {
        AliAccountDaoOp aliAccountDaoOp = UserIndependentCache
                .getCacheObj(AliAccountDaoOp.class);
        Map<String, ContactAccount> accounts = aliAccountDaoOp
                .queryExistingAccounts(rowIdList, true, false);

        if (accounts == null || accounts.isEmpty()) {// 数据库没值
            return;
        }

        for (String accountId : rowIdList) {
            ContactAccount account = accounts.get(accountId);
            if (account == null) {
                continue;
            }
            long saveTime = 0;
            String matchFriendId = null;
            // Passes no target group and sameGroup false, so every group of the account is a
            // candidate; saveTime 0 marks a fresh hit.
            collectGroupMatchesForAccount(accountId, account,
                    matchedRecordFieldNameMap, queryValue, result, groupSets,
                    top, hitTable, saveTime, matchFriendId, false);

            // The callee checks the cap per group but only leaves its own loop, so the check is
            // repeated here to stop before the next account.
            if (top > 0 && result.size() >= top) {
                break;
            }
        }
        SocialLogger.info("cm", "命中账户库, 通过人找到群总和" + result.size());
    }


    /**
     * Finds groups through a member's group nickname. A first pass removes from rowIdList the
     * relations whose group is already collected, which changes the caller's list, and gathers the
     * member ids of the rest for one batch account query. A relation yields a group only when the
     * account exists, the group is in groupById and that group's member ids contain the user; the
     * member and nickname go in desc and the relation row id in additionpKey.
     */
    private void collectGroupNickMatches(String queryValue, HashMap<String, GlobalSearchModel> result, List<Integer> rowIdList, HashMap groupNicks, HashMap groupById, int top, String hitTable) {
        Iterator<Integer> iterator;
        iterator = rowIdList.iterator();
        Set<String> userIds = new HashSet<String>();
        while (iterator.hasNext()) {
            Integer nickRowId = iterator.next();
            if (groupNicks.containsKey(nickRowId)) {
                DataRelation relation = (DataRelation) groupNicks.get(nickRowId);
                if (result.containsKey(relation.data1)) { // 已有结果返回
                    iterator.remove();
                } else {
                    userIds.add(relation.data2);
                }
            }
        }

        AliAccountDaoOp aliAccountDaoOp = UserIndependentCache
                .getCacheObj(AliAccountDaoOp.class);
        Map<String, ContactAccount> existingAccounts = aliAccountDaoOp
                .queryExistingAccounts(new ArrayList<String>(userIds));
        // Walks the filtered rowIdList again; relation ids missing from groupNicks give null and
        // are skipped.
        for (Integer nickRowId : rowIdList) {
            DataRelation relation = (DataRelation) groupNicks.get(nickRowId);
            if (relation != null) {
                // Checked again because an earlier relation in this loop may already have added
                // the same group.
                if (!result.containsKey(relation.data1)) {
                    // 确认查到的昵称真实有效(群存在，帐户存在，帐户在群中)
                    if (existingAccounts.containsKey(relation.data2)
                            && groupById.containsKey(relation.data1)) {
                        GroupInfo nickGroup = (GroupInfo) groupById.get(relation.data1);
                        // A nickname row for a user who is no longer in the group is ignored.
                        if (!nickGroup.groupMemberIds.contains(relation.data2)) {
                            continue;
                        }
                        ContactAccount account = existingAccounts
                                .get(relation.data2);
                        String groupMemberName = account.getDisplayName();
                        String tmpNickName = searchService.highlightAbstract(
                                relation.data3, queryValue, relation.data3.length(),
                                "#108EE9");
                        // When the member's display name differs from the nickname it frames it,
                        // e.g. display "Tom" and nickname "T-Rex" give "Tom(" plus highlighted
                        // "T-Rex" plus ")"; when they are equal only the highlighted nickname
                        // shows.
                        if (!TextUtils.equals(groupMemberName, relation.data3)) {
                            tmpNickName = groupMemberName + "(" + tmpNickName + ")";
                        }
                        GlobalSearchModel model = new GlobalSearchModel();

                        // The capped size appears both in the name, e.g. "Team(5)", and in ext as
                        // "groupCount".
                        final int groupSize = getCappedMemberCount(nickGroup);


                        // 此处有多处共用
                        model.name = nickGroup.getDisplayName() + "(" + groupSize + ")";
                        model.icon = nickGroup.groupImg;
                        // Group models use tUserType=2 with the group id, while contact models use
                        // tUserType=1 with the user id.
                        model.actionParam = "alipays://platformapi/startApp?appId=20000167&targetAppId=back&tUserId="
                                + nickGroup.groupId + "&tUserType=2";
                        model.bizId = nickGroup.groupId;
                        model.desc = StringUtil.getStringByBundle(
                                R.string.members, "包含: ")
                                + tmpNickName;
                        model.ext = new HashMap<String, String>(2);
                        model.ext.put("groupCount",
                                String.valueOf(groupSize));
                        model.ext.put("nameNoTag", nickGroup.getDisplayName());
                        // Nickname hits always record "data3" as the matched column.
                        String shotField = "data3";
                        model.queryWord = queryValue;
                        model.recentModel.primeKey = nickGroup.groupId;
                        model.recentModel.type = "group";
                        model.recentModel.shotFiled = shotField;
                        model.recentModel.saveTime = 0;
                        model.recentModel.groupKey = nickGroup.groupId;
                        // The relation row id; collectRecentGroupMatches parses it back into a
                        // one-element list to rebuild this hit.
                        model.recentModel.additionpKey = String.valueOf(nickRowId);
                        // Group name, member name, "data3" and nickname joined without separators,
                        // e.g. "Team" + "Tom" + "data3" + "T-Rex" gives "TeamTomdata3T-Rex".
                        model.recentModel.signedValue = nickGroup.getDisplayName()
                                + account.getDisplayName() + shotField
                                + relation.data3;
                        model.recentModel.tableName = hitTable;
                        result.put(nickGroup.groupId, model);
                        // With a positive top this ends the loop right after the group that
                        // reaches it.
                        if (top > 0 && result.size() >= top) {
                            break;
                        }
                    }
                }
            }
        }
        SocialLogger.info("cm", "命中群昵称库, 通过群昵称找到群总和" + result.size());
    }

    /**
     * Variant of collectGroupNickMatches for a stored recent record: it keeps only the group
     * targetGroupId, applies no cap and stores the record's saveTime rather than 0. Like that
     * method it removes from rowIdList the relations whose group is already collected and checks
     * that the account exists and still belongs to the group.
     */
    final void collectGroupNickMatchesInGroup(String queryValue, HashMap<String, GlobalSearchModel> result, List<Integer> rowIdList, HashMap groupNicks, HashMap groupById, String hitTable, long saveTime, String targetGroupId) {
        Iterator<Integer> iterator;
        iterator = rowIdList.iterator();
        Set<String> userIds = new HashSet<String>();
        while (iterator.hasNext()) {
            Integer nickRowId = iterator.next();
            if (groupNicks.containsKey(nickRowId)) {
                DataRelation relation = (DataRelation) groupNicks.get(nickRowId);
                if (result.containsKey(relation.data1)) { // 已有结果返回
                    iterator.remove();
                } else {
                    userIds.add(relation.data2);
                }
            }
        }

        AliAccountDaoOp aliAccountDaoOp = UserIndependentCache
                .getCacheObj(AliAccountDaoOp.class);
        Map<String, ContactAccount> existingAccounts = aliAccountDaoOp
                .queryExistingAccounts(new ArrayList<String>(userIds));
        for (Integer nickRowId : rowIdList) {
            DataRelation relation = (DataRelation) groupNicks.get(nickRowId);
            if (relation != null) {
                if (!result.containsKey(relation.data1)) {
                    // 确认查到的昵称真实有效
                    if (existingAccounts.containsKey(relation.data2)
                            && groupById.containsKey(relation.data1)) {
                        GroupInfo nickGroup = (GroupInfo) groupById.get(relation.data1);
                        if (!nickGroup.groupMemberIds.contains(relation.data2)) {
                            continue;
                        }
                        // Tested after the membership check, so only a still-valid nickname in the
                        // recorded group becomes a result.
                        if (!TextUtils.equals(targetGroupId, nickGroup.groupId)) {
                            continue;
                        }
                        ContactAccount account = existingAccounts
                                .get(relation.data2);
                        String groupMemberName = account.getDisplayName();
                        String tmpNickName = searchService.highlightAbstract(
                                relation.data3, queryValue, relation.data3.length(),
                                "#108EE9");
                        if (!TextUtils.equals(groupMemberName, relation.data3)) {
                            tmpNickName = groupMemberName + "(" + tmpNickName + ")";
                        }

                        GlobalSearchModel model = new GlobalSearchModel();

                        final int groupSize = getCappedMemberCount(nickGroup);


                        // 此处有多处共用
                        model.name = nickGroup.getDisplayName() + "(" + groupSize + ")";
                        model.icon = nickGroup.groupImg;
                        model.actionParam = "alipays://platformapi/startApp?appId=20000167&targetAppId=back&tUserId="
                                + nickGroup.groupId + "&tUserType=2";
                        model.bizId = nickGroup.groupId;
                        model.desc = StringUtil.getStringByBundle(
                                R.string.members, "包含: ")
                                + tmpNickName;
                        model.ext = new HashMap<String, String>(2);
                        model.ext.put("groupCount",
                                String.valueOf(groupSize));
                        model.ext.put("nameNoTag", nickGroup.getDisplayName());
                        String shotField = "data3";
                        model.queryWord = queryValue;
                        model.recentModel.primeKey = nickGroup.groupId;
                        model.recentModel.type = "group";
                        model.recentModel.shotFiled = shotField;
                        // Carries the recorded time forward instead of marking a fresh hit.
                        model.recentModel.saveTime = saveTime;
                        model.recentModel.groupKey = nickGroup.groupId;
                        model.recentModel.additionpKey = String.valueOf(nickRowId);
                        model.recentModel.signedValue = nickGroup.getDisplayName()
                                + account.getDisplayName() + shotField
                                + relation.data3;
                        model.recentModel.tableName = hitTable;
                        result.put(nickGroup.groupId, model);
                    }
                }
            }
        }
        SocialLogger.info("cm", "常用群昵称命中群库, 找到群" + result.size());
    }

    /**
     * Stores the search service and, when given, the helper, then attaches the contact listener to
     * the table model; a null helper keeps the one stored earlier.
     */
    public void registerContactListener(LocalSearchService service,
                                        ContactEncryptOrmliteHelper helper, SqliteTableModel model) {
        this.searchService = service;
        if (helper != null) {
            this.ormliteHelper = helper;
        }
        model.setQueryListener(contactListener);
    }

    /**
     * Same as registerContactListener but attaches the group listener.
     */
    public void registerGroupListener(LocalSearchService service,
                                      ContactEncryptOrmliteHelper helper, SqliteTableModel model) {
        this.searchService = service;
        if (helper != null) {
            this.ormliteHelper = helper;
        }
        model.setQueryListener(groupListener);
    }

    /**
     * Stores the service and attaches the chat listener to a table model; the helper is left
     * unchanged.
     */
    public void registerChatListener(LocalSearchService service,
                                     SqliteTableModel model) {
        this.searchService = service;
        model.setQueryListener(chatListener);
    }

    /**
     * Overload for a whole database model, attaching the same chat listener.
     */
    public void registerChatListener(LocalSearchService service,
                                     SqliteDbModel model) {
        this.searchService = service;
        model.setQueryListener(chatListener);
    }

    /**
     * Adds one model per group of friendAccount not yet in result; with sameGroup true only the
     * group onlyForGroup is allowed. The matched field decides the text: when its value is the
     * display name, [0] is that value highlighted; otherwise [0] is the display name with the
     * highlighted value in parentheses. A name containing "*", an account hit or any other field
     * name gives no model, and a null value for the field skips the group. [1] becomes part of
     * signedValue.
     */
    private void collectGroupMatchesForAccount(String matchFriendId, ContactAccount friendAccount, Map<String, String> matchedRecordFieldNameMap, String queryValue, HashMap<String, GlobalSearchModel> result, HashMap groupSets, int top, String hitTable, long saveTime, String onlyForGroup, boolean sameGroup) {
        // No entry means the account is in no known group, so nothing is added.
        Set<GroupInfo> groupSet = (Set<GroupInfo>) groupSets.get(friendAccount.userId);
        if (groupSet == null || groupSet.isEmpty()) {
            return;
        }

        for (GroupInfo groupInfo : groupSet) {
            if (result.containsKey(groupInfo.groupId)) {// 群已经在搜索结果里了
                continue;
            }
            // 只保留指定的群
            if (sameGroup && !TextUtils.equals(onlyForGroup, groupInfo.groupId)) {
                continue;
            }
            String[] hightLightStr = null;
            // The field is looked up by the hit id matchFriendId, while groups are looked up by
            // friendAccount.userId.
            String fieldName = matchedRecordFieldNameMap
                    .get(matchFriendId);
            String displayName = friendAccount.getDisplayName();

            if ("name".equals(fieldName) && friendAccount.name != null
                    && friendAccount.name.contains("*")) {
                // 无对应昵称
            } else if (displayName.equals(friendAccount.name)
                    && "name".equals(fieldName)) {
                // E.g. a "name" hit where the name equals the display name "Tom" gives [0]
                // highlighted "Tom" and [1] "nameTom".
                hightLightStr = new String[2];
                hightLightStr[0] = searchService.highlightAbstract(
                        friendAccount.name, queryValue, friendAccount.name.length(),
                        "#108EE9");
                hightLightStr[1] = fieldName
                        + friendAccount.name;
            } else if (displayName.equals(friendAccount.nickName)
                    && "nickName".equals(fieldName)) {
                hightLightStr = new String[2];
                hightLightStr[1] = fieldName + friendAccount.nickName;
                hightLightStr[0] = searchService.highlightAbstract(
                        friendAccount.nickName, queryValue,
                        friendAccount.nickName.length(), "#108EE9");

            } else if (displayName.equals(friendAccount.remarkName)
                    && "remarkName".equals(fieldName)) {
                hightLightStr = new String[2];
                hightLightStr[1] = fieldName + friendAccount.remarkName;
                hightLightStr[0] = searchService.highlightAbstract(
                        friendAccount.remarkName, queryValue,
                        friendAccount.remarkName.length(), "#108EE9");

            } else if ("account".equals(fieldName)) {
                // reserved,nothing to do
            } else {
                // E.g. display "Tom" from a remark and a nickName hit on "Tommy" give [0] "Tom(" +
                // highlighted "Tommy" + ")" and [1] "nickNameTomTommy".
                String otherFiltedInfo = displayName + "(";
                String tmpValue = null;
                if ("name".equals(fieldName)) {
                    // The value is the same for every group of this account, so a null here skips
                    // each of them in turn.
                    if (friendAccount.name == null) {
                        // 真实姓名为null时，会有信息命中，但是并不会展示出来
                        continue;
                    } else {
                        // 真实姓名 highlight value为friendAccount.name的
                        tmpValue = friendAccount.name;
                        hightLightStr = new String[2];
                        hightLightStr[1] = fieldName + displayName
                                + friendAccount.name;
                    }
                } else if ("nickName".equals(fieldName)) {
                    if (friendAccount.nickName == null) {
                        continue;
                    } else {
                        tmpValue = friendAccount.nickName;
                        hightLightStr = new String[2];
                        hightLightStr[1] = fieldName + displayName
                                + friendAccount.nickName;
                    }
                } else if ("remarkName".equals(fieldName)) {
                    if (friendAccount.remarkName == null) {
                        continue;
                    } else {
                        tmpValue = friendAccount.remarkName;
                        hightLightStr = new String[2];
                        hightLightStr[1] = fieldName + displayName
                                + friendAccount.remarkName;
                    }
                }

                // Only name, nickName and remarkName set tmpValue; any other field ends with no
                // highlight and so no model.
                if (tmpValue != null) {
                    hightLightStr[0] = otherFiltedInfo
                            + searchService.highlightAbstract(
                            tmpValue, queryValue, tmpValue.length(),
                            "#108EE9") + ")";
                } else {
                    hightLightStr = null;
                }
            }
            if (hightLightStr != null) {
                GlobalSearchModel model = new GlobalSearchModel();

                final int groupSize = getCappedMemberCount(groupInfo);

                model.name = groupInfo.getDisplayName() + "(" + groupSize + ")";
                model.icon = groupInfo.groupImg;
                model.actionParam = "alipays://platformapi/startApp?appId=20000167&targetAppId=back&tUserId="
                        + groupInfo.groupId + "&tUserType=2";
                model.bizId = groupInfo.groupId;
                // desc is the member label followed by [0], naming the member who matched.
                model.desc = StringUtil.getStringByBundle(R.string.members,
                        "包含: ") + hightLightStr[0];
                model.ext = new HashMap<String, String>(2);
                model.ext.put("groupCount",
                        String.valueOf(groupSize));
                model.ext.put("nameNoTag", groupInfo.getDisplayName());
                // Same value as fieldName above.
                String shotField = matchedRecordFieldNameMap.get(matchFriendId);
                model.queryWord = queryValue;
                model.recentModel.primeKey = groupInfo.groupId;
                model.recentModel.type = "group";
                model.recentModel.shotFiled = shotField;
                model.recentModel.saveTime = saveTime;
                model.recentModel.groupKey = groupInfo.groupId;
                // The hit account id; collectRecentGroupMatches reads it back as the account to
                // search for.
                model.recentModel.additionpKey = matchFriendId;
                // Group display name followed by [1], e.g. "Team" + "nickNameTomTommy".
                model.recentModel.signedValue = groupInfo.getDisplayName() + hightLightStr[1];
                model.recentModel.tableName = hitTable;
                result.put(groupInfo.groupId, model);
                // Ends only this account's loop; the caller checks the cap again.
                if (top > 0 && result.size() >= top) {
                    break;
                }
            }
        }
    }

    /**
     * Adds a group whose own name matched: a groupName hit counts, and an aliasGroupName hit
     * counts only when groupName is empty. The display name passed through highlightAbstract goes
     * into name with the capped count, and no desc is set. It does not check whether the group is
     * already in result, so put replaces an earlier model for the same id while a LinkedHashMap
     * keeps that id's first position.
     */
    private void collectGroupNameMatches(List<String> rowIdList, Map<String, String> rowIdFieldMap, String queryValue, HashMap<String, GlobalSearchModel> result, HashMap groupById, int top, String hitTable) {
        // Without group data no hit can be resolved to a group.
        if (groupById == null || groupById.isEmpty()) { // 群关系为空
            return;
        }
        for (String groupId : rowIdList) {
            GroupInfo nickGroup = (GroupInfo) groupById.get(groupId);
            if (nickGroup == null) {
                continue;
            }

            // 命中群名称, 或命中别名且群名称为空
            if ("groupName".equals(rowIdFieldMap.get(groupId))
                    || ("aliasGroupName".equals(rowIdFieldMap.get(groupId)) &&
                    TextUtils.isEmpty(nickGroup.groupName))) {
                GlobalSearchModel model = new GlobalSearchModel();
                String tmpNickName = nickGroup.getDisplayName();
                String hightLightStr = searchService.highlightAbstract(tmpNickName,
                        queryValue, tmpNickName.length(),
                        "#108EE9");
                // 此处有多处共用
                final int groupSize = getCappedMemberCount(nickGroup);


                // E.g. highlighted "Team" followed by "(5)".
                model.name = hightLightStr + "(" + groupSize + ")";
                model.icon = nickGroup.groupImg;
                model.actionParam = "alipays://platformapi/startApp?appId=20000167&targetAppId=back&tUserId="
                        + nickGroup.groupId + "&tUserType=2";
                model.bizId = nickGroup.groupId;
                model.ext = new HashMap<String, String>(2);
                model.ext.put("groupCount",
                        String.valueOf(groupSize));
                model.ext.put("nameNoTag", nickGroup.getDisplayName());
                String shotField = rowIdFieldMap.get(groupId);
                model.queryWord = queryValue;
                model.recentModel.primeKey = nickGroup.groupId;
                model.recentModel.type = "group";
                model.recentModel.shotFiled = shotField;
                model.recentModel.saveTime = 0;
                model.recentModel.groupKey = nickGroup.groupId;
                // Field name followed by group name, e.g. "groupName" + "Team" gives
                // "groupNameTeam"; collectRecentGroupMatches builds the same value when it
                // rebuilds the hit.
                model.recentModel.signedValue = shotField
                        + nickGroup.getDisplayName();
                model.recentModel.tableName = hitTable;
                result.put(nickGroup.groupId, model);
                if (top > 0 && result.size() >= top) {
                    break;
                }
            }
        }
        SocialLogger.info("cm", "命中群库, 找到群" + result.size());
    }

    /**
     * Builds a contact model for one matched friend and adds it only when
     * highLightAccountInfoForGlobalSearch returns non-null. The recent-record fields are set
     * before that call because it adds signedValue and primeValue to the same model. desc is set
     * only when a detail line exists, and ext carries the plain display name as "nameNoTag".
     */
    private void addContactModel(String matchFriendId, ContactAccount friendAccount, Map<String, String> matchedRecordFieldNameMap, String queryValue, List<GlobalSearchModel> result, long saveTime) {
        GlobalSearchModel model = new GlobalSearchModel();
        model.icon = friendAccount.headImageUrl;
        // The contact link carries both the user id and the account as tLoginId.
        model.actionParam = "alipays://platformapi/startApp?appId=20000167&targetAppId=back&tUserId="
                + friendAccount.userId + "&tUserType=1"
                + "&tLoginId=" + friendAccount.account;
        model.bizId = friendAccount.userId;
        String fieldName = matchedRecordFieldNameMap.get(matchFriendId);
        // 存储起来的比对field
        model.queryWord = queryValue;
        model.recentModel.primeKey = friendAccount.userId;
        model.recentModel.type = "contact";
        model.recentModel.shotFiled = fieldName;
        model.recentModel.saveTime = saveTime;
        String[] hightLightStr = highLightAccountInfoForGlobalSearch(
                fieldName, queryValue, friendAccount, model);
        if (hightLightStr != null) {
            model.name = hightLightStr[0];
            if (hightLightStr[1] != null) {
                model.desc = hightLightStr[1];
            }
            model.ext = new HashMap<String, String>(1);
            model.ext.put("nameNoTag", friendAccount.getDisplayName());
            result.add(model);
        }
    }

    /**
     * Member count shown for a group: the member list size, capped at threshold only when
     * threshold is positive. For 500 members and threshold 200 the result is 200; with threshold 0
     * it is 500; with 150 members and threshold 200 it stays 150.
     */
    static int getCappedMemberCount(GroupInfo nickGroup) {
        final int memberCount = nickGroup.groupMemberIds.size();
        final int actualGroupSize;
        final int threshold = nickGroup.threshold;
        if (memberCount > threshold && threshold > 0) {
            actualGroupSize = threshold;
        } else {
            actualGroupSize = memberCount;
        }
        return actualGroupSize;
    }

    /**
     * Rebuilds a recent account-based group hit: each account that still exists is searched only
     * within the group recentModel.primeKey, with the record's table name and save time, and
     * Integer.MAX_VALUE means no cap applies.
     */
    private void collectRecentFriendGroupMatches(List<String> rowIdList, HashMap matchedRecordFieldNameMap, String queryValue, HashMap<String, GlobalSearchModel> result, HashMap groupSets, RecentModel recentModel) {
        AliAccountDaoOp aliAccountDaoOp = UserIndependentCache
                .getCacheObj(AliAccountDaoOp.class);
        Map<String, ContactAccount> accounts = aliAccountDaoOp
                .queryExistingAccounts(rowIdList, true, false);
        if (accounts == null || accounts.isEmpty()) {
            return;
        }
        for (String accountId : rowIdList) {
            ContactAccount account = accounts.get(accountId);
            if (account != null) {
                // 只在常用记录对应的群里查找
                collectGroupMatchesForAccount(accountId, account,
                        matchedRecordFieldNameMap, queryValue, result, groupSets,
                        Integer.MAX_VALUE, recentModel.tableName, recentModel.saveTime,
                        recentModel.primeKey, true);
            }
        }
        SocialLogger.info("cm", "常用人命中群库, 找到群" + result.size());
    }

    /**
     * Adds contacts whose user label matched. Label names are loaded per hit user id, users
     * already in result by bizId are dropped, and the rest go through one account query; each
     * found account becomes a contact model with its plain display name and a desc of the label
     * tag plus the highlighted label. It returns as soon as result reaches a positive top, even
     * before adding anything.
     */
    static void collectLabelMatches(SocialQueryListener listener, IndexResult indexResult, String queryValue, int top, List<GlobalSearchModel> result) {
        List rowIdList = indexResult.getRowIdList();
        if (rowIdList == null) {
            return;
        }
        UserLabelDaoOp userLabelDaoOp = UserIndependentCache
                .getCacheObj(UserLabelDaoOp.class);
        HashMap labelNames = userLabelDaoOp.queryUserLabelNames(rowIdList);
        // 已在结果中的好友不再通过标签添加
        for (GlobalSearchModel model : result) {
            // result can also hold non-contact models; removing an id that is not a key changes
            // nothing.
            labelNames.remove(model.bizId);
        }
        List<String> userIds = new ArrayList<String>();
        for (String userId : (Set<String>) labelNames.keySet()) {
            userIds.add(userId);
        }
        AliAccountDaoOp aliAccountDaoOp = UserIndependentCache
                .getCacheObj(AliAccountDaoOp.class);
        Map<String, ContactAccount> accounts = aliAccountDaoOp
                .queryExistingAccounts(userIds, true, true);
        if (accounts == null || accounts.isEmpty()) {
            return;
        }
        SocialLogger.info("cm", "全局搜索界面根据标签搜索到好友数为：" + accounts.size());
        for (String userId : accounts.keySet()) {
            // Checked before each add, so with a positive top this method never takes result past
            // top.
            if (top > 0 && result.size() >= top) {
                return;
            }
            ContactAccount account = accounts.get(userId);
            String labelName = (String) labelNames.get(userId);
            GlobalSearchModel model = new GlobalSearchModel();
            model.icon = account.headImageUrl;
            model.actionParam = "alipays://platformapi/startApp?appId=20000167&targetAppId=back&tUserId="
                    + account.userId + "&tUserType=1"
                    + "&tLoginId=" + account.account;
            model.bizId = account.userId;
            model.queryWord = queryValue;
            model.recentModel.primeKey = account.userId;
            model.recentModel.type = "contact";
            // shotFiled "labelName" and saveTime 0 mark a fresh label hit; no signedValue is set
            // for it.
            model.recentModel.shotFiled = "labelName";
            model.recentModel.saveTime = 0;
            model.name = account.getDisplayName();
            model.desc = StringUtil.getStringByBundle(R.string.label_search, "标签: ")
                    + listener.searchService.highlightAbstract(labelName, queryValue,
                    labelName.length(), "#108EE9");
            model.ext = new HashMap<String, String>(1);
            model.ext.put("nameNoTag", account.getDisplayName());
            result.add(model);
        }
    }

    /**
     * Rebuilds contact results from stored recent records of type "contact", using each record's
     * primeKey as user id, shotFiled as matched field and its saveTime; other types are ignored.
     * Existing accounts go through addContactModel in record order, so the text reflects current
     * account data against the new query.
     */
    static void collectRecentContactMatches(SocialQueryListener listener, List<RecentModel> recentModels, String queryValue, List<GlobalSearchModel> result) {
        List<String> userIds = new ArrayList<String>();
        List<String> fieldNames = new ArrayList<String>();
        Map<String, Long> saveTimes = new HashMap<String, Long>();
        for (RecentModel recentModel : recentModels) {
            if (TextUtils.equals(recentModel.type, "contact")) {
                userIds.add(recentModel.primeKey);
                fieldNames.add(recentModel.shotFiled);
                saveTimes.put(recentModel.primeKey, recentModel.saveTime);
            }
        }
        int listSize = userIds.size();
        AliAccountDaoOp aliAccountDaoOp = UserIndependentCache
                .getCacheObj(AliAccountDaoOp.class);
        Map<String, ContactAccount> accounts = aliAccountDaoOp
                .queryExistingAccounts(userIds, true, false);
        // A null or empty lookup ends with nothing added.
        if (accounts == null || accounts.isEmpty()) {
            return;
        }
        Map<String, String> matchedRecordFieldNameMap = new HashMap<String, String>(listSize);
        StringBuilder logMsg = new StringBuilder("");
        for (int i = 0; i < listSize; i++) {
            String userId = userIds.get(i);
            String fieldName = fieldNames.get(i);
            matchedRecordFieldNameMap.put(userId, fieldName);
            logMsg.append(userId).append("-").append(fieldName);
        }
        SocialLogger.info("cm", "常用命中好友库:" + logMsg);
        for (String userId : userIds) {
            ContactAccount account = accounts.get(userId);
            if (account != null) {
                // Present for every id in userIds, since both are filled in the same loop, so
                // unboxing never meets null.
                long saveTime = saveTimes.get(userId);
                listener.addContactModel(userId, account, matchedRecordFieldNameMap, queryValue, result, saveTime);
            }
        }
    }

    /**
     * Loads group data and then runs the same index-result handling as doSearchGroup with the
     * caller's top. composeMemberMappingGroup receives the two empty maps that the collectors
     * later read as user id to groups and group id to GroupInfo.
     */
    static void collectGroupMatches(SocialQueryListener listener, List<IndexResult> indexResults, String queryValue, int top, List<GlobalSearchModel> result) {
        HashMap groupSets = new HashMap();
        HashMap groupById = new HashMap();
        GroupInfoDaoOp groupInfoDaoOp = UserIndependentCache
                .getCacheObj(GroupInfoDaoOp.class);
        groupInfoDaoOp.composeMemberMappingGroup(false, true, groupSets, groupById);
        listener.handleContactQueryResult(indexResults, queryValue, result, groupSets, groupById, top);
    }

    /**
     * Rebuilds group results from stored recent records by the table of the original hit:
     * group-name records are rebuilt here, nickname records through collectGroupNickMatchesInGroup
     * and account records through collectRecentFriendGroupMatches, each kept to the recorded
     * group. A LinkedHashMap keeps one model per group in record order, and the models are
     * appended to result at the end.
     */
    static void collectRecentGroupMatches(SocialQueryListener listener, List<RecentModel> recentModels, String queryValue, List<GlobalSearchModel> result) {
        HashMap groupSets = new HashMap();
        HashMap groupById = new HashMap();
        GroupInfoDaoOp groupInfoDaoOp = UserIndependentCache
                .getCacheObj(GroupInfoDaoOp.class);
        groupInfoDaoOp.composeMemberMappingGroup(false, true, groupSets, groupById);
        LinkedHashMap<String, GlobalSearchModel> groups = new LinkedHashMap<String, GlobalSearchModel>();
        for (RecentModel recentModel : recentModels) {
            if ("chatgroup_info".equals(recentModel.tableName)) {
                // With no groups loaded the record is skipped.
                if (!groupById.isEmpty()) {
                    String groupId = recentModel.primeKey;
                    String shotField = recentModel.shotFiled;
                    GroupInfo group = (GroupInfo) groupById.get(groupId);
                    if (group != null) {
                        // && binds tighter than ||, so an alias hit counts only when the group
                        // name is empty, the same rule as collectGroupNameMatches.
                        if ("groupName".equals(shotField)
                                || "aliasGroupName".equals(shotField) && TextUtils.isEmpty(group.groupName)) {
                            GlobalSearchModel model = new GlobalSearchModel();
                            String tmpNickName = group.getDisplayName();
                            String hightLightStr = listener.searchService.highlightAbstract(tmpNickName,
                                    queryValue, tmpNickName.length(), "#108EE9");
                            final int groupSize = getCappedMemberCount(group);
                            model.name = hightLightStr + "(" + groupSize + ")";
                            model.icon = group.groupImg;
                            model.actionParam = "alipays://platformapi/startApp?appId=20000167&targetAppId=back&tUserId="
                                    + group.groupId + "&tUserType=2";
                            model.bizId = group.groupId;
                            model.ext = new HashMap<String, String>(2);
                            model.ext.put("groupCount", String.valueOf(groupSize));
                            model.ext.put("nameNoTag", group.getDisplayName());
                            model.queryWord = queryValue;
                            model.recentModel.primeKey = group.groupId;
                            model.recentModel.type = "group";
                            model.recentModel.shotFiled = shotField;
                            model.recentModel.saveTime = recentModel.saveTime;
                            model.recentModel.groupKey = group.groupId;
                            // Same form collectGroupNameMatches stores, e.g. "groupNameTeam".
                            model.recentModel.signedValue = shotField + group.getDisplayName();
                            model.recentModel.tableName = recentModel.tableName;
                            groups.put(group.groupId, model);
                        }
                        SocialLogger.info("cm", "常用命中群库, 找到群" + groups.size());
                    }
                }
                // Records of this table never fall through to the other table checks.
                continue;
            }
            if ("contact_relation".equals(recentModel.tableName)) {
                ContactDataRelationDaoOp contactDataRelationDaoOp = UserIndependentCache
                        .getCacheObj(ContactDataRelationDaoOp.class);
                // additionpKey holds the relation row id stored by collectGroupNickMatches, parsed
                // here into a one-element list.
                List relationRowIdList = listener.convertRowIdsToIntIdList(recentModel.additionpKey);
                HashMap memberNicks = contactDataRelationDaoOp.queryMemberNicks(relationRowIdList);
                listener.collectGroupNickMatchesInGroup(queryValue, groups, relationRowIdList, memberNicks,
                        groupById, recentModel.tableName, recentModel.saveTime, recentModel.primeKey);
                continue;
            }
            if ("ali_account".equals(recentModel.tableName)) {
                List<String> accountIds = new ArrayList<String>();
                // additionpKey holds the matched account id and shotFiled its field, as stored by
                // collectGroupMatchesForAccount.
                accountIds.add(recentModel.additionpKey);
                HashMap<String, String> matchedRecordFieldNameMap = new HashMap<String, String>();
                matchedRecordFieldNameMap.put(recentModel.additionpKey, recentModel.shotFiled);
                listener.collectRecentFriendGroupMatches(accountIds, matchedRecordFieldNameMap, queryValue,
                        groups, groupSets, recentModel);
            }
        }
        // Appended after any models already in result.
        for (Map.Entry<String, GlobalSearchModel> entry : groups.entrySet()) {
            result.add(entry.getValue());
        }
    }

    /**
     * 单聊记录搜索结果; 多条记录且需要合并时只返回一条汇总
     */
    static List buildChatMessageModels(SocialQueryListener listener, String queryValue, ContactAccount account,
                                       ContactAccount myAccount, List rowIds, String tableName,
                                       boolean mergeResults, boolean showDetail) {
        // With more than one row and mergeResults, a single summary model stands for the whole
        // chat: desc is the count plus the related-records label, e.g. 3 rows give "3" followed by
        // it, with actionType "chatGroup" and chatMsgSize set. Otherwise each stored message
        // becomes its own model; a single row goes this way even when merging. Returns null, not
        // an empty list, when no message is found.
        ArrayList<GlobalSearchModel> result = new ArrayList<GlobalSearchModel>(1);
        if (rowIds.size() > 1 && mergeResults) {
            GlobalSearchModel model = new GlobalSearchModel();
            model.name = account.getDisplayName();
            model.icon = account.headImageUrl;
            model.desc = rowIds.size()
                    + StringUtil.getStringByBundle(R.string.related_items, "条相关聊天记录");
            model.groupId = account.userId;
            model.actionType = "chatGroup";
            model.templateId = "WALLET-SEARCH|ChatCell";
            model.tableName = tableName;
            model.chatMsgSize = rowIds.size();
            result.add(model);
        } else {
            ChatMsgDaoOp chatMsgDaoOp = UserIndependentCache
                    .getCacheObj(ChatMsgDaoOp.class, account.userId);
            List messages = chatMsgDaoOp.queryMessagesByRowids(rowIds);
            if (messages.isEmpty()) {
                return null;
            }
            // Clock format, locale flag and current time are read once and reused for every
            // message's timestamp.
            boolean is24HourFormat = DateFormat.is24HourFormat(AlipayApplication.getInstance().getApplicationContext());
            int alipayLocaleFlag = LocaleHelper.getInstance().getAlipayLocaleFlag();
            long currentTimeMillis = System.currentTimeMillis();
            for (ChatMsgObj msg : (List<ChatMsgObj>) messages) {
                GlobalSearchModel model = new GlobalSearchModel();
                // With showDetail a message whose side is non-zero is shown under myAccount; every
                // other message, and all messages when showDetail is false, is shown under the
                // contact.
                if (msg.side != 0 && showDetail) {
                    model.name = myAccount.getDisplayName();
                    model.icon = myAccount.headImageUrl;
                } else {
                    model.name = account.getDisplayName();
                    model.icon = account.headImageUrl;
                }
                // The link adds appClearTop=false and search_item_localid with the message's local
                // id.
                model.actionParam = "alipays://platformapi/startApp?appId=20000167&targetAppId=back&tUserId="
                        + account.userId + "&tUserType=1&appClearTop=false&tLoginId=" + account.account
                        + "&search_item_localid=" + msg.localId;
                // Here the abstract length is 25 rather than the full memo length.
                model.desc = listener.searchService.highlightAbstract(msg.bizMemo, queryValue, 25, "#108EE9");
                model.groupId = account.userId;
                // Timestamps are filled only in the detail view.
                if (showDetail) {
                    model.timestamp = DateTimeUtil.customTime2String(AlipayApplication.getInstance()
                                    .getApplicationContext(), 1, is24HourFormat, currentTimeMillis, msg.createTime,
                            alipayLocaleFlag);
                }
                model.templateId = "WALLET-SEARCH|ChatCell";
                result.add(model);
            }
        }
        return result;
    }

    /**
     * 群聊记录搜索结果; 多条记录且需要合并时只返回一条汇总
     */
    static List buildGroupChatMessageModels(SocialQueryListener listener, String queryValue, GroupInfo group,
                                            List rowIds, String tableName, boolean mergeResults,
                                            boolean showDetail) {
        // Group-chat counterpart of buildChatMessageModels, with the same merge rule and null
        // return and the group's name and image on the summary. In the detail view each message is
        // shown under its sender's account with the sender's group nickname applied, and messages
        // whose sender has no account row are dropped.
        ArrayList<GlobalSearchModel> result = new ArrayList<GlobalSearchModel>(1);
        if (rowIds.size() > 1 && mergeResults) {
            GlobalSearchModel model = new GlobalSearchModel();
            model.name = group.getDisplayName();
            model.icon = group.groupImg;
            model.desc = rowIds.size()
                    + StringUtil.getStringByBundle(R.string.related_items, "条相关聊天记录");
            model.groupId = group.groupId;
            model.actionType = "chatGroup";
            model.templateId = "WALLET-SEARCH|ChatCell";
            model.tableName = tableName;
            model.chatMsgSize = rowIds.size();
            result.add(model);
        } else {
            GroupChatMsgDaoOp groupChatMsgDaoOp = UserIndependentCache
                    .getCacheObj(GroupChatMsgDaoOp.class, group.groupId);
            List messages = groupChatMsgDaoOp.queryMessagesByRowids(rowIds);
            if (messages.isEmpty()) {
                return null;
            }
            HashMap groupNicks;
            Map senderAccounts;
            String loginUserId;
            // Sender accounts and group nicknames are loaded once for all messages rather than per
            // message.
            if (showDetail) {
                String myUserId = BaseHelperUtil.obtainUserId();
                List<String> senderIds = new ArrayList<String>();
                Set<String> senderIdSet = new HashSet<String>();
                for (GroupChatMsgObj msg : (List<GroupChatMsgObj>) messages) {
                    // 发送者为空时是自己发的消息
                    String senderId;
                    if (msg.senderId == null) {
                        senderId = myUserId;
                    } else {
                        senderId = msg.senderId;
                    }
                    senderIdSet.add(senderId);
                }
                // Taken from the set, so each sender is queried once.
                senderIds.addAll(senderIdSet);
                Map accounts = UserIndependentCache.getCacheObj(AliAccountDaoOp.class)
                        .queryExistingAccounts(senderIds, true);
                // Read by sender id, each value as a DataRelation whose data3 is the nickname.
                groupNicks = (UserIndependentCache
                        .getCacheObj(ContactDataRelationDaoOp.class))
                        .queryGroupNicks(group.groupId, senderIds);
                senderAccounts = accounts;
                loginUserId = myUserId;
            } else {
                groupNicks = null;
                senderAccounts = null;
                loginUserId = null;
            }
            boolean is24HourFormat = DateFormat.is24HourFormat(AlipayApplication.getInstance().getApplicationContext());
            int alipayLocaleFlag = LocaleHelper.getInstance().getAlipayLocaleFlag();
            long currentTimeMillis = System.currentTimeMillis();
            for (GroupChatMsgObj msg : (List<GroupChatMsgObj>) messages) {
                GlobalSearchModel model = new GlobalSearchModel();
                if (showDetail) {
                    String senderId;
                    // Same null-sender rule as when the ids were collected, so lookups use exactly
                    // the queried ids.
                    if (msg.senderId == null) {
                        senderId = loginUserId;
                    } else {
                        senderId = msg.senderId;
                    }
                    ContactAccount account = (ContactAccount) senderAccounts.get(senderId);
                    // A sender missing from the account lookup yields no model for that message.
                    if (account == null) {
                        continue;
                    }
                    DataRelation relation = (DataRelation) groupNicks.get(senderId);
                    if (relation != null) {
                        // Writes the nickname onto the account object held in the lookup map, so
                        // later messages from the same sender see it too.
                        account.groupNickName = relation.data3;
                    }
                    model.name = account.getDisplayName();
                    model.icon = account.headImageUrl;
                } else {
                    // Without detail each message is shown under the group's name and image.
                    model.name = group.getDisplayName();
                    model.icon = group.groupImg;
                }
                model.actionParam = "alipays://platformapi/startApp?appId=20000167&targetAppId=back&tUserId="
                        + group.groupId + "&tUserType=2&appClearTop=false&search_item_localid=" + msg.localId;
                model.desc = listener.searchService.highlightAbstract(msg.bizMemo, queryValue, 25, "#108EE9");
                model.groupId = group.groupId;
                if (showDetail) {
                    model.timestamp = DateTimeUtil.customTime2String(AlipayApplication.getInstance()
                                    .getApplicationContext(), 1, is24HourFormat, currentTimeMillis, msg.createTime,
                            alipayLocaleFlag);
                }
                model.templateId = "WALLET-SEARCH|ChatCell";
                result.add(model);
            }
        }
        return result;
    }
}
