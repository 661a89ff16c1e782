/*
 * Wraps the platform package manager taken from the shared context, so that a failing lookup gives
 * callers a fallback value instead of an uncaught error. Each wrapped method calls the same
 * delegate inside a catch of Throwable. Lookups that declare NameNotFoundException rethrow it, and
 * also raise a new one when the delegate yields null. Permission edits rethrow SecurityException,
 * and the remaining wrapped methods fall back to null, false, an empty list or -9999.
 * getInstalledPackages can also draw on a provider held by KApplication, and getText reads through
 * TextProvider in one process type. The methods after the wrapped group forward straight to the
 * delegate with no catch, and getInstance lazily builds the one shared instance.
 */
package com.solviren.common.utils.pm;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.FeatureInfo;
import android.content.pm.InstrumentationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.solviren.common.app.KApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * PackageManager wrapper that swallows failures of the underlying manager and
 * returns defaults instead (null, false, -9999), except for the exceptions the
 * platform API documents.
 */
public class SafePackageManager extends PackageManagerBase
{
	/**
	 * Holds the single shared instance. It is volatile so that a thread which sees it non-null in
	 * the unlocked check of getInstance also sees a fully built object with its delegate set.
	 */
	private static volatile SafePackageManager instance = null;
	/**
	 * Every call forwards to this package manager. The constructor sets it once from the shared
	 * context. It is protected, so subclasses can reach it or replace it.
	 */
	protected PackageManager delegate = null;

	/**
	 * Protected, so only getInstance and subclasses build instances. It reads the context from
	 * ContextHolder, so that holder must have a context by the time getInstance is first called.
	 */
	protected SafePackageManager()
	{
		delegate = com.solviren.common.framework.context.ContextHolder.getContext().getPackageManager();
	}

	/**
	 * Double-checked locking. The outer check skips the lock once the instance exists. The inner
	 * check, made while holding the lock on the class, stops two threads that both saw null from
	 * each building an instance. Every later call returns the same object with the same delegate.
	 */
	public static SafePackageManager getInstance()
	{
		if (instance == null)
		{
			synchronized (SafePackageManager.class) {
				if (instance == null)
					instance = new SafePackageManager();
			}
		}
		return instance;
	}

	/**
	 * Any Throwable from the delegate is caught, and only NameNotFoundException is rethrown as it
	 * is. Any other error leaves packageInfo null, and the check below turns that into a fresh
	 * NameNotFoundException. For example, a RuntimeException thrown by the delegate reaches the
	 * caller as a NameNotFoundException with no message, so callers only ever see a non-null
	 * result or that exception.
	 */
	@Override
	public PackageInfo getPackageInfo(String packageName, int flags) throws NameNotFoundException
	{
		PackageInfo packageInfo = null;
		try {
			packageInfo = this.delegate.getPackageInfo(packageName, flags);
		} catch (Throwable e) {
			if ((e instanceof NameNotFoundException))
				throw ((NameNotFoundException) e);
		}
		// This also covers a delegate that returns null without throwing, so a null result never
		// escapes this method.
		if (packageInfo == null)
			throw new NameNotFoundException();
		return packageInfo;
	}

	/**
	 * Returns the delegate's array, or null when the delegate throws. No exception escapes, so
	 * callers must handle a null result.
	 */
	@Override
	public String[] currentToCanonicalPackageNames(String[] names) {
		String[] result = null;
		try {
			result = this.delegate.currentToCanonicalPackageNames(names);
		} catch (Throwable e) {
		}
		return result;
	}

	/**
	 * Works the same way as currentToCanonicalPackageNames: the delegate's result is returned, or
	 * null after any Throwable.
	 */
	@Override
	public String[] canonicalToCurrentPackageNames(String[] names) {
		String[] result = null;
		try {
			result = this.delegate.canonicalToCurrentPackageNames(names);
		} catch (Throwable e) {
		}
		return result;
	}

	/**
	 * A null result means either that the delegate found no launch intent or that the call failed.
	 * The two cases can't be told apart here.
	 */
	@Override
	public Intent getLaunchIntentForPackage(String packageName) {
		Intent result = null;
		try {
			result = this.delegate.getLaunchIntentForPackage(packageName);
		} catch (Throwable e) {
		}
		return result;
	}

	/**
	 * Uses the same pattern as getPackageInfo. NameNotFoundException passes through, while any
	 * other error, or a null array, ends as a new NameNotFoundException.
	 */
	@Override
	public int[] getPackageGids(String packageName) throws NameNotFoundException {
		int[] result = null;
		try {
			result = this.delegate.getPackageGids(packageName);
		} catch (Throwable e) {
			if ((e instanceof NameNotFoundException))
				throw ((NameNotFoundException) e);
		}
		if (result == null)
			throw new NameNotFoundException();
		return result;
	}

	@Override
	public PermissionInfo getPermissionInfo(String name, int flags) throws NameNotFoundException {
		PermissionInfo permissionInfo = null;
		try {
			permissionInfo = this.delegate.getPermissionInfo(name, flags);
		} catch (Throwable e) {
			if ((e instanceof NameNotFoundException))
				throw ((NameNotFoundException) e);
		}
		if (permissionInfo == null)
			throw new NameNotFoundException();
		return permissionInfo;
	}

	/**
	 * An empty list from the delegate is returned as it is. Only a null list, including one left
	 * null by a swallowed error, becomes NameNotFoundException. The raw List type lets the
	 * delegate's result be stored and returned without a cast.
	 */
	@Override
	public List<PermissionInfo> queryPermissionsByGroup(String group, int flags) throws NameNotFoundException {
		List result = null;
		try {
			result = this.delegate.queryPermissionsByGroup(group, flags);
		} catch (Throwable e) {
			if ((e instanceof NameNotFoundException))
				throw ((NameNotFoundException) e);
		}
		if (result == null)
			throw new NameNotFoundException();
		return result;
	}

	@Override
	public PermissionGroupInfo getPermissionGroupInfo(String name, int flags) throws NameNotFoundException {
		PermissionGroupInfo permissionGroupInfo = null;
		try {
			permissionGroupInfo = this.delegate.getPermissionGroupInfo(name, flags);
		} catch (Throwable e) {
			if ((e instanceof NameNotFoundException))
				throw ((NameNotFoundException) e);
		}
		if (permissionGroupInfo == null)
			throw new NameNotFoundException();
		return permissionGroupInfo;
	}

	/**
	 * When the delegate throws, this returns null rather than an empty list.
	 */
	@Override
	public List<PermissionGroupInfo> getAllPermissionGroups(int flags) {
		List result = null;
		try {
			result = this.delegate.getAllPermissionGroups(flags);
		} catch (Throwable e) {
		}
		return result;
	}

