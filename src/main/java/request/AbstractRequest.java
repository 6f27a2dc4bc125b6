package request;

import base.BaseHandler;
import requests.Request;

public abstract class AbstractRequest<D, T extends Request<D>> extends BaseHandler {
    protected T request;

    // Stores the request if it is accepted.
    // @return true if the request is accepted by the specialized request handle and false otherwise.
    public boolean setRequest(Request<?> request) {
        // On rejection, the previously stored request is kept.
        if (!accepts(request)) {
            return false;
        }
        // Unchecked cast: accepts must return true only for instances of T, or a
        // ClassCastException surfaces later where the request is used.
        this.request = (T) request;
        return true;
    }

    protected AbstractRequest() {}

    // Verify if a request is accepted
    public abstract boolean accepts(Request<?> request);
}
