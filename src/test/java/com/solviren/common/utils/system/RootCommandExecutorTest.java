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
    public void processesOfTheDeviceAreFoundByName() {
        long self = ProcessHandle.current().pid();
        boolean found = false;
        for (Object o : ProcessUtils.getProcesses(null, true)) {
            ProcessUtils.ProcessInfo info = (ProcessUtils.ProcessInfo) o;
            if (info.pid == self) {
                found = true;
                assertTrue(info.uid >= 0);
                assertTrue(ProcessUtils.getPidByName(info.name) > 0);
            }
        }
        assertTrue(found);
        assertEquals(-1, ProcessUtils.getPidByName("no_such_process_here"));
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
