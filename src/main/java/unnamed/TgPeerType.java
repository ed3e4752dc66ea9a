/*
 * Two peer kinds, each carrying a fixed string value that is separate from its enum name.
 */
package unnamed;

public enum TgPeerType {

    CHAT("tg_chat"),
    CHANNEL("tg_channel");

    public final String value;

    TgPeerType(String value) {
        this.value = value;
    }
    
}
