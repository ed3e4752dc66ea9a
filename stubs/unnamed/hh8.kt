// Stand-in for Compose foundation's internal text-field magnifier node (FlowOperator kind 19 snaps or
// animates its position): the class is internal to the library and cannot be reached from here, so
// only the animated position x that kind 19 reads is written.
package unnamed

class hh8(@JvmField val x: an)
