package com.api.yandexmusicxposed;

import android.app.Application;

import target.TargetClass;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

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
    public static final ObjectMapper MAPPER = new ObjectMapper();

    static {
        // Register the same mix-in for both target classes in the mapper's mix-in table.
        // Mix-ins are keyed by the target class, so a second call for the same class would replace
        // this one.
        MAPPER.addMixIn(TargetClass.class, mixin.MixInClass.class);
        // Same mapper as above, so both classes end up in one shared table.
        MAPPER.addMixIn(SecondTargetClass.class, mixin.MixInClass.class);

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
