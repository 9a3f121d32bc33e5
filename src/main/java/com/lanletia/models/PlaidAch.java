/*
 * ACH entry from a Plaid reply: the account_id it belongs to and the account number string under
 * "account"; a PlaidAccount holds one of these.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlaidAch implements Serializable {

    @SerializedName("account_id")
    @Expose
    private String accountId;
    @SerializedName("account")
    @Expose
    private String account;

    public String getAccountId() {
        return accountId;
    }

    public String getAccount() {
        return account;
    }
}
