package app.flow.ref;

/**
 * Told when a reference that SyncUtil.sync watches changes.
 */
public interface RefObserver 
{
	void onChanged(Ref parent);
}
