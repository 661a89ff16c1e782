/*
 * Client side of the callback binder: each method forwards the caller's data parcel unchanged to
 * the remote IBinder under the matching transaction code from DummyServiceCallbackStub. The asked,
 * undefined and query calls transact synchronously and decode a PermissionIpcResult from the
 * reply, while accepted, aborted and ignore are sent with FLAG_ONEWAY and return nothing. Every
 * call obtains its own temporary parcels and recycles them in a finally block, and a
 * RemoteException is rethrown unchecked through sneakyThrow.
 */
package com.tencent.permissionfw.permission.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.tencent.permissionfw.permission.export.PermissionIpcResult;

class DummyServiceCallbackProxy implements DummyServiceCallback {
   /**
    * Binder that every transaction is sent to; set once in the constructor and returned by
    * asBinder.
    */
   private IBinder remote;

   DummyServiceCallbackProxy(IBinder remote) {
      this.remote = remote;
   }

   @Override
   public IBinder asBinder() {
      return this.remote;
   }

   @Override
   public PermissionIpcResult onRequestAsked(Parcel data) {
      Parcel header = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      PermissionIpcResult result;
      try {
         header.writeInterfaceToken("com.tencent.permissionfw.permission.interfaces.IDummyServiceCallbackV2");
         // The data parcel is passed as is, so the caller must have written it in the layout the
         // stub reads: the interface token checked by enforceInterface, the request fields, then
         // the request id read by ackTransaction.
         this.remote.transact(DummyServiceCallbackStub.TRANSACTION_onRequestAsked, data, reply, 0);
         // readException rethrows any exception the remote side wrote before the result is parsed,
         // so fromParcel runs only when the reply carries no exception.
         reply.readException();
         result = PermissionIpcResult.fromParcel(reply);
      } catch (RemoteException e) {
         throw sneakyThrow(e);
      } finally {
         reply.recycle();
         header.recycle();
      }

      return result;
   }

   @Override
   public void onRequestAccepted(Parcel data) {
      Parcel header = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         header.writeInterfaceToken("com.tencent.permissionfw.permission.interfaces.IDummyServiceCallbackV2");
         // FLAG_ONEWAY makes transact return without waiting for the stub, so no result is read
         // here.
         this.remote.transact(DummyServiceCallbackStub.TRANSACTION_onRequestAccepted, data, reply, IBinder.FLAG_ONEWAY);
         reply.readException();
      } catch (RemoteException e) {
         throw sneakyThrow(e);
      } finally {
         reply.recycle();
         header.recycle();
      }

   }

   @Override
   public void onRequestAborted(Parcel data) {
      Parcel header = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         header.writeInterfaceToken("com.tencent.permissionfw.permission.interfaces.IDummyServiceCallbackV2");
         this.remote.transact(DummyServiceCallbackStub.TRANSACTION_onRequestAborted, data, reply, IBinder.FLAG_ONEWAY);
         reply.readException();
      } catch (RemoteException e) {
         throw sneakyThrow(e);
      } finally {
         reply.recycle();
         header.recycle();
      }

   }

   @Override
   public void onRequestIgnore(Parcel data) {
      Parcel header = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         header.writeInterfaceToken("com.tencent.permissionfw.permission.interfaces.IDummyServiceCallbackV2");
         this.remote.transact(DummyServiceCallbackStub.TRANSACTION_onRequestIgnore, data, reply, IBinder.FLAG_ONEWAY);
         reply.readException();
      } catch (RemoteException e) {
         throw sneakyThrow(e);
      } finally {
         reply.recycle();
         header.recycle();
      }

   }

   @Override
   public PermissionIpcResult onRequestUndef(Parcel data) {
      Parcel header = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      PermissionIpcResult result;
      try {
         header.writeInterfaceToken("com.tencent.permissionfw.permission.interfaces.IDummyServiceCallbackV2");
         this.remote.transact(DummyServiceCallbackStub.TRANSACTION_onRequestUndef, data, reply, 0);
         reply.readException();
         result = PermissionIpcResult.fromParcel(reply);
      } catch (RemoteException e) {
         throw sneakyThrow(e);
      } finally {
         reply.recycle();
         header.recycle();
      }

      return result;
   }

   @Override
   public PermissionIpcResult onRequestQuery(Parcel data, Parcel reply) {
      Parcel header = Parcel.obtain();

      PermissionIpcResult result;
      try {
         header.writeInterfaceToken("com.tencent.permissionfw.permission.interfaces.IDummyServiceCallbackV2");
         this.remote.transact(DummyServiceCallbackStub.TRANSACTION_onRequestQuery, data, reply, 0);
         reply.readException();
         result = PermissionIpcResult.fromParcel(reply);
      } catch (RemoteException e) {
         throw sneakyThrow(e);
      } finally {
         reply.recycle();
         header.recycle();
      }

      return result;
   }

   // Rethrows a checked exception without declaring it, as the interface methods declare none.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
