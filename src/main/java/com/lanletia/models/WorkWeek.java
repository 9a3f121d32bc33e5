/*
 * Holds seven boxed Boolean flags bound by Gson to the JSON keys "m", "tu", "w", "th", "f", "sa"
 * and "su", each with a plain getter and setter. A flag whose key is absent stays null rather than
 * false, so callers face three states, true, false and null, and unboxing the null throws
 * NullPointerException.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WorkWeek implements Serializable {

    @Expose
    @SerializedName("m")
    private Boolean m;

    @Expose
    @SerializedName("tu")
    private Boolean tu;

    @Expose
    @SerializedName("w")
    private Boolean w;

    @Expose
    @SerializedName("th")
    private Boolean th;

    @Expose
    @SerializedName("f")
    private Boolean f;

    @Expose
    @SerializedName("sa")
    private Boolean sa;

    @Expose
    @SerializedName("su")
    private Boolean su;

    public Boolean getM() {
        return m;
    }

    public void setM(Boolean m) {
        this.m = m;
    }

    public Boolean getTu() {
        return tu;
    }

    public void setTu(Boolean tu) {
        this.tu = tu;
    }

    public Boolean getW() {
        return w;
    }

    public void setW(Boolean w) {
        this.w = w;
    }

    public Boolean getTh() {
        return th;
    }

    public void setTh(Boolean th) {
        this.th = th;
    }

    public Boolean getF() {
        return f;
    }

    public void setF(Boolean f) {
        this.f = f;
    }

    public Boolean getSa() {
        return sa;
    }

    public void setSa(Boolean sa) {
        this.sa = sa;
    }

    public Boolean getSu() {
        return su;
    }

    public void setSu(Boolean su) {
        this.su = su;
    }

}
