/*
 * Room DAO over the incomes, expense, pplan, fixed_pplan and documents tables. Income rows are
 * raised and lowered in place by account name, while expense rows are only inserted and then
 * filtered, summed or counted. The plan tables are written by replace-inserts, with pplaa or fppla
 * trimming each back to one row, and the per-category getters read that row. The up...plan methods
 * subtract spending from pplan only, never from fixed_pplan.
 */
package com.valrerix;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * Every query the screens run. The plan tables hold one row each, keyed "true" while a plan is in
 * force and "false" otherwise.
 */
@Dao
public interface NebulaDao {

    @Insert
    void insert_income(Income income);

    @Query("SELECT COUNT(*) FROM incomes WHERE acc = :acc")
    int count_income_account(String acc);

    @Query("SELECT * FROM incomes")
    List<Income> displayincomeaccounts();

    /**
     * Adds to every row with that acc, so duplicate account names would each be raised; the amount
     * parameter is a whole number.
     */
    @Query("UPDATE incomes SET income = income + :amount WHERE acc = :acc")
    void update_income(int amount, String acc);

    @Query("UPDATE incomes SET income = income - :amount WHERE acc = :acc")
    void negative_update_income(int amount, String acc);

    /**
     * With no rows the SUM is NULL, which the primitive float return reads back as 0.
     */
    @Query("SELECT SUM(income) FROM incomes")
    float inc();

    @Insert
    void insert_expense(Expense expense);

    @Query("SELECT * FROM expense WHERE day = :day AND month = :month AND year = :year")
    List<Expense> get_expense_list(String day, String month, String year);

    /**
     * Totals one exact date, so the arguments must use the same zero-padded text the rows were
     * saved with, for example "05", "03", "2024".
     */
    @Query("SELECT SUM(amount) FROM expense WHERE day = :day AND month = :month AND year = :year")
    int get_date_expense(String day, String month, String year);

    /**
     * Groups the month's rows by day and takes the largest daily total; rows on day 01 (70 and 30)
     * and day 02 (40) give 100.
     */
    @Query("SELECT MAX(total) FROM (SELECT SUM(amount) AS total FROM expense WHERE month = :month AND year = :year GROUP BY day)")
    int max_day_expense(String month, String year);

    /**
     * Only days that have rows form groups, so a day with no expenses never yields the minimum of
     * 0.
     */
    @Query("SELECT MIN(total) FROM (SELECT SUM(amount) AS total FROM expense WHERE month = :month AND year = :year GROUP BY day)")
    int min_day_expense(String month, String year);

    @Query("SELECT SUM(amount) FROM expense WHERE type = :type")
    float getsumtypeamount(String type);

    @Query("SELECT SUM(amount) FROM expense")
    float sumexpense();

    @Query("SELECT COUNT(*) FROM expense WHERE account = :account")
    int count_account_expense(String account);

    /**
     * REPLACE only removes rows that clash on a key, so callers follow this with pplaa to keep the
     * table at one row, as ExpenseTest does.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void updateplan(PPlan plan);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void updatefPPlan(FixedPPlan plan);

    // The row just inserted has the highest rowid.
    @Query("DELETE FROM pplan WHERE rowid <> (SELECT MAX(rowid) FROM pplan)")
    void pplaa();

    /**
     * The same trim for fixed_pplan, to run after updatefPPlan.
     */
    @Query("DELETE FROM fixed_pplan WHERE rowid <> (SELECT MAX(rowid) FROM fixed_pplan)")
    void fppla();

    /**
     * Rewrites the key of the rows holding from; with one row kept, "true" to "false" takes the
     * plan out of force.
     */
    @Query("UPDATE pplan SET pplan = :to WHERE pplan = :from")
    void uppplan(String to, String from);

    @Query("UPDATE fixed_pplan SET pplan = :to WHERE pplan = :from")
    void upfpplan(String to, String from);

    /**
     * Returns a single value, which is meaningful because the table is kept at one row.
     */
    @Query("SELECT pplan FROM pplan")
    String getpplann();

    @Query("SELECT COUNT(*) FROM pplan")
    int countplan();

    @Query("SELECT travel FROM pplan")
    float gettravel();

    @Query("SELECT food FROM pplan")
    float getfood();

    @Query("SELECT grocery FROM pplan")
    float getgrocery();

    @Query("SELECT household FROM pplan")
    float gethousehold();

    @Query("SELECT vehicle_maintanance FROM pplan")
    float getvehicle();

    @Query("SELECT emi FROM pplan")
    float getemi();

    @Query("SELECT apparel FROM pplan")
    float getapparel();

    @Query("SELECT beauty FROM pplan")
    float getbeauty();

    @Query("SELECT health FROM pplan")
    float gethealth();

    @Query("SELECT education FROM pplan")
    float geteducation();

    @Query("SELECT social_life FROM pplan")
    float getsociallife();

    @Query("SELECT others FROM pplan")
    float getothers();

    @Query("SELECT travel FROM fixed_pplan")
    float getftravel();

    @Query("SELECT food FROM fixed_pplan")
    float getffood();

    @Query("SELECT grocery FROM fixed_pplan")
    float getfgrocery();

    @Query("SELECT household FROM fixed_pplan")
    float getfhousehold();

    @Query("SELECT vehicle_maintanance FROM fixed_pplan")
    float getfvehiclemain();

    @Query("SELECT emi FROM fixed_pplan")
    float getfemi();

    @Query("SELECT apparel FROM fixed_pplan")
    float getfapparel();

    @Query("SELECT beauty FROM fixed_pplan")
    float getfbeauty();

    @Query("SELECT health FROM fixed_pplan")
    float getfhealth();

    @Query("SELECT education FROM fixed_pplan")
    float getfeducation();

    @Query("SELECT social_life FROM fixed_pplan")
    float getfsociallife();

    @Query("SELECT others FROM fixed_pplan")
    float getfothers();

    /**
     * Only this subtraction is limited to rows with the given key; every other category update
     * below changes all pplan rows.
     */
    @Query("UPDATE pplan SET travel = travel - :amount WHERE pplan = :key")
    void uptravelplan(float amount, String key);

    @Query("UPDATE pplan SET food = food - :amount")
    void upfoodplan(float amount);

    @Query("UPDATE pplan SET grocery = grocery - :amount")
    void upgroceryplan(float amount);

    @Query("UPDATE pplan SET household = household - :amount")
    void uphouseholdplan(float amount);

    @Query("UPDATE pplan SET vehicle_maintanance = vehicle_maintanance - :amount")
    void upvehicleplan(float amount);

    @Query("UPDATE pplan SET emi = emi - :amount")
    void upemiplan(float amount);

    @Query("UPDATE pplan SET apparel = apparel - :amount")
    void upapparelplan(float amount);

    @Query("UPDATE pplan SET beauty = beauty - :amount")
    void upbeautyplan(float amount);

    @Query("UPDATE pplan SET health = health - :amount")
    void uphealthplan(float amount);

    @Query("UPDATE pplan SET education = education - :amount")
    void upeducationplan(float amount);

    @Query("UPDATE pplan SET social_life = social_life - :amount")
    void upsociallife(float amount);

    @Query("UPDATE pplan SET others = others - :amount")
    void upothers(float amount);

    @Query("SELECT * FROM documents")
    List<DocList> document();
}
