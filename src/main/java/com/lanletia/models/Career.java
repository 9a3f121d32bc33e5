/*
 * Holds one career entry as eight string fields and an int order, each with its own getter or
 * setter. The public constants name the reply keys, one per field, such as _FILENAME for filename
 * and _COMPANY_ID for companyID.
 */
package com.lanletia.models;

/**
 * A career resource (document, video or image), parsed by hand in APIConnections with the key
 * constants below.
 */
public class Career {

    public static final String _ID = "_id";
    public static final String _TITLE = "title";
    public static final String _DESCRIPTION = "description";
    public static final String _FILENAME = "filename";
    public static final String _COMPANY_ID = "company_id";
    public static final String _CREATED_AT = "created_at";
    public static final String _UPDATED_AT = "updated_at";
    public static final String _TYPE = "type";
    public static final String _ORDER = "order";

    /**
     * Each string starts null and stays so unless its setter runs, so a missing key leaves its
     * field null.
     */
    private String id;
    private String title;
    private String description;
    private String filename;
    private String companyID;
    /**
     * created_at and updated_at keep the reply's snake_case names in their fields and accessors.
     */
    private String created_at;
    private String updated_at;
    /**
     * Stored as given; nothing here limits it to document, video or image.
     */
    private String type;
    /**
     * -1 when the reply has no order; CareerFragment sorts such entries apart.
     */
    private int order = -1;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
