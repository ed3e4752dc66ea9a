package unnamed;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

/**
 * protobuf-lite's message base (GeneratedMessageLite, served as DataStore Preferences' own copy in
 * datastore-preferences-external-protobuf) under the name the callers use. Member-less: the members the
 * other files call on it (register, handleMethod, isMutable ...) are R8's renamed ones and are not here.
 */
public abstract class LiteMessage extends GeneratedMessageLite {
}
