/*
 * Keeps a per-user mapping from user id to login id as UidLidMapping rows in the "uid_mapping"
 * table of the ContactEncryptOrmliteHelper database. The constructor looks up the helper and DAO,
 * and checkIsGood reports whether both exist. Single-row reads and writes go straight to the DAO,
 * while list deletes and saves are handed to task objects run through ORMLite callBatchTasks.
 * Every method catches and logs its exceptions, including those from a null dao, so callers see
 * null or an unchanged table rather than an error.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.bizdata.DaoOpBase;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.db.ContactEncryptOrmliteHelper;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.UidLidMapping;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import com.alipay.mobilerelation.biz.shared.req.model.ReqUserModel;
import java.util.List;

public class UidLidMappingDaoOp
    implements DaoOpBase
{
    private final ContactEncryptOrmliteHelper helper;
    Dao dao;

    public UidLidMappingDaoOp(String userId)
    {
        helper = ContactEncryptOrmliteHelper.getInstance(userId);
        if (helper != null)
        {
            dao = helper.getDbDao(UidLidMapping.class, "uid_mapping");
        }
        
        SocialLogger.info("cm", "UidLidMappingDaoOp创建");
    }

    public boolean checkIsGood()
    {
        boolean retval = false;
        if ((null != helper) && (null != dao))
        {
            retval = true;
        }
        return retval;
    }


    public void deleteUidLidMapping(final List<String> uidList)
    {
        try
        {
            dao.callBatchTasks(new DeleteUidLidMappingsTask(this, uidList));
            SocialLogger.info("cm", "deleteUidLidMapping size = " + uidList.size());
        }
        catch (Exception e)
        {
            SocialLogger.error("cm", e);
        }
    }

    public void deleteUidLidMappingById(final String uid)
    {
        try
        {
            dao.deleteById(uid);
            SocialLogger.info("cm", "deleteUidLidMappingById userId = " + uid);
        }
        catch (Exception e)
        {
            SocialLogger.error("cm", e);
        }
    }
    /**
     * Reads all rows, then deletes all rows, returning what was read; if either step throws, null
     * is returned even when the read had succeeded.
     */
    public List<UidLidMapping> queryAndClearAll(){
    	List<UidLidMapping> retval=null;
    	try {
			retval= dao.queryForAll();
			DeleteBuilder<UidLidMapping, UidLidMapping> builder =dao .deleteBuilder();
			builder.delete();
			SocialLogger.info("cm", "需要补偿的uid列表"+(retval==null?"0":retval.size()));
		} catch (Exception e) {
			SocialLogger.error("cm",e);
			retval=null;
		}
		return retval;
    	
    }
    /**
     * 根据用户id从数据库查询包含的登陆号
     */
    public String queryLoginIdForUserId(String userId)
    {
        String retval = null;
        try
        {
            // The userId is looked up as the primary key; a missing row and a query error both
            // yield null.
            UidLidMapping lidmapping = (UidLidMapping) dao.queryForId(userId);
            if (lidmapping != null)
            {
                retval = lidmapping.loginId;
            }
        }
        catch (Exception e)
        {
            SocialLogger.error("cm", e);
        }
        return retval;
    }

    public void storeUidLidMapping(String userId, String loginId)
    {
        UidLidMapping lidmapping = new UidLidMapping();
        lidmapping.userId = userId;
        lidmapping.loginId = loginId;
        try
        {
            // createOrUpdate overwrites the login id of an existing row with the same userId
            // instead of adding a second row.
            dao.createOrUpdate(lidmapping);
        }
        catch (Exception e)
        {
            SocialLogger.error("cm", e);
        }
    }

    public void storeUidLidMapping(final List<ReqUserModel> uidList)
    {
        try
        {
            dao.callBatchTasks(new SaveUidLidMappingsTask(this, uidList));
        }
        catch (Exception e)
        {
            SocialLogger.error("cm", e);
        }
    }
}
