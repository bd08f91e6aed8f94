// Replacement for the runtime's service helper. This app has no starter service to start, so an
// activity goes on at once.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** Returns true: the caller runs its first-layout wait itself. */
		public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean fromService) {
			return true;
		}
	}
}
