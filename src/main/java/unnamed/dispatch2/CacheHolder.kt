package unnamed.dispatch2

import unnamed.Cache

/** DispatchFunction2 kinds 3 and 6's keyed store (unnamed.CacheHolder is the first commit's transition maps). */
class CacheHolder : Cache()
