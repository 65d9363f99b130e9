package mixin;

/**
 * Declares no fields or methods of its own.
 */
public class MixInClass {
}
