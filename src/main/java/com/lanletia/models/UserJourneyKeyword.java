package com.lanletia.models;

/**
 * One row of the journey's keyword list: type 0 is a header, type 1 an item whose keywordObject
 * is an Industry or a JobPosition.
 */
public class UserJourneyKeyword {

    private String keywordTitleId;
    private String keywordTitle;
    /**
     * Declared as Object. Use instanceof for Industry or JobPosition before casting; it is only
     * defined for type 1 rows.
     */
    private Object keywordObject;
    /**
     * 0 or 1 as above; any other value matches neither row kind.
     */
    private int type;

    public String getKeywordTitleId() {
        return keywordTitleId;
    }

    public void setKeywordTitleId(String keywordTitleId) {
        this.keywordTitleId = keywordTitleId;
    }

    public String getKeywordTitle() {
        return keywordTitle;
    }

    public void setKeywordTitle(String keywordTitle) {
        this.keywordTitle = keywordTitle;
    }

    public Object getKeywordObject() {
        return keywordObject;
    }

    public void setKeywordObject(Object keywordObject) {
        this.keywordObject = keywordObject;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
