/*
 * Single-argument function whose kind byte, fixed at construction, selects one of many unrelated
 * operations on the stored target: checking a drag's MIME types, clamping a slider move, attaching
 * a filter to table cells, flushing, loading recent entries with their mangas from a database,
 * releasing cache entries, configuring a graphics transform, setting flags or constraints, and
 * resetting a limiter. Higher kinds cast target and argument and forward to static helpers. Every
 * branch runs inside one try block whose catch rethrows any Throwable unchanged.
 */
package unnamed;

import android.content.ClipDescription;
import android.view.ViewGroup;
import android.widget.TextView;

import com.monetization.ads.mediation.base.MediatedAdRequestError;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.Unit;

public final class DispatchingFunction implements ObjectFunction {
   /**
    * Values 0 to 28 pick explicit cases; any other value falls to the default forwarding case.
    */
   public final byte kind;
   public final Object target;

   public DispatchingFunction(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object argument) {
      try {
         byte kind = this.kind;
         boolean found = false;
         Unit unit = Unit.INSTANCE;
         Object target = this.target;
         switch (kind) {
         case 0: {
            ItemsSource source = (ItemsSource) target;
            // The argument wraps a drag event, and its clip description may be null.
            ClipDescription description = ((DragEventWrapper) argument).event.getClipDescription();
            Iterable mimeTypes = (Iterable) source.invoke();
            // A non-collection iterable is always walked, while an empty collection skips the loop
            // and yields false.
            if (!(mimeTypes instanceof Collection) || !((Collection) mimeTypes).isEmpty()) {
               for (MimeType mimeType : (Iterable<MimeType>) mimeTypes) {
                  // A type matches when it is MimeType.ALL or the clip description lists it, so a
                  // null description matches only ALL.
                  if (!ComposeUtils.areEqual(mimeType, MimeType.ALL) && (description == null || !description.hasMimeType(mimeType.mime))) {
                     continue;
                  }

                  found = true;
                  break;
               }
            }

            return found;
         }
         case 1: {
            SliderRange range = (SliderRange) target;
            float delta = (Float) argument;
            DensityProvider start = range.start;
            // Clamps delta so start stays between 0 and end: with start 3 and end 10, a delta of 9
            // becomes 7 and a delta of -5 becomes -3. The returned value is the delta actually
            // applied.
            float moved = start.floatValue() + delta;
            DensityProvider end = range.end;
            if (moved > end.floatValue()) {
               delta = end.floatValue() - start.floatValue();
            } else if (moved < 0.0F) {
               delta = -start.floatValue();
            }

            start.setFloatValue(start.floatValue() + delta);
            return delta;
         }
         case 2: {
            TagFilter filter = (TagFilter) target;
            Row row = (Row) argument;
            Cell cell = (Cell) row.item;
            // Only cells without a filter get the new filter; every other cell, and every other
            // cell type, leaves the row unchanged.
            if (cell instanceof TextCell) {
               TextCell textCell = (TextCell) cell;
               if (textCell.filter == null) {
                  String text = textCell.text;
                  return Row.copy(row, new TextCell(text, filter), 0, 0, 14);
               }
            }

            if (cell instanceof LinkCell) {
               LinkCell linkCell = (LinkCell) cell;
               if (linkCell.filter == null) {
                  String text = linkCell.text;
                  Action action = linkCell.action;
                  // The link's text and action are carried over into the copy.
                  row = Row.copy(row, new LinkCell(text, filter, action), 0, 0, 14);
               }
            }

            return row;
         }
         case 3: {
            Flusher flusher = (Flusher) target;
            flusher.flush();
            return unit;
         }
         case 4: {
            MangaLoader loader = (MangaLoader) target;
            DatabaseConnection connection = (DatabaseConnection) argument;
            // Two passes over the same query: the first collects manga ids, then reset rewinds the
            // statement for the second, which builds one item per row, newest id first.
            SqlStatement statement = connection.prepare("SELECT * FROM recent_tinder ORDER BY id DESC");
            ArrayList list;
            try {
               int idIndex = ViewUtils.getColumnIndexOrThrow(statement, "id");
               int mangaIdIndex = ViewUtils.getColumnIndexOrThrow(statement, "manga_id");
               int stateIndex = ViewUtils.getColumnIndexOrThrow(statement, "state");
               // Maps each referenced manga id to null; loadMangasByIds receives this map after
               // the first pass.
               LongKeyedMap mangas = new LongKeyedMap(null);
               while (statement.step()) {
                  mangas.put(statement.getLong(mangaIdIndex), null);
               }

               statement.reset();
               loader.loadMangasByIds(connection, mangas);
               list = new ArrayList<>();
               while (statement.step()) {
                  long id = statement.getLong(idIndex);
                  long mangaId = statement.getLong(mangaIdIndex);
                  // Any non-zero value in the state column reads as true.
                  boolean state = (int) statement.getLong(stateIndex) != 0;
                  RecentEntry entry = new RecentEntry(id, mangaId, state);
                  ParsedRequest manga = (ParsedRequest) mangas.get(statement.getLong(mangaIdIndex));
                  // A row whose manga is absent from the map aborts the whole load with this
                  // exception, and finally still closes the statement.
                  if (manga == null) {
                     throw new IllegalStateException("Relationship item 'mangaEntity' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'manga_id' and entityColumn named 'manga_id'.");
                  }

                  list.add(new RecentItem(entry, manga));
               }
            } finally {
               statement.close();
            }

            return list;
         }
         case 5: {
            KeyedCache cache = ((LazyViewModelHolder) target).getViewModel();
            CacheEntry entry = (CacheEntry) cache.entries.get(argument);
            if (entry != null) {
               entry.dirty = true;
               // The entry is always marked dirty but is evicted only when no references remain;
               // an absent key is ignored.
               if (entry.refs <= 0) {
                  cache.evict(argument);
               }
            }

            return unit;
         }
         case 6: {
            OffsetCalculator calculator = (OffsetCalculator) target;
            PathBuilder builder = (PathBuilder) argument;
            builder.setTransformOrigin(Async.pack(0.0F, 0.0F));
            // Both scale axes come from the field offsetX, translation X comes from offsetY, and
            // translation Y comes from scale.
            DensityProvider offsetX = (DensityProvider) calculator.offsetX;
            builder.setScaleX(offsetX.floatValue());
            builder.setScaleY(offsetX.floatValue());
            builder.setTranslationX(((DensityProvider) calculator.offsetY).floatValue());
            builder.setTranslationY(((DensityProvider) calculator.scale).floatValue());
            return unit;
         }
         case 7: {
            FlagHolder holder = (FlagHolder) target;
            Boolean value = (Boolean) argument;
            holder.state.setValue(value);
            return unit;
         }
         case 8: {
            DragState dragState = (DragState) target;
            ConstraintsHolder holder = (ConstraintsHolder) argument;
            dragState.tracker.current = holder.constraints;
            return unit;
         }
         case 9: {
            Counter counter = (Counter) target;
            Limiter limiter = counter.limiter;
            // Returns the count from before the reset: a count of 5 becomes 2 on the limiter, and
            // the result carries 5.
            int count = limiter.getCount();
            limiter.setCount(2);
            return new DelayedResult(counter, count, (byte) 2);
         }
         // From here on each case only casts target and argument to the types its helper expects
         // and returns the helper's result; a target or argument of another type fails with
         // ClassCastException.
         case 10:
            return com.monetization.ads.mediation.appopenad.b.a((yads.md2) target, (yads.np3) argument);
         case 11:
            return com.monetization.ads.mediation.appopenad.b.a((com.monetization.ads.mediation.appopenad.b) target,
                  (yads.np3) argument);
         case 12:
            return yads.bw2.a((AdHost) target, (yads.aw2) argument);
         case 13:
            return com.monetization.ads.mediation.interstitial.c.a((com.monetization.ads.mediation.interstitial.c) target,
                  (yads.np3) argument);
         case 14:
            return yads.cb1.a((yads.fb1) target, ((Long) argument).longValue());
         case 15:
            return yads.cd1.a((yads.je1) target, ((Boolean) argument).booleanValue());
         case 16:
            return yads.db2.a((yads.db2) target, ((Integer) argument).intValue());
         case 17:
            return yads.gz5.a((yads.gz5) target, (yads.td4) argument);
         case 18:
            return yads.ig.a((yads.ig) target, (Throwable) argument);
         case 19:
            return yads.im1.a((yads.dv0) target, (yads.d62) argument);
         case 20:
            return yads.jv1.a((yads.jv1) target, (String) argument);
         case 21:
            return yads.kg5.a((TextView) target, ((Integer) argument).intValue());
         case 22:
            return yads.kj3.a((yads.kj3) target, (yads.qv3) argument);
         case 23:
            return yads.km3.a((yads.km3) target, (MediatedAdRequestError) argument);
         case 24:
            return yads.lr.a((yads.lr) target, (Throwable) argument);
         case 25:
            return yads.mw2.a((yads.mw2) target, (yads.x8) argument);
         case 26:
            return yads.no1.a((yads.to1) target, ((Boolean) argument).booleanValue());
         case 27:
            return yads.qi1.a((yads.jj1) target, ((Boolean) argument).booleanValue());
         case 28:
            return yads.rs.a((ViewGroup) target, ((Boolean) argument).booleanValue());
         default:
            return yads.t12.a((yads.t12) target, (yads.u12) argument);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions of the callees without wrapping them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original Throwable is thrown as is;
      // declaring a RuntimeException return type lets the caller write throw rethrow(...).
      throw (T) thrown;
   }
}
