/*
 * String constants for sem tracking. The SEMTYPE_ values name the kind of entity being tracked,
 * and the KEY_ values are the map keys under which the type, id, space, position and thresholds
 * are stored.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.semmonitor;

public class SemConstants {

    //SemTracker用到的常量
	public static final String SEMTYPE_NEWS = "news";
	public static final String SEMTYPE_COMM = "comm";
	public static final String SEMTYPE_AD = "ad";
	public static final String SEMTYPE_ITEM = "item";
	public static final String SEMTYPE_CARD = "card";
	public static final String SEMTYPE_MALL = "mall";
	public static final String SEMTYPE_SHOP = "shop";
	public static final String SEMTYPE_PASS = "pass";
	public static final String SEMTYPE_ARTICLE = "article";
	
	public static final String KEY_SEMSPACE = "semspace";
	public static final String KEY_SEMTYPE = "semType";
	public static final String KEY_SEMID = "semId";
	/**
	 * The rpc id uses the short key "rid", while most other id keys spell out their entity name.
	 */
	public static final String KEY_RPCID = "rid";
	public static final String KEY_POS = "pos";       //pos
	public static final String KEY_ADID = "adid";     //adid
	public static final String KEY_CARDID = "cardid"; //cardid
	public static final String KEY_ITEMID = "itemid";   //itemid
	public static final String KEY_SHOPID = "shopid";   //shopid
	public static final String KEY_MALLID = "mallid";   //mall
	public static final String KEY_STAYTIME = "timeThreshold"; //停留时间门槛
	public static final String KEY_AREA = "areaThreshold"; //停留区域门槛(一个view,看到几成算见光了)
	public static final String KEY_COMMID = "commid";   //comm
	public static final String KEY_NEWSID = "newsid";
	public static final String KEY_PASSID = "passid";
	public static final String KEY_ARTICLEID = "articleid";
}
