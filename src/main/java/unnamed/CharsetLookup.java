/*
 * Turns a charset name into a java.nio Charset. It normalizes the name, looks it up first in a
 * primary and then in a fallback lazily built alias table, and passes the match, or else the
 * original name, to Charset.forName.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Locale;
import java.util.Map;

public abstract class CharsetLookup {
   public static final LazyAction DEFAULT_CHARSET_MAP;

   static {
      DEFAULT_CHARSET_MAP = new LazyAction(new CharsetTableFactory((byte) 2));
      new LazyAction(new CharsetTableFactory((byte) 3));
      new LazyAction(new CharsetTableFactory((byte) 4));
      new LazyAction(new CharsetTableFactory((byte) 5));
      new LazyAction(new CharsetTableFactory((byte) 6));
   }

   public static Charset forName(String name) {
      String normalized = normalizeCharsetName(name);
      String alias = (String) ((Map) CharsetTables.primary.getValue()).get(normalized);
      if (alias == null) {
         // Fall back to the second table, else keep the name as given
         String fallback = (String) ((Map) CharsetTables.fallback.getValue()).get(normalized);
         if (fallback != null) {
            name = fallback;
         }
      } else {
         name = alias;
      }
      return Charset.forName(name);
   }

   public static String normalizeCharsetName(String name) {
      // Drops hyphens and underscores, then lowercases with Locale.ROOT, so "UTF_8" becomes "utf8"
      // and "ISO-8859-1" becomes "iso88591".
      return StringUtil.replace(StringUtil.replace(name, "-", ""), "_", "").toLowerCase(Locale.ROOT);
   }
}
