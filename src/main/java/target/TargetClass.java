package target;

/**
 * Declares no fields or methods of its own.
 */
public class TargetClass {
}
