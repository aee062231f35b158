/*
 * Room database of the five entity tables at schema version 1; all access goes through
 * nebulaDao().
 */
package com.valrerix;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {Income.class, FixedPPlan.class, PPlan.class, Expense.class, DocList.class}, version = 1, exportSchema = false)
public abstract class NebulaDatabase extends RoomDatabase {
    public abstract NebulaDao nebulaDao();
}
