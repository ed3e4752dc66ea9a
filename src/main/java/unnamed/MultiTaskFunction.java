/*
 * Runs one of several unrelated operations, chosen by the kind byte, each driven by the stored
 * long arg: single-row SQL lookups, deletes and updates keyed by an id, Compose drawing and
 * list-item building, resuming a coroutine continuation, dispatching a pointer event, and a
 * multi-row job query. invoke casts its argument to whatever type the selected case expects, so a
 * caller must pair each kind with the matching argument type or get a ClassCastException. Most
 * query cases return one entity or null. The fallback case returns a list of every matching row.
 * Any throwable escapes unchanged through rethrow.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.Unit;

public final class MultiTaskFunction implements ObjectFunction {
    /**
     * kind picks the switch case in invoke; arg is the only data the cases share, used as a row
     * id, a bound SQL parameter, a draw argument or a value returned as is.
     */
    public final byte kind; public final long arg;
    /**
     * The Object parameter is never stored, so this constructor yields the same state as the
     * two-argument one.
     */
    public MultiTaskFunction(long arg, Object ignored, byte kind) { this.kind = kind; this.arg = arg; }
    public MultiTaskFunction(byte kind, long arg) { this.kind = kind; this.arg = arg; }
    @Override
    public final Object invoke(Object e) { try { Unit unit = Unit.INSTANCE; long j = arg; switch (kind) {
      case 0:
        DensityHolder density = (DensityHolder) e;
        // Reads the float whose bits sit in the upper 32 bits of getSize() and halves it; if those
        // bits encode 48.0f, r is 24.0f, and the same r goes into both the outline and the Layer.
        float r = Float.intBitsToFloat((int) (density.delegate.getSize() >> 32)) / 2.0f;
        Shape outline = ApiCall.createOutline(density, r);
        Animation cache = new Animation(j, 5);
        return density.createObserver(new Layer(r, outline, cache, (byte) 0));
      case 1:
        DrawScope drawScope = (DrawScope) e;
        // getClass() is called only so that a null argument throws NullPointerException before any
        // work; the SQL cases below use it the same way.
        drawScope.getClass(); DrawScope.z0(drawScope, arg, 0L, 0L, 0.0f, 0, 126); return unit;
      case 2:
        final ResumeHolder hld = (ResumeHolder) e;
        final ObjectFunction blk = hld.function;
        // If either the function or the continuation is null, nothing runs and Unit is still
        // returned.
        if (blk != null) {
          final CancellableContinuation cont = hld.continuation;
          if (cont != null) {
            // j is boxed to a Long for the call; a throwable from the block is wrapped in a
            // Failure and handed to resumeWith instead of propagating, so the continuation is
            // resumed exactly once whenever both fields are set.
            Object res; try { res = blk.invoke(j); } catch (final Throwable ex) { res = new Failure(ex); }
            cont.resumeWith(res);
          }
        }
        return unit;
      // Builds a PointerEvent carrying j and dispatches it to the sink under PassHolder.key.
      case 3: ((EventSink) e).dispatch(PassHolder.key, new PointerEvent(PointerType.Cursor, j, Placement.Middle, true)); return unit;
      case 4:
        SqlDatabase sqlDatabase = (SqlDatabase) e;
        final String sql = "SELECT * FROM favorites WHERE manga_id = ?";
        sqlDatabase.getClass();
        // The statement is compiled per call and closed on every path before the case returns or
        // throws.
        SqlStatement statement = sqlDatabase.compileStatement(sql);
        try {
          statement.bindLong(1, j);
          // Column indices are resolved by name before stepping, so a missing column fails here
          // even when no row matches.
          int columnIndexOrThrow = ViewUtils.getColumnIndexOrThrow(statement, "id");
          int columnIndexOrThrow2 = ViewUtils.getColumnIndexOrThrow(statement, "manga_id");
          int columnIndexOrThrow3 = ViewUtils.getColumnIndexOrThrow(statement, "collection_id");
          int columnIndexOrThrow4 = ViewUtils.getColumnIndexOrThrow(statement, "new_chapters_count");
          int columnIndexOrThrow5 = ViewUtils.getColumnIndexOrThrow(statement, "is_following");
          int columnIndexOrThrow6 = ViewUtils.getColumnIndexOrThrow(statement, "update_error");
          FavoriteEntry result;
          // Only the first row is read; with no matching row the case returns null rather than
          // throwing.
          if (statement.next()) {
            long id = (long) statement.getLong(columnIndexOrThrow);
            long mangaId = (long) statement.getLong(columnIndexOrThrow2);
            String collectionId = statement.getString(columnIndexOrThrow3);
            int newChaptersCount = (int) statement.getLong(columnIndexOrThrow4);
            // Boolean columns are stored as integers, and any nonzero value reads as true.
            boolean following = (int) statement.getLong(columnIndexOrThrow5) != 0;
            ErrorType updateError = MangaDbQuery.fromName(statement.getString(columnIndexOrThrow6));
            result = new FavoriteEntry(id, mangaId, collectionId, newChaptersCount, following, updateError);
          } else result = null;
          statement.close();
          return result;
        } catch (Throwable th) { statement.close(); throw th; }
      case 5:
        SqlDatabase sqlDatabase2 = (SqlDatabase) e;
        final String sql2 = "DELETE FROM favorites WHERE manga_id = ?";
        sqlDatabase2.getClass();
        SqlStatement statement2 = sqlDatabase2.compileStatement(sql2);
        // next() executes the DELETE; the finally closes the statement even if binding or
        // execution throws.
        try { statement2.bindLong(1, j); statement2.next(); } finally { statement2.close(); }
        return unit;
      case 6:
        SqlDatabase sqlDatabase3 = (SqlDatabase) e;
        // Unlike case 5, this deletes the single favorite whose own row id equals arg, not every
        // favorite of a manga.
        final String sql3 = "DELETE FROM favorites WHERE id = ?";
        sqlDatabase3.getClass();
        SqlStatement statement3 = sqlDatabase3.compileStatement(sql3);
        try { statement3.bindLong(1, j); statement3.next(); } finally { statement3.close(); }
        return unit;
      case 7:
        // Ignores its argument and returns arg boxed as a Long.
        return j;
      // Stores arg under ResultKeys.key and returns null rather than Unit.
      case 8: ((ImageResult) e).set(ResultKeys.key, j); return null;
      case 9:
        SqlDatabase sqlDatabase4 = (SqlDatabase) e;
        final String sql4 = "UPDATE manga SET is_nsfw = 1 WHERE manga_id = ?";
        sqlDatabase4.getClass();
        SqlStatement statement4 = sqlDatabase4.compileStatement(sql4);
        // next() executes the UPDATE; a manga_id with no row leaves the table unchanged and still
        // returns Unit.
        try { statement4.bindLong(1, j); statement4.next(); } finally { statement4.close(); }
        return unit;
      case 10:
        SqlDatabase sqlDatabase5 = (SqlDatabase) e;
        final String sql5 = "SELECT progress FROM manga WHERE manga_id = ?";
        sqlDatabase5.getClass();
        SqlStatement statement5 = sqlDatabase5.compileStatement(sql5);
        // Returns null both when no row matches and when progress is NULL; column 0 is progress
        // because it is the only selected column, and the double is narrowed to a Float.
        try { statement5.bindLong(1, j); Float result2; if (statement5.next() && !statement5.isNull(0)) { result2 = (float) statement5.getDouble(0); } else result2 = null; return result2; } finally { statement5.close(); }
      case 11:
        SqlDatabase sqlDatabase6 = (SqlDatabase) e;
        final String sql6 = "SELECT * FROM manga_info WHERE manga_id = ?";
        sqlDatabase6.getClass();
        SqlStatement statement6 = sqlDatabase6.compileStatement(sql6);
        try {
          statement6.bindLong(1, j);
          int columnIndexOrThrow7 = ViewUtils.getColumnIndexOrThrow(statement6, "id");
          int columnIndexOrThrow8 = ViewUtils.getColumnIndexOrThrow(statement6, "manga_id");
          int columnIndexOrThrow9 = ViewUtils.getColumnIndexOrThrow(statement6, "description");
          int columnIndexOrThrow10 = ViewUtils.getColumnIndexOrThrow(statement6, "author");
          int columnIndexOrThrow11 = ViewUtils.getColumnIndexOrThrow(statement6, "status");
          int columnIndexOrThrow12 = ViewUtils.getColumnIndexOrThrow(statement6, "genres");
          int columnIndexOrThrow13 = ViewUtils.getColumnIndexOrThrow(statement6, "chapters");
          int columnIndexOrThrow14 = ViewUtils.getColumnIndexOrThrow(statement6, "rus_name");
          int columnIndexOrThrow15 = ViewUtils.getColumnIndexOrThrow(statement6, "eng_name");
          int columnIndexOrThrow16 = ViewUtils.getColumnIndexOrThrow(statement6, "orig_name");
          ChapterList result3;
          // Text columns for author, genres and chapters are handed to EmptyMarker parsers before
          // the ChapterList is built; only the first row is used.
          if (statement6.next()) {
            long id = (long) statement6.getLong(columnIndexOrThrow7);
            long mangaId = (long) statement6.getLong(columnIndexOrThrow8);
            String description = statement6.getString(columnIndexOrThrow9);
            Attributes author = EmptyMarker.parseAuthor(statement6.getString(columnIndexOrThrow10));
            String status = statement6.getString(columnIndexOrThrow11);
            ArrayList genres = EmptyMarker.parseGenres(statement6.getString(columnIndexOrThrow12));
            List chapters = EmptyMarker.parseChapters(statement6.getString(columnIndexOrThrow13));
            String rusName = statement6.getString(columnIndexOrThrow14);
            String engName = statement6.getString(columnIndexOrThrow15);
            String origName = statement6.getString(columnIndexOrThrow16);
            result3 = new ChapterList(id, mangaId, description, author, status, genres, chapters, rusName, engName, origName);
          } else result3 = null;
          statement6.close();
          return result3;
        } catch (Throwable th4) { statement6.close(); throw th4; }
      case 12:
        SqlDatabase sqlDatabase7 = (SqlDatabase) e;
        final String sql7 = "SELECT * FROM manga_preference WHERE manga_id = ?";
        sqlDatabase7.getClass();
        SqlStatement statement7 = sqlDatabase7.compileStatement(sql7);
        try {
          statement7.bindLong(1, j);
          int columnIndexOrThrow17 = ViewUtils.getColumnIndexOrThrow(statement7, "id");
          int columnIndexOrThrow18 = ViewUtils.getColumnIndexOrThrow(statement7, "manga_id");
          int columnIndexOrThrow19 = ViewUtils.getColumnIndexOrThrow(statement7, "webtoon");
          int columnIndexOrThrow20 = ViewUtils.getColumnIndexOrThrow(statement7, "reversed");
          int columnIndexOrThrow21 = ViewUtils.getColumnIndexOrThrow(statement7, "custom_br");
          int columnIndexOrThrow22 = ViewUtils.getColumnIndexOrThrow(statement7, "tap_swap");
          int columnIndexOrThrow23 = ViewUtils.getColumnIndexOrThrow(statement7, "volume_swap");
          int columnIndexOrThrow24 = ViewUtils.getColumnIndexOrThrow(statement7, "volume_swap_invert");
          int columnIndexOrThrow25 = ViewUtils.getColumnIndexOrThrow(statement7, "br");
          MangaPreference result4;
          if (statement7.next()) {
            long id = (long) statement7.getLong(columnIndexOrThrow17);
            long mangaId = (long) statement7.getLong(columnIndexOrThrow18);
            boolean webtoon = (int) statement7.getLong(columnIndexOrThrow19) != 0;
            boolean reversed = (int) statement7.getLong(columnIndexOrThrow20) != 0;
            boolean customBr = (int) statement7.getLong(columnIndexOrThrow21) != 0;
            boolean tapSwap = (int) statement7.getLong(columnIndexOrThrow22) != 0;
            boolean volumeSwap = (int) statement7.getLong(columnIndexOrThrow23) != 0;
            boolean volumeSwapInvert = (int) statement7.getLong(columnIndexOrThrow24) != 0;
            // br is read as a double and narrowed to float, so precision beyond float is lost.
            float br = (float) statement7.getDouble(columnIndexOrThrow25);
            result4 = new MangaPreference(id, mangaId, webtoon, reversed, customBr, tapSwap, volumeSwap, volumeSwapInvert, br);
          } else result4 = null;
          statement7.close();
          return result4;
        } catch (Throwable th7) { statement7.close(); throw th7; }
      case 13:
        DrawScope drawScope2 = (DrawScope) e;
        float minVerticalPadding = drawScope2.n0(4.0f);
        // The low 32 bits of g() are read as a float, and strokeWidth is the smaller of that float
        // and n0(4.0f).
        float strokeWidth = Math.min(minVerticalPadding, Float.intBitsToFloat((int) (drawScope2.g() & 4294967295L)));
        float inset = drawScope2.n0(6.0f);
        float maxHorizontalPadding = Float.intBitsToFloat((int) (drawScope2.g() & 4294967295L));
        float radius = (maxHorizontalPadding - strokeWidth) / 2.0f;
        // inset is capped at radius: if n0(4.0f) gives 10 and the low float of g() is 30,
        // strokeWidth is 10 and radius is (30 - 10) / 2 = 10, so an n0(6.0f) of 15 becomes 10.
        if (!(radius > inset)) inset = radius;
        if (drawScope2.getLayoutDirection() == LayoutDirection.Rtl) {
          // Mirror horizontally for right-to-left layouts.
          long contentSize = drawScope2.F0();
          MultiPurposeHolder holder = drawScope2.r0();
          long previousSize = holder.getSize();
          // The canvas is saved before scaling, and BuilderUtil.restore runs in the finally with
          // the size read earlier, so the flip is undone even when drawIndicator throws.
          holder.getCanvas().save();
          try {
            ScaleTransform scope = (ScaleTransform) holder.transform;
            scope.scale(-1.0f, 1.0f, contentSize);
            ComposeHelpers.drawIndicator(drawScope2, arg, strokeWidth, inset);
          } finally { BuilderUtil.restore(holder, previousSize); }
        } else ComposeHelpers.drawIndicator(drawScope2, arg, strokeWidth, inset);
        return unit;
      case 14:
        SqlDatabase sqlDatabase8 = (SqlDatabase) e;
        final String sql8 = "DELETE FROM recent WHERE id = ?";
        sqlDatabase8.getClass();
        SqlStatement statement8 = sqlDatabase8.compileStatement(sql8);
        // next() executes the DELETE on the recent table by its own row id; the finally always
        // closes the statement.
        try { statement8.bindLong(1, j); statement8.next(); } finally { statement8.close(); }
        return unit;
      case 15:
        ContentBuilder builder = (ContentBuilder) e;
        builder.getClass();
        // Cases 15 and 16 differ only in builder type, the ListenerSpec and ValueSpec kinds and
        // the lambda key; in both, arg reaches the item only through the ValueSpec.
        ListenerSpec listenerSpec = new ListenerSpec((byte) 5);
        ValueSpec valueSpec = new ValueSpec((byte) 1, j);
        ContentBuilder.addItem(builder, 12, listenerSpec, new ComposableLambda(1322422585, true, valueSpec));
        return unit;
      case 16:
        ItemBuilder builder2 = (ItemBuilder) e;
        builder2.getClass();
        ListenerSpec listenerSpec2 = new ListenerSpec((byte) 6);
        ValueSpec valueSpec2 = new ValueSpec((byte) 2, j);
        ItemBuilder.addItem(builder2, 12, listenerSpec2, new ComposableLambda(-1459930438, true, valueSpec2));
        return unit;
      case 17:
        SqlDatabase sqlDatabase9 = (SqlDatabase) e;
        final String sql9 = "SELECT * FROM recent_tinder WHERE manga_id = ?";
        sqlDatabase9.getClass();
        SqlStatement statement9 = sqlDatabase9.compileStatement(sql9);
        try {
          statement9.bindLong(1, j);
          int columnIndexOrThrow26 = ViewUtils.getColumnIndexOrThrow(statement9, "id");
          int columnIndexOrThrow27 = ViewUtils.getColumnIndexOrThrow(statement9, "manga_id");
          int columnIndexOrThrow28 = ViewUtils.getColumnIndexOrThrow(statement9, "state");
          RecentTinder result5;
          if (statement9.next()) {
            long id = (long) statement9.getLong(columnIndexOrThrow26);
            long mangaId = (long) statement9.getLong(columnIndexOrThrow27);
            // The integer state column becomes a boolean, true for any nonzero value.
            boolean state = (int) statement9.getLong(columnIndexOrThrow28) != 0;
            result5 = new RecentTinder(id, mangaId, state);
          } else result5 = null;
          statement9.close();
          return result5;
        } catch (Throwable th10) { statement9.close(); throw th10; }
      case 18:
        SqlDatabase sqlDatabase10 = (SqlDatabase) e;
        final String sql10 = "DELETE FROM recent_tinder WHERE manga_id = ?";
        sqlDatabase10.getClass();
        SqlStatement statement10 = sqlDatabase10.compileStatement(sql10);
        // next() executes the DELETE; every recent_tinder row for the manga is removed.
        try { statement10.bindLong(1, j); statement10.next(); } finally { statement10.close(); }
        return unit;
      default:
        // Every kind other than 0 through 18, negative values included, lands here.
        SqlDatabase wrapped2 = (SqlDatabase) e;
        final String sql11 = "SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC";
        wrapped2.getClass();
        SqlStatement statement11 = wrapped2.compileStatement(sql11);
        try {
          // arg is the lower bound on last_enqueue_time; matching rows come back newest first.
          statement11.bindLong(1, j);
          int columnIndexOrThrow29 = ViewUtils.getColumnIndexOrThrow(statement11, "id");
          int columnIndexOrThrow30 = ViewUtils.getColumnIndexOrThrow(statement11, "state");
          int columnIndexOrThrow31 = ViewUtils.getColumnIndexOrThrow(statement11, "worker_class_name");
          int columnIndexOrThrow32 = ViewUtils.getColumnIndexOrThrow(statement11, "input_merger_class_name");
          int columnIndexOrThrow33 = ViewUtils.getColumnIndexOrThrow(statement11, "input");
          int columnIndexOrThrow34 = ViewUtils.getColumnIndexOrThrow(statement11, "output");
          int columnIndexOrThrow35 = ViewUtils.getColumnIndexOrThrow(statement11, "initial_delay");
          int columnIndexOrThrow36 = ViewUtils.getColumnIndexOrThrow(statement11, "interval_duration");
          int columnIndexOrThrow37 = ViewUtils.getColumnIndexOrThrow(statement11, "flex_duration");
          int columnIndexOrThrow38 = ViewUtils.getColumnIndexOrThrow(statement11, "run_attempt_count");
          int columnIndexOrThrow39 = ViewUtils.getColumnIndexOrThrow(statement11, "backoff_policy");
          int columnIndexOrThrow40 = ViewUtils.getColumnIndexOrThrow(statement11, "backoff_delay_duration");
          int columnIndexOrThrow41 = ViewUtils.getColumnIndexOrThrow(statement11, "last_enqueue_time");
          int columnIndexOrThrow42 = ViewUtils.getColumnIndexOrThrow(statement11, "minimum_retention_duration");
          int columnIndexOrThrow43 = ViewUtils.getColumnIndexOrThrow(statement11, "schedule_requested_at");
          int columnIndexOrThrow44 = ViewUtils.getColumnIndexOrThrow(statement11, "run_in_foreground");
          int columnIndexOrThrow45 = ViewUtils.getColumnIndexOrThrow(statement11, "out_of_quota_policy");
          int columnIndexOrThrow46 = ViewUtils.getColumnIndexOrThrow(statement11, "period_count");
          int columnIndexOrThrow47 = ViewUtils.getColumnIndexOrThrow(statement11, "generation");
          int columnIndexOrThrow48 = ViewUtils.getColumnIndexOrThrow(statement11, "next_schedule_time_override");
          int columnIndexOrThrow49 = ViewUtils.getColumnIndexOrThrow(statement11, "next_schedule_time_override_generation");
          int columnIndexOrThrow50 = ViewUtils.getColumnIndexOrThrow(statement11, "stop_reason");
          int columnIndexOrThrow51 = ViewUtils.getColumnIndexOrThrow(statement11, "trace_tag");
          int columnIndexOrThrow52 = ViewUtils.getColumnIndexOrThrow(statement11, "backoff_on_system_interruptions");
          int columnIndexOrThrow53 = ViewUtils.getColumnIndexOrThrow(statement11, "required_network_type");
          int columnIndexOrThrow54 = ViewUtils.getColumnIndexOrThrow(statement11, "required_network_request");
          int columnIndexOrThrow55 = ViewUtils.getColumnIndexOrThrow(statement11, "requires_charging");
          int columnIndexOrThrow56 = ViewUtils.getColumnIndexOrThrow(statement11, "requires_device_idle");
          int columnIndexOrThrow57 = ViewUtils.getColumnIndexOrThrow(statement11, "requires_battery_not_low");
          int columnIndexOrThrow58 = ViewUtils.getColumnIndexOrThrow(statement11, "requires_storage_not_low");
          int columnIndexOrThrow59 = ViewUtils.getColumnIndexOrThrow(statement11, "trigger_content_update_delay");
          int columnIndexOrThrow60 = ViewUtils.getColumnIndexOrThrow(statement11, "trigger_max_content_delay");
          int columnIndexOrThrow61 = ViewUtils.getColumnIndexOrThrow(statement11, "content_uri_triggers");
          // Every matching row is collected, so this case returns an empty list, never null, when
          // nothing matches.
          ArrayList result6 = new ArrayList();
          while (statement11.next()) {
            String id = statement11.getString(columnIndexOrThrow29);
            WorkInfoState workInfoState = WorkTypeConverters.i((int) statement11.getLong(columnIndexOrThrow30));
            String workerClassName = statement11.getString(columnIndexOrThrow31);
            String inputMergerClassName = statement11.getString(columnIndexOrThrow32);
            byte[] inputBlob = statement11.getBlob(columnIndexOrThrow33);
            Data empty = Data.EMPTY;
            Data input = SerialUtils.fromByteArray(inputBlob);
            Data output = SerialUtils.fromByteArray(statement11.getBlob(columnIndexOrThrow34));
            long initialDelay = statement11.getLong(columnIndexOrThrow35);
            long intervalDuration = statement11.getLong(columnIndexOrThrow36);
            long flexDuration = statement11.getLong(columnIndexOrThrow37);
            int runAttemptCount = (int) statement11.getLong(columnIndexOrThrow38);
            BackoffPolicy backoffPolicy = WorkTypeConverters.f((int) statement11.getLong(columnIndexOrThrow39));
            long backoffDelayDuration = statement11.getLong(columnIndexOrThrow40);
            long lastEnqueueTime = statement11.getLong(columnIndexOrThrow41);
            long minimumRetentionDuration = statement11.getLong(columnIndexOrThrow42);
            long scheduleRequestedAt = statement11.getLong(columnIndexOrThrow43);
            boolean runInForeground = (int) statement11.getLong(columnIndexOrThrow44) != 0;
            OutOfQuotaPolicy outOfQuotaPolicy = WorkTypeConverters.h((int) statement11.getLong(columnIndexOrThrow45));
            int periodCount = (int) statement11.getLong(columnIndexOrThrow46);
            int generation = (int) statement11.getLong(columnIndexOrThrow47);
            long nextScheduleTimeOverride = statement11.getLong(columnIndexOrThrow48);
            int nextScheduleTimeOverrideGeneration = (int) statement11.getLong(columnIndexOrThrow49);
            int stopReason = (int) statement11.getLong(columnIndexOrThrow50);
            // Only trace_tag and backoff_on_system_interruptions are checked for NULL; the other
            // columns are read directly.
            String traceTag = statement11.isNull(columnIndexOrThrow51) ? null : statement11.getString(columnIndexOrThrow51);
            Number backoffValue = statement11.isNull(columnIndexOrThrow52) ? null : (int) statement11.getLong(columnIndexOrThrow52);
            // A NULL column stays null, while 0 maps to false and any other integer maps to true.
            Boolean backoffOnSystemInterruptions = backoffValue != null ? Boolean.valueOf(backoffValue.intValue() != 0) : null;
            NetworkType requiredNetworkType = WorkTypeConverters.g((int) statement11.getLong(columnIndexOrThrow53));
            EmptyData requiredNetworkRequest = WorkTypeConverters.r(statement11.getBlob(columnIndexOrThrow54));
            boolean requiresCharging = (int) statement11.getLong(columnIndexOrThrow55) != 0;
            boolean requiresDeviceIdle = (int) statement11.getLong(columnIndexOrThrow56) != 0;
            boolean requiresBatteryNotLow = (int) statement11.getLong(columnIndexOrThrow57) != 0;
            boolean requiresStorageNotLow = (int) statement11.getLong(columnIndexOrThrow58) != 0;
            long triggerContentUpdateDelay = statement11.getLong(columnIndexOrThrow59);
            long triggerMaxContentDelay = statement11.getLong(columnIndexOrThrow60);
            LinkedHashSet contentUriTriggers = WorkTypeConverters.b(statement11.getBlob(columnIndexOrThrow61));
            // The requirement columns form a Constraints first, which the WorkSpec then takes
            // among its fields.
            Constraints constraints = new Constraints(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
            WorkSpec workSpec = new WorkSpec(id, workInfoState, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions);
            result6.add(workSpec);
          }
          return result6;
        } finally { statement11.close(); }
    }
  } catch (final Throwable th) { throw rethrow(th); } }

    // Rethrows any throwable unchanged, without declaring or wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown with no
        // ClassCastException; the return type exists only so callers can write throw rethrow(th).
        throw (T) thrown;
    }
}
