/*
 * One account from a Plaid reply: its id, name and subtype come from JSON, and the matching
 * PlaidAch is set afterwards through setPlaidAch. Serializable, so PlaidAch must be too, and it
 * is.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlaidAccount implements Serializable {

    @SerializedName("account_id")
    @Expose
    private String accountId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("subtype")
    @Expose
    private String subtype;
    /**
     * Not in the reply: the ACH entry of the same account_id, attached by the accounts screen.
     */
    private PlaidAch plaidAch;

    public String getAccountId() {
        return accountId;
    }

    public String getName() {
        return name;
    }

    public String getSubtype() {
        return subtype;
    }

    public PlaidAch getPlaidAch() {
        return plaidAch;
    }

    /**
     * No check is made here that plaidAch.getAccountId() equals this account's accountId.
     */
    public void setPlaidAch(PlaidAch plaidAch) {
        this.plaidAch = plaidAch;
    }
}
