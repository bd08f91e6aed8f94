// Replacement for the runtime's wrapper of the last exception caught by a sub.
package anywheresoftware.b4a.objects;

public class B4AException {
	private final Exception exception;

	public B4AException(Exception exception) {
		this.exception = exception;
	}

	public Exception getObject() {
		return exception;
	}

	@Override
	public String toString() {
		return String.valueOf(exception);
	}
}
