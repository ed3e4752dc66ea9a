/*
 * Packs many unrelated callbacks into one Function1. Each instance stores a kind byte and four
 * captured objects. invoke casts those captures and its single argument to the types that kind
 * expects, then runs that branch, so a caller must pair a kind with captures of matching types or
 * invoke fails with a ClassCastException. Two constructors fix the kind at 7 and 11, and the other
 * two take it from the caller. Branches 0 to 15 run inline, while 16 to 28 and any other kind
 * forward all five values to a static a method on a yads class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CancellationSignal;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonArray;
import kotlin.Unit;

// One Function1 implementation shared by many call sites; kind selects the behaviour.
public final class BranchingLambda implements Function1 {
   /**
    * Selects the branch in invoke. Values 16 to 28 are matched one by one, and any value above 28
    * or below 0 falls to the default forwarding case.
    */
   public final byte kind;
   /**
    * The four captures are read once at the top of invoke and cast per branch, so their meaning is
    * set only by kind.
    */
   public final Object first;
   public final Object second;
   public final Object fourth;
   public final Object third;

   /**
    * Parameters come in the order first, second, fourth, third, with a Function1 in the
    * third-field slot. Each is stored in the field of the same name.
    */
   public BranchingLambda(Object first, Object second, Object fourth, Function1 third, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   public BranchingLambda(Object first, Object second, Object third, Object fourth, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   /**
    * Fixes kind at 7, the grid size totalling branch. The int parameter is not stored.
    */
   public BranchingLambda(ArrayList first, Counter second, List third, int unused, GridConfig fourth) {
      this.kind = 7;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   /**
    * Fixes kind at 11, the channel read branch. options is not stored, and the ComposeHost goes
    * into fourth.
    */
   public BranchingLambda(Counter first, ReadChannel second, ChannelOptions options, ErrorContext third, ComposeHost fourth) {
      this.kind = 11;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final Object invoke(Object argument) {
      // The try covers every branch, so checked exceptions such as the IOException from
      // channel.read reach the caller through sneakyThrow without a throws clause.
      try {
         byte kind = this.kind;
         // Kinds 5, 6 and 7 use index as a loop counter. Each of them starts it at 0 because only
         // one branch runs per call.
         int index = 0;
         Unit unit = Unit.INSTANCE;
         Object fourth = this.fourth;
         Object third = this.third;
         Object second = this.second;
         Object first = this.first;
         switch (kind) {
            case 0: {
               SlideAnimator animator = (SlideAnimator) first;
               ScrollState scrollState = (ScrollState) second;
               Function1 onUpdate = (Function1) third;
               FlagHolder changed = (FlagHolder) fourth;
               ScrollEvent event = (ScrollEvent) argument;
               // The event is bound to the animator's animation state before its current value is
               // mapped through animator.compute.
               VelocityCalculator.bind(event, animator.animationState);
               ValueState current = event.currentValue;
               Object computed = animator.compute(current.getValue());
               // When compute changes the value, the animation target and the scroll target both
               // take the new value, onUpdate (if set) sees the animator, the event is disposed
               // and changed.value becomes true. Otherwise only onUpdate runs and the event stays
               // live.
               if (!ComposeUtils.areEqual(computed, current.getValue())) {
                  animator.animationState.targetValue.setValue(computed);
                  scrollState.target.setValue(computed);
                  if (onUpdate != null) {
                     onUpdate.invoke(animator);
                  }
                  event.dispose();
                  changed.value = true;
               } else if (onUpdate != null) {
                  onUpdate.invoke(animator);
               }
               return unit;
            }
            case 1: {
               SelectedItemHolder selection = (SelectedItemHolder) first;
               SizeSource sizeSource = (SizeSource) second;
               PackedPair pair = (PackedPair) fourth;
               Function1 valueOf = (Function1) third;
               Placeable placeable = (Placeable) argument;
               placeable.getClass();
               long packedSize = sizeSource.packedSize;
               // The bounds run from (0,0) to the width and height unpacked from
               // sizeSource.packedSize.
               Bounds bounds = new Bounds(0, 0, SizeSource.width(packedSize), SizeSource.height(packedSize));
               // pair.first fills the high 32 bits and pair.second the low 32 bits. Masking second
               // with 0xffffffffL stops a negative int from sign-extending over the high half; for
               // example, first 3 and second -1 give 0x00000003FFFFFFFF.
               long packed = (long) pair.first << 32 | pair.second & 0xffffffffL;
               int value = ((Number) valueOf.invoke(placeable)).intValue();
               selection.getClass();
               selection.bounds = bounds;
               selection.offset = packed;
               selection.value = value;
               // selection is filled first, so the snapshot handed to place reflects this call's
               // bounds, offset and value.
               Placeable.place(placeable, pair, selection.snapshot());
               return unit;
            }
            case 2: {
               PendingState pending = (PendingState) first;
               HolderState holderState = (HolderState) second;
               ScopeSource scopeSource = (ScopeSource) third;
               FlowTag tag = (FlowTag) fourth;
               ComposeScope scope = (ComposeScope) argument;
               // Registration happens only when pending is ready. The Wrapped2 is registered while
               // its ObjectBox is still empty, and the Holder2 created afterwards is then put into
               // the box, holderState.current and pending.registration, so the earlier wrapper can
               // reach the holder through the box.
               if (pending.isReady()) {
                  StateOwner owner = pending.owner;
                  Wrapper primary = pending.primary;
                  Wrapper secondary = pending.secondary;
                  ObjectBox box = new ObjectBox();
                  Wrapped2 wrapped = new Wrapped2(owner, primary, box, (byte) 9);
                  Source source = holderState.source;
                  source.register(scopeSource, tag, wrapped, secondary);
                  Holder2 holder = new Holder2(holderState, source);
                  holderState.current.set(holder);
                  box.value = holder;
                  pending.registration = holder;
               }
               // A Marker is returned whether or not registration happened.
               return new Marker((byte) 1);
            }
            case 3: {
               Set set = (Set) first;
               Set others = (Set) third;
               LazyValue2 lazy = (LazyValue2) fourth;
               ComposeScope scope = (ComposeScope) argument;
               // Set.add ignores a duplicate, so a repeat call with the same second leaves the set
               // unchanged but still returns a new Pair.
               set.add(second);
               return new Pair(set, second, others, lazy);
            }
            case 4: {
               CancellationSignal signal = (CancellationSignal) first;
               PendingHolder pendingHolder = (PendingHolder) second;
               Context context = pendingHolder.context;
               Executor executor = (Executor) third;
               Retry retry = (Retry) fourth;
               FlowResult result = (FlowResult) argument;
               CredentialProviderPlayServicesImpl.Companion.getClass();
               // Nothing is started when SignalCheck.check reports true. Otherwise an Intent for
               // HiddenActivity carries the request set up as BEGIN_SIGN_IN, along with the flow's
               // pending intent.
               if (!SignalCheck.check(signal)) {
                  Intent intent = new Intent(context, HiddenActivity.class);
                  IntentSetup.setup(pendingHolder.request, intent, "BEGIN_SIGN_IN");
                  intent.putExtra("EXTRA_FLOW_PENDING_INTENT", result.pendingIntent);

                  // If starting the activity throws, the retry runnable goes to the executor,
                  // unless the signal check now reports true.
                  try {
                     context.startActivity(intent);
                  } catch (Exception e) {
                     CredentialProviderPlayServicesImpl.Companion.getClass();
                     if (!SignalCheck.check(signal)) {
                        executor.execute(new RetryRunnable(retry, (byte) 7));
                     }
                  }
               }
               return unit;
            }
            case 5: {
               BooleanStateFlow holder = (LazyValue2) first;
               DurationHolder durations = (DurationHolder) second;
               FloatHolder scale = (FloatHolder) third;
               CoroutineScope coroutineScope = (CoroutineScope) fourth;
               long frameTime = (Long) argument;
               BooleanStateFlow value = (BooleanStateFlow) holder.getValue();
               // time prefers the long held by holder's flow when there is one, falling back to
               // the frame time passed in.
               long time = value != null ? ((Number) value.getValue()).longValue() : frameTime;
               long startTime = durations.startTime;
               ItemList items = durations.items;
               // A startTime of Long.MIN_VALUE marks the first frame. That case, or a change in
               // the duration scale read from the coroutine context, restarts the clock at this
               // frame and flags every item to restart.
               if (startTime == Long.MIN_VALUE || scale.value != VelocityCalculator.durationScale(coroutineScope.context())) {
                  durations.startTime = frameTime;
                  Object[] content = items.content;
                  int size = items.size;

                  for (int i = 0; i < size; i++) {
                     ((Item) content[i]).restart = true;
                  }

                  scale.value = VelocityCalculator.durationScale(coroutineScope.context());
               }

               float currentScale = scale.value;
               // A scale of 0 sends each item straight to its animation's target value and flags
               // it to restart, which skips the division by the scale below.
               if (currentScale == 0.0F) {
                  Object[] content = items.content;
                  int size = items.size;

                  for (; index < size; index++) {
                     Item item = (Item) content[index];
                     Object target = item.animation.targetValue;
                     item.state.setValue(target);
                     item.restart = true;
                  }
               } else {
                  // Play time is elapsed time divided by the scale; for example, 1000 elapsed at
                  // scale 2.0 gives 500, and at 0.5 gives 2000.
                  long playTime = (long) ((time - durations.startTime) / currentScale);
                  Object[] content = items.content;
                  int size = items.size;
                  boolean allFinished = true;

                  for (int i = 0; i < size; i++) {
                     Item item = (Item) content[i];
                     boolean finished = item.finished;
                     if (!finished) {
                        item.owner.running.setValue(Boolean.FALSE);
                        // A restarting item takes the current playTime as its start offset, so its
                        // own elapsed time counts from zero.
                        if (item.restart) {
                           item.restart = false;
                           item.startOffset = playTime;
                        }

                        long elapsed = playTime - item.startOffset;
                        Object next = item.animation.valueAt(elapsed);
                        item.state.setValue(next);
                        finished = item.animation.isFinishedAt(elapsed);
                        item.finished = finished;
                     }

                     // allFinished stays true only if every item is finished, including those that
                     // finished on earlier frames. durations.running is then set to its negation.
                     if (!finished) {
                        allFinished = false;
                     }
                  }

                  durations.running.setValue(!allFinished);
               }
               return unit;
            }
            case 6: {
               ArrayList includeLabels = (ArrayList) first;
               ArrayList excludeLabels = (ArrayList) second;
               FilterSet filters = (FilterSet) third;
               List formats = filters.formats;
               FilterSet years = (FilterSet) fourth;
               Builder builder = (Builder) argument;
               builder.getClass();
               // Each non-empty filter list becomes a JsonArray of string primitives under its own
               // key. An empty list adds no key at all.
               if (!includeLabels.isEmpty()) {
                  ArrayList values = new ArrayList<>();
                  int size = includeLabels.size();
                  int i = 0;

                  while (i < size) {
                     Object label = includeLabels.get(i);
                     i++;
                     LabelValue labelValue = JsonPrimitives.ofString((String) label);
                     labelValue.getClass();
                     values.add(labelValue);
                  }

                  builder.put(new JsonArray(values), "labelsInclude");
                  // strictLabelEqual is written only together with labelsInclude.
                  builder.put(JsonPrimitives.ofBoolean(Boolean.TRUE), "strictLabelEqual");
               }

               if (!excludeLabels.isEmpty()) {
                  ArrayList values = new ArrayList<>();
                  int size = excludeLabels.size();

                  // index is still 0 here, so it serves as this loop's counter.
                  while (index < size) {
                     Object label = excludeLabels.get(index);
                     index++;
                     LabelValue labelValue = JsonPrimitives.ofString((String) label);
                     labelValue.getClass();
                     values.add(labelValue);
                  }

                  builder.put(new JsonArray(values), "labelsExclude");
               }

               List statuses = filters.statuses;
               if (!((Collection) formats).isEmpty()) {
                  ArrayList values = new ArrayList<>();

                  for (FilterOption option : (List<FilterOption>) formats) {
                     LabelValue labelValue = JsonPrimitives.ofString(option.value);
                     labelValue.getClass();
                     values.add(labelValue);
                  }

                  builder.put(new JsonArray(values), "formats");
               }

               if (!((Collection) statuses).isEmpty()) {
                  ArrayList values = new ArrayList<>();

                  for (FilterOption option : (List<FilterOption>) statuses) {
                     LabelValue labelValue = JsonPrimitives.ofString(option.value);
                     labelValue.getClass();
                     values.add(labelValue);
                  }

                  builder.put(new JsonArray(values), "status");
               }

               int yearMin = years.yearMin;
               // A value of -1 means no bound, so yearMin and yearMax are each written only when
               // set.
               if (yearMin != -1) {
                  JsonUtils.putInt(builder, "yearMin", yearMin);
               }

               int yearMax = years.yearMax;
               if (yearMax != -1) {
                  JsonUtils.putInt(builder, "yearMax", yearMax);
               }
               return unit;
            }
            case 7: {
               ArrayList sizes = (ArrayList) first;
               Counter counter = (Counter) second;
               List lines = (List) third;
               GridConfig config = (GridConfig) fourth;
               GridMeasure measure = (GridMeasure) argument;
               SpanTable spans = measure.spans;
               // A null spans table counts as zero entries, which leaves total at 0.
               int count = spans != null ? spans.count() : 0;
               int total = 0;

               for (; index < count; index++) {
                  Orientation orientation = config.orientation;
                  SpanTable current = measure.spans;
                  long packed = 0L;
                  long size;
                  // Each entry packs two ints into a long. Vertical orientation sums the low 32
                  // bits and any other orientation sums the high 32 bits; for example,
                  // 0x0000000A00000014 adds 20 vertically and 10 otherwise.
                  if (orientation == Orientation.Vertical) {
                     if (current != null) {
                        packed = current.sizeAt(index);
                     }

                     size = packed & 0xffffffffL;
                  } else {
                     if (current != null) {
                        packed = current.sizeAt(index);
                     }

                     size = packed >> 32;
                  }

                  total += (int) size;
               }

               // The total is appended only when a sizes list was captured.
               if (sizes != null) {
                  sizes.add(Integer.valueOf(total));
               }

               // counter advances by one per call while it differs from lines.size(), and stops
               // advancing once they are equal.
               if (counter.value != lines.size()) {
                  counter.value++;
               }
               return unit;
            }
            case 8: {
               BuilderSlot slot = (BuilderSlot) first;
               BuilderSource source = (BuilderSource) second;
               BuilderTarget target = (BuilderTarget) third;
               BuilderCallback callback = (BuilderCallback) fourth;
               ComposeScope scope = (ComposeScope) argument;
               // The new ToStringBuilder is stored in slot before the SlotHandle over that slot is
               // returned.
               slot.builder = new ToStringBuilder(source, target, callback);
               return new SlotHandle(slot, (byte) 11);
            }
            case 9: {
               HandlerSlot slot = (HandlerSlot) first;
               CoroutineScope coroutineScope = (CoroutineScope) second;
               HandlerTarget target = (HandlerTarget) fourth;
               Function1 callback = (Function1) third;
               ((ComposeScope) argument).getClass();
               // The handler is stored in slot and is also paired with the slot in the
               // DispatchHolder that the returned EffectHandle carries.
               TaggedFunction handler = new TaggedFunction(coroutineScope, target, callback, (byte) 21);
               slot.handler = handler;
               DispatchHolder dispatch = new DispatchHolder(slot, handler, (byte) 20);
               return new EffectHandle(dispatch, (byte) 0);
            }
            case 10: {
               FloatHolder consumed = (FloatHolder) first;
               Scroller scroller = (Scroller) second;
               FlingConfig config = (FlingConfig) third;
               ScrollPredicate shouldStop = (ScrollPredicate) fourth;
               ScrollEvent event = (ScrollEvent) argument;
               // delta is the part of the event's current value not yet consumed; for example,
               // value 30 with 12 already consumed gives 18.
               float delta = ((Number) event.currentValue.getValue()).floatValue() - consumed.value;
               if (!MathUtils.isNearZero(delta)) {
                  // If scrollBy returns an amount that differs noticeably from delta, the event is
                  // disposed and consumed is not advanced.
                  if (!MathUtils.isNearZero(delta - scroller.scrollBy(config, delta))) {
                     event.dispose();
                     return unit;
                  }

                  consumed.value += delta;
               }

               // shouldStop sees the running total and can end the event even after a full scroll.
               if ((Boolean) shouldStop.invoke(consumed.value)) {
                  event.dispose();
               }
               return unit;
            }
            case 11: {
               Counter counter = (Counter) first;
               ReadableByteChannel channel = (ReadChannel) second;
               ErrorContext errorContext = (ErrorContext) third;
               ComposeHost host = (ComposeHost) fourth;
               ByteBuffer buffer = (ByteBuffer) argument;
               int read;

               try {
                  // The count returned by read, including -1 at end of stream, is stored in
                  // counter.value.
                  read = channel.read(buffer);
               } catch (Throwable readError) {
                  Object outcome;
                  try {
                     outcome = ModifierFactory.create(host).build();
                  } catch (Throwable buildError) {
                     outcome = new Failure(buildError);
                  }

                  Throwable error = (Throwable) (!(outcome instanceof Failure) ? outcome : readError);
                  // A SocketTimeoutException is wrapped with errorContext through
                  // ErrorBuilder.wrap before being thrown. Any other throwable propagates as it
                  // is.
                  throw error instanceof SocketTimeoutException ? ErrorBuilder.wrap(errorContext, error) : error;
               }

               counter.value = read;
               return unit;
            }
            case 12: {
               CoroutineScope coroutineScope = (CoroutineScope) first;
               BooleanStateFlow checked = (LazyValue2) second;
               BooleanStateFlow onChange = (LazyValue2) third;
               DeferredState deferred = (DeferredState) fourth;
               StateEdge edge = (StateEdge) argument;
               edge.getClass();
               boolean startToEnd;
               // Only a StartToEnd edge counts as true. onChange runs only when that differs from
               // checked's current value, so a repeated edge does not fire it.
               if (edge == StateEdge.StartToEnd) {
                  startToEnd = true;
               } else {
                  startToEnd = false;
               }

               if (startToEnd != ((Boolean) checked.getValue()).booleanValue()) {
                  ((Function1) onChange.getValue()).invoke(startToEnd);
               }

               // A coroutine task over deferred is launched on every call, whether or not the
               // value changed.
               AsyncLauncher.launch(coroutineScope, null, null, new CoroutineTask((byte) 29, null, deferred), 3);
               return unit;
            }
            case 13: {
               AsyncLauncher launcher = (AsyncLauncher) first;
               Supplier primaryColor = (Supplier) second;
               Supplier secondaryColor = (Supplier) third;
               ColorHolder style = (ColorHolder) fourth;
               DrawScope drawScope = (DrawScope) argument;
               drawScope.getClass();
               // The launcher's path is drawn twice, first with the primary color and no style,
               // then with the secondary color and the captured style.
               JsonUtils.drawPath(drawScope, launcher, ((ColorTokens) primaryColor.invoke()).value, 0.0F, null, 60);
               JsonUtils.drawPath(drawScope, launcher, ((ColorTokens) secondaryColor.invoke()).value, 0.0F, style, 52);
               return unit;
            }
            case 14: {
               Context context = (Context) first;
               String adUnitId = (String) second;
               FilterState state = (FilterState) third;
               Activity activity = (Activity) fourth;
               ((ComposeScope) argument).getClass();
               // state.loadAction is set before loadAd is called, so the stored Loader exists
               // before any listener callback can run.
               RewardedAdLoader loader = new RewardedAdLoader(context);
               ObjectBox adBox = new ObjectBox();
               FlagHolder loaded = new FlagHolder();
               AdRequest request = new AdRequest.Builder(adUnitId).build();
               CounterPair listener = new CounterPair(adBox, state, (byte) 21);
               Loader loadAction = new Loader(adBox, activity, state, loaded, loader, request, listener, (byte) 1);
               state.loadAction = loadAction;
               loader.loadAd(request, listener);
               // Returns the loaded flag, the state, the ad box shared with the listener and the
               // load action, and the loader, so the caller can check and release them.
               return new Pair(loaded, state, adBox, loader);
            }
            case 15: {
               Supplier beforeClose = (Supplier) first;
               CloseCondition shouldClose = (CloseCondition) second;
               EntryPool pool = (EntryPool) third;
               PoolEntry entry = (PoolEntry) fourth;
               ClosableEntry resource = (ClosableEntry) argument;
               // beforeClose always runs first. With no shouldClose the resource is closed;
               // otherwise it is closed only if shouldClose returns true. The entry goes back to
               // the pool whenever nothing before it throws.
               beforeClose.invoke();
               boolean close;
               if (shouldClose != null) {
                  close = ((Boolean) shouldClose.invoke()).booleanValue();
               } else {
                  close = true;
               }

               if (close) {
                  resource.close();
               }

               pool.release(entry);
               return unit;
            }
            case 16:
               // Kinds 16 to 28, and any value not matched above, pass the captures and the
               // argument to a static a method and return its result unchanged.
               return yads.c01.a((yads.c01) first, (yads.dv0) second, (ArrayList) third, fourth, (yads.nr5) argument);
            case 17:
               return yads.cb1.a((yads.cb1) first, (View) second, (yads.w52) third, (yads.p21) fourth, argument);
            case 18:
               return yads.cb1.a((yads.fb1) first, (yads.s52) second, (yads.w52) third, (yads.s52) fourth, argument);
            case 19:
               return yads.cd1.a((yads.xc1) first, (yads.w52) second, (yads.je1) third, (yads.cd1) fourth, argument);
            case 20:
               return yads.hc1.a((yads.hc1) first, (yads.ri1) second, (yads.w52) third, (yads.gc1) fourth, argument);
            case 21:
               return yads.jz0.a((Integer) first, (yads.dv0) second, (String) third, fourth, (JSONArray) argument);
            case 22:
               return yads.ka1.a((yads.ka1) first, (yads.cm1) second, (yads.uv) third, (yads.ha1) fourth, argument);
            case 23:
               return yads.pb1.a((yads.pb1) first, (yads.dc1) second, (yads.uv) third, (yads.jb1) fourth, argument);
            case 24:
               // Unboxing the argument here and in kind 25 throws NullPointerException when the
               // argument is null.
               return yads.pm1.a((yads.tm1) first, (ArrayList) second, (yads.nm1) third, (yads.uv) fourth, ((Integer) argument).intValue());
            case 25:
               return yads.qi1.a((yads.jj1) first, (ObjectBox) second, (yads.qi1) third, (RecyclerView) fourth, ((Boolean) argument).booleanValue());
            case 26:
               return yads.qq1.a((yads.qq1) first, (yads.wq1) second, (yads.w52) third, (yads.lq1) fourth, argument);
            case 27:
               return yads.rq1.a((yads.g81) first, (yads.ue5) second, (yads.w52) third, (DisplayMetrics) fourth, argument);
            case 28:
               return yads.uz0.a((yads.uz0) first, second, (yads.dv0) third, (String) fourth, (yads.nr5) argument);
            default:
               return yads.ym1.a((yads.ym1) first, (yads.dn1) second, (yads.wm1) third, (yads.w52) fourth, argument);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable unchanged, letting checked exceptions pass without a throws clause.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
