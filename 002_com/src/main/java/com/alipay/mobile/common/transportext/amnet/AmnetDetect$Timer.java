/*
 * Per-link timer, reused across retries. begin and end wrap the base timer, errorMem and errorSys
 * expose its failure flags, and a timeout is posted as an event carrying the timer ID.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetDetect$Timer extends AmnetObj.Timer
{
	final AmnetDetect outer;
	
	private AmnetDetect$Link connection;

	public AmnetDetect$Timer(AmnetDetect outer, AmnetDetect$Link connection)
	{
		super("detection");
		
		this.outer = outer;
		
		this.connection = connection;
	}
	
	@Override
	protected void asyncTimeOut(long ID)
	{
		outer.owner.handler.post(new AmnetDetect$TimeOutEvent(outer, connection, ID));
	}
	
	public boolean begin(long milliseconds)
	{
		return doBegin(milliseconds);
	}
	
	public boolean end()
	{
		return doEnd();
	}
	
	public boolean errorMem()
	{
		return errMem;
	}
	
	public boolean errorSys()
	{
		return errSys;
	}
}
