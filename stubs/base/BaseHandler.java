// Stand-in for the request library's handler base (not served by any registry): only what this project calls.
package base;

/** Base of the request handlers. */
public abstract class BaseHandler {
}
