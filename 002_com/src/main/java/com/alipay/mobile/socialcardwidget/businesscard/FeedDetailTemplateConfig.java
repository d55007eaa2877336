/*
 * Registers a fixed set of native card templates under the "feedDetail" group in the shared
 * NativeTemplateManager singleton, doing the work at most once after a run that completes. The
 * single static entry point guards registration with a volatile flag and a class-level lock in a
 * double-checked pattern, so repeated or concurrent callers don't store the set twice at the same
 * time. Every template is built the same way: a new entity gets an id, the NATIVE type, usually a
 * TOP splitting meta with value 2 from one shared object, and a MIDDLE meta with its own value,
 * then it is stored keyed by group and id. A call for the "unknownLoading" scene does nothing and
 * leaves the flag unset.
 */
package com.alipay.mobile.socialcardwidget.businesscard;

import com.alipay.mobile.recyclabilitylist.helper.TypeHelper;
import com.alipay.mobile.recyclabilitylist.template.NativeTemplateEntity;
import com.alipay.mobile.recyclabilitylist.template.NativeTemplateMeta;

/**
 * All members are static, so callers never need an instance; the registration state lives only in
 * the static flag below.
 */
public class FeedDetailTemplateConfig {

    /**
     * Becomes true only as the last step inside the lock, after every put has returned, and is
     * never reset in this class. Being volatile, the write is visible to threads doing the first,
     * unlocked check, so after one complete run every later call returns without taking the lock.
     */
    private static volatile boolean registered = false;

    /**
     * The scene is used only to filter out "unknownLoading"; any other value, including null,
     * leads to registration, because "unknownLoading".equals(null) is false. Nothing is returned,
     * so a caller can't tell whether this call did the work, an earlier call did it, or it was
     * skipped.
     */
    public static void checkToRegisterAllTemplate(String scene) {

        // Fast path that avoids the lock once registration is done. It runs before the scene
        // check, so after a completed run even an "unknownLoading" call returns here, which
        // changes nothing since both branches simply return.
        if (registered) {
            return;
        }

        // This skip comes before the lock and doesn't touch the flag, so a call for this scene is
        // a pure no-op and a later call with any other scene still registers everything. The
        // literal is the receiver of equals, so a null scene doesn't throw here.
        if ("unknownLoading".equals(scene)) {
            return;
        }

        // Locking on the class object makes all registration attempts take turns: two threads that
        // both saw false in the unlocked check queue here instead of building and storing the
        // templates at the same time.
        synchronized (FeedDetailTemplateConfig.class) {

            // Second check under the lock. A thread that waited above while another thread
            // finished registration must see true and leave; without this check it would build and
            // store every template a second time.
            if (registered) {
                return;
            }

            // One meta object is created here and the same reference is passed to every entity
            // below except biz030 and biz031, whereas each entity gets its own newly created
            // MIDDLE meta.
            NativeTemplateMeta top2 = new NativeTemplateMeta(TypeHelper.CardSplittingType.TOP, 2);

            // 升级卡片
            NativeTemplateEntity cardEntity1 = new NativeTemplateEntity();
            // Each block keeps the same order: set the id, set the NATIVE type, add the TOP meta
            // and then the MIDDLE meta, then store. In every block the id given to setTemplateId
            // is the same string as the key passed to putNativeTemplateEntity, so keep the two in
            // step when renaming or adding a template.
            cardEntity1.setTemplateId("upgrade");
            cardEntity1.setTemplateType(TypeHelper.TemplateType.NATIVE);
            cardEntity1.addNativeTemplateMeta(top2);
            cardEntity1.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 5));
            // Worked example: this stores an entity with id "upgrade", type NATIVE and metas TOP 2
            // then MIDDLE 5 under group "feedDetail" and key "upgrade". getInstance is called
            // afresh for each put rather than kept in a local variable.
            NativeTemplateManager.getInstance().putNativeTemplateEntity("feedDetail", "upgrade", cardEntity1);

