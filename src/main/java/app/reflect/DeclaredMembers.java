/*
 * Produces, through compute, either the declared fields or the declared methods of the class held
 * in a ClassRef's target, picked by the int kind given at construction.
 */
package app.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.model.ClassRef;
import app.function.ValueSource;
import app.runtime.Checks;
import app.runtime.LazyValue;

public final class DeclaredMembers extends LazyValue implements ValueSource {
    public final int kind;
    public final ClassRef ref;

    public DeclaredMembers(ClassRef ref, int kind) {
        this.kind = kind;
        this.ref = ref;
    }

    @Override
    public final Object compute() {
        // Only kind 0 yields Field[]; any other value, such as 1 or -1, yields Method[].
        switch (kind) {
            case 0: {
                Field[] fs = ((Class) ref.target).getDeclaredFields();
                Checks.checkValueNotNull(fs, "clz.declaredFields");
                return fs;
            }
            default: {
                Method[] mtds = ((Class) ref.target).getDeclaredMethods();
                Checks.checkValueNotNull(mtds, "clz.declaredMethods");
                return mtds;
            }
        }
    }
}
