package yads;

import android.content.DialogInterface;

import unnamed.ObjectFunction;
import unnamed.ia3;

/**
 * Stand-in for a Yandex mobileads internal class (yads.tl0): not served here. DialogClickListener hands it the
 * SDK's click callback with the dialog and the button; the SDK shows no dialogs here, so it does nothing.
 */
public class tl0 {
    public static void a(ObjectFunction callback, DialogInterface dialog, int which) {
    }

    public static void a(ia3 callback, DialogInterface dialog, int which) {
    }
}
