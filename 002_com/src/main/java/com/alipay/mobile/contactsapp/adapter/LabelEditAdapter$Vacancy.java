package com.alipay.mobile.contactsapp.adapter;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

/**
 * Blank filler cell that completes the last row of four.
 */
public class LabelEditAdapter$Vacancy extends ContactAccount
{
}
