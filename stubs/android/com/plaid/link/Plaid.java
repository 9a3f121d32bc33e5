// Stand-in for the bank-link SDK com.plaid.link (the served SDK links a bank only through Plaid's own servers; the bank service is not rebuilt): entry point of the link flow.
package com.plaid.link;

import android.app.Application;

import com.plaid.link.configuration.LinkTokenConfiguration;

public final class Plaid {

    /** Request code of the results the link flow hands back through onActivityResult. */
    public static final int LINK_REQUEST_CODE = 3364;

    private Plaid() {
    }

    public static PlaidHandler create(Application application, LinkTokenConfiguration configuration) {
        return new PlaidHandler(configuration);
    }
}
