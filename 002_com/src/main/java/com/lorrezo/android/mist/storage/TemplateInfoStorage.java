package com.lorrezo.android.mist.storage;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.lorrezo.android.mist.util.KbdLog;

import java.util.List;

/**
 * Stored templates in the mist database, one row per template, version and client version.
 */
public class TemplateInfoStorage {

    /**
     * Saves all rows in one transaction; a row with the same template, version and client version
     * is replaced.
     */
    public static void syncSaveTemplateList(List templateInfoList) {
        try {
            MistDbHelper helper = MistDbHelper.getInstance();
            Dao dao = helper.getTemplateDao();
            TransactionManager.callInTransaction(helper.getConnectionSource(), new SaveTemplateListCallable(templateInfoList, dao));
        } catch (Throwable e) {
            KbdLog.e("save template list failed.", e);
        }
    }

    public static boolean syncSaveTemplate(TemplateInfo templateInfo) {
        try {
            templateInfo.id = TemplateInfo.generateId(templateInfo.templateId, templateInfo.version, templateInfo.clientVersion);
            templateInfo.lastOperateTime = System.currentTimeMillis();
            MistDbHelper.getInstance().getTemplateDao().createOrUpdate(templateInfo);
            return true;
        } catch (Throwable e) {
            KbdLog.e("save template failed:" + templateInfo.templateId, e);
            return false;
        }
    }

    /**
     * The row of this template, version and client version, or null.
     */
    public static TemplateInfo getTemplate(String templateId, String version, String clientVersion) {
        try {
            return (TemplateInfo) MistDbHelper.getInstance().getTemplateDao()
                    .queryForId(TemplateInfo.generateId(templateId, version, clientVersion));
        } catch (Throwable e) {
            KbdLog.e("get template failed:" + templateId, e);
            return null;
        }
    }

    /**
     * The row of this template saved last, or null.
     */
    public static TemplateInfo getLatestTemplate(String templateId) {
        try {
            QueryBuilder builder = MistDbHelper.getInstance().getTemplateDao().queryBuilder();
            builder.where().eq("templateId", templateId);
            builder.orderBy("lastOperateTime", false);
            return (TemplateInfo) builder.queryForFirst();
        } catch (Throwable e) {
            KbdLog.e("get latest template failed:" + templateId, e);
            return null;
        }
    }
}
