/*
 * Keeps a lazily created Event_factory in an instance field and has no other behavior.
 */
package factories;

public class Event_factory
{
	private Event_factory _instance;
	
	public Event_factory getInstance()
	{
		if(_instance == null)
		{
			_instance = new Event_factory();
		}
		return _instance;
	}
	
	private Event_factory()
	{
	}
	
	
}
