/*
 * Room database declaration; Room generates the implementation that supplies the DAO.
 */
package com.plaid.internal.persistence.database

import androidx.room.RoomDatabase
import com.plaid.internal.WorkflowDao

internal abstract class WorkflowDatabase : RoomDatabase() {

    abstract fun getWorkflowDao(): WorkflowDao
}