            NativeTemplateEntity cardEntity2 = new NativeTemplateEntity();
            cardEntity2.setTemplateId("multiCard");
            cardEntity2.setTemplateType(TypeHelper.TemplateType.NATIVE);
            cardEntity2.addNativeTemplateMeta(top2);
            // multiCard gets MIDDLE 28. The MIDDLE values are not unique across templates; each
            // comes only from the literal written in its own block.
            cardEntity2.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 28));
            NativeTemplateManager.getInstance().putNativeTemplateEntity("feedDetail", "multiCard", cardEntity2);

            NativeTemplateEntity cardEntity3 = new NativeTemplateEntity();
            cardEntity3.setTemplateId("socialText");
            cardEntity3.setTemplateType(TypeHelper.TemplateType.NATIVE);
            cardEntity3.addNativeTemplateMeta(top2);
            cardEntity3.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 3));
            // socialText gets MIDDLE 3, the same pair as biz020 further down, yet the two are
            // stored as separate entities under separate keys.
            NativeTemplateManager.getInstance().putNativeTemplateEntity("feedDetail", "socialText", cardEntity3);

            NativeTemplateEntity cardEntityCheckin = new NativeTemplateEntity();
            cardEntityCheckin.setTemplateId("socialImage");
            cardEntityCheckin.setTemplateType(TypeHelper.TemplateType.NATIVE);
            cardEntityCheckin.addNativeTemplateMeta(top2);
            // socialImage, socialMultiImages and socialVideo all receive the identical pair TOP 2
            // and MIDDLE 4, but each is a separate entity object with its own key.
            cardEntityCheckin.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 4));
            NativeTemplateManager.getInstance().putNativeTemplateEntity("feedDetail", "socialImage", cardEntityCheckin);

            NativeTemplateEntity cardEntityCheckin1 = new NativeTemplateEntity();
            cardEntityCheckin1.setTemplateId("socialMultiImages");
            cardEntityCheckin1.setTemplateType(TypeHelper.TemplateType.NATIVE);
            cardEntityCheckin1.addNativeTemplateMeta(top2);
            cardEntityCheckin1.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 4));
            NativeTemplateManager.getInstance().putNativeTemplateEntity("feedDetail", "socialMultiImages", cardEntityCheckin1);

            NativeTemplateEntity cardEntityCheckin2 = new NativeTemplateEntity();
            cardEntityCheckin2.setTemplateId("socialVideo");
            cardEntityCheckin2.setTemplateType(TypeHelper.TemplateType.NATIVE);
            cardEntityCheckin2.addNativeTemplateMeta(top2);
            cardEntityCheckin2.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 4));
            NativeTemplateManager.getInstance().putNativeTemplateEntity("feedDetail", "socialVideo", cardEntityCheckin2);

            NativeTemplateEntity cardEntityRichText = new NativeTemplateEntity();
            cardEntityRichText.setTemplateId("socialLink");
            cardEntityRichText.setTemplateType(TypeHelper.TemplateType.NATIVE);
            cardEntityRichText.addNativeTemplateMeta(top2);
            cardEntityRichText.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 5));
            // socialLink gets MIDDLE 5, the value also used by upgrade, socialLifeRecommend,
            // biz002, biz008 and biz015.
            NativeTemplateManager.getInstance().putNativeTemplateEntity("feedDetail", "socialLink", cardEntityRichText);

            NativeTemplateEntity cardEntityRecommendCard = new NativeTemplateEntity();
            cardEntityRecommendCard.setTemplateId("socialRecommend");
            cardEntityRecommendCard.setTemplateType(TypeHelper.TemplateType.NATIVE);
            cardEntityRecommendCard.addNativeTemplateMeta(top2);
            cardEntityRecommendCard.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 6));
            // socialRecommend, socialPraiseHomePage and socialApplication share MIDDLE 6, while
            // socialLifeRecommend between them gets 5.
            NativeTemplateManager.getInstance().putNativeTemplateEntity("feedDetail", "socialRecommend", cardEntityRecommendCard);

            NativeTemplateEntity cardEntityRecommendCard1 = new NativeTemplateEntity();
            cardEntityRecommendCard1.setTemplateId("socialLifeRecommend");
            cardEntityRecommendCard1.setTemplateType(TypeHelper.TemplateType.NATIVE);
            cardEntityRecommendCard1.addNativeTemplateMeta(top2);
            cardEntityRecommendCard1.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 5));
            NativeTemplateManager.getInstance().putNativeTemplateEntity("feedDetail", "socialLifeRecommend", cardEntityRecommendCard1);

            NativeTemplateEntity cardEntityRecommend2 = new NativeTemplateEntity();
            cardEntityRecommend2.setTemplateId("socialPraiseHomePage");
            cardEntityRecommend2.setTemplateType(TypeHelper.TemplateType.NATIVE);
            cardEntityRecommend2.addNativeTemplateMeta(top2);
            cardEntityRecommend2.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 6));
            NativeTemplateManager.getInstance().putNativeTemplateEntity("feedDetail", "socialPraiseHomePage", cardEntityRecommend2);

            NativeTemplateEntity cardEntityRecommend3 = new NativeTemplateEntity();
            cardEntityRecommend3.setTemplateId("socialGift");
            cardEntityRecommend3.setTemplateType(TypeHelper.TemplateType.NATIVE);
            cardEntityRecommend3.addNativeTemplateMeta(top2);
            cardEntityRecommend3.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 15));
            // Worked example: socialGift ends up with metas TOP 2 then MIDDLE 15 and is stored
            // under ("feedDetail", "socialGift").
            NativeTemplateManager.getInstance().putNativeTemplateEntity("feedDetail", "socialGift", cardEntityRecommend3);

            NativeTemplateEntity cardEntityRecommend4 = new NativeTemplateEntity();
            cardEntityRecommend4.setTemplateId("socialApplication");
            cardEntityRecommend4.setTemplateType(TypeHelper.TemplateType.NATIVE);
            cardEntityRecommend4.addNativeTemplateMeta(top2);
            cardEntityRecommend4.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 6));
            NativeTemplateManager.getInstance().putNativeTemplateEntity("feedDetail", "socialApplication", cardEntityRecommend4);

            NativeTemplateEntity cardEntityRecommend5 = new NativeTemplateEntity();
            cardEntityRecommend5.setTemplateId("socialFriendRecommend");
            cardEntityRecommend5.setTemplateType(TypeHelper.TemplateType.NATIVE);
            cardEntityRecommend5.addNativeTemplateMeta(top2);
            cardEntityRecommend5.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 13));
            // socialFriendRecommend gets MIDDLE 13.
            NativeTemplateManager.getInstance().putNativeTemplateEntity("feedDetail", "socialFriendRecommend", cardEntityRecommend5);

            NativeTemplateEntity cardEntityRecommend6 = new NativeTemplateEntity();
            cardEntityRecommend6.setTemplateId("socialLogText");
            cardEntityRecommend6.setTemplateType(TypeHelper.TemplateType.NATIVE);
            cardEntityRecommend6.addNativeTemplateMeta(top2);
            cardEntityRecommend6.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 16));
            // The four socialLog templates take MIDDLE 16, 17, 17 and 18, so socialLogImage and
            // socialLogVideo carry the same pair.
            NativeTemplateManager.getInstance().putNativeTemplateEntity("feedDetail", "socialLogText", cardEntityRecommend6);

            NativeTemplateEntity cardEntityRecommend7 = new NativeTemplateEntity();
            cardEntityRecommend7.setTemplateId("socialLogImage");
            cardEntityRecommend7.setTemplateType(TypeHelper.TemplateType.NATIVE);
            cardEntityRecommend7.addNativeTemplateMeta(top2);
            cardEntityRecommend7.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 17));
            NativeTemplateManager.getInstance().putNativeTemplateEntity("feedDetail", "socialLogImage", cardEntityRecommend7);

            NativeTemplateEntity cardEntityRecommend8 = new NativeTemplateEntity();
            cardEntityRecommend8.setTemplateId("socialLogVideo");
            cardEntityRecommend8.setTemplateType(TypeHelper.TemplateType.NATIVE);
            cardEntityRecommend8.addNativeTemplateMeta(top2);
            cardEntityRecommend8.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 17));
            NativeTemplateManager.getInstance().putNativeTemplateEntity("feedDetail", "socialLogVideo", cardEntityRecommend8);

            NativeTemplateEntity cardEntityRecommend9 = new NativeTemplateEntity();
            cardEntityRecommend9.setTemplateId("socialLogLink");
            cardEntityRecommend9.setTemplateType(TypeHelper.TemplateType.NATIVE);
            cardEntityRecommend9.addNativeTemplateMeta(top2);
            cardEntityRecommend9.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 18));
            NativeTemplateManager.getInstance().putNativeTemplateEntity("feedDetail", "socialLogLink", cardEntityRecommend9);


            // The biz templates start here. Their ids skip some numbers, and the local variable
            // suffixes don't always match the id, e.g. cardEntity11 holds biz008 and cardEntity12
            // holds biz009; only the strings reach the manager, so the variable names have no
            // effect on what is registered.
            NativeTemplateEntity cardEntity4 = new NativeTemplateEntity();
            cardEntity4.setTemplateId("biz001");
            cardEntity4.setTemplateType(TypeHelper.TemplateType.NATIVE);
            cardEntity4.addNativeTemplateMeta(top2);
            cardEntity4.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 8));
            NativeTemplateManager.getInstance().putNativeTemplateEntity("feedDetail", "biz001", cardEntity4);

            NativeTemplateEntity cardEntity5 = new NativeTemplateEntity();
            cardEntity5.setTemplateId("biz002");
            cardEntity5.setTemplateType(TypeHelper.TemplateType.NATIVE);
            cardEntity5.addNativeTemplateMeta(top2);
            cardEntity5.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 5));
            NativeTemplateManager.getInstance().putNativeTemplateEntity("feedDetail", "biz002", cardEntity5);

            NativeTemplateEntity cardEntity6 = new NativeTemplateEntity();
            cardEntity6.setTemplateId("biz003");
            cardEntity6.setTemplateType(TypeHelper.TemplateType.NATIVE);
            cardEntity6.addNativeTemplateMeta(top2);
            cardEntity6.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 9));
            // biz003 gets MIDDLE 9 and biz004 below gets 10.
            NativeTemplateManager.getInstance().putNativeTemplateEntity("feedDetail", "biz003", cardEntity6);

            NativeTemplateEntity cardEntity7 = new NativeTemplateEntity();
            cardEntity7.setTemplateId("biz004");
            cardEntity7.setTemplateType(TypeHelper.TemplateType.NATIVE);
            cardEntity7.addNativeTemplateMeta(top2);
            cardEntity7.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 10));
            NativeTemplateManager.getInstance().putNativeTemplateEntity("feedDetail", "biz004", cardEntity7);

            NativeTemplateEntity cardEntity11 = new NativeTemplateEntity();
            cardEntity11.setTemplateId("biz008");
            cardEntity11.setTemplateType(TypeHelper.TemplateType.NATIVE);
            cardEntity11.addNativeTemplateMeta(top2);
            cardEntity11.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 5));
            NativeTemplateManager.getInstance().putNativeTemplateEntity("feedDetail", "biz008", cardEntity11);

            NativeTemplateEntity cardEntity12 = new NativeTemplateEntity();
            cardEntity12.setTemplateId("biz009");
            cardEntity12.setTemplateType(TypeHelper.TemplateType.NATIVE);
            cardEntity12.addNativeTemplateMeta(top2);
            cardEntity12.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 7));
            // biz009, biz017, biz018 and biz021 all use MIDDLE 7.
            NativeTemplateManager.getInstance().putNativeTemplateEntity("feedDetail", "biz009", cardEntity12);

            NativeTemplateEntity cardEntity13 = new NativeTemplateEntity();
            cardEntity13.setTemplateId("biz010");
            cardEntity13.setTemplateType(TypeHelper.TemplateType.NATIVE);
            cardEntity13.addNativeTemplateMeta(top2);
            cardEntity13.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 19));
            // biz010 and biz022 share MIDDLE 19.
            NativeTemplateManager.getInstance().putNativeTemplateEntity("feedDetail", "biz010", cardEntity13);

            NativeTemplateEntity cardEntity14 = new NativeTemplateEntity();
            cardEntity14.setTemplateId("biz014");
            cardEntity14.setTemplateType(TypeHelper.TemplateType.NATIVE);
            cardEntity14.addNativeTemplateMeta(top2);
            cardEntity14.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 11));
            NativeTemplateManager.getInstance().putNativeTemplateEntity("feedDetail", "biz014", cardEntity14);

            NativeTemplateEntity cardEntity15 = new NativeTemplateEntity();
            cardEntity15.setTemplateId("biz015");
            cardEntity15.setTemplateType(TypeHelper.TemplateType.NATIVE);
            cardEntity15.addNativeTemplateMeta(top2);
            cardEntity15.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 5));
            // biz015 gets MIDDLE 5, matching biz002 and biz008.
            NativeTemplateManager.getInstance().putNativeTemplateEntity("feedDetail", "biz015", cardEntity15);

            NativeTemplateEntity cardEntity17 = new NativeTemplateEntity();
            cardEntity17.setTemplateId("biz017");
            cardEntity17.setTemplateType(TypeHelper.TemplateType.NATIVE);
            cardEntity17.addNativeTemplateMeta(top2);
            cardEntity17.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 7));
            NativeTemplateManager.getInstance().putNativeTemplateEntity("feedDetail", "biz017", cardEntity17);

            NativeTemplateEntity cardEntity18 = new NativeTemplateEntity();
            cardEntity18.setTemplateId("biz018");
            cardEntity18.setTemplateType(TypeHelper.TemplateType.NATIVE);
            cardEntity18.addNativeTemplateMeta(top2);
            cardEntity18.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 7));
            NativeTemplateManager.getInstance().putNativeTemplateEntity("feedDetail", "biz018", cardEntity18);

            NativeTemplateEntity cardEntity19 = new NativeTemplateEntity();
            cardEntity19.setTemplateId("biz019");
            cardEntity19.setTemplateType(TypeHelper.TemplateType.NATIVE);
            cardEntity19.addNativeTemplateMeta(top2);
            cardEntity19.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 8));
            // biz019 gets MIDDLE 8, the same as biz001.
            NativeTemplateManager.getInstance().putNativeTemplateEntity("feedDetail", "biz019", cardEntity19);

            NativeTemplateEntity cardEntity20 = new NativeTemplateEntity();
            cardEntity20.setTemplateId("biz020");
            cardEntity20.setTemplateType(TypeHelper.TemplateType.NATIVE);
            cardEntity20.addNativeTemplateMeta(top2);
            cardEntity20.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 3));
            NativeTemplateManager.getInstance().putNativeTemplateEntity("feedDetail", "biz020", cardEntity20);

            NativeTemplateEntity cardEntity21 = new NativeTemplateEntity();
            cardEntity21.setTemplateId("biz021");
            cardEntity21.setTemplateType(TypeHelper.TemplateType.NATIVE);
            cardEntity21.addNativeTemplateMeta(top2);
            cardEntity21.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 7));
            NativeTemplateManager.getInstance().putNativeTemplateEntity("feedDetail", "biz021", cardEntity21);

            NativeTemplateEntity cardEntity22 = new NativeTemplateEntity();
            cardEntity22.setTemplateId("biz022");
            cardEntity22.setTemplateType(TypeHelper.TemplateType.NATIVE);
            cardEntity22.addNativeTemplateMeta(top2);
            cardEntity22.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 19));
            NativeTemplateManager.getInstance().putNativeTemplateEntity("feedDetail", "biz022", cardEntity22);

            NativeTemplateEntity cardEntity24 = new NativeTemplateEntity();
            cardEntity24.setTemplateId("biz024");
            cardEntity24.setTemplateType(TypeHelper.TemplateType.NATIVE);
            cardEntity24.addNativeTemplateMeta(top2);
            cardEntity24.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 20));
            // biz024 and biz025 get MIDDLE 20 and 21.
            NativeTemplateManager.getInstance().putNativeTemplateEntity("feedDetail", "biz024", cardEntity24);

            NativeTemplateEntity cardEntity25 = new NativeTemplateEntity();
            cardEntity25.setTemplateId("biz025");
            cardEntity25.setTemplateType(TypeHelper.TemplateType.NATIVE);
            cardEntity25.addNativeTemplateMeta(top2);
            cardEntity25.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 21));
            NativeTemplateManager.getInstance().putNativeTemplateEntity("feedDetail", "biz025", cardEntity25);

            NativeTemplateEntity cardEntity26 = new NativeTemplateEntity();
            cardEntity26.setTemplateId("biz026");
            cardEntity26.setTemplateType(TypeHelper.TemplateType.NATIVE);
            cardEntity26.addNativeTemplateMeta(top2);
            cardEntity26.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 14));
            // biz026 gets MIDDLE 14.
            NativeTemplateManager.getInstance().putNativeTemplateEntity("feedDetail", "biz026", cardEntity26);

            NativeTemplateEntity cardEntity28 = new NativeTemplateEntity();
            cardEntity28.setTemplateId("biz028");
            cardEntity28.setTemplateType(TypeHelper.TemplateType.NATIVE);
            cardEntity28.addNativeTemplateMeta(top2);
            cardEntity28.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 22));
            // biz028 gets MIDDLE 22 and biz029 below gets 30.
            NativeTemplateManager.getInstance().putNativeTemplateEntity("feedDetail", "biz028", cardEntity28);

            NativeTemplateEntity cardEntity29 = new NativeTemplateEntity();
            cardEntity29.setTemplateId("biz029");
            cardEntity29.setTemplateType(TypeHelper.TemplateType.NATIVE);
            cardEntity29.addNativeTemplateMeta(top2);
            cardEntity29.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 30));
            NativeTemplateManager.getInstance().putNativeTemplateEntity("feedDetail", "biz029", cardEntity29);

            NativeTemplateEntity cardEntity30 = new NativeTemplateEntity();
            cardEntity30.setTemplateId("biz030");
            cardEntity30.setTemplateType(TypeHelper.TemplateType.NATIVE);
            // biz030 and biz031 are the only entities that get no TOP meta; each holds just one
            // MIDDLE meta, both with value 31, where every other entity holds two metas.
            cardEntity30.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 31));
            NativeTemplateManager.getInstance().putNativeTemplateEntity("feedDetail", "biz030", cardEntity30);

            NativeTemplateEntity cardEntity31 = new NativeTemplateEntity();
            cardEntity31.setTemplateId("biz031");
            cardEntity31.setTemplateType(TypeHelper.TemplateType.NATIVE);
            cardEntity31.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 31));
            // biz031 is the last put. If any put before it throws, the exception leaves the
            // synchronized block, the lock is released and the flag stays false, so the next call
            // starts again from the first template and stores again the entries already put.
            NativeTemplateManager.getInstance().putNativeTemplateEntity("feedDetail", "biz031", cardEntity31);

            // Written only after all 39 puts have returned, still inside the lock, so a thread
            // that later sees true in the unlocked check finds every template already stored.
            // Setting it any earlier would let such a thread return while registration was still
            // in progress.
            registered = true;

        }

    }

}
