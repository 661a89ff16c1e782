/*
 * Extends ServiceCallback with a result carrying raw bytes plus a type and task ID.
 */
package net.melsatia;

public interface ByteResultCallback extends ServiceCallback {
void onByteResult(int aId, int sId, int rId, int resultCode, int cType, int taskId, byte[] data);
}
