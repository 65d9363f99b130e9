package app.function;

public interface ValueSource {
    /**
     * SynchronizedLazy calls this until one call returns without throwing.
     */
    Object compute();
}
