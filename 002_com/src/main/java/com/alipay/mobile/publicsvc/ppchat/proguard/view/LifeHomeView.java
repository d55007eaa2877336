package com.alipay.mobile.publicsvc.ppchat.proguard.view;

import com.alipay.mobile.pubsvc.life.model.bean.template.LifeBaseCard;
import com.alipay.publiccore.client.pb.LifeHomeResult;
import com.alipay.publiccore.client.result.AddFollowResult;

import java.util.List;

/**
 * 
 * <p>
 * 生活号首页View接口
 * </p>
 */
public interface LifeHomeView extends ChatView {

	/**
	 * <p>
	 * 展示LifeHome接口的返回结果
	 * </p>
	 * 
	 * @param lifeHomeResult
	 * @param firstPage
	 *            是否第一页
	 */
	void showLifeHome(LifeHomeResult lifeHomeResult, boolean firstPage);

	/**
	 * <p>
	 * 展示LifeCard卡片数据
	 * </p>
	 * 
	 * @param lifeBaseCard
	 */
	void showLifeCard(LifeBaseCard lifeBaseCard);

	/**
	 * <p>
	 * 展示关注接口的返回结果
	 * </p>
	 * 
	 * @param followResult
	 */
	void showFollowResult(AddFollowResult followResult);

	/**
	 * <p>
	 * 显示错误文案
	 * </p>
	 * 
	 * @param msg
	 */
	void showErrorText(String msg);

	/**
	 * <p>
	 * 展示卡片数据
	 * </p>
	 * 
	 * @param cardList
	 * @param firstPage
	 */
	void showCardList(List cardList, boolean firstPage);

	/**
	 * <p>
	 * 隐藏loading提示
	 * </p>
	 */
	void hideLoading();

	/**
	 * <p>
	 * 清除卡片数据
	 * </p>
	 */
	void clearCards();

}
