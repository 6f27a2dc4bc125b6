/*
 * Checks AbstractRequest.setRequest through a minimal handler whose accepts() takes only
 * TextRequest instances. An accepted request is stored in the request field and true is returned.
 * A rejected request returns false and leaves the earlier request in place.
 */
package request;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import requests.Request;

public class AbstractRequestTest {
    static class TextRequest extends Request<String> {
    }

    static class TextHandler extends AbstractRequest<String, TextRequest> {
        @Override
        public boolean accepts(Request<?> request) {
            return request instanceof TextRequest;
        }
    }

    @Test
    public void keepsAnAcceptedRequestAndTheEarlierOneOtherwise() {
        TextHandler handler = new TextHandler();
        TextRequest first = new TextRequest();
        assertTrue(handler.setRequest(first));
        assertSame(first, handler.request);
        // A plain Request<Integer> fails accepts()'s instanceof check.
        assertFalse(handler.setRequest(new Request<Integer>()));
        assertSame(first, handler.request);
    }
}
