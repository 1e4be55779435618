/*
 * Declares a class with no members, state or behaviour.
 */
package app.model

class EmptyClassTwo
