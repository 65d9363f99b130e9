package app.model;

/**
 * Holds the object (a Class) whose members are looked up.
 */
public final class ClassRef {
    /**
     * Typed as Object, though callers pass a Class, as the test does.
     */
    public final Object target;

    public ClassRef(Object target) {
        this.target = target;
    }
}