	/**
	 * Uses the rethrow-or-raise pattern of getPackageInfo, so a caller that gets no exception
	 * always holds a non-null ApplicationInfo.
	 */
	@Override
	public ApplicationInfo getApplicationInfo(String packageName, int flags) throws NameNotFoundException {
		ApplicationInfo applicationInfo = null;
		try {
			applicationInfo = this.delegate.getApplicationInfo(packageName, flags);
		} catch (Throwable e) {
			if ((e instanceof NameNotFoundException))
				throw ((NameNotFoundException) e);
		}
		if (applicationInfo == null)
			throw new NameNotFoundException();
		return applicationInfo;
	}

	/**
	 * Applies the same rethrow-or-raise pattern to a component lookup. getReceiverInfo,
	 * getServiceInfo and getProviderInfo below follow it exactly.
	 */
	@Override
	public ActivityInfo getActivityInfo(ComponentName component, int flags) throws NameNotFoundException {
		ActivityInfo activityInfo = null;
		try {
			activityInfo = this.delegate.getActivityInfo(component, flags);
		} catch (Throwable e) {
			if ((e instanceof NameNotFoundException))
				throw ((NameNotFoundException) e);
		}
		if (activityInfo == null)
			throw new NameNotFoundException();
		return activityInfo;
	}

	@Override
	public ActivityInfo getReceiverInfo(ComponentName component, int flags) throws NameNotFoundException {
		ActivityInfo receiverInfo = null;
		try {
			receiverInfo = this.delegate.getReceiverInfo(component, flags);
		} catch (Throwable e) {
			if ((e instanceof NameNotFoundException))
				throw ((NameNotFoundException) e);
		}
		if (receiverInfo == null)
			throw new NameNotFoundException();
		return receiverInfo;
	}

	@Override
	public ServiceInfo getServiceInfo(ComponentName component, int flags) throws NameNotFoundException {
		ServiceInfo serviceInfo = null;
		try {
			serviceInfo = this.delegate.getServiceInfo(component, flags);
		} catch (Throwable e) {
			if ((e instanceof NameNotFoundException))
				throw ((NameNotFoundException) e);
		}
		if (serviceInfo == null)
			throw new NameNotFoundException();
		return serviceInfo;
	}

	/**
	 * Builds the result in up to three steps. First it asks the delegate. It then asks the
	 * KApplication provider when the delegate throws or returns null or an empty list. Finally it
	 * uses a new empty ArrayList if the list is still null. For example, if the delegate throws
	 * and no provider is set, the caller gets an empty list, so this method never returns null.
	 */
	@Override
	public List<PackageInfo> getInstalledPackages(int flags) {
		List packages = null;
		try {
			packages = this.delegate.getInstalledPackages(flags);
		} catch (Throwable e)
		{
		}
		// Fall back to the application's own package list when the system returns nothing
		if ((packages == null) || (packages.size() <= 0))
		{
			// The provider is read again on each fallback, not cached. Its result replaces the
			// delegate's list even when that result is itself empty or null.
			InstalledPackagesProvider provider =  com.solviren.common.app.KApplication.getInstalledPackagesProvider();
			if (provider != null)
			{
				packages = provider.getInstalledPackages(flags);
			}
		}
		// This last guard keeps the result non-null when the provider is missing or returns null.
		if (packages == null)
		{
			packages = new ArrayList();
		}
		return packages;
	}

	/**
	 * Unlike getInstalledPackages, this method has no fallback source, so an error thrown by the
	 * delegate yields null.
	 */
	@Override
	public List<PackageInfo> getPackagesHoldingPermissions(String[] permissions, int flags) {
		List packagesHoldingPermissions = null;
		try {
			packagesHoldingPermissions = this.delegate.getPackagesHoldingPermissions(permissions, flags);
		} catch (Throwable e) {
		}
		return packagesHoldingPermissions;
	}

	/**
	 * Returns -9999 only when the delegate throws; a successful call returns the delegate's code
	 * unchanged.
	 */
	@Override
	public int checkPermission(String permName, String packageName) {
		int result = -9999;
		try {
			result = this.delegate.checkPermission(permName, packageName);
		} catch (Throwable e) {
		}
		return result;
	}

	/**
	 * SecurityException is passed on, so callers still learn that the caller lacks the right.
	 * Every other error is swallowed and reported as false, which can't be told apart from a false
	 * result returned by the delegate.
	 */
	@Override
	public boolean addPermission(PermissionInfo info) {
		boolean result = false;
		try {
			result = this.delegate.addPermission(info);
		} catch (Throwable e) {
			if ((e instanceof SecurityException))
				throw ((SecurityException) e);
		}
		return result;
	}

	/**
	 * Follows the rule of addPermission: only SecurityException escapes, and any other failure
	 * reads as false.
	 */
	@Override
	public boolean addPermissionAsync(PermissionInfo info) {
		boolean result = false;
		try {
			result = this.delegate.addPermissionAsync(info);
		} catch (Throwable e) {
			if ((e instanceof SecurityException))
				throw ((SecurityException) e);
		}
		return result;
	}

	/**
	 * This method returns nothing, so a swallowed error leaves no trace. Only SecurityException
	 * reaches the caller.
	 */
	@Override
	public void removePermission(String name) {
		try {
			this.delegate.removePermission(name);
		} catch (Throwable e) {
			if ((e instanceof SecurityException))
				throw ((SecurityException) e);
		}
	}

	/**
	 * Returns -9999 when the delegate throws. The uid overload below uses the same value.
	 */
	@Override
	public int checkSignatures(String pkg1, String pkg2) {
		int result = -9999;
		try {
			result = this.delegate.checkSignatures(pkg1, pkg2);
		} catch (Throwable e) {
		}
		return result;
	}

	/**
	 * Compares by uid rather than by package name, with the same -9999 fallback when the delegate
	 * throws.
	 */
	@Override
	public int checkSignatures(int uid1, int uid2) {
		int result = -9999;
		try {
			result = this.delegate.checkSignatures(uid1, uid2);
		} catch (Throwable e) {
		}
		return result;
	}

	/**
	 * Returns null when the delegate throws, and also whenever the delegate itself returns null
	 * for the uid.
	 */
	@Override
	public String[] getPackagesForUid(int uid) {
		String[] packagesForUid = null;
		try {
			packagesForUid = this.delegate.getPackagesForUid(uid);
		} catch (Throwable e) {
		}
		return packagesForUid;
	}

	@Override
	public String getNameForUid(int uid) {
		String nameForUid = null;
		try {
			nameForUid = this.delegate.getNameForUid(uid);
		} catch (Throwable e) {
		}
		return nameForUid;
	}

	/**
	 * The empty ArrayList is kept only when the delegate throws. Whatever the delegate returns,
	 * null included, replaces it.
	 */
	@Override
	public List<ApplicationInfo> getInstalledApplications(int flags) {
		List installedApplications = new ArrayList();
		try {
			installedApplications = this.delegate.getInstalledApplications(flags);
		} catch (Throwable e) {
		}
		return installedApplications;
	}

