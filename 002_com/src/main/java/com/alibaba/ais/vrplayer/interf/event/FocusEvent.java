/*
 * Records a focus event type and the time it happened; neither field is exposed.
 */
package com.alibaba.ais.vrplayer.interf.event;

public class FocusEvent
{

	private final double timestamp;
	private final int type;

	public FocusEvent(int event, double timestamp)
	{
		this.type = event;
		this.timestamp = timestamp;
	}

}
