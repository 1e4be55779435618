/*
 * Finds the Class of the first type argument that a subclass passes to its generic superclass.
 * When the superclass is not parameterized, it falls back to the object's own class. A
 * parameterized argument is unwrapped to its own first argument, recursively, so a superclass
 * Base<List<String>> resolves to String.
 */
package app.pay.bridge

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object TypeResolver {

    private fun <T> resolveClass(type: Type): Class<T> {
        // When the type is a ParameterizedType rather than a Class, this cast throws
        // ClassCastException, and the catch unwraps the first type argument and tries again.
        try {
            @Suppress("UNCHECKED_CAST")
            return type as Class<T>
        } catch (e: Exception) {
            @Suppress("UNCHECKED_CAST")
            val typeArgument = (type as ParameterizedType).actualTypeArguments[0]
            return resolveClass(typeArgument)
        }
    }

    fun <T> getGenericClass(any: Any): Class<T> {
        val type = any.javaClass.genericSuperclass!!
        if (type is ParameterizedType) {
            val genericClass = type.actualTypeArguments[0]
            return resolveClass(genericClass)
        } else {
            @Suppress("UNCHECKED_CAST")
            return any.javaClass as Class<T>
        }
    }
}
