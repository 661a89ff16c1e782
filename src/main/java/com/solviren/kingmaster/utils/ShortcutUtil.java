/*
 * Builds and broadcasts launcher install and uninstall intents for the main app shortcut, the
 * acceleration shortcut and the memory shortcut, plus a generic add and remove for any activity.
 * The worker threads held in static fields call back into the package-private add and remove
 * methods, so those broadcasts and their waits run off the caller's thread. To tell whether a
 * shortcut exists, it finds a launcher content provider by the permission guarding it, caches that
 * authority in a static field and queries its favorites table by title.
 */
package com.solviren.kingmaster.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.solviren.common.app.KApplication;
import com.solviren.common.thread.ManagedThread;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.common.utils.pm.SafePackageManager;
import com.solviren.master.app.KMApplication;
import com.solviren.master.main.ui.KmMainActivity;
import com.solviren.master.main.ui.shortcut.MemoryShortcutActivity;
import com.kingstudio.purify.R;

import java.util.ArrayList;
import java.util.List;

public final class ShortcutUtil {
  private static String TAG = "km_m_shortcut_ShortcutUtil";
  private static ManagedThread checkThread = new ShortcutCheckThread();

  private static ManagedThread accelerationRemoveThread = new AccelerationRemoveThread();

  private static ManagedThread memoryResetThread = new MemoryResetThread();

  private static ManagedThread memoryRemoveThread = new MemoryRemoveThread();

  /**
   * Authority cache: null means not looked up yet, an empty string means the search found no
   * provider, so later calls reuse the first result instead of searching again.
   */
  private static String providerAuthority = null;

  public static void startAccelerationThread() {
    accelerationRemoveThread.startThread();
  }

  public static void startMemoryThread() {
    memoryRemoveThread.startThread();
  }

  /**
   * Add and remove of the main shortcut both go through this builder, so they carry the same fixed
   * name, icon and KmMainActivity target with duplicate off; only the action string picks install
   * or uninstall.
   */
  private static void sendMainShortcut(String action) {
    Context context = KApplication.getContext();
    Intent intent = new Intent("android.intent.action.MAIN");
    intent.addCategory("android.intent.category.LAUNCHER");
    intent.setClass(context, KmMainActivity.class);

    Intent shortcutIntent = new Intent(action);
    shortcutIntent.putExtra("android.intent.extra.shortcut.NAME", "超级管理");
    shortcutIntent.putExtra("duplicate", false);
    shortcutIntent.putExtra("android.intent.extra.shortcut.INTENT", intent);
    Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(context,
        R.drawable.ic_launcher);
    shortcutIntent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", iconResource);
    context.sendBroadcast(shortcutIntent);
  }

  /**
   * Same scheme for the acceleration shortcut, whose label comes from a string resource and whose
   * tap opens MemoryShortcutActivity.
   */
  private static void sendAccelerationShortcut(String action) {
    Context context = KApplication.getContext();
    Intent intent = new Intent(action);

    Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(context,
        R.drawable.ic_acceleration);
    intent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", iconResource);
    // ShortcutCheckThread looks the shortcut up by this same resource string, so the two stay in
    // step.
    intent.putExtra("android.intent.extra.shortcut.NAME", AppContext.getResources().getString(
        R.string.shortcut_acceleration_shortut_name));
    intent.putExtra("duplicate", false);

    Intent carryIntent = new Intent("android.intent.action.MAIN");
    carryIntent.addCategory("android.intent.category.LAUNCHER");
    carryIntent.setClass(context, MemoryShortcutActivity.class);
    intent.putExtra("android.intent.extra.shortcut.INTENT", carryIntent);
    context.sendBroadcast(intent);

    if ("com.android.launcher.action.UNINSTALL_SHORTCUT".equals(action)) {
    }
  }

  static void removeMainShortcut() {
    sendMainShortcut("com.android.launcher.action.UNINSTALL_SHORTCUT");
  }

  static void addMainShortcut() {
    sendMainShortcut("com.android.launcher.action.INSTALL_SHORTCUT");
  }

  static void removeAccelerationShortcut() {
    sendAccelerationShortcut("com.android.launcher.action.UNINSTALL_SHORTCUT");
  }

  static void addAccelerationShortcut() {
    sendAccelerationShortcut("com.android.launcher.action.INSTALL_SHORTCUT");
  }

  // Collects authorities of exported providers whose read or write permission mentions the given permission.
  private static ArrayList queryAuthorities(Context context, String whichPermission) {
    // Stays null if the package query throws, which yields an empty list.
    List<PackageInfo> providerInfos = null;

    try {
      providerInfos = SafePackageManager.getInstance().getInstalledPackages(PackageManager.GET_PROVIDERS);
    } catch (Exception e) {
    }

    ArrayList paths = new ArrayList();
    if (providerInfos != null) {
      for (PackageInfo packages : providerInfos) {
        ProviderInfo[] providers = packages.providers;
        if (providers != null) {
          for (ProviderInfo provider : providers) {
            // Unexported providers are skipped, as other apps cannot query them.
            if (!provider.exported) {
              continue;
            }
            // Matching is by substring, and an authority guarded by the permission for both reads
            // and writes is added twice, costing only an extra probe later.
            if ((provider.readPermission != null) && (provider.readPermission.contains(whichPermission))) {
              paths.add(provider.authority);
            }
            if ((provider.writePermission != null) && (provider.writePermission.contains(whichPermission))) {
              paths.add(provider.authority);
            }
          }
        }
      }
    }
    return paths;
  }

