/*
 * Registers the native card templates for the "personalProfile" group with the
 * NativeTemplateManager singleton. Each template is a NativeTemplateEntity with a string id, the
 * NATIVE type and an ordered list of NativeTemplateMeta pieces, each made of a CardSplittingType
 * and a number. The bulk registration in checkToRegisterAllTemplate runs at most once per process,
 * guarded by a volatile flag and a class-level lock. The "unknownLoading" template is kept apart:
 * registerLoadingTemplate adds it on its own, and the bulk method skips its work when asked for
 * that id.
 */
package com.alipay.mobile.socialcardwidget.businesscard;

import com.alipay.mobile.recyclabilitylist.helper.TypeHelper.CardSplittingType;
import com.alipay.mobile.recyclabilitylist.helper.TypeHelper.TemplateType;
import com.alipay.mobile.recyclabilitylist.template.NativeTemplateEntity;
import com.alipay.mobile.recyclabilitylist.template.NativeTemplateMeta;

/**
 * Holds only static state and static methods. Callers never create an instance; they call the two
 * registration methods directly.
 */
public class PersonalProfileTemplateConfig {
	
	/**
	 * Becomes true only as the last step of a bulk registration that finished without throwing. It
	 * is volatile so the unlocked read in checkToRegisterAllTemplate sees a write made under the
	 * lock by another thread. It never goes back to false, so registration cannot be redone in the
	 * same process.
	 */
	private static volatile boolean allTemplatesRegistered = false;
	
