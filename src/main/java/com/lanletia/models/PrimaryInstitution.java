/*
 * Reply with a success flag, an institution name and a message; any absent key leaves its field
 * false or null, because Gson only sets the keys it finds.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrimaryInstitution {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("institution_name")
    @Expose
    private String institutionName;
    @SerializedName("message")
    @Expose
    private String message;

    public boolean getSuccess() {
        return success;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public String getMessage() {
        return message;
    }
}
