/*
 * Supplies typed tasks; only type 0 replaces the manager's tasks.
 */
package com.bridera.lockercommon.net.tips;

import java.util.List;

public interface TipsTaskSource {

	int getType();

	List getTasks();
}
