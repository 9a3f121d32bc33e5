// Stand-in for the bank-link SDK com.plaid.link (the served SDK links a bank only through Plaid's own servers; the bank service is not rebuilt): the flow ended without a link; the error is null when the user just closed it.
package com.plaid.link.result;

import java.io.Serializable;

public class LinkExit implements Serializable {

    private final LinkError error;
    private final LinkExitMetadata metadata;

    public LinkExit(LinkError error) {
        this.error = error;
        this.metadata = new LinkExitMetadata();
    }

    public LinkError getError() {
        return error;
    }

    public LinkExitMetadata getMetadata() {
        return metadata;
    }
}
