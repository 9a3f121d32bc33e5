/*
 * All nine parts are set once in the constructor, and there are no setters, so each getter returns
 * the object the caller passed in. DepositFormAccountDetailsFragment builds the eight text fields
 * as text/plain bodies and the signature as a ready multipart part; the save call reads them back
 * through the getters.
 */
package com.lanletia.fragments.onboarding.presenter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The parts of the direct-deposit form upload, one per multipart field, plus the signature file.
 */
public class SaveDirectDepositFormBody {

    private RequestBody accountName;
    private RequestBody accountNumber;
    private RequestBody accountType;
    private RequestBody routingNumber;
    private RequestBody bankName;
    private RequestBody socialSecurityNumber;
    private RequestBody companyId;
    private RequestBody userId;
    /**
     * Unlike the bare bodies above, this is a complete part that already carries its field name
     * and file name.
     */
    private MultipartBody.Part signature;

    /**
     * Eight parameters share the RequestBody type, so arguments passed in the wrong order still
     * compile; callers must follow this exact order.
     */
    public SaveDirectDepositFormBody(RequestBody accountName, RequestBody accountNumber, RequestBody accountType,
                                     RequestBody routingNumber, RequestBody bankName, RequestBody socialSecurityNumber,
                                     RequestBody companyId, RequestBody userId, MultipartBody.Part signature) {
        this.accountName = accountName;
        this.accountNumber = accountNumber;
        this.accountType = accountType;
        this.routingNumber = routingNumber;
        this.bankName = bankName;
        this.socialSecurityNumber = socialSecurityNumber;
        this.companyId = companyId;
        this.userId = userId;
        this.signature = signature;
    }

    public RequestBody getAccountName() {
        return accountName;
    }

    public RequestBody getAccountNumber() {
        return accountNumber;
    }

    public RequestBody getAccountType() {
        return accountType;
    }

    public RequestBody getRoutingNumber() {
        return routingNumber;
    }

    public RequestBody getBankName() {
        return bankName;
    }

    public RequestBody getSocialSecurityNumber() {
        return socialSecurityNumber;
    }

    public RequestBody getCompanyId() {
        return companyId;
    }

    public RequestBody getUserId() {
        return userId;
    }

    public MultipartBody.Part getSignature() {
        return signature;
    }
}
