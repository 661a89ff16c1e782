package com.solviren.common.utils.pm;

import android.content.pm.PackageManager;

import com.solviren.common.app.KApplication;

/**
 * The platform methods of PackageManager that SafePackageManager does not wrap, forwarded as
 * they are to the app's own package manager (the framework calls some of them, e.g. loadItemIcon).
 */
public abstract class PackageManagerBase extends PackageManager {

    protected PackageManager system() {
        return KApplication.getAppContext().getPackageManager();
    }

@Override
    public void addCrossProfileIntentFilter(android.content.IntentFilter a0, int a1, int a2, int a3) {
        system().addCrossProfileIntentFilter(a0, a1, a2, a3);
    }

    @Override
    public void addOnPermissionsChangeListener(android.content.pm.PackageManager.OnPermissionsChangedListener a0) {
        system().addOnPermissionsChangeListener(a0);
    }

    @Override
    public boolean arePermissionsIndividuallyControlled() {
        return system().arePermissionsIndividuallyControlled();
    }

    @Override
    public boolean canRequestPackageInstalls() {
        return system().canRequestPackageInstalls();
    }

    @Override
    public void clearApplicationUserData(java.lang.String a0, android.content.pm.IPackageDataObserver a1) {
        system().clearApplicationUserData(a0, a1);
    }

    @Override
    public void clearCrossProfileIntentFilters(int a0) {
        system().clearCrossProfileIntentFilters(a0);
    }

    @Override
    public void clearInstantAppCookie() {
        system().clearInstantAppCookie();
    }

    @Override
    public void deleteApplicationCacheFiles(java.lang.String a0, android.content.pm.IPackageDataObserver a1) {
        system().deleteApplicationCacheFiles(a0, a1);
    }

    @Override
    public void deleteApplicationCacheFilesAsUser(java.lang.String a0, int a1, android.content.pm.IPackageDataObserver a2) {
        system().deleteApplicationCacheFilesAsUser(a0, a1, a2);
    }

    @Override
    public void deletePackage(java.lang.String a0, android.content.pm.IPackageDeleteObserver a1, int a2) {
        system().deletePackage(a0, a1, a2);
    }

    @Override
    public void deletePackageAsUser(java.lang.String a0, android.content.pm.IPackageDeleteObserver a1, int a2, int a3) {
        system().deletePackageAsUser(a0, a1, a2, a3);
    }

    @Override
    public void flushPackageRestrictionsAsUser(int a0) {
        system().flushPackageRestrictionsAsUser(a0);
    }

    @Override
    public void freeStorage(java.lang.String a0, long a1, android.content.IntentSender a2) {
        system().freeStorage(a0, a1, a2);
    }

    @Override
    public void freeStorageAndNotify(java.lang.String a0, long a1, android.content.pm.IPackageDataObserver a2) {
        system().freeStorageAndNotify(a0, a1, a2);
    }

    @Override
    public android.graphics.drawable.Drawable getActivityBanner(android.content.ComponentName a0) throws android.content.pm.PackageManager.NameNotFoundException {
        return system().getActivityBanner(a0);
    }

    @Override
    public android.graphics.drawable.Drawable getActivityBanner(android.content.Intent a0) throws android.content.pm.PackageManager.NameNotFoundException {
        return system().getActivityBanner(a0);
    }

    @Override
    public java.util.List<android.content.IntentFilter> getAllIntentFilters(java.lang.String a0) {
        return system().getAllIntentFilters(a0);
    }

    @Override
    public android.graphics.drawable.Drawable getApplicationBanner(android.content.pm.ApplicationInfo a0) {
        return system().getApplicationBanner(a0);
    }

    @Override
    public android.graphics.drawable.Drawable getApplicationBanner(java.lang.String a0) throws android.content.pm.PackageManager.NameNotFoundException {
        return system().getApplicationBanner(a0);
    }

    @Override
    public boolean getApplicationHiddenSettingAsUser(java.lang.String a0, android.os.UserHandle a1) {
        return system().getApplicationHiddenSettingAsUser(a0, a1);
    }

