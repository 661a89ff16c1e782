/*
 * Declares callbacks for a task being added, inserted at a position, or removed.
 */
package newpackage.tmsdk.common.module.executor;

public abstract interface TaskCallback {
	public abstract void onTaskAdded(TaskInfo ti);

	public abstract void onTaskAddedAt(TaskInfo ti, int position);

	public abstract void onTaskRemoved(TaskInfo ti);
}
