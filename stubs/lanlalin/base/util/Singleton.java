/*
 * Stand-in for the bundled SDK's lazy singleton holder (lanlalin.base.util.Singleton): get()
 * makes the instance with create() on first use and returns the same one after.
 */
package lanlalin.base.util;

public abstract class Singleton {
    private Object instance;

    protected abstract Object create();

    public final synchronized Object get() {
        if (instance == null)
            instance = create();
        return instance;
    }
}
