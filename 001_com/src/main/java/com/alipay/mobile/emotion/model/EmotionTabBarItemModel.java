/*
 * Describes items of the emotion group tab bar. makeEmotionTabModelList turns an ordered package
 * list into page-switching items, each remembering its package and the first page of that package
 * within the whole paged panel, so a tap can jump straight to it.
 */
package com.alipay.mobile.emotion.model;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组导航所需数据模型</br>
 * 
 *
 */
public class EmotionTabBarItemModel {
	
	/**
	 * 模型包含的类型，拓展可新增</br>
	 * <p>VIEW_TYPE_CHANGEPAGE - 切换分组表情页面的item</p>
	 * <p>VIEW_TYPE_GOTO - 跳转其他site的item</p>
	 * <p>VIEW_TYPE_APP - 三方拓展的item--预留</p>
	 */
	public static int TYPE_COUNT = 3+2;
	public static final int VIEW_TYPE_CHANGEPAGE = 0;//切换分页item
	public static final int VIEW_TYPE_GOTO = 1;//点击事件为跳转item
	public static final int VIEW_TYPE_APP = 2;//第三方拓展item
	
	/**
	 * viewType切换分组表情页面item时，切换至的页码
	 */
	public int pageIndex;
	
	/**
	 * viewType跳转其他site的item时，item点击事件跳转URL
	 */
	public String gotoUrl;

	/**
	 * 用于传递过render的bundle
	 */
	public Bundle params;
	
	/**
	 * 当前item类型标志
	 */
	public int viewType;
	
	/**
	 * item所映射的表情实体class
	 */
	public EmoiPackageModel internalModel;
	
	
	/**
	 * Always builds a VIEW_TYPE_CHANGEPAGE item; gotoUrl and params stay null.
	 */
	public static EmotionTabBarItemModel makeEmotionTabModel(EmoiPackageModel internalModel, int pageIndex){
		EmotionTabBarItemModel model = new EmotionTabBarItemModel();
		model.internalModel = internalModel;
		model.viewType = VIEW_TYPE_CHANGEPAGE;
		model.pageIndex = pageIndex;
		return model;
	}
	
	public static List<EmotionTabBarItemModel> makeEmotionTabModelList(List<EmoiPackageModel> packageList){
		List<EmotionTabBarItemModel> tabBarModel = new ArrayList<EmotionTabBarItemModel>();
		
		int pageIndex = 0;
		for(EmoiPackageModel packageModel : packageList){
			tabBarModel.add(makeEmotionTabModel(packageModel, pageIndex));
			// Packages are laid out back to back, so each item's pageIndex is the page total of
			// the packages before it: page counts 3, 2, 4 give indexes 0, 3, 5. An empty list
			// gives an empty result.
			pageIndex+=packageModel.emotionPageNum;
		}
		return tabBarModel;
	}
}
