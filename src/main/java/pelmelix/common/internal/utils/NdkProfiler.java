/*
 * Declares two private native methods, one starting profiling with a label, path and options, one
 * ending it.
 */
package pelmelix.common.internal.utils;

public final class NdkProfiler
{
  // Implemented in native code
  private native boolean nStartProfiling(String label, String path, int options);
  
  private native void nEndProfiling();
}
