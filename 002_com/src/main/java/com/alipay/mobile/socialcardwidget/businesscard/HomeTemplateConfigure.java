/*
 * Builds a set of native card templates and stores each one in the NativeTemplateManager singleton
 * under a string id. Each template is a NativeTemplateEntity of type NATIVE that holds an ordered
 * list of NativeTemplateMeta parts. Each part pairs a CardSplittingType (DIVIDER, TOP, MIDDLE,
 * BOTTOM, TAILS or COMMENTS) with an integer. checkToRegisterAllTemplate registers the large set
 * once per class load, using a volatile flag and the class lock, and does nothing when called with
 * the loading id. registerLoadingTemplate registers only that loading template, with no lock and
 * no flag, so it can run before or after the large set.
 */
package com.alipay.mobile.socialcardwidget.businesscard;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.recyclabilitylist.helper.TypeHelper;
import com.alipay.mobile.recyclabilitylist.template.NativeTemplateEntity;
import com.alipay.mobile.recyclabilitylist.template.NativeTemplateMeta;

/**
 * Everything here is static, so no instance is ever needed. The only state this class owns is the
 * flag below; the templates themselves live in NativeTemplateManager, reached through getInstance
 * on each put.
 */
public class HomeTemplateConfigure {
    /**
     * Set to true only after the last put in the synchronized block, so a reader that sees true
     * can skip the whole registration. Because it is volatile, a write made under the lock is
     * visible to the unlocked first check in other threads. Nothing shown sets it back to false.
     * If a constructor or put throws partway through, the flag stays false, and the next call
     * starts the whole pass again from noData.
     */
    private static volatile boolean allTemplatesRegistered = false;

