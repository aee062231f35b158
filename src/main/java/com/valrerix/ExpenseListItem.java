/*
 * Holds one expense-list row: time, name and type texts plus a whole-number amount, set once in
 * the constructor and read by the adapter through its getters.
 */
package com.valrerix;

//Model for the recyclerview we have used in expenselist.java fragment
public class ExpenseListItem {
    private String mtime,mname,mtype;
    private int mamount;

    public ExpenseListItem (String time , String name, String type, int amount){
        mtime = time;
        mname = name;
        mtype = type;
        mamount = amount;
    }
    public String getText1(){
        return mtime;
    }
    public String getText2(){
        return mname;
    }
    public String getText3(){
        return mtype;
    }
    public int getInt(){
        return mamount;
    }
}
