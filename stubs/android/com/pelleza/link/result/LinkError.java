// Stand-in for the bank-link SDK com.pelleza.link (not served by the registry; the bank service is not rebuilt): why the flow failed.
package com.pelleza.link.result;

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
