/*
 * Binder client proxy that sends a string array to a remote service as a one-way transaction with
 * code 1, recycling the parcel afterward.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class StringArrayServiceProxy implements StringArrayService {
   public IBinder remote;

   @Override
   public IBinder asBinder() {
      return this.remote;
   }

   @Override
   public void sendStrings(String[] strings) throws RemoteException {
      Parcel parcel = Parcel.obtain();

      try {
         parcel.writeInterfaceToken(StringArrayService.DESCRIPTOR);
         parcel.writeStringArray(strings);
         // With FLAG_ONEWAY the call returns without waiting for the remote side, so no reply
         // parcel is passed.
         this.remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
      } finally {
         // Recycling in finally returns the parcel to the pool even when the transact call throws
         // RemoteException.
         parcel.recycle();
      }
   }
}
