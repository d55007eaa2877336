/*
 * Manages UserLabel rows in the "user_label" table of a user's ContactEncryptOrmliteHelper
 * database, together with the local search service and a data-set notification service taken from
 * the MicroApplicationContext. Writes spanning many rows are wrapped in task objects run through
 * ORMLite callBatchTasks. Each successful write is followed by notifyChange on
 * "contactsdb"/"user_label" so listeners can reload. Keyword search first asks the search index,
 * then uses its row ids to filter the table. Public methods catch and log their exceptions, while
 * the static helpers deleteLabels and saveLabels leave SQLException to their caller.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import android.text.TextUtils;

import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.mobilesearch.LocalSearchService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.socialcommonsdk.bizdata.DaoOpBase;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.db.ContactEncryptOrmliteHelper;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.UserLabel;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class UserLabelDaoOp
    implements DaoOpBase
{
    private final ContactEncryptOrmliteHelper helper;
    Dao dao;
    private final LocalSearchService searchService;
    private final DataSetNotificationService notificationService;

    public UserLabelDaoOp(String userId)
    {
        helper = ContactEncryptOrmliteHelper.getInstance(userId);
        if (helper != null)
        {
            dao = helper.getDbDao(UserLabel.class, "user_label");
        }
        // Services are looked up even when helper is null, so checkIsGood reflects only the
        // database side.
        MicroApplicationContext microAppContext = AlipayApplication.getInstance().getMicroApplicationContext();
        notificationService = (DataSetNotificationService) microAppContext.findServiceByInterface(DataSetNotificationService.class.getName());
        searchService = (LocalSearchService) microAppContext.findServiceByInterface(LocalSearchService.class.getName());
    }

    public void addNewLabelCallBatch(final List<UserLabel> selectedLabels)
    {
        try
        {
            dao.callBatchTasks(new UpdateUserLabelsTask(this, selectedLabels));
            // Notification runs only after callBatchTasks returns without throwing, so a failed
            // batch sends no change event.
            notificationService.notifyChange("contactsdb", "user_label", null, null, 1, null);
        }
        catch (Exception e)
        {
            SocialLogger.error("cm", e);
        }
    }

    @Override
    public boolean checkIsGood()
    {
        boolean retval = false;
        if ((null != helper) && (null != dao))
        {
            retval = true;
        }
        return retval;
    }

    public void delLabel(String labelName)
    {
        try
        {
            DeleteBuilder<UserLabel, UserLabel> builder = dao.deleteBuilder();
            builder.where().eq("labelName", labelName);
            // Deletes all rows with this labelName whatever their target user, removing the whole
            // label group.
            int count = builder.delete();
            notificationService.notifyChange("contactsdb", "user_label", null, null, 2, null);
            SocialLogger.info("cm", "删除标签组，数据行数：" + count + ",labelName = " + labelName);
        }
        catch (Exception e)
        {
            SocialLogger.error("cm", e);
        }
    }

    /**
     * 根据labelname从uservabel表里进行关键字匹配
     * 
     * @param searchKey
     * @param filterLabelNames
     *            要排除的已选标签
     * @return 返回过滤好的列表
     */
    public LinkedHashMap<String, String> doLabelNameSearch(String searchKey, List<String> filterLabelNames)
    {
        LinkedHashMap<String, String> retval = new LinkedHashMap<String, String>();
        try
        {
            // 1.根据关键字全文检索用户标签表的记录
        	int highLightMaxCount=2000;
            List<IndexResult> indexresults = searchService.doSearchWithSort(helper.INDEX_NAME_LABEL, searchKey, 0, highLightMaxCount);
            if ((indexresults != null) && (!indexresults.isEmpty()))
            {
                // 2.根据索引结果去uservabel表里匹配标签
                IndexResult indexresult = indexresults.get(0);
                List<String> rowIdList = indexresult.getRowIdList();
                QueryBuilder<UserLabel, UserLabel> queryBuilder = dao.queryBuilder();
                Where<UserLabel, UserLabel> whereClause = queryBuilder.where();
                queryBuilder.selectColumns("labelName");
                queryBuilder.distinct();

                // The three conditions are ANDed: row id among the index hits, labelName not among
                // the already chosen names, and labelName not null; with distinct on the one
                // selected column, each name comes back once.
                Where<UserLabel, UserLabel> keywordClause = whereClause.in("_id", rowIdList);
                Where<UserLabel, UserLabel> selectedClause = whereClause.notIn("labelName", filterLabelNames);
                whereClause.and(keywordClause, selectedClause, whereClause.isNotNull("labelName"));

                List<UserLabel> selectedlist = queryBuilder.query();

                // 3.高亮显示命中数据
                if ((null != selectedlist) && (!selectedlist.isEmpty()))
                {
                    for (UserLabel item : selectedlist)
                    {
                        String string = item.labelName;
                        String highlightName = searchService.highlightAbstract(string, searchKey, string.length(), "#108EE9");
                        // Key is the highlighted form for display and value the plain name; the
                        // LinkedHashMap keeps the query's order.
                        retval.put(highlightName, string);
                    }
                }
            }
        }
        catch (Exception e)
        {
            SocialLogger.error("cm", e);
        }
        // Always returns a map, empty when the index finds nothing, no row matches, or an error
        // occurs.
        SocialLogger.info("cm", "个人主页全局搜索命中标签数据行数：" + retval.size());
        return retval;
    }

    public List<UserLabel> getAllUserLabels()
    {
        List<UserLabel> retlist = null;
        try
        {
            // Returns null, not an empty list, when the query throws.
            retlist = dao.queryForAll();
        }
        catch (Exception e)
        {
            SocialLogger.error("cm", e);
        }
        return retlist;
    }

    private List<UserLabel> queryLabelsByUserId(String userId)
    {
        // Only labelName is selected, so callers should rely on that field alone; an empty or null
        // userId drops the filter and returns labels of every user, and an error returns the empty
        // list made here.
        List<UserLabel> retval = new ArrayList<UserLabel>();
        try
        {
            QueryBuilder<UserLabel, UserLabel> queryBuilder = dao.queryBuilder();
            queryBuilder.selectColumns("labelName");
            if (!TextUtils.isEmpty(userId))
            {
                queryBuilder.where().eq("targetUserId", userId);
            }
            retval = queryBuilder.query();
        }
        catch (Exception e)
        {
           SocialLogger.error("cm", e);
        }
        return retval;
    }

    /**
     * 按主键批量删除标签数据
     */
    static void deleteLabels(UserLabelDaoOp op, List<?> ids) throws SQLException
    {
        // Null or empty id lists issue no statement; otherwise rows are removed by primary key in
        // one deleteIds call.
        if ((ids != null) && (!ids.isEmpty()))
        {
            int count = op.dao.deleteIds(ids);
            SocialLogger.info("cm", "删除标签数据行数：" + count);
        }
    }

    /**
     * 逐条添加或更新标签数据
     */
    static void saveLabels(UserLabelDaoOp op, List<UserLabel> labels) throws SQLException
    {
        if ((labels != null) && (!labels.isEmpty()))
        {
            // Each label is written separately with createOrUpdate; the logged count is the list
            // size, not the rows actually changed.
            for (UserLabel label : labels)
            {
                op.dao.createOrUpdate(label);
            }
            SocialLogger.info("cm", "添加或者更新标签数据行数：" + labels.size());
        }
    }

    /**
     * 查询所有的标签列表--去重后的
     */
    public List<String> queryAllUserLabelNames()
    {
        List<String> retval = new ArrayList<String>();
        // Null removes the user filter; duplicates are dropped with a linear contains check that
        // keeps first-seen order, so [a, b, a] gives [a, b].
        List<UserLabel> list = this.queryLabelsByUserId(null);
        if (list != null)
        {
            for (UserLabel userLabel : list)
            {
                String item = userLabel.labelName;
                if (!retval.contains(item))
                {
                    retval.add(item);
                }
            }
        }
        return retval;
    }

    /**
     * 批量查询所有用户的标签列表，返回结果为字符串拼接的格式
     */
    public HashMap<String, String> queryUserLabelNames(final List<String> list)
    {
        HashMap<String, String> retval = new HashMap<String, String>();
        try
        {
            QueryBuilder<UserLabel, UserLabel> queryBuilder = dao.queryBuilder();
            Where<UserLabel, UserLabel> whereClause = queryBuilder.where();
            // The list is matched against the _id column, so it holds row ids, not user ids; rows
            // without targetUserId are excluded.
            Where<UserLabel, UserLabel> clause1 = whereClause.in("_id", list);
            Where<UserLabel, UserLabel> clause2 = whereClause.isNotNull("targetUserId");
            whereClause.and(clause1, clause2);
            List<UserLabel> tmplist = queryBuilder.query();
            for (UserLabel item : tmplist)
            {
                String targetuserid = item.targetUserId;
                // Names are joined per target user with commas in query order: rows (u1, a), (u1,
                // b), (u2, c) give {u1: "a,b", u2: "c"}.
                String labellist = retval.get(targetuserid);
                if (null == labellist)
                {
                    labellist = item.labelName;
                }
                else
                {
                    labellist += "," + item.labelName;
                }
                retval.put(targetuserid, labellist);
            }
            // The logged count is the number of distinct target users, not rows.
            SocialLogger.info("cm", "根据主键查标签数据行数：" + retval.size());
        }
        catch (Exception exception)
        {
            SocialLogger.error("cm", exception);
        }
        return retval;
    }

    public List<String> queryUserLabelNames(String userId)
    {

        ArrayList<String> retval = new ArrayList<String>();
        // Same de-duplication as queryAllUserLabelNames but limited to one target user; an empty
        // userId returns every user's names.
        List<UserLabel> list = this.queryLabelsByUserId(userId);
        if (list != null)
        {
            for (UserLabel item : list)
            {
                if (!retval.contains(item.labelName))
                {
                    retval.add(item.labelName);
                }
            }
        }
        return retval;
    }

    /**
     * 替换同名的标签组
     */
    public void updateLableById(String oldLabelName, String newLabelName, List<String> aliuserlist, List<String> outsideUserList)
    {

        try
        {
            // The task takes outside list, ali list, new name, old name, an order that differs
            // from this method's parameters.
            dao.callBatchTasks(new RenameUserLabelTask(this, outsideUserList, aliuserlist, newLabelName, oldLabelName));
            notificationService.notifyChange("contactsdb", "user_label", null, null, 0, null);
        }
        catch (Exception e)
        {
            SocialLogger.error("cm", e);
        }
    }

    /**
     * 清除本地多余的标签数据
     * 
     * @param labelNamesFromServer
     *            服务端下发列表
     * 
     * */
    public void updateLocalAllLabel(List<UserLabel> labelNamesFromServer, final List<String> aliuserIds)
    {
        try
        {
            // Server labels and user ids go to DeleteUnusedLabelsTask as one batch; on any
            // exception the notification is skipped.
            dao.callBatchTasks(new DeleteUnusedLabelsTask(this, aliuserIds, labelNamesFromServer));
            notificationService.notifyChange("contactsdb", "user_label", null, null, 1, null);
        }
        catch (Exception e)
        {
        	
            SocialLogger.error("cm", e);
        }
    }

    /**
     * 根据用户id更新标签组
     * 
     * @param list
     *            要保存的新的标签列表
     * @param labelNames
     *            新的标签名，该用户不在其中的标签要被删掉
     */
    public void updateUserLabels(final List<UserLabel> list, List<String> labelNames, String userId)
    {
        try
        {
            // User id, new label names and labels to save go to DeletePersonalLabelsTask as one
            // batch, and listeners are notified only after it succeeds.
            dao.callBatchTasks(new DeletePersonalLabelsTask(this, userId, labelNames, list));
            notificationService.notifyChange("contactsdb", "user_label", null, null, 1, null);
        }
        catch (Exception e)
        {
            SocialLogger.error("cm", e);
        }
    }
}
