/*
 * Single Function1 whose kind selects one of many small transforms. They include wrapping a list
 * in a ListMapper with a per-kind tag, taking a string's length, reading a wrapped entry's value,
 * setting a graphics layer mode, drawing content, building a cross-fade, defining a date-time
 * format, invalidating layout or layer, providing ruler values, registering handlers, and passing
 * a value through. Kinds that only act on their argument return Unit. Kinds map to ListMapper tags
 * out of order, so each case must keep its tag.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.RulerScope;
import androidx.compose.ui.node.LayoutModifierNodeKt;
import kotlinx.datetime.format.DateTimeFormatBuilder;

public final class TransformDispatcher implements Function1 {
   public final byte kind;

   public TransformDispatcher(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object value) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      switch (kind) {
         // Kinds 0 to 8 each wrap a non-null list in a ListMapper. Example: kind 0 uses tag 5 and
         // kind 5 uses tag 1.
         case 0:
            List list0 = (List)value;
            list0.getClass();
            ListMapper mapper0 = new ListMapper(list0, (byte)5);
            return mapper0;
         case 1:
            List list1 = (List)value;
            list1.getClass();
            ListMapper mapper1 = new ListMapper(list1, (byte)8);
            return mapper1;
         case 2:
            List list2 = (List)value;
            list2.getClass();
            ListMapper mapper2 = new ListMapper(list2, (byte)6);
            return mapper2;
         case 3:
            List list3 = (List)value;
            list3.getClass();
            ListMapper mapper3 = new ListMapper(list3, (byte)9);
            return mapper3;
         case 4:
            List list4 = (List)value;
            list4.getClass();
            ListMapper mapper4 = new ListMapper(list4, (byte)4);
            return mapper4;
         case 5:
            List list5 = (List)value;
            list5.getClass();
            ListMapper mapper5 = new ListMapper(list5, (byte)1);
            return mapper5;
         case 6:
            List list6 = (List)value;
            list6.getClass();
            ListMapper mapper6 = new ListMapper(list6, (byte)3);
            return mapper6;
         case 7:
            List list7 = (List)value;
            list7.getClass();
            ListMapper mapper7 = new ListMapper(list7, (byte)7);
            return mapper7;
         case 8:
            List list8 = (List)value;
            list8.getClass();
            ListMapper mapper8 = new ListMapper(list8, (byte)2);
            return mapper8;
         case 9:
            CharSequence sequence = (CharSequence)value;
            sequence.getClass();
            // Returns the boxed length. Example: "abc" gives 3.
            return sequence.length();
         case 10:
            return (PassItem)value;
         case 11:
            WrappedEntry wrapped = (WrappedEntry)value;
            wrapped.getClass();
            // Unwraps two levels, returning the value of the wrapper's entry.
            return wrapped.entry.value;
         case 12:
            ((Signal)value).getClass();
            return unit;
         case 13:
            GraphicsLayerScope holder = (GraphicsLayerScope)value;
            holder.getClass();
            // Kinds 13 and 23 do the same thing: they set mode 1 on the layer scope.
            LayerModes.setMode(holder, 1);
            return unit;
         case 14:
            AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope)value;
            scope.getClass();
            // Both fades use the same tween, with 150 as its first argument, and togetherWith runs
            // the enter and exit transitions at the same time.
            return AnimatedContentKt.togetherWith(
               FadeTransitions.fadeIn(ContextCombiner.tween(150, 0, null, 6), 2),
               FadeTransitions.fadeOut(ContextCombiner.tween(150, 0, null, 6), 2)
            );
         case 15:
            DateTimeFormatBuilder.WithDateTime builder = (DateTimeFormatBuilder.WithDateTime)value;
            builder.getClass();
            DateFormatParts.year(builder);
            // Chars 45 and 95 are a hyphen and an underscore, so the format reads
            // year-month-day_hour-minute-second.
            ListUtils.appendChar(builder, (char)45);
            DateFormatParts.month(builder);
            ListUtils.appendChar(builder, (char)45);
            DayFormatParts.day(builder);
            ListUtils.appendChar(builder, (char)95);
            TimeFormatParts.hour(builder);
            ListUtils.appendChar(builder, (char)45);
            TimeFormatParts.minute(builder);
            ListUtils.appendChar(builder, (char)45);
            TimeFormatParts.second(builder);
            return unit;
         case 16:
            LayoutTarget layoutTarget = (LayoutTarget)value;
            layoutTarget.getClass();
            // Kind 16 invalidates the layer of a layout target, and kind 17 invalidates its
            // layout.
            LayoutModifierNodeKt.invalidateLayer(layoutTarget);
            return unit;
         case 17:
            ((LayoutTarget)value).invalidateLayout();
            return unit;
         case 18:
            RulerScope animationTarget = (RulerScope)value;
            // The horizontal ruler gets the upper 32 bits of the packed size value, and the
            // vertical ruler is set to 0.
            animationTarget.provides(Closeables.horizontal, (int)(RulerSizes.size(animationTarget) >> 32));
            animationTarget.provides(Closeables.vertical, 0.0F);
            return unit;
         case 19:
         case 20:
            // Kinds 19, 20 and the default case only cast the argument, so a wrong type throws
            // ClassCastException, and then return Unit.
            Report report = (Report)value;
            return unit;
         case 21:
            Long longValue = (Long)value;
            // Kinds 21 and 25 unbox the value only so that a null argument throws; they return the
            // same boxed value.
            longValue.longValue();
            return longValue;
         case 22:
            InputValue input = (InputValue)value;
            input.getClass();
            // The input is checked for null and then handed to ValueConverter, whose result is
            // returned as is.
            return ValueConverter.convert(input);
         case 23:
            GraphicsLayerScope modeHolder = (GraphicsLayerScope)value;
            modeHolder.getClass();
            LayerModes.setMode(modeHolder, 1);
            return unit;
         case 24:
            ContentDrawScope draw = (ContentDrawScope)value;
            draw.getClass();
            // Content is drawn first so that the overlay rectangle covers it.
            draw.drawContent();
            DrawHelpers.drawRect(draw, ColorConstants.overlay, 0L, 0L, 0.0F, null, 6, 62);
            return unit;
         case 25:
            Integer integer = (Integer)value;
            integer.intValue();
            return integer;
         case 26:
            HandlerRegistry registry = (HandlerRegistry)value;
            registry.getClass();
            // Registers two handlers, one per key, in this order.
            registry.register(PrimaryKey.KEY, new TaggedHandler(3, null, (byte)0));
            registry.register(EmptyMarker.KEY, new CacheFetcher(2, null, (byte)1));
            return unit;
         case 27:
            ((ContentDrawScope)value).drawContent();
            return unit;
         default:
            EventItem event = (EventItem)value;
            return unit;
      }
   }
}