	@Override
	public String[] getSystemSharedLibraryNames() {
		String[] systemSharedLibraryNames = null;
		try {
			systemSharedLibraryNames = this.delegate.getSystemSharedLibraryNames();
		} catch (Throwable e) {
		}
		return systemSharedLibraryNames;
	}

	@Override
	public FeatureInfo[] getSystemAvailableFeatures() {
		FeatureInfo[] systemAvailableFeatures = null;
		try {
			systemAvailableFeatures = this.delegate.getSystemAvailableFeatures();
		} catch (Throwable e) {
		}
		return systemAvailableFeatures;
	}

	/**
	 * Any failure reads as the feature being absent, the same as a false answer from the delegate.
	 */
	@Override
	public boolean hasSystemFeature(String name) {
		boolean hasSystemFeature = false;
		try {
			hasSystemFeature = this.delegate.hasSystemFeature(name);
		} catch (Throwable e) {
		}
		return hasSystemFeature;
	}

	/**
	 * Returns null on failure, so callers can't tell a failed call from no matching activity.
	 */
	@Override
	public ResolveInfo resolveActivity(Intent intent, int flags) {
		ResolveInfo resolveActivity = null;
		try {
			resolveActivity = this.delegate.resolveActivity(intent, flags);
		} catch (Throwable e) {
		}
		return resolveActivity;
	}

	/**
	 * Starts from Collections.emptyList, which is immutable. On failure, callers get an empty list
	 * they must not add to, and a successful call returns the delegate's list instead.
	 */
	@Override
	public List<ResolveInfo> queryIntentActivities(Intent intent, int flags) {
		List queryIntentActivities = Collections.emptyList();
		try {
			queryIntentActivities = this.delegate.queryIntentActivities(intent, flags);
		} catch (Throwable e) {
		}
		return queryIntentActivities;
	}

	@Override
	public List<ResolveInfo> queryIntentActivityOptions(ComponentName caller, Intent[] specifics, Intent intent, int flags) {
		// Unlike queryIntentActivities, this method and the other query methods below start from
		// null, so a failed call returns null rather than an empty list.
		List queryIntentActivityOptions = null;
		try {
			queryIntentActivityOptions = this.delegate.queryIntentActivityOptions(caller, specifics, intent, flags);
		} catch (Throwable e) {
		}
		return queryIntentActivityOptions;
	}

	@Override
	public List<ResolveInfo> queryBroadcastReceivers(Intent intent, int flags) {
		List queryBroadcastReceivers = null;
		try {
			queryBroadcastReceivers = this.delegate.queryBroadcastReceivers(intent, flags);
		} catch (Throwable e) {
		}
		return queryBroadcastReceivers;
	}

	@Override
	public ResolveInfo resolveService(Intent intent, int flags) {
		ResolveInfo resolveService = null;
		try {
			resolveService = this.delegate.resolveService(intent, flags);
		} catch (Throwable e) {
		}
		return resolveService;
	}

	@Override
	public List<ResolveInfo> queryIntentServices(Intent intent, int flags) {
		List queryIntentServices = null;
		try {
			queryIntentServices = this.delegate.queryIntentServices(intent, flags);
		} catch (Throwable e) {
		}
		return queryIntentServices;
	}

	@Override
	public List<ResolveInfo> queryIntentContentProviders(Intent intent, int flags) {
		List queryIntentContentProviders = null;
		try {
			queryIntentContentProviders = this.delegate.queryIntentContentProviders(intent, flags);
		} catch (Throwable e) {
		}
		return queryIntentContentProviders;
	}

	@Override
	public ProviderInfo resolveContentProvider(String name, int flags) {
		ProviderInfo resolveContentProvider = null;
		try {
			resolveContentProvider = this.delegate.resolveContentProvider(name, flags);
		} catch (Throwable e) {
		}
		return resolveContentProvider;
	}

	@Override
	public List<ProviderInfo> queryContentProviders(String processName, int uid, int flags) {
		List queryContentProviders = null;
		try {
			queryContentProviders = this.delegate.queryContentProviders(processName, uid, flags);
		} catch (Throwable e) {
		}
		return queryContentProviders;
	}

	@Override
	public InstrumentationInfo getInstrumentationInfo(ComponentName className, int flags) {
		InstrumentationInfo instrumentationInfo = null;
		try {
			instrumentationInfo = this.delegate.getInstrumentationInfo(className, flags);
		} catch (Throwable e) {
		}
		return instrumentationInfo;
	}

	@Override
	public List<InstrumentationInfo> queryInstrumentation(String targetPackage, int flags) {
		List queryInstrumentation = null;
		try {
			queryInstrumentation = this.delegate.queryInstrumentation(targetPackage, flags);
		} catch (Throwable e) {
		}
		return queryInstrumentation;
	}

	/**
	 * Returns null on failure. The package name, resource id and appInfo go to the delegate
	 * unchanged.
	 */
	@Override
	public Drawable getDrawable(String packageName, int resid, ApplicationInfo appInfo) {
		Drawable drawable = null;
		try {
			drawable = this.delegate.getDrawable(packageName, resid, appInfo);
		} catch (Throwable e) {
		}
		return drawable;
	}

	/**
	 * A null icon from the delegate is turned into NameNotFoundException, so a caller that gets no
	 * exception always holds a drawable. The Intent overload below works the same way.
	 */
	@Override
	public Drawable getActivityIcon(ComponentName activityName) throws NameNotFoundException {
		Drawable activityIcon = null;
		try {
			activityIcon = this.delegate.getActivityIcon(activityName);
		} catch (Throwable e) {
			if ((e instanceof NameNotFoundException))
				throw ((NameNotFoundException) e);
		}
		if (activityIcon == null)
			throw new NameNotFoundException();
		return activityIcon;
	}

	@Override
	public Drawable getActivityIcon(Intent intent) throws NameNotFoundException {
		Drawable activityIcon = null;
		try {
			activityIcon = this.delegate.getActivityIcon(intent);
		} catch (Throwable e) {
			if ((e instanceof NameNotFoundException))
				throw ((NameNotFoundException) e);
		}
		if (activityIcon == null)
			throw new NameNotFoundException();
		return activityIcon;
	}

	@Override
	public Drawable getDefaultActivityIcon() {
		Drawable icon = null;
		try {
			icon = this.delegate.getDefaultActivityIcon();
		} catch (Throwable e) {
		}
		return icon;
	}

	/**
	 * This overload takes an ApplicationInfo and declares no checked exception, so it returns null
	 * on failure. The String overload below raises NameNotFoundException instead.
	 */
	@Override
	public Drawable getApplicationIcon(ApplicationInfo info) {
		Drawable applicationIcon = null;
		try {
			applicationIcon = this.delegate.getApplicationIcon(info);
		} catch (Throwable e) {
		}
		return applicationIcon;
	}

