// Stand-in for the bank-link SDK com.plaid.link (the served SDK links a bank only through Plaid's own servers; the bank service is not rebuilt): the institution and accounts of a link (component2() is the accounts, as the SDK's data class names them).
package com.plaid.link.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LinkSuccessMetadata implements Serializable {

    private final LinkInstitution institution;
    private final ArrayList<LinkAccount> accounts;

    public LinkSuccessMetadata(LinkInstitution institution, List<LinkAccount> accounts) {
        this.institution = institution;
        this.accounts = new ArrayList<>(accounts);
    }

    public LinkInstitution getInstitution() {
        return institution;
    }

    public List<LinkAccount> component2() {
        return accounts;
    }
}
