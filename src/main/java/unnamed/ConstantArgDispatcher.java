/*
 * Zero-argument callback that feeds one fixed value to a stored consumer, chosen by a kind code
 * set at construction. invoke maps kinds 0 to 28 onto singleton instances or Boolean values, and
 * it calls the consumer exactly once before returning on every path.
 */
package unnamed;

public final class ConstantArgDispatcher implements NoArgFunction {
    public final ObjectFunction consumer;
    /**
     * Selects the value sent in invoke; any code outside 0 to 28 falls to the default branch.
     */
    public final byte kind;

    public ConstantArgDispatcher(final ObjectFunction consumer, final byte kind) {
        this.kind = kind;
        this.consumer = consumer;
    }

    @Override
    public final Object invoke() {
        // Every branch except 17 and 18 breaks out and returns UnitValue.INSTANCE. Some values
        // repeat: kinds 7 and 12 both send Unit0, and kinds 21 and 24 both send Unit1.
        switch (this.kind) {
            case 0:
                this.consumer.invoke(TopBarBack.INSTANCE);
                break;
            case 1:
                this.consumer.invoke(TopBarSearch.INSTANCE);
                break;
            case 2:
                this.consumer.invoke(TopBarRefresh.INSTANCE);
                break;
            case 3:
                this.consumer.invoke(TopBarShare.INSTANCE);
                break;
            case 4:
                this.consumer.invoke(TopBarMenu.INSTANCE);
                break;
            case 5:
                this.consumer.invoke(SheetOpen.INSTANCE);
                break;
            case 6:
                this.consumer.invoke(SheetClose.INSTANCE);
                break;
            case 7:
                this.consumer.invoke(Unit0.INSTANCE);
                break;
            case 8:
                this.consumer.invoke(SheetConfirm.INSTANCE);
                break;
            case 9:
                this.consumer.invoke(SheetCancel.INSTANCE);
                break;
            case 10:
                this.consumer.invoke(SheetNext.INSTANCE);
                break;
            case 11:
                this.consumer.invoke(SheetPrevious.INSTANCE);
                break;
            case 12:
                this.consumer.invoke(Unit0.INSTANCE);
                break;
            case 13:
                this.consumer.invoke(SheetExpand.INSTANCE);
                break;
            case 14:
                this.consumer.invoke(SheetCollapse.INSTANCE);
                break;
            case 15:
                this.consumer.invoke(ToggleOn.INSTANCE);
                break;
            case 16:
                this.consumer.invoke(ToggleOff.INSTANCE);
                break;
            // Kinds 17 and 18 are the only ones that pass a Boolean. Both return Boolean.TRUE
            // rather than UnitValue, whichever flag was sent, so kind 18 sends FALSE yet still
            // returns TRUE.
            case 17:
                this.consumer.invoke(Boolean.TRUE);
                return Boolean.TRUE;
            case 18:
                this.consumer.invoke(Boolean.FALSE);
                return Boolean.TRUE;
            case 19:
                this.consumer.invoke(ReaderOpen.INSTANCE);
                break;
            case 20:
                this.consumer.invoke(ReaderZoomIn.INSTANCE);
                break;
            case 21:
                this.consumer.invoke(Unit1.INSTANCE);
                break;
            case 22:
                this.consumer.invoke(ReaderZoomOut.INSTANCE);
                break;
            case 23:
                this.consumer.invoke(ReaderRotate.INSTANCE);
                break;
            case 24:
                this.consumer.invoke(Unit1.INSTANCE);
                break;
            case 25:
                this.consumer.invoke(ReaderBookmark.INSTANCE);
                break;
            case 26:
                this.consumer.invoke(ReaderChapters.INSTANCE);
                break;
            case 27:
                this.consumer.invoke(ReaderSettings.INSTANCE);
                break;
            case 28:
                this.consumer.invoke(ReaderClose.INSTANCE);
                break;
            // An unknown kind, such as 29 or a negative byte, still reaches the consumer, with an
            // empty string in place of a singleton.
            default:
                this.consumer.invoke("");
                break;
        }
        return UnitValue.INSTANCE;
    }
}
