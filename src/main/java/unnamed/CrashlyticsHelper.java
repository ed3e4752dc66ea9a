/*
 * Gathers many small single-method services behind one class whose only state is the byte type,
 * which get and toString switch on and the shared TYPE_ constants fix at class load. The static
 * helpers turn the running processes that share this app's uid into ProcessDetails and parse
 * protobuf unknown fields into an UnknownFieldStore, recursing into groups. Instance methods wrap
 * gzip streams, gate Log output under the FirebaseCrashlytics tag, and create, look up and shut
 * down executors. getCurrentProcess builds on getCurrentUidProcesses, and each log method goes
 * through isLoggable.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.google.firebase.perf.session.SessionManager;
import com.prinonor.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import kotlin.Unit;

public final class CrashlyticsHelper
  implements ByteRangeCopier, PreferenceSummaryProvider, NanoClock, TextInputFilter, ComposableContent, SharedResource, ValueProvider, MessageDecompressor, MessageCompressor, SuspendRunner, RangeLookup, ComponentFactory, MessageEncoding
{
  /**
   * Chooses the branch taken in get and toString; it is set once per instance, e.g. 28 by the
   * ConfigSource constructor and 21 by the no-argument one.
   */
  public final byte type;
  public static final CrashlyticsHelper TYPE_1 = new CrashlyticsHelper((byte)1);
  public static final CrashlyticsHelper TYPE_10 = new CrashlyticsHelper((byte)10);
  public static final CrashlyticsHelper TYPE_12 = new CrashlyticsHelper((byte)12);
  public static final CrashlyticsHelper TYPE_14 = new CrashlyticsHelper((byte)14);
  public static final CrashlyticsHelper TYPE_15 = new CrashlyticsHelper((byte)15);
  public static final CrashlyticsHelper TYPE_16 = new CrashlyticsHelper((byte)16);
  public static final CrashlyticsHelper TYPE_17 = new CrashlyticsHelper((byte)17);
  public static final CrashlyticsHelper TYPE_18 = new CrashlyticsHelper((byte)18);
  public static final CrashlyticsHelper TYPE_19 = new CrashlyticsHelper((byte)19);
  public static CrashlyticsHelper sInstance;
  public static final CrashlyticsHelper TYPE_2;
  public static final CrashlyticsHelper TYPE_3;
  public static final CrashlyticsHelper TYPE_4;
  public static final CrashlyticsHelper TYPE_5;
  public static final CrashlyticsHelper TYPE_6;
  public static final CrashlyticsHelper TYPE_7;
  public static final CrashlyticsHelper TYPE_8;
  public static final CrashlyticsHelper TYPE_9;

  public static final KeyedToken SPECIAL_1 = new KeyedToken((byte)1);
  public static final KeyedToken SPECIAL_2 = new KeyedToken((byte)2);

  static {
    TYPE_2 = new CrashlyticsHelper((byte)2);
    TYPE_3 = new CrashlyticsHelper((byte)3);
    TYPE_4 = new CrashlyticsHelper((byte)4);
    TYPE_5 = new CrashlyticsHelper((byte)5);
    TYPE_6 = new CrashlyticsHelper((byte)6);
    TYPE_7 = new CrashlyticsHelper((byte)7);
    TYPE_8 = new CrashlyticsHelper((byte)8);
    TYPE_9 = new CrashlyticsHelper((byte)9);
  }

  /**
   * The ConfigSource argument is never read; only the type tag 28 is kept.
   */
  public CrashlyticsHelper(ConfigSource source) {
    this.type = 28;
  }

  public CrashlyticsHelper(byte type) {
    this.type = type;
  }

  public CrashlyticsHelper() {
    this.type = 21;
    new GrowableArray(16);
    long[] emptyLongs = EmptyArrays.LONGS;
    new MutableEntries();
  }

  // --- STATIC UTILITY METHODS ---

  public static ArrayList getCurrentUidProcesses(Context context) {
    // Uid and configured process name come from the app's own ApplicationInfo, so only this app's
    // processes survive the filter and the one named like the configured process is marked
    // default.
    int currentUid = context.getApplicationInfo().uid;
    String currentProcessName = context.getApplicationInfo().processName;
    Object systemService = context.getSystemService("activity");
    ActivityManager activityManager = (systemService instanceof ActivityManager) ? (ActivityManager)systemService : null;
    List<ActivityManager.RunningAppProcessInfo> processes =
      activityManager != null ? activityManager.getRunningAppProcesses() : null;
    // A missing ActivityManager and a null process list both fall back to an empty list, so the
    // method then returns an empty ArrayList instead of failing.
    List runningProcesses = processes == null ? EmptyCollections.EMPTY : processes;
    ArrayList processList = ListUtils.toArrayList((Iterable) runningProcesses);

    // Filter processes to current UID
    List currentUserProcesses = new ArrayList();
    for (Object processObj : processList) {
      ActivityManager.RunningAppProcessInfo process = (ActivityManager.RunningAppProcessInfo)processObj;
      // Processes of other uids are dropped; e.g. with uid 10123, an entry with uid 1000 is
      // skipped.
      if (process.uid == currentUid) {
        currentUserProcesses.add(process);
      }
    }

    // Map to builder
    ArrayList mappedProcesses = new ArrayList(CollectionUtils.sizeOrDefault(currentUserProcesses, 10));
    for (Object processObj : (List)currentUserProcesses) {
      ActivityManager.RunningAppProcessInfo process = (ActivityManager.RunningAppProcessInfo)processObj;

      ProcessDetailsBuilder builder = new ProcessDetailsBuilder();
      String processName = process.processName;
      if (processName == null) {
        Errors.throwNullPointer("Null processName");
        return null;
      }
      builder.processName = processName;
      builder.pid = process.pid;
      // setFlags records which builder fields were filled: bit 1 for pid, 2 for importance and 4
      // for defaultProcess, so a complete builder carries 7.
      byte flag = (byte)(builder.setFlags | 1);
      builder.importance = process.importance;
      builder.setFlags = (byte)(flag | 2);
      // defaultProcess is true only for the process whose name equals ApplicationInfo.processName.
      boolean isCurrentProcess = ComposeUtils.areEqual(processName, currentProcessName);
      builder.defaultProcess = isCurrentProcess;
      builder.setFlags = (byte)(builder.setFlags | 4);
      ProcessDetails processInfo = builder.build();

      mappedProcesses.add(processInfo);
    }

    return mappedProcesses;
  }

  public static boolean parseUnknownField(int depth, FieldReader reader, Object unknownFields) throws IOException {
    CodedReader codedInput = (CodedReader)reader.input; // Extract coded input stream
    int tag = reader.tag;
    // A protobuf tag packs field number and wire type; e.g. tag 26 gives field 3 (26 >>> 3) and
    // wire type 2 (26 & 7).
    int fieldNumber = tag >>> 3;  // wire format to field number
    int wireType = tag & 7;

    // Each value is stored under the tag rebuilt from field number and wire type, so field 3 read
    // as a varint is stored under 24.
    switch (wireType) {
      case 0:  // Varint
        reader.requireWireType(0);
        long varintValue = codedInput.readVarint64();
        ((UnknownFieldStore)unknownFields).store(fieldNumber << 3, varintValue);
        return true;

      case 1:  // 64-bit
        reader.requireWireType(1);
        long fixed64Value = codedInput.readFixed64();
        ((UnknownFieldStore)unknownFields).store(fieldNumber << 3 | 1, fixed64Value);
        return true;

      case 2:  // Length-delimited
        SetSource delimitedData = reader.readBytes();
        ((UnknownFieldStore)unknownFields).store(fieldNumber << 3 | 2, delimitedData);
        return true;

      case 3:  // Start group
        // A group's inner fields go into their own fresh mutable store, which is later saved as
        // one value under wire type 3.
        UnknownFieldStore groupFields = new UnknownFieldStore(0, new int[8], new Object[8], true);
        int endTag = fieldNumber << 3 | 4;

        // A start-group tag met at depth 99 or deeper raises a protocol error instead of
        // recursing.
        if (depth + 1 < 100) {
          int nextTag;
          // Parses each following tag one level deeper; the loop stops when readNextTag returns
          // Integer.MAX_VALUE or a nested call returns false, as the end-group case does.
          do {
            nextTag = reader.readNextTag();
            if (nextTag == Integer.MAX_VALUE) {
              break;
            }
          } while (parseUnknownField(depth + 1, reader, groupFields));

          // After the loop reader.tag must be this group's end tag; e.g. group field 3 expects 28
          // (3 << 3 | 4), and stopping on any other tag fails here.
          if (endTag != reader.tag) {
            ProtoValidators.throwProtocolError(
                "Protocol message end-group tag did not match expected tag.");
            return false;
          }
          // The finished inner store is made immutable before it is stored in the outer one.
          if (groupFields.mutable) {
            groupFields.mutable = false;
          }
          ((UnknownFieldStore)unknownFields).store(fieldNumber << 3 | 3, groupFields);
          return true;
        } else {
          ProtoValidators.throwProtocolError(
              "Protocol message had too many levels of nesting.  May be malicious.  "
                  + "Use setRecursionLimit() to increase the recursion depth limit.");
          return false;
        }

      case 4:  // End group
        // An end-group tag outside any group is an error; inside a group, returning false ends the
        // caller's loop so that it can check the tag.
        if (depth == 0) {
          ProtoValidators.throwProtocolError(
              "Protocol message end-group tag did not match expected tag.");
          return false;
        }
        return false;

      case 5:  // 32-bit
        reader.requireWireType(5);
        int fixed32Value = codedInput.readFixed32();
        ((UnknownFieldStore)unknownFields).store(fieldNumber << 3 | 5, fixed32Value);
        return true;

      default:
        // Wire types 6 and 7, the only values of tag & 7 not handled above, raise an error.
        ProtoValidators.throwUnknownFieldType();
        return false;
    }
  }

  public static UnknownFieldStore getMutableUnknownFields(Object obj) {
    ProtoMessage msg = (ProtoMessage)obj;

    // Replace the shared empty instance with a mutable one
    UnknownFieldStore fields = msg.unknownFields;
    // The EMPTY store is shared, so a new mutable store replaces it on the message before anything
    // is written; later calls get that same store back.
    if (fields == UnknownFieldStore.EMPTY) {
      fields = new UnknownFieldStore(0, new int[8], new Object[8], true);
      msg.unknownFields = fields;
    }
    return fields;
  }

  // --- INSTANCE METHODS ---

  @Override
  public byte[] copyBytes(byte[] source, int start, int length) {
    // Copies length bytes starting at start into a new array; out-of-range bounds make
    // System.arraycopy throw.
    byte[] result = new byte[length];
    System.arraycopy(source, start, result, 0, length);
    return result;
  }

  @Override
  public void onEvent(TextEditBuffer state) {
    // Empty implementation
  }

  @Override
  public String getEncodingName() {
    return "gzip";
  }

  @Override
  public CharSequence getSummaryText(Preference pref) {
    // The summary is always the not_set string resource, whatever the preference holds; pref must
    // be an EditTextPreference or the cast fails.
    return ((EditTextPreference) pref).getContext()
      .getString(R.string.not_set);
  }

  @Override
  public long currentNanoTime() {
    // Derived from wall-clock milliseconds, so values move in steps of 1,000,000 ns and follow
    // system clock changes; e.g. 1500 ms gives 1,500,000,000.
    return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis());
  }

  @Override
  public void ComposeContent(ContentLambda content, Composer composer, int changed) {
    composer.startRestartGroup(-2101003086);
    // Bit 32 marks this instance as changed and 16 as unchanged; with changed 0 and no change,
    // flags is 16, and 16 & 19 = 16 differs from 18, so shouldExecute gets true.
    int flags = changed | (composer.changed(this) ? 32 : 16);

    if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
      content.invoke(composer, Integer.valueOf(6));
    } else {
      composer.skipToGroupEnd();
    }

    ScopeUpdate current = composer.endRestartGroup();
    // A non-null scope means the group can be recomposed, so it gets a lambda that re-runs this
    // call with the same content and changed value.
    if (current != null) {
      current.updateBlock = new RestartLambda(this, content, changed, (byte) 7);
    }
  }

  @Override
  public Object createExecutor() {
    // A cached pool creates threads on demand and reuses idle ones, naming them from the
    // grpc-default-executor-%d pattern.
    return Executors.newCachedThreadPool(ThreadFactories.named("grpc-default-executor-%d"));
  }

  @Override
  public Object get() {
    // Type 27 returns LIMIT narrowed to int; every other type returns the SessionManager singleton
    // after a non-null check.
    switch (type) {
      case 27:
        return (int) NumericDefaults.LIMIT;
      default:
        SessionManager instance = SessionManager.getInstance();
        Checks.checkNotNull(instance);
        return instance;
    }
  }

  @Override
  public InputStream openGzipInput(SourceInputStream source) throws IOException {
    return new GZIPInputStream(source);
  }

  // INFO and higher levels are always logged
  public boolean isLoggable(int level) {
    // Below INFO, output depends on the Android log-level setting for the FirebaseCrashlytics tag;
    // e.g. level 3 prints only if that tag allows DEBUG.
    return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
  }

  @Override
  public OutputStream openGzipOutput(SinkOutputStream sink) throws IOException {
    return new GZIPOutputStream(sink);
  }

  @Override
  public Object runSuspending(RunScope scope, StartCallback onStart, StopCallback onStop, StopCallback onCancel, SuspendFunction2 block, ResumeHandle continuation) {
    Object result =
        ViewUtils.runInScope(scope, new ScopedBlock(onStart, onStop, onCancel, block, null), continuation);
    Unit unit = UnitValue.INSTANCE;
    // Follows the coroutine convention: the suspension marker passes through so the caller
    // suspends, and any finished result is replaced by Unit.
    if (result == SuspendMarker.COROUTINE_SUSPENDED) {
      return result;
    }
    return unit;
  }

  @Override
  public long computeTimestamp(EditorState state, int offset) {
    String text = state.snapshot.value.annotated.text;
    // Packs the range start and end computed for offset in the current text into one long.
    return RangeFactory.pack(
        GenreFlagsKt.rangeStart(text, offset), GenreFlagsKt.rangeEnd(text, offset));
  }

  @Override
  public Object getBlockingExecutor(ComponentLookup component) {
    // Fetches the Executor registered under the BlockingQualifier qualifier and wraps it with
    // ComposableLambdaFactory.fromExecutor.
    Object executor = component.get(
        new TypeKey(BlockingQualifier.class, Executor.class));
    Executor exec = (Executor)executor;
    return ComposableLambdaFactory.fromExecutor(exec);
  }

  public void logDebug(String message) {
    if (this.isLoggable(3)) {
      Log.d("FirebaseCrashlytics", message, null);
    }
  }

  @Override
  public void shutdownExecutor(Object param1Object) {
    // The argument must be an ExecutorService; shutdown refuses new tasks but lets submitted ones
    // finish, and does not wait for them.
    ExecutorService executorService = (ExecutorService)(Executor)param1Object;
    executorService.shutdown();
  }

  public ProcessDetails getCurrentProcess(Context context) {
    int myPid = android.os.Process.myPid();
    ArrayList processes = getCurrentUidProcesses(context);
    int size = processes.size();
    ProcessDetails current = null;
    // Takes the first same-uid entry whose pid equals this process's pid.
    for (int index = 0; index < size; index++) {
      Object candidate = processes.get(index);
      if (((ProcessDetailsImpl) (ProcessDetails) candidate).pid == myPid) {
        current = (ProcessDetails) candidate;
        break;
      }
    }
    if (current == null) {
      // No running process matched this pid, so describe the current one directly
      int sdk = Build.VERSION.SDK_INT;
      String processName;
      // Process.myProcessName is used only above SDK 33; SDK 28 to 33 use
      // Application.getProcessName, and older versions or a null name give an empty string.
      if (sdk > 33) {
        processName = android.os.Process.myProcessName();
      } else if (sdk >= 28) {
        processName = Application.getProcessName();
        if (processName == null) {
          processName = "";
        }
      } else {
        processName = "";
      }
      ProcessDetailsBuilder builder = new ProcessDetailsBuilder();
      builder.processName = processName;
      builder.pid = myPid;
      byte flag = (byte)(builder.setFlags | 1);
      builder.importance = 0;
      builder.defaultProcess = false;
      // The fallback marks pid, importance and defaultProcess as set (bits 1, 2 and 4), with
      // importance 0 and defaultProcess false.
      builder.setFlags = (byte)((byte)(flag | 2) | 4);
      return builder.build();
    }
    return current;
  }

  public int calculateOffset(int x1, int y1, int x2, int y2) {
    return 0;
  }

  public void logVerbose(String message) {
    if (this.isLoggable(2)) {
      Log.v("FirebaseCrashlytics", message, null);
    }
  }

  public void logWarning(String message, Exception exception) {
    // Level 5 is at or above INFO, so warnings always print, together with the exception's stack
    // trace.
    if (this.isLoggable(5)) {
      Log.w("FirebaseCrashlytics", message, exception);
    }
  }

  @Override
  public String toString() {
    // Type 10 prints Start and type 29 the executor name; other types use Object's default text.
    switch (type) {
      case 10:
        return "Start";
      case 29:
        return "grpc-default-executor";
      default:
        return super.toString();
    }
  }
}
