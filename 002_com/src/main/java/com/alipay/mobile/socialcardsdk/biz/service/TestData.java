/*
 * Builds a fixed, in-memory HomeCardData holding 31 BaseCard objects, each given a client card id,
 * a template id and, for most, a JSON string as its template data. One static method creates the
 * container and its list, then appends cards one block after another, so the list order is exactly
 * the order of the blocks below. The first seven ids come from a local counter, and the remaining
 * twenty-four are string literals that continue the same sequence. Nothing is read from outside
 * the method and nothing is kept between calls, so every call builds new objects from the same
 * constant strings.
 */
package com.alipay.mobile.socialcardsdk.biz.service;

import com.alipay.mobile.socialcardwidget.base.model.HomeCardData;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

import java.util.ArrayList;

/**
 * Has no fields and one static method, so callers use the class name directly and never need an
 * instance.
 */
public class TestData {

    /**
     * Returns a newly built HomeCardData on every call. Its cards carry client ids "101" through
     * "131" in list order, so each card's id equals its list index plus 101. All template data
     * strings are compile-time constants, so repeated calls give cards with equal field values but
     * distinct card and list objects, and changing one returned list does not affect another
     * call's result. The method takes no input and adds no failure handling of its own around the
     * BaseCard and HomeCardData constructors or getTemplateDataJsonObj.
     */
    public static HomeCardData getTestData(){
        // Counter for the first seven cards. Each use is "" + (cardId ++), a post-increment, so
        // the card receives the current value as text and the counter moves on afterwards. For
        // example, the first card gets "101" and leaves cardId at 102. After the four single cards
        // and the three loop cards it stands at 108, which is where the literal ids further down
        // pick up.
        int cardId = 101;
        HomeCardData data = new HomeCardData();
        // The list is created here, before any card is added, and every add below writes into it.
        // The order of the add calls is therefore the order callers see in baseCardList.
        data.baseCardList = new ArrayList<BaseCard>();
        
       
        {
            // Each braced block scopes its own card variable, so the next block can declare the
            // same name again without a clash.
            BaseCard card = new BaseCard();
            // Concatenating with an empty string turns the int into the id text. Because of the
            // post-increment this card gets "101".
            card.clientCardId = "" + (cardId ++);
            card.templateId = "socialFriendRecommend";
            // The JSON is split across concatenated literals, all of them constant, so the
            // compiler joins them into one string. It opens with a tab and a newline before the
            // brace. recommendUsers holds 21 objects with the same keys each: mutualFriendNum is a
            // JSON number, stranger is a boolean, and userId is a string. menus has two entries
            // keyed by widgetType, "ignore" and "reject", and multi is false.
            card.templateData = "\t\n" +
            		"{    \"topTitle\": \"可能认识\",\n" + 
            		"    \"recommendUsers\": [{\"alipayAccount\":\"188***3584\",\"gender\":\"M\",\"headImg\":\"\",\"mutualFriendNum\":8,\"realNameStatus\":\"Y\",\"serializedSize\":50,\"stranger\":true,\"unknownFieldsSerializedSize\":0,\"userId\":\"2088202881129030\",\"viewName\":\"怡宝\"},{\"alipayAccount\":\"189***0695\",\"gender\":\"M\",\"headImg\":\"\",\"mutualFriendNum\":6,\"realNameStatus\":\"Y\",\"serializedSize\":53,\"stranger\":true,\"unknownFieldsSerializedSize\":0,\"userId\":\"2088202881129043\",\"viewName\":\"乔布斯\"},{\"alipayAccount\":\"133***3005\",\"gender\":\"M\",\"headImg\":\"\",\"mutualFriendNum\":2,\"realNameStatus\":\"Y\",\"serializedSize\":53,\"stranger\":true,\"unknownFieldsSerializedSize\":0,\"userId\":\"2088202881129065\",\"viewName\":\"卡卡西\"},{\"alipayAccount\":\"189***5970\",\"gender\":\"M\",\"headImg\":\"\",\"mutualFriendNum\":6,\"realNameStatus\":\"Y\",\"serializedSize\":56,\"stranger\":true,\"unknownFieldsSerializedSize\":0,\"userId\":\"2088202881129074\",\"viewName\":\"失足少女\"},{\"alipayAccount\":\"139***6088\",\"gender\":\"M\",\"headImg\":\"\",\"mutualFriendNum\":9,\"realNameStatus\":\"Y\",\"serializedSize\":65,\"stranger\":true,\"unknownFieldsSerializedSize\":0,\"userId\":\"2088202881129090\",\"viewName\":\"重庆烧烤吴经理\"},{\"alipayAccount\":\"138***3393\",\"gender\":\"M\",\"headImg\":\"\",\"mutualFriendNum\":4,\"realNameStatus\":\"Y\",\"serializedSize\":56,\"stranger\":true,\"unknownFieldsSerializedSize\":0,\"userId\":\"2088202881129311\",\"viewName\":\"雷锋妹妹\"},{\"alipayAccount\":\"150***5994\",\"gender\":\"M\",\"headImg\":\"\",\"mutualFriendNum\":2,\"realNameStatus\":\"Y\",\"serializedSize\":50,\"stranger\":true,\"unknownFieldsSerializedSize\":0,\"userId\":\"2088202881129393\",\"viewName\":\"蚂蚁\"},{\"alipayAccount\":\"159***4789\",\"gender\":\"M\",\"headImg\":\"\",\"mutualFriendNum\":2,\"realNameStatus\":\"Y\",\"serializedSize\":53,\"stranger\":true,\"unknownFieldsSerializedSize\":0,\"userId\":\"2088202881129560\",\"viewName\":\"黄药师\"},{\"alipayAccount\":\"130***3408\",\"gender\":\"M\",\"headImg\":\"\",\"mutualFriendNum\":0,\"realNameStatus\":\"Y\",\"serializedSize\":62,\"stranger\":true,\"unknownFieldsSerializedSize\":0,\"userId\":\"2088202881131482\",\"viewName\":\"没有工牌的人\"},{\"alipayAccount\":\"150***6092\",\"gender\":\"M\",\"headImg\":\"\",\"mutualFriendNum\":2,\"realNameStatus\":\"Y\",\"serializedSize\":65,\"stranger\":true,\"unknownFieldsSerializedSize\":0,\"userId\":\"2088202881131725\",\"viewName\":\"人体模特王小丽\"},{\"alipayAccount\":\"135***7036\",\"gender\":\"M\",\"headImg\":\"\",\"mutualFriendNum\":0,\"realNameStatus\":\"Y\",\"serializedSize\":50,\"stranger\":true,\"unknownFieldsSerializedSize\":0,\"userId\":\"2088202881132047\",\"viewName\":\"JackBO\"},{\"alipayAccount\":\"189***1811\",\"gender\":\"M\",\"headImg\":\"\",\"mutualFriendNum\":2,\"realNameStatus\":\"Y\",\"serializedSize\":65,\"stranger\":true,\"unknownFieldsSerializedSize\":0,\"userId\":\"2088202881132524\",\"viewName\":\"东三环卖水果的\"},{\"alipayAccount\":\"135***4939\",\"gender\":\"M\",\"headImg\":\"\",\"mutualFriendNum\":6,\"realNameStatus\":\"Y\",\"serializedSize\":53,\"stranger\":true,\"unknownFieldsSerializedSize\":0,\"userId\":\"2088202881132434\",\"viewName\":\"张老师\"},{\"alipayAccount\":\"188***7984\",\"gender\":\"M\",\"headImg\":\"\",\"mutualFriendNum\":0,\"realNameStatus\":\"Y\",\"serializedSize\":50,\"stranger\":true,\"unknownFieldsSerializedSize\":0,\"userId\":\"2088202881132636\",\"viewName\":\"武松\"},{\"alipayAccount\":\"136***3813\",\"gender\":\"M\",\"headImg\":\"\",\"mutualFriendNum\":7,\"realNameStatus\":\"Y\",\"serializedSize\":50,\"stranger\":true,\"unknownFieldsSerializedSize\":0,\"userId\":\"2088202881132715\",\"viewName\":\"四爷\"},{\"alipayAccount\":\"134***2307\",\"gender\":\"M\",\"headImg\":\"\",\"mutualFriendNum\":7,\"realNameStatus\":\"Y\",\"serializedSize\":56,\"stranger\":true,\"unknownFieldsSerializedSize\":0,\"userId\":\"2088202881132773\",\"viewName\":\"广场熟女\"},{\"alipayAccount\":\"130***4486\",\"gender\":\"M\",\"headImg\":\"\",\"mutualFriendNum\":0,\"realNameStatus\":\"Y\",\"serializedSize\":59,\"stranger\":true,\"unknownFieldsSerializedSize\":0,\"userId\":\"2088202881133156\",\"viewName\":\"百度受害者\"},{\"alipayAccount\":\"130***7392\",\"gender\":\"M\",\"headImg\":\"\",\"mutualFriendNum\":5,\"realNameStatus\":\"Y\",\"serializedSize\":54,\"stranger\":true,\"unknownFieldsSerializedSize\":0,\"userId\":\"2088202881133255\",\"viewName\":\"C罗粉丝\"},{\"alipayAccount\":\"138***9601\",\"gender\":\"M\",\"headImg\":\"\",\"mutualFriendNum\":2,\"realNameStatus\":\"Y\",\"serializedSize\":56,\"stranger\":true,\"unknownFieldsSerializedSize\":0,\"userId\":\"2088202881134162\",\"viewName\":\"擦窗女工\"},{\"alipayAccount\":\"151***5510\",\"gender\":\"M\",\"headImg\":\"\",\"mutualFriendNum\":4,\"realNameStatus\":\"Y\",\"serializedSize\":56,\"stranger\":true,\"unknownFieldsSerializedSize\":0,\"userId\":\"2088202881134252\",\"viewName\":\"超短裙控\"},{\"alipayAccount\":\"133***4751\",\"gender\":\"M\",\"headImg\":\"\",\"mutualFriendNum\":1,\"realNameStatus\":\"Y\",\"serializedSize\":74,\"stranger\":true,\"unknownFieldsSerializedSize\":0,\"userId\":\"2088202881133103\",\"viewName\":\"杜蕾斯研发工程师周强\"}],\n" + 
            		"    \"menus\": [\n" + 
            		"        {\n" + 
            		"            \"widgetType\": \"ignore\",\n" + 
            		"            \"name\": \"忽略这条消息\"\n" + 
            		"        },\n" + 
            		"        {\n" + 
            		"            \"widgetType\": \"reject\",\n" + 
            		"            \"name\": \"不在接收地铁票购票消息\"\n" + 
            		"        }\n" + 
            		"    ],\n" + 
            		"    \"multi\": false\n" + 
            		"}";
            // getTemplateDataJsonObj is called only after templateData has been assigned, so it
            // sees this card's final JSON string. Its return value is not kept here. Only the
            // first three cards built in this method make this call.
            card.getTemplateDataJsonObj();
            // Added first, so this card sits at index 0 of baseCardList.
            data.baseCardList.add(card);
        }
 
        {
            BaseCard card = new BaseCard();
            // This card gets "102" and leaves cardId at 103.
            card.clientCardId = "" + (cardId ++);
            card.templateId = "biz003";
            // The biz003 layout pairs a left title and description with a right one around
            // centerImage and centerTip, under a topDesc1/topDesc2 header, with an extra tip
            // string. topBar.formatDate is a JSON number. actions holds three "default" widgets,
            // each with a name and an action. centerTip embeds a font tag whose quotes are written
            // \\\" in Java: the Java string holds \", and JSON parsing leaves a plain quote inside
            // the markup.
            card.templateData = "{\n    \"infoArea\": {\n        \"type\": \"other\",\n        \"logo\": \"http://img.example/images/partner/T126pXXoxdXXXXXXXX\",\n        \"name\": \"地铁取票提醒\"\n    },\n    \"topBar\": {\n        \"formatDate\": 1462788119491\n    },\n    \"menus\": [\n        {\n            \"widgetType\": \"ignore\",\n            \"name\": \"忽略这条消息\"\n        },\n        {\n            \"widgetType\": \"reject\",\n            \"name\": \"不在接收地铁票购票消息\"\n        }\n    ],\n    \"actions\": [\n        {\n            \"widgetType\": \"default\",\n            \"name\": \"值机选座\",\n            \"action\": \"http://www.baidu.com\"\n        },\n        {\n            \"widgetType\": \"default\",\n            \"name\": \"退改\",\n            \"action\": \"http://www.baidu.com\"\n        },\n        {\n            \"widgetType\": \"default\",\n            \"name\": \"查看详情\",\n            \"action\": \"http://www.baidu.com\"\n        }\n    ],\n    \"topDesc1\": \"2016.12.31 海南航空HU5321\",\n    \"topDesc2\": \"值机柜台 B23-B26 | 登机口 C09\",\n    \"leftTitle\": \"14:35\",\n    \"leftDesc\": \"济州岛\",\n    \"rightTitle\": \"16：20\",\n    \"rightDesc\": \"杭州\",\n    \"centerImage\": \"http://pic41.nipic.com/20140523/4291041_184717168000_2.jpg\",\n    \"centerTip\": \"<font font=\\\"#FF5B05\\\" >航班延误</font>\",\n    \"tip\": \"+1天\",\n    \"multi\": false\n}";
            card.getTemplateDataJsonObj();
            data.baseCardList.add(card);
        }
        {
            BaseCard card = new BaseCard();
            // This card gets "103" and leaves cardId at 104.
            card.clientCardId = "" + (cardId ++);
            card.templateId = "lifeMultiImageText";
            // This layout uses "info" instead of "infoArea" and a topBar formatTime string instead
            // of a numeric formatDate. Its menu entries are keyed "type" rather than "widgetType".
            // articles holds three items with img, title, desc and action. The last item's action
            // is an empty string, so code reading it gets "" rather than a missing key.
            card.templateData = "{\n    \"info\": {\n        \"type\": \"other\",\n        \"logo\": \"https://cdn.example/L1/71/10001/indexStage/ANDROID/20000737_1456369081429_icon_S.png\",\n        \"name\": \"招商银行信用卡\",\n        \"action\": \"xxxx\"\n    },\n    \"topBar\": {\n        \"formatTime\": \"17:00\"\n    },\n    \"menus\": [\n        {\n            \"type\": \"ignore\",\n            \"name\": \"删除这条消息\"\n        },\n        {\n            \"type\": \"reject\",\n            \"name\": \"不在接收此类消息\",\n            \"icon\": \"xxx\"\n        }\n    ],\n    \"articles\": [\n        {\n            \"img\": \"http://img.example/images/mwalletmng/T14ABXXgVgXXXXXXXX\",\n            \"title\": \"刷招商银行信用卡，赢肯德基积分。\",\n            \"desc\": \"小招家的掌上生活App-饭票板块上线肯德基产品啦，现在起在饭票“下午3点”即可9积分兑换\",\n            \"action\": \"http://www.baidu.com\"\n        },\n\t{\n       \"img\":\"https://cdn.example/L1/71/10001/indexStage/ANDROID/20000737_1456369081429_icon_S.png\",\n       \"title\":\"肯德基积分。\",\n       \"desc\":\"小招家的掌上生活App-饭票板块上线肯德基产品啦，现在起在饭票“下午3点”即可9积分兑换\" ,\n       \"action\":\"http://www.baidu.com\"\n      },\n\t{\n       \"img\":\"https://cdn.example/L1/71/10001/indexStage/ANDROID/20000737_1456369081429_icon_S.png\",\n       \"title\":\"肯德基积分22。\",\n       \"desc\":\"德基产品啦，现在起在饭票“下午3点”即可9积分兑换\" ,\n       \"action\":\"\"\n      }\n    ]\n}";
            card.getTemplateDataJsonObj();
            data.baseCardList.add(card);
        }
 
        {
            BaseCard card = new BaseCard();
            // This card gets "104" and leaves cardId at 105.
            card.clientCardId = "" + (cardId ++);
            card.templateId = "socialVideo";
            // Unlike the later socialVideo card with id "112", this one has only a title and a
            // video object, with no infoArea, topBar, menus or actions. Its video width and height
            // are JSON numbers, 480 and 860, rather than strings. The src value holds two tokens
            // joined by a vertical bar.
            card.templateData = "{\n    \"title\": \"dddddddddddddddddd\",\n    \"video\": {\n        \"id\": \"xxx\",\n        \"src\": \"27oqvU_OS-2UGrXlS1pPCwAAACMAAQED|9E1f_o0lSnSrNMUG5fwVEQAAACMAAQED\",\n        \"thumb\": \"https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=1681882397,3535453166&fm=111&gp=0.jpg\",\n        \"width\": 480,\n        \"height\": 860\n    }\n}";
            // Added at index 3 without the getTemplateDataJsonObj call that the three cards before
            // it make.
            data.baseCardList.add(card);
        }
        
        // Three iterations, each taking the next counter value: the cards get "105", "106" and
        // "107", and cardId ends at 108. Changing the iteration count shifts every counter value
        // after it, while the literal ids below stay fixed.
        for(int i=0; i<3; i++){
            BaseCard card = new BaseCard();
            card.clientCardId = "" + (cardId ++);
            // These cards get a template id but no templateData assignment, so their template data
            // is whatever a new BaseCard starts with.
            card.templateId = "unknownLoading";
            // The loop fills indexes 4 to 6 of the list.
            data.baseCardList.add(card);
        }

        {
            // From here the ids are the literals "108" to "131", continuing exactly where the
            // counter stopped. Adding another counter-numbered card above this block, or raising
            // the loop count, would push the counter past 108 while these literals stay put, so
            // two cards would share an id. One variable is reused for all of these cards: each add
            // stores the current reference in the list, and the next new BaseCard() rebinds the
            // variable without touching the card already added.
            BaseCard card = null;
            
            card = new BaseCard();
            card.clientCardId = "108";
            // Like the loop cards, the noData card here and the noDataNoNet card after it carry
            // only an id and a template id, with no JSON.
            card.templateId = "noData";
            data.baseCardList.add(card);
            
            card = new BaseCard();
            card.clientCardId = "109";
            card.templateId = "noDataNoNet";
            data.baseCardList.add(card);
            
            card = new BaseCard();
            card.clientCardId = "110";
            card.templateId = "socialText";
            // socialText sets out the shape most social cards below share. That shape is an
            // infoArea with id, name and loginId, a numeric topBar.formatDate, two menus, and
            // three actions: praise, reward and comment. Praise carries praiseCount and praised,
            // reward adds payeeUserId with rewardCount and rewarded, and comment carries loadCount
            // and commentCount. Here those counts are 12, 23 and 33, with praised and rewarded
            // both 0.
            card.templateData = "{\n    \"infoArea\": {\n        \"type\": \"alipay\",\n        \"logo\": \"http://img.example/images/partner/T126pXXoxdXXXXXXXX\",\n        \"id\": \"2088102164499503\",\n        \"name\": \"李明\",\n        \"loginId\": \"133****7324\"\n    },\n    \"topBar\": {\n        \"formatDate\": 1462635655306\n    },\n    \"menus\": [\n        {\n            \"widgetType\": \"ignore\",\n            \"name\": \"忽略这条动态\"\n        },\n        {\n            \"widgetType\": \"reject\",\n            \"name\": \"不在接收他的动态\"\n        }\n    ],\n    \"actions\": [\n        {\n            \"widgetType\": \"praise\",\n            \"bizType\": \"bizType\",\n            \"bizNo\": \"bizNo\",\n            \"sceneCode\": \"sceneCode\",\n            \"recommend\": 1,\n            \"recommendDataType\": \"text\",\n            \"praiseCount\": 12,\n            \"praised\": 0\n        },\n        {\n            \"widgetType\": \"reward\",\n            \"bizType\": \"bizType\",\n            \"bizNo\": \"bizNo\",\n            \"sceneCode\": \"sceneCode\",\n            \"payeeUserId\": \"2088102164499504\",\n            \"recommend\": 1,\n            \"recommendDataType\": \"text\",\n            \"rewardCount\": 23,\n            \"rewarded\": 0\n        },\n        {\n            \"widgetType\": \"comment\",\n            \"bizType\": \"bizType\",\n            \"bizNo\": \"bizNo\",\n            \"sceneCode\": \"sceneCode\",\n            \"loadCount\": 0,\n            \"commentCount\": 33\n        }\n    ],\n    \"title\": \"超级机器人大战xxxxxxxxx\",\n    \"multi\": false\n}";
            data.baseCardList.add(card);
            
            card = new BaseCard();
            card.clientCardId = "111";
            card.templateId = "socialImage";
            // socialImage holds the three action widgets twice: once in the actions array and
            // again as separate praiseWidget, rewardWidget and commentWidget objects. All counts
            // are 0 in both forms, so a reader of either sees the same values. Its topBar title
            // contains a self-closing user tag whose escaped quotes become plain quotes after JSON
            // parsing. The images array has three entries whose width and height are strings
            // ("100", "120"), not numbers.
            card.templateData = "{\n    \"infoArea\": {\n        \"type\": \"alipay\",\n        \"logo\": \"http://img.example/images/partner/T126pXXoxdXXXXXXXX\",\n        \"id\": \"2088102164499503\",\n        \"name\": \"陈静\",\n        \"loginId\": \"133****7324\"\n    },\n    \"topBar\": {\n        \"title\": \"评价了<alipay:user alipay:user=\\\"133****1238\\\" alipay:user=\\\"克里斯汀\\\" alipay:user=\\\"2088102164499504\\\" />\",\n        \"formatDate\": 1462851099269\n    },\n    \"menus\": [\n        {\n            \"widgetType\": \"ignore\",\n            \"name\": \"忽略这条动态\"\n        },\n        {\n            \"widgetType\": \"reject\",\n            \"name\": \"不在接收他的动态\"\n        }\n    ],\n    \"actions\": [\n        {\n            \"widgetType\": \"praise\",\n            \"bizType\": \"bizType\",\n            \"bizNo\": \"bizNo\",\n            \"sceneCode\": \"sceneCode\",\n            \"recommend\": 1,\n            \"recommendDataType\": \"text\",\n            \"praiseCount\": 0,\n            \"praised\": 0\n        },\n        {\n            \"widgetType\": \"reward\",\n            \"bizType\": \"bizType\",\n            \"bizNo\": \"bizNo\",\n            \"sceneCode\": \"sceneCode\",\n            \"payeeUserId\": \"2088102164499504\",\n            \"recommend\": 1,\n            \"recommendDataType\": \"text\",\n            \"rewardCount\": 0,\n            \"rewarded\": 0\n        },\n        {\n            \"widgetType\": \"comment\",\n            \"bizType\": \"bizType\",\n            \"bizNo\": \"bizNo\",\n            \"sceneCode\": \"sceneCode\",\n            \"loadCount\": 0,\n            \"commentCount\": 0\n        }\n    ],\n    \"title\": \"很喜欢吃甜食，总和闺蜜一起来买蛋糕，这家味道特别棒！\",\n    \"images\": [\n        {\n            \"src\": \"egkEbEURQqSFeZ3pQpYxAAAAACMAAQEC\",\n            \"width\": \"100\",\n            \"height\": \"120\"\n        },\n        {\n            \"src\": \"xxx\",\n            \"width\": \"100\",\n            \"height\": \"120\"\n        },\n        {\n            \"src\": \"xxx\",\n            \"width\": \"100\",\n            \"height\": \"120\"\n        }\n    ],\n    \"multi\": false,\n    \"rewardWidget\": {\n        \"widgetType\": \"reward\",\n        \"bizType\": \"bizType\",\n        \"bizNo\": \"bizNo\",\n        \"sceneCode\": \"sceneCode\",\n        \"payeeUserId\": \"2088102164499504\",\n        \"recommend\": 1,\n        \"recommendDataType\": \"text\",\n        \"rewardCount\": 0,\n        \"rewarded\": 0\n    },\n    \"commentWidget\": {\n        \"widgetType\": \"comment\",\n        \"bizType\": \"bizType\",\n        \"bizNo\": \"bizNo\",\n        \"sceneCode\": \"sceneCode\",\n        \"loadCount\": 0,\n        \"commentCount\": 0\n    },\n    \"praiseWidget\": {\n        \"widgetType\": \"praise\",\n        \"bizType\": \"bizType\",\n        \"bizNo\": \"bizNo\",\n        \"sceneCode\": \"sceneCode\",\n        \"recommend\": 1,\n        \"recommendDataType\": \"text\",\n        \"praiseCount\": 0,\n        \"praised\": 0\n    }\n}";
            data.baseCardList.add(card);
            
            card = new BaseCard();
            card.clientCardId = "112";
            card.templateId = "socialVideo";
            // Second socialVideo card in the list, this time with the full social header and
            // actions. Its video width and height are the strings "200" and "150", where the card
            // with id "104" used numbers.
            card.templateData = "{\n    \"infoArea\": {\n        \"type\": \"alipay\",\n        \"logo\": \"http://img.example/images/partner/T126pXXoxdXXXXXXXX\",\n        \"id\": \"2088102164499503\",\n        \"name\": \"李明\",\n        \"loginId\": \"133****7324\"\n    },\n    \"topBar\": {\n        \"formatDate\": 1462610038308\n    },\n    \"menus\": [\n        {\n            \"widgetType\": \"ignore\",\n            \"name\": \"忽略这条动态\"\n        },\n        {\n            \"widgetType\": \"reject\",\n            \"name\": \"不在接收他的动态\"\n        }\n    ],\n    \"actions\": [\n        {\n            \"widgetType\": \"praise\",\n            \"bizType\": \"bizType\",\n            \"bizNo\": \"bizNo\",\n            \"sceneCode\": \"sceneCode\",\n            \"recommend\": 1,\n            \"recommendDataType\": \"text\",\n            \"praiseCount\": 12,\n            \"praised\": 0\n        },\n        {\n            \"widgetType\": \"reward\",\n            \"bizType\": \"bizType\",\n            \"bizNo\": \"bizNo\",\n            \"sceneCode\": \"sceneCode\",\n            \"payeeUserId\": \"2088102164499504\",\n            \"recommend\": 1,\n            \"recommendDataType\": \"text\",\n            \"rewardCount\": 23,\n            \"rewarded\": 0\n        },\n        {\n            \"widgetType\": \"comment\",\n            \"bizType\": \"bizType\",\n            \"bizNo\": \"bizNo\",\n            \"sceneCode\": \"sceneCode\",\n            \"loadCount\": 0,\n            \"commentCount\": 33\n        }\n    ],\n    \"title\": \"很喜欢吃甜食，总和闺蜜一起来买蛋糕，这家味道特别棒！\",\n    \"video\": {\n        \"id\": \"id\",\n        \"src\": \"xxxxx\",\n        \"thumb\": \"xxxxx\",\n        \"width\": \"200\",\n        \"height\": \"150\"\n    },\n    \"multi\": false\n}";
            data.baseCardList.add(card);
            
            card = new BaseCard();
            card.clientCardId = "113";
            card.templateId = "socialLink";
            // socialLink adds a "link" object, with action, thumb, title and desc, to the shared
            // social shape.
            card.templateData = "{\n    \"infoArea\": {\n        \"type\": \"alipay\",\n        \"logo\": \"http://img.example/images/partner/T126pXXoxdXXXXXXXX\",\n        \"id\": \"2088102164499503\",\n        \"name\": \"李明\",\n        \"loginId\": \"133****7324\"\n    },\n    \"topBar\": {\n        \"formatDate\": 1462611069379\n    },\n    \"menus\": [\n        {\n            \"widgetType\": \"ignore\",\n            \"name\": \"忽略这条动态\"\n        },\n        {\n            \"widgetType\": \"reject\",\n            \"name\": \"不在接收他的动态\"\n        }\n    ],\n    \"actions\": [\n        {\n            \"widgetType\": \"praise\",\n            \"bizType\": \"bizType\",\n            \"bizNo\": \"bizNo\",\n            \"sceneCode\": \"sceneCode\",\n            \"recommend\": 1,\n            \"recommendDataType\": \"text\",\n            \"praiseCount\": 12,\n            \"praised\": 0\n        },\n        {\n            \"widgetType\": \"reward\",\n            \"bizType\": \"bizType\",\n            \"bizNo\": \"bizNo\",\n            \"sceneCode\": \"sceneCode\",\n            \"payeeUserId\": \"2088102164499504\",\n            \"recommend\": 1,\n            \"recommendDataType\": \"text\",\n            \"rewardCount\": 23,\n            \"rewarded\": 0\n        },\n        {\n            \"widgetType\": \"comment\",\n            \"bizType\": \"bizType\",\n            \"bizNo\": \"bizNo\",\n            \"sceneCode\": \"sceneCode\",\n            \"loadCount\": 0,\n            \"commentCount\": 33\n        }\n    ],\n    \"title\": \"说的好有道理，竟然无言以对\",\n    \"link\": {\n        \"action\": \"http://www.baidu.com\",\n        \"thumb\": \"xxxxx\",\n        \"title\": \"三月不减肥xxxx\",\n        \"desc\": \"链接描述\"\n    },\n    \"multi\": false\n}";
            data.baseCardList.add(card);
            
            card = new BaseCard();
            card.clientCardId = "114";
            card.templateId = "socialRecommend";
            // socialRecommend's infoArea adds a "tag" field. Its comment action has loadCount 1
            // and a comments array with exactly one entry holding id, userId, loginId, name, logo
            // and content. topTitle mixes the user tag with an anchor tag, both using escaped
            // quotes. The article object carries its own "type" field alongside id, img, title,
            // desc and action.
            card.templateData = "{    \"infoArea\": {\n        \"type\": \"alipay\",\n        \"logo\": \"http://img.example/images/partner/T126pXXoxdXXXXXXXX\",\n        \"id\": \"2088102164499503\",\n        \"name\": \"李明\",\n        \"loginId\": \"133****7324\",\n        \"tag\": \"life\"\n    },\n    \"topBar\": {\n        \"formatDate\": 1462615248784\n    },\n    \"menus\": [\n        {\n            \"widgetType\": \"ignore\",\n            \"name\": \"忽略这条动态\"\n        },\n        {\n            \"widgetType\": \"reject\",\n            \"name\": \"不在接收他的动态\"\n        }\n    ],\n    \"actions\": [\n        {\n            \"widgetType\": \"praise\",\n            \"bizType\": \"bizType\",\n            \"bizNo\": \"bizNo\",\n            \"sceneCode\": \"sceneCode\",\n            \"recommend\": 1,\n            \"recommendDataType\": \"text\",\n            \"praiseCount\": 12,\n            \"praised\": 0\n        },\n        {\n            \"widgetType\": \"reward\",\n            \"bizType\": \"bizType\",\n            \"bizNo\": \"bizNo\",\n            \"sceneCode\": \"sceneCode\",\n            \"payeeUserId\": \"2088102164499504\",\n            \"recommend\": 1,\n            \"recommendDataType\": \"text\",\n            \"rewardCount\": 23,\n            \"rewarded\": 0\n        },\n        {\n            \"widgetType\": \"comment\",\n            \"bizType\": \"bizType\",\n            \"bizNo\": \"bizNo\",\n            \"sceneCode\": \"sceneCode\",\n            \"loadCount\": 1,\n            \"commentCount\": 33,\n            \"comments\": [\n                {\n                    \"id\": \"commentId\",\n                    \"userId\": \"userId\",\n                    \"loginId\": \"loginId\",\n                    \"name\": \"赵磊\",\n                    \"logo\": \"xxxx\",\n                    \"content\": \"哈哈孙伟太搞笑了\"\n                }\n            ]\n        }\n    ],\n    \"topTitle\": \"<alipay:user alipay:user=\\\"xxx@xxx.com\\\" alipay:user=\\\"赵磊\\\" alipay:user=\\\"2088102130844092\\\" />和<a a=\\\"http://www.baidu.com\\\" >和其他7人</a>评论了这条动态\",\n    \"article\": {\n        \"id\": \"id\",\n        \"img\": \"xxxx\",\n        \"title\": \"今晚80后脱口秀\",\n        \"desc\": \"黄轩答题xxx\",\n        \"action\": \"alipays://xxxx\",\n        \"type\": \"video\"\n    },\n    \"multi\": false\n}";
            data.baseCardList.add(card);
            
            card = new BaseCard();
            card.clientCardId = "115";
            card.templateId = "socialGift";
            // socialGift also has the comment action with one embedded comment. It puts its link
            // under "linkInfo", not the "link" key socialLink uses, and adds a top-level "id"
            // beside title.
            card.templateData = "{\n    \"infoArea\": {\n        \"type\": \"alipay\",\n        \"logo\": \"http://img.example/images/partner/T126pXXoxdXXXXXXXX\",\n        \"id\": \"2088102164499503\",\n        \"name\": \"李明\",\n        \"loginId\": \"133****7324\"\n    },\n    \"topBar\": {\n        \"formatDate\": 1462634782372\n    },\n    \"menus\": [\n        {\n            \"widgetType\": \"ignore\",\n            \"name\": \"忽略这条动态\"\n        },\n        {\n            \"widgetType\": \"reject\",\n            \"name\": \"不在接收他的动态\"\n        }\n    ],\n    \"actions\": [\n        {\n            \"widgetType\": \"praise\",\n            \"bizType\": \"bizType\",\n            \"bizNo\": \"bizNo\",\n            \"sceneCode\": \"sceneCode\",\n            \"recommend\": 1,\n            \"recommendDataType\": \"text\",\n            \"praiseCount\": 12,\n            \"praised\": 0\n        },\n        {\n            \"widgetType\": \"reward\",\n            \"bizType\": \"bizType\",\n            \"bizNo\": \"bizNo\",\n            \"sceneCode\": \"sceneCode\",\n            \"payeeUserId\": \"2088102164499504\",\n            \"recommend\": 1,\n            \"recommendDataType\": \"text\",\n            \"rewardCount\": 23,\n            \"rewarded\": 0\n        },\n        {\n            \"widgetType\": \"comment\",\n            \"bizType\": \"bizType\",\n            \"bizNo\": \"bizNo\",\n            \"sceneCode\": \"sceneCode\",\n            \"loadCount\": 1,\n            \"commentCount\": 33,\n            \"comments\": [\n                {\n                    \"id\": \"commentId\",\n                    \"userId\": \"userId\",\n                    \"loginId\": \"loginId\",\n                    \"name\": \"赵磊\",\n                    \"logo\": \"xxxx\",\n                    \"content\": \"哈哈孙伟太搞笑了\"\n                }\n            ]\n        }\n    ],\n    \"title\": \"万事如意，恭喜发财\",\n    \"id\": \"giftId\",\n    \"linkInfo\": {\n        \"action\": \"alipays://xxxx\",\n        \"thumb\": \"thumb\",\n        \"title\": \"恭喜发财万事如意\",\n        \"desc\": \"点击拆开红包\"\n    },\n    \"multi\": false\n}";
            data.baseCardList.add(card);
            
            card = new BaseCard();
            card.clientCardId = "116";
            card.templateId = "lifeSingleImageText";
            // lifeSingleImageText keeps menus but has only praise and comment actions, with no
            // reward. Its infoArea has an "action" field instead of loginId, and its body is img,
            // title and desc.
            card.templateData = "{\n    \"infoArea\": {\n        \"type\": \"other\",\n        \"logo\": \"http://img.example/images/partner/T126pXXoxdXXXXXXXX\",\n        \"id\": \"2088102164499503\",\n        \"name\": \"招商银行信用卡lifeSingleImageText\",\n        \"action\": \"alipays://xxxx\"\n    },\n    \"topBar\": {\n        \"formatDate\": 1462703928884\n    },\n    \"menus\": [\n        {\n            \"widgetType\": \"ignore\",\n            \"name\": \"忽略这条动态\"\n        },\n        {\n            \"widgetType\": \"reject\",\n            \"name\": \"不在接收他的动态\"\n        }\n    ],\n    \"actions\": [\n        {\n            \"widgetType\": \"praise\",\n            \"bizType\": \"bizType\",\n            \"bizNo\": \"bizNo\",\n            \"sceneCode\": \"sceneCode\",\n            \"recommend\": 1,\n            \"recommendDataType\": \"text\",\n            \"praiseCount\": 12,\n            \"praised\": 0\n        },\n        {\n            \"widgetType\": \"comment\",\n            \"bizType\": \"bizType\",\n            \"bizNo\": \"bizNo\",\n            \"sceneCode\": \"sceneCode\",\n            \"loadCount\": 0,\n            \"commentCount\": 33\n        }\n    ],\n    \"img\": \"http://img.example/images/partner/T126pXXoxdXXXXXXXX\",\n    \"title\": \"刷招商银行信用卡，赢肯德基积分。\",\n    \"desc\": \"小招家的掌上生活App-饭票板块上线肯德基产品啦，现在起在饭票“下午3点”即可9积分兑换\",\n    \"multi\": false\n}";
            data.baseCardList.add(card);
            
            card = new BaseCard();
            card.clientCardId = "117";
            card.templateId = "lifeImageTitle";
            // lifeImageTitle has the same header, menus and actions as the previous card, with img
            // and title but no desc.
            card.templateData = "{\n    \"infoArea\": {\n        \"type\": \"other\",\n        \"logo\": \"http://img.example/images/partner/T126pXXoxdXXXXXXXX\",\n        \"id\": \"2088102164499503\",\n        \"name\": \"招商银行信用卡lifeImageTitle\",\n        \"action\": \"alipays://xxxx\"\n    },\n    \"topBar\": {\n        \"formatDate\": 1462704035104\n    },\n    \"menus\": [\n        {\n            \"widgetType\": \"ignore\",\n            \"name\": \"忽略这条动态\"\n        },\n        {\n            \"widgetType\": \"reject\",\n            \"name\": \"不在接收他的动态\"\n        }\n    ],\n    \"actions\": [\n        {\n            \"widgetType\": \"praise\",\n            \"bizType\": \"bizType\",\n            \"bizNo\": \"bizNo\",\n            \"sceneCode\": \"sceneCode\",\n            \"recommend\": 1,\n            \"recommendDataType\": \"text\",\n            \"praiseCount\": 12,\n            \"praised\": 0\n        },\n        {\n            \"widgetType\": \"comment\",\n            \"bizType\": \"bizType\",\n            \"bizNo\": \"bizNo\",\n            \"sceneCode\": \"sceneCode\",\n            \"loadCount\": 0,\n            \"commentCount\": 33\n        }\n    ],\n    \"img\": \"http://img.example/images/partner/T126pXXoxdXXXXXXXX\",\n    \"title\": \"刷招商银行信用卡，限时赢肯德基积分。\",\n    \"multi\": false\n}";
            data.baseCardList.add(card);
            
            card = new BaseCard();
            card.clientCardId = "118";
            card.templateId = "lifeText";
            // lifeText, and lifeImage after it, have no menus array at all. lifeText's body is a
            // single "content" string.
            card.templateData = "{\n    \"infoArea\": {\n        \"type\": \"other\",\n        \"logo\": \"http://img.example/images/partner/T126pXXoxdXXXXXXXX\",\n        \"id\": \"2088102164499503\",\n        \"name\": \"招商银行信用卡lifeText\",\n        \"action\": \"alipays://xxxx\"\n    },\n    \"topBar\": {\n        \"formatDate\": 1462701223073\n    },\n    \"actions\": [\n        {\n            \"widgetType\": \"praise\",\n            \"bizType\": \"bizType\",\n            \"bizNo\": \"bizNo\",\n            \"sceneCode\": \"sceneCode\",\n            \"recommend\": 1,\n            \"recommendDataType\": \"text\",\n            \"praiseCount\": 12,\n            \"praised\": 0\n        },\n        {\n            \"widgetType\": \"comment\",\n            \"bizType\": \"bizType\",\n            \"bizNo\": \"bizNo\",\n            \"sceneCode\": \"sceneCode\",\n            \"loadCount\": 0,\n            \"commentCount\": 33\n        }\n    ],\n    \"content\": \"文本区域................\",\n    \"multi\": false\n}";
            data.baseCardList.add(card);
            
            card = new BaseCard();
            card.clientCardId = "119";
            card.templateId = "lifeImage";
            // lifeImage's body is only img, with the same praise and comment actions as lifeText.
            card.templateData = "{\n    \"infoArea\": {\n        \"type\": \"other\",\n        \"logo\": \"http://img.example/images/partner/T126pXXoxdXXXXXXXX\",\n        \"id\": \"2088102164499503\",\n        \"name\": \"招商银行信用卡lifeImage\",\n        \"action\": \"alipays://xxxx\"\n    },\n    \"topBar\": {\n        \"formatDate\": 1462702315594\n    },\n    \"actions\": [\n        {\n            \"widgetType\": \"praise\",\n            \"bizType\": \"bizType\",\n            \"bizNo\": \"bizNo\",\n            \"sceneCode\": \"sceneCode\",\n            \"recommend\": 1,\n            \"recommendDataType\": \"text\",\n            \"praiseCount\": 12,\n            \"praised\": 0\n        },\n        {\n            \"widgetType\": \"comment\",\n            \"bizType\": \"bizType\",\n            \"bizNo\": \"bizNo\",\n            \"sceneCode\": \"sceneCode\",\n            \"loadCount\": 0,\n            \"commentCount\": 33\n        }\n    ],\n    \"img\": \"http://img.example/images/partner/T126pXXoxdXXXXXXXX\",\n    \"multi\": false\n}";
            data.baseCardList.add(card);
            
            card = new BaseCard();
            card.clientCardId = "120";
            // lifeSingle has a single action whose widgetType is "default111", not one of the
            // praise, reward, comment or default values the other cards here use.
            card.templateId = "lifeSingle";
            // The content field carries inline markup: <br/>, a font tag whose escaped size
            // attribute reads size="31" after parsing, and an &nbsp; entity.
            card.templateData = "{\n    \"infoArea\": {\n        \"type\": \"other\",\n        \"logo\": \"http://img.example/images/partner/T126pXXoxdXXXXXXXX\",\n        \"id\": \"2088102164499503\",\n        \"name\": \"招商银行信用卡\",\n        \"action\": \"alipays://xxxx\"\n    },\n    \"topBar\": {\n        \"formatDate\": 1462702829625\n    },\n    \"actions\": [\n        {\n            \"widgetType\": \"default111\",\n            \"name\": \"查看详情\",\n            \"action\": \"alipays://xxxxx\"\n        }\n    ],\n    \"img\": \"http://img.example/images/partner/T126pXXoxdXXXXXXXX\",\n    \"content\": \"xxxx<br/>xxxx<font size=\\\"31\\\">大字</font> &nbsp;xxxxxxx\",\n    \"multi\": false\n}";
            data.baseCardList.add(card);
            
             {
                // The inner braces declare nothing; they only group each card, which keeps writing
                // to the outer card variable.
                card = new BaseCard();
                card.clientCardId = "121";
                card.templateId = "biz001";
                // biz001's body is titleTip, title, subTitle1 and subTitle2, with the amount in
                // title held as the string "1302.8", not a number. It has one default action.
                card.templateData = "{\n    \"infoArea\": {\n        \"type\": \"other\",\n        \"logo\": \"http://img.example/images/partner/T126pXXoxdXXXXXXXX\",\n        \"name\": \"生活缴费·水费出账提示biz001\"\n    },\n    \"topBar\": {\n        \"formatDate\": 1462793638624\n    },\n    \"menus\": [\n        {\n            \"widgetType\": \"ignore\",\n            \"name\": \"忽略这条消息\"\n        },\n        {\n            \"widgetType\": \"reject\",\n            \"name\": \"不在接收xxx消息\"\n        }\n    ],\n    \"actions\": [\n        {\n            \"widgetType\": \"default\",\n            \"name\": \"立即缴费\",\n            \"action\": \"alipays://xxxxx\"\n        }\n    ],\n    \"titleTip\": \"￥\",\n    \"title\": \"1302.8\",\n    \"subTitle1\": \"今日到期\",\n    \"subTitle2\": \"招商银行xxx\",\n    \"multi\": false\n}";
                data.baseCardList.add(card);
            }
            
            {
                card = new BaseCard();
                card.clientCardId = "122";
                card.templateId = "biz004";
                // biz004 uses the same left/right/center layout as biz003. Its titles are the
                // signed amount strings "-173.00" and "+45.60", so the leading sign is part of the
                // text.
                card.templateData = "{\n    \"infoArea\": {\n        \"type\": \"other\",\n        \"logo\": \"http://img.example/images/partner/T126pXXoxdXXXXXXXX\",\n        \"name\": \"我的账本biz004\"\n    },\n    \"topBar\": {\n        \"formatDate\": 1462955576467\n    },\n    \"menus\": [\n        {\n            \"widgetType\": \"ignore\",\n            \"name\": \"忽略这条消息\"\n        },\n        {\n            \"widgetType\": \"reject\",\n            \"name\": \"不在接收账单消息\"\n        }\n    ],\n    \"actions\": [\n        {\n            \"widgetType\": \"default\",\n            \"name\": \"记一笔\",\n            \"action\": \"alipays://xxxxx\"\n        }\n    ],\n    \"leftTitle\": \"-173.00\",\n    \"leftDesc\": \"今日支出\",\n    \"rightTitle\": \"+45.60\",\n    \"rightDesc\": \"rightDesc\",\n    \"centerImage\": \"xxxx\",\n    \"centerTip\": \"统计到4月6号22点\",\n    \"multi\": false\n}";
                data.baseCardList.add(card);
            }
            
            {
                card = new BaseCard();
                card.clientCardId = "123";
                card.templateId = "biz007";
                // biz007 has no topBar, and its logo is a bare token rather than a URL. desc2
                // holds a self-closing star tag whose maxScore "10" and score "8.8" are attribute
                // strings inside markup, so they reach code as text. This card keys its
                // recommendation line "recommandDesc", while the other biz007 card, id "129", keys
                // it "recommendDesc".
                card.templateData = "{\n    \"infoArea\": {\n        \"type\": \"other\",\n        \"logo\": \"_vnSdrqgTTiLcTbqyoIJIAAAACMAAQED\",\n        \"name\": \"朋友们爱看的电影biz007\"\n    },\n    \"menus\": [\n        {\n            \"widgetType\": \"ignore\",\n            \"name\": \"忽略这条消息\"\n        },\n        {\n            \"widgetType\": \"reject\",\n            \"name\": \"不在接收电影消息\"\n        }\n    ],\n    \"actions\": [\n        {\n            \"widgetType\": \"default\",\n            \"name\": \"立即查看\",\n            \"action\": \"alipays://xxxxx\"\n        }\n    ],\n    \"bgImg\": \"xxxx\",\n    \"name\": \"荒野猎人\",\n    \"desc1\": \"The Reventxxx\",\n    \"desc2\": \"<alipay:star maxScore=\\\"10\\\" score=\\\"8.8\\\" type=\\\"8\\\" />\",\n    \"recommandDesc\": \"xxx和xxx等7位好友看过\",\n    \"multi\": false\n}";
                data.baseCardList.add(card);
            }
            
            {
                card = new BaseCard();
                card.clientCardId = "124";
                card.templateId = "biz008";
                // biz008 also has no topBar. desc1 embeds font markup, and desc2 to desc4 are
                // plain text lines.
                card.templateData = "{\n    \"infoArea\": {\n        \"type\": \"other\",\n        \"logo\": \"_vnSdrqgTTiLcTbqyoIJIAAAACMAAQED\",\n        \"name\": \"你想看的电影上映了biz008\"\n    },\n    \"menus\": [\n        {\n            \"widgetType\": \"ignore\",\n            \"name\": \"忽略这条消息\"\n        },\n        {\n            \"widgetType\": \"reject\",\n            \"name\": \"不在接收电影消息\"\n        }\n    ],\n    \"actions\": [\n        {\n            \"widgetType\": \"default\",\n            \"name\": \"立即查看\",\n            \"action\": \"alipays://xxxxx\"\n        }\n    ],\n    \"img\": \"xxxx\",\n    \"name\": \"荒野猎人\",\n    \"desc1\": \"<font font=\\\"#FF5B05\\\" >328465人想看</font>\",\n    \"desc2\": \"莱昂纳多.迪卡普里奥\",\n    \"desc3\": \"剧情 冒险 | 美国 | 156分钟\",\n    \"desc4\": \"2016-03-18 在中国上映\",\n    \"multi\": false\n}";
                data.baseCardList.add(card);
            }
            
            {
                card = new BaseCard();
                card.clientCardId = "125";
                card.templateId = "biz019";
                // biz019 adds a "UI" object. Under UI.tip, the CSS-style keys background-color,
                // color and border-color each hold a #RRGGBB string. It is the only card in this
                // list with such a style block.
                card.templateData = "{\n    \"infoArea\": {\n        \"type\": \"other\",\n        \"logo\": \"http://img.example/images/partner/T126pXXoxdXXXXXXXX\",\n        \"name\": \"杭州天气·星期五biz019\"\n    },\n    \"topBar\": {\n        \"formatDate\": 1462796681387\n    },\n    \"menus\": [\n        {\n            \"widgetType\": \"ignore\",\n            \"name\": \"忽略这条消息\"\n        },\n        {\n            \"widgetType\": \"reject\",\n            \"name\": \"不再接收城市服务消息\"\n        }\n    ],\n    \"actions\": [\n        {\n            \"widgetType\": \"default\",\n            \"name\": \"进入城市服务\",\n            \"action\": \"alipays://xxxxx\"\n        }\n    ],\n    \"icon\": \"xxxx\",\n    \"title\": \"2~17\",\n    \"weatherTip\": \"110轻度污染\",\n    \"desc\": \"今日限行尾号2/8\",\n    \"multi\": false,\n    \"UI\":{\n         \"tip\":{\n               \"background-color\":\"#115B05\",\n               \"color\":\"#FF5B05\",\n               \"border-color\":\"#979797\"\n          }\n     }\n}";
                data.baseCardList.add(card);
            }
            
            {
                card = new BaseCard();
                card.clientCardId = "126";
                card.templateId = "biz011";
                // biz011, like lifeMultiImageText, uses the "info" key and menu entries keyed
                // "type", with a topBar title string in place of formatDate. Its articles array
                // lists two items without action fields.
                card.templateData = "{\n    \"info\": {\n        \"type\": \"other\",\n        \"logo\": \"xxx\"\n    },\n    \"topBar\": {\n        \"title\": \"你可能感兴趣\"\n    },\n    \"menus\": [\n        {\n            \"type\": \"ignore\",\n            \"name\": \"删除这条消息\"\n        },\n        {\n            \"type\": \"reject\",\n            \"name\": \"不在接收此类消息\",\n            \"icon\": \"xxx\"\n        }\n    ],\n    \"articles\": [\n        {\n            \"img\": \"http://img.example/images/partner/T126pXXoxdXXXXXXXX\",\n            \"title\": \"跨境电商个人交易单次限值2千\",\n            \"desc\": \"今日头条\"\n        },\n        {\n            \"img\": \"图片\",\n            \"title\": \"一图讲解“人机大战”\",\n            \"desc\": \"虎嗅网\"\n        }\n    ],\n    \"actions\": [\n        {\n            \"widgetType\": \"default\",\n            \"name\": \"查看更多\",\n            \"action\": \"alipays://xxxxx\"\n        }\n    ]\n}";
                data.baseCardList.add(card);
            }
            
            {
                card = new BaseCard();
                card.clientCardId = "127";
                card.templateId = "biz012";
                // biz012 has the same header as biz011 but swaps articles for "musics", each entry
                // adding a src field.
                card.templateData = "{\n    \"info\": {\n        \"type\": \"other\",\n        \"logo\": \"xxx\"\n    },\n    \"topBar\": {\n        \"title\": \"你可能感兴趣\"\n    },\n    \"menus\": [\n        {\n            \"type\": \"ignore\",\n            \"name\": \"删除这条消息\"\n        },\n        {\n            \"type\": \"reject\",\n            \"name\": \"不在接收此类消息\",\n            \"icon\": \"xxx\"\n        }\n    ],\n    \"musics\": [\n        {\n            \"img\": \"http://img.example/images/partner/T126pXXoxdXXXXXXXX\",\n            \"title\": \"跨境电商个人交易单次限值2千\",\n            \"desc\": \"今日头条\",\n            \"src\": \"音乐地址\"\n        },\n        {\n            \"img\": \"图片\",\n            \"title\": \"跨境电商个人交易单次限值2千\",\n            \"desc\": \"今日头条\",\n            \"src\": \"音乐地址\"\n        }\n    ],\n    \"actions\": [\n        {\n            \"widgetType\": \"default\",\n            \"name\": \"查看更多\",\n            \"action\": \"alipays://xxxxx\"\n        }\n    ]\n}";
                data.baseCardList.add(card);
            }
            
            {
                card = new BaseCard();
                card.clientCardId = "128";
                card.templateId = "biz021";
                // biz021 repeats the left/right/center layout of biz003 and biz004, with a station
                // name as each title.
                card.templateData = "{\n    \"infoArea\": {\n        \"type\": \"other\",\n        \"logo\": \"http://img.example/images/partner/T126pXXoxdXXXXXXXX\",\n        \"name\": \"取票提醒\"\n    },\n    \"topBar\": {\n        \"formatDate\": 1464591945980\n    },\n    \"menus\": [\n        {\n            \"widgetType\": \"ignore\",\n            \"name\": \"忽略这条消息\"\n        },\n        {\n            \"widgetType\": \"reject\",\n            \"name\": \"不在接收地铁票购票消息\"\n        }\n    ],\n    \"actions\": [\n        {\n            \"widgetType\": \"default\",\n            \"name\": \"记一笔\",\n            \"action\": \"alipays://xxxxx\"\n        }\n    ],\n    \"leftTitle\": \"黄龙站\",\n    \"leftDesc\": \"出发站\",\n    \"rightTitle\": \"蒋林路站\",\n    \"rightDesc\": \"到达站\",\n    \"centerImage\": \"xxxx\",\n    \"centerTip\": \"取票截止日期3月18日0点\",\n    \"multi\": false\n}";
                data.baseCardList.add(card);
            }
           
            {
                card = new BaseCard();
                card.clientCardId = "129";
                card.templateId = "biz007";
                // Second biz007 card. It differs from id "123" in its infoArea name, in bgImg and
                // in the spelling of the recommendation-description key.
                card.templateData = "{\n    \"infoArea\": {\n        \"type\": \"other\",\n        \"logo\": \"_vnSdrqgTTiLcTbqyoIJIAAAACMAAQED\",\n        \"name\": \"朋友们爱看的电影\"\n    },\n    \"menus\": [\n        {\n            \"widgetType\": \"ignore\",\n            \"name\": \"忽略这条消息\"\n        },\n        {\n            \"widgetType\": \"reject\",\n            \"name\": \"不在接收电影消息\"\n        }\n    ],\n    \"actions\": [\n        {\n            \"widgetType\": \"default\",\n            \"name\": \"立即查看\",\n            \"action\": \"alipays://xxxxx\"\n        }\n    ],\n    \"bgImg\": \"http://img.example/images/partner/T126pXXoxdXXXXXXXX\",\n    \"name\": \"荒野猎人\",\n    \"desc1\": \"The Reventxxx\",\n    \"desc2\": \"<alipay:star maxScore=\\\"10\\\" score=\\\"8.8\\\" type=\\\"8\\\" />\",\n    \"recommendDesc\": \"xxx和xxx等7位好友看过\",\n    \"multi\": false\n}";
                data.baseCardList.add(card);
            }
            
            {
                card = new BaseCard();
                card.clientCardId = "130";
                card.templateId = "biz016";
                // biz016 and biz017 (next) carry identical JSON text, both ending with a newline
                // after the closing brace; only the template id differs. Each has biz001's fields
                // plus an "infos" array with one item holding img, title and action.
                card.templateData = "{\n    \"infoArea\": {\n        \"type\": \"other\",\n        \"logo\": \"http://img.example/images/partner/T126pXXoxdXXXXXXXX\",\n        \"name\": \"生活缴费·水费出账提示\"\n    },\n    \"topBar\": {\n        \"formatDate\": 1462793638624\n    },\n    \"menus\": [\n        {\n            \"widgetType\": \"ignore\",\n            \"name\": \"忽略这条消息\"\n        },\n        {\n            \"widgetType\": \"reject\",\n            \"name\": \"不在接收xxx消息\"\n        }\n    ],\n    \"infos\":[\n     {\n        \"img\":\"http://img.example/images/partner/T126pXXoxdXXXXXXXX\",\n        \"title\":\"瓷器口周边必吃的10家小吃店\",\n        \"action\":\"xxxxx\"\n     }\n   ],\n    \"actions\": [\n        {\n            \"widgetType\": \"default\",\n            \"name\": \"立即缴费\",\n            \"action\": \"alipays://xxxxx\"\n        }\n    ],\n    \"titleTip\": \"￥\",\n    \"title\": \"1302.8\",\n    \"subTitle1\": \"今日到期\",\n    \"subTitle2\": \"招商银行xxx\",\n    \"multi\": false\n}\n";
                data.baseCardList.add(card);
            }
           
            {
                card = new BaseCard();
                card.clientCardId = "131";
                card.templateId = "biz017";
                card.templateData = "{\n    \"infoArea\": {\n        \"type\": \"other\",\n        \"logo\": \"http://img.example/images/partner/T126pXXoxdXXXXXXXX\",\n        \"name\": \"生活缴费·水费出账提示\"\n    },\n    \"topBar\": {\n        \"formatDate\": 1462793638624\n    },\n    \"menus\": [\n        {\n            \"widgetType\": \"ignore\",\n            \"name\": \"忽略这条消息\"\n        },\n        {\n            \"widgetType\": \"reject\",\n            \"name\": \"不在接收xxx消息\"\n        }\n    ],\n    \"infos\":[\n     {\n        \"img\":\"http://img.example/images/partner/T126pXXoxdXXXXXXXX\",\n        \"title\":\"瓷器口周边必吃的10家小吃店\",\n        \"action\":\"xxxxx\"\n     }\n   ],\n    \"actions\": [\n        {\n            \"widgetType\": \"default\",\n            \"name\": \"立即缴费\",\n            \"action\": \"alipays://xxxxx\"\n        }\n    ],\n    \"titleTip\": \"￥\",\n    \"title\": \"1302.8\",\n    \"subTitle1\": \"今日到期\",\n    \"subTitle2\": \"招商银行xxx\",\n    \"multi\": false\n}\n";
                data.baseCardList.add(card);
            }
        }
        
        // The returned container holds 31 cards in this order: four single counter-numbered cards,
        // three loop placeholders, then twenty-four literal-id cards.
        return data;
	}
}
