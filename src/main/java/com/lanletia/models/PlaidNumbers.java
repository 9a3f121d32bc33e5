/*
 * Holds groups of account numbers read by Gson under the keys ach, bacs, eft and international;
 * only ach has a typed element, PlaidAch, while the other three are lists of plain Object.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PlaidNumbers implements Serializable{

    @SerializedName("ach")
    @Expose
    private List<PlaidAch> ach = null;
    /**
     * With List<Object>, Gson fills these using its default mapping of JSON values, such as
     * LinkedTreeMap for objects and Double for numbers, so elements need casting before use.
     */
    @SerializedName("bacs")
    @Expose
    private List<Object> bacs = null;
    @SerializedName("eft")
    @Expose
    private List<Object> eft = null;
    @SerializedName("international")
    @Expose
    private List<Object> international = null;

    public List<PlaidAch> getAch() {
        return ach;
    }

    public void setAch(List<PlaidAch> ach) {
        this.ach = ach;
    }

    public List<Object> getBacs() {
        return bacs;
    }

    public void setBacs(List<Object> bacs) {
        this.bacs = bacs;
    }

    public List<Object> getEft() {
        return eft;
    }

    public void setEft(List<Object> eft) {
        this.eft = eft;
    }

    public List<Object> getInternational() {
        return international;
    }

    public void setInternational(List<Object> international) {
        this.international = international;
    }

}