	/**
	 * Registers every personalProfile template except "unknownLoading", the first time it is
	 * called with any other item type name. The argument is only compared against "unknownLoading"
	 * and never stored. A null name does not match, because "unknownLoading".equals(null) is
	 * false, so a null name also triggers registration. After the first full run every call
	 * returns at once, whatever name it is given.
	 */
	public static void checkToRegisterAllTemplate(String itemTypeName){
		// This fast path takes no lock, so once the flag is set, callers skip synchronization. A
		// request for the loading item returns here even before anything is registered, which lets
		// a list show its loading row without paying for the full setup.
		if(allTemplatesRegistered || "unknownLoading".equals(itemTypeName)){
			return;
		}
		
		// Locks on the class object, so two threads that both passed the unlocked check cannot
		// build and register the set at the same time.
		synchronized (PersonalProfileTemplateConfig.class) {
			// Second check under the lock. A thread that waited while another thread finished
			// registration returns here instead of putting every template again.
			if(allTemplatesRegistered){
				return;
			}
			
			// These four metas are each created once and the same instance is passed to many
			// entities below. Changing one of these constructor calls therefore changes every
			// template that uses it. personaHeaderMeta is the DIVIDER piece, and it is added last
			// in every template that has one.
			NativeTemplateMeta personaHeaderMeta = new NativeTemplateMeta(CardSplittingType.DIVIDER, 1);
			// The TOP piece. Every template except noData, noDataNoNet, biz030 and biz031 adds it
			// first.
			NativeTemplateMeta styleGroupTopMeta = new NativeTemplateMeta(CardSplittingType.TOP, 2);
			// A BOTTOM piece used by the feed-style templates, which follow it with a TAILS and a
			// COMMENTS piece. Its number differs from styleGroupBottomMeta's, so the two BOTTOM
			// variants stay apart.
			NativeTemplateMeta feedBottomMeta = new NativeTemplateMeta(CardSplittingType.BOTTOM, 25);
			// A BOTTOM piece used by the shorter style-group templates, whose pieces are TOP,
			// MIDDLE, this BOTTOM, then DIVIDER.
			NativeTemplateMeta styleGroupBottomMeta = new NativeTemplateMeta(CardSplittingType.BOTTOM, 24);
			
			// The noData and noDataNoNet templates hold only a MIDDLE piece with the same number,
			// 12. They have no TOP, BOTTOM or DIVIDER piece.
			NativeTemplateEntity noDataTemplate = new NativeTemplateEntity();
	        noDataTemplate.setTemplateId("noData");
	        noDataTemplate.setTemplateType(TemplateType.NATIVE);
	        noDataTemplate.addNativeTemplateMeta(new NativeTemplateMeta(
					CardSplittingType.MIDDLE, 12));
	        // Every put uses the group key "personalProfile" and passes an id equal to the one
	        // given to setTemplateId. Keep the two strings identical when adding or renaming a
	        // template.
	        NativeTemplateManager.getInstance().putNativeTemplateEntity("personalProfile",
	                "noData", noDataTemplate);
	        
	        // Built the same way as noData, with its own id. The two templates can be told apart
	        // only by that id.
	        NativeTemplateEntity noDataTemplateNoNet = new NativeTemplateEntity();
			noDataTemplateNoNet.setTemplateId("noDataNoNet");
			noDataTemplateNoNet.setTemplateType(TemplateType.NATIVE);
			noDataTemplateNoNet.addNativeTemplateMeta(new NativeTemplateMeta(
					CardSplittingType.MIDDLE, 12));
			NativeTemplateManager.getInstance().putNativeTemplateEntity("personalProfile",
					"noDataNoNet", noDataTemplateNoNet);
			
	        // A style-group shape: TOP, a MIDDLE piece numbered 5, the style-group BOTTOM, then
	        // DIVIDER. MIDDLE 5 also appears in socialLink, socialLifeRecommend, biz002, biz008
	        // and biz015.
	        NativeTemplateEntity upgrade = new NativeTemplateEntity();
	        upgrade.setTemplateId("upgrade");
            upgrade.setTemplateType(TemplateType.NATIVE);
            upgrade.addNativeTemplateMeta(styleGroupTopMeta);
            upgrade.addNativeTemplateMeta(new NativeTemplateMeta(
					CardSplittingType.MIDDLE, 5));
            upgrade.addNativeTemplateMeta(styleGroupBottomMeta);
            upgrade.addNativeTemplateMeta(personaHeaderMeta);
            NativeTemplateManager.getInstance().putNativeTemplateEntity("personalProfile",
                    "upgrade", upgrade);

	        // Same style-group shape as upgrade. Only its MIDDLE number, 28, differs.
	        NativeTemplateEntity multiCard = new NativeTemplateEntity();
	        multiCard.setTemplateId("multiCard");
	        multiCard.setTemplateType(TemplateType.NATIVE);
	        multiCard.addNativeTemplateMeta(styleGroupTopMeta);
	        multiCard.addNativeTemplateMeta(new NativeTemplateMeta(
					CardSplittingType.MIDDLE, 28));
	        multiCard.addNativeTemplateMeta(styleGroupBottomMeta);
	        multiCard.addNativeTemplateMeta(personaHeaderMeta);
	        NativeTemplateManager.getInstance().putNativeTemplateEntity("personalProfile",
	                "multiCard", multiCard);

	        // First of the feed-style templates. Their pieces run TOP, MIDDLE, feed BOTTOM, TAILS
	        // 26, COMMENTS 27, DIVIDER. Every feed-style template that follows differs from this
	        // one only in its id and MIDDLE number, unless noted.
	        NativeTemplateEntity socialText = new NativeTemplateEntity();
	        socialText.setTemplateId("socialText");
	        socialText.setTemplateType(TemplateType.NATIVE);
	        socialText.addNativeTemplateMeta(styleGroupTopMeta);
	        socialText.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 3));
	        socialText.addNativeTemplateMeta(feedBottomMeta);
	        // The TAILS and COMMENTS pieces are built fresh for each template rather than shared.
	        // Every template that has them uses the same numbers, 26 and 27.
	        socialText.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.TAILS, 26));  //标签
	        socialText.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.COMMENTS, 27));  //评论
	        socialText.addNativeTemplateMeta(personaHeaderMeta);
	        NativeTemplateManager.getInstance().putNativeTemplateEntity("personalProfile",
	                "socialText", socialText);
	        
	        // Feed-style with MIDDLE 4. socialMultiImages and socialVideo use the same number, so
	        // these three differ only by id.
	        NativeTemplateEntity socialImage = new NativeTemplateEntity();
	        socialImage.setTemplateId("socialImage");
	        socialImage.setTemplateType(TemplateType.NATIVE);
	        socialImage.addNativeTemplateMeta(styleGroupTopMeta);
	        socialImage.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 4));
	        socialImage.addNativeTemplateMeta(feedBottomMeta);
	        socialImage.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.TAILS, 26));  //标签
	        socialImage.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.COMMENTS, 27));  //评论
	        socialImage.addNativeTemplateMeta(personaHeaderMeta);
	        NativeTemplateManager.getInstance().putNativeTemplateEntity("personalProfile",
	                "socialImage", socialImage);

	        // Identical in structure to socialImage, including MIDDLE 4.
	        NativeTemplateEntity socialMultiImages = new NativeTemplateEntity();
	        socialMultiImages.setTemplateId("socialMultiImages");
	        socialMultiImages.setTemplateType(TemplateType.NATIVE);
	        socialMultiImages.addNativeTemplateMeta(styleGroupTopMeta);
	        socialMultiImages.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 4));
	        socialMultiImages.addNativeTemplateMeta(feedBottomMeta);
	        socialMultiImages.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.TAILS, 26));  //标签
	        socialMultiImages.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.COMMENTS, 27));  //评论
	        socialMultiImages.addNativeTemplateMeta(personaHeaderMeta);
	        NativeTemplateManager.getInstance().putNativeTemplateEntity("personalProfile",
	                "socialMultiImages", socialMultiImages);

	        // Also MIDDLE 4, like socialImage and socialMultiImages.
	        NativeTemplateEntity socialVideo = new NativeTemplateEntity();
	        socialVideo.setTemplateId("socialVideo");
	        socialVideo.setTemplateType(TemplateType.NATIVE);
	        socialVideo.addNativeTemplateMeta(styleGroupTopMeta);
	        socialVideo.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 4));
	        socialVideo.addNativeTemplateMeta(feedBottomMeta);
	        socialVideo.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.TAILS, 26));  //标签
	        socialVideo.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.COMMENTS, 27));  //评论
	        socialVideo.addNativeTemplateMeta(personaHeaderMeta);
	        NativeTemplateManager.getInstance().putNativeTemplateEntity("personalProfile",
	                "socialVideo", socialVideo);

	        // Feed-style with MIDDLE 5, the same number upgrade and several biz templates use in
	        // the style-group shape.
	        NativeTemplateEntity socialLink = new NativeTemplateEntity();
	        socialLink.setTemplateId("socialLink");
	        socialLink.setTemplateType(TemplateType.NATIVE);
	        socialLink.addNativeTemplateMeta(styleGroupTopMeta);
	        socialLink.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 5));
	        socialLink.addNativeTemplateMeta(feedBottomMeta);
	        socialLink.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.TAILS, 26));  //标签
	        socialLink.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.COMMENTS, 27));  //评论
	        socialLink.addNativeTemplateMeta(personaHeaderMeta);
	        NativeTemplateManager.getInstance().putNativeTemplateEntity("personalProfile",
	                "socialLink", socialLink);

	        // Feed-style with MIDDLE 6, shared with socialApplication.
	        NativeTemplateEntity socialRecommend = new NativeTemplateEntity();
	        socialRecommend.setTemplateId("socialRecommend");
	        socialRecommend.setTemplateType(TemplateType.NATIVE);
	        socialRecommend.addNativeTemplateMeta(styleGroupTopMeta);
	        socialRecommend.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 6));
	        socialRecommend.addNativeTemplateMeta(feedBottomMeta);
	        socialRecommend.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.TAILS, 26));  //标签
	        socialRecommend.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.COMMENTS, 27));  //评论
	        socialRecommend.addNativeTemplateMeta(personaHeaderMeta);
	        NativeTemplateManager.getInstance().putNativeTemplateEntity("personalProfile",
	                "socialRecommend", socialRecommend);

	        // Feed-style with MIDDLE 5, so its pieces match socialLink's in type and number.
	        NativeTemplateEntity socialLifeRecommend = new NativeTemplateEntity();
	        socialLifeRecommend.setTemplateId("socialLifeRecommend");
	        socialLifeRecommend.setTemplateType(TemplateType.NATIVE);
	        socialLifeRecommend.addNativeTemplateMeta(styleGroupTopMeta);
	        socialLifeRecommend.addNativeTemplateMeta(new NativeTemplateMeta(
					CardSplittingType.MIDDLE, 5));
	        socialLifeRecommend.addNativeTemplateMeta(feedBottomMeta);
	        socialLifeRecommend.addNativeTemplateMeta(new NativeTemplateMeta(
					CardSplittingType.TAILS, 26));  //标签
	        socialLifeRecommend.addNativeTemplateMeta(new NativeTemplateMeta(
					CardSplittingType.COMMENTS, 27));  //评论
	        socialLifeRecommend.addNativeTemplateMeta(personaHeaderMeta);
	        NativeTemplateManager.getInstance().putNativeTemplateEntity("personalProfile",
	        		"socialLifeRecommend", socialLifeRecommend);

	        // Differs from the feed shape: no BOTTOM piece at all. COMMENTS and TAILS follow the
	        // MIDDLE piece directly, then DIVIDER.
	        NativeTemplateEntity socialPraiseHomePage = new NativeTemplateEntity();
	        socialPraiseHomePage.setTemplateId("socialPraiseHomePage");
	        socialPraiseHomePage.setTemplateType(TemplateType.NATIVE);
	        socialPraiseHomePage.addNativeTemplateMeta(styleGroupTopMeta);
	        socialPraiseHomePage.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 6));
	        socialPraiseHomePage.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.TAILS, 26));  //标签
	        socialPraiseHomePage.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.COMMENTS, 27));  //评论
	        socialPraiseHomePage.addNativeTemplateMeta(personaHeaderMeta);
	        NativeTemplateManager.getInstance().putNativeTemplateEntity("personalProfile",
	        		"socialPraiseHomePage", socialPraiseHomePage);

	        // Feed-style with MIDDLE 15. No other template here uses that number.
	        NativeTemplateEntity socialGift = new NativeTemplateEntity();
	        socialGift.setTemplateId("socialGift");
	        socialGift.setTemplateType(TemplateType.NATIVE);
	        socialGift.addNativeTemplateMeta(styleGroupTopMeta);
	        socialGift.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 15));
	        socialGift.addNativeTemplateMeta(feedBottomMeta);
	        socialGift.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.TAILS, 26));  //标签
	        socialGift.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.COMMENTS, 27));  //评论
	        socialGift.addNativeTemplateMeta(personaHeaderMeta);
	        NativeTemplateManager.getInstance().putNativeTemplateEntity("personalProfile",
	        		"socialGift", socialGift);

	        // Feed-style with MIDDLE 6, matching socialRecommend.
	        NativeTemplateEntity socialApplication = new NativeTemplateEntity();
	        socialApplication.setTemplateId("socialApplication");
	        socialApplication.setTemplateType(TemplateType.NATIVE);
	        socialApplication.addNativeTemplateMeta(styleGroupTopMeta);
	        socialApplication.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 6));
	        socialApplication.addNativeTemplateMeta(feedBottomMeta);
	        socialApplication.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.TAILS, 26));  //标签
	        socialApplication.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.COMMENTS, 27));  //评论
	        socialApplication.addNativeTemplateMeta(personaHeaderMeta);
	        NativeTemplateManager.getInstance().putNativeTemplateEntity("personalProfile",
	        		"socialApplication", socialApplication);
	        
	        // Back to the style-group shape, with MIDDLE 13. The socialLog templates below use
	        // this shape as well.
	        NativeTemplateEntity socialFriendRecommend = new NativeTemplateEntity();
			socialFriendRecommend.setTemplateId("socialFriendRecommend");
			socialFriendRecommend.setTemplateType(TemplateType.NATIVE);
			socialFriendRecommend.addNativeTemplateMeta(styleGroupTopMeta);
			socialFriendRecommend.addNativeTemplateMeta(new NativeTemplateMeta(
					CardSplittingType.MIDDLE, 13));
			socialFriendRecommend.addNativeTemplateMeta(styleGroupBottomMeta);
			socialFriendRecommend.addNativeTemplateMeta(personaHeaderMeta);
			NativeTemplateManager.getInstance()
					.putNativeTemplateEntity(
							"personalProfile",
							"socialFriendRecommend",
							socialFriendRecommend);
			
			// Style-group shape with MIDDLE 16.
			NativeTemplateEntity socialLogText = new NativeTemplateEntity();
			socialLogText.setTemplateId("socialLogText");
			socialLogText.setTemplateType(TemplateType.NATIVE);
			socialLogText.addNativeTemplateMeta(styleGroupTopMeta);
			socialLogText
					.addNativeTemplateMeta(new NativeTemplateMeta(
							CardSplittingType.MIDDLE, 16));
			socialLogText.addNativeTemplateMeta(styleGroupBottomMeta);
			socialLogText.addNativeTemplateMeta(personaHeaderMeta);
			NativeTemplateManager.getInstance().putNativeTemplateEntity(
					"personalProfile", "socialLogText",
					socialLogText);
			
			// Style-group shape with MIDDLE 17.
			NativeTemplateEntity socialLogImage = new NativeTemplateEntity();
			socialLogImage.setTemplateId("socialLogImage");
			socialLogImage.setTemplateType(TemplateType.NATIVE);
			socialLogImage.addNativeTemplateMeta(styleGroupTopMeta);
			socialLogImage.addNativeTemplateMeta(new NativeTemplateMeta(
					CardSplittingType.MIDDLE, 17));
			socialLogImage.addNativeTemplateMeta(styleGroupBottomMeta);
			socialLogImage.addNativeTemplateMeta(personaHeaderMeta);
			NativeTemplateManager.getInstance().putNativeTemplateEntity(
					"personalProfile", "socialLogImage",
					socialLogImage);
			
			// Also MIDDLE 17, so its pieces match socialLogImage's.
			NativeTemplateEntity socialLogVideo = new NativeTemplateEntity();
			socialLogVideo.setTemplateId("socialLogVideo");
			socialLogVideo.setTemplateType(TemplateType.NATIVE);
			socialLogVideo.addNativeTemplateMeta(styleGroupTopMeta);
			socialLogVideo.addNativeTemplateMeta(new NativeTemplateMeta(
					CardSplittingType.MIDDLE, 17));
			socialLogVideo.addNativeTemplateMeta(styleGroupBottomMeta);
			socialLogVideo.addNativeTemplateMeta(personaHeaderMeta);
			NativeTemplateManager.getInstance().putNativeTemplateEntity(
					"personalProfile", "socialLogVideo",
					socialLogVideo);
			
			// Style-group shape with MIDDLE 18.
			NativeTemplateEntity socialLogLink = new NativeTemplateEntity();
			socialLogLink.setTemplateId("socialLogLink");
			socialLogLink.setTemplateType(TemplateType.NATIVE);
			socialLogLink.addNativeTemplateMeta(styleGroupTopMeta);
			socialLogLink
					.addNativeTemplateMeta(new NativeTemplateMeta(
							CardSplittingType.MIDDLE, 18));
			socialLogLink.addNativeTemplateMeta(styleGroupBottomMeta);
			socialLogLink.addNativeTemplateMeta(personaHeaderMeta);
			NativeTemplateManager.getInstance().putNativeTemplateEntity(
					"personalProfile", "socialLogLink",
					socialLogLink);
			
			// Start of the biz templates. Up to biz026 all use the style-group shape and differ
			// only in id and MIDDLE number. The ids are not continuous: only the ids written here
			// are registered.
			NativeTemplateEntity biz001 = new NativeTemplateEntity();
			biz001.setTemplateId("biz001");
			biz001.setTemplateType(TemplateType.NATIVE);
			biz001.addNativeTemplateMeta(styleGroupTopMeta);
			biz001.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 8));
			biz001.addNativeTemplateMeta(styleGroupBottomMeta);
			biz001.addNativeTemplateMeta(personaHeaderMeta);
			NativeTemplateManager.getInstance().putNativeTemplateEntity("personalProfile", "biz001", biz001);
			
			// MIDDLE 5, the same as biz008 and biz015.
			NativeTemplateEntity biz002 = new NativeTemplateEntity();
			biz002.setTemplateId("biz002");
			biz002.setTemplateType(TemplateType.NATIVE);
			biz002.addNativeTemplateMeta(styleGroupTopMeta);
			biz002.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 5));
			biz002.addNativeTemplateMeta(styleGroupBottomMeta);
			biz002.addNativeTemplateMeta(personaHeaderMeta);
			NativeTemplateManager.getInstance().putNativeTemplateEntity("personalProfile", "biz002", biz002);
			
			// MIDDLE 9.
			NativeTemplateEntity biz003 = new NativeTemplateEntity();
			biz003.setTemplateId("biz003");
			biz003.setTemplateType(TemplateType.NATIVE);
			biz003.addNativeTemplateMeta(styleGroupTopMeta);
			biz003.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 9));
			biz003.addNativeTemplateMeta(styleGroupBottomMeta);
			biz003.addNativeTemplateMeta(personaHeaderMeta);
			NativeTemplateManager.getInstance().putNativeTemplateEntity("personalProfile", "biz003", biz003);
			
			// MIDDLE 10. The ids jump from biz004 to biz008 here.
			NativeTemplateEntity biz004 = new NativeTemplateEntity();
			biz004.setTemplateId("biz004");
			biz004.setTemplateType(TemplateType.NATIVE);
			biz004.addNativeTemplateMeta(styleGroupTopMeta);
			biz004.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 10));
			biz004.addNativeTemplateMeta(styleGroupBottomMeta);
			biz004.addNativeTemplateMeta(personaHeaderMeta);
			NativeTemplateManager.getInstance().putNativeTemplateEntity("personalProfile", "biz004", biz004);
			
			
			
			// MIDDLE 5.
			NativeTemplateEntity biz008 = new NativeTemplateEntity();
			biz008.setTemplateId("biz008");
			biz008.setTemplateType(TemplateType.NATIVE);
			biz008.addNativeTemplateMeta(styleGroupTopMeta);
			biz008.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 5));
			biz008.addNativeTemplateMeta(styleGroupBottomMeta);
			biz008.addNativeTemplateMeta(personaHeaderMeta);
			NativeTemplateManager.getInstance().putNativeTemplateEntity("personalProfile", "biz008", biz008);
			
			// MIDDLE 7, shared with biz017, biz018 and biz021.
			NativeTemplateEntity biz009 = new NativeTemplateEntity();
			biz009.setTemplateId("biz009");
			biz009.setTemplateType(TemplateType.NATIVE);
			biz009.addNativeTemplateMeta(styleGroupTopMeta);
			biz009.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 7));
			biz009.addNativeTemplateMeta(styleGroupBottomMeta);
			biz009.addNativeTemplateMeta(personaHeaderMeta);
			NativeTemplateManager.getInstance().putNativeTemplateEntity("personalProfile", "biz009", biz009);
			
			// MIDDLE 19, shared with biz022.
			NativeTemplateEntity biz010 = new NativeTemplateEntity();
			biz010.setTemplateId("biz010");
			biz010.setTemplateType(TemplateType.NATIVE);
			biz010.addNativeTemplateMeta(styleGroupTopMeta);
			biz010.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 19));
			biz010.addNativeTemplateMeta(styleGroupBottomMeta);
			biz010.addNativeTemplateMeta(personaHeaderMeta);
			NativeTemplateManager.getInstance().putNativeTemplateEntity("personalProfile", "biz010", biz010);
			
			// MIDDLE 11.
			NativeTemplateEntity biz014 = new NativeTemplateEntity();
			biz014.setTemplateId("biz014");
			biz014.setTemplateType(TemplateType.NATIVE);
			biz014.addNativeTemplateMeta(styleGroupTopMeta);
			biz014.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 11));
			biz014.addNativeTemplateMeta(styleGroupBottomMeta);
			biz014.addNativeTemplateMeta(personaHeaderMeta);
			NativeTemplateManager.getInstance().putNativeTemplateEntity("personalProfile", "biz014", biz014);
			
			
			// MIDDLE 5.
			NativeTemplateEntity biz015 = new NativeTemplateEntity();
			biz015.setTemplateId("biz015");
			biz015.setTemplateType(TemplateType.NATIVE);
			biz015.addNativeTemplateMeta(styleGroupTopMeta);
			biz015.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 5));
			biz015.addNativeTemplateMeta(styleGroupBottomMeta);
			biz015.addNativeTemplateMeta(personaHeaderMeta);
			NativeTemplateManager.getInstance().putNativeTemplateEntity("personalProfile", "biz015", biz015);
			
			
			// MIDDLE 7.
			NativeTemplateEntity biz017 = new NativeTemplateEntity();
			biz017.setTemplateId("biz017");
			biz017.setTemplateType(TemplateType.NATIVE);
			biz017.addNativeTemplateMeta(styleGroupTopMeta);
			biz017.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 7));
			biz017.addNativeTemplateMeta(styleGroupBottomMeta);
			biz017.addNativeTemplateMeta(personaHeaderMeta);
			NativeTemplateManager.getInstance().putNativeTemplateEntity("personalProfile", "biz017", biz017);
			
			// MIDDLE 7.
			NativeTemplateEntity biz018 = new NativeTemplateEntity();
			biz018.setTemplateId("biz018");
			biz018.setTemplateType(TemplateType.NATIVE);
			biz018.addNativeTemplateMeta(styleGroupTopMeta);
			biz018.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 7));
			biz018.addNativeTemplateMeta(styleGroupBottomMeta);
			biz018.addNativeTemplateMeta(personaHeaderMeta);
			NativeTemplateManager.getInstance().putNativeTemplateEntity("personalProfile", "biz018", biz018);
			
			// MIDDLE 8, as in biz001.
			NativeTemplateEntity biz019 = new NativeTemplateEntity();
			biz019.setTemplateId("biz019");
			biz019.setTemplateType(TemplateType.NATIVE);
			biz019.addNativeTemplateMeta(styleGroupTopMeta);
			biz019.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 8));
			biz019.addNativeTemplateMeta(styleGroupBottomMeta);
			biz019.addNativeTemplateMeta(personaHeaderMeta);
			NativeTemplateManager.getInstance().putNativeTemplateEntity("personalProfile", "biz019", biz019);
			
			// MIDDLE 3, the same number socialText uses in the feed shape.
			NativeTemplateEntity biz020 = new NativeTemplateEntity();
			biz020.setTemplateId("biz020");
			biz020.setTemplateType(TemplateType.NATIVE);
			biz020.addNativeTemplateMeta(styleGroupTopMeta);
			biz020.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 3));
			biz020.addNativeTemplateMeta(styleGroupBottomMeta);
			biz020.addNativeTemplateMeta(personaHeaderMeta);
			NativeTemplateManager.getInstance().putNativeTemplateEntity("personalProfile", "biz020", biz020);
			
			// MIDDLE 7.
			NativeTemplateEntity biz021 = new NativeTemplateEntity();
			biz021.setTemplateId("biz021");
			biz021.setTemplateType(TemplateType.NATIVE);
			biz021.addNativeTemplateMeta(styleGroupTopMeta);
			biz021.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 7));
			biz021.addNativeTemplateMeta(styleGroupBottomMeta);
			biz021.addNativeTemplateMeta(personaHeaderMeta);
			NativeTemplateManager.getInstance().putNativeTemplateEntity("personalProfile", "biz021", biz021);
			
			// MIDDLE 19, as in biz010.
			NativeTemplateEntity biz022 = new NativeTemplateEntity();
			biz022.setTemplateId("biz022");
			biz022.setTemplateType(TemplateType.NATIVE);
			biz022.addNativeTemplateMeta(styleGroupTopMeta);
			biz022.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 19));
			biz022.addNativeTemplateMeta(styleGroupBottomMeta);
			biz022.addNativeTemplateMeta(personaHeaderMeta);
			NativeTemplateManager.getInstance().putNativeTemplateEntity("personalProfile", "biz022", biz022);
			
			// MIDDLE 20.
			NativeTemplateEntity biz024 = new NativeTemplateEntity();
			biz024.setTemplateId("biz024");
			biz024.setTemplateType(TemplateType.NATIVE);
			biz024.addNativeTemplateMeta(styleGroupTopMeta);
			biz024.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 20));
			biz024.addNativeTemplateMeta(styleGroupBottomMeta);
			biz024.addNativeTemplateMeta(personaHeaderMeta);
			NativeTemplateManager.getInstance().putNativeTemplateEntity("personalProfile", "biz024", biz024);
			
			// MIDDLE 21.
			NativeTemplateEntity biz025 = new NativeTemplateEntity();
			biz025.setTemplateId("biz025");
			biz025.setTemplateType(TemplateType.NATIVE);
			biz025.addNativeTemplateMeta(styleGroupTopMeta);
			biz025.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 21));
			biz025.addNativeTemplateMeta(styleGroupBottomMeta);
			biz025.addNativeTemplateMeta(personaHeaderMeta);
			NativeTemplateManager.getInstance().putNativeTemplateEntity("personalProfile", "biz025", biz025);

			
			// MIDDLE 14.
			NativeTemplateEntity biz026 = new NativeTemplateEntity();
			biz026.setTemplateId("biz026");
			biz026.setTemplateType(TemplateType.NATIVE);
			biz026.addNativeTemplateMeta(styleGroupTopMeta);
			biz026.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 14));
			biz026.addNativeTemplateMeta(styleGroupBottomMeta);
			biz026.addNativeTemplateMeta(personaHeaderMeta);
			NativeTemplateManager.getInstance().putNativeTemplateEntity("personalProfile", "biz026", biz026);
			
			// The only template with two BOTTOM pieces. The style-group BOTTOM comes first, then
			// the feed BOTTOM, followed by TAILS, COMMENTS and DIVIDER, around MIDDLE 22.
			NativeTemplateEntity biz028 = new NativeTemplateEntity();
			biz028.setTemplateId("biz028");
			biz028.setTemplateType(TemplateType.NATIVE);
			biz028.addNativeTemplateMeta(styleGroupTopMeta);
			biz028.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 22));
			biz028.addNativeTemplateMeta(styleGroupBottomMeta);
			biz028.addNativeTemplateMeta(feedBottomMeta);
			biz028.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.TAILS, 26));  //标签
	        biz028.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.COMMENTS, 27));  //评论
			biz028.addNativeTemplateMeta(personaHeaderMeta);
			NativeTemplateManager.getInstance().putNativeTemplateEntity("personalProfile", "biz028", biz028);
			
			// Like biz028 but with only the style-group BOTTOM piece. TAILS and COMMENTS still
			// follow it, around MIDDLE 30.
			NativeTemplateEntity biz029 = new NativeTemplateEntity();
			biz029.setTemplateId("biz029");
			biz029.setTemplateType(TemplateType.NATIVE);
			biz029.addNativeTemplateMeta(styleGroupTopMeta);
			biz029.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 30));
			biz029.addNativeTemplateMeta(styleGroupBottomMeta);
			biz029.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.TAILS, 26));  //标签
	        biz029.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.COMMENTS, 27));  //评论
			biz029.addNativeTemplateMeta(personaHeaderMeta);
			NativeTemplateManager.getInstance().putNativeTemplateEntity("personalProfile", "biz029", biz029);
			
			// Only a MIDDLE piece numbered 31 and the DIVIDER, with no TOP or BOTTOM.
			NativeTemplateEntity biz030 = new NativeTemplateEntity();
			biz030.setTemplateId("biz030");
			biz030.setTemplateType(TemplateType.NATIVE);
			biz030.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 31));
			biz030.addNativeTemplateMeta(personaHeaderMeta);
			NativeTemplateManager.getInstance().putNativeTemplateEntity("personalProfile", "biz030", biz030);
			
			// Same pieces as biz030, including MIDDLE 31. The two differ only by id.
			NativeTemplateEntity biz031 = new NativeTemplateEntity();
			biz031.setTemplateId("biz031");
			biz031.setTemplateType(TemplateType.NATIVE);
			biz031.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 31));
			biz031.addNativeTemplateMeta(personaHeaderMeta);
			NativeTemplateManager.getInstance().putNativeTemplateEntity("personalProfile", "biz031", biz031);
			

			// Set last, inside the lock, so the flag is only true after every put above has
			// returned. If any constructor or put throws first, the flag stays false. The next
			// call with a name other than "unknownLoading" then runs the whole sequence again,
			// including the puts that had already succeeded.
			allTemplatesRegistered = true;
		}
	}
	
	
	/**
	 * Registers only the "unknownLoading" template, which the bulk method never adds. It has no
	 * flag and no lock, so each call builds a new entity and puts it again under the same group
	 * and id.
	 */
	public static void registerLoadingTemplate(){
		// Builds its own DIVIDER meta with the same type and number as the shared one in the bulk
		// method. The two methods share no objects.
		NativeTemplateMeta personaHeaderMeta = new NativeTemplateMeta(CardSplittingType.DIVIDER, 1);
		NativeTemplateEntity loadingTemplate = new NativeTemplateEntity();
		loadingTemplate.setTemplateId("unknownLoading");
		loadingTemplate.setTemplateType(TemplateType.NATIVE);
		// MIDDLE 29 is used only by this template.
		loadingTemplate.addNativeTemplateMeta(new NativeTemplateMeta(
				CardSplittingType.MIDDLE, 29));
		loadingTemplate.addNativeTemplateMeta(personaHeaderMeta);
		// Uses the same "personalProfile" group key as the bulk registration, so this template
		// sits next to the others under that key.
		NativeTemplateManager.getInstance().putNativeTemplateEntity(
				"personalProfile",
				"unknownLoading", loadingTemplate);
	}

}
