package androidx.emoji2.text;

import com.fasterxml.jackson.core.type.ResolvedType;

import app.util.view.ViewUtils;

/**
 * Processor made by ViewUtils.createProcessor: the id, the resolved type and the helper for its
 * raw class.
 */
public final class TypeProcessor {
    public final int id;
    public final ResolvedType resolvedType;
    public final ViewUtils viewUtils;

    /**
     * Stores all three as given; the test checks that the type and helper are kept as the same
     * objects.
     */
    public TypeProcessor(int id, ResolvedType resolvedType, ViewUtils viewUtils) {
        this.id = id;
        this.resolvedType = resolvedType;
        this.viewUtils = viewUtils;
    }
}
