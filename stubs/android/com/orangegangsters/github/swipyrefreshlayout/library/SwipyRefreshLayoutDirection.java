// Stand-in for SwipyRefreshLayout's SwipyRefreshLayoutDirection (com.github.orangegangsters:swipy):
// the served 1.2.3 is built on the old support library and cannot be inflated next to AndroidX.
package com.orangegangsters.github.swipyrefreshlayout.library;

public enum SwipyRefreshLayoutDirection {
    TOP, BOTTOM, BOTH
}
