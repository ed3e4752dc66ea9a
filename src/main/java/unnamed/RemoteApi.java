package unnamed;

/**
 * The remote interface RemoteBinderClient stands for; its declaration is in no file and nothing calls
 * a member of it, so the type has none.
 */
public interface RemoteApi {
}
