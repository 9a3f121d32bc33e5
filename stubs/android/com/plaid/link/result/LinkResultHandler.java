// Stand-in for the bank-link SDK com.plaid.link (the served SDK links a bank only through Plaid's own servers; the bank service is not rebuilt): turns the flow's activity result into the app's success or exit callback.
package com.plaid.link.result;

import android.app.Activity;
import android.content.Intent;

import com.plaid.link.Plaid;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LinkResultHandler {

    public static final String EXTRA_RESULT = "link_result";

    private final Function1<LinkSuccess, Unit> onSuccess;
    private final Function1<LinkExit, Unit> onExit;

    public LinkResultHandler(Function1<LinkSuccess, Unit> onSuccess, Function1<LinkExit, Unit> onExit) {
        this.onSuccess = onSuccess;
        this.onExit = onExit;
    }

    /** Returns false for results that are not the link flow's. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != Plaid.LINK_REQUEST_CODE || data == null) {
            return false;
        }
        Object result = data.getSerializableExtra(EXTRA_RESULT);
        if (resultCode == Activity.RESULT_OK && result instanceof LinkSuccess) {
            onSuccess.invoke((LinkSuccess) result);
        } else {
            onExit.invoke(result instanceof LinkExit ? (LinkExit) result : new LinkExit(null));
        }
        return true;
    }
}
