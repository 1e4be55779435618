/*
 * Trims a list in place and returns that same instance: sizes 0 and 1 stay, and 5 becomes 4.
 */
package app.session

class ListUtils {
    companion object {
        /**
         * 若列表元素数为大于 1 的奇数，则移除最后一个元素，使其呈双数分布。
         */
        fun <T> dropTrailingOdd(list: MutableList<T>): MutableList<T> {
            if (list.size > 1 && list.size % 2 != 0) {
                list.removeAt(list.size - 1)
            }
            return list
        }
    }
}
