// Stand-in for a Firebase Sessions internal (the stored session data): not served here. SuspendTask2's last
// kind emits SessionRecord(session, null, null) as the fallback when the session datastore failed.
package unnamed

class SessionRecord(val session: SessionSource.Details, val backgroundTime: Any?, val processes: Any?)