	@Override
	public Drawable getApplicationIcon(String packageName) throws NameNotFoundException {
		Drawable applicationIcon = null;
		try {
			applicationIcon = this.delegate.getApplicationIcon(packageName);
		} catch (Throwable e) {
			if ((e instanceof NameNotFoundException))
				throw ((NameNotFoundException) e);
		}
		if (applicationIcon == null)
			throw new NameNotFoundException();
		return applicationIcon;
	}

	/**
	 * Chooses its source from the process type that KApplication reports. When that type is 2, the
	 * text comes from TextProvider using only the package name and resource id, and appInfo is
	 * ignored. Otherwise the text comes from the delegate. Errors on either path, including one
	 * from getProcessType, give null.
	 */
	@Override
	public CharSequence getText(String packageName, int resid, ApplicationInfo appInfo) {
		CharSequence result = null;
		try {
			if (com.solviren.common.app.KApplication.getProcessType()== 2)
			{
				result = com.solviren.common.framework.task.provider.TextProvider.getInstance().getText(packageName, resid);
			}
			else
				result = this.delegate.getText(packageName, resid, appInfo);
		} catch (Throwable e) {
		}
		return result;
	}

	/**
	 * Returns null on failure. A non-null parser comes straight from the delegate, and the caller
	 * closes it when done, as with any XmlResourceParser.
	 */
	@Override
	public XmlResourceParser getXml(String packageName, int resid, ApplicationInfo appInfo) {
		XmlResourceParser xml = null;
		try {
			xml = this.delegate.getXml(packageName, resid, appInfo);
		} catch (Throwable e) {
		}
		return xml;
	}

	/**
	 * Returns null when the delegate throws, instead of a label.
	 */
	@Override
	public CharSequence getApplicationLabel(ApplicationInfo info) {
		CharSequence label = null;
		try {
			label = this.delegate.getApplicationLabel(info);
		} catch (Throwable e) {
		}
		return label;
	}

	/**
	 * The three resource lookups here and below share the rethrow-or-raise rule. A null Resources
	 * from the delegate becomes NameNotFoundException.
	 */
	@Override
	public Resources getResourcesForActivity(ComponentName activityName) throws NameNotFoundException {
		Resources resources = null;
		try {
			resources = this.delegate.getResourcesForActivity(activityName);
		} catch (Throwable e) {
			if ((e instanceof NameNotFoundException))
				throw ((NameNotFoundException) e);
		}
		if (resources == null)
			throw new NameNotFoundException();
		return resources;
	}

	@Override
	public Resources getResourcesForApplication(ApplicationInfo app) throws NameNotFoundException {
		Resources resources = null;
		try {
			resources = this.delegate.getResourcesForApplication(app);
		} catch (Throwable e) {
			if ((e instanceof NameNotFoundException))
				throw ((NameNotFoundException) e);
		}
		if (resources == null)
			throw new NameNotFoundException();
		return resources;
	}

	@Override
	public Resources getResourcesForApplication(String packageName) throws NameNotFoundException {
		Resources resources = null;
		try {
			resources = this.delegate.getResourcesForApplication(packageName);
		} catch (Throwable e) {
			if ((e instanceof NameNotFoundException))
				throw ((NameNotFoundException) e);
		}
		if (resources == null)
			throw new NameNotFoundException();
		return resources;
	}

	/**
	 * A null result means either that the delegate recorded no installer or that the call failed.
	 */
	@Override
	public String getInstallerPackageName(String packageName) {
		String installerPackageName = null;
		try {
			installerPackageName = this.delegate.getInstallerPackageName(packageName);
		} catch (Throwable e) {
		}
		return installerPackageName;
	}

	/**
	 * Returns nothing, and every error is swallowed, security errors included. This differs from
	 * removePermission, which lets SecurityException through.
	 */
	@Override
	public void addPackageToPreferred(String packageName) {
		try {
			this.delegate.addPackageToPreferred(packageName);
		} catch (Throwable e) {
		}
	}

	@Override
	public void removePackageFromPreferred(String packageName) {
		try {
			this.delegate.removePackageFromPreferred(packageName);
		} catch (Throwable e) {
		}
	}

	/**
	 * Returns null on failure, not an empty list.
	 */
	@Override
	public List<PackageInfo> getPreferredPackages(int flags) {
		List preferredPackages = null;
		try {
			preferredPackages = this.delegate.getPreferredPackages(flags);
		} catch (Throwable e) {
		}
		return preferredPackages;
	}

	@Override
	public void addPreferredActivity(IntentFilter filter, int match, ComponentName[] set, ComponentName activity) {
		try {
			this.delegate.addPreferredActivity(filter, match, set, activity);
		} catch (Throwable e) {
		}
	}

	@Override
	public void clearPackagePreferredActivities(String packageName) {
		try {
			this.delegate.clearPackagePreferredActivities(packageName);
		} catch (Throwable e) {
		}
	}

	/**
	 * Returns the delegate's count, or -9999 on failure. The out lists are handed to the delegate
	 * untouched, so this method does not clear them first.
	 */
	@Override
	public int getPreferredActivities(List outFilters, List outActivities, String packageName) {
		int preferredActivities = -9999;
		try {
			preferredActivities = this.delegate.getPreferredActivities(outFilters, outActivities, packageName);
		} catch (Throwable e) {
		}
		return preferredActivities;
	}

	/**
	 * A failure here is silent. Reading getComponentEnabledSetting afterwards is the only way to
	 * confirm that the new state was applied.
	 */
	@Override
	public void setComponentEnabledSetting(ComponentName componentName, int newState, int flags) {
		try {
			this.delegate.setComponentEnabledSetting(componentName, newState, flags);
		} catch (Throwable e) {
		}
	}

	/**
	 * Returns -9999 when the delegate throws; otherwise the delegate's state code is returned
	 * unchanged.
	 */
	@Override
	public int getComponentEnabledSetting(ComponentName componentName) {
		int componentEnabledSetting = -9999;
		try {
			componentEnabledSetting = this.delegate.getComponentEnabledSetting(componentName);
		} catch (Throwable e) {
		}
		return componentEnabledSetting;
	}

	@Override
	public void setApplicationEnabledSetting(String packageName, int newState, int flags) {
		try {
			this.delegate.setApplicationEnabledSetting(packageName, newState, flags);
		} catch (Throwable e) {
		}
	}

	/**
	 * IllegalArgumentException from the delegate is rethrown, so callers still see it. Any other
	 * error gives -9999.
	 */
	@Override
	public int getApplicationEnabledSetting(String packageName) {
		int applicationEnabledSetting = -9999;
		try {
			applicationEnabledSetting = this.delegate.getApplicationEnabledSetting(packageName);
		} catch (Throwable e) {
			if ((e instanceof IllegalArgumentException))
				throw ((IllegalArgumentException) e);
		}
		return applicationEnabledSetting;
	}

