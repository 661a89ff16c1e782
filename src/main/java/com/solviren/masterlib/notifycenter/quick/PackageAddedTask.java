/*
 * Worker-thread job for a newly installed package. Every waiting cloud item whose package name
 * matches is queued on the manager through addItem, and several can match one package. When the
 * controller reports the center as collapsed, the manager rebuilds at once, which stores the new
 * shortcuts and refreshes; otherwise the queue waits for a later rebuild.
 */
package com.solviren.masterlib.notifycenter.quick;

import com.solviren.common.app.KApplication;
import com.solviren.common.utils.pm.Logger;
import com.solviren.masterlib.notifycenter.notifydex.cloud.CloudItem;

import java.util.Iterator;
import java.util.List;

final class PackageAddedTask implements Runnable
{
	final QuickInstallReceiver receiver;

	final String packageName;

	PackageAddedTask(QuickInstallReceiver quickInstallReceiver, String packageName)
	{
		receiver = quickInstallReceiver;
		this.packageName = packageName;
	}

	@Override
	public void run()
	{
		// A null package name, or a null or empty waiting list, ends the job without touching the
		// manager.
		if(packageName == null)
		{
			return;
		}

		final List infos = NotifyCenterManager.getInstance(KApplication.getAppContext()).getInfos();
		if(infos == null || infos.isEmpty())
		{
			return;
		}

		for(Iterator iterator = infos.iterator(); iterator.hasNext();)
		{
			CloudItem cloudItem = (CloudItem) iterator.next();
			if(packageName.equals(cloudItem.getPkgName()))
			{
				// 1. //应用程序安装信息相匹配
				// 2.// 保存起来
				// 3. //如果面板是折叠状态, 则立即重建

				Logger.debug("km_m_notification_center_NotifyCenterQuickInstallReceiver", "NotifyCenterQuickInstallReceiver [ACTION_PACKAGE_ADDED] : " + packageName);
				NotifyCenterManager.getInstance(KApplication.getAppContext()).addItem(cloudItem);
			}
		}

		if(receiver.isCollapsed())
		{
			NotifyCenterManager.getInstance(KApplication.getAppContext()).rebuild(true);
		}

	}
}
