// Stand-in for the bank-link SDK com.plaid.link (the served SDK links a bank only through Plaid's own servers; the bank service is not rebuilt): one linked account.
package com.plaid.link.result;

import java.io.Serializable;

public class LinkAccount implements Serializable {

    private final String id;
    private final String name;
    private final String mask;
    private final String subtype;

    public LinkAccount(String id, String name, String mask, String subtype) {
        this.id = id;
        this.name = name;
        this.mask = mask;
        this.subtype = subtype;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMask() {
        return mask;
    }

    public String getSubtype() {
        return subtype;
    }
}
