package othertarget;

/**
 * Declares no fields or methods of its own.
 */
public class SecondTargetClass {
}