    @Override
    public android.content.pm.ApplicationInfo getApplicationInfoAsUser(java.lang.String a0, int a1, int a2) throws android.content.pm.PackageManager.NameNotFoundException {
        return system().getApplicationInfoAsUser(a0, a1, a2);
    }

    @Override
    public android.content.Intent getCarLaunchIntentForPackage(java.lang.String a0) {
        return system().getCarLaunchIntentForPackage(a0);
    }

    @Override
    public android.content.pm.ChangedPackages getChangedPackages(int a0) {
        return system().getChangedPackages(a0);
    }

    @Override
    public java.lang.String getDefaultBrowserPackageNameAsUser(int a0) {
        return system().getDefaultBrowserPackageNameAsUser(a0);
    }

    @Override
    public android.content.ComponentName getHomeActivities(java.util.List<android.content.pm.ResolveInfo> a0) {
        return system().getHomeActivities(a0);
    }

    @Override
    public int getInstallReason(java.lang.String a0, android.os.UserHandle a1) {
        return system().getInstallReason(a0, a1);
    }

    @Override
    public java.util.List<android.content.pm.ApplicationInfo> getInstalledApplicationsAsUser(int a0, int a1) {
        return system().getInstalledApplicationsAsUser(a0, a1);
    }

    @Override
    public java.util.List<android.content.pm.PackageInfo> getInstalledPackagesAsUser(int a0, int a1) {
        return system().getInstalledPackagesAsUser(a0, a1);
    }

    @Override
    public java.lang.String getInstantAppAndroidId(java.lang.String a0, android.os.UserHandle a1) {
        return system().getInstantAppAndroidId(a0, a1);
    }

    @Override
    public byte[] getInstantAppCookie() {
        return system().getInstantAppCookie();
    }

    @Override
    public int getInstantAppCookieMaxBytes() {
        return system().getInstantAppCookieMaxBytes();
    }

    @Override
    public int getInstantAppCookieMaxSize() {
        return system().getInstantAppCookieMaxSize();
    }

    @Override
    public android.graphics.drawable.Drawable getInstantAppIcon(java.lang.String a0) {
        return system().getInstantAppIcon(a0);
    }

    @Override
    public android.content.ComponentName getInstantAppInstallerComponent() {
        return system().getInstantAppInstallerComponent();
    }

    @Override
    public android.content.ComponentName getInstantAppResolverSettingsComponent() {
        return system().getInstantAppResolverSettingsComponent();
    }

    @Override
    public java.util.List<android.content.pm.InstantAppInfo> getInstantApps() {
        return system().getInstantApps();
    }

    @Override
    public java.util.List<android.content.pm.IntentFilterVerificationInfo> getIntentFilterVerifications(java.lang.String a0) {
        return system().getIntentFilterVerifications(a0);
    }

    @Override
    public int getIntentVerificationStatusAsUser(java.lang.String a0, int a1) {
        return system().getIntentVerificationStatusAsUser(a0, a1);
    }

    @Override
    public android.content.pm.KeySet getKeySetByAlias(java.lang.String a0, java.lang.String a1) {
        return system().getKeySetByAlias(a0, a1);
    }

    @Override
    public android.content.Intent getLeanbackLaunchIntentForPackage(java.lang.String a0) {
        return system().getLeanbackLaunchIntentForPackage(a0);
    }

    @Override
    public int getMoveStatus(int a0) {
        return system().getMoveStatus(a0);
    }

    @Override
    public java.lang.String[] getNamesForUids(int[] a0) {
        return system().getNamesForUids(a0);
    }

    @Override
    public java.util.List<android.os.storage.VolumeInfo> getPackageCandidateVolumes(android.content.pm.ApplicationInfo a0) {
        return system().getPackageCandidateVolumes(a0);
    }

    @Override
    public android.os.storage.VolumeInfo getPackageCurrentVolume(android.content.pm.ApplicationInfo a0) {
        return system().getPackageCurrentVolume(a0);
    }

