/*
 * A profile card showing one tappable entry whose title and target come from a JSON string passed
 * to bindData. A valid bind shows the card, sets its title and content description, logs one
 * exposure event and attaches an ActivityEntryClickListener that opens the url. Any other bind
 * hides the card.
 */
package com.alipay.android.phone.wallet.profileapp.profilecardview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.android.phone.wallet.profileapp.ProfileAppId;
import com.alipay.android.phone.wallet.profileapp.ProfileAppLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.util.SpmLogger;
import com.alipay.mobile.personalbase.view.ProfileBaseCardView;

import org.json.JSONObject;

public class ProfileMyActivityEntryCardView extends ProfileBaseCardView {

    private APTextView titleView;

    /**
     * Set after the first exposure log, so repeated binds on the same view log the exposure only
     * once.
     */
    private boolean exposed = false;

    public ProfileMyActivityEntryCardView(Context context) {
        super(context);
    }

    @Override
    protected void inflateLayout(Context context) {
        inflate(context, ProfileAppLayout.card_profile_my_activity_entry, this);
        titleView = (APTextView) this.findViewById(ProfileAppId.tv_myactivity_entry_title);
    }

    @Override
    public View getMenu() {
        return null;
    }

    @Override
    public TextView getTitleTv() {
        return null;
    }

    @Override
    public void bindData(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // getInt and getString throw when a key is missing, so the catch below logs the error
            // and leaves visibility and the listener as they were.
            int visible = jsonObject.getInt("visible");
            String title = jsonObject.getString("title");
            String url = jsonObject.getString("url");
            // Example: {"visible":1,"title":"A","url":"b"} shows the card; visible 0, an empty
            // title or an empty url hides it.
            if (visible == 1 && (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(url))) {
                if (!exposed) {
                    SpmLogger.spmWithAction("a21.b380.c2989.d4245", null, null, null, null, "exposure");
                    exposed = true;
                }
                setVisibility(View.VISIBLE);
                titleView.setText(title);
                setContentDescription(title);
                setOnClickListener(new ActivityEntryClickListener(this, url));
            } else {
                setVisibility(View.GONE);
            }
        } catch (Exception e) {
            SocialLogger.error("pfap_", e);
        }
    }
}
