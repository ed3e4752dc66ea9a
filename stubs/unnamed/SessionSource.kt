// Stand-in for a Firebase Sessions internal (the session repository and its session generator):
// not served here. Only what SuspendTask2's last kind calls: factory.create(null) and the new session's id.
package unnamed

import java.util.UUID

class SessionSource(val factory: Factory) {

    class Factory {
        /** A new session following previous (null: the first one); its id is a fresh random one. */
        fun create(previous: Details?): Details = Details(UUID.randomUUID().toString().replace("-", ""))
    }

    class Details(val id: String)
}
