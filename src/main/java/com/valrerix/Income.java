/*
 * Room entity for the incomes table, holding one float income per non-null acc key; Room reads and
 * writes the private fields through the getters and setters.
 */
package com.valrerix;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "incomes")
public class Income {

	@PrimaryKey
	@NonNull
	private String acc;

	public String getAcc() {
		return acc;
	}

	public void setAcc(String acc) {
		this.acc = acc;
	}

	@ColumnInfo(name="income")
	private float income_amt;

	public float getIncome_amt() {
		return income_amt;
	}

	public void setIncome_amt(float income_amt) {
		this.income_amt = income_amt;
	}
}
