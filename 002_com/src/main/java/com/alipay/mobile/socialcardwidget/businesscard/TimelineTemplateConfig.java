/*
 * Builds and registers the fixed set of native card templates used by the timeline feed. Each
 * template is a NativeTemplateEntity with an id, a NATIVE type and an ordered series of
 * NativeTemplateMeta pieces, each a CardSplittingType paired with a number. Each entity is then
 * handed to the NativeTemplateManager singleton. checkToRegisterAllTemplate registers every
 * template except the loading one in one locked pass, guarded by a volatile flag so the work runs
 * at most once after it succeeds. registerLoadingTemplate registers the "unknownLoading" template
 * on its own. It uses no flag or lock, and the bulk method skips its work when asked about that
 * card type.
 */
package com.alipay.mobile.socialcardwidget.businesscard;

import com.alipay.mobile.recyclabilitylist.helper.TypeHelper.CardSplittingType;
import com.alipay.mobile.recyclabilitylist.helper.TypeHelper.TemplateType;
import com.alipay.mobile.recyclabilitylist.template.NativeTemplateEntity;
import com.alipay.mobile.recyclabilitylist.template.NativeTemplateMeta;

/**
 * Has no instance state and only static methods. The single shared field is the registration flag,
 * which only checkToRegisterAllTemplate reads or writes.
 */
public class TimelineTemplateConfig {

	/**
	 * Starts false and is set to true only after the last put inside the lock. It is never reset
	 * here. Being volatile lets the unlocked read in checkToRegisterAllTemplate see a true value
	 * written by another thread under the lock.
	 */
	private static volatile boolean templatesRegistered = false; //Native模板是否已经注册
	
	/**
	 * Native模板注册接口（一次性注册所有的Template）
	 */
	 public static void checkToRegisterAllTemplate(String cardType){
		 
		 // Fast path: once a full pass has finished, each later call returns here without taking
		 // the lock or building any objects.
		 if(templatesRegistered){
			 return;
		 }
		 
		 //加载中模板不触发整体注册
		 if("unknownLoading".equals(cardType)){
			 // The comparison is written with the literal first, so a null cardType does not
			 // throw. It does not match either, so a null type falls through and triggers the full
			 // registration like any other non-loading type.
			 return;
		 }
		 
		 // The lock is on the class object, so two threads that both saw the flag as false cannot
		 // build and register the set at the same time. The second thread blocks here until the
		 // first has finished.
		 synchronized(TimelineTemplateConfig.class){

			 // Second check under the lock: a thread that waited while another thread finished the
			 // pass sees true here and returns instead of registering everything a second time.
			 if(templatesRegistered){
				 return;
			 }
			 
			 // These four metas are built once per pass and the same instances are passed to many
			 // entities below. footerMeta and tailMeta are both BOTTOM pieces with different
			 // numbers, 25 and 24. Each entity picks one or the other, except biz028, which takes
			 // both.
			 NativeTemplateMeta dividerMeta = new NativeTemplateMeta(CardSplittingType.DIVIDER,1);
			 NativeTemplateMeta headerMeta = new NativeTemplateMeta(CardSplittingType.TOP,2);
			 NativeTemplateMeta footerMeta = new NativeTemplateMeta(CardSplittingType.BOTTOM,25);
			 NativeTemplateMeta tailMeta = new NativeTemplateMeta(CardSplittingType.BOTTOM,24);
			 
			 // Unlike most entries, the "noData" template has no divider or header, only a single
			 // MIDDLE piece numbered 12. The id given to setTemplateId is repeated as the key in
			 // the put call, so renaming one without the other would give an entity stored under a
			 // key that differs from its own id.
			 NativeTemplateEntity entity1 = new NativeTemplateEntity();
			 entity1.setTemplateId("noData");
			 entity1.setTemplateType(TemplateType.NATIVE);
			 entity1.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE,12));
			NativeTemplateManager.getInstance().putNativeTemplateEntity("timeline", "noData", entity1);

