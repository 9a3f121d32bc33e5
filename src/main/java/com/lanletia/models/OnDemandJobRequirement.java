/*
 * A job requirement read by Gson: the server "_id", a display name, and a nested RequirementType
 * that has its own "_id" and name. Both classes are Serializable, so a requirement can be
 * serialized together with its type.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OnDemandJobRequirement implements Serializable {

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Null when the reply omits "type"; check it before calling getType().getName().
     */
    @SerializedName("type")
    @Expose
    private RequirementType type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public RequirementType getType() {
        return type;
    }

    /**
     * The requirement's type; its name is "Certification/License" or "Qualification".
     */
    public static class RequirementType implements Serializable {

        @SerializedName("_id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
