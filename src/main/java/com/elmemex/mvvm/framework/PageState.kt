/*
 * Holds paging state: the page index, starting at 1, and whether more pages may follow.
 */
package com.elmemex.mvvm.framework

class PageState {
    var pageIndex: Int = 1
    var hasMore = true
}
