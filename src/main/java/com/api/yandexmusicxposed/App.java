package com.api.yandexmusicxposed;

import android.app.Application;

import java.util.HashMap;

import target.TargetClass;

import databind.DeserializationFeature;
import databind.MapperFeature;
import databind.ObjectMapper;

import introspect.SimpleMixInResolver;

import type.ClassKey;

import othertarget.SecondTargetClass;

/**
 * Application subclass whose static block sets up one ObjectMapper shared by the whole process
 * before any model is parsed.
 */
public class App extends Application {
    /**
     * Every read of the model classes should go through this instance, or the mix-ins and lenient
     * features below do not apply.
     */
    public static final ObjectMapper MAPPER = new ObjectMapper(null, 0);

    static {
        // Register the same mix-in for both target classes directly in the mapper's mix-in table.
        SimpleMixInResolver targetMixIns = MAPPER._mixIns;
        // The mix-in table may not exist yet on a fresh mapper, so it is created on first use
        // rather than assumed.
        if (targetMixIns._localMixIns == null) {
            targetMixIns._localMixIns = new HashMap<>();
        }
        // Mix-ins are keyed by the target class, so a second put for the same class would replace
        // this one.
        targetMixIns._localMixIns.put(new ClassKey(TargetClass.class), mixin.MixInClass.class);
        // Same resolver object as above, so both classes end up in one shared table.
        SimpleMixInResolver secondTargetMixIns = MAPPER._mixIns;
        if (secondTargetMixIns._localMixIns == null) {
            secondTargetMixIns._localMixIns = new HashMap<>();
        }
        secondTargetMixIns._localMixIns.put(new ClassKey(SecondTargetClass.class), mixin.MixInClass.class);

        // These features are turned off so that partial or odd payloads still produce objects
        // instead of throwing.
        MAPPER.configure(DeserializationFeature.FAIL_ON_INVALID_SUBTYPE, false);
        MAPPER.configure(DeserializationFeature.FAIL_ON_UNRESOLVED_OBJECT_IDS, false);
        MAPPER.configure(DeserializationFeature.FAIL_ON_MISSING_CREATOR_PROPERTIES, false);
        MAPPER.configure(DeserializationFeature.FAIL_ON_MISSING_EXTERNAL_TYPE_ID_PROPERTY, false);
        MAPPER.configure(DeserializationFeature.FAIL_ON_NULL_CREATOR_PROPERTIES, false);
        // An empty string where an object is expected becomes null.
        MAPPER.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
        // Property names match regardless of case, so "ID" fills id as well.
        MAPPER.configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES, true);
    }
}