    @Override
    public android.content.pm.PackageInfo getPackageInfoAsUser(java.lang.String a0, int a1, int a2) throws android.content.pm.PackageManager.NameNotFoundException {
        return system().getPackageInfoAsUser(a0, a1, a2);
    }

    @Override
    public android.content.pm.PackageInstaller getPackageInstaller() {
        return system().getPackageInstaller();
    }

    @Override
    public void getPackageSizeInfoAsUser(java.lang.String a0, int a1, android.content.pm.IPackageStatsObserver a2) {
        system().getPackageSizeInfoAsUser(a0, a1, a2);
    }

    @Override
    public int getPackageUid(java.lang.String a0, int a1) throws android.content.pm.PackageManager.NameNotFoundException {
        return system().getPackageUid(a0, a1);
    }

    @Override
    public int getPackageUidAsUser(java.lang.String a0, int a1, int a2) throws android.content.pm.PackageManager.NameNotFoundException {
        return system().getPackageUidAsUser(a0, a1, a2);
    }

    @Override
    public int getPackageUidAsUser(java.lang.String a0, int a1) throws android.content.pm.PackageManager.NameNotFoundException {
        return system().getPackageUidAsUser(a0, a1);
    }

    @Override
    public int getPermissionFlags(java.lang.String a0, java.lang.String a1, android.os.UserHandle a2) {
        return system().getPermissionFlags(a0, a1, a2);
    }

    @Override
    public java.util.List<android.os.storage.VolumeInfo> getPrimaryStorageCandidateVolumes() {
        return system().getPrimaryStorageCandidateVolumes();
    }

    @Override
    public android.os.storage.VolumeInfo getPrimaryStorageCurrentVolume() {
        return system().getPrimaryStorageCurrentVolume();
    }

    @Override
    public android.content.res.Resources getResourcesForApplicationAsUser(java.lang.String a0, int a1) throws android.content.pm.PackageManager.NameNotFoundException {
        return system().getResourcesForApplicationAsUser(a0, a1);
    }

    @Override
    public java.lang.String getServicesSystemSharedLibraryPackageName() {
        return system().getServicesSystemSharedLibraryPackageName();
    }

    @Override
    public java.util.List<android.content.pm.SharedLibraryInfo> getSharedLibraries(int a0) {
        return system().getSharedLibraries(a0);
    }

    @Override
    public java.util.List<android.content.pm.SharedLibraryInfo> getSharedLibrariesAsUser(int a0, int a1) {
        return system().getSharedLibrariesAsUser(a0, a1);
    }

    @Override
    public java.lang.String getSharedSystemSharedLibraryPackageName() {
        return system().getSharedSystemSharedLibraryPackageName();
    }

    @Override
    public android.content.pm.KeySet getSigningKeySet(java.lang.String a0) {
        return system().getSigningKeySet(a0);
    }

    @Override
    public int getUidForSharedUser(java.lang.String a0) throws android.content.pm.PackageManager.NameNotFoundException {
        return system().getUidForSharedUser(a0);
    }

    @Override
    public android.graphics.drawable.Drawable getUserBadgeForDensity(android.os.UserHandle a0, int a1) {
        return system().getUserBadgeForDensity(a0, a1);
    }

    @Override
    public android.graphics.drawable.Drawable getUserBadgeForDensityNoBackground(android.os.UserHandle a0, int a1) {
        return system().getUserBadgeForDensityNoBackground(a0, a1);
    }

    @Override
    public android.graphics.drawable.Drawable getUserBadgedDrawableForDensity(android.graphics.drawable.Drawable a0, android.os.UserHandle a1, android.graphics.Rect a2, int a3) {
        return system().getUserBadgedDrawableForDensity(a0, a1, a2, a3);
    }

    @Override
    public android.graphics.drawable.Drawable getUserBadgedIcon(android.graphics.drawable.Drawable a0, android.os.UserHandle a1) {
        return system().getUserBadgedIcon(a0, a1);
    }

