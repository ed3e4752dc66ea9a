/*
 * Moves the sheet to Expanded only when enabled and not already expanded.
 */
package unnamed

class ExpandingCollector(val enabled: Boolean, val expanded: Boolean, val source: SheetController) {
    suspend operator fun invoke() {
        if (!this.enabled || this.expanded) return
        this.source.moveTo(SheetPosition.Expanded)
    }
}
