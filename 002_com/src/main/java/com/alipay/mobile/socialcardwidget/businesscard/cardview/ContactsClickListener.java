/*
 * Click handler for the friends-recommend card. It logs the click and passes one of two fixed
 * scheme URIs to the card's schemeService, choosing between them by the card's showMore flag.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.net.Uri;
import android.view.View;

final class ContactsClickListener implements View.OnClickListener {
    final SocialFriendsRecommend friendsRecommend;

    ContactsClickListener(SocialFriendsRecommend socialFriendsRecommend) {
        this.friendsRecommend = socialFriendsRecommend;
    }

    @Override
    public final void onClick(View view) {
        // With showMore set, the URI with actionTypeContactPage is opened and logged as
        // clickContacts. Otherwise the URI with actionType recommendList is opened and logged as
        // clickKnowns.
        if (this.friendsRecommend.showMore) {
            SocialFriendsRecommend.logBehavior(this.friendsRecommend, null, "clickContacts");
            this.friendsRecommend.schemeService.process(Uri.parse("alipays://platformapi/startapp?appId=20000820&actionType=actionTypeContactPage&source=by_potential_friend_to_contacts"));
            return;
        }
        SocialFriendsRecommend.logBehavior(this.friendsRecommend, null, "clickKnowns");
        this.friendsRecommend.schemeService.process(Uri.parse("alipays://platformapi/startapp?appId=20000186&actionType=recommendList&source=by_potential_friend_driectto_list"));
    }
}