    @Override
    public java.lang.CharSequence getUserBadgedLabel(java.lang.CharSequence a0, android.os.UserHandle a1) {
        return system().getUserBadgedLabel(a0, a1);
    }

    @Override
    public android.content.pm.VerifierDeviceIdentity getVerifierDeviceIdentity() {
        return system().getVerifierDeviceIdentity();
    }

    @Override
    public void grantRuntimePermission(java.lang.String a0, java.lang.String a1, android.os.UserHandle a2) {
        system().grantRuntimePermission(a0, a1, a2);
    }

    @Override
    public int installExistingPackage(java.lang.String a0, int a1) throws android.content.pm.PackageManager.NameNotFoundException {
        return system().installExistingPackage(a0, a1);
    }

    @Override
    public int installExistingPackage(java.lang.String a0) throws android.content.pm.PackageManager.NameNotFoundException {
        return system().installExistingPackage(a0);
    }

    @Override
    public int installExistingPackageAsUser(java.lang.String a0, int a1) throws android.content.pm.PackageManager.NameNotFoundException {
        return system().installExistingPackageAsUser(a0, a1);
    }

    @Override
    public boolean isInstantApp() {
        return system().isInstantApp();
    }

    @Override
    public boolean isInstantApp(java.lang.String a0) {
        return system().isInstantApp(a0);
    }

    @Override
    public boolean isPackageAvailable(java.lang.String a0) {
        return system().isPackageAvailable(a0);
    }

    @Override
    public boolean isPackageSuspendedForUser(java.lang.String a0, int a1) {
        return system().isPackageSuspendedForUser(a0, a1);
    }

    @Override
    public boolean isPermissionRevokedByPolicy(java.lang.String a0, java.lang.String a1) {
        return system().isPermissionRevokedByPolicy(a0, a1);
    }

    @Override
    public boolean isSignedBy(java.lang.String a0, android.content.pm.KeySet a1) {
        return system().isSignedBy(a0, a1);
    }

    @Override
    public boolean isSignedByExactly(java.lang.String a0, android.content.pm.KeySet a1) {
        return system().isSignedByExactly(a0, a1);
    }

    @Override
    public boolean isUpgrade() {
        return system().isUpgrade();
    }

    @Override
    public boolean isWirelessConsentModeEnabled() {
        return system().isWirelessConsentModeEnabled();
    }

    @Override
    public android.graphics.drawable.Drawable loadItemIcon(android.content.pm.PackageItemInfo a0, android.content.pm.ApplicationInfo a1) {
        return system().loadItemIcon(a0, a1);
    }

    @Override
    public android.graphics.drawable.Drawable loadUnbadgedItemIcon(android.content.pm.PackageItemInfo a0, android.content.pm.ApplicationInfo a1) {
        return system().loadUnbadgedItemIcon(a0, a1);
    }

    @Override
    public int movePackage(java.lang.String a0, android.os.storage.VolumeInfo a1) {
        return system().movePackage(a0, a1);
    }

    @Override
    public int movePrimaryStorage(android.os.storage.VolumeInfo a0) {
        return system().movePrimaryStorage(a0);
    }

    @Override
    public java.util.List<android.content.pm.ResolveInfo> queryBroadcastReceiversAsUser(android.content.Intent a0, int a1, int a2) {
        return system().queryBroadcastReceiversAsUser(a0, a1, a2);
    }

    @Override
    public java.util.List<android.content.pm.ResolveInfo> queryIntentActivitiesAsUser(android.content.Intent a0, int a1, int a2) {
        return system().queryIntentActivitiesAsUser(a0, a1, a2);
    }

    @Override
    public java.util.List<android.content.pm.ResolveInfo> queryIntentContentProvidersAsUser(android.content.Intent a0, int a1, int a2) {
        return system().queryIntentContentProvidersAsUser(a0, a1, a2);
    }

    @Override
    public java.util.List<android.content.pm.ResolveInfo> queryIntentServicesAsUser(android.content.Intent a0, int a1, int a2) {
        return system().queryIntentServicesAsUser(a0, a1, a2);
    }

