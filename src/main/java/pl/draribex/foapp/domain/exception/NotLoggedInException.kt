/*
 * A plain Exception subclass with no message or cause, so it is recognised only by its type.
 */
package pl.draribex.foapp.domain.exception

class NotLoggedInException : Exception()
