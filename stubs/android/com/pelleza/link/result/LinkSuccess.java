// Stand-in for the bank-link SDK com.pelleza.link (not served by the registry; the bank service is not rebuilt): a linked bank: the public token to exchange and what was linked.
package com.pelleza.link.result;

import java.io.Serializable;

public class LinkSuccess implements Serializable {

    private final String publicToken;
    private final LinkSuccessMetadata metadata;

    public LinkSuccess(String publicToken, LinkSuccessMetadata metadata) {
        this.publicToken = publicToken;
        this.metadata = metadata;
    }

    public String getPublicToken() {
        return publicToken;
    }

    public LinkSuccessMetadata getMetadata() {
        return metadata;
    }
}
