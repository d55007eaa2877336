package com.alipay.android.phone.globalsearch.heat;

import com.alipay.android.phone.globalsearch.model.SearchStat;

/**
 * Builds a SearchStat for one followed name and hands it to the owner. The priority from
 * getHeatCount decides which owner routine stores it.
 */
final class AddLifeFollowTask implements Runnable
{
    final int count;
    final String followName;
    final UseHeatDb owner;

    AddLifeFollowTask(UseHeatDb follower, int count, String followName) {
        super();
        this.owner = follower;
        this.count = count;
        this.followName = followName;
    }

    public final void run() {
        SearchStat searchStat = new SearchStat();
        searchStat.count = this.count;
        searchStat.label = this.followName;
        searchStat.timestamp = System.currentTimeMillis();
        searchStat.priority = this.owner.getHeatCount(this.count, this.followName);
        // Priorities above 1 go through updateHeat. Priorities of 1 or below, including zero and
        // negatives, go through insertHeat.
        if (searchStat.priority > 1) {
            UseHeatDb.updateHeat(this.owner, searchStat);
        }
        else {
            UseHeatDb.insertHeat(this.owner, searchStat);
        }
    }
}
