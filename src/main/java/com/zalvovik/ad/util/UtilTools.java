package com.zalvovik.ad.util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.lang.reflect.Method;

public class UtilTools {
   /**
    * Cached by getCustomApplication after its first call.
    */
   public  static Context customApplication ;
   public static Context primaryContext, fallbackContext;

   public static boolean isGooglePlayInstalled(Context context) {
      try {
         // getPackageInfo throws when the package is not installed, so any exception means false.
         return context.getPackageManager().getPackageInfo("com.android.vending", 0) != null;
      } catch (Exception e) {
         return false;
      }
   }


   /**
    * Needs fallbackContext set before the first call. Returns null when creating or attaching
    * throws.
    */
   public static Context getCustomApplication() {
      if (customApplication != null)
         return customApplication;

      try {
         customApplication = new CustomApplication();
         // The instance is built directly rather than by the system, so its base context has to be
         // attached by reflection.
         invokeMethod(customApplication, "attachBaseContext", new Class[]{Context.class}, fallbackContext.getApplicationContext());

         return customApplication;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Looks up a declared method on the object's class or its superclasses and invokes it.
    */
   public static Object invokeMethod(Object sub, String methodName, Class[] paramCls, Object... params) {
      try {
         // With no parameter types, any passed params are dropped and a no-argument method is
         // invoked.
         if (null == paramCls) {
            paramCls = new Class[0];
            params = new Object[0];
         }

         Method method = null;
         boolean accessible = false;
         // accessible is always false here, so the lookup always runs.
         if (!accessible) {
            Class cls = sub.getClass();
            while (null != cls) {
               try {
                  method = cls.getDeclaredMethod(methodName, paramCls);
               } catch (NoSuchMethodException e) {
               }

               if (null != method)
                  break;

               cls = cls.getSuperclass();
               // The search stops before Object, so methods declared only on Object are never
               // found.
               if (cls.equals(Object.class))
                  break;
            }
         }
         if (null == method)
            throw new NoSuchMethodException("method:" + methodName + "(" + paramCls + ") dont exists in " + sub.getClass() + " and it's super classes");

         // Needed to invoke private or protected methods such as attachBaseContext.
         method.setAccessible(true);
         return method.invoke(sub, params);
      } catch (Throwable ex) {
         // Every failure is rethrown unchecked, including the exception that wraps an error thrown
         // by the invoked method.
         throw sneakyThrow(ex);
      }
   }

   public static void openInGooglePlay(Context context, String id) {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      Uri uri = Uri.parse("market://details?id=" + id);
      intent.setData(uri);
      // Required because the activity is started from the application context, not from an
      // activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.getApplicationContext().startActivity(intent);
   }

   public static void openUrl(Context context, String url) {
      Uri uri = Uri.parse(url);
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.getApplicationContext().startActivity(intent);
   }

   /**
    * Rethrows the given throwable without declaring it.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
      // The unchecked cast lets a checked exception leave without being declared. The caller's
      // throw only satisfies the compiler.
      throw (T) t;
   }

   /**
    * An Application whose package name comes from primaryContext when set, otherwise from
    * fallbackContext.
    */
   public static class CustomApplication extends Application {

      @Override
      public String getPackageName() {
         return primaryContext != null ? primaryContext.getPackageName() : fallbackContext.getPackageName();
      }

      @Override
      public Context getApplicationContext() {
         // Returns itself so callers asking for the application context keep the overridden
         // package name.
         return this;
      }
   }

}
