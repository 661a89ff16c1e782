/*
 * Worker-thread job for a removed package. Every current item whose cloud item names that package
 * is queued for removal through dropItem. When the controller reports the center as collapsed, the
 * manager rebuilds at once, which removes those items and refreshes the controller; otherwise the
 * removals wait for a later rebuild.
 */
package com.solviren.masterlib.notifycenter.quick;

import com.solviren.common.app.KApplication;
import com.solviren.common.utils.pm.Logger;
import com.solviren.masterlib.notifycenter.notifydex.NotifyItem;
import com.solviren.masterlib.notifycenter.notifydex.cloud.CloudItem;

import java.util.Iterator;
import java.util.List;

final class PackageRemovedTask implements Runnable
{
	final QuickInstallReceiver receiver;
	final String packageName;

	PackageRemovedTask(QuickInstallReceiver quickInstallReceiver, String packageName)
	{
		receiver = quickInstallReceiver;
		this.packageName = packageName;
	}

	@Override
	public void run()
	{
		// A null package name, or a null or empty item list, ends the job without queuing
		// anything.
		if(packageName == null)
		{
			return;
		}

		List items = NotifyCenterManager.getInstance(KApplication.getAppContext()).getItems();
		if(items == null || items.isEmpty())
		{
			return;
		}

		for(Iterator iterator = items.iterator(); iterator.hasNext();)
		{
			NotifyItem notifyItem = (NotifyItem) iterator.next();
			CloudItem cloudItem = notifyItem.getCloudItem();
			// Items that have no cloud item or no package name cannot match and are skipped.
			if(cloudItem == null || cloudItem.getPkgName() == null)
			{
				continue;
			}

			if(packageName.equals(cloudItem.getPkgName()))
			{
				Logger.debug("km_m_notification_center_NotifyCenterQuickInstallReceiver", "NotifyCenterQuickInstallReceiver [ACTION_PACKAGE_REMOVED] : " + packageName);
				NotifyCenterManager.getInstance(KApplication.getAppContext()).dropItem(notifyItem);
			}
		}

		if(receiver.isCollapsed())
		{
			NotifyCenterManager.getInstance(KApplication.getAppContext()).rebuild(true);
		}
	}
}
