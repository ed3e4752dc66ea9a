package unnamed;

import java.util.Locale;

/**
 * Compose's current locale list (androidx.compose.ui.text.intl.LocaleList.Companion.current) as the
 * callers read it: {@code c76.a.B().a().a} is the first locale's platform Locale.
 */
public final class c76 {
    public static final c76 a = new c76();

    private c76() {
    }

    public LocaleListValue B() {
        return new LocaleListValue(androidx.compose.ui.text.intl.LocaleList.Companion.getCurrent());
    }

    /** A locale list; a() is its first locale. */
    public static final class LocaleListValue {
        public final androidx.compose.ui.text.intl.LocaleList list;

        LocaleListValue(androidx.compose.ui.text.intl.LocaleList list) {
            this.list = list;
        }

        public LocaleValue a() {
            return new LocaleValue(list.get(0).getPlatformLocale());
        }
    }

    /** A locale; a is its platform Locale. */
    public static final class LocaleValue {
        public final Locale a;

        LocaleValue(Locale a) {
            this.a = a;
        }
    }
}
