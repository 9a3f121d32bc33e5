// Stand-in for the bank-link SDK com.plaid.link (the served SDK links a bank only through Plaid's own servers; the bank service is not rebuilt): a linked bank: the public token to exchange and what was linked.
package com.plaid.link.result;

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
