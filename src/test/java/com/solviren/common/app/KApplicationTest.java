package com.solviren.common.app;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.solviren.master.app.KMApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KApplicationTest {

    @Test
    public void manifestApplicationHoldsTheContextOfTheMainProcess() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof KMApplication);
        assertSame(RuntimeEnvironment.getApplication(), KApplication.getInstance());
        assertSame(RuntimeEnvironment.getApplication(), KApplication.getAppContext().getApplicationContext());
        assertTrue(KApplication.isMainProcess());
    }
}
