package app.util;

import app.util.checks.NullChecks;

/**
 * Argument checks; checkNotNull(Object, String) is inherited from NullChecks.
 */
public abstract class ArgChecks extends NullChecks
{
}
