/*
 * An immutable coroutine context built as a left-leaning chain: element is the newest entry, and
 * left holds everything older. get searches from newest to oldest, while fold visits oldest first.
 * minusKey rebuilds only the part newer than the removed element. equals compares sizes and then
 * membership, so the order of elements does not matter.
 */
package coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

public class CombinedContext(
    val element: CoroutineContext.Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {

    /**
     * Iterates rather than recursing, so a long chain adds no stack depth; the newest element with
     * the key wins.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // If the key is on this element, left is returned as it is; otherwise the removal is
        // pushed left. If nothing was removed, this is returned; if the remainder is empty, the
        // lone element is returned.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    private class ToStringAccumulator : (String, CoroutineContext.Element) -> String {
        override fun invoke(acc: String, element: CoroutineContext.Element): String =
            if (acc.isEmpty()) element.toString() else "$acc, $element"
    }

    override fun toString(): String =
        "[" + fold("", ToStringAccumulator()) + "]"

    override fun equals(other: Any?): Boolean {
        return this === other || other is CombinedContext && other.size == size && other.contains(this)
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    private val size: Int get() {
        var cur = this
        // Counts this element plus the innermost left, then adds one for each nested
        // CombinedContext, so this plus one nested level gives 3.
        var size = 2
        while (true) {
            cur = (cur.left as? CombinedContext) ?: return size
            size++
        }
    }

    private fun contains(element: CoroutineContext.Element): Boolean {
        return get(element.key) == element
    }

    // Checks that every element of the given context is present in this one.
    private fun contains(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The innermost left is cast to an element, so this relies on every chain ending
                // in a single element.
                return contains(next as CoroutineContext.Element)
            }
        }
    }
}
