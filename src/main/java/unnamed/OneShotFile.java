package unnamed;

import java.io.File;

public final class OneShotFile extends ex2 {
    public boolean consumed;

    @Override // unnamed.ex2
    public final File a() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.a;
    }

    public OneShotFile(File file) {
        super(file);
    }
}
