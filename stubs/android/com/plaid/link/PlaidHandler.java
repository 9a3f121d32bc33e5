// Stand-in for the bank-link SDK com.plaid.link (the served SDK links a bank only through Plaid's own servers; the bank service is not rebuilt): opens the link flow, which at once links a test bank.
package com.plaid.link;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.plaid.link.configuration.LinkTokenConfiguration;
import com.plaid.link.result.LinkAccount;
import com.plaid.link.result.LinkError;
import com.plaid.link.result.LinkExit;
import com.plaid.link.result.LinkInstitution;
import com.plaid.link.result.LinkResultHandler;
import com.plaid.link.result.LinkSuccess;
import com.plaid.link.result.LinkSuccessMetadata;

import java.util.Collections;
import java.util.UUID;

/**
 * No bank screens are shown: with a link token the user is taken to have linked the checking
 * account of a test bank, and the fragment gets a success carrying a new public token; without
 * one it gets an exit with an INVALID_LINK_TOKEN error. The result reaches the fragment's
 * onActivityResult on the main thread, as the SDK's own activity would deliver it.
 */
public class PlaidHandler {

    private final LinkTokenConfiguration configuration;

    PlaidHandler(LinkTokenConfiguration configuration) {
        this.configuration = configuration;
    }

    public boolean open(Fragment fragment) {
        Intent data = new Intent();
        int resultCode;
        String token = configuration.getToken();
        if (token == null || token.trim().isEmpty()) {
            resultCode = Activity.RESULT_CANCELED;
            data.putExtra(LinkResultHandler.EXTRA_RESULT, new LinkExit(
                    new LinkError("INVALID_LINK_TOKEN: the link token is missing",
                            "Something went wrong. Please try again later.")));
        } else {
            resultCode = Activity.RESULT_OK;
            LinkAccount checking = new LinkAccount(UUID.randomUUID().toString(), "Checking", "0000", "checking");
            data.putExtra(LinkResultHandler.EXTRA_RESULT, new LinkSuccess(
                    "public-sandbox-" + UUID.randomUUID(),
                    new LinkSuccessMetadata(new LinkInstitution("ins_1", "Test Bank"), Collections.singletonList(checking))));
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fragment.isAdded()) {
                fragment.onActivityResult(Plaid.LINK_REQUEST_CODE, resultCode, data);
            }
        });
        return true;
    }
}
