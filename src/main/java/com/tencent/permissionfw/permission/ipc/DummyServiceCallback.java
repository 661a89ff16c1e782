/*
 * Declares the callback contract carried over binder: each method takes the raw incoming Parcel,
 * and the asked, undefined and query events return a PermissionIpcResult while the others return
 * nothing.
 */
package com.tencent.permissionfw.permission.ipc;

import android.os.IInterface;
import android.os.Parcel;

import com.tencent.permissionfw.permission.export.PermissionIpcResult;

public interface DummyServiceCallback extends IInterface {
   boolean ENABLED = true;

   PermissionIpcResult onRequestAsked(Parcel data);

   void onRequestAccepted(Parcel data);

   void onRequestAborted(Parcel data);

   void onRequestIgnore(Parcel data);

   PermissionIpcResult onRequestUndef(Parcel data);

   PermissionIpcResult onRequestQuery(Parcel data, Parcel reply);
}
