/*
 * Parses a start path and a target path into segment lists and checks that the two match command
 * by command. It then blends them at a given progress. The constructor parses each string through
 * its own CounterPair and rejects paths whose lengths, segment classes or arc flags differ.
 * interpolate depends on that check: it casts each target segment to the class of its start
 * segment, and copies arc flags from the start segment. When the two strings are equal, both
 * fields hold the same list, and interpolate returns it without blending.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Интерполяция между двумя путями слоя с одинаковой последовательностью команд.
 */
public final class PathMorph {
    /**
     * Null when bit 4 of the constructor flags is set, otherwise the easing argument as given.
     */
    public final EasingCurve easing;
    /**
     * 0 when bit 8 of the constructor flags is set, otherwise 18.
     */
    public final float defaultSize;
    /**
     * Segments parsed from fromPath. This is either the list filled by parse or EMPTY_LIST when
     * the parser leaves no list behind.
     */
    public final List<PathSegment> fromPoints;
    /**
     * Segments of the target path. It is the same list object as fromPoints when the effective
     * target string equals fromPath.
     */
    public final List<PathSegment> toPoints;

    /**
     * Throws through ValidationHelper when the two parsed paths are not structurally compatible,
     * so every constructed instance has lists of equal length with matching segment kinds.
     */
    public PathMorph(String fromPath, String toPath, EasingCurve easing, int flags) {
        // Биты flags отмечают параметры, оставленные по умолчанию.
        String path = (flags & 2) != 0 ? fromPath : toPath;
        // Example: flags 6 sets bits 2 and 4, so toPath is ignored and path is fromPath, easing
        // becomes null, and defaultSize stays 18 because bit 8 is clear.
        this.easing = (flags & 4) != 0 ? null : easing;
        this.defaultSize = (flags & 8) != 0 ? 0.0f : 18.0f;

        // The commands list is created if absent and cleared if present, so parse always appends
        // into an empty list.
        CounterPair counter = new CounterPair((byte) 6);
        ArrayList<PathSegment> fromList = (ArrayList<PathSegment>) counter.commands;

        if (fromList == null) {
            fromList = new ArrayList<PathSegment>();
            counter.commands = fromList;
        } else {
            fromList.clear();
        }

        counter.parse(fromPath, fromList);
        // The result is read back from counter.commands rather than from fromList, so whatever
        // list the parser leaves there is the one kept.
        ArrayList<PathSegment> result = (ArrayList<PathSegment>) counter.commands;
        this.fromPoints = result != null ? result : EmptyCollections.EMPTY_LIST;

        // An equal target string reuses the parsed start list instead of parsing again. This makes
        // fromPoints and toPoints the same object, which interpolate tests by identity.
        List<PathSegment> resultToPoints = path.equals(fromPath) ? this.fromPoints : (List<PathSegment>) null;

        if (resultToPoints == null) {
            // A separate CounterPair is used so the target segments go into a list that does not
            // share storage with fromPoints.
            CounterPair counter2 = new CounterPair((byte) 6);
            ArrayList<PathSegment> toList = (ArrayList<PathSegment>) counter2.commands;

            if (toList == null) {
                toList = new ArrayList<PathSegment>();
                counter2.commands = toList;
            } else {
                toList.clear();
            }

            counter2.parse(path, toList);
            ArrayList<PathSegment> toResult = (ArrayList<PathSegment>) counter2.commands;
            resultToPoints = toResult != null ? toResult : EmptyCollections.EMPTY_LIST;
        }

        this.toPoints = resultToPoints;

        int fromPointsSize = this.fromPoints.size();
        int toPointsSize = this.toPoints.size();

        // Lengths are compared first, because the per-index loop below reads toPoints at every
        // index of fromPoints. For example, 3 start segments against 4 target segments are
        // rejected here.
        if (fromPointsSize != toPointsSize) {
            ValidationHelper.failArgumentWithValue(StringConcat.concat("Пути слоя не совпадают по командам: ", fromPath, " → ", path));
            throw null;
        }

        IndexRange iterable = CollectionUtils.indices((Collection)this.fromPoints);
        // The pairwise loop is skipped only when the index range is a Collection that is empty,
        // which happens when fromPoints has no segments.
        boolean checksPassed = iterable instanceof Collection && ((Collection)iterable).isEmpty();

        if (!checksPassed) {
            IndexIterator iterator = iterable.iterator();

            while (iterator.hasNext) {
                int index = iterator.nextInt();
                PathSegment fromCmd = (PathSegment)this.fromPoints.get(index);
                PathSegment toCmd = (PathSegment)this.toPoints.get(index);

                boolean membersMismatch = false;

                // Two absolute arcs pass only if both largeArc and sweep are equal. An arc paired
                // with any other segment kind fails.
                if (fromCmd instanceof ArcSegment) {
                    if (toCmd instanceof ArcSegment) {
                        ArcSegment fromArc = (ArcSegment)fromCmd;
                        ArcSegment toArc = (ArcSegment)toCmd;

                        // Флаги дуги не интерполируются, поэтому должны совпадать.
                        membersMismatch = fromArc.largeArc != toArc.largeArc || fromArc.sweep != toArc.sweep;
                    } else {
                        membersMismatch = true;
                    }
                } else if (fromCmd instanceof RelativeArcSegment) {
                    if (toCmd instanceof RelativeArcSegment) {
                        RelativeArcSegment fromRelativeArc = (RelativeArcSegment)fromCmd;
                        RelativeArcSegment toRelativeArc = (RelativeArcSegment)toCmd;

                        membersMismatch = fromRelativeArc.largeArc != toRelativeArc.largeArc || fromRelativeArc.sweep != toRelativeArc.sweep;
                    } else {
                        membersMismatch = true;
                    }
                } else {
                    // Every other kind needs the exact same runtime class, so a MoveSegment paired
                    // with a LineSegment at the same index is rejected.
                    if (fromCmd.getClass() != toCmd.getClass()) {
                        membersMismatch = true;
                    }
                }

                // The first mismatching index stops construction. The message names both path
                // strings, not the index.
                if (membersMismatch) {
                    ValidationHelper.failArgumentWithValue(StringConcat.concat("Пути слоя не совпадают по командам: ", fromPath, " → ", path));
                    throw null;
                }
            }
        }
    }

