// Stand-in for the bank-link SDK com.pelleza.link (not served by the registry; the bank service is not rebuilt): the flow ended without a link; the error is null when the user just closed it.
package com.pelleza.link.result;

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
