package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A linked bank's accounts and their numbers. The institution name and the identity are filled in
 * by the app after the exchange, so the accounts screen gets them with the rest.
 */
public class PlaidAuth implements Serializable {

    /**
     * Null, not empty, when the reply has no accounts key.
     */
    @SerializedName("accounts")
    @Expose
    private List<PlaidAccount> accounts = null;
    @SerializedName("numbers")
    @Expose
    private PlaidNumbers numbers;
    /**
     * Both keys may also arrive in JSON. The setters overwrite whatever the reply held.
     */
    @SerializedName("institution_name")
    @Expose
    private String institutionName;
    @SerializedName("identity")
    @Expose
    private String identity;

    public List<PlaidAccount> getAccounts() {
        return accounts;
    }

    public PlaidNumbers getNumbers() {
        return numbers;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    /**
     * Set this before the object is passed on, or the accounts screen reads null or the reply's
     * value.
     */
    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }
}
