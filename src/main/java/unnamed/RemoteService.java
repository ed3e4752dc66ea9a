package unnamed;

/**
 * The remote service the proxies RemoteServiceProxy and RemoteServiceProxy2 call; its declaration is
 * in no file, and the callers use the proxies' own members, so the type has none.
 */
public interface RemoteService {
}
