/*
 * Wraps an ORMLite Dao for Link2CardInfo rows in the table "link2card", built from the shared
 * Link2CardOrmliteHelper instance. Each operation checks the dao first. If the dao is missing or a
 * call fails, it logs the problem instead of throwing and returns false or null. Rows older than a
 * configured age can be purged by their time column.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.chat.data;

import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.Link2CardInfo;
import com.alipay.mobile.socialcommonsdk.bizdata.DaoOpBase;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.db.Link2CardOrmliteHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

/**
 * 与“转卡片”功能相关的链接转卡片的数据缓存
 *
 */
public class Link2CardDaoOp implements DaoOpBase{
	private Link2CardOrmliteHelper dbHelper;
	private Dao dao;
	private final String tableName = "link2card";
	
	public Link2CardDaoOp() {
		dbHelper = Link2CardOrmliteHelper.getInstance();
		// If the helper is null, the dao stays null and checkIsGood reports false.
		if(dbHelper != null){
			dao = dbHelper.getDbDao(Link2CardInfo.class, tableName);
		}
		SocialLogger.info("cm","Link2CardDaoOp");
	}
	
	@Override
	public boolean checkIsGood() {
		return (dao != null && dbHelper != null );
	}

	/**
	 * 删除超过配置的外链转卡片时间之前的数据(默认24小时)
	 * @return
	 */
	public boolean deleteBefore24HData(){
		if(dao == null){
			SocialLogger.error("cm","deleteBefore24HData 删除失败,库未初始化");
		} else {
			try {
				// 24 * 60 * 60 * 1000 is 86,400,000 ms, one day; the int product fits without
				// overflow.
				long defaultTime = 24 * 60 * 60 * 1000;
				long configTime = SocialConfigManager.getInstance().getLong("LINK2CARD_CONFIG", "link2CardDBDataOutTime", 24 * 60 * 60 * 1000);
				// A zero or negative configured value falls back to one day.
				defaultTime = configTime > 0?configTime:defaultTime;
				// For example, a current time of 100,000,000 and a one-day age give a cut-off of
				// 13,600,000; le then deletes rows whose time is at or below it.
				long deleteTime = System.currentTimeMillis() - defaultTime;
				SocialLogger.info("cm","删除时间戳小于" + deleteTime + "的数据");
				DeleteBuilder<Link2CardInfo, String> builder = dao.deleteBuilder();
				builder.where().le("time", deleteTime);
				builder.delete();
				SocialLogger.info("cm","删除时间超过" + defaultTime +"的数据");
				return true;
			}catch (Exception e) {
				SocialLogger.error("cm", e);
			}
		}
		return false;
	}
	
	/**
	 * 根据Id查询link 组成card的信息
	 * @param key
	 * @return
	 */
	public Link2CardInfo queryLink(String key){
		Link2CardInfo ret = null;
		if(dao == null){
			SocialLogger.error("cm","queryLink 查询失败,库未初始化");
		} else {
			try {
				// Returns null when no row has this id or the query fails.
				ret = (Link2CardInfo) dao.queryForId(key);
			}catch (Exception e) {
				SocialLogger.error("cm", e);
			}
		}
		return ret;
	}
	
	/**
	 * 存储更新link 组成card的信息
	 * @param info
	 * @return
	 */
	public boolean save(Link2CardInfo info){
		boolean ret = false;
		if(dao == null){
			SocialLogger.error("cm","Link2CardDaoOp 存储失败,库未初始化");
		} else {
			try {
				// createOrUpdate inserts the row, or updates it if a row with its id already
				// exists.
				dao.createOrUpdate(info);
				SocialLogger.info("cm", "存储链接card信息成功");
				ret = true;
			}catch (Exception e) {
				SocialLogger.error("cm", e);
			}
		}
		return ret;
	}
}
