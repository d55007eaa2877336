package app.flow.ref;

/**
 * Two views of one reference, one read-only and one writable.
 */
public interface Ref 
{
	Ref readOnly(); 
	
	/**
	 * The view with the named entry marked read-only.
	 */
	Ref readOnly(String name);
	
	Ref writable();
}