    @Override
    public void registerDexModule(java.lang.String a0, android.content.pm.PackageManager.DexModuleRegisterCallback a1) {
        system().registerDexModule(a0, a1);
    }

    @Override
    public void registerMoveCallback(android.content.pm.PackageManager.MoveCallback a0, android.os.Handler a1) {
        system().registerMoveCallback(a0, a1);
    }

    @Override
    public void removeOnPermissionsChangeListener(android.content.pm.PackageManager.OnPermissionsChangedListener a0) {
        system().removeOnPermissionsChangeListener(a0);
    }

    @Override
    public void replacePreferredActivity(android.content.IntentFilter a0, int a1, android.content.ComponentName[] a2, android.content.ComponentName a3) {
        system().replacePreferredActivity(a0, a1, a2, a3);
    }

    @Override
    public android.content.pm.ResolveInfo resolveActivityAsUser(android.content.Intent a0, int a1, int a2) {
        return system().resolveActivityAsUser(a0, a1, a2);
    }

    @Override
    public android.content.pm.ProviderInfo resolveContentProviderAsUser(java.lang.String a0, int a1, int a2) {
        return system().resolveContentProviderAsUser(a0, a1, a2);
    }

    @Override
    public android.content.pm.ResolveInfo resolveServiceAsUser(android.content.Intent a0, int a1, int a2) {
        return system().resolveServiceAsUser(a0, a1, a2);
    }

    @Override
    public void revokeRuntimePermission(java.lang.String a0, java.lang.String a1, android.os.UserHandle a2) {
        system().revokeRuntimePermission(a0, a1, a2);
    }

    @Override
    public void setApplicationCategoryHint(java.lang.String a0, int a1) {
        system().setApplicationCategoryHint(a0, a1);
    }

    @Override
    public boolean setApplicationHiddenSettingAsUser(java.lang.String a0, boolean a1, android.os.UserHandle a2) {
        return system().setApplicationHiddenSettingAsUser(a0, a1, a2);
    }

    @Override
    public boolean setDefaultBrowserPackageNameAsUser(java.lang.String a0, int a1) {
        return system().setDefaultBrowserPackageNameAsUser(a0, a1);
    }

    @Override
    public boolean setInstantAppCookie(byte[] a0) {
        return system().setInstantAppCookie(a0);
    }

    @Override
    public void setUpdateAvailable(java.lang.String a0, boolean a1) {
        system().setUpdateAvailable(a0, a1);
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(java.lang.String a0) {
        return system().shouldShowRequestPermissionRationale(a0);
    }

    @Override
    public void unregisterMoveCallback(android.content.pm.PackageManager.MoveCallback a0) {
        system().unregisterMoveCallback(a0);
    }

    @Override
    public void updateInstantAppCookie(byte[] a0) {
        system().updateInstantAppCookie(a0);
    }

    @Override
    public boolean updateIntentVerificationStatusAsUser(java.lang.String a0, int a1, int a2) {
        return system().updateIntentVerificationStatusAsUser(a0, a1, a2);
    }

    @Override
    public void updatePermissionFlags(java.lang.String a0, java.lang.String a1, int a2, int a3, android.os.UserHandle a4) {
        system().updatePermissionFlags(a0, a1, a2, a3, a4);
    }

    @Override
    public void verifyIntentFilter(int a0, int a1, java.util.List<java.lang.String> a2) {
        system().verifyIntentFilter(a0, a1, a2);
    }

    @Override
    public boolean hasSystemFeature(java.lang.String a0, int a1) {
        return system().hasSystemFeature(a0, a1);
    }

    @Override
    public int[] getPackageGids(java.lang.String a0, int a1) throws android.content.pm.PackageManager.NameNotFoundException {
        return system().getPackageGids(a0, a1);
    }

    @Override
    public android.content.pm.PackageInfo getPackageInfo(android.content.pm.VersionedPackage a0, int a1) throws android.content.pm.PackageManager.NameNotFoundException {
        return system().getPackageInfo(a0, a1);
    }
}
