/*
 * A named on-demand job category with its subcategories, read by Gson. It is Serializable, as is
 * OnDemandJobSubCategory, so a category can be serialized together with its list.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OnDemandJobCategory implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Stays null if the reply has no "subCategories" key.
     */
    @SerializedName("subCategories")
    @Expose
    private List<OnDemandJobSubCategory> subCategories = null;

    public String getName() {
        return name;
    }

    public List<OnDemandJobSubCategory> getSubCategories() {
        return subCategories;
    }
}
