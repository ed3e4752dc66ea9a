package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Kinds 0 and 1 draw through the scope. Any other kind writes progress to the row for mangaId.
 */
public final class MangaProgressFunction implements ka3 {
    public final byte kind;
    public final float progress;
    public final long mangaId;

    public MangaProgressFunction(float f, long j, byte b) {
        this.kind = b;
        this.progress = f;
        this.mangaId = j;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            byte b = this.kind;
            Object obj2 = s19.a;
            float f = this.progress;
            switch (b) {
                case 0: {
                    DrawScope scope = (DrawScope) obj;
                    // If DrawHelpers.toPx(scope, f) is 4.0, the x half is 2.0f with bits 0x40000000, so start is
                    // 0x4000000000000000 and y is 0.
                    float toPx = DrawHelpers.toPx(scope, f);
                    // Offsets are packed as two float bit patterns: x in the high half, y in the low half.
                    long start = (long) Float.floatToRawIntBits(DrawHelpers.toPx(scope, f) / 2.0F) << 32;
                    float toPx2 = DrawHelpers.toPx(scope, f) / 2.0F;
                    float height = Float.intBitsToFloat((int) (BorderDraw.size(scope) & 0xffffffffL));
                    long end = (long) Float.floatToRawIntBits(toPx2) << 32
                            | Float.floatToRawIntBits(height) & 0xffffffffL;
                    DrawHelpers.drawLine(scope, this.mangaId, start, end, toPx, 0, 496);
                    break;
                }
                // Kind 0 with the axes swapped. x is 0 at start, y is half of n0(f) at both ends,
                // and end's x comes from the high half of BorderDraw.size(scope).
                case 1: {
                    DrawScope scope = (DrawScope) obj;
                    float toPx3 = DrawHelpers.toPx(scope, f);
                    long start = Float.floatToRawIntBits(DrawHelpers.toPx(scope, f) / 2.0F) & 0xffffffffL;
                    float width = Float.intBitsToFloat((int) (BorderDraw.size(scope) >> 32));
                    float toPx4 = DrawHelpers.toPx(scope, f) / 2.0F;
                    long widthBits = Float.floatToRawIntBits(width);
                    long end = Float.floatToRawIntBits(toPx4) & 0xffffffffL | widthBits << 32;
                    DrawHelpers.drawLine(scope, this.mangaId, start, end, toPx3, 0, 496);
                    break;
                }
                default: {
                    long j = this.mangaId;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    // Progress is widened to double for binding, and parameter indices are
                    // 1-based. The statement is closed even when binding or the update throws.
                    SQLiteStatement prepare = connection.prepare("UPDATE manga SET progress = ? WHERE manga_id = ?");
                    double value = f;
                    try {
                        prepare.bindDouble(1, value);
                        prepare.bindLong(2, j);
                        prepare.step();
                    } finally {
                        prepare.close();
                    }
                    break;
                }
            }
            return obj2;
        } catch (Throwable th2) {
            // Every throwable, checked ones included, propagates unchanged.
            throw rethrow(th2);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
