/*
 * An OutgoingBody whose kind byte, set by the chosen constructor, decides what the shared fields
 * hold. Kinds 0 and 1 take the length from a Content-Length header and keep a content type; their
 * payload is a ReadChannel for kind 0 and an InputStream for kind 1. Kind 2 wraps another body and
 * reports copy progress to a listener. contentLength, contentType, headers and openChannel all
 * switch on the same byte.
 */
package unnamed;

import java.io.InputStream;

public final class StreamBody extends OutgoingBody {
    public final byte kind;
    public final Object payload;
    public final Object lengthOrDelegate;
    public final Object typeOrContext;

    /**
     * For kind 2, lengthOrDelegate holds the wrapped body, typeOrContext the TaskContext used for
     * copying, and payload the listener.
     */
    public StreamBody(OutgoingBody delegate, TaskContext context, ProgressListener listener) {
        kind = 2;
        delegate.getClass();
        this.lengthOrDelegate = delegate;
        this.typeOrContext = context;
        this.payload = listener;
    }

    public StreamBody(RequestData request, ContentTypeInfo contentType, Object payload) {
        kind = 1;
        this.payload = payload;
        // A missing header gives a null length; a value that isn't a decimal long makes parseLong
        // throw NumberFormatException.
        String length = request.headers.get("Content-Length");
        lengthOrDelegate = length != null ? Long.valueOf(Long.parseLong(length)) : null;
        // A null content type is replaced with ContentTypes.DEFAULT.
        typeOrContext = contentType == null ? ContentTypes.DEFAULT : contentType;
    }

    /**
     * Same as the request constructor, but reads the headers from the call's request.
     */
    public StreamBody(CallHolder call, ContentTypeInfo contentType, Object payload) {
        kind = 0;
        this.payload = payload;
        String length = ((RequestData) call.request).headers.get("Content-Length");
        lengthOrDelegate = length != null ? Long.valueOf(Long.parseLong(length)) : null;
        this.typeOrContext = contentType == null ? ContentTypes.DEFAULT : contentType;
    }

    @Override
    public final Long contentLength() {
        switch (kind) {
            case 0:
                return (Long) lengthOrDelegate;
            case 1:
                return (Long) lengthOrDelegate;
            default:
                return ((OutgoingBody) lengthOrDelegate).contentLength();
        }
    }

    @Override
    public final ContentTypeInfo contentType() {
        switch (kind) {
            case 0:
                return (ContentTypeInfo) typeOrContext;
            case 1:
                return (ContentTypeInfo) typeOrContext;
            default:
                return ((OutgoingBody) lengthOrDelegate).contentType();
        }
    }

    @Override
    public final HeaderSet headers() {
        switch (kind) {
            case 2:
                return ((OutgoingBody) lengthOrDelegate).headers();
            default:
                return super.headers();
        }
    }

    public final ReadChannel openChannel() {
        byte kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                return (ReadChannel) payload;
            // The InputStream is wrapped as an InputSource and read through a SourceChannel backed
            // by the default buffer pool.
            case 1: {
                InputStream stream = (InputStream) payload;
                ContextElement defaultContext = CoroutineDefaults.context;
                DispatcherRef dispatcher = IoDispatchers.io;
                BufferPool pool = BufferPool.DEFAULT;
                PoolConfig config = PoolDefaults.config;
                stream.getClass();
                pool.getClass();
                config.getClass();
                int bufferSize = ChannelDefaults.bufferSize;
                InputSource source = new InputSource(stream);
                return new SourceChannel(source, pool);
            }
            // Opens the wrapped body's channel by its type, recursing for a nested StreamBody. It
            // then launches a writer in the global scope on the stored context, which copies that
            // channel into a new BufferedChannel while reporting progress against the wrapped
            // body's length. The writer's channel is returned at once.
            default: {
                OutgoingBody delegate = (OutgoingBody) this.lengthOrDelegate;
                ReadChannel channel;
                if (delegate instanceof ByteArrayBody) {
                    channel = Channels.ofBytes(((ByteArrayBody) delegate).bytes());
                } else if (delegate instanceof EmptyBody) {
                    ReadChannel.COMPANION.getClass();
                    channel = EmptyReadChannels.EMPTY;
                } else if (delegate instanceof StreamBody) {
                    channel = ((StreamBody) delegate).openChannel();
                } else {
                    // Any other body type goes to noMatchingBranch.
                    WhenErrors.noMatchingBranch();
                    channel = null;
                }
                TaskContext context = (TaskContext) this.typeOrContext;
                Long length = delegate.contentLength();
                ProgressListener listener = (ProgressListener) payload;
                channel.getClass();
                ProgressCopier copier = new ProgressCopier(channel, listener, length, null);
                BufferedChannel output = new BufferedChannel(true);
                return (ReadChannel) Helpers.launchWriter(Scopes.global, context, output, copier).channel;
            }
        }
    }
}
