package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The pointer handler of NavigationBarItems.NavigationItemLayout's touch area (xt.d). Its body is not
 * in the files: it handles no pointer events.
 */
public final class xt {
    public static final PointerInputEventHandler d = new PointerInputEventHandler() {
        @Override
        public Object invoke(PointerInputScope scope, Continuation completion) {
            return Unit.INSTANCE;
        }
    };

    private xt() {
    }
}