    /**
     * Registers the full template set on the first call whose argument differs from the loading
     * id. The argument only labels the two log lines and decides whether to skip. A null argument
     * passes the equals test, since equals on null returns false, so it triggers registration and
     * appears in the log as the text null. Calls made after a completed pass return at once with
     * no log. Nothing is returned; the only effect is the set of entries handed to
     * NativeTemplateManager.
     */
    public static void checkToRegisterAllTemplate(String str) {
        // First check, without the lock. Once a pass has completed, every later call stops here
        // without taking the lock or writing to the log, which keeps repeat calls cheap.
        if (!allTemplatesRegistered) {
            // The loading placeholder does not trigger registration of the full template set.
            if (!"unknownLoading".equals(str)) {
                // Written before the lock is taken. If two threads race, both write this line,
                // even though only one of them builds the templates.
                SocialLogger.info("cawd", str + "触发注册所有native模板");
                // The lock is the class object itself. Racing threads are serialized here, and
                // whichever enters second sees the flag already set by the first.
                synchronized (HomeTemplateConfigure.class) {
                    // Second check, inside the lock. A thread that passed the outer check while
                    // another thread was mid-pass must not build and put every entry again.
                    // Without this check, each waiting thread would repeat the full registration
                    // once the lock was released.
                    if (!allTemplatesRegistered) {
                        // Shared parts. Each of the eight metas built here is one object passed to
                        // many entities below; for example, this DIVIDER with 1 goes into most
                        // entities. Parts specific to one template are instead constructed inline
                        // where they are added. That covers most MIDDLE parts and every TAILS and
                        // COMMENTS part.
                        NativeTemplateMeta nativeTemplateMeta = new NativeTemplateMeta(TypeHelper.CardSplittingType.DIVIDER, 1);
                        // TOP with 2 is the top part of the general card families: upgrade,
                        // multiCard, the social and socialLog ids, and biz001 through biz029. The
                        // preset ids use the other TOP metas built two, four and five lines below.
                        NativeTemplateMeta nativeTemplateMeta2 = new NativeTemplateMeta(TypeHelper.CardSplittingType.TOP, 2);
                        // BOTTOM with 25 always comes just before the trailing parts. Each social
                        // id from socialText to socialApplication, except socialPraiseHomePage and
                        // socialFriendRecommend, adds it and then TAILS 26 and COMMENTS 27. So
                        // does biz028, after its BOTTOM 24.
                        NativeTemplateMeta nativeTemplateMeta3 = new NativeTemplateMeta(TypeHelper.CardSplittingType.BOTTOM, 25);
                        // BOTTOM with 24 closes the four-part templates: upgrade, multiCard,
                        // socialFriendRecommend, the socialLog ids and biz001 through biz026.
                        // biz028 and biz029 also add it, before further parts.
                        NativeTemplateMeta nativeTemplateMeta4 = new NativeTemplateMeta(TypeHelper.CardSplittingType.BOTTOM, 24);
                        // TOP with 32 is the top part of presetNo1 through presetNo6 and of
                        // presetA3, each placed after the shared DIVIDER 1.
                        NativeTemplateMeta nativeTemplateMeta5 = new NativeTemplateMeta(TypeHelper.CardSplittingType.TOP, 32);
                        // TOP with 39 opens presetA1 and presetA2. In those two templates it
                        // stands first, with no DIVIDER ahead of it.
                        NativeTemplateMeta nativeTemplateMeta6 = new NativeTemplateMeta(TypeHelper.CardSplittingType.TOP, 39);
                        // TOP with 44 is used only by presetA4, where it is the first of two
                        // parts.
                        NativeTemplateMeta nativeTemplateMeta7 = new NativeTemplateMeta(TypeHelper.CardSplittingType.TOP, 44);
                        // BOTTOM with 33 closes presetNo1 through presetNo6. presetA3 shares their
                        // TOP 32 but never adds this bottom.
                        NativeTemplateMeta nativeTemplateMeta8 = new NativeTemplateMeta(TypeHelper.CardSplittingType.BOTTOM, 33);
                        // noData and noDataNoNet each hold a single MIDDLE part with 12 and differ
                        // only in their id. Each gets its own MIDDLE object, built inline, rather
                        // than a shared one.
                        NativeTemplateEntity nativeTemplateEntity = new NativeTemplateEntity();
                        nativeTemplateEntity.setTemplateId("noData");
                        // Every entity in this method is typed NATIVE. The id set on the entity is
                        // written again as the map key in the put call, and nothing here links the
                        // two strings, so renaming a template means changing both.
                        nativeTemplateEntity.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 12));
                        // Each put goes through getInstance. Whether an existing entry under the
                        // same key is replaced is up to the manager, so this method uses the flag,
                        // not the put, to avoid building the set twice.
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("noData", nativeTemplateEntity);
                        NativeTemplateEntity nativeTemplateEntity2 = new NativeTemplateEntity();
                        nativeTemplateEntity2.setTemplateId("noDataNoNet");
                        nativeTemplateEntity2.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity2.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 12));
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("noDataNoNet", nativeTemplateEntity2);
                        // From here on, most templates follow one frame: shared DIVIDER 1, shared
                        // TOP 2, a MIDDLE built inline with a template-specific value, then a
                        // shared BOTTOM. The parts are appended in the order shown.
                        NativeTemplateEntity nativeTemplateEntity3 = new NativeTemplateEntity();
                        nativeTemplateEntity3.setTemplateId("upgrade");
                        nativeTemplateEntity3.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        // The first two parts are the shared objects from the top of the block,
                        // passed by reference. Changing their constructor arguments there changes
                        // the opening parts of every template that lists them.
                        nativeTemplateEntity3.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity3.addNativeTemplateMeta(nativeTemplateMeta2);
                        // Traced: upgrade ends up with four parts in this order, DIVIDER 1, TOP 2,
                        // MIDDLE 5, BOTTOM 24.
                        nativeTemplateEntity3.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 5));
                        nativeTemplateEntity3.addNativeTemplateMeta(nativeTemplateMeta4);
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("upgrade", nativeTemplateEntity3);
                        // multiCard uses the same frame as upgrade and differs only in its MIDDLE
                        // value, 28 instead of 5. No other template uses 28.
                        NativeTemplateEntity nativeTemplateEntity4 = new NativeTemplateEntity();
                        nativeTemplateEntity4.setTemplateId("multiCard");
                        nativeTemplateEntity4.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity4.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity4.addNativeTemplateMeta(nativeTemplateMeta2);
                        nativeTemplateEntity4.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 28));
                        nativeTemplateEntity4.addNativeTemplateMeta(nativeTemplateMeta4);
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("multiCard", nativeTemplateEntity4);
                        // The social templates extend the frame with two trailing parts: DIVIDER
                        // 1, TOP 2, MIDDLE, BOTTOM 25, TAILS 26, COMMENTS 27, six parts in all.
                        // socialText uses MIDDLE 3, a value biz020 also uses.
                        NativeTemplateEntity nativeTemplateEntity5 = new NativeTemplateEntity();
                        nativeTemplateEntity5.setTemplateId("socialText");
                        nativeTemplateEntity5.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity5.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity5.addNativeTemplateMeta(nativeTemplateMeta2);
                        nativeTemplateEntity5.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 3));
                        nativeTemplateEntity5.addNativeTemplateMeta(nativeTemplateMeta3);
                        // TAILS is always built with 26 and COMMENTS with 27, and both are always
                        // created inline. Each entity that has them therefore holds its own two
                        // objects, even though the values never differ.
                        nativeTemplateEntity5.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.TAILS, 26));
                        nativeTemplateEntity5.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.COMMENTS, 27));
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("socialText", nativeTemplateEntity5);
                        // socialImage, socialMultiImages and socialVideo are built the same way,
                        // all with MIDDLE 4. Their three entries hold equal part lists and differ
                        // only in their id.
                        NativeTemplateEntity nativeTemplateEntity6 = new NativeTemplateEntity();
                        nativeTemplateEntity6.setTemplateId("socialImage");
                        nativeTemplateEntity6.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity6.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity6.addNativeTemplateMeta(nativeTemplateMeta2);
                        nativeTemplateEntity6.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 4));
                        nativeTemplateEntity6.addNativeTemplateMeta(nativeTemplateMeta3);
                        nativeTemplateEntity6.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.TAILS, 26));
                        nativeTemplateEntity6.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.COMMENTS, 27));
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("socialImage", nativeTemplateEntity6);
                        NativeTemplateEntity nativeTemplateEntity7 = new NativeTemplateEntity();
                        nativeTemplateEntity7.setTemplateId("socialMultiImages");
                        nativeTemplateEntity7.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity7.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity7.addNativeTemplateMeta(nativeTemplateMeta2);
                        nativeTemplateEntity7.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 4));
                        nativeTemplateEntity7.addNativeTemplateMeta(nativeTemplateMeta3);
                        nativeTemplateEntity7.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.TAILS, 26));
                        nativeTemplateEntity7.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.COMMENTS, 27));
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("socialMultiImages", nativeTemplateEntity7);
                        NativeTemplateEntity nativeTemplateEntity8 = new NativeTemplateEntity();
                        nativeTemplateEntity8.setTemplateId("socialVideo");
                        nativeTemplateEntity8.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity8.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity8.addNativeTemplateMeta(nativeTemplateMeta2);
                        nativeTemplateEntity8.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 4));
                        nativeTemplateEntity8.addNativeTemplateMeta(nativeTemplateMeta3);
                        nativeTemplateEntity8.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.TAILS, 26));
                        nativeTemplateEntity8.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.COMMENTS, 27));
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("socialVideo", nativeTemplateEntity8);
                        // socialLink and socialLifeRecommend both use MIDDLE 5, the same value as
                        // upgrade. They keep the six-part social frame, ending with BOTTOM 25 and
                        // the trailing parts, instead of upgrade's single BOTTOM 24.
                        NativeTemplateEntity nativeTemplateEntity9 = new NativeTemplateEntity();
                        nativeTemplateEntity9.setTemplateId("socialLink");
                        nativeTemplateEntity9.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity9.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity9.addNativeTemplateMeta(nativeTemplateMeta2);
                        nativeTemplateEntity9.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 5));
                        nativeTemplateEntity9.addNativeTemplateMeta(nativeTemplateMeta3);
                        nativeTemplateEntity9.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.TAILS, 26));
                        nativeTemplateEntity9.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.COMMENTS, 27));
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("socialLink", nativeTemplateEntity9);
                        // socialRecommend uses MIDDLE 6, the value also used by
                        // socialPraiseHomePage and socialApplication.
                        NativeTemplateEntity nativeTemplateEntity10 = new NativeTemplateEntity();
                        nativeTemplateEntity10.setTemplateId("socialRecommend");
                        nativeTemplateEntity10.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity10.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity10.addNativeTemplateMeta(nativeTemplateMeta2);
                        nativeTemplateEntity10.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 6));
                        nativeTemplateEntity10.addNativeTemplateMeta(nativeTemplateMeta3);
                        nativeTemplateEntity10.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.TAILS, 26));
                        nativeTemplateEntity10.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.COMMENTS, 27));
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("socialRecommend", nativeTemplateEntity10);
                        NativeTemplateEntity nativeTemplateEntity11 = new NativeTemplateEntity();
                        nativeTemplateEntity11.setTemplateId("socialLifeRecommend");
                        nativeTemplateEntity11.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity11.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity11.addNativeTemplateMeta(nativeTemplateMeta2);
                        nativeTemplateEntity11.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 5));
                        nativeTemplateEntity11.addNativeTemplateMeta(nativeTemplateMeta3);
                        nativeTemplateEntity11.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.TAILS, 26));
                        nativeTemplateEntity11.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.COMMENTS, 27));
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("socialLifeRecommend", nativeTemplateEntity11);
                        // Unlike the other social templates, this one has no BOTTOM part. After
                        // MIDDLE 6 it goes straight to TAILS 26 and COMMENTS 27, giving five parts
                        // instead of six.
                        NativeTemplateEntity nativeTemplateEntity12 = new NativeTemplateEntity();
                        nativeTemplateEntity12.setTemplateId("socialPraiseHomePage");
                        nativeTemplateEntity12.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity12.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity12.addNativeTemplateMeta(nativeTemplateMeta2);
                        nativeTemplateEntity12.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 6));
                        nativeTemplateEntity12.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.TAILS, 26));
                        nativeTemplateEntity12.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.COMMENTS, 27));
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("socialPraiseHomePage", nativeTemplateEntity12);
                        // socialGift uses the six-part social frame with MIDDLE 15, a value no
                        // other template here uses.
                        NativeTemplateEntity nativeTemplateEntity13 = new NativeTemplateEntity();
                        nativeTemplateEntity13.setTemplateId("socialGift");
                        nativeTemplateEntity13.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity13.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity13.addNativeTemplateMeta(nativeTemplateMeta2);
                        nativeTemplateEntity13.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 15));
                        nativeTemplateEntity13.addNativeTemplateMeta(nativeTemplateMeta3);
                        nativeTemplateEntity13.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.TAILS, 26));
                        nativeTemplateEntity13.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.COMMENTS, 27));
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("socialGift", nativeTemplateEntity13);
                        // Its parts match socialRecommend exactly, MIDDLE 6 included; only the id
                        // differs.
                        NativeTemplateEntity nativeTemplateEntity14 = new NativeTemplateEntity();
                        nativeTemplateEntity14.setTemplateId("socialApplication");
                        nativeTemplateEntity14.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity14.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity14.addNativeTemplateMeta(nativeTemplateMeta2);
                        nativeTemplateEntity14.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 6));
                        nativeTemplateEntity14.addNativeTemplateMeta(nativeTemplateMeta3);
                        nativeTemplateEntity14.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.TAILS, 26));
                        nativeTemplateEntity14.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.COMMENTS, 27));
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("socialApplication", nativeTemplateEntity14);
                        // Although its id starts with social, this template uses the four-part
                        // frame: DIVIDER 1, TOP 2, MIDDLE 13, BOTTOM 24. It has no BOTTOM 25 and
                        // no trailing parts.
                        NativeTemplateEntity nativeTemplateEntity15 = new NativeTemplateEntity();
                        nativeTemplateEntity15.setTemplateId("socialFriendRecommend");
                        nativeTemplateEntity15.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity15.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity15.addNativeTemplateMeta(nativeTemplateMeta2);
                        nativeTemplateEntity15.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 13));
                        nativeTemplateEntity15.addNativeTemplateMeta(nativeTemplateMeta4);
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("socialFriendRecommend", nativeTemplateEntity15);
                        // The socialLog ids all use the four-part frame ending in BOTTOM 24.
                        // socialLogText has MIDDLE 16, socialLogImage and socialLogVideo share
                        // MIDDLE 17, and socialLogLink has MIDDLE 18.
                        NativeTemplateEntity nativeTemplateEntity16 = new NativeTemplateEntity();
                        nativeTemplateEntity16.setTemplateId("socialLogText");
                        nativeTemplateEntity16.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity16.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity16.addNativeTemplateMeta(nativeTemplateMeta2);
                        nativeTemplateEntity16.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 16));
                        nativeTemplateEntity16.addNativeTemplateMeta(nativeTemplateMeta4);
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("socialLogText", nativeTemplateEntity16);
                        // socialLogImage and socialLogVideo below have equal part lists and differ
                        // only in their id.
                        NativeTemplateEntity nativeTemplateEntity17 = new NativeTemplateEntity();
                        nativeTemplateEntity17.setTemplateId("socialLogImage");
                        nativeTemplateEntity17.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity17.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity17.addNativeTemplateMeta(nativeTemplateMeta2);
                        nativeTemplateEntity17.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 17));
                        nativeTemplateEntity17.addNativeTemplateMeta(nativeTemplateMeta4);
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("socialLogImage", nativeTemplateEntity17);
                        NativeTemplateEntity nativeTemplateEntity18 = new NativeTemplateEntity();
                        nativeTemplateEntity18.setTemplateId("socialLogVideo");
                        nativeTemplateEntity18.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity18.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity18.addNativeTemplateMeta(nativeTemplateMeta2);
                        nativeTemplateEntity18.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 17));
                        nativeTemplateEntity18.addNativeTemplateMeta(nativeTemplateMeta4);
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("socialLogVideo", nativeTemplateEntity18);
                        NativeTemplateEntity nativeTemplateEntity19 = new NativeTemplateEntity();
                        nativeTemplateEntity19.setTemplateId("socialLogLink");
                        nativeTemplateEntity19.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity19.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity19.addNativeTemplateMeta(nativeTemplateMeta2);
                        nativeTemplateEntity19.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 18));
                        nativeTemplateEntity19.addNativeTemplateMeta(nativeTemplateMeta4);
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("socialLogLink", nativeTemplateEntity19);
                        // biz001 through biz026 all use the frame DIVIDER 1, TOP 2, MIDDLE, BOTTOM
                        // 24 and differ only in the MIDDLE value. Several values repeat: 5 in
                        // biz002, biz008 and biz015; 7 in biz009, biz017, biz018 and biz021; 8 in
                        // biz001 and biz019; 19 in biz010 and biz022.
                        NativeTemplateEntity nativeTemplateEntity20 = new NativeTemplateEntity();
                        nativeTemplateEntity20.setTemplateId("biz001");
                        nativeTemplateEntity20.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity20.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity20.addNativeTemplateMeta(nativeTemplateMeta2);
                        nativeTemplateEntity20.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 8));
                        nativeTemplateEntity20.addNativeTemplateMeta(nativeTemplateMeta4);
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("biz001", nativeTemplateEntity20);
                        NativeTemplateEntity nativeTemplateEntity21 = new NativeTemplateEntity();
                        nativeTemplateEntity21.setTemplateId("biz002");
                        nativeTemplateEntity21.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity21.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity21.addNativeTemplateMeta(nativeTemplateMeta2);
                        nativeTemplateEntity21.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 5));
                        nativeTemplateEntity21.addNativeTemplateMeta(nativeTemplateMeta4);
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("biz002", nativeTemplateEntity21);
                        // biz003 uses MIDDLE 9, which no other template uses. The biz ids are not
                        // consecutive, so a lookup for an id between them, such as biz005, finds
                        // no entry from this method.
                        NativeTemplateEntity nativeTemplateEntity22 = new NativeTemplateEntity();
                        nativeTemplateEntity22.setTemplateId("biz003");
                        nativeTemplateEntity22.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity22.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity22.addNativeTemplateMeta(nativeTemplateMeta2);
                        nativeTemplateEntity22.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 9));
                        nativeTemplateEntity22.addNativeTemplateMeta(nativeTemplateMeta4);
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("biz003", nativeTemplateEntity22);
                        // biz004 uses MIDDLE 10, which no other template uses.
                        NativeTemplateEntity nativeTemplateEntity23 = new NativeTemplateEntity();
                        nativeTemplateEntity23.setTemplateId("biz004");
                        nativeTemplateEntity23.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity23.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity23.addNativeTemplateMeta(nativeTemplateMeta2);
                        nativeTemplateEntity23.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 10));
                        nativeTemplateEntity23.addNativeTemplateMeta(nativeTemplateMeta4);
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("biz004", nativeTemplateEntity23);
                        NativeTemplateEntity nativeTemplateEntity24 = new NativeTemplateEntity();
                        nativeTemplateEntity24.setTemplateId("biz008");
                        nativeTemplateEntity24.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity24.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity24.addNativeTemplateMeta(nativeTemplateMeta2);
                        nativeTemplateEntity24.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 5));
                        nativeTemplateEntity24.addNativeTemplateMeta(nativeTemplateMeta4);
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("biz008", nativeTemplateEntity24);
                        NativeTemplateEntity nativeTemplateEntity25 = new NativeTemplateEntity();
                        nativeTemplateEntity25.setTemplateId("biz009");
                        nativeTemplateEntity25.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity25.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity25.addNativeTemplateMeta(nativeTemplateMeta2);
                        nativeTemplateEntity25.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 7));
                        nativeTemplateEntity25.addNativeTemplateMeta(nativeTemplateMeta4);
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("biz009", nativeTemplateEntity25);
                        NativeTemplateEntity nativeTemplateEntity26 = new NativeTemplateEntity();
                        nativeTemplateEntity26.setTemplateId("biz010");
                        nativeTemplateEntity26.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity26.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity26.addNativeTemplateMeta(nativeTemplateMeta2);
                        nativeTemplateEntity26.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 19));
                        nativeTemplateEntity26.addNativeTemplateMeta(nativeTemplateMeta4);
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("biz010", nativeTemplateEntity26);
                        // biz014 uses MIDDLE 11, which no other template uses.
                        NativeTemplateEntity nativeTemplateEntity27 = new NativeTemplateEntity();
                        nativeTemplateEntity27.setTemplateId("biz014");
                        nativeTemplateEntity27.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity27.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity27.addNativeTemplateMeta(nativeTemplateMeta2);
                        nativeTemplateEntity27.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 11));
                        nativeTemplateEntity27.addNativeTemplateMeta(nativeTemplateMeta4);
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("biz014", nativeTemplateEntity27);
                        NativeTemplateEntity nativeTemplateEntity28 = new NativeTemplateEntity();
                        nativeTemplateEntity28.setTemplateId("biz015");
                        nativeTemplateEntity28.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity28.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity28.addNativeTemplateMeta(nativeTemplateMeta2);
                        nativeTemplateEntity28.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 5));
                        nativeTemplateEntity28.addNativeTemplateMeta(nativeTemplateMeta4);
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("biz015", nativeTemplateEntity28);
                        NativeTemplateEntity nativeTemplateEntity29 = new NativeTemplateEntity();
                        nativeTemplateEntity29.setTemplateId("biz017");
                        nativeTemplateEntity29.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity29.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity29.addNativeTemplateMeta(nativeTemplateMeta2);
                        nativeTemplateEntity29.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 7));
                        nativeTemplateEntity29.addNativeTemplateMeta(nativeTemplateMeta4);
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("biz017", nativeTemplateEntity29);
                        NativeTemplateEntity nativeTemplateEntity30 = new NativeTemplateEntity();
                        nativeTemplateEntity30.setTemplateId("biz018");
                        nativeTemplateEntity30.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity30.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity30.addNativeTemplateMeta(nativeTemplateMeta2);
                        nativeTemplateEntity30.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 7));
                        nativeTemplateEntity30.addNativeTemplateMeta(nativeTemplateMeta4);
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("biz018", nativeTemplateEntity30);
                        NativeTemplateEntity nativeTemplateEntity31 = new NativeTemplateEntity();
                        nativeTemplateEntity31.setTemplateId("biz019");
                        nativeTemplateEntity31.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity31.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity31.addNativeTemplateMeta(nativeTemplateMeta2);
                        nativeTemplateEntity31.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 8));
                        nativeTemplateEntity31.addNativeTemplateMeta(nativeTemplateMeta4);
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("biz019", nativeTemplateEntity31);
                        // biz020 uses MIDDLE 3, the same value as socialText. Its frame differs,
                        // though: BOTTOM 24 here versus BOTTOM 25 with trailing parts there.
                        NativeTemplateEntity nativeTemplateEntity32 = new NativeTemplateEntity();
                        nativeTemplateEntity32.setTemplateId("biz020");
                        nativeTemplateEntity32.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity32.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity32.addNativeTemplateMeta(nativeTemplateMeta2);
                        nativeTemplateEntity32.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 3));
                        nativeTemplateEntity32.addNativeTemplateMeta(nativeTemplateMeta4);
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("biz020", nativeTemplateEntity32);
                        NativeTemplateEntity nativeTemplateEntity33 = new NativeTemplateEntity();
                        nativeTemplateEntity33.setTemplateId("biz021");
                        nativeTemplateEntity33.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity33.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity33.addNativeTemplateMeta(nativeTemplateMeta2);
                        nativeTemplateEntity33.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 7));
                        nativeTemplateEntity33.addNativeTemplateMeta(nativeTemplateMeta4);
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("biz021", nativeTemplateEntity33);
                        NativeTemplateEntity nativeTemplateEntity34 = new NativeTemplateEntity();
                        nativeTemplateEntity34.setTemplateId("biz022");
                        nativeTemplateEntity34.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity34.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity34.addNativeTemplateMeta(nativeTemplateMeta2);
                        nativeTemplateEntity34.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 19));
                        nativeTemplateEntity34.addNativeTemplateMeta(nativeTemplateMeta4);
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("biz022", nativeTemplateEntity34);
                        // biz024, biz025 and biz026 use MIDDLE 20, 21 and 14, none of which
                        // appears elsewhere.
                        NativeTemplateEntity nativeTemplateEntity35 = new NativeTemplateEntity();
                        nativeTemplateEntity35.setTemplateId("biz024");
                        nativeTemplateEntity35.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity35.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity35.addNativeTemplateMeta(nativeTemplateMeta2);
                        nativeTemplateEntity35.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 20));
                        nativeTemplateEntity35.addNativeTemplateMeta(nativeTemplateMeta4);
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("biz024", nativeTemplateEntity35);
                        NativeTemplateEntity nativeTemplateEntity36 = new NativeTemplateEntity();
                        nativeTemplateEntity36.setTemplateId("biz025");
                        nativeTemplateEntity36.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity36.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity36.addNativeTemplateMeta(nativeTemplateMeta2);
                        nativeTemplateEntity36.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 21));
                        nativeTemplateEntity36.addNativeTemplateMeta(nativeTemplateMeta4);
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("biz025", nativeTemplateEntity36);
                        NativeTemplateEntity nativeTemplateEntity37 = new NativeTemplateEntity();
                        nativeTemplateEntity37.setTemplateId("biz026");
                        nativeTemplateEntity37.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity37.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity37.addNativeTemplateMeta(nativeTemplateMeta2);
                        nativeTemplateEntity37.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 14));
                        nativeTemplateEntity37.addNativeTemplateMeta(nativeTemplateMeta4);
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("biz026", nativeTemplateEntity37);
                        // biz028 is the only template that adds two BOTTOM parts. After MIDDLE 22
                        // it appends BOTTOM 24 and then BOTTOM 25, followed by TAILS 26 and
                        // COMMENTS 27, seven parts in all.
                        NativeTemplateEntity nativeTemplateEntity38 = new NativeTemplateEntity();
                        nativeTemplateEntity38.setTemplateId("biz028");
                        nativeTemplateEntity38.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity38.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity38.addNativeTemplateMeta(nativeTemplateMeta2);
                        nativeTemplateEntity38.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 22));
                        nativeTemplateEntity38.addNativeTemplateMeta(nativeTemplateMeta4);
                        nativeTemplateEntity38.addNativeTemplateMeta(nativeTemplateMeta3);
                        nativeTemplateEntity38.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.TAILS, 26));
                        nativeTemplateEntity38.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.COMMENTS, 27));
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("biz028", nativeTemplateEntity38);
                        // biz029 has MIDDLE 30 and ends its frame with BOTTOM 24, but still
                        // appends TAILS 26 and COMMENTS 27, six parts in total. It is the only
                        // template that pairs the trailing parts with BOTTOM 24 alone.
                        NativeTemplateEntity nativeTemplateEntity39 = new NativeTemplateEntity();
                        nativeTemplateEntity39.setTemplateId("biz029");
                        nativeTemplateEntity39.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity39.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity39.addNativeTemplateMeta(nativeTemplateMeta2);
                        nativeTemplateEntity39.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 30));
                        nativeTemplateEntity39.addNativeTemplateMeta(nativeTemplateMeta4);
                        nativeTemplateEntity39.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.TAILS, 26));
                        nativeTemplateEntity39.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.COMMENTS, 27));
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("biz029", nativeTemplateEntity39);
                        // biz030 and biz031 keep only the shared DIVIDER 1 and a MIDDLE 31, with
                        // no top or bottom part. Their part lists are equal, and they differ only
                        // in their id.
                        NativeTemplateEntity nativeTemplateEntity40 = new NativeTemplateEntity();
                        nativeTemplateEntity40.setTemplateId("biz030");
                        nativeTemplateEntity40.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity40.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity40.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 31));
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("biz030", nativeTemplateEntity40);
                        NativeTemplateEntity nativeTemplateEntity41 = new NativeTemplateEntity();
                        nativeTemplateEntity41.setTemplateId("biz031");
                        nativeTemplateEntity41.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity41.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity41.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 31));
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("biz031", nativeTemplateEntity41);
                        // msgCenterA has a single MIDDLE 36 and no divider. msgCenterB below adds
                        // the shared DIVIDER 1 ahead of its MIDDLE 37.
                        NativeTemplateEntity nativeTemplateEntity42 = new NativeTemplateEntity();
                        nativeTemplateEntity42.setTemplateId("msgCenterA");
                        nativeTemplateEntity42.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity42.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 36));
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("msgCenterA", nativeTemplateEntity42);
                        NativeTemplateEntity nativeTemplateEntity43 = new NativeTemplateEntity();
                        nativeTemplateEntity43.setTemplateId("msgCenterB");
                        nativeTemplateEntity43.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity43.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity43.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 37));
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("msgCenterB", nativeTemplateEntity43);
                        // presetNo1 through presetNo6 use DIVIDER 1, TOP 32, a MIDDLE, then BOTTOM
                        // 33. The MIDDLE is 34 for presetNo1, 2, 3 and 6, and 35 for presetNo4 and
                        // 5.
                        NativeTemplateEntity nativeTemplateEntity44 = new NativeTemplateEntity();
                        nativeTemplateEntity44.setTemplateId("presetNo1");
                        nativeTemplateEntity44.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity44.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity44.addNativeTemplateMeta(nativeTemplateMeta5);
                        nativeTemplateEntity44.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 34));
                        nativeTemplateEntity44.addNativeTemplateMeta(nativeTemplateMeta8);
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("presetNo1", nativeTemplateEntity44);
                        NativeTemplateEntity nativeTemplateEntity45 = new NativeTemplateEntity();
                        nativeTemplateEntity45.setTemplateId("presetNo2");
                        nativeTemplateEntity45.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity45.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity45.addNativeTemplateMeta(nativeTemplateMeta5);
                        nativeTemplateEntity45.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 34));
                        nativeTemplateEntity45.addNativeTemplateMeta(nativeTemplateMeta8);
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("presetNo2", nativeTemplateEntity45);
                        NativeTemplateEntity nativeTemplateEntity46 = new NativeTemplateEntity();
                        nativeTemplateEntity46.setTemplateId("presetNo3");
                        nativeTemplateEntity46.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity46.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity46.addNativeTemplateMeta(nativeTemplateMeta5);
                        nativeTemplateEntity46.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 34));
                        nativeTemplateEntity46.addNativeTemplateMeta(nativeTemplateMeta8);
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("presetNo3", nativeTemplateEntity46);
                        NativeTemplateEntity nativeTemplateEntity47 = new NativeTemplateEntity();
                        nativeTemplateEntity47.setTemplateId("presetNo4");
                        nativeTemplateEntity47.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity47.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity47.addNativeTemplateMeta(nativeTemplateMeta5);
                        nativeTemplateEntity47.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 35));
                        nativeTemplateEntity47.addNativeTemplateMeta(nativeTemplateMeta8);
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("presetNo4", nativeTemplateEntity47);
                        NativeTemplateEntity nativeTemplateEntity48 = new NativeTemplateEntity();
                        nativeTemplateEntity48.setTemplateId("presetNo5");
                        nativeTemplateEntity48.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity48.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity48.addNativeTemplateMeta(nativeTemplateMeta5);
                        nativeTemplateEntity48.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 35));
                        nativeTemplateEntity48.addNativeTemplateMeta(nativeTemplateMeta8);
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("presetNo5", nativeTemplateEntity48);
                        NativeTemplateEntity nativeTemplateEntity49 = new NativeTemplateEntity();
                        nativeTemplateEntity49.setTemplateId("presetNo6");
                        nativeTemplateEntity49.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity49.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity49.addNativeTemplateMeta(nativeTemplateMeta5);
                        nativeTemplateEntity49.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 34));
                        nativeTemplateEntity49.addNativeTemplateMeta(nativeTemplateMeta8);
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("presetNo6", nativeTemplateEntity49);
                        // presetA1 and presetA2 start with the TOP 39 meta, with no divider and no
                        // bottom. presetA1 follows it with MIDDLE 42 and presetA2 with MIDDLE 40.
                        NativeTemplateEntity nativeTemplateEntity50 = new NativeTemplateEntity();
                        nativeTemplateEntity50.setTemplateId("presetA1");
                        nativeTemplateEntity50.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity50.addNativeTemplateMeta(nativeTemplateMeta6);
                        nativeTemplateEntity50.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 42));
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("presetA1", nativeTemplateEntity50);
                        NativeTemplateEntity nativeTemplateEntity51 = new NativeTemplateEntity();
                        nativeTemplateEntity51.setTemplateId("presetA2");
                        nativeTemplateEntity51.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity51.addNativeTemplateMeta(nativeTemplateMeta6);
                        nativeTemplateEntity51.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 40));
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("presetA2", nativeTemplateEntity51);
                        // presetA3 takes the divider and TOP 32 like the presetNo ids but stops
                        // after MIDDLE 43, with no bottom part. presetA4 reuses MIDDLE 43 behind
                        // TOP 44 alone.
                        NativeTemplateEntity nativeTemplateEntity52 = new NativeTemplateEntity();
                        nativeTemplateEntity52.setTemplateId("presetA3");
                        nativeTemplateEntity52.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity52.addNativeTemplateMeta(nativeTemplateMeta);
                        nativeTemplateEntity52.addNativeTemplateMeta(nativeTemplateMeta5);
                        nativeTemplateEntity52.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 43));
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("presetA3", nativeTemplateEntity52);
                        NativeTemplateEntity nativeTemplateEntity53 = new NativeTemplateEntity();
                        nativeTemplateEntity53.setTemplateId("presetA4");
                        nativeTemplateEntity53.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity53.addNativeTemplateMeta(nativeTemplateMeta7);
                        nativeTemplateEntity53.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 43));
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("presetA4", nativeTemplateEntity53);
                        // biz032 is registered after the preset ids. Unlike the other biz ids, it
                        // holds a single MIDDLE 41 with no divider, top or bottom.
                        NativeTemplateEntity nativeTemplateEntity54 = new NativeTemplateEntity();
                        nativeTemplateEntity54.setTemplateId("biz032");
                        nativeTemplateEntity54.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity54.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 41));
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("biz032", nativeTemplateEntity54);
                        // The last template registered, holding a single MIDDLE 38. Its put must
                        // come before the flag is set, like every put above it.
                        NativeTemplateEntity nativeTemplateEntity55 = new NativeTemplateEntity();
                        nativeTemplateEntity55.setTemplateId("localLastBrowseAlertCard");
                        nativeTemplateEntity55.setTemplateType(TypeHelper.TemplateType.NATIVE);
                        nativeTemplateEntity55.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 38));
                        NativeTemplateManager.getInstance().putNativeTemplateEntity("localLastBrowseAlertCard", nativeTemplateEntity55);
                        // Set only after all 55 puts, so a thread that reads true at the outer
                        // check finds every entry already handed to the manager. Moving this line
                        // earlier would let such a thread skip registration while entries were
                        // still being added.
                        allTemplatesRegistered = true;
                    }
                }
                // Runs on every call that got past the outer check, including a thread that waited
                // on the lock and found the work already done. A done line therefore does not by
                // itself mean that this call did the registering.
                SocialLogger.info("cawd", str + "触发注册所有native模板done");
            }
        }
    }

    /**
     * Registers only the loading template, under the id that checkToRegisterAllTemplate refuses to
     * act on. It takes no lock and ignores the flag. Each call builds a fresh entity and fresh
     * metas and hands them to the manager under the same key.
     */
    public static void registerLoadingTemplate() {
        // A new DIVIDER 1 object, separate from the shared one in checkToRegisterAllTemplate,
        // since the two methods share no local state.
        NativeTemplateMeta nativeTemplateMeta = new NativeTemplateMeta(TypeHelper.CardSplittingType.DIVIDER, 1);
        NativeTemplateEntity nativeTemplateEntity = new NativeTemplateEntity();
        nativeTemplateEntity.setTemplateId("unknownLoading");
        nativeTemplateEntity.setTemplateType(TypeHelper.TemplateType.NATIVE);
        nativeTemplateEntity.addNativeTemplateMeta(nativeTemplateMeta);
        // Traced: the loading template ends up with two parts, DIVIDER 1 then MIDDLE 29, and no
        // top or bottom. No template in the large set uses MIDDLE 29.
        nativeTemplateEntity.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 29));
        NativeTemplateManager.getInstance().putNativeTemplateEntity("unknownLoading", nativeTemplateEntity);
    }
}
