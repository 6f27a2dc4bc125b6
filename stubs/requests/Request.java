// Stand-in for the request library's request type (not served by any registry): only what this project calls.
package requests;

/** A request whose answer is of type D. */
public class Request<D> {
}