	/**
	 * Any failure reads as the device not being in safe mode.
	 */
	@Override
	public boolean isSafeMode() {
		boolean safeMode = false;
		try {
			safeMode = this.delegate.isSafeMode();
		} catch (Throwable e) {
		}
		return safeMode;
	}

	/**
	 * A null logo also becomes NameNotFoundException, so an activity with no logo looks the same
	 * to the caller as a missing activity. The Intent overload below works the same way.
	 */
	@Override
	public Drawable getActivityLogo(ComponentName activityName) throws NameNotFoundException {
		Drawable activityLogo = null;
		try {
			activityLogo = this.delegate.getActivityLogo(activityName);
		} catch (Throwable e) {
			if ((e instanceof NameNotFoundException))
				throw ((NameNotFoundException) e);
		}
		if (activityLogo == null)
			throw new NameNotFoundException();
		return activityLogo;
	}

	@Override
	public Drawable getActivityLogo(Intent intent) throws NameNotFoundException {
		Drawable activityLogo = null;
		try {
			activityLogo = this.delegate.getActivityLogo(intent);
		} catch (Throwable e) {
			if ((e instanceof NameNotFoundException))
				throw ((NameNotFoundException) e);
		}
		if (activityLogo == null)
			throw new NameNotFoundException();
		return activityLogo;
	}

	/**
	 * Unlike the String overload below, this one returns null on failure and declares no checked
	 * exception.
	 */
	@Override
	public Drawable getApplicationLogo(ApplicationInfo info) {
		Drawable applicationLogo = null;
		try {
			applicationLogo = this.delegate.getApplicationLogo(info);
		} catch (Throwable e) {
		}
		return applicationLogo;
	}

	@Override
	public Drawable getApplicationLogo(String packageName) throws NameNotFoundException {
		Drawable applicationLogo = null;
		try {
			applicationLogo = this.delegate.getApplicationLogo(packageName);
		} catch (Throwable e) {
			if ((e instanceof NameNotFoundException))
				throw ((NameNotFoundException) e);
		}
		if (applicationLogo == null)
			throw new NameNotFoundException();
		return applicationLogo;
	}

	@Override
	public ProviderInfo getProviderInfo(ComponentName component, int flags) throws NameNotFoundException {
		ProviderInfo providerInfo = null;
		try {
			providerInfo = this.delegate.getProviderInfo(component, flags);
		} catch (Throwable e) {
			if ((e instanceof NameNotFoundException))
				throw ((NameNotFoundException) e);
		}
		if (providerInfo == null)
			throw new NameNotFoundException();
		return providerInfo;
	}

	/**
	 * Not an override. It asks the delegate directly for ApplicationInfo with flags 0 and returns
	 * true only for a non-null result. A null or empty name returns false without calling the
	 * delegate. NameNotFoundException or any other Throwable also gives false, so
	 * isPackageInstalled(null) is false. Because it skips the wrapped getApplicationInfo, a null
	 * from the delegate gives false rather than an exception.
	 */
	public boolean isPackageInstalled(String packName) {
		if (!TextUtils.isEmpty(packName)) {
			try {
				ApplicationInfo appInfo = this.delegate.getApplicationInfo(packName, 0);

				if (null != appInfo)
					return true;
			} catch (PackageManager.NameNotFoundException e) {
		}
		 catch (Throwable e) {
			}
	}

		return false;
	}

	/**
	 * Returns null when the delegate throws, the same result as a null from the delegate.
	 */
	@Override
	public PackageInfo getPackageArchiveInfo(String archiveFilePath, int flags) {
		PackageInfo packageArchiveInfo = null;
		try {
			packageArchiveInfo = this.delegate.getPackageArchiveInfo(archiveFilePath, flags);
		}
		catch (Throwable e) {
		}
		return packageArchiveInfo;
	}

	/**
	 * Returns nothing and swallows every error, so the caller gets no sign that the call failed.
	 */
	@Override
	public void verifyPendingInstall(int id, int verificationCode) {
		try {
			this.delegate.verifyPendingInstall(id, verificationCode);
		} catch (Throwable e) {
		}
	}

	/**
	 * Like verifyPendingInstall, every error from the delegate is swallowed here.
	 */
	@Override
	public void extendVerificationTimeout(int id, int verificationCodeAtTimeout, long millisecondsToDelay) {
		try {
			this.delegate.extendVerificationTimeout(id, verificationCodeAtTimeout, millisecondsToDelay);
		} catch (Throwable e) {
		}
	}

	/**
	 * A failure is silent. Calling getInstallerPackageName afterwards shows whether the change
	 * took effect.
	 */
	@Override
	public void setInstallerPackageName(String targetPackage, String installerPackageName) {
		try {
			this.delegate.setInstallerPackageName(targetPackage, installerPackageName);
		} catch (Throwable e) {
		}
	}

	// Delegates for the remaining abstract methods of the platform PackageManager.

	@Override
	public android.content.pm.PackageInfo getPackageInfo(android.content.pm.VersionedPackage arg0, int arg1) throws android.content.pm.PackageManager.NameNotFoundException {
		// From here on, each method forwards its arguments straight to the delegate with no catch.
		// Any exception it throws, checked or not, reaches the caller, and its result is returned
		// as it is, null included. Here a null comes back as null, whereas getPackageInfo(String,
		// int) would raise NameNotFoundException.
		return delegate.getPackageInfo(arg0, arg1);
	}

	@Override
	public android.content.pm.PackageInfo getPackageInfoAsUser(java.lang.String arg0, int arg1, int arg2) throws android.content.pm.PackageManager.NameNotFoundException {
		return delegate.getPackageInfoAsUser(arg0, arg1, arg2);
	}

	@Override
	public android.content.Intent getLeanbackLaunchIntentForPackage(java.lang.String arg0) {
		return delegate.getLeanbackLaunchIntentForPackage(arg0);
	}

	@Override
	public android.content.Intent getCarLaunchIntentForPackage(java.lang.String arg0) {
		return delegate.getCarLaunchIntentForPackage(arg0);
	}

	/**
	 * Unlike the one-argument overload, this one neither swallows other errors nor turns a null
	 * array into NameNotFoundException.
	 */
	@Override
	public int[] getPackageGids(java.lang.String arg0, int arg1) throws android.content.pm.PackageManager.NameNotFoundException {
		return delegate.getPackageGids(arg0, arg1);
	}

	@Override
	public int getPackageUid(java.lang.String arg0, int arg1) throws android.content.pm.PackageManager.NameNotFoundException {
		return delegate.getPackageUid(arg0, arg1);
	}

	@Override
	public int getPackageUidAsUser(java.lang.String arg0, int arg1) throws android.content.pm.PackageManager.NameNotFoundException {
		return delegate.getPackageUidAsUser(arg0, arg1);
	}

	@Override
	public int getPackageUidAsUser(java.lang.String arg0, int arg1, int arg2) throws android.content.pm.PackageManager.NameNotFoundException {
		return delegate.getPackageUidAsUser(arg0, arg1, arg2);
	}