			 // "noDataNoNet" has exactly the same layout as "noData" (one MIDDLE 12 piece) but is
			 // a separate entity with its own MIDDLE meta and its own key.
			 NativeTemplateEntity entity17 = new NativeTemplateEntity();
			 entity17.setTemplateId("noDataNoNet");
			 entity17.setTemplateType(TemplateType.NATIVE);
			 entity17.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE,12));
			NativeTemplateManager.getInstance().putNativeTemplateEntity("timeline", "noDataNoNet", entity17);

             // From here most templates follow the pattern divider, header, one MIDDLE piece, then
             // a bottom piece. "upgrade" uses MIDDLE 5 and closes with tailMeta (BOTTOM 24).
             NativeTemplateEntity entity2 = new NativeTemplateEntity();
             entity2.setTemplateId("upgrade");
             entity2.setTemplateType(TemplateType.NATIVE);
             entity2.addNativeTemplateMeta(dividerMeta);
             entity2.addNativeTemplateMeta(headerMeta);
             entity2.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 5));
             entity2.addNativeTemplateMeta(tailMeta);
             NativeTemplateManager.getInstance().putNativeTemplateEntity("timeline", "upgrade", entity2);

			 // "multiCard" follows the same divider, header, middle, tail pattern, with MIDDLE 28.
			 NativeTemplateEntity entity3 = new NativeTemplateEntity();
			 entity3.setTemplateId("multiCard");
			 entity3.setTemplateType(TemplateType.NATIVE);
			 entity3.addNativeTemplateMeta(dividerMeta);
			 entity3.addNativeTemplateMeta(headerMeta);
			 entity3.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE,28));
			 entity3.addNativeTemplateMeta(tailMeta);
			 NativeTemplateManager.getInstance().putNativeTemplateEntity("timeline", "multiCard", entity3);

			 // The social* entries use a longer six-piece layout: divider, header, MIDDLE,
			 // footerMeta (BOTTOM 25), then a TAILS piece numbered 26 and a COMMENTS piece
			 // numbered 27. "socialText" uses MIDDLE 3.
			 NativeTemplateEntity entity4 = new NativeTemplateEntity();
			 entity4.setTemplateId("socialText");
			 entity4.setTemplateType(TemplateType.NATIVE);
			 entity4.addNativeTemplateMeta(dividerMeta);
			 entity4.addNativeTemplateMeta(headerMeta);
			 entity4.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 3));
			 entity4.addNativeTemplateMeta(footerMeta);
             entity4.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.TAILS, 26));
             entity4.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.COMMENTS, 27));
			NativeTemplateManager.getInstance().putNativeTemplateEntity("timeline", "socialText", entity4);
			
			 // "socialImage" uses the six-piece social layout with MIDDLE 4.
			 NativeTemplateEntity entity5 = new NativeTemplateEntity();
			 entity5.setTemplateId("socialImage");
			 entity5.setTemplateType(TemplateType.NATIVE);
			 entity5.addNativeTemplateMeta(dividerMeta);
			 entity5.addNativeTemplateMeta(headerMeta);
			 entity5.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 4));
			 entity5.addNativeTemplateMeta(footerMeta);
             entity5.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.TAILS, 26));
             entity5.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.COMMENTS, 27));
			NativeTemplateManager.getInstance().putNativeTemplateEntity("timeline", "socialImage", entity5);

             // "socialMultiImages" has the same six pieces as "socialImage", including MIDDLE 4.
             // It registers as a distinct entity under its own key.
             NativeTemplateEntity entity19 = new NativeTemplateEntity();
             entity19.setTemplateId("socialMultiImages");
             entity19.setTemplateType(TemplateType.NATIVE);
             entity19.addNativeTemplateMeta(dividerMeta);
             entity19.addNativeTemplateMeta(headerMeta);
             entity19.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 4));
             entity19.addNativeTemplateMeta(footerMeta);
             entity19.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.TAILS, 26));
             entity19.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.COMMENTS, 27));
             NativeTemplateManager.getInstance().putNativeTemplateEntity("timeline", "socialMultiImages", entity19);

			 // "socialVideo" also repeats the "socialImage" layout with MIDDLE 4. Three keys
			 // therefore resolve to equal layouts built from separate entity objects.
			 NativeTemplateEntity entity20 = new NativeTemplateEntity();
			 entity20.setTemplateId("socialVideo");
			 entity20.setTemplateType(TemplateType.NATIVE);
			 entity20.addNativeTemplateMeta(dividerMeta);
			 entity20.addNativeTemplateMeta(headerMeta);
			 entity20.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 4));
			 entity20.addNativeTemplateMeta(footerMeta);
			 entity20.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.TAILS, 26));
			 entity20.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.COMMENTS, 27));
			 NativeTemplateManager.getInstance().putNativeTemplateEntity("timeline", "socialVideo", entity20);

             // "socialLink" uses the six-piece social layout with MIDDLE 5.
             NativeTemplateEntity entity6 = new NativeTemplateEntity();
             entity6.setTemplateId("socialLink");
             entity6.setTemplateType(TemplateType.NATIVE);
             entity6.addNativeTemplateMeta(dividerMeta);
             entity6.addNativeTemplateMeta(headerMeta);
             entity6.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 5));
             entity6.addNativeTemplateMeta(footerMeta);
             entity6.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.TAILS, 26));
             entity6.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.COMMENTS, 27));
             NativeTemplateManager.getInstance().putNativeTemplateEntity("timeline", "socialLink", entity6);

			 // "socialRecommend" uses the six-piece social layout with MIDDLE 6.
			 NativeTemplateEntity entity7 = new NativeTemplateEntity();
			 entity7.setTemplateId("socialRecommend");
			 entity7.setTemplateType(TemplateType.NATIVE);
			 entity7.addNativeTemplateMeta(dividerMeta);
			 entity7.addNativeTemplateMeta(headerMeta);
			 entity7.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 6));
			 entity7.addNativeTemplateMeta(footerMeta);
             entity7.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.TAILS, 26));
             entity7.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.COMMENTS, 27));
            NativeTemplateManager.getInstance().putNativeTemplateEntity("timeline", "socialRecommend", entity7);
			
			// "socialLifeRecommend" uses the six-piece social layout with MIDDLE 5, the same
			// pieces as "socialLink".
			NativeTemplateEntity entity21 = new NativeTemplateEntity();
			entity21.setTemplateId("socialLifeRecommend");
			entity21.setTemplateType(TemplateType.NATIVE);
			entity21.addNativeTemplateMeta(dividerMeta);
			entity21.addNativeTemplateMeta(headerMeta);
			entity21.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 5));
			entity21.addNativeTemplateMeta(footerMeta);
			entity21.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.TAILS, 26));
			entity21.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.COMMENTS, 27));
			NativeTemplateManager.getInstance().putNativeTemplateEntity("timeline", "socialLifeRecommend", entity21);

             // "socialPraiseHomePage" has five pieces rather than six: it goes straight from
             // MIDDLE 6 to TAILS and COMMENTS with no footerMeta in between.
             NativeTemplateEntity entity8 = new NativeTemplateEntity();
             entity8.setTemplateId("socialPraiseHomePage");
             entity8.setTemplateType(TemplateType.NATIVE);
             entity8.addNativeTemplateMeta(dividerMeta);
             entity8.addNativeTemplateMeta(headerMeta);
             entity8.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 6));
             entity8.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.TAILS, 26));
             entity8.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.COMMENTS, 27));
             NativeTemplateManager.getInstance().putNativeTemplateEntity("timeline", "socialPraiseHomePage", entity8);

             // "socialGift" uses the six-piece social layout with MIDDLE 15.
             NativeTemplateEntity entity9 = new NativeTemplateEntity();
             entity9.setTemplateId("socialGift");
             entity9.setTemplateType(TemplateType.NATIVE);
             entity9.addNativeTemplateMeta(dividerMeta);
             entity9.addNativeTemplateMeta(headerMeta);
             entity9.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 15));
             entity9.addNativeTemplateMeta(footerMeta);
            entity9.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.TAILS, 26));
            entity9.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.COMMENTS, 27));
            NativeTemplateManager.getInstance().putNativeTemplateEntity("timeline", "socialGift", entity9);

             // "socialApplication" uses the six-piece social layout with MIDDLE 6.
             NativeTemplateEntity entity10 = new NativeTemplateEntity();
             entity10.setTemplateId("socialApplication");
             entity10.setTemplateType(TemplateType.NATIVE);
             entity10.addNativeTemplateMeta(dividerMeta);
             entity10.addNativeTemplateMeta(headerMeta);
             entity10.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 6));
             entity10.addNativeTemplateMeta(footerMeta);
            entity10.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.TAILS, 26));
             entity10.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.COMMENTS, 27));
            NativeTemplateManager.getInstance().putNativeTemplateEntity("timeline", "socialApplication", entity10);

             // "socialFriendRecommend" returns to the four-piece layout: divider, header, MIDDLE
             // 13 and tailMeta, with no TAILS or COMMENTS pieces.
             NativeTemplateEntity entity11 = new NativeTemplateEntity();
             entity11.setTemplateId("socialFriendRecommend");
             entity11.setTemplateType(TemplateType.NATIVE);
             entity11.addNativeTemplateMeta(dividerMeta);
             entity11.addNativeTemplateMeta(headerMeta);
			entity11.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 13));
             entity11.addNativeTemplateMeta(tailMeta);
             NativeTemplateManager.getInstance().putNativeTemplateEntity("timeline", "socialFriendRecommend", entity11);

             // The socialLog* entries all use the four-piece layout closing with tailMeta.
             // "socialLogText" uses MIDDLE 16.
             NativeTemplateEntity entity12 = new NativeTemplateEntity();
             entity12.setTemplateId("socialLogText");
             entity12.setTemplateType(TemplateType.NATIVE);
             entity12.addNativeTemplateMeta(dividerMeta);
             entity12.addNativeTemplateMeta(headerMeta);
             entity12.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 16));
             entity12.addNativeTemplateMeta(tailMeta);
             NativeTemplateManager.getInstance().putNativeTemplateEntity("timeline", "socialLogText", entity12);
			
			// "socialLogImage" uses MIDDLE 17 in the four-piece layout.
			NativeTemplateEntity entity13 = new NativeTemplateEntity();
			entity13.setTemplateId("socialLogImage");
			entity13.setTemplateType(TemplateType.NATIVE);
			entity13.addNativeTemplateMeta(dividerMeta);
			entity13.addNativeTemplateMeta(headerMeta);
			entity13.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 17));
			entity13.addNativeTemplateMeta(tailMeta);
			NativeTemplateManager.getInstance().putNativeTemplateEntity("timeline", "socialLogImage", entity13);
			
			// "socialLogVideo" uses the same MIDDLE 17 as "socialLogImage", so the two keys differ
			// only by name.
			NativeTemplateEntity entity14 = new NativeTemplateEntity();
			entity14.setTemplateId("socialLogVideo");
			entity14.setTemplateType(TemplateType.NATIVE);
			entity14.addNativeTemplateMeta(dividerMeta);
			entity14.addNativeTemplateMeta(headerMeta);
			entity14.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 17));
			entity14.addNativeTemplateMeta(tailMeta);
			NativeTemplateManager.getInstance().putNativeTemplateEntity("timeline", "socialLogVideo", entity14);
			
			// "socialLogLink" uses MIDDLE 18 in the four-piece layout.
			NativeTemplateEntity entity15 = new NativeTemplateEntity();
			entity15.setTemplateId("socialLogLink");
			entity15.setTemplateType(TemplateType.NATIVE);
			entity15.addNativeTemplateMeta(dividerMeta);
			entity15.addNativeTemplateMeta(headerMeta);
			entity15.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 18));
			entity15.addNativeTemplateMeta(tailMeta);
			NativeTemplateManager.getInstance().putNativeTemplateEntity("timeline", "socialLogLink", entity15);

             //业务模板
             NativeTemplateEntity entity101 = new NativeTemplateEntity();
             // Each business template below uses the four-piece layout: divider, header, one
             // MIDDLE piece, tailMeta. The local variable names do not follow the ids; only the
             // strings passed to setTemplateId and the put call identify a template. "biz001" uses
             // MIDDLE 8.
             entity101.setTemplateId("biz001");
             entity101.setTemplateType(TemplateType.NATIVE);
             entity101.addNativeTemplateMeta(dividerMeta);
             entity101.addNativeTemplateMeta(headerMeta);
             entity101.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 8));
             entity101.addNativeTemplateMeta(tailMeta);
             NativeTemplateManager.getInstance().putNativeTemplateEntity("timeline", "biz001", entity101);

             NativeTemplateEntity entity102 = new NativeTemplateEntity();
             // "biz002" uses MIDDLE 5.
             entity102.setTemplateId("biz002");
             entity102.setTemplateType(TemplateType.NATIVE);
             entity102.addNativeTemplateMeta(dividerMeta);
             entity102.addNativeTemplateMeta(headerMeta);
             entity102.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 5));
             entity102.addNativeTemplateMeta(tailMeta);
             NativeTemplateManager.getInstance().putNativeTemplateEntity("timeline", "biz002", entity102);
			
			NativeTemplateEntity entity47 = new NativeTemplateEntity();
			// "biz003" uses MIDDLE 9.
			entity47.setTemplateId("biz003");
			entity47.setTemplateType(TemplateType.NATIVE);
			entity47.addNativeTemplateMeta(dividerMeta);
			entity47.addNativeTemplateMeta(headerMeta);
			entity47.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 9));
			entity47.addNativeTemplateMeta(tailMeta);
			NativeTemplateManager.getInstance().putNativeTemplateEntity("timeline", "biz003", entity47);
			
			NativeTemplateEntity entity48 = new NativeTemplateEntity();
			// "biz004" uses MIDDLE 10.
			entity48.setTemplateId("biz004");
			entity48.setTemplateType(TemplateType.NATIVE);
			entity48.addNativeTemplateMeta(dividerMeta);
			entity48.addNativeTemplateMeta(headerMeta);
			entity48.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 10));
			entity48.addNativeTemplateMeta(tailMeta);
			NativeTemplateManager.getInstance().putNativeTemplateEntity("timeline", "biz004", entity48);
			
			NativeTemplateEntity entity52 = new NativeTemplateEntity();
			// "biz008" uses MIDDLE 5.
			entity52.setTemplateId("biz008");
			entity52.setTemplateType(TemplateType.NATIVE);
			entity52.addNativeTemplateMeta(dividerMeta);
			entity52.addNativeTemplateMeta(headerMeta);
			entity52.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 5));
			entity52.addNativeTemplateMeta(tailMeta);
			NativeTemplateManager.getInstance().putNativeTemplateEntity("timeline", "biz008", entity52);
			
			 NativeTemplateEntity entity53 = new NativeTemplateEntity();
			 // "biz009" uses MIDDLE 7. The same MIDDLE number recurs below for biz017, biz018 and
			 // biz021.
			 entity53.setTemplateId("biz009");
			 entity53.setTemplateType(TemplateType.NATIVE);
			 entity53.addNativeTemplateMeta(dividerMeta);
			 entity53.addNativeTemplateMeta(headerMeta);
			 entity53.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 7));
			 entity53.addNativeTemplateMeta(tailMeta);
			NativeTemplateManager.getInstance().putNativeTemplateEntity("timeline", "biz009", entity53);
			
			NativeTemplateEntity entity54 = new NativeTemplateEntity();
			// "biz010" uses MIDDLE 19, as "biz022" does further down.
			entity54.setTemplateId("biz010");
			entity54.setTemplateType(TemplateType.NATIVE);
			entity54.addNativeTemplateMeta(dividerMeta);
			entity54.addNativeTemplateMeta(headerMeta);
			entity54.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 19));
			entity54.addNativeTemplateMeta(tailMeta);
			NativeTemplateManager.getInstance().putNativeTemplateEntity("timeline", "biz010", entity54);

             NativeTemplateEntity entity105 = new NativeTemplateEntity();
             // "biz014" uses MIDDLE 11.
             entity105.setTemplateId("biz014");
             entity105.setTemplateType(TemplateType.NATIVE);
             entity105.addNativeTemplateMeta(dividerMeta);
             entity105.addNativeTemplateMeta(headerMeta);
             entity105.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 11));
             entity105.addNativeTemplateMeta(tailMeta);
             NativeTemplateManager.getInstance().putNativeTemplateEntity("timeline", "biz014", entity105);
			
			NativeTemplateEntity entity56 = new NativeTemplateEntity();
			// "biz015" uses MIDDLE 5.
			entity56.setTemplateId("biz015");
			entity56.setTemplateType(TemplateType.NATIVE);
			entity56.addNativeTemplateMeta(dividerMeta);
			entity56.addNativeTemplateMeta(headerMeta);
			entity56.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 5));
			entity56.addNativeTemplateMeta(tailMeta);
			NativeTemplateManager.getInstance().putNativeTemplateEntity("timeline", "biz015", entity56);
			
			NativeTemplateEntity entity58 = new NativeTemplateEntity();
			// "biz017" uses MIDDLE 7.
			entity58.setTemplateId("biz017");
			entity58.setTemplateType(TemplateType.NATIVE);
			entity58.addNativeTemplateMeta(dividerMeta);
			entity58.addNativeTemplateMeta(headerMeta);
			entity58.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 7));
			entity58.addNativeTemplateMeta(tailMeta);
			NativeTemplateManager.getInstance().putNativeTemplateEntity("timeline", "biz017", entity58);

             NativeTemplateEntity entity1018 = new NativeTemplateEntity();
             // "biz018" uses MIDDLE 7.
             entity1018.setTemplateId("biz018");
             entity1018.setTemplateType(TemplateType.NATIVE);
             entity1018.addNativeTemplateMeta(dividerMeta);
             entity1018.addNativeTemplateMeta(headerMeta);
             entity1018.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 7));
             entity1018.addNativeTemplateMeta(tailMeta);
             NativeTemplateManager.getInstance().putNativeTemplateEntity("timeline", "biz018", entity1018);
			
			NativeTemplateEntity entity59 = new NativeTemplateEntity();
			// "biz019" uses MIDDLE 8, the same as "biz001".
			entity59.setTemplateId("biz019");
			entity59.setTemplateType(TemplateType.NATIVE);
			entity59.addNativeTemplateMeta(dividerMeta);
			entity59.addNativeTemplateMeta(headerMeta);
			entity59.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 8));
			entity59.addNativeTemplateMeta(tailMeta);
			NativeTemplateManager.getInstance().putNativeTemplateEntity("timeline", "biz019", entity59);
			
			 NativeTemplateEntity entity60 = new NativeTemplateEntity();
			 // "biz020" uses MIDDLE 3, the same number "socialText" uses for its middle.
			 entity60.setTemplateId("biz020");
			 entity60.setTemplateType(TemplateType.NATIVE);
			 entity60.addNativeTemplateMeta(dividerMeta);
			 entity60.addNativeTemplateMeta(headerMeta);
			 entity60.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 3));
			 entity60.addNativeTemplateMeta(tailMeta);
			NativeTemplateManager.getInstance().putNativeTemplateEntity("timeline", "biz020", entity60);
			
			 NativeTemplateEntity entity61 = new NativeTemplateEntity();
			 // "biz021" uses MIDDLE 7.
			 entity61.setTemplateId("biz021");
			 entity61.setTemplateType(TemplateType.NATIVE);
			 entity61.addNativeTemplateMeta(dividerMeta);
			 entity61.addNativeTemplateMeta(headerMeta);
			 entity61.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 7));
			 entity61.addNativeTemplateMeta(tailMeta);
			NativeTemplateManager.getInstance().putNativeTemplateEntity("timeline", "biz021", entity61);

             NativeTemplateEntity entity106 = new NativeTemplateEntity();
             // "biz022" uses MIDDLE 19.
             entity106.setTemplateId("biz022");
             entity106.setTemplateType(TemplateType.NATIVE);
             entity106.addNativeTemplateMeta(dividerMeta);
             entity106.addNativeTemplateMeta(headerMeta);
             entity106.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 19));
             entity106.addNativeTemplateMeta(tailMeta);
             NativeTemplateManager.getInstance().putNativeTemplateEntity("timeline", "biz022", entity106);

             NativeTemplateEntity entity1024 = new NativeTemplateEntity();
             // "biz024" uses MIDDLE 20.
             entity1024.setTemplateId("biz024");
             entity1024.setTemplateType(TemplateType.NATIVE);
             entity1024.addNativeTemplateMeta(dividerMeta);
             entity1024.addNativeTemplateMeta(headerMeta);
             entity1024.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 20));
             entity1024.addNativeTemplateMeta(tailMeta);
             NativeTemplateManager.getInstance().putNativeTemplateEntity("timeline", "biz024", entity1024);

             NativeTemplateEntity entity111 = new NativeTemplateEntity();
             // "biz025" uses MIDDLE 21.
             entity111.setTemplateId("biz025");
             entity111.setTemplateType(TemplateType.NATIVE);
             entity111.addNativeTemplateMeta(dividerMeta);
             entity111.addNativeTemplateMeta(headerMeta);
             entity111.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 21));
             entity111.addNativeTemplateMeta(tailMeta);
             NativeTemplateManager.getInstance().putNativeTemplateEntity("timeline", "biz025", entity111);

             NativeTemplateEntity entity112 = new NativeTemplateEntity();
             // "biz026" uses MIDDLE 14.
             entity112.setTemplateId("biz026");
             entity112.setTemplateType(TemplateType.NATIVE);
             entity112.addNativeTemplateMeta(dividerMeta);
             entity112.addNativeTemplateMeta(headerMeta);
             entity112.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 14));
             entity112.addNativeTemplateMeta(tailMeta);
             NativeTemplateManager.getInstance().putNativeTemplateEntity("timeline", "biz026", entity112);

             NativeTemplateEntity entity113 = new NativeTemplateEntity();
             // "biz028" has seven pieces. After divider, header and MIDDLE 22 it adds tailMeta
             // (BOTTOM 24) and then footerMeta (BOTTOM 25), followed by TAILS 26 and COMMENTS 27.
             entity113.setTemplateId("biz028");
             entity113.setTemplateType(TemplateType.NATIVE);
             entity113.addNativeTemplateMeta(dividerMeta);
             entity113.addNativeTemplateMeta(headerMeta);
             entity113.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 22));
             entity113.addNativeTemplateMeta(tailMeta);
            entity113.addNativeTemplateMeta(footerMeta);
            entity113.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.TAILS, 26));
            entity113.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.COMMENTS, 27));
             NativeTemplateManager.getInstance().putNativeTemplateEntity("timeline", "biz028", entity113);
			
			NativeTemplateEntity entity114 = new NativeTemplateEntity();
			// "biz029" carries divider, header, MIDDLE 30, tailMeta, TAILS and COMMENTS. Unlike
			// every entry above, it is registered through the two-argument put overload, with no
			// "timeline" argument.
			entity114.setTemplateId("biz029");
			entity114.setTemplateType(TemplateType.NATIVE);
			entity114.addNativeTemplateMeta(dividerMeta);
			entity114.addNativeTemplateMeta(headerMeta);
			entity114.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 30));
			entity114.addNativeTemplateMeta(tailMeta);
			entity114.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.TAILS, 26));
			entity114.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.COMMENTS, 27));
			NativeTemplateManager.getInstance().putNativeTemplateEntity("biz029", entity114);

			NativeTemplateEntity entity115 = new NativeTemplateEntity();
			// "biz030" has only two pieces, divider and MIDDLE 31, with no header or bottom piece.
			// It is also registered through the two-argument overload.
			entity115.setTemplateId("biz030");
			entity115.setTemplateType(TemplateType.NATIVE);
			entity115.addNativeTemplateMeta(dividerMeta);
			entity115.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 31));
			NativeTemplateManager.getInstance().putNativeTemplateEntity("biz030", entity115);

			NativeTemplateEntity entity116 = new NativeTemplateEntity();
			// "biz031" has the same two pieces as "biz030", MIDDLE 31 included. It is registered
			// the same way, through the two-argument overload.
			entity116.setTemplateId("biz031");
			entity116.setTemplateType(TemplateType.NATIVE);
			entity116.addNativeTemplateMeta(dividerMeta);
			entity116.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE, 31));
			NativeTemplateManager.getInstance().putNativeTemplateEntity("biz031", entity116);

             // The flag is set only after every put has run. If any constructor or put call above
             // throws, the flag stays false and the lock is released. The next call for a
             // non-loading type then starts the whole pass again from the first template.
             templatesRegistered = true; //注册完成
		 }
	 }

	/**
	 * 注册加载模板
	 */
	public static void registerLoadingTemplate(){
		// Builds its own DIVIDER 1 meta rather than reusing one from the bulk pass, since that
		// pass may not have run yet. This method runs independently of it.
		NativeTemplateMeta dividerMeta = new NativeTemplateMeta(CardSplittingType.DIVIDER,1);
		// The loading template has two pieces: the divider and a MIDDLE piece numbered 29.
		NativeTemplateEntity entity1 = new NativeTemplateEntity();
		entity1.setTemplateId("unknownLoading");
		entity1.setTemplateType(TemplateType.NATIVE);
		entity1.addNativeTemplateMeta(dividerMeta);
		entity1.addNativeTemplateMeta(new NativeTemplateMeta(CardSplittingType.MIDDLE,29));
		// Registered under the same "timeline" argument as most bulk templates. There is no flag
		// and no lock, so each call builds a fresh entity and puts it again under the same key.
		// The bulk pass never registers this key itself.
		NativeTemplateManager.getInstance().putNativeTemplateEntity("timeline", "unknownLoading", entity1);
	}
}
