package app.runtime;

/**
 * Base of the values that are computed on request.
 */
public abstract class LazyValue
{
}
