/*
 * A plain mutable record of one task: its runnable, name, flags, timing values, cancel flag,
 * priority and extra data.
 */
package newpackage.tmsdk.common.module.executor;

public class TaskInfo {
	public Runnable runnable;
	public String name;
	public int flags;
	public long delayMillis;
	public long startTime;
	public long endTime;
	public long timeoutMillis;
	public boolean cancelled;
	public int priority;
	public Object extra;
}