	@Override
	public boolean arePermissionsIndividuallyControlled() {
		return delegate.arePermissionsIndividuallyControlled();
	}

	@Override
	public boolean isWirelessConsentModeEnabled() {
		return delegate.isWirelessConsentModeEnabled();
	}

	@Override
	public android.content.pm.ApplicationInfo getApplicationInfoAsUser(java.lang.String arg0, int arg1, int arg2) throws android.content.pm.PackageManager.NameNotFoundException {
		return delegate.getApplicationInfoAsUser(arg0, arg1, arg2);
	}

	/**
	 * There is no fallback to the KApplication provider here and no guard against null, unlike
	 * getInstalledPackages.
	 */
	@Override
	public java.util.List<android.content.pm.PackageInfo> getInstalledPackagesAsUser(int arg0, int arg1) {
		return delegate.getInstalledPackagesAsUser(arg0, arg1);
	}

	@Override
	public boolean isPermissionRevokedByPolicy(java.lang.String arg0, java.lang.String arg1) {
		return delegate.isPermissionRevokedByPolicy(arg0, arg1);
	}

	/**
	 * Runs on the delegate with no catch, so a SecurityException or any other error reaches the
	 * caller directly. revokeRuntimePermission below works the same way.
	 */
	@Override
	public void grantRuntimePermission(java.lang.String arg0, java.lang.String arg1, android.os.UserHandle arg2) {
		delegate.grantRuntimePermission(arg0, arg1, arg2);
	}

	@Override
	public void revokeRuntimePermission(java.lang.String arg0, java.lang.String arg1, android.os.UserHandle arg2) {
		delegate.revokeRuntimePermission(arg0, arg1, arg2);
	}

	@Override
	public int getPermissionFlags(java.lang.String arg0, java.lang.String arg1, android.os.UserHandle arg2) {
		return delegate.getPermissionFlags(arg0, arg1, arg2);
	}

	@Override
	public void updatePermissionFlags(java.lang.String arg0, java.lang.String arg1, int arg2, int arg3, android.os.UserHandle arg4) {
		delegate.updatePermissionFlags(arg0, arg1, arg2, arg3, arg4);
	}

	@Override
	public boolean shouldShowRequestPermissionRationale(java.lang.String arg0) {
		return delegate.shouldShowRequestPermissionRationale(arg0);
	}

	@Override
	public java.lang.String[] getNamesForUids(int[] arg0) {
		return delegate.getNamesForUids(arg0);
	}

	@Override
	public int getUidForSharedUser(java.lang.String arg0) throws android.content.pm.PackageManager.NameNotFoundException {
		return delegate.getUidForSharedUser(arg0);
	}

	@Override
	public java.util.List<android.content.pm.ApplicationInfo> getInstalledApplicationsAsUser(int arg0, int arg1) {
		return delegate.getInstalledApplicationsAsUser(arg0, arg1);
	}

	@Override
	public java.util.List<android.content.pm.InstantAppInfo> getInstantApps() {
		return delegate.getInstantApps();
	}

	@Override
	public android.graphics.drawable.Drawable getInstantAppIcon(java.lang.String arg0) {
		return delegate.getInstantAppIcon(arg0);
	}

	@Override
	public boolean isInstantApp() {
		return delegate.isInstantApp();
	}

	@Override
	public boolean isInstantApp(java.lang.String arg0) {
		return delegate.isInstantApp(arg0);
	}

	@Override
	public int getInstantAppCookieMaxBytes() {
		return delegate.getInstantAppCookieMaxBytes();
	}

	@Override
	public int getInstantAppCookieMaxSize() {
		return delegate.getInstantAppCookieMaxSize();
	}

	@Override
	public byte[] getInstantAppCookie() {
		return delegate.getInstantAppCookie();
	}

	@Override
	public void clearInstantAppCookie() {
		delegate.clearInstantAppCookie();
	}

	@Override
	public void updateInstantAppCookie(byte[] arg0) {
		delegate.updateInstantAppCookie(arg0);
	}

	@Override
	public boolean setInstantAppCookie(byte[] arg0) {
		return delegate.setInstantAppCookie(arg0);
	}

	@Override
	public java.util.List<android.content.pm.SharedLibraryInfo> getSharedLibraries(int arg0) {
		return delegate.getSharedLibraries(arg0);
	}

	@Override
	public java.util.List<android.content.pm.SharedLibraryInfo> getSharedLibrariesAsUser(int arg0, int arg1) {
		return delegate.getSharedLibrariesAsUser(arg0, arg1);
	}

	@Override
	public java.lang.String getServicesSystemSharedLibraryPackageName() {
		return delegate.getServicesSystemSharedLibraryPackageName();
	}

	@Override
	public java.lang.String getSharedSystemSharedLibraryPackageName() {
		return delegate.getSharedSystemSharedLibraryPackageName();
	}

	@Override
	public android.content.pm.ChangedPackages getChangedPackages(int arg0) {
		return delegate.getChangedPackages(arg0);
	}

	/**
	 * Unlike the one-argument overload, a failure here propagates to the caller instead of reading
	 * as false.
	 */
	@Override
	public boolean hasSystemFeature(java.lang.String arg0, int arg1) {
		return delegate.hasSystemFeature(arg0, arg1);
	}

	/**
	 * Has no catch, unlike resolveActivity, which returns null on failure.
	 */
	@Override
	public android.content.pm.ResolveInfo resolveActivityAsUser(android.content.Intent arg0, int arg1, int arg2) {
		return delegate.resolveActivityAsUser(arg0, arg1, arg2);
	}

	@Override
	public java.util.List<android.content.pm.ResolveInfo> queryIntentActivitiesAsUser(android.content.Intent arg0, int arg1, int arg2) {
		return delegate.queryIntentActivitiesAsUser(arg0, arg1, arg2);
	}

	@Override
	public java.util.List<android.content.pm.ResolveInfo> queryBroadcastReceiversAsUser(android.content.Intent arg0, int arg1, int arg2) {
		return delegate.queryBroadcastReceiversAsUser(arg0, arg1, arg2);
	}

	@Override
	public android.content.pm.ResolveInfo resolveServiceAsUser(android.content.Intent arg0, int arg1, int arg2) {
		return delegate.resolveServiceAsUser(arg0, arg1, arg2);
	}

	@Override
	public java.util.List<android.content.pm.ResolveInfo> queryIntentServicesAsUser(android.content.Intent arg0, int arg1, int arg2) {
		return delegate.queryIntentServicesAsUser(arg0, arg1, arg2);
	}

	@Override
	public java.util.List<android.content.pm.ResolveInfo> queryIntentContentProvidersAsUser(android.content.Intent arg0, int arg1, int arg2) {
		return delegate.queryIntentContentProvidersAsUser(arg0, arg1, arg2);
	}

