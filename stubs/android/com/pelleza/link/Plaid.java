// Stand-in for the bank-link SDK com.pelleza.link (not served by the registry; the bank service is not rebuilt): entry point of the link flow.
package com.pelleza.link;

import android.app.Application;

import com.pelleza.link.configuration.LinkTokenConfiguration;

public final class Plaid {

    /** Request code of the results the link flow hands back through onActivityResult. */
    public static final int LINK_REQUEST_CODE = 3364;

    private Plaid() {
    }

    public static PlaidHandler create(Application application, LinkTokenConfiguration configuration) {
        return new PlaidHandler(configuration);
    }
}
