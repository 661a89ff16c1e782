/*
 * Declares the service interface that the callback stub routes results into, together with shared
 * numeric codes for ports, states, actions, item types, modes and events. Among these files, only
 * replyResult is called, from DummyServiceCallbackStub.ackTransaction. registerCallback accepts
 * the DummyServiceCallback side of the binder pair.
 */
package com.tencent.permissionfw.permission.ipc;

import android.os.IInterface;
import android.os.Parcel;

import com.tencent.permissionfw.permission.export.PermissionIpcResult;
import com.tencent.permissionfw.permission.export.PermissionTable;
import com.tencent.permissionfw.permission.export.PermissionTableItem;
import com.tencent.permissionfw.permission.export.UidItem;
import com.tencent.permissionfw.permission.profiler.ProfilerTable;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public interface PermissionService extends IInterface {
   /**
    * Values repeat across groups, for example ACTION_ADD, MODE_ALLOW and STATE_ACTIVE are all 1,
    * so a number does not identify its group on its own.
    */
   int RESULT_UNKNOWN = -1;
   int RESULT_SUSPENDED = 23;
   int RESULT_RESUMED = 24;
   int PORT_CALLBACK = 7777;
   int PORT_SERVICE = 8888;
   int PORT_DEBUG = 9999;
   int PORT_LOCAL = 1111;
   int STATE_NONE = 0;
   int STATE_ACTIVE = 1;
   int VERSION_CODE = 20100404;
   int ACTION_ADD = 1;
   int ACTION_REMOVE = 2;
   int ACTION_UPDATE = 3;
   int ACTION_QUERY = 4;
   int ACTION_CLEAR = 5;
   int ACTION_RESET = 6;
   int ACTION_SYNC = 7;
   int ACTION_FLUSH = 8;
   int ACTION_LOAD = 9;
   int ACTION_SAVE = 10;
   int TYPE_ITEM = 14;
   int TYPE_UID = 15;
   int MODE_ALLOW = 1;
   int MODE_DENY = 2;
   int MODE_ASK = 3;
   int MODE_IGNORE = 4;
   int MODE_ALWAYS = 5;
   int MODE_ONCE = 6;
   int EVENT_ASKED = 16;
   int EVENT_ACCEPTED = 17;
   int EVENT_ABORTED = 18;
   int EVENT_IGNORED = 19;
   int EVENT_UNDEF = 20;
   int EVENT_QUERY = 21;
   int EVENT_TIMEOUT = 22;

   int getCount(int value);

   int getStatus(int value);

   int queryPermission(int uid, String permission);

   int readFlag(AtomicBoolean flag);

   void updateUidState(int uid, int first, int second);

   void addPermissionRecord(int uid, String first, String second, int third, int fourth);

   /**
    * Called with the request id the stub read from the incoming parcel; for the asked and
    * undefined codes the stub writes nothing else to reply, so the implementation must write what
    * the proxy reads back: the exception header, then the PermissionIpcResult.
    */
   void replyResult(int requestId, PermissionIpcResult result, Parcel reply);

   void scheduleRefresh(boolean flag, long delay, int value);

   void setDebug(boolean debug);

   void setEnabled(boolean enabled);

   boolean hasPermission(int value);

   ProfilerTable getProfilerTable(boolean flag);

   void setPermissionTable(PermissionTable table);

   void addTableItem(PermissionTableItem item);

   void addUidItem(UidItem item);

   void removeTableItem(PermissionTableItem item);

   void removeUidItem(UidItem item);

   void updateTableItem(PermissionTableItem item);

   void logPermissionEvent(String first, int value1, int value2, String second);

   void registerCallback(DummyServiceCallback callback);

   void updateItems(List items);

   void replaceItems(List items);

   void removeItems(List items);
}
