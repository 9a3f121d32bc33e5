// Stand-in for the bank-link SDK com.plaid.link (the served SDK links a bank only through Plaid's own servers; the bank service is not rebuilt): the bank that was linked.
package com.plaid.link.result;

import java.io.Serializable;

public class LinkInstitution implements Serializable {

    private final String id;
    private final String name;

    public LinkInstitution(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
