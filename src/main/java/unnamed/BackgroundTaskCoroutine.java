/*
 * Runs one of many small background jobs from a single suspend-lambda class, chosen by a kind byte
 * and applied to one argument object. create rebuilds a fresh instance with the same kind and
 * argument, invoke calls create and then runs invokeSuspend once, and invokeSuspend switches on
 * the kind to do the work. The jobs include resetting a session log, flushing and rotating a log
 * writer, cancelling notifications, converting an HTML string into an AnnotatedString, building
 * device-information messages, and starting a WebView-backed loader at most once. Kinds 0 to 24
 * each have their own branch, and any other kind takes the final branch.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.view.textclassifier.TextClassifier;
import android.webkit.WebView;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;

import com.prinonor.Application;
import com.prinonor.core.worker.backup.BackupWorker;
import com.prinonor.core.worker.update.UpdateWorker;

import coil3.request.ViewTargetRequestManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.ranges.CharRange;
import okio.Okio;

/**
 * Every job shares this one class, so a call site supplies only a kind byte and the object the job
 * works on. Instances hold no mutable state of their own; all state lives in the argument objects.
 */
public final class BackgroundTaskCoroutine extends SuspendLambda2 implements SuspendFunction2 {
    /**
     * Selects the branch in create, invoke and invokeSuspend. Values 0 to 24 are distinct, and
     * create turns any other value into 25, which invokeSuspend handles in its default branch.
     */
    public final byte taskKind;
    /**
     * The one object the job acts on. Its expected type depends on taskKind, and the cast in
     * create throws ClassCastException when the two disagree.
     */
    public final Object taskArg;

    /**
     * The base constructor receives 2, which matches the two parameters of invoke (receiver and
     * continuation).
     */
    public BackgroundTaskCoroutine(byte taskKind, Continuation completion, Object taskArg) {
        super(2, completion);
        this.taskKind = taskKind;
        this.taskArg = taskArg;
    }

