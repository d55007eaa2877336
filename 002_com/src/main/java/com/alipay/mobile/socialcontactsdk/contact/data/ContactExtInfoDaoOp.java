/*
 * Reads and writes rows of the per-user encrypted contact_ext_info table through an ORMLite DAO
 * that the constructor gets from the user's helper. After each successful write it posts a change
 * on the "contactsdb"/"contact_ext_info" data set so subscribers can reload. Failures never
 * propagate: they are logged, and callers get false, null or nothing.
 */
package com.alipay.mobile.socialcontactsdk.contact.data;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.socialcommonsdk.bizdata.DaoOpBase;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.db.ContactEncryptOrmliteHelper;
import com.alipay.mobile.socialcontactsdk.contact.model.ContactExtInfo;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;

public class ContactExtInfoDaoOp implements DaoOpBase{
	private final TraceLogger logger = LoggerFactory.getTraceLogger();
	private final ContactEncryptOrmliteHelper dbHelper;
	private final DataSetNotificationService notificationService;
	/**
	 * Stays null when the helper could not be obtained; every DAO call then throws inside its try
	 * block and is logged.
	 */
	private Dao contactExtInfoDao;
	
	public ContactExtInfoDaoOp(String userId){
		dbHelper= ContactEncryptOrmliteHelper.getInstance(userId);
		if(null != dbHelper){
			contactExtInfoDao = dbHelper.getDbDao(ContactExtInfo.class, "contact_ext_info");
		}
		notificationService = (DataSetNotificationService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(DataSetNotificationService.class.getName());
		logger.info("SocialSdk_Sdk", "ContactExtInfoDaoOp创建");
	}
	/**
	 * Callers can check this before use, because the constructor itself never fails on a missing
	 * helper or DAO.
	 */
	public boolean checkIsGood() {
		if (null == dbHelper || null == contactExtInfoDao) {
			return false;
		}
		return true;
	}
	
	/**
	 * 创建或者更新联系人信息
	 * 
	 * @param contactExtInfo
	 * @return 是否创建或更新成功
	 */
	public boolean createOrUpdateContactExtInfo(final ContactExtInfo contactExtInfo) {
		if (contactExtInfo == null) {
			logger.error("SocialSdk_Sdk", "createOrUpdateContactExtInfo contactExtInfo == null");
			return false;
		}
		try {
			// Inserts when no row has this entity's id and updates otherwise; the notification
			// below runs only after this succeeds.
			contactExtInfoDao.createOrUpdate(contactExtInfo);
			//通知数据源发生变化
			notificationService.notifyChange("contactsdb", "contact_ext_info", contactExtInfo.userId, null, 0, null);
			return true;
		} catch (Exception e) {
			logger.error("SocialSdk_Sdk", e);
		}
		return false;
	}
	public ContactExtInfo getContactExtInfoById(String contactExtInfoId) {
		ContactExtInfo contactExtInfo = null;
		try {
			// Null when no row matches or when the lookup throws.
			contactExtInfo= (ContactExtInfo) contactExtInfoDao.queryForId(contactExtInfoId);
		} catch (Exception e) {
			logger.error("SocialSdk_Sdk", e);
		}
		return contactExtInfo;
	}
	
	/**
	 * 基于id更新某个联系人扩展信息
	 * 
	 * @param contactExtInfoId
	 * @param columnName
	 * @param value
	 */
	public void updateCertainContactExtStatus(String contactExtInfoId,  String columnName, Object value) {
		try {
			UpdateBuilder updateBuilder = contactExtInfoDao.updateBuilder();
			// Matching zero rows is not an error: the update changes nothing and the notification
			// below still fires.
			updateBuilder.where().eq("_id", contactExtInfoId);
			updateBuilder.updateColumnValue(columnName, value);
			updateBuilder.update();

			logger.debug("SocialSdk_Sdk", "updateCertainContactExtStatus:更新"+contactExtInfoId);

			notificationService.notifyChange("contactsdb", "contact_ext_info", contactExtInfoId, null, 0, contactExtInfoId);

		} catch (Exception e) {
			logger.error("SocialSdk_Sdk", e);
		}
	}
	
}
