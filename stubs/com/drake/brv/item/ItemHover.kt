// Stand-in for BRV (com.drake.brv), which no registry serves: only the members this project calls.
package com.drake.brv.item

/** A model whose row may hover (stay pinned at the top while the list scrolls). */
interface ItemHover {
    var itemHover: Boolean
}
