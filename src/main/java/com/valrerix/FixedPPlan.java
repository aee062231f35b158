/*
 * Room entity for the fixed_pplan table: each row is keyed by a pplan string and stores one float
 * for each of twelve expense categories, from travel to others. The fields are public and also
 * have plain getters and setters, so both code and Room can reach them either way.
 */
package com.valrerix;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "fixed_pplan")
public class FixedPPlan {
    /**
     * Room requires a non-primitive primary key to be non-null, so each row must have a pplan and
     * no two rows can share one.
     */
    @PrimaryKey
    @NonNull
    public String pplan;

    /**
     * Each ColumnInfo name fixes the table column apart from the Java field, so renaming a field
     * leaves the stored schema unchanged, while changing a name here changes the table.
     */
    @ColumnInfo(name = "travel")
    public float travel;

    @ColumnInfo(name = "food")
    public float food;

    @ColumnInfo(name = "grocery")
    public float grocery;

    @ColumnInfo(name = "household")
    public float household;

    /**
     * The column is spelled vehicle_maintanance, and queries against this table must use that
     * exact spelling.
     */
    @ColumnInfo(name = "vehicle_maintanance")
    public float vehicle_maintanance;

    @ColumnInfo(name = "emi")
    public float emi;

    @ColumnInfo(name = "apparel")
    public float apparel;

    @ColumnInfo(name = "beauty")
    public float beauty;

    @ColumnInfo(name = "health")
    public float health;

    @ColumnInfo(name = "education")
    public float education;

    @ColumnInfo(name = "social_life")
    public float social_life;

    @ColumnInfo(name = "others")
    public float others;

    /**
     * Accessors only read or assign the matching field, with no checks; a null passed to setPplan
     * is not rejected here.
     */
    public String getPplan() {
        return pplan;
    }

    public void setPplan(String pplan) {
        this.pplan = pplan;
    }

    public float getTravel() {
        return travel;
    }

    public void setTravel(float travel) {
        this.travel = travel;
    }

    public float getFood() {
        return food;
    }

    public void setFood(float food) {
        this.food = food;
    }

    public float getGrocery() {
        return grocery;
    }

    public void setGrocery(float grocery) {
        this.grocery = grocery;
    }

    public float getHousehold() {
        return household;
    }

    public void setHousehold(float household) {
        this.household = household;
    }

    public float getVehicle_maintanance() {
        return vehicle_maintanance;
    }

    public void setVehicle_maintanance(float vehicle_maintanance) {
        this.vehicle_maintanance = vehicle_maintanance;
    }

    public float getEmi() {
        return emi;
    }

    public void setEmi(float emi) {
        this.emi = emi;
    }

    public float getApparel() {
        return apparel;
    }

    public void setApparel(float apparel) {
        this.apparel = apparel;
    }

    public float getBeauty() {
        return beauty;
    }

    public void setBeauty(float beauty) {
        this.beauty = beauty;
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = health;
    }

    public float getEducation() {
        return education;
    }

    public void setEducation(float education) {
        this.education = education;
    }

    public float getSocial_life() {
        return social_life;
    }

    public void setSocial_life(float social_life) {
        this.social_life = social_life;
    }

    public float getOthers() {
        return others;
    }

    public void setOthers(float others) {
        this.others = others;
    }
}
