package unnamed;

import android.util.Log;

import java.util.Locale;

/**
 * Either a tagged logger ({@code kind == 1}) or, with the no-argument constructor,
 * an address holder ({@code kind == 0}) that uses {@code tag} as scheme,
 * {@code msgPrefix} as host and {@code loggableLevel} as port.
 */
public final class TaggedLogger {
    public final byte kind;
    public String msgPrefix;
    public String tag;
    public int loggableLevel;

    public TaggedLogger() {
        this.kind = 0;
    }

    public TaggedLogger(String tag, String[] suppressed) {
        this.kind = 1;
        int length = suppressed.length;
        String empty;
        // No names gives an empty prefix, and {"a", "b"} gives "[a,b] ". A comma is added only
        // once the builder holds more than the opening bracket.
        if (length == 0) {
            empty = "";
        } else {
            StringBuilder tagBldr = new StringBuilder();
            tagBldr.append('[');
            for (int index = 0; index < length; index++) {
                String part = suppressed[index];
                if (tagBldr.length() > 1) {
                    tagBldr.append(",");
                }
                tagBldr.append(part);
            }
            empty = tagBldr.append("] ").toString();
        }
        this.msgPrefix = empty;
        this.tag = tag;
        int tagLength = tag.length();
        Object[] formatArgs = {tag, 23};
        if (tagLength > 23) {
            throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", formatArgs));
        }
        // lowest level from VERBOSE (2) to ASSERT (7) that is loggable for this tag
        int level;
        // If no level is loggable, the loop ends at 8, so verbose never logs; a result of 2 means
        // VERBOSE is enabled for this tag.
        for (level = 2; level <= 7 && !Log.isLoggable(this.tag, level); level++) {}
        this.loggableLevel = level;
    }

    public final void error(String message, Object... arguments) {
        Log.e(this.tag, formatMessage(message, arguments));
    }

    public final void errorWithThrowable(String message, Exception throwable, Object... stateParam) {
        Log.e(this.tag, formatMessage(message, stateParam), throwable);
    }

    public final String formatMessage(String message, Object... arguments) {
        // Without arguments the message is used verbatim, so a stray % is not read as a format
        // specifier. With arguments, Locale.US keeps number formatting independent of the device
        // locale.
        String builtMessage = arguments.length > 0 ? String.format(Locale.US, message, arguments) : message;
        return msgPrefix.concat(builtMessage);
    }

    @Override
    public final String toString() {
        if (kind != 0) {
            return super.toString();
        }
        // tag and msgPrefix must be set before this runs, since both are dereferenced; a host
        // containing ':' is wrapped in brackets.
        StringBuilder builder = new StringBuilder(this.tag);
        builder.append("://");
        if (msgPrefix.indexOf(':') != -1) {
            builder.append('[');
            builder.append(msgPrefix);
            builder.append(']');
        } else {
            builder.append(msgPrefix);
        }
        // A port of -1 maps to 80 for http and 443 for https. The port is printed only when it
        // differs from the scheme's default, so https with 443 prints none but 8443 prints
        // ":8443".
        int effectivePort = this.loggableLevel;
        if (effectivePort == -1) {
            if (this.tag.equals("http")) {
                effectivePort = 80;
            } else if (this.tag.equals("https")) {
                effectivePort = 443;
            } else {
                effectivePort = -1;
            }
        }
        int defaultPort = -1;
        if (this.tag.equals("http")) {
            defaultPort = 80;
        } else if (this.tag.equals("https")) {
            defaultPort = 443;
        }
        if (effectivePort != defaultPort) {
            builder.append(':');
            builder.append(effectivePort);
        }
        return builder.toString();
    }

    public final void verbose(String message, Object... arguments) {
        if (loggableLevel <= 2) {
            Log.v(this.tag, formatMessage(message, arguments));
        }
    }
}
