/*
 * Widens a captured range across successive MatchContext calls and returns an empty string; both
 * kinds do the same work.
 */
package unnamed;

public final class RangeCaptureFunction implements ObjectFunction {
    public final byte kind; public final Counter start; public final Counter end;
    public RangeCaptureFunction(Counter start, Counter end, byte kind) { this.kind = kind; this.start = start; this.end = end; }
    @Override
    public final Object invoke(Object e) { switch (kind) {
        case 0:
          MatchContext m = (MatchContext) e;
          // start is taken from the first match only, so start must hold -1 before the first call.
          if (start.value == -1) start.value = m.getRange().start;
          // end is exclusive: a match spanning 3 to 5 sets end to 6, and each later match
          // overwrites it.
          end.value = m.getRange().end + 1;
          return "";
        default:
          MatchContext m2 = (MatchContext) e;
          if (start.value == -1) start.value = m2.getRange().start;
          end.value = m2.getRange().end + 1;
          return "";
    } }
}
