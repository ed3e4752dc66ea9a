/*
 * Supplier whose kind picks between opening a store for a file and returning the value already
 * held in owner.state. Opening resolves the supplied file to its canonical form and records its
 * path in a shared set, so a second open of the same path fails. It then wraps the file, the
 * factory's scope, a serializer built for that file and a read block in a new SuspendValue.
 */
package unnamed;

import java.io.File;
import java.util.Set;

public final class DataStoreProvider implements Supplier {
  public final DataSource owner;
  // 0 opens a connection to the canonical file, any other value returns the cached one.
  public final byte kind;

  public DataStoreProvider(DataSource owner, byte kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public Object invoke() {
    try {
      switch (kind) {
      case 0: {
          File it = (File)(owner.factory.fileProvider.invoke());
          File file = it.getCanonicalFile();
          // The contains check and the add run under one lock, so two threads opening the same
          // path cannot both pass the check.
          synchronized (DataStoreFactory.lock) {
              String canonicalPath = file.getAbsolutePath();
              Set activeFiles = DataStoreFactory.activeFiles;
              if (activeFiles.contains(canonicalPath)) {
                  throw new IllegalStateException(("There are multiple DataStores active for the same file: " + canonicalPath + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString());
              }
              activeFiles.add(canonicalPath);
          }
          return new SuspendValue(file, owner.factory.scope, ((SuspendProvider)(owner.factory.serializerProvider.invoke(file))), new ReadFileBlock(file, (byte)1));
      }
      default: {
          return((SuspendValue)(owner.state.getValue())).value;
      }
      }
    } catch (Throwable thrown) {
      // Any throwable, including the checked IOException that getCanonicalFile may throw, is
      // rethrown as is rather than wrapped.
      throw rethrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
