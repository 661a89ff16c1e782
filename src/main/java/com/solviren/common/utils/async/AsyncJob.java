package com.solviren.common.utils.async;

import java.util.List;

/**
 * Work that AsyncJobRunner runs off the main thread.
 */
public interface AsyncJob {
    Object doWork(List args);
}
