// Stand-in for a device-signal SDK internal (by its look reCAPTCHA's, which Firebase Auth brings), merged into unnamed/BackgroundTaskCoroutine
// kinds 21-24: not served here. Called members only.
package unnamed;

/** A message builder: edits go to instance, build() hands it out. */
public class MessageBuilderBase {
    public Object instance;

    public MessageBuilderBase(Object instance) {
        this.instance = instance;
    }

    public void copyOnWrite() {
    }

    public Object build() {
        return instance;
    }
}
