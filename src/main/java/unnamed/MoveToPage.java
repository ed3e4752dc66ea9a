/*
 * A reader command that carries one PageImage; equality, hash and string form all come from that
 * page alone, so commands for equal pages compare equal.
 */
package unnamed;

public final class MoveToPage implements ReaderCommand {

    public final PageImage page;

    public MoveToPage(PageImage page) {
        this.page = page;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof MoveToPage)) {
            return false;
        } else {
            return this.page.equals(((MoveToPage) object).page);
        }
    }

    @Override
    public int hashCode() {
        return this.page.hashCode();
    }

    @Override
    public String toString() {
        return "MoveToPage(page=" + this.page + ")";
    }
}
