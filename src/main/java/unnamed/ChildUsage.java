/*
 * Enum with three cases for where a child is used: in the measure block, in the layout block, or
 * not at all.
 */
package unnamed;

public enum ChildUsage {  InMeasureBlock,  InLayoutBlock,  NotUsed  }
