/*
 * Base for flows backed by a channel, each holding a context, a buffer capacity and an overflow
 * policy. collect runs a scoped suspend block built from the collector and this flow. fuse
 * combines another operator's context, capacity and overflow with this flow's own values, and
 * either returns this flow or asks the subclass's create for a new one. produceIn starts a
 * producer coroutine that writes into a fresh channel. Subclasses supply create and collectTo, and
 * may name an operator through getOpName so toString shows it.
 */
package unnamed;

import java.util.ArrayList;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public abstract class AbstractChannelFlow implements FusibleFlow {
   public final ComposeHost context;
   public final int capacity;
   public final BufferOverflow onBufferOverflow;

   public AbstractChannelFlow(ComposeHost context, int capacity, BufferOverflow onBufferOverflow) {
      this.context = context;
      this.capacity = capacity;
      this.onBufferOverflow = onBufferOverflow;
   }

   @Override
   public Object collect(FlowCollector collector, Continuation continuation) {
      Object result = CollectionUtils.runInScope(new MultiStepSuspendLambda(collector, this, null, (byte)11), continuation);
      // runInScope either suspends, and then the COROUTINE_SUSPENDED marker is passed up
      // unchanged, or it finishes, and then Unit is returned whatever the block produced.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   public abstract Object collectTo(FileSource source, Continuation continuation);

   public abstract AbstractChannelFlow create(ComposeHost context, int capacity, BufferOverflow onBufferOverflow);

   @Override
   public final Flow fuse(ComposeHost context, int capacity, BufferOverflow onBufferOverflow) {
      ComposeHost ownContext = this.context;
      // The merged context is compared with this flow's own context below, so a fusion that adds
      // nothing can be recognised.
      ComposeHost merged = context.plus(ownContext);
      BufferOverflow suspend = BufferOverflow.SUSPEND;
      BufferOverflow ownOverflow = this.onBufferOverflow;
      int ownCapacity = this.capacity;
      if (onBufferOverflow == suspend) {
         // -3 means optional channel, -2 means buffered; otherwise the capacities add up.
         if (ownCapacity != -3) {
            if (capacity != -3) {
               if (ownCapacity != -2) {
                  if (capacity != -2) {
                     // Example: an own capacity of 4 and a requested capacity of 6 give 10; a sum
                     // that overflows into a negative int is clamped to Integer.MAX_VALUE.
                     capacity += ownCapacity;
                     if (capacity < 0) {
                        capacity = Integer.MAX_VALUE;
                     }
                  } else {
                     // A requested buffered capacity (-2) gives way to a concrete own capacity,
                     // while an own value of -2 leaves the requested capacity in place.
                     capacity = ownCapacity;
                  }
               }
            } else {
               capacity = ownCapacity;
            }
         }

         // A SUSPEND request keeps this flow's own overflow policy; any other requested policy
         // replaces it, and the requested capacity is then used as given.
         onBufferOverflow = ownOverflow;
      }

      // When context, capacity and overflow all match, this instance is reused and create
      // allocates nothing.
      return ComposeUtils.areEqual(merged, ownContext) && capacity == ownCapacity && onBufferOverflow == ownOverflow
         ? this
         : this.create(merged, capacity, onBufferOverflow);
   }

   public String getOpName() {
      return null;
   }

   public Flow getFusionTarget() {
      return null;
   }

   public CoroutineScopeHolder produceIn(CoroutineScope scope) {
      int capacity = this.capacity;
      // A channel needs a concrete mode, so the optional-channel value -3 is turned into buffered
      // (-2).
      int channelCapacity = capacity == -3 ? -2 : capacity;

      TaggedSuspendBlock startBlock = new TaggedSuspendBlock((byte)15, null, this);
      ImageProvider channel = ChannelKt.createChannel(channelCapacity, 4, this.onBufferOverflow);
      ComposeHost ctx = EditorHelper.newContext(scope, this.context);
      ProducerCoroutine coroutine = new ProducerCoroutine(ctx, channel);
      // ATOMIC start means the block begins running even if the scope is cancelled before the
      // coroutine starts.
      coroutine.start(CoroutineStart.ATOMIC, coroutine, startBlock);
      return coroutine;
   }

   @Override
   public String toString() {
      // Only settings that differ from the defaults are listed. Example: capacity 64 with SUSPEND
      // and the empty context prints as the class name followed by [capacity=64].
      ArrayList props = new ArrayList<>(4);
      String op = this.getOpName();
      if (op != null) {
         props.add(op);
      }

      EmptyContext defaultContext = EmptyContext.INSTANCE;
      ComposeHost context = this.context;
      if (context != defaultContext) {
         props.add("context=" + context);
      }

      int capacity = this.capacity;
      if (capacity != -3) {
         props.add("capacity=" + capacity);
      }

      BufferOverflow overflow = BufferOverflow.SUSPEND;
      BufferOverflow onBufferOverflow = this.onBufferOverflow;
      if (onBufferOverflow != overflow) {
         props.add("onBufferOverflow=" + onBufferOverflow);
      }

      return StringBuilders.closeWith(new StringBuilder(this.getClass().getSimpleName()).append('['), ListUtils2.joinToString(props, ", ", null, null, null, 62), ']');
   }
}
