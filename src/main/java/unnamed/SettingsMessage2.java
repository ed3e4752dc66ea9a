/*
 * Holds a settings record on LiteMessageBase: nine scalar fields, two longs and seven strings,
 * each with a presence bit in bitField0, plus two MessageMap fields. Setters set the field's bit
 * and store the value, has methods test the bit, and clear methods drop the bit and copy the value
 * back from the default instance. The maps start as the shared empty map and are swapped for a
 * mutable copy on first access. dynamicMethod gives LiteMessageBase the schema, new instances,
 * builders, the default instance and a parser.
 */
package unnamed;

public final class SettingsMessage2
        extends LiteMessageBase {
    // presence bits of the optional fields
    private int bitField0;
    /**
     * Presence bits follow the setters, not declaration order: timestamp uses 0x8 and size 0x80.
     */
    private long timestamp;
    private long size;
    private String title = "";
    private String author = "";
    private String url = "";
    private String summary = "";
    private String notes = "";
    private String description = "";
    private String label = "";
    private MessageMap startPoint;
    private MessageMap endPoint;

    /**
     * Declared above the static block, so it already exists when registered; clear methods read
     * their reset values from it.
     */
    private static final SettingsMessage2 DEFAULT_INSTANCE = new SettingsMessage2();

    static {
        LiteMessageBase.registerDefaultInstance(SettingsMessage2.class, DEFAULT_INSTANCE);
    }

    /**
     * Both maps share the single EMPTY map until a getter replaces it.
     */
    public SettingsMessage2() {
        MessageMap empty = MessageMap.EMPTY;
        this.startPoint = empty;
        this.endPoint = empty;
    }
    public static SettingsMessage2Builder newBuilder() {
        // The builder comes from the default instance and is cast to the concrete builder type.
        return (SettingsMessage2Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public boolean hasTitle() {
        return (bitField0 & 0x00000001) != 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        // Example: setTitle then setSize leaves bitField0 at 0x81; clearTitle then brings it to
        // 0x80.
        bitField0 |= 0x00000001;
        this.title = title;
    }

    public void clearTitle() {
        bitField0 &= ~0x00000001;
        // The reset value is read from the default instance, not a literal, so it always matches a
        // freshly built message.
        title = getDefaultInstance().title;
    }

    public boolean hasAuthor() {
        return (bitField0 & 0x00000002) != 0;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        bitField0 |= 0x00000002;
        this.author = author;
    }

    public void clearAuthor() {
        bitField0 &= ~0x00000002;
        author = getDefaultInstance().author;
    }

    public boolean hasUrl() {
        return (bitField0 & 0x00000004) != 0;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        bitField0 |= 0x00000004;
        this.url = url;
    }

    public void clearUrl() {
        bitField0 &= ~0x00000004;
        url = getDefaultInstance().url;
    }

    public boolean hasTimestamp() {
        return (bitField0 & 0x00000008) != 0;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        bitField0 |= 0x00000008;
        this.timestamp = timestamp;
    }

    public boolean hasSummary() {
        return (bitField0 & 0x00000010) != 0;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        bitField0 |= 0x00000010;
        this.summary = summary;
    }

    public void clearSummary() {
        bitField0 &= ~0x00000010;
        summary = getDefaultInstance().summary;
    }

    public boolean hasNotes() {
        return (bitField0 & 0x00000020) != 0;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        bitField0 |= 0x00000020;
        this.notes = notes;
    }

    public void clearNotes() {
        bitField0 &= ~0x00000020;
        notes = getDefaultInstance().notes;
    }

    public boolean hasDescription() {
        return (bitField0 & 0x00000040) != 0;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        bitField0 |= 0x00000040;
        this.description = description;
    }

    public void clearDescription() {
        bitField0 &= ~0x00000040;
        description = getDefaultInstance().description;
    }

    public boolean hasSize() {
        return (bitField0 & 0x00000080) != 0;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        bitField0 |= 0x00000080;
        this.size = size;
    }
    public MessageMap getStartPoint() {
        // Copy on first access: a map that is not mutable, such as EMPTY, is replaced by a mutable
        // copy stored back in the field, so later calls return that same copy and the shared EMPTY
        // map is not handed out.
        MessageMap result = this.startPoint;
        if (!result.isMutable) {
            result = result.mutableCopy();
            this.startPoint = result;
        }
        return result;
    }
    public MessageMap getEndPoint() {
        MessageMap result = this.endPoint;
        if (!result.isMutable) {
            result = result.mutableCopy();
            this.endPoint = result;
        }
        return result;
    }
    public boolean hasLabel() {
        return (bitField0 & 0x00000100) != 0;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        bitField0 |= 0x00000100;
        this.label = label;
    }

    public void clearLabel() {
        bitField0 &= ~0x00000100;
        label = getDefaultInstance().label;
    }

    // 2: schema info, 3: new instance, 4: builder, 5: default instance, 6: parser
    @Override
    public Object dynamicMethod(int method) {
        // method is shifted down by one before matching, so method 3 lands on case 2 and returns
        // the schema info; method 2 lands on case 1 and returns null, as do unmatched values.
        switch (method - 1) {
            case 1:
                return null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", "", "", "", "", "", "",
                                new MapEntryInfo(FieldKind.STRING, FieldKind.STRING, ""), "", new MapEntryInfo(FieldKind.STRING, FieldKind.STRING, ""), ""});
            case 3:
                return new SettingsMessage2();
            case 4:
                return new SettingsMessage2Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return LiteMessageBase.newParser(SettingsMessage2.class);
            default:
                return null;
        }
    }
}