    /**
     * Returns the segment list at the given progress. Progress at or below 0 returns fromPoints
     * itself and at or above 1 returns toPoints itself, not copies. Values in between give a new
     * list of freshly built segments.
     */
    public final List interpolate(float progress) {
        List<PathSegment> fromCommands = this.fromPoints;
        List<PathSegment> toCommands = this.toPoints;

        // Shared lists, or progress of 0 or less, return the start list. For example, progress
        // -0.2 gives fromPoints unchanged, and so does any progress when both strings were equal.
        if (fromCommands == toCommands || (double)progress <= 0.0) {
            return fromCommands;
        }

        // Example: progress 1.3 returns the toPoints list object itself, with no segment objects
        // created.
        if ((double)progress >= 1.0) {
            return toCommands;
        }

        // Presized to the segment count, because exactly one segment is added per index unless an
        // unknown kind ends the call early.
        ArrayList<PathSegment> blendedCommands = new ArrayList<>(fromCommands.size());
        int size = fromCommands.size();

        for (int index = 0; index < size; ++index) {
            PathSegment fromCmd = (PathSegment)fromCommands.get(index);
            PathSegment toCmd = (PathSegment)toCommands.get(index);

            // Segments are dispatched by the class of the start segment. The target segment is
            // then cast to that same class, which the constructor's class check allows.
            if (fromCmd instanceof HorizontalSegment) {
                float fromX = ((HorizontalSegment)fromCmd).x;
                // Calling getClass throws NullPointerException if the target list holds null at
                // this index, before the cast and field reads.
                toCmd.getClass();
                float lerped = ComposeHelpers.lerpFloat(fromX, ((HorizontalSegment)toCmd).x, progress);
                fromCmd = new HorizontalSegment(lerped);
            } else if (fromCmd instanceof RelativeHorizontalSegment) {
                float fromX = ((RelativeHorizontalSegment)fromCmd).dx;
                toCmd.getClass();
                float lerped = ComposeHelpers.lerpFloat(fromX, ((RelativeHorizontalSegment)toCmd).dx, progress);
                fromCmd = new RelativeHorizontalSegment(lerped);
            } else if (fromCmd instanceof MoveSegment) {
                MoveSegment fromMoveTo = (MoveSegment)fromCmd;
                toCmd.getClass();
                MoveSegment toMoveTo = (MoveSegment)toCmd;
                float lerpedByX = ComposeHelpers.lerpFloat(fromMoveTo.x, toMoveTo.x, progress);
                float lerpedByY = ComposeHelpers.lerpFloat(fromMoveTo.y, toMoveTo.y, progress);
                fromCmd = new MoveSegment(lerpedByX, lerpedByY);
            } else if (fromCmd instanceof LineSegment) {
                LineSegment fromLineTo = (LineSegment)fromCmd;
                toCmd.getClass();
                LineSegment toLineTo = (LineSegment)toCmd;
                float lerpedByX = ComposeHelpers.lerpFloat(fromLineTo.x, toLineTo.x, progress);
                float lerpedByY = ComposeHelpers.lerpFloat(fromLineTo.y, toLineTo.y, progress);
                fromCmd = new LineSegment(lerpedByX, lerpedByY);
            } else if (fromCmd instanceof VerticalSegment) {
                float fromX = ((VerticalSegment)fromCmd).y;
                toCmd.getClass();
                float lerped = ComposeHelpers.lerpFloat(fromX, ((VerticalSegment)toCmd).y, progress);
                fromCmd = new VerticalSegment(lerped);
            } else if (fromCmd instanceof RelativeVerticalSegment) {
                float fromX = ((RelativeVerticalSegment)fromCmd).dy;
                toCmd.getClass();
                float lerped = ComposeHelpers.lerpFloat(fromX, ((RelativeVerticalSegment)toCmd).dy, progress);
                fromCmd = new RelativeVerticalSegment(lerped);
            } else if (fromCmd instanceof RelativeLineSegment) {
                RelativeLineSegment fromHorizontalTo = (RelativeLineSegment)fromCmd;
                toCmd.getClass();
                RelativeLineSegment toHorizontalTo = (RelativeLineSegment)toCmd;
                float x = ComposeHelpers.lerpFloat(fromHorizontalTo.dx, toHorizontalTo.dx, progress);
                float y = ComposeHelpers.lerpFloat(fromHorizontalTo.dy, toHorizontalTo.dy, progress);
                fromCmd = new RelativeLineSegment(x, y);
            } else if (fromCmd instanceof CurveSegment) {
                CurveSegment fromQuadraticTo = (CurveSegment)fromCmd;
                toCmd.getClass();
                CurveSegment toQuadraticTo = (CurveSegment)toCmd;
                // All six coordinates of the cubic-style segment are blended separately with the
                // same progress. No easing is applied here, so callers must pass progress already
                // eased if they want it.
                float x1 = ComposeHelpers.lerpFloat(fromQuadraticTo.x1, toQuadraticTo.x1, progress);
                float y1 = ComposeHelpers.lerpFloat(fromQuadraticTo.y1, toQuadraticTo.y1, progress);
                float x2 = ComposeHelpers.lerpFloat(fromQuadraticTo.x2, toQuadraticTo.x2, progress);
                float y2 = ComposeHelpers.lerpFloat(fromQuadraticTo.y2, toQuadraticTo.y2, progress);
                float x3 = ComposeHelpers.lerpFloat(fromQuadraticTo.x3, toQuadraticTo.x3, progress);
                float y3 = ComposeHelpers.lerpFloat(fromQuadraticTo.y3, toQuadraticTo.y3, progress);
                fromCmd = new CurveSegment(x1, y1, x2, y2, x3, y3);
            } else if (fromCmd instanceof SmoothQuadSegment) {
                SmoothQuadSegment fromReflectiveQuadraticTo = (SmoothQuadSegment)fromCmd;
                toCmd.getClass();
                SmoothQuadSegment toReflectiveQuadraticTo = (SmoothQuadSegment)toCmd;
                float x = ComposeHelpers.lerpFloat(fromReflectiveQuadraticTo.x, toReflectiveQuadraticTo.x, progress);
                float y = ComposeHelpers.lerpFloat(fromReflectiveQuadraticTo.y, toReflectiveQuadraticTo.y, progress);
                fromCmd = new SmoothQuadSegment(x, y);
            } else if (fromCmd instanceof ArcSegment) {
                ArcSegment fromCurveTo = (ArcSegment)fromCmd;
                toCmd.getClass();
                ArcSegment toCurveTo = (ArcSegment)toCmd;
                float x1 = ComposeHelpers.lerpFloat(fromCurveTo.radiusX, toCurveTo.radiusX, progress);
                float y1 = ComposeHelpers.lerpFloat(fromCurveTo.radiusY, toCurveTo.radiusY, progress);
                float x2 = ComposeHelpers.lerpFloat(fromCurveTo.rotation, toCurveTo.rotation, progress);
                // Arc flags are copied from the start segment and not blended. The constructor has
                // already required them to equal the target's flags.
                boolean largeArc = fromCurveTo.largeArc;
                boolean sweep = fromCurveTo.sweep;
                float y3 = ComposeHelpers.lerpFloat(fromCurveTo.x, toCurveTo.x, progress);
                float x4 = ComposeHelpers.lerpFloat(fromCurveTo.y, toCurveTo.y, progress);
                fromCmd = new ArcSegment(x1, y1, x2, largeArc, sweep, y3, x4);
            } else if (fromCmd instanceof RelativeArcSegment) {
                RelativeArcSegment fromReflectiveCurveTo = (RelativeArcSegment)fromCmd;
                toCmd.getClass();
                RelativeArcSegment toReflectiveCurveTo = (RelativeArcSegment)toCmd;
                float x1 = ComposeHelpers.lerpFloat(fromReflectiveCurveTo.radiusX, toReflectiveCurveTo.radiusX, progress);
                float y1 = ComposeHelpers.lerpFloat(fromReflectiveCurveTo.radiusY, toReflectiveCurveTo.radiusY, progress);
                float x2 = ComposeHelpers.lerpFloat(fromReflectiveCurveTo.rotation, toReflectiveCurveTo.rotation, progress);
                // As for absolute arcs, the relative arc keeps the start segment's flags, which
                // the constructor checked against the target.
                boolean largeArc = fromReflectiveCurveTo.largeArc;
                boolean sweep = fromReflectiveCurveTo.sweep;
                float y3 = ComposeHelpers.lerpFloat(fromReflectiveCurveTo.dx, toReflectiveCurveTo.dx, progress);
                float x4 = ComposeHelpers.lerpFloat(fromReflectiveCurveTo.dy, toReflectiveCurveTo.dy, progress);
                fromCmd = new RelativeArcSegment(x1, y1, x2, largeArc, sweep, y3, x4);
            } else if (fromCmd instanceof RelativeCurveSegment) {
                RelativeCurveSegment fromHorizontalCurveTo = (RelativeCurveSegment)fromCmd;
                toCmd.getClass();
                RelativeCurveSegment toHorizontalCurveTo = (RelativeCurveSegment)toCmd;
                float x1 = ComposeHelpers.lerpFloat(fromHorizontalCurveTo.dx1, toHorizontalCurveTo.dx1, progress);
                float y1 = ComposeHelpers.lerpFloat(fromHorizontalCurveTo.dy1, toHorizontalCurveTo.dy1, progress);
                float x2 = ComposeHelpers.lerpFloat(fromHorizontalCurveTo.dx2, toHorizontalCurveTo.dx2, progress);
                float y2 = ComposeHelpers.lerpFloat(fromHorizontalCurveTo.dy2, toHorizontalCurveTo.dy2, progress);
                float x3 = ComposeHelpers.lerpFloat(fromHorizontalCurveTo.dx3, toHorizontalCurveTo.dx3, progress);
                float y3 = ComposeHelpers.lerpFloat(fromHorizontalCurveTo.dy3, toHorizontalCurveTo.dy3, progress);
                fromCmd = new RelativeCurveSegment(x1, y1, x2, y2, x3, y3);
            } else if (fromCmd instanceof SmoothCurveSegment) {
                SmoothCurveSegment fromHorizontalCurveToRelative = (SmoothCurveSegment)fromCmd;
                toCmd.getClass();
                SmoothCurveSegment toHorizontalCurveToRelative = (SmoothCurveSegment)toCmd;
                float x1 = ComposeHelpers.lerpFloat(fromHorizontalCurveToRelative.x1, toHorizontalCurveToRelative.x1, progress);
                float y1 = ComposeHelpers.lerpFloat(fromHorizontalCurveToRelative.y1, toHorizontalCurveToRelative.y1, progress);
                float x2 = ComposeHelpers.lerpFloat(fromHorizontalCurveToRelative.x2, toHorizontalCurveToRelative.x2, progress);
                float y2 = ComposeHelpers.lerpFloat(fromHorizontalCurveToRelative.y2, toHorizontalCurveToRelative.y2, progress);
                fromCmd = new SmoothCurveSegment(x1, y1, x2, y2);
            } else if (fromCmd instanceof RelativeSmoothCurveSegment) {
                RelativeSmoothCurveSegment fromVerticalCurveTo = (RelativeSmoothCurveSegment)fromCmd;
                toCmd.getClass();
                RelativeSmoothCurveSegment toVerticalCurveTo = (RelativeSmoothCurveSegment)toCmd;
                float x1 = ComposeHelpers.lerpFloat(fromVerticalCurveTo.dx1, toVerticalCurveTo.dx1, progress);
                float y1 = ComposeHelpers.lerpFloat(fromVerticalCurveTo.dy1, toVerticalCurveTo.dy1, progress);
                float x2 = ComposeHelpers.lerpFloat(fromVerticalCurveTo.dx2, toVerticalCurveTo.dx2, progress);
                float y2 = ComposeHelpers.lerpFloat(fromVerticalCurveTo.dy2, toVerticalCurveTo.dy2, progress);
                fromCmd = new RelativeSmoothCurveSegment(x1, y1, x2, y2);
            } else if (fromCmd instanceof QuadSegment) {
                QuadSegment fromCurveToRelative = (QuadSegment)fromCmd;
                toCmd.getClass();
                QuadSegment toCurveToRelative = (QuadSegment)toCmd;
                float x1 = ComposeHelpers.lerpFloat(fromCurveToRelative.x1, toCurveToRelative.x1, progress);
                float y1 = ComposeHelpers.lerpFloat(fromCurveToRelative.y1, toCurveToRelative.y1, progress);
                float x2 = ComposeHelpers.lerpFloat(fromCurveToRelative.x2, toCurveToRelative.x2, progress);
                float y2 = ComposeHelpers.lerpFloat(fromCurveToRelative.y2, toCurveToRelative.y2, progress);
                fromCmd = new QuadSegment(x1, y1, x2, y2);
            } else if (fromCmd instanceof RelativeQuadSegment) {
                RelativeQuadSegment fromReflectiveCurveToRelative = (RelativeQuadSegment)fromCmd;
                toCmd.getClass();
                RelativeQuadSegment toReflectiveCurveToRelative = (RelativeQuadSegment)toCmd;
                float x1 = ComposeHelpers.lerpFloat(fromReflectiveCurveToRelative.dx1, toReflectiveCurveToRelative.dx1, progress);
                float y1 = ComposeHelpers.lerpFloat(fromReflectiveCurveToRelative.dy1, toReflectiveCurveToRelative.dy1, progress);
                float x2 = ComposeHelpers.lerpFloat(fromReflectiveCurveToRelative.dx2, toReflectiveCurveToRelative.dx2, progress);
                float y2 = ComposeHelpers.lerpFloat(fromReflectiveCurveToRelative.dy2, toReflectiveCurveToRelative.dy2, progress);
                fromCmd = new RelativeQuadSegment(x1, y1, x2, y2);
            } else if (fromCmd instanceof RelativeMoveSegment) {
                RelativeMoveSegment fromPoint = (RelativeMoveSegment)fromCmd;
                toCmd.getClass();
                RelativeMoveSegment toPoint = (RelativeMoveSegment)toCmd;
                float x = ComposeHelpers.lerpFloat(fromPoint.dx, toPoint.dx, progress);
                float y = ComposeHelpers.lerpFloat(fromPoint.dy, toPoint.dy, progress);
                fromCmd = new RelativeMoveSegment(x, y);
            } else if (fromCmd instanceof RelativeSmoothQuadSegment) {
                RelativeSmoothQuadSegment fromPoint = (RelativeSmoothQuadSegment)fromCmd;
                toCmd.getClass();
                RelativeSmoothQuadSegment toPoint = (RelativeSmoothQuadSegment)toCmd;
                float x = ComposeHelpers.lerpFloat(fromPoint.dx, toPoint.dx, progress);
                float y = ComposeHelpers.lerpFloat(fromPoint.dy, toPoint.dy, progress);
                fromCmd = new RelativeSmoothQuadSegment(x, y);
            } else if (!(fromCmd instanceof CloseSegment)) {
                // Замыкание пути переносится без изменений, прочие команды неизвестны.
                Errors.unexpectedBranch();
                // After the unexpected-branch report the method returns null rather than a partial
                // list, so a segment kind missing from this chain yields no result at all.
                return null;
            }
            // For a CloseSegment, no branch replaced fromCmd, so the original start object is
            // added to the new list unchanged.
            blendedCommands.add(fromCmd);
        }

        // The blended list has the same length and segment kinds as both inputs, so it can be
        // passed back in wherever those lists are accepted.
        return blendedCommands;
    }
}
