package com.valrerix;

import androidx.room.Entity;

/**
 * The plan in force: the same columns as FixedPPlan, but each category is lowered as it is spent.
 */
@Entity(tableName = "pplan")
public class PPlan extends FixedPPlan {
}
