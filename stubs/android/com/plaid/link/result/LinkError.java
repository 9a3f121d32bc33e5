// Stand-in for the bank-link SDK com.plaid.link (the served SDK links a bank only through Plaid's own servers; the bank service is not rebuilt): why the flow failed.
package com.plaid.link.result;

import java.io.Serializable;

public class LinkError implements Serializable {

    private final String errorMessage;
    private final String displayMessage;

    public LinkError(String errorMessage, String displayMessage) {
        this.errorMessage = errorMessage;
        this.displayMessage = displayMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
