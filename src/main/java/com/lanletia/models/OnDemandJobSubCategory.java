/*
 * A subcategory of OnDemandJobCategory that holds only its name; it is Serializable so it can
 * travel inside a serialized category.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OnDemandJobSubCategory implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
