/*
 * Adds a checked cast to KClass that tests isInstance before the unchecked cast, so a null value
 * always throws.
 */
package reflect.util

import kotlin.reflect.KClass

/** 将 value 转换为此类的类型；value 不是其实例时抛出 ClassCastException */
@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.cast(value: Any?): T {
    if (!this.isInstance(value)) {
        throw ClassCastException("Value cannot be cast to ${this.qualifiedName}")
    }
    return value as T
}
