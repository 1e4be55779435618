// Stands in for SwipyRefreshLayoutDirection of com.github.orangegangsters:swipy (served build needs the pre-AndroidX support library).
package com.orangegangsters.github.swipyrefreshlayout.library;

public enum SwipyRefreshLayoutDirection {
    TOP, BOTTOM, BOTH
}
