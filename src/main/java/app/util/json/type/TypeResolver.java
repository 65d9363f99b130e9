package app.util.json.type;

import com.fasterxml.jackson.core.type.ResolvedType;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeBindings;

/**
 * Resolves a type against the bindings in force where it is used.
 */
public interface TypeResolver {
    /**
     * ViewUtils.createProcessor takes one; the test passes one that returns the type unchanged.
     */
    ResolvedType resolve(JavaType javaType, TypeBindings typeBindings);
}