	@Override
	public android.content.pm.ProviderInfo resolveContentProviderAsUser(java.lang.String arg0, int arg1, int arg2) {
		return delegate.resolveContentProviderAsUser(arg0, arg1, arg2);
	}

	/**
	 * Unlike getActivityIcon and getActivityLogo, a null banner is returned as null, not turned
	 * into NameNotFoundException.
	 */
	@Override
	public android.graphics.drawable.Drawable getActivityBanner(android.content.ComponentName arg0) throws android.content.pm.PackageManager.NameNotFoundException {
		return delegate.getActivityBanner(arg0);
	}

	@Override
	public android.graphics.drawable.Drawable getActivityBanner(android.content.Intent arg0) throws android.content.pm.PackageManager.NameNotFoundException {
		return delegate.getActivityBanner(arg0);
	}

	@Override
	public android.graphics.drawable.Drawable getApplicationBanner(android.content.pm.ApplicationInfo arg0) {
		return delegate.getApplicationBanner(arg0);
	}

	@Override
	public android.graphics.drawable.Drawable getApplicationBanner(java.lang.String arg0) throws android.content.pm.PackageManager.NameNotFoundException {
		return delegate.getApplicationBanner(arg0);
	}

	@Override
	public android.graphics.drawable.Drawable getUserBadgedIcon(android.graphics.drawable.Drawable arg0, android.os.UserHandle arg1) {
		return delegate.getUserBadgedIcon(arg0, arg1);
	}

	@Override
	public android.graphics.drawable.Drawable getUserBadgedDrawableForDensity(android.graphics.drawable.Drawable arg0, android.os.UserHandle arg1, android.graphics.Rect arg2, int arg3) {
		return delegate.getUserBadgedDrawableForDensity(arg0, arg1, arg2, arg3);
	}

	@Override
	public android.graphics.drawable.Drawable getUserBadgeForDensity(android.os.UserHandle arg0, int arg1) {
		return delegate.getUserBadgeForDensity(arg0, arg1);
	}

	@Override
	public android.graphics.drawable.Drawable getUserBadgeForDensityNoBackground(android.os.UserHandle arg0, int arg1) {
		return delegate.getUserBadgeForDensityNoBackground(arg0, arg1);
	}

	@Override
	public java.lang.CharSequence getUserBadgedLabel(java.lang.CharSequence arg0, android.os.UserHandle arg1) {
		return delegate.getUserBadgedLabel(arg0, arg1);
	}

	/**
	 * Unlike getResourcesForApplication, a null from the delegate is returned as null here.
	 */
	@Override
	public android.content.res.Resources getResourcesForApplicationAsUser(java.lang.String arg0, int arg1) throws android.content.pm.PackageManager.NameNotFoundException {
		return delegate.getResourcesForApplicationAsUser(arg0, arg1);
	}

	/**
	 * NameNotFoundException from the delegate passes through unchanged, and so does any unchecked
	 * error.
	 */
	@Override
	public int installExistingPackage(java.lang.String arg0) throws android.content.pm.PackageManager.NameNotFoundException {
		return delegate.installExistingPackage(arg0);
	}

	@Override
	public int installExistingPackage(java.lang.String arg0, int arg1) throws android.content.pm.PackageManager.NameNotFoundException {
		return delegate.installExistingPackage(arg0, arg1);
	}

	@Override
	public int installExistingPackageAsUser(java.lang.String arg0, int arg1) throws android.content.pm.PackageManager.NameNotFoundException {
		return delegate.installExistingPackageAsUser(arg0, arg1);
	}

	@Override
	public void verifyIntentFilter(int arg0, int arg1, java.util.List<java.lang.String> arg2) {
		delegate.verifyIntentFilter(arg0, arg1, arg2);
	}

	@Override
	public int getIntentVerificationStatusAsUser(java.lang.String arg0, int arg1) {
		return delegate.getIntentVerificationStatusAsUser(arg0, arg1);
	}

	@Override
	public boolean updateIntentVerificationStatusAsUser(java.lang.String arg0, int arg1, int arg2) {
		return delegate.updateIntentVerificationStatusAsUser(arg0, arg1, arg2);
	}

	@Override
	public java.util.List<android.content.pm.IntentFilterVerificationInfo> getIntentFilterVerifications(java.lang.String arg0) {
		return delegate.getIntentFilterVerifications(arg0);
	}

	@Override
	public java.util.List<android.content.IntentFilter> getAllIntentFilters(java.lang.String arg0) {
		return delegate.getAllIntentFilters(arg0);
	}

	@Override
	public java.lang.String getDefaultBrowserPackageNameAsUser(int arg0) {
		return delegate.getDefaultBrowserPackageNameAsUser(arg0);
	}

	@Override
	public boolean setDefaultBrowserPackageNameAsUser(java.lang.String arg0, int arg1) {
		return delegate.setDefaultBrowserPackageNameAsUser(arg0, arg1);
	}

	@Override
	public void setUpdateAvailable(java.lang.String arg0, boolean arg1) {
		delegate.setUpdateAvailable(arg0, arg1);
	}

	@Override
	public void deletePackage(java.lang.String arg0, android.content.pm.IPackageDeleteObserver arg1, int arg2) {
		// The delete request and observer go to the delegate as they are. No error is swallowed on
		// this path, so a failure is thrown to the caller.
		delegate.deletePackage(arg0, arg1, arg2);
	}

	@Override
	public void deletePackageAsUser(java.lang.String arg0, android.content.pm.IPackageDeleteObserver arg1, int arg2, int arg3) {
		delegate.deletePackageAsUser(arg0, arg1, arg2, arg3);
	}

	@Override
	public void clearApplicationUserData(java.lang.String arg0, android.content.pm.IPackageDataObserver arg1) {
		delegate.clearApplicationUserData(arg0, arg1);
	}

	@Override
	public void deleteApplicationCacheFiles(java.lang.String arg0, android.content.pm.IPackageDataObserver arg1) {
		delegate.deleteApplicationCacheFiles(arg0, arg1);
	}

	@Override
	public void deleteApplicationCacheFilesAsUser(java.lang.String arg0, int arg1, android.content.pm.IPackageDataObserver arg2) {
		delegate.deleteApplicationCacheFilesAsUser(arg0, arg1, arg2);
	}

	@Override
	public void freeStorageAndNotify(java.lang.String arg0, long arg1, android.content.pm.IPackageDataObserver arg2) {
		delegate.freeStorageAndNotify(arg0, arg1, arg2);
	}

	@Override
	public void freeStorage(java.lang.String arg0, long arg1, android.content.IntentSender arg2) {
		delegate.freeStorage(arg0, arg1, arg2);
	}

	@Override
	public void getPackageSizeInfoAsUser(java.lang.String arg0, int arg1, android.content.pm.IPackageStatsObserver arg2) {
		delegate.getPackageSizeInfoAsUser(arg0, arg1, arg2);
	}

