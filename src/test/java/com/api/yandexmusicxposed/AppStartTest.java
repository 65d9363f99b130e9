/*
 * Runs the app under Robolectric, which creates the Application named in the manifest. The test
 * then checks that, once startup is done, the shared App.MAPPER maps both TargetClass and
 * SecondTargetClass to MixInClass.
 */
package com.api.yandexmusicxposed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import mixin.MixInClass;
import othertarget.SecondTargetClass;
import target.TargetClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app from its manifest, as the device would.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsAppWithMixInsRegistered() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertEquals(MixInClass.class, App.MAPPER.findMixInClassFor(TargetClass.class));
        assertEquals(MixInClass.class, App.MAPPER.findMixInClassFor(SecondTargetClass.class));
    }
}
