// Stand-in for BRV (com.drake.brv), which no registry serves: only the members this project calls.
package com.drake.brv.item

/**
 * A group row: while itemExpand is true its sublist rows follow it in the list.
 * getItemSublist() comes from ItemSublist (Java) so that Kotlin callers may also read it as `itemSublist`.
 */
interface ItemExpand : ItemSublist {
    /** Position of this group among its siblings, set when the list is flattened. */
    var itemGroupPosition: Int
    var itemExpand: Boolean
}
