/*
 * Abstract base for the application's checked exceptions; it adds no members.
 */
package unnamed;

public abstract class AppException extends Exception {}
