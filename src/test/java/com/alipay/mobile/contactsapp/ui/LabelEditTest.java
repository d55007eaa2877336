package com.alipay.mobile.contactsapp.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.model.SocialLabelInfo;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Tapping a label in the contacts app's label list (20000186, actionType userLabel) opens its editor,
 * whose member grid rows show their cells (the add cell's icon, personalbase 0x3d).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LabelEditTest {
    @Test
    public void aLabelOpensItsEditor() throws Exception {
        Boot.program();
        Boot.signIn();
        Bundle params = new Bundle();
        params.putString("actionType", "userLabel");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000186", params);
        LabelListActivity_ list = Robolectric.buildActivity(LabelListActivity_.class, Boot.nextStartOf(LabelListActivity_.class)).setup().get();
        SocialLabelInfo label = new SocialLabelInfo();
        label.labelName = "Family";
        list.labels.add(label);
        list.listView.getOnItemClickListener().onItemClick(list.listView, null, 1, 1);

        Intent started = Boot.nextStartOf(LabelEditActivity_.class);
        LabelEditActivity_ editor = Robolectric.buildActivity(LabelEditActivity_.class, started).setup().get();
        assertNotNull(editor.findViewById(R.id.item_0).findViewById(R.id.icon));
    }

    @Test
    public void aMemberRemovedFromALabelIsSavedAsRemoved() throws Exception {
        Boot.program();
        Boot.signIn();
        Bundle params = new Bundle();
        params.putString("actionType", "userLabel");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000186", params);
        LabelListActivity_ list = Robolectric.buildActivity(LabelListActivity_.class, Boot.nextStartOf(LabelListActivity_.class)).setup().get();
        SocialLabelInfo label = new SocialLabelInfo();
        label.labelId = "1";
        label.labelName = "Family";
        ContactAccount member = new ContactAccount();
        member.userId = "2088000000000002";
        label.members.add(member);
        list.labels.add(label);
        list.listView.getOnItemClickListener().onItemClick(list.listView, null, 1, 1);

        LabelEditActivity_ editor = Robolectric.buildActivity(LabelEditActivity_.class, Boot.nextStartOf(LabelEditActivity_.class)).setup().get();
        editor.findViewById(R.id.item_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.item_0).performClick();
        assertTrue(editor.removedUsers.containsKey(member.userId));
        assertTrue(editor.addedUsers.isEmpty());
    }

    @Test
    public void anEditorWhoseLabelCannotBeReadCloses() throws Exception {
        Boot.program();
        Boot.signIn();
        Bundle params = new Bundle();
        params.putString("actionType", "userLabel");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000186", params);
        LabelListActivity_ list = Robolectric.buildActivity(LabelListActivity_.class, Boot.nextStartOf(LabelListActivity_.class)).setup().get();
        SocialLabelInfo label = new SocialLabelInfo();
        label.labelName = "Family";
        list.labels.add(label);
        list.listView.getOnItemClickListener().onItemClick(list.listView, null, 1, 1);

        Intent started = Boot.nextStartOf(LabelEditActivity_.class);
        started.putExtra("data", "Family");
        assertTrue(Robolectric.buildActivity(LabelEditActivity_.class, started).setup().get().isFinishing());
    }
}
