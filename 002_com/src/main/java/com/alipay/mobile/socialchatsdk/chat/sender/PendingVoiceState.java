/*
 * Holds a voice upload result that arrived before its request existed.
 */
package com.alipay.mobile.socialchatsdk.chat.sender;

final class PendingVoiceState
{
	final VoiceSender owner;

	String cloudId;
	boolean uploadSucceeded;

	PendingVoiceState(VoiceSender sender)
	{
		owner = sender;
	}
}
