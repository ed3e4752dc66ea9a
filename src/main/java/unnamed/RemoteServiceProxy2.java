/*
 * Client-side Binder proxy that marshals calls to a remote service into Parcels. Each method gets
 * a request parcel from the base class and writes a leading int, then its strings and Bundles in a
 * fixed order. Query methods send it through transactForReply with a transaction code, then read
 * and recycle the reply before returning. registerListener is the exception: it sends a one-way
 * transaction and gets no reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class RemoteServiceProxy2 extends BinderProxy implements RemoteService {
  public RemoteServiceProxy2(IBinder remote, String interfaceDescriptor, byte kind) {
    super(remote, interfaceDescriptor, kind);
  }

  public final int queryInt(int code, String first, String second) throws RemoteException {
    Parcel data = obtainParcel();
    data.writeInt(code);
    data.writeString(first);
    data.writeString(second);
    // The reply parcel is stored back into data, so the recycle below releases the reply.
    data = this.transactForReply(data, 1);
    int result = data.readInt();
    data.recycle();
    return result;
  }

  public final Bundle queryBundleWithExtras(String first, String second, Bundle extras) throws RemoteException {
    Parcel data = obtainParcel();
    data.writeInt(9);
    data.writeString(first);
    data.writeString(second);
    int flags = ParcelableReader.NO_FLAGS;
    // A 1 comes before each Bundle as a non-null marker. writeToParcel is called on extras
    // directly, so a null extras throws NullPointerException here.
    data.writeInt(1);
    extras.writeToParcel(data, 0);
    // Uses transaction code 902; queryBundle sends exactly the same layout under code 12.
    data = this.transactForReply(data, 902);
    Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
    Bundle result = (Bundle) ParcelableReader.readParcelable(data);
    data.recycle();
    return result;
  }

  public final Bundle queryBundle(String action, String packageName, Bundle extras) throws RemoteException {
    Parcel data = obtainParcel();
    data.writeInt(9);
    data.writeString(action);
    data.writeString(packageName);
    int flags = ParcelableReader.NO_FLAGS;
    data.writeInt(1);
    extras.writeToParcel(data, 0);
    data = this.transactForReply(data, 12);
    Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
    Bundle result = (Bundle) ParcelableReader.readParcelable(data);
    data.recycle();
    return result;
  }

  public final Bundle queryBundleByKeys(String first, String second, String third) throws RemoteException {
    Parcel data = obtainParcel();
    // This call writes a fixed leading 3 and three strings, with no Bundle, and goes out under
    // code 4.
    data.writeInt(3);
    data.writeString(first);
    data.writeString(second);
    data.writeString(third);
    data = this.transactForReply(data, 4);
    Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
    Bundle result = (Bundle) ParcelableReader.readParcelable(data);
    data.recycle();
    return result;
  }

  public final Bundle queryBundleWithCode(int code, String first, String second, String third, Bundle extras) throws RemoteException {
    Parcel data = obtainParcel();
    // Unlike the calls with a fixed prefix, here the leading int comes from the caller.
    data.writeInt(code);
    data.writeString(first);
    data.writeString(second);
    data.writeString(third);
    int flags = ParcelableReader.NO_FLAGS;
    data.writeInt(1);
    extras.writeToParcel(data, 0);
    data = this.transactForReply(data, 11);
    Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
    Bundle result = (Bundle) ParcelableReader.readParcelable(data);
    data.recycle();
    return result;
  }

  public final Bundle queryBundleWithTwoBundles(int code, String first, String second, Bundle firstExtras, Bundle secondExtras) throws RemoteException {
    Parcel data = obtainParcel();
    data.writeInt(code);
    data.writeString(first);
    data.writeString(second);
    int flags = ParcelableReader.NO_FLAGS;
    // Each Bundle gets its own marker, and the receiver must read them in the same order:
    // firstExtras, then secondExtras.
    data.writeInt(1);
    firstExtras.writeToParcel(data, 0);
    data.writeInt(1);
    secondExtras.writeToParcel(data, 0);
    data = this.transactForReply(data, 901);
    Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
    Bundle result = (Bundle) ParcelableReader.readParcelable(data);
    data.recycle();
    return result;
  }

  public final void registerListener(String name, Bundle extras, RemoteListener listener) throws RemoteException {
    Parcel data = obtainParcel();
    data.writeInt(25);
    data.writeString(name);
    int flags = ParcelableReader.NO_FLAGS;
    data.writeInt(1);
    extras.writeToParcel(data, 0);
    // The listener is written as a binder reference rather than by value, so the remote side
    // receives a handle to this process's object.
    data.writeStrongBinder(listener);
    try {
      // one-way call, no reply parcel
      binder.transact(2101, data, null, 1);
    } finally {
      // The finally block recycles the request even when transact throws RemoteException.
      data.recycle();
    }
  }
}
