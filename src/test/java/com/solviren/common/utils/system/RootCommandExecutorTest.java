package com.solviren.common.utils.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RootCommandExecutorTest {

    @Test
    public void withoutSuThereIsNoRootAndCommandsFail() {
        RootCommandExecutor executor = new RootCommandExecutor();
        assertFalse(executor.isRooted());
        assertFalse(executor.requestRoot(true));
        assertFalse(executor.isRootGranted(true));
        assertFalse(executor.hasRoot());
        VTCmdResult result = executor.execute("id");
        assertFalse(result.isSuccess());
        List<VTCmdResult> results = executor.execute(Arrays.asList("id", "ls"));
        assertEquals(2, results.size());
        assertFalse(results.get(1).isSuccess());
    }

    @Test
    public void shellSessionRunsCommandsOneAfterAnother() throws Exception {
        RootSession shell = ShellFactory.open("sh");
        try {
            VTCmdResult first = shell.exec("echo one");
            assertTrue(first.isSuccess());
            assertEquals("one", first.stdout);
            assertFalse(shell.exec("false").isSuccess());
            assertEquals("two", shell.exec("echo two").output);
        } finally {
            shell.close();
        }
    }
}
