/*
 * List entry holding one header character and always reporting type 0 from getType.
 */
package com.lanletia.models;

public class HeaderItem extends ListItem {

    private Character header;

    public Character getHeader() {
        return header;
    }

    public void setHeader(Character header) {
        this.header = header;
    }

    @Override
    public int getType() {
        return 0;
    }

}
