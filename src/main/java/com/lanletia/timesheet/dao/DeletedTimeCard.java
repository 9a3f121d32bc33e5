/*
 * Room row in deleted_time_card pairing a time sheet id with a time card id. The constructor
 * leaves id at 0, which autoGenerate treats as unset, so Room assigns the key on insert and uses
 * setId when reading rows.
 */
package com.lanletia.timesheet.dao;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "deleted_time_card")
public class DeletedTimeCard {

    @PrimaryKey(autoGenerate = true)
    private int id;

    private String timeSheetId;
    private String timeCardId;

    public DeletedTimeCard(String timeSheetId, String timeCardId) {
        this.timeSheetId = timeSheetId;
        this.timeCardId = timeCardId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTimeSheetId() {
        return timeSheetId;
    }

    public String getTimeCardId() {
        return timeCardId;
    }
}