	@Override
	public void replacePreferredActivity(android.content.IntentFilter arg0, int arg1, android.content.ComponentName[] arg2, android.content.ComponentName arg3) {
		delegate.replacePreferredActivity(arg0, arg1, arg2, arg3);
	}

	@Override
	public android.content.ComponentName getHomeActivities(java.util.List<android.content.pm.ResolveInfo> arg0) {
		return delegate.getHomeActivities(arg0);
	}

	@Override
	public void flushPackageRestrictionsAsUser(int arg0) {
		delegate.flushPackageRestrictionsAsUser(arg0);
	}

	@Override
	public boolean setApplicationHiddenSettingAsUser(java.lang.String arg0, boolean arg1, android.os.UserHandle arg2) {
		return delegate.setApplicationHiddenSettingAsUser(arg0, arg1, arg2);
	}

	@Override
	public boolean getApplicationHiddenSettingAsUser(java.lang.String arg0, android.os.UserHandle arg1) {
		return delegate.getApplicationHiddenSettingAsUser(arg0, arg1);
	}

	/**
	 * The listener is registered on the delegate itself. Removing it through
	 * removeOnPermissionsChangeListener on this wrapper reaches the same delegate.
	 */
	@Override
	public void addOnPermissionsChangeListener(android.content.pm.PackageManager.OnPermissionsChangedListener arg0) {
		delegate.addOnPermissionsChangeListener(arg0);
	}

	@Override
	public void removeOnPermissionsChangeListener(android.content.pm.PackageManager.OnPermissionsChangedListener arg0) {
		delegate.removeOnPermissionsChangeListener(arg0);
	}

	@Override
	public android.content.pm.KeySet getKeySetByAlias(java.lang.String arg0, java.lang.String arg1) {
		return delegate.getKeySetByAlias(arg0, arg1);
	}

	@Override
	public android.content.pm.KeySet getSigningKeySet(java.lang.String arg0) {
		return delegate.getSigningKeySet(arg0);
	}

	@Override
	public boolean isSignedBy(java.lang.String arg0, android.content.pm.KeySet arg1) {
		return delegate.isSignedBy(arg0, arg1);
	}

	@Override
	public boolean isSignedByExactly(java.lang.String arg0, android.content.pm.KeySet arg1) {
		return delegate.isSignedByExactly(arg0, arg1);
	}

	@Override
	public boolean isPackageSuspendedForUser(java.lang.String arg0, int arg1) {
		return delegate.isPackageSuspendedForUser(arg0, arg1);
	}

	@Override
	public void setApplicationCategoryHint(java.lang.String arg0, int arg1) {
		delegate.setApplicationCategoryHint(arg0, arg1);
	}

	@Override
	public int getMoveStatus(int arg0) {
		return delegate.getMoveStatus(arg0);
	}

	/**
	 * The callback and handler are handed to the delegate. unregisterMoveCallback below receives
	 * the callback object to undo the registration.
	 */
	@Override
	public void registerMoveCallback(android.content.pm.PackageManager.MoveCallback arg0, android.os.Handler arg1) {
		delegate.registerMoveCallback(arg0, arg1);
	}

	@Override
	public void unregisterMoveCallback(android.content.pm.PackageManager.MoveCallback arg0) {
		delegate.unregisterMoveCallback(arg0);
	}

	@Override
	public int movePackage(java.lang.String arg0, android.os.storage.VolumeInfo arg1) {
		return delegate.movePackage(arg0, arg1);
	}

	@Override
	public android.os.storage.VolumeInfo getPackageCurrentVolume(android.content.pm.ApplicationInfo arg0) {
		return delegate.getPackageCurrentVolume(arg0);
	}

	@Override
	public java.util.List<android.os.storage.VolumeInfo> getPackageCandidateVolumes(android.content.pm.ApplicationInfo arg0) {
		return delegate.getPackageCandidateVolumes(arg0);
	}

	@Override
	public int movePrimaryStorage(android.os.storage.VolumeInfo arg0) {
		return delegate.movePrimaryStorage(arg0);
	}

	@Override
	public android.os.storage.VolumeInfo getPrimaryStorageCurrentVolume() {
		return delegate.getPrimaryStorageCurrentVolume();
	}

	@Override
	public java.util.List<android.os.storage.VolumeInfo> getPrimaryStorageCandidateVolumes() {
		return delegate.getPrimaryStorageCandidateVolumes();
	}

	@Override
	public android.content.pm.VerifierDeviceIdentity getVerifierDeviceIdentity() {
		return delegate.getVerifierDeviceIdentity();
	}

	@Override
	public boolean isUpgrade() {
		return delegate.isUpgrade();
	}

	@Override
	public android.content.pm.PackageInstaller getPackageInstaller() {
		return delegate.getPackageInstaller();
	}

	@Override
	public void addCrossProfileIntentFilter(android.content.IntentFilter arg0, int arg1, int arg2, int arg3) {
		delegate.addCrossProfileIntentFilter(arg0, arg1, arg2, arg3);
	}

	@Override
	public void clearCrossProfileIntentFilters(int arg0) {
		delegate.clearCrossProfileIntentFilters(arg0);
	}

	@Override
	public android.graphics.drawable.Drawable loadItemIcon(android.content.pm.PackageItemInfo arg0, android.content.pm.ApplicationInfo arg1) {
		return delegate.loadItemIcon(arg0, arg1);
	}

	@Override
	public android.graphics.drawable.Drawable loadUnbadgedItemIcon(android.content.pm.PackageItemInfo arg0, android.content.pm.ApplicationInfo arg1) {
		return delegate.loadUnbadgedItemIcon(arg0, arg1);
	}

	@Override
	public boolean isPackageAvailable(java.lang.String arg0) {
		return delegate.isPackageAvailable(arg0);
	}

	@Override
	public int getInstallReason(java.lang.String arg0, android.os.UserHandle arg1) {
		return delegate.getInstallReason(arg0, arg1);
	}

	@Override
	public boolean canRequestPackageInstalls() {
		return delegate.canRequestPackageInstalls();
	}

	@Override
	public android.content.ComponentName getInstantAppResolverSettingsComponent() {
		return delegate.getInstantAppResolverSettingsComponent();
	}

	@Override
	public android.content.ComponentName getInstantAppInstallerComponent() {
		return delegate.getInstantAppInstallerComponent();
	}

	@Override
	public java.lang.String getInstantAppAndroidId(java.lang.String arg0, android.os.UserHandle arg1) {
		return delegate.getInstantAppAndroidId(arg0, arg1);
	}

	@Override
	public void registerDexModule(java.lang.String arg0, android.content.pm.PackageManager.DexModuleRegisterCallback arg1) {
		// Like the rest of this group, this adds no fallback. The callback and any exception come
		// straight from the delegate.
		delegate.registerDexModule(arg0, arg1);
	}
}
