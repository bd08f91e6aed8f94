// Replacement for the runtime's marker of its activities, written from main.java, which implements it.
package anywheresoftware.b4a;

public interface B4AActivity {
}