  // Returns the first launcher authority whose favorites table can be queried, or "" if none.
  private static String findLauncherProvider(Context context) {
    // The shorter string is tried only when the full one matches nothing; as a substring it also
    // matches permissions carrying other prefixes.
    ArrayList<String> authorities = queryAuthorities(context, "com.android.launcher.permission.READ_SETTINGS");
    if (authorities.size() == 0) {
      authorities = queryAuthorities(context, "launcher.permission.READ_SETTINGS");
    }

    // Any exception ends the probing and returns the empty result, even if later authorities would
    // have answered.
    try {
      ContentResolver contentResolver = context.getContentResolver();
      for (String authority : authorities) {
        Uri uri = Uri.parse("content://" + authority + "/favorites");
        // A count(*) probe: an authority wins only if the favorites query returns a row; a null
        // cursor or no row moves on to the next one.
        Cursor cursor = contentResolver.query(uri, new String[] { "count(*) AS count" }, null, null, null);
        if (cursor != null) {
          if (cursor.moveToFirst()) {
            cursor.close();
            String str = authority;
            return str;
          }
          cursor.close();
        }
      }
    } catch (Exception e) {
    }

    return "";
  }

  public static boolean isShortcutInstalled(String shortcutName, String packageName) {
    Context context = KMApplication.getContext();
    boolean isInstalled = false;
    if (providerAuthority == null) {
      String authority = findLauncherProvider(context);
      if (authority == null || authority.length() == 0) {
        providerAuthority = "";
      } else {
        providerAuthority = authority;
      }
    }
    // Any query failure, such as a provider rejecting the selection, leaves the result false.
    try {
      // With no provider known the method returns false without querying.
      if (providerAuthority.length() != 0) {
        Uri uri = Uri.parse("content://" + providerAuthority + "/favorites?notify=true");
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(uri, null, "title=?", new String[] { shortcutName }, null);
        cursor.moveToFirst();
        String[] colums = cursor.getColumnNames();
        if (cursor != null) {
          if (cursor.getCount() > 0) {
            do {
              for (String col : colums) {
                // A row counts only if its iconPackage column equals packageName ignoring case, so
                // a same-titled shortcut of another package does not match.
                if ("iconPackage".equalsIgnoreCase(col)) {
                  if (packageName.equalsIgnoreCase(cursor.getString(cursor.getColumnIndex(col)))) {
                    isInstalled = true;
                  }
                }
              }
            } while (cursor.moveToNext());
          }
          cursor.close();
        }
      }
    } catch (Exception e) {
    }
    return isInstalled;
  }

  /**
   * Only the exact install and uninstall actions do anything; null, empty or other actions are
   * ignored. Both use the memory shortcut's title, icon and activity with duplicates off, so
   * remove rebuilds what add created.
   */
  public static void handleMemoryShortcut(String intentAction) {
    if (TextUtils.isEmpty(intentAction))
      return;
    String shortcutName = AppContext.getResources().getString(R.string.pur_setting_shortcut_memory_title);

    if (TextUtils.equals(intentAction, "com.android.launcher.action.INSTALL_SHORTCUT")) {
      addShortcut(MemoryShortcutActivity.class, R.drawable.memory_shortcut, shortcutName, false);
    }

    if (TextUtils.equals(intentAction, "com.android.launcher.action.UNINSTALL_SHORTCUT"))
      removeShortcut(MemoryShortcutActivity.class, R.drawable.memory_shortcut, shortcutName, false);
  }

  /**
   * Broadcasts an install request for a shortcut that opens clazz, with resId as icon, title as
   * label and repeat as the duplicate extra.
   */
  public static void addShortcut(Class clazz, int resId, String title, boolean repeat) {
    Context context = KApplication.getContext();

    Intent intent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
    intent.addFlags(268435456);
    intent.putExtra("enter_action", 1);
    fillShortcutIntent(context, intent, clazz, resId, title, repeat);
    context.sendBroadcast(intent);
  }

  /**
   * Uses the same fillShortcutIntent as addShortcut, so passing the values used at add time
   * rebuilds the same name and target.
   */
  public static void removeShortcut(Class clazz, int resId, String title, boolean repeat) {
    Context context = KApplication.getContext();

    Intent intent = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
    fillShortcutIntent(context, intent, clazz, resId, title, repeat);
    context.sendBroadcast(intent);
  }

  private static void fillShortcutIntent(Context context, Intent shortcutIntent, Class clazz, int resId, String title,
      boolean repeat) {
    // With no context or intent it returns, leaving the intent without shortcut extras.
    if ((context == null) || (shortcutIntent == null)) {
      return;
    }

    Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(context, resId);
    shortcutIntent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", iconRes);
    shortcutIntent.putExtra("android.intent.extra.shortcut.NAME", title);
    shortcutIntent.putExtra("duplicate", repeat);

    // Unlike the main and acceleration shortcuts, this target intent carries no launcher category.
    Intent carryIntent = new Intent("android.intent.action.MAIN");
    carryIntent.setClass(context, clazz);
    shortcutIntent.putExtra("android.intent.extra.shortcut.INTENT", carryIntent);
  }
}
