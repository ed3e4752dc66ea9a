package unnamed.dispatch;

import unnamed.DrawCanvas;

/**
 * ActionDispatcher kinds 3 and 4's receiver (their draw reference). The file names it NavigationBarItems,
 * which in unnamed/ is the navigation bar's composables holder, hence this package. Nothing in the files
 * constructs these kinds; the draw body is in no file.
 */
public interface NavigationBarItems {
    void draw(DrawCanvas canvas);
}
