/*
 * Plain Room entity with one row per recorded expense, a generated integer key, and a getter and
 * setter for each column. The DAO filters rows by the day, month and year text, sums amount per
 * day or per type, and counts rows per account, so those strings must match the query arguments
 * exactly.
 */
package com.valrerix;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room table of expenses; day, month and year are stored as "dd", "MM" and "yyyy" text.
 */
@Entity(tableName = "expense")
public class Expense {

    /**
     * A new object leaves this at 0, and autoGenerate then lets the insert assign the next key.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    private String day;
    private String month;
    private String year;
    private String time;
    private String name;
    private String account;
    private String type;
    /**
     * Stored as a float, but get_date_expense and the per-day MAX and MIN queries read the sums
     * back as int.
     */
    private float amount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }
}
