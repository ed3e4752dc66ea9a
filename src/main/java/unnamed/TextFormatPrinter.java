/*
 * Renders a message object as indented text by reflection. printMessage scans the message class's
 * declared methods, decides which fields count as present and passes each to printField in
 * getter-name order. Any unknown fields stored in zzc follow. printField expands lists and maps
 * into repeated entries, turns names into snake_case, and quotes and escapes strings and bytes. It
 * recurses into nested messages and map entries two spaces deeper, and printIndent pads each line
 * from the shared space buffer.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class TextFormatPrinter {
    /**
     * Holds 80 spaces, filled once in the static initializer. printIndent appends slices of it
     * instead of single characters.
     */
    public static final char[] indentBuffer;

    static {
        char[] buffer = new char[80];
        indentBuffer = buffer;
        Arrays.fill(buffer, ' ');
    }

    /**
     * A List or Map is flattened, with every element or entry printed under the same name. A list
     * [1, 2] yields the lines "name: 1" and "name: 2", and an empty one prints nothing.
     */
    public static void printField(StringBuilder builder, int indent, String name, Object value) {
        if (value instanceof List) {
            for (Object element : (List) value) {
                printField(builder, indent, name, element);
            }
        } else if (value instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
                printField(builder, indent, name, (Map.Entry) entry);
            }
        } else {
            builder.append('\n');
            printIndent(indent, builder);
            if (!name.isEmpty()) {
                // camelCase field name to snake_case
                StringBuilder sb = new StringBuilder();
                // The first character is lowered without a leading underscore and each later
                // capital gets one, so "URLPath" becomes "u_r_l_path".
                sb.append(Character.toLowerCase(name.charAt(0)));
                for (int index = 1; index < name.length(); index++) {
                    char charAt = name.charAt(index);
                    if (Character.isUpperCase(charAt)) {
                        sb.append("_");
                    }
                    sb.append(Character.toLowerCase(charAt));
                }
                name = sb.toString();
            }
            builder.append(name);
            if (value instanceof String) {
                builder.append(": \"");
                String text = (String) value;
                boolean hasBackslash = false;
                boolean hasQuote = false;
                boolean hasDoubleQuote = false;
                // Only ' ' through '~' counts as printable. A single character outside that range,
                // such as a tab or a non-ASCII letter, sends the whole string down the
                // escaped-bytes path.
                for (int index = 0; index < text.length(); index++) {
                    char ch = text.charAt(index);
                    if (ch >= ' ' && ch <= '~') {
                        if (ch == '\"') {
                            hasDoubleQuote = true;
                        } else if (ch == '\'') {
                            hasQuote = true;
                        } else if (ch == '\\') {
                            hasBackslash = true;
                        }
                        continue;
                    }
                    // non-printable text is written as escaped bytes without further quoting
                    text = BytesEscaper.escape(text.getBytes(StandardCharsets.UTF_8));
                    hasBackslash = false;
                    hasQuote = false;
                    hasDoubleQuote = false;
                    break;
                }
                // Backslashes are doubled before quotes are escaped, so the backslashes added for
                // quotes are not doubled again: it's prints as it\'s.
                if (hasBackslash) {
                    text = text.replace("\\", "\\\\");
                }
                if (hasQuote) {
                    text = text.replace("'", "\\'");
                }
                if (hasDoubleQuote) {
                    text = text.replace("\"", "\\\"");
                }
                builder.append(text);
                builder.append('\"');
            } else if (value instanceof ListSource) {
                builder.append(": \"");
                ListSource listsource = (ListSource) value;
                int size = listsource.c();
                // The length comes from c() and the copy from e(size, bytes). A length of 0 skips
                // the copy and uses the shared empty array.
                byte[] bytes = size == 0 ? ByteArrays.EMPTY : new byte[size];
                if (size != 0) {
                    listsource.e(size, bytes);
                }
                builder.append(BytesEscaper.escape(bytes));
                builder.append('\"');
            } else if (value instanceof t4b) {
                // A nested message opens a brace on the field line and prints its fields two
                // spaces deeper. It closes at the current indent on a new line.
                builder.append(" {");
                printMessage((t4b) value, builder, indent + 2);
                builder.append("\n");
                printIndent(indent, builder);
                builder.append("}");
            } else if (value instanceof Map.Entry) {
                // A map entry prints as a block holding "key" and "value" fields, either of which
                // may nest further.
                int innerIndent = indent + 2;
                builder.append(" {");
                Map.Entry entry = (Map.Entry) value;
                printField(builder, innerIndent, "key", entry.getKey());
                printField(builder, innerIndent, "value", entry.getValue());
                builder.append("\n");
                printIndent(indent, builder);
                builder.append("}");
            } else {
                // Any other value, null included, goes through StringBuilder.append(Object), so
                // null prints as null.
                builder.append(": ");
                builder.append(value);
            }
        }
    }

    public static void printIndent(int indent, StringBuilder builder) {
        // Appends at most 80 spaces per pass, so an indent of 170 takes passes of 80, 80 and 10.
        // Zero or a negative indent adds nothing.
        while (indent > 0) {
            int count = Math.min(80, indent);
            builder.append(indentBuffer, 0, count);
            indent -= count;
        }
    }

    public static void printMessage(t4b message, StringBuilder builder, int indent) {
        // Setters are kept by name whatever their visibility, while only public zero-argument has-
        // and get-methods are kept. The TreeMap orders the output by getter name.
        HashSet setters = new HashSet();
        HashMap hasMethods = new HashMap();
        TreeMap getters = new TreeMap();
        for (Method method : message.getClass().getDeclaredMethods()) {
            if (!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
                if (method.getName().startsWith("set")) {
                    setters.add(method.getName());
                } else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                    if (method.getName().startsWith("has")) {
                        hasMethods.put(method.getName(), method);
                    } else if (method.getName().startsWith("get")) {
                        getters.put(method.getName(), method);
                    }
                }
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) getters.entrySet()) {
            String fieldName = ((String) entry.getKey()).substring(3);
            // A getter such as getTagsList that returns List prints each element under "Tags",
            // which becomes "tags". Names ending in OrBuilderList and a bare getList are not
            // handled here.
            if (fieldName.endsWith("List") && !fieldName.endsWith("OrBuilderList") && !fieldName.equals("List")) {
                Method listGetter = (Method) entry.getValue();
                if (listGetter != null && listGetter.getReturnType().equals(List.class)) {
                    Object listValue = t4b.o(listGetter, message);
                    printField(builder, indent, fieldName.substring(0, fieldName.length() - 4), listValue);
                    continue;
                }
            }
            if (fieldName.endsWith("Map") && !fieldName.equals("Map")) {
                Method mapGetter = (Method) entry.getValue();
                // A map getter qualifies only when it is public, not deprecated and returns Map,
                // so getItemsMap prints under "items".
                if (mapGetter != null && mapGetter.getReturnType().equals(Map.class) && !mapGetter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(mapGetter.getModifiers())) {
                    Object mapValue = t4b.o(mapGetter, message);
                    printField(builder, indent, fieldName.substring(0, fieldName.length() - 3), mapValue);
                    continue;
                }
            }
            // Any other getter prints only when a matching setter exists. getNameBytes is skipped
            // whenever getName exists, so the same field is not shown twice.
            if (setters.contains("set" + fieldName) && (!fieldName.endsWith("Bytes") || !getters.containsKey("get" + fieldName.substring(0, fieldName.length() - 5)))) {
                Method getter = (Method) entry.getValue();
                Method hasMethod = (Method) hasMethods.get("has" + fieldName);
                if (getter != null) {
                    Object fieldValue = t4b.o(getter, message);
                    // without a has-method, a field counts as set when it differs from its default
                    boolean isSet = hasMethod == null ? fieldValue instanceof Boolean ? ((Boolean) fieldValue).booleanValue() : fieldValue instanceof Integer ? ((Integer) fieldValue).intValue() != 0 : fieldValue instanceof Float ? Float.floatToRawIntBits(((Float) fieldValue).floatValue()) != 0 : fieldValue instanceof Double ? Double.doubleToRawLongBits(((Double) fieldValue).doubleValue()) != 0 : fieldValue instanceof String ? !fieldValue.equals("") : fieldValue instanceof ListSource ? !fieldValue.equals(ListSource.d) : fieldValue instanceof ExtensionHolder ? fieldValue != ((t4b) ((t4b) fieldValue).j(6)) : !(fieldValue instanceof Enum) || ((Enum) fieldValue).ordinal() != 0 : ((Boolean) t4b.o(hasMethod, message)).booleanValue();
                    // Floats and doubles are judged by raw bits, so -0.0 counts as set while 0.0
                    // does not. An enum at ordinal 0 counts as unset, and a type not listed always
                    // counts as set.
                    if (isSet) {
                        printField(builder, indent, fieldName, fieldValue);
                    }
                }
            }
        }
        xab unknownFields = message.zzc;
        if (unknownFields != null) {
            // Reads the first a entries of the parallel arrays b and c, so a tag of 26 prints
            // under the name "3".
            for (int index = 0; index < unknownFields.a; index++) {
                // the field number is the wire tag without its three type bits
                printField(builder, indent, String.valueOf(unknownFields.b[index] >>> 3), unknownFields.c[index]);
            }
        }
    }
}
