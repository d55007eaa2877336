/*
 * Holds one row of the concern card: an icon URL, a display name and the scheme opened on tap.
 */
package com.alipay.android.phone.wallet.profileapp.profilecardview;

final class ConcernItem {
    final ProfileMyConcernCardView owner;

    public String iconUrl;
    public String name;
    public String action;

    ConcernItem(ProfileMyConcernCardView owner) {
        this.owner = owner;
    }
}
