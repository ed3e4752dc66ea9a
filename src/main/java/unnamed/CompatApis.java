/*
 * Static one-call wrappers that reach newer Android platform APIs with fixed arguments:
 * back-navigation callbacks, package-manager flag objects, single-line text layouts, an editor
 * bounds builder and a Uri read from a bundle. They share no state and can be called in any order.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class CompatApis {

  public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback onBackInvokedCallback) {
    onBackInvokedDispatcher.registerOnBackInvokedCallback(0, onBackInvokedCallback);
  }

  public static void registerPriorityBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, PriorityBackCallback priorityBackCallback) {
    // 1000000 is the platform's overlay priority, so this callback is asked before any registered
    // at the default priority 0 above.
    onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, priorityBackCallback);
  }

  public static PackageManager.ComponentInfoFlags componentInfoFlagsAll() {
    return PackageManager.ComponentInfoFlags.of(8L);
  }

  public static PackageManager.ResolveInfoFlags resolveInfoFlagsNone() {
    return PackageManager.ResolveInfoFlags.of(0L);
  }

  /**
   * Returns null when the text cannot be drawn as one plain line; null asks for fresh metrics, and
   * true selects fallback line spacing.
   */
  public static BoringLayout.Metrics isBoring(CharSequence text, TextPaint textPaint, TextDirectionHeuristic textDir) { return BoringLayout.isBoring(text, textPaint, textDir, true, null); }

  public static BoringLayout createBoringLayout(
      CharSequence text,
      TextPaint textPaint,
      int width,
      Layout.Alignment align,
      BoringLayout.Metrics metrics,
      boolean includePad,
      TextUtils.TruncateAt ellipsize,
      int ellipsizedWidth) {
    // Multiplier 1.0 and extra 0.0 keep natural line height; the last true matches the fallback
    // spacing measured by isBoring.
    return new BoringLayout(text, textPaint, width, align, 1.0f, 0.0f, metrics, includePad, ellipsize, ellipsizedWidth, true);
  }

  public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
    return new EditorBoundsInfo.Builder();
  }

  public static Object getProfilePictureUri(Bundle bundle) {
    // The typed lookup yields null when the key is absent or its value is not a Uri.
    return bundle.getParcelable(
        "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI",
        Uri.class);
  }
}
