package app.reflect;

/**
 * Declares no fields or methods, so instances differ only by identity.
 */
public final class CacheSlot {
}
