package unnamed;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

/**
 * protobuf-lite's message builder base (GeneratedMessageLite.Builder, served in
 * datastore-preferences-external-protobuf) under the name ProtoBuilder extends; the constructor hands the
 * default instance on.
 */
public abstract class MessageLiteBuilder extends GeneratedMessageLite.Builder {
    protected MessageLiteBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
