/*
 * Read-only row value holding an account label, a float balance and an int count, which getMexp
 * returns widened to float.
 */
package com.valrerix;

public class AnalyzeItem {
    private String maccount;
    private int mexp;
    private float mbalance;
    public AnalyzeItem(String account,float balance,int exp) {
        maccount=account;
        mbalance=balance;
        mexp=exp;

    }
    public String getMaccount()
    {
        return maccount;
    }
    public float getMbalance()
    {
        return mbalance;
    }
    public float getMexp()
    {
        return  mexp;
    }
}
