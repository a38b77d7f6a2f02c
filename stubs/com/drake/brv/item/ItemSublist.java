// Stand-in for BRV (com.drake.brv), which no registry serves: only the members this project calls.
package com.drake.brv.item;

import java.util.List;

/** The child rows of an ItemExpand group (null or empty: none). */
public interface ItemSublist {
    List<Object> getItemSublist();
}
