/*
 * Server side of the callback binder: onTransact checks the interface token on each numbered call
 * and dispatches it to the abstract handler methods that a subclass supplies. Results from the
 * asked, undefined and query handlers are not written by the stub itself; ackTransaction passes
 * them with the request id to the PermissionService set through setCallback, which fills the
 * reply. setCallback therefore has to run before any of those three codes arrive, or the dispatch
 * fails on a null callback.
 */
package com.tencent.permissionfw.permission.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.tencent.permissionfw.permission.export.PermissionIpcResult;
import com.tencent.permissionfw.util.Logger;

public abstract class DummyServiceCallbackStub extends Binder implements DummyServiceCallback {
   private static final String DESCRIPTOR = "com.tencent.permissionfw.permission.interfaces.IDummyServiceCallbackV2";
   static final int TRANSACTION_onRequestAsked = 1;
   static final int TRANSACTION_onRequestAccepted = 2;
   static final int TRANSACTION_onRequestAborted = 3;
   /**
    * Code 4 has no case in onTransact, so it falls through to Binder's default handling.
    */
   static final int TRANSACTION_onRequestReserved = 4;
   static final int TRANSACTION_onRequestIgnore = 5;
   static final int TRANSACTION_onRequestUndef = 6;
   static final int TRANSACTION_onRequestQuery = 7;
   /**
    * Receives every result routed through ackTransaction; null until setCallback is called.
    */
   protected PermissionService callback;

   public void setCallback(PermissionService callback) {
      this.callback = callback;
   }

   public DummyServiceCallbackStub() {
      this.attachInterface(this, "com.tencent.permissionfw.permission.interfaces.IDummyServiceCallbackV2");
   }

   /**
    * Always wraps the binder in a new proxy without looking for a local implementation, so even
    * in-process calls go through transact.
    */
   public static DummyServiceCallback asInterface(IBinder binder) {
      return new DummyServiceCallbackProxy(binder);
   }

   @Override
   public IBinder asBinder() {
      return this;
   }

   // Reads the request id from the incoming data and hands the result back to the service.
   private void ackTransaction(PermissionIpcResult result, int code, Parcel data, Parcel reply, int flags) {
      // The request id is read after the handler has consumed its part of data, so senders must
      // place it after the fields the handler reads.
      int requestId = data.readInt();
      this.callback.replyResult(requestId, result, reply);
      Logger.debug("IDummyServiceCallbackV2|ackTransaction|result: " + result);
   }

   @Override
   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch(code) {
      case TRANSACTION_onRequestAsked:
         Logger.debug("IDummyServiceCallbackV2|onTransact|TRANSACTION_onRequestAsked, begin");

         data.enforceInterface("com.tencent.permissionfw.permission.interfaces.IDummyServiceCallbackV2");
         PermissionIpcResult askedResult = this.onRequestAsked(data);
         this.ackTransaction(askedResult, code, data, reply, flags);
         return true;
      case TRANSACTION_onRequestAccepted:
         Logger.debug("IDummyServiceCallbackV2|onTransact|TRANSACTION_onRequestAccepted");

         data.enforceInterface("com.tencent.permissionfw.permission.interfaces.IDummyServiceCallbackV2");
         this.onRequestAccepted(data);
         // Notification codes only write an empty exception header; the proxy sends them one-way
         // and reads no result.
         reply.writeNoException();
         return true;
      case TRANSACTION_onRequestAborted:
         Logger.debug("IDummyServiceCallbackV2|onTransact|TRANSACTION_onRequestAborted");

         data.enforceInterface("com.tencent.permissionfw.permission.interfaces.IDummyServiceCallbackV2");
         this.onRequestAborted(data);
         reply.writeNoException();
         return true;
      case IBinder.INTERFACE_TRANSACTION:
         // Answers Binder's interface-descriptor query with the same token the other cases
         // enforce.
         reply.writeString("com.tencent.permissionfw.permission.interfaces.IDummyServiceCallbackV2");
         return true;
      case TRANSACTION_onRequestIgnore:
         Logger.debug("IDummyServiceCallbackV2|onTransact|TRANSACTION_onRequestIgnore");

         data.enforceInterface("com.tencent.permissionfw.permission.interfaces.IDummyServiceCallbackV2");
         this.onRequestIgnore(data);
         reply.writeNoException();
         return true;
      case TRANSACTION_onRequestUndef:
         Logger.debug("IDummyServiceCallbackV2|onTransact|TRANSACTION_onRequestUndef, begin");

         data.enforceInterface("com.tencent.permissionfw.permission.interfaces.IDummyServiceCallbackV2");
         PermissionIpcResult undefResult = this.onRequestUndef(data);
         this.ackTransaction(undefResult, code, data, reply, flags);
         return true;
      case TRANSACTION_onRequestQuery:
         Logger.debug("IDummyServiceCallbackV2|onTransact|TRANSACTION_onRequestQuery, begin");

         data.enforceInterface("com.tencent.permissionfw.permission.interfaces.IDummyServiceCallbackV2");
         // The query handler also gets the reply parcel, so it can write into it before
         // ackTransaction hands the same parcel to the callback.
         PermissionIpcResult queryResult = this.onRequestQuery(data, reply);
         this.ackTransaction(queryResult, code, data, reply, flags);
         return true;
      default:
         return super.onTransact(code, data, reply, flags);
      }
   }
}
