/*
 * Holds one read-only enabled flag, fixed once the object is built.
 */
package app.model

class SwitchState(val isEnabled: Boolean)