    /**
     * Builds a new instance for each run, with this instance's kind and argument and the given
     * completion; the value parameter is ignored. The per-kind cast makes a wrongly typed argument
     * fail here, before any work starts. Kinds 22 and 23 both take a DeviceInfoProvider but do
     * different work.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        byte kind = this.taskKind;
        Object arg = this.taskArg;
        switch (kind) {
            case 0:
                return new BackgroundTaskCoroutine((byte) 0, completion, (State) arg);
            case 1:
                return new BackgroundTaskCoroutine((byte) 1, completion, (ChapterActions) arg);
            case 2:
                return new BackgroundTaskCoroutine((byte) 2, completion, (Application) arg);
            case 3:
                return new BackgroundTaskCoroutine((byte) 3, completion, (BackupWorker) arg);
            case 4:
                return new BackgroundTaskCoroutine((byte) 4, completion, (TooltipState) arg);
            case 5:
                return new BackgroundTaskCoroutine((byte) 5, completion, (CloudUserRepository) arg);
            case 6:
                return new BackgroundTaskCoroutine((byte) 6, completion, (Installer) arg);
            case 7:
                return new BackgroundTaskCoroutine((byte) 7, completion, (LogWriter) arg);
            case 8:
                return new BackgroundTaskCoroutine((byte) 8, completion, (SearchViewModel2) arg);
            case 9:
                return new BackgroundTaskCoroutine((byte) 9, completion, (LazyListState) arg);
            case 10:
                return new BackgroundTaskCoroutine((byte) 10, completion, (Callback) arg);
            case 11:
                return new BackgroundTaskCoroutine((byte) 11, completion, (SearchViewModel) arg);
            case 12:
                return new BackgroundTaskCoroutine((byte) 12, completion, (String) arg);
            case 13:
                return new BackgroundTaskCoroutine((byte) 13, completion, (StepRunner) arg);
            case 14:
                return new BackgroundTaskCoroutine((byte) 14, completion, (MangaDetailViewModel) arg);
            case 15:
                return new BackgroundTaskCoroutine((byte) 15, completion, (Controller) arg);
            case 16:
                return new BackgroundTaskCoroutine((byte) 16, completion, (TextClassifierHelper) arg);
            case 17:
                return new BackgroundTaskCoroutine((byte) 17, completion, (DialogHolder) arg);
            case 18:
                return new BackgroundTaskCoroutine((byte) 18, completion, (ResultHolder) arg);
            case 19:
                return new BackgroundTaskCoroutine((byte) 19, completion, (UpdateWorker) arg);
            case 20:
                return new BackgroundTaskCoroutine((byte) 20, completion, (ViewTargetRequestManager) arg);
            case 21:
                return new BackgroundTaskCoroutine((byte) 21, completion, (DeviceIdProvider) arg);
            case 22:
                return new BackgroundTaskCoroutine((byte) 22, completion, (DeviceInfoProvider) arg);
            case 23:
                return new BackgroundTaskCoroutine((byte) 23, completion, (DeviceInfoProvider) arg);
            case 24:
                return new BackgroundTaskCoroutine((byte) 24, completion, (ErrorGate) arg);
            default:
                // Any kind outside 0 to 24 becomes 25 here, so the copy always reaches the default
                // branch of invokeSuspend, which expects a WorkQuerySpec.
                return new BackgroundTaskCoroutine((byte) 25, completion, (WorkQuerySpec) arg);
        }
    }

    /**
     * Each call makes a fresh copy through create and runs its body once, passing Unit as the
     * resumed result. Kinds 5, 7, 12, 16, 18, 21, 22 and 23 return what invokeSuspend returns. All
     * other kinds discard that value and return Unit.
     */
    @Override
    public final Object invoke(Object receiver, Object completion) {
        byte kind = this.taskKind;
        Unit unit = Unit.INSTANCE;
        // Most kinds cast the receiver to CoroutineScope. Kind 13 casts it to FlowCollector, kinds
        // 15 and 17 to Unit, and kind 18 to ResultHolder, so each kind must be launched with a
        // receiver of that type. No body reads the receiver.
        switch (kind) {
            case 0:
                ((BackgroundTaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 1:
                ((BackgroundTaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 2:
                ((BackgroundTaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 3:
                ((BackgroundTaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 4:
                ((BackgroundTaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 5:
                return ((BackgroundTaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 6:
                ((BackgroundTaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 7:
                return ((BackgroundTaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 8:
                ((BackgroundTaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 9:
                ((BackgroundTaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 10:
                ((BackgroundTaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 11:
                ((BackgroundTaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 12:
                return ((BackgroundTaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 13:
                ((BackgroundTaskCoroutine) create((FlowCollector) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 14:
                ((BackgroundTaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 15:
                ((BackgroundTaskCoroutine) create((Unit) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 16:
                return ((BackgroundTaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 17:
                ((BackgroundTaskCoroutine) create((Unit) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 18:
                return ((BackgroundTaskCoroutine) create((ResultHolder) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 19:
                ((BackgroundTaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 20:
                ((BackgroundTaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 21:
                return ((BackgroundTaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 22:
                return ((BackgroundTaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 23:
                return ((BackgroundTaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 24:
                ((BackgroundTaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            default:
                ((BackgroundTaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * There is no resume label, so every call runs the chosen branch from its start. Each branch
     * calls throwOnFailure first, so a failed resumption result is thrown instead of acted on. Any
     * Throwable, checked or not, leaves through rethrow unchanged.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            byte kind = this.taskKind;
            // i has two uses. In kind 7 it is a flag set to 1 when rotation is due. In the default
            // branch it is the loop index over the result types, where its starting value of 0 is
            // relied on.
            int i = 0;
            // Only the default branch uses this. It is set to Unit just before that branch
            // returns.
            Unit unit = null;
            switch (kind) {
                // The State holds a Function0. The function is read from the state when the job
                // runs, so whatever value the state holds at that moment is what gets called.
                case 0:
                    ResultKt.throwOnFailure(result);
                    ((Function0) ((State) this.taskArg).getValue()).invoke();
                    return Unit.INSTANCE;
                // Reads the state of the ContentPreferences kept in holder. The value is dropped,
                // so the only effect is whatever getValue and getState do themselves.
                case 1:
                    ResultKt.throwOnFailure(result);
                    ((ContentPreferences) ((ChapterActions) this.taskArg).holder.getValue()).getState();
                    return Unit.INSTANCE;
                case 2:
                    {
                        // Makes sure the external "log" directory exists, then resets session.log
                        // inside it. A session.log that does not exist is not created here.
                        ResultKt.throwOnFailure(result);
                        Application application = (Application) this.taskArg;
                        int mode = Application.STABILITY;
                        String logDir = String.valueOf(application.getExternalFilesDir("log"));
                        File dir = new File(logDir);
                        // mkdirs runs only when the directory is missing, and its boolean result
                        // is not used.
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        File logFile = new File(logDir, "session.log");
                        // An existing session log is replaced by an empty one.
                        if (logFile.exists()) {
                            // Because createNewFile sits in finally, it is attempted even when
                            // delete throws. An IOException from it leaves the branch and is
                            // rethrown unchanged by the outer catch.
                            try {
                                logFile.delete();
                            } finally {
                                logFile.createNewFile();
                            }
                        }
                        return Unit.INSTANCE;
                    }
                case 3:
                    // Cancels notification id 6 through the backup worker's notification helper,
                    // passing null as the second argument.
                    ResultKt.throwOnFailure(result);
                    ((BackupWorker) this.taskArg).getNotificationHelper().cancel(6, null);
                    return Unit.INSTANCE;
                case 4:
                    // Dismisses the tooltip state given as the argument.
                    ResultKt.throwOnFailure(result);
                    ((TooltipState) this.taskArg).dismiss();
                    return Unit.INSTANCE;
                case 5:
                    // Returns the value of firestoreLazy. This is the result invoke passes back
                    // for kind 5.
                    ResultKt.throwOnFailure(result);
                    return ((CloudUserRepository) this.taskArg).firestoreLazy.getValue();
                case 6:
                    // Hands the installer to the static Installer.install.
                    ResultKt.throwOnFailure(result);
                    Installer.install((Installer) this.taskArg);
                    return Unit.INSTANCE;
                case 7:
                    {
                        // Does a periodic flush of a LogWriter, and rotates its log once enough
                        // operations have piled up.
                        ResultKt.throwOnFailure(result);
                        LogWriter logWriter = (LogWriter) this.taskArg;
                        // Every check and write happens while holding logWriter.lock, so the
                        // flags, flush and rotation cannot interleave with other code that takes
                        // the same lock.
                        synchronized (logWriter.lock) {
                            // The branch does nothing before the writer is initialized or after it
                            // is closed, and returns Unit in both cases.
                            if (!logWriter.initialized) {
                                return Unit.INSTANCE;
                            }
                            boolean closed = logWriter.closed;
                            if (closed) {
                                return Unit.INSTANCE;
                            }
                            // A failed flush only sets flushFailed. The rotation check below still
                            // runs, so rotation can happen even after a flush error.
                            try {
                                logWriter.flushBuffer();
                            } catch (IOException e) {
                                logWriter.flushFailed = true;
                            }
                            try {
                                // Rotation is due once operationCount reaches 2000. For example,
                                // 1999 skips rotation and 2000 rotates.
                                if (logWriter.operationCount >= 2000) {
                                    i = 1;
                                }
                                if (i != 0) {
                                    logWriter.rotateLog();
                                }
                            } catch (IOException e) {
                                // When rotation fails, rotateFailed is set and writer is replaced
                                // by a buffered sink over Okio's blackhole. Later writes through
                                // writer are then discarded instead of throwing.
                                logWriter.rotateFailed = true;
                                logWriter.writer = Okio.buffer(Okio.blackhole());
                            }
                        }
                        return Unit.INSTANCE;
                    }
                case 8:
                    {
                        // Calls startDetailLoad and then restartSearch on the search model, in
                        // that order.
                        ResultKt.throwOnFailure(result);
                        SearchViewModel2 searchViewModel2 = (SearchViewModel2) this.taskArg;
                        searchViewModel2.startDetailLoad();
                        searchViewModel2.restartSearch();
                        return Unit.INSTANCE;
                    }
                case 9:
                    {
                        // requestScrollToItem moves item 0 to the start of the viewport with
                        // offset 0 on the next remeasure, without animation. The companion
                        // reference below is not used.
                        ResultKt.throwOnFailure(result);
                        LazyListState motionModel = (LazyListState) this.taskArg;
                        LazyListState.Companion counterPair = LazyListState.Companion;
                        motionModel.requestScrollToItem(0, 0);
                        return Unit.INSTANCE;
                    }
                case 10:
                    // The Callback is cast to Function1 and invoked with Signal.INSTANCE, so it
                    // must implement Function1 or the cast fails.
                    ResultKt.throwOnFailure(result);
                    ((Function1) (Callback) this.taskArg).invoke(Signal.INSTANCE);
                    return Unit.INSTANCE;
                case 11:
                    {
                        // Cancels the first active notification whose id is 5 through the helper
                        // reached from filterSource. When no such notification is active, nothing
                        // is cancelled.
                        ResultKt.throwOnFailure(result);
                        NotificationHelper notificationHelper = ((NotificationHolder) ((SearchViewModel) this.taskArg).filterSource).notificationHelper;
                        StatusBarNotification[] activeNotifications = notificationHelper.notificationManager.getActiveNotifications();
                        // A null array from getActiveNotifications becomes an empty list, so the
                        // search below simply finds no match.
                        List list = activeNotifications == null ? new ArrayList() : Arrays.asList(activeNotifications);
                        list.getClass();
                        Iterator it = ((Iterable) list).iterator();
                        Object match = null;
                        while (true) {
                            if (it.hasNext()) {
                                Object next = it.next();
                                // The loop stops at the first notification with id 5, so at most
                                // one notification is cancelled per run.
                                if (((StatusBarNotification) next).getId() == 5) {
                                    match = next;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        StatusBarNotification statusBarNotification = (StatusBarNotification) match;
                        if (statusBarNotification != null) {
                            notificationHelper.cancel(statusBarNotification.getId(), null);
                        }
                        return Unit.INSTANCE;
                    }
                case 12:
                    {
                        // Turns an HTML string into an AnnotatedString in three stages. A filter
                        // pass drops suspicious '<' characters. A tag parser then fills HtmlState
                        // with text, open tags and spans. Cleanup finally removes characters in
                        // U+FFF0..U+FFFF and trims and joins the lines. The branch returns the
                        // final AnnotatedString.
                        ResultKt.throwOnFailure(result);
                        String html = (String) this.taskArg;
                        HashSet allowedTags = HtmlTags.allowedTags;
                        // Pre-pass: every '<' is checked against the known tag set.
                        if (StringUtilsKt.containsChar(html, '<')) {
                            // The capacity is the input length plus 16. The filter only copies
                            // characters or drops a '<', so the output is never longer than the
                            // input. A dropped '<' leaves the characters after it in place, where
                            // they become plain text.
                            StringBuilder sanitized = new StringBuilder(html.length() + 16);
                            int length = html.length();
                            for (int pos = 0; pos < length; pos++) {
                                char ch = html.charAt(pos);
                                if (ch == '<') {
                                    int nameStart = pos + 1;
                                    // A '<' that is the last character of the input is dropped.
                                    if (nameStart >= html.length()) {
                                        sanitized.append("");
                                        continue;
                                    }
                                    // A '<' followed by '!' or '?' is copied without further
                                    // checks, so constructs that start that way go on to the
                                    // parser.
                                    if (html.charAt(nameStart) != '!' && html.charAt(nameStart) != '?') {
                                        // For a closing tag the name starts after the '/', so
                                        // "</x" is checked as the name x.
                                        if (html.charAt(nameStart) == '/') {
                                            nameStart = pos + 2;
                                        }
                                        int nameEnd = nameStart;
                                        // The tag name is the run of letters and digits after the
                                        // opener.
                                        while (nameEnd < html.length() && Character.isLetterOrDigit(html.charAt(nameEnd))) {
                                            nameEnd++;
                                        }
                                        // The '<' is dropped when there is no name, when the name
                                        // runs to the end of the input, or when the character
                                        // right after the name fails the containsChar check.
                                        if (nameEnd == nameStart || nameEnd >= html.length() || !StringUtilsKt.containsChar("", html.charAt(nameEnd))) {
                                            sanitized.append("");
                                            continue;
                                        }
                                        HashSet tagSet = HtmlTags.allowedTags;
                                        // The name is lowercased with Locale.ROOT, so the set
                                        // lookup ignores case and does not depend on the device
                                        // locale.
                                        String tagName = html.substring(nameStart, nameEnd).toLowerCase(Locale.ROOT);
                                        tagName.getClass();
                                        // A tag whose name is not in allowedTags loses its '<',
                                        // and its text is kept as plain text.
                                        if (!tagSet.contains(tagName)) {
                                            sanitized.append("");
                                            continue;
                                        }
                                        int afterName = nameEnd;
                                        // Skips the characters after the name for which gd5.E
                                        // holds.
                                        while (afterName < html.length() && gd5.E(html.charAt(afterName))) {
                                            afterName++;
                                        }
                                        // A tag that runs to the end of the input at this point
                                        // loses its '<'.
                                        if (afterName >= html.length()) {
                                            sanitized.append("");
                                            continue;
                                        }
                                        // When something other than '>' or '/' follows the name,
                                        // it must look like the start of an attribute. That means
                                        // a name made of letters, digits, '-', '_' or ':', then
                                        // optional gd5.E characters, then '='. For an allowed tag,
                                        // "<tag x=1>" passes, while "<tag x>" loses its '<'
                                        // because no '=' follows x.
                                        if (html.charAt(afterName) != '>' && html.charAt(afterName) != '/') {
                                            int attrEnd = afterName;
                                            while (attrEnd < html.length() && (Character.isLetterOrDigit(html.charAt(attrEnd)) || StringUtilsKt.containsChar("-_:", html.charAt(attrEnd)))) {
                                                attrEnd++;
                                            }
                                            if (attrEnd == afterName) {
                                                sanitized.append("");
                                                continue;
                                            }
                                            while (attrEnd < html.length() && gd5.E(html.charAt(attrEnd))) {
                                                attrEnd++;
                                            }
                                            if (attrEnd >= html.length() || html.charAt(attrEnd) != '=') {
                                                sanitized.append("");
                                                continue;
                                            }
                                        }
                                    }
                                }
                                // Reached for every ordinary character and for every '<' that
                                // passed all the checks above.
                                sanitized.append(ch);
                            }
                            html = sanitized.toString();
                        }
                        // The newlinePattern replacement is applied only when the text contains a
                        // CR or LF.
                        if (StringUtilsKt.containsChar(html, '\n') || StringUtilsKt.containsChar(html, '\r')) {
                            html = HtmlTags.newlinePattern.replace(html, "");
                        }
                        // The parser writes text, open tags and spans into this HtmlState. After
                        // parsing, the spans are read back from state.spans.
                        HtmlState state = new HtmlState(html);
                        String source = (String) state.source;
                        StringBuilder text = (StringBuilder) state.text;
                        ArrayList openTags = (ArrayList) state.openTags;
                        int cursor = 0;
                        while (cursor < html.length()) {
                            // The text up to the next '<' is appended. When no '<' remains, the
                            // rest of the input is appended and parsing stops.
                            int tagStart = StringUtilsKt.indexOfChar(source, '<', cursor, 4);
                            if (tagStart < 0) {
                                state.appendText(html.substring(cursor));
                                break;
                            }
                            if (tagStart > cursor) {
                                state.appendText(html.substring(cursor, tagStart));
                            }
                            // A comment is skipped along with its contents. The +4 skips the four
                            // characters of "<!--" and the +3 skips "-->". An unterminated comment
                            // uses up the rest of the input.
                            if (StringChecksKt.startsWithAt(tagStart, source, "<!--", false)) {
                                int commentEnd = StringUtilsKt.indexOfString(source, "-->", tagStart + 4, false, 4);
                                cursor = commentEnd < 0 ? source.length() : commentEnd + 3;
                            } else {
                                int nameStart = tagStart + 1;
                                // A construct starting with '<!' or '<?' that is not a comment is
                                // skipped through the next '>', or to the end of the input when
                                // none follows.
                                if (source.charAt(nameStart) == '!' || source.charAt(nameStart) == '?') {
                                    cursor = StringUtilsKt.indexOfChar(source, '>', nameStart, 4);
                                    if (cursor < 0) {
                                        cursor = source.length();
                                    } else {
                                        cursor++;
                                    }
                                } else {
                                    // For a closing tag the name starts one character later. The
                                    // name may be empty when no letter or digit follows.
                                    boolean closing = source.charAt(nameStart) == '/';
                                    if (closing) {
                                        nameStart = tagStart + 2;
                                    }
                                    cursor = nameStart;
                                    while (cursor < source.length() && Character.isLetterOrDigit(source.charAt(cursor))) {
                                        cursor++;
                                    }
                                    String name = source.substring(nameStart, cursor).toLowerCase(Locale.ROOT);
                                    name.getClass();
                                    // A LinkedHashMap keeps the attributes in source order.
                                    LinkedHashMap attributes = new LinkedHashMap();
                                    boolean selfClosing = false;
                                    // Read attributes up to the closing '>'.
                                    while (cursor < source.length()) {
                                        char current = source.charAt(cursor);
                                        if (current == '>') {
                                            cursor++;
                                            break;
                                        }
                                        // A '/' anywhere inside the tag marks it as self-closing,
                                        // and parsing continues after it.
                                        if (current == '/') {
                                            cursor++;
                                            selfClosing = true;
                                            continue;
                                        }
                                        if (gd5.E(current)) {
                                            cursor++;
                                            continue;
                                        }
                                        // An attribute key runs until '=', '>', '/' or a gd5.E
                                        // character, and is lowercased the same way as tag names.
                                        int keyEnd = cursor;
                                        while (keyEnd < source.length() && !StringUtilsKt.containsChar("=>/", source.charAt(keyEnd)) && !gd5.E(source.charAt(keyEnd))) {
                                            keyEnd++;
                                        }
                                        String key = source.substring(cursor, keyEnd).toLowerCase(Locale.ROOT);
                                        key.getClass();
                                        while (keyEnd < source.length() && gd5.E(source.charAt(keyEnd))) {
                                            keyEnd++;
                                        }
                                        if (keyEnd < source.length() && source.charAt(keyEnd) == '=') {
                                            int valueStart = keyEnd + 1;
                                            while (valueStart < source.length() && gd5.E(source.charAt(valueStart))) {
                                                valueStart++;
                                            }
                                            String value;
                                            // A value opened by a single or double quote runs to
                                            // the matching quote, or to the end of the input when
                                            // the quote is unmatched. An unquoted value runs to
                                            // '>' or to a gd5.E character.
                                            if (valueStart < source.length() && (source.charAt(valueStart) == '"' || source.charAt(valueStart) == '\'')) {
                                                char quote = source.charAt(valueStart);
                                                valueStart++;
                                                int quoteEnd = StringUtilsKt.indexOfChar(source, quote, valueStart, 4);
                                                Integer boxed = quoteEnd;
                                                if (quoteEnd < 0) {
                                                    boxed = null;
                                                }
                                                int valueEnd = boxed != null ? boxed : source.length();
                                                value = source.substring(valueStart, valueEnd);
                                                // Math.min keeps cursor within the source when the
                                                // closing quote is missing. Otherwise it moves just
                                                // past the quote.
                                                cursor = Math.min(valueEnd + 1, source.length());
                                            } else {
                                                cursor = valueStart;
                                                while (cursor < source.length() && source.charAt(cursor) != '>' && !gd5.E(source.charAt(cursor))) {
                                                    cursor++;
                                                }
                                                value = source.substring(valueStart, cursor);
                                            }
                                            // Only the first value of a key is kept, so a later
                                            // duplicate such as a second "class=" is ignored.
                                            // Values pass through HtmlEscape.decode before they
                                            // are stored.
                                            if (attributes.get(key) == null) {
                                                attributes.put(key, HtmlEscape.decode(value));
                                            }
                                            continue;
                                        }
                                        // A key without '=' is recorded once unless it is empty.
                                        if (key.length() > 0 && attributes.get(key) == null) {
                                            attributes.put(key, "");
                                        }
                                        // This guards against a step of zero length, which would
                                        // repeat the same character forever.
                                        if (keyEnd == cursor) {
                                            keyEnd++;
                                        }
                                        cursor = keyEnd;
                                    }
                                    // A closing tag only calls closeTag with its name. Its
                                    // attributes are parsed but not used.
                                    if (closing) {
                                        state.closeTag(name);
                                    } else {
                                        // Tags in separatorTags first add a separator with an
                                        // empty set, before the tag's own handling below.
                                        if (HtmlTags.separatorTags.contains(name)) {
                                            state.appendSeparator("", SetsKt.emptySet());
                                        }
                                        if (name.equals("")) {
                                            state.appendSeparator("", ArraysKt.toSet(new String[]{"", ""}));
                                        }
                                        // Dispatch works by hashCode first and equals second. Only
                                        // a branch whose equals test matches takes effect;
                                        // otherwise control falls through to the block-spacing
                                        // checks and the push.
                                        int hashCode = name.hashCode();
                                        // Tags handled here write directly into the text; all others are kept open.
                                        tag: {
                                            if (hashCode != 3152) {
                                                if (hashCode != 3338) {
                                                    // An img tag appends U+FFFC, the object replacement
                                                    // character, and is not pushed onto openTags. The
                                                    // cleanup stage below removes characters in
                                                    // U+FFF0..U+FFFF, so this placeholder does not
                                                    // survive into the result.
                                                    if (hashCode == 104387 && name.equals("img")) {
                                                        text.append('\ufffc');
                                                        break tag;
                                                    }
                                                } else if (name.equals("")) {
                                                    break tag;
                                                }
                                            } else if (name.equals("")) {
                                                // This branch appends a line feed and leaves the tag
                                                // off openTags.
                                                text.append('\n');
                                                break tag;
                                            }
                                            int hashCode2 = name.hashCode();
                                            if (hashCode2 != 112) {
                                                if (hashCode2 != 3453) {
                                                    if (hashCode2 != 3735) {
                                                        if (hashCode2 != 99473) {
                                                            if (hashCode2 != 1303202319) {
                                                                switch (hashCode2) {
                                                                    case 3273:
                                                                        if (!name.equals("")) {
                                                                            break;
                                                                        }
                                                                        state.ensureLineBreaks(2);
                                                                        break;
                                                                    case 3274:
                                                                        if (!name.equals("")) {
                                                                            break;
                                                                        }
                                                                        state.ensureLineBreaks(2);
                                                                        break;
                                                                    case 3275:
                                                                        if (!name.equals("")) {
                                                                            break;
                                                                        }
                                                                        state.ensureLineBreaks(2);
                                                                        break;
                                                                    case 3276:
                                                                        if (!name.equals("")) {
                                                                            break;
                                                                        }
                                                                        state.ensureLineBreaks(2);
                                                                        break;
                                                                    case 3277:
                                                                        if (!name.equals("")) {
                                                                            break;
                                                                        }
                                                                        state.ensureLineBreaks(2);
                                                                        break;
                                                                    case 3278:
                                                                        if (name.equals("")) {
                                                                            state.ensureLineBreaks(2);
                                                                        }
                                                                        break;
                                                                    default:
                                                                        break;
                                                                }
                                                            } else if (name.equals("blockquote")) {
                                                                // blockquote asks for two line breaks before its
                                                                // content, and div below asks for one.
                                                                state.ensureLineBreaks(2);
                                                            }
                                                        } else if (name.equals("div")) {
                                                            state.ensureLineBreaks(1);
                                                        }
                                                    } else if (name.equals("")) {
                                                        state.ensureLineBreaks(2);
                                                    }
                                                } else if (name.equals("")) {
                                                    state.ensureLineBreaks(2);
                                                }
                                            } else if (name.equals("")) {
                                                state.ensureLineBreaks(2);
                                            }
                                            // Every tag not handled above is pushed with its name,
                                            // its attributes and the text length at the moment it
                                            // opened, which is its start offset.
                                            openTags.add(new OpenTag(name, attributes, text.length()));
                                        }
                                        // A tag written with '/' that is not in voidTags is closed
                                        // right after it opens.
                                        if (selfClosing && !HtmlTags.voidTags.contains(name)) {
                                            state.closeTag(name);
                                        }
                                    }
                                }
                            }
                        }
                        // Tags left open at the end of the input are closed from the top of the
                        // stack, innermost first.
                        while (!openTags.isEmpty()) {
                            Object remove = openTags.remove(openTags.size() - 1);
                            remove.getClass();
                            state.closeOpenTag((OpenTag) remove);
                        }
                        // The text and the spans are copied into new lists. Each Range is rebuilt
                        // with the same style, start and end.
                        StringBuilder plain = new StringBuilder(16);
                        ArrayList entries = new ArrayList();
                        plain.append(text.toString());
                        ArrayList spans = (ArrayList) state.spans;
                        int size = spans.size();
                        int index = 0;
                        while (index < size) {
                            Object next = spans.get(index);
                            index++;
                            AnnotatedString.Range spanRange = (AnnotatedString.Range) next;
                            SpanStyle style = (SpanStyle) spanRange.getItem();
                            int start = spanRange.getStart();
                            int end = spanRange.getEnd();
                            entries.add(new AnnotatedString.Range(style, start, end));
                        }
                        String plainText = plain.toString();
                        ArrayList ranges = new ArrayList(entries.size());
                        int size2 = entries.size();
                        for (int j = 0; j < size2; j++) {
                            ranges.add((AnnotatedString.Range) entries.get(j));
                        }
                        // The third constructor argument is the paragraph-style list, which is
                        // left empty, so only span styles are carried.
                        AnnotatedString spanned = new AnnotatedString(plainText, ranges, CollectionsKt.emptyList());
                        // Remove characters from the U+FFF0..U+FFFF block, if any are present.
                        String content = spanned.getText();
                        // The outer loop only looks for a first character in the range. When it
                        // finds one, it rebuilds the whole string once and breaks. Text without
                        // such characters is left as it is.
                        int scan = 0;
                        while (scan < content.length()) {
                            char ch = content.charAt(scan);
                            CharRange bounds = PrivateUseChars.RANGE;
                            if ('\ufff0' > ch || ch > '\uffff') {
                                scan++;
                                continue;
                            }
                            AnnotatedString.Builder stripped = new AnnotatedString.Builder();
                            int contentLength = content.length();
                            int segmentStart = 0;
                            for (int j = 0; j < contentLength; j++) {
                                // The kept segments between removed characters are appended with
                                // subSequence, which carries their span styles. For example, 'a'
                                // U+FFFC 'b' keeps 'a' and 'b', and spans after the removed
                                // character shift left by one.
                                char c2 = plainText.charAt(j);
                                if ('\ufff0' <= c2 && c2 <= '\uffff') {
                                    if (segmentStart < j) {
                                        stripped.append(spanned.subSequence(segmentStart, j));
                                    }
                                    segmentStart = j + 1;
                                }
                            }
                            if (segmentStart < plainText.length()) {
                                stripped.append(spanned.subSequence(segmentStart, plainText.length()));
                            }
                            spanned = stripped.toAnnotatedString();
                            break;
                        }
                        // Trim each line and collapse runs of blank lines.
                        AnnotatedString.Builder output = new AnnotatedString.Builder();
                        // lineStart walks the text one line at a time. blankPending records that
                        // blank lines were seen after some output had already been written.
                        int lineStart = 0;
                        boolean blankPending = false;
                        while (true) {
                            String current = spanned.getText();
                            // The loop ends once lineStart passes the text length. With a trailing
                            // newline, lineStart equals the length once, and that empty line
                            // counts as blank.
                            if (lineStart > current.length()) {
                                return output.toAnnotatedString();
                            }
                            int newline = StringUtilsKt.indexOfChar(spanned, '\n', lineStart, 4);
                            Integer boxedEnd = newline;
                            if (newline < 0) {
                                boxedEnd = null;
                            }
                            int lineEnd = boxedEnd != null ? boxedEnd : current.length();
                            // Moves lineStart past leading characters for which gd5.E holds or
                            // that pass the containsChar check. The loop below does the same for
                            // trailing characters.
                            for (; lineStart < lineEnd; lineStart++) {
                                char c3 = current.charAt(lineStart);
                                if (!gd5.E(c3) && !StringUtilsKt.containsChar("", c3)) {
                                    break;
                                }
                            }
                            int trimEnd;
                            for (trimEnd = lineEnd; trimEnd > lineStart; trimEnd--) {
                                char c4 = current.charAt(trimEnd - 1);
                                if (!gd5.E(c4) && !StringUtilsKt.containsChar("", c4)) {
                                    break;
                                }
                            }
                            int written = output.getLength();
                            // A blank line sets blankPending only when output already has content,
                            // so leading and trailing blank lines are dropped. A non-blank line is
                            // preceded by one newline, or by two when blank lines came before it.
                            // For example, "a\n\n\nb" becomes "a\n\nb".
                            if (lineStart == trimEnd) {
                                blankPending = written > 0;
                            } else {
                                if (written > 0) {
                                    output.append(blankPending ? "\n\n" : "\n");
                                }
                                output.append(spanned.subSequence(lineStart, trimEnd));
                                blankPending = false;
                            }
                            // The +1 steps past the newline. When no newline was found, lineEnd is
                            // the length, and this pushes lineStart past it to end the loop.
                            lineStart = lineEnd + 1;
                        }
                    }
                case 13:
                    // Only increments the runner's counter. The FlowCollector receiver is not
                    // used.
                    ResultKt.throwOnFailure(result);
                    ((StepRunner) this.taskArg).counter.incrementAndGet();
                    return Unit.INSTANCE;
                case 14:
                    // Refreshes the detail view model, passing false.
                    ResultKt.throwOnFailure(result);
                    ((MangaDetailViewModel) this.taskArg).refresh(false);
                    return Unit.INSTANCE;
                case 15:
                    {
                        ResultKt.throwOnFailure(result);
                        // The controller is started only when its state equals
                        // ErrorState(Unavailable). Because a new ErrorState is built for the
                        // comparison, the match depends on ErrorState's equals and not on
                        // identity.
                        Controller controller = (Controller) this.taskArg;
                        if (ObjectsUtil.areEqual(controller.state.getValue(), new ErrorState(Unavailable.INSTANCE))) {
                            controller.start();
                        }
                        return Unit.INSTANCE;
                    }
                case 16:
                    {
                        ResultKt.throwOnFailure(result);
                        // Creates a classifier from the helper's context and cache store, stores
                        // it on the helper and returns it. invoke passes that classifier back for
                        // kind 16.
                        TextClassifierHelper textClassifierHelper = (TextClassifierHelper) this.taskArg;
                        TextClassifier classifier = TextClassifierFactory.create(textClassifierHelper.getContext(), textClassifierHelper.getCacheStore());
                        textClassifierHelper.setClassifier(classifier);
                        return classifier;
                    }
                case 17:
                    {
                        ResultKt.throwOnFailure(result);
                        MutableStateFlow mutableStateFlow = ((DialogHolder) this.taskArg).state;
                        DialogState dialogState = (DialogState) mutableStateFlow.getValue();
                        // The dialog is cleared only when it is dismissible and compareAndSet from
                        // the value just read to null succeeds. If two callers race, only the one
                        // whose swap wins runs onDismiss. A dialog that is not dismissible stays
                        // shown.
                        if (dialogState != null && (dialogState.kind instanceof Dismissible) && mutableStateFlow.compareAndSet(dialogState, null)) {
                            dialogState.onDismiss.invoke();
                        }
                        return Unit.INSTANCE;
                    }
                case 18:
                    ResultKt.throwOnFailure(result);
                    // Returns the argument itself, which invoke passes back for kind 18.
                    return (ResultHolder) this.taskArg;
                case 19:
                    // Cancels notification id 5 through the update worker's notification manager.
                    ResultKt.throwOnFailure(result);
                    ((UpdateWorker) this.taskArg).getNotificationManager().cancel(5);
                    return Unit.INSTANCE;
                case 20:
                    {
                        ResultKt.throwOnFailure(result);
                        // coil's ViewTargetRequestManager.dispose(): the current request is disposed and dropped.
                        ((ViewTargetRequestManager) this.taskArg).setRequest(null);
                        return Unit.INSTANCE;
                    }
                case 21:
                    {
                        // Reads an android_id value through the content resolver and turns it into
                        // a DeviceInfo message. It throws an ErrorCause with source DEVICE when no
                        // usable id is found.
                        ErrorSource errorSource = ErrorSource.DEVICE;
                        String androidId = "";
                        ResultKt.throwOnFailure(result);
                        DeviceIdProvider deviceIdProvider = (DeviceIdProvider) this.taskArg;
                        // The query passes "android_id" as the selection argument with no
                        // projection, selection or sort order. The value is read from column 1.
                        Cursor query = deviceIdProvider.contentResolver.query(Uri.parse("content://com.google.android.gsf.gservices"), null, null, new String[]{"android_id"}, null);
                        if (query != null) {
                            // A value is read only when the cursor has a first row and at least
                            // two columns. Otherwise androidId stays empty.
                            if (query.moveToFirst() && query.getColumnCount() >= 2) {
                                try {
                                    // The value is parsed as a long and formatted back, which
                                    // normalises it; for example "0123" becomes "123". A value
                                    // that is not a number leaves androidId empty.
                                    androidId = String.valueOf(Long.parseLong(query.getString(1)));
                                } catch (Exception e) {
                                    // A non-numeric value is treated as missing.
                                }
                            }
                            // The cursor is closed after the read, whether or not a value was
                            // found.
                            query.close();
                        }
                        // An empty id throws ANDROID_ID_UNAVAILABLE on API levels above 34 and
                        // ANDROID_ID_MISSING on level 34 and below.
                        if (androidId.length() == 0) {
                            if (Build.VERSION.SDK_INT > 34) {
                                throw new ErrorCause(errorSource, ErrorCodes.ANDROID_ID_UNAVAILABLE, null, null);
                            }
                            throw new ErrorCause(errorSource, ErrorCodes.ANDROID_ID_MISSING, null, null);
                        }
                        // The id is set as the value of a DeviceValue, added to a DeviceInfo
                        // builder and handed to ProducerScopes.deliver together with the provider.
                        // The result of that call is returned.
                        DeviceBuilder deviceBuilder = DeviceInfo.newBuilder();
                        DeviceValueBuilder valueBuilder = DeviceValue.newBuilder();
                        valueBuilder.setValue(androidId);
                        deviceBuilder.addAllValues((Iterable) p61.U(valueBuilder.build()));
                        return ProducerScopes.deliver(deviceIdProvider, (DeviceInfo) deviceBuilder.build());
                    }
                case 22:
                    {
                        ResultKt.throwOnFailure(result);
                        DeviceBuilder deviceBuilder = DeviceInfo.newBuilder();
                        DeviceInfoProvider deviceInfoProvider = (DeviceInfoProvider) this.taskArg;
                        // Fifteen build properties go into fixed slots 0 to 14, so each property
                        // keeps its position in the message. Slot 8 is built from
                        // Build.SUPPORTED_ABIS, and slot 9 carries Build.TIME in a build-time
                        // field instead of a string value.
                        DeviceValue[] values = new DeviceValue[15];
                        values[0] = DeviceInfoProvider.toValue(Build.MANUFACTURER);
                        values[1] = DeviceInfoProvider.toValue(Build.MODEL);
                        values[2] = DeviceInfoProvider.toValue(Build.DEVICE);
                        values[3] = DeviceInfoProvider.toValue(Build.HARDWARE);
                        values[4] = DeviceInfoProvider.toValue(Build.FINGERPRINT);
                        values[5] = DeviceInfoProvider.toValue(Build.PRODUCT);
                        values[6] = DeviceInfoProvider.toValue(Build.BOARD);
                        values[7] = DeviceInfoProvider.toValue(Build.BRAND);
                        values[8] = DeviceInfoProvider.toValue(ox.N0(Build.SUPPORTED_ABIS, ",", "[", "]", null, 56));
                        long buildTime = Build.TIME;
                        MessageBuilderBase timeBuilder = DeviceValue.newBuilder();
                        // copyOnWrite is called before the build time is set directly on instance.
                        // The other slots are filled through DeviceInfoProvider.toValue.
                        timeBuilder.copyOnWrite();
                        ((DeviceValue) timeBuilder.instance).setBuildTime(buildTime);
                        values[9] = (DeviceValue) timeBuilder.build();
                        values[10] = DeviceInfoProvider.toValue(Build.ID);
                        values[11] = DeviceInfoProvider.toValue(Build.BOOTLOADER);
                        values[12] = DeviceInfoProvider.toValue(Build.DISPLAY);
                        values[13] = DeviceInfoProvider.toValue(Build.TYPE);
                        values[14] = DeviceInfoProvider.toValue(Build.TAGS);
                        deviceBuilder.addAllValues((Iterable) p61.V(values));
                        return ProducerScopes.deliver(deviceInfoProvider, (DeviceInfo) deviceBuilder.build());
                    }
                case 23:
                    {
                        ResultKt.throwOnFailure(result);
                        DeviceInfoProvider deviceInfoProvider = (DeviceInfoProvider) this.taskArg;
                        // The SDK level is sent as a decimal string, so API level 34 becomes "34".
                        int sdkInt = Build.VERSION.SDK_INT;
                        DeviceBuilder deviceBuilder = DeviceInfo.newBuilder();
                        DeviceValueBuilder valueBuilder = DeviceValue.newBuilder();
                        valueBuilder.setValue(String.valueOf(sdkInt));
                        deviceBuilder.addAllValues((Iterable) p61.U(valueBuilder.build()));
                        return ProducerScopes.deliver(deviceInfoProvider, (DeviceInfo) deviceBuilder.build());
                    }
                case 24:
                    ResultKt.throwOnFailure(result);
                    // Throws DEVICE_FLAGGED with source DEVICE when the gate's status reports
                    // blocked. Otherwise the branch completes with Unit.
                    if (((ErrorGate) this.taskArg).status().isBlocked()) {
                        throw new ErrorCause(ErrorSource.DEVICE, ErrorCodes.DEVICE_FLAGGED, null, null);
                    }
                    return Unit.INSTANCE;
                default:
                    {
                        // Starts the loader behind a WorkQuerySpec. It registers memory callbacks
                        // once, then decides under a lock whether to reuse a WebView, do nothing,
                        // or start a fetch with a new holder.
                        ResultKt.throwOnFailure(result);
                        WebViewLoader webViewLoader = (WebViewLoader) ((WorkQuerySpec) this.taskArg).primary;
                        // compareAndSet from false to true lets only the first run register
                        // component callbacks on the application context. Every later run skips
                        // the registration.
                        if (((AtomicBoolean) webViewLoader.callbacksRegistered).compareAndSet(false, true)) {
                            ((Context) webViewLoader.context).getApplicationContext().registerComponentCallbacks(new MemoryCallbacks(webViewLoader, (byte) 2));
                        }
                        WorkQuerySpec workQuerySpec = (WorkQuerySpec) webViewLoader.state;
                        Object current;
                        // Under the lock, an existing WebView takes priority. Failing that, an
                        // existing ContentHolder means nothing new is started. Otherwise a new
                        // holder is stored in secondary, so concurrent runs see it and do not
                        // start a second fetch.
                        synchronized (workQuerySpec.lock) {
                            WebView webView = (WebView) workQuerySpec.primary;
                            ContentHolder contentHolder = (ContentHolder) workQuerySpec.secondary;
                            if (webView != null) {
                                current = new WebViewResult(webView);
                            } else if (contentHolder != null) {
                                current = new EmptyResult();
                            } else {
                                ContentHolder created = new ContentHolder();
                                workQuerySpec.secondary = created;
                                current = new HolderResult(created);
                            }
                        }
                        // Find which of the result types the current state matches.
                        Object[] resultTypes = {WebViewResult.class, EmptyResult.class, HolderResult.class};
                        // Index 0, 1 and 2 match the order of resultTypes. i starts at 0 from its
                        // declaration at the top of the method.
                        for (; i < 3; i++) {
                            Object type = resultTypes[i];
                            if (type instanceof Class ? ((Class) type).isInstance(current) : type.equals(current)) {
                                break;
                            }
                        }
                        // Index 0 binds a new ContentHolder to the existing WebView, and index 1
                        // does nothing. Index 2 starts the fetch for the new holder.
                        if (i != 0) {
                            if (i != 1) {
                                if (i != 2) {
                                    Errors.noWhenBranchMatched();
                                    return unit;
                                }
                                ContentHolder holder = ((HolderResult) current).holder;
                                DelegatingAdapter delegatingAdapter = (DelegatingAdapter) webViewLoader.adapter;
                                FetchBlock2 fetchBlock2 = new FetchBlock2(webViewLoader, holder, null, (byte) 16);
                                DefaultDispatcher defaultDispatcher = (DefaultDispatcher) delegatingAdapter.dispatcher;
                                // A Pipeline over the default dispatcher's scope context runs
                                // FetchBlock2 for the holder, and is subscribed with a Runner for
                                // the same loader and holder. The returned Job is the handle to
                                // that work.
                                Job handle = new Pipeline(defaultDispatcher.scope.context, fetchBlock2, (byte) 20).subscribe(new Runner(webViewLoader, holder, (byte) 24), null);
                                // The job is stored only if a holder is still set once the
                                // subscription returns. If secondary was cleared in the meantime,
                                // the new job is cancelled so it does not outlive the state that
                                // started it.
                                synchronized (workQuerySpec.lock) {
                                    if ((ContentHolder) workQuerySpec.secondary != null) {
                                        workQuerySpec.job = handle;
                                    } else {
                                        handle.cancel(null);
                                    }
                                }
                            } else {
                                EmptyResult emptyResult = (EmptyResult) current;
                            }
                        } else {
                            WebView webView = ((WebViewResult) current).webView;
                            // The WebView is read outside the lock, after the decision was made
                            // inside it.
                            new ContentHolder().bind(webView);
                        }
                        unit = Unit.INSTANCE;
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // Every Throwable, including IOException from the log branches, goes through rethrow
            // unchanged instead of being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception leave invokeSuspend, which declares none,
     * without wrapping. The RuntimeException return type exists only so callers can write throw
     * rethrow(...); the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
