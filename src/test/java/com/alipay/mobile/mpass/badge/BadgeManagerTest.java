package com.alipay.mobile.mpass.badge;

import static org.junit.Assert.assertTrue;

import com.alipay.mobile.mpass.badge.model.BadgeInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Badge acks: a clicked badge's path stays pending until an ack that carried it succeeds.
 */
@RunWith(RobolectricTestRunner.class)
public class BadgeManagerTest {
    @Test
    public void anAckThatSucceedsKeepsThePathsAckedAfterIt() {
        final List<List<String>> sent = new ArrayList<List<String>>();
        final List<BadgeDataTransfer.Callback> answers = new ArrayList<BadgeDataTransfer.Callback>();
        BadgeManager badges = BadgeManager.getInstance(RuntimeEnvironment.getApplication());
        badges.setBadgeDataTransfer(new BadgeDataTransfer() {
            @Override
            public void ack(List<String> paths, Callback callback) {
                sent.add(new ArrayList<String>(paths));
                answers.add(callback);
            }
        });
        badges.refreshAfterLogin("2088000000000001");
        badges.insertRemoteBadgeInfo(Arrays.asList(new BadgeInfo("home,bill", 1, 0, "num"),
                new BadgeInfo("home,coupon", 1, 0, "num"), new BadgeInfo("home,card", 1, 0, "num")));
        badges.ackClick("bill");
        badges.ackClick("coupon");
        answers.get(0).success();
        answers.get(1).fail();
        badges.ackClick("card");
        assertTrue(sent.get(2).toString(), sent.get(2).contains("coupon"));
    }
}
