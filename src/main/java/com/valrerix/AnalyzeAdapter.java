/*
 * Shows AnalyzeItem entries in a RecyclerView, inflating one analyzeitem layout per row and
 * filling it with the account name, balance and expense as text.
 */
package com.valrerix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class AnalyzeAdapter extends RecyclerView.Adapter<AnalyzeAdapter.AnalyzeViewHolder> {

    /**
     * Held by reference; getItemCount and onBindViewHolder read it directly, so the caller must
     * notify the adapter after changing the list.
     */
    private ArrayList<AnalyzeItem> mAnalyzeList;



    public static class AnalyzeViewHolder extends RecyclerView.ViewHolder {
        public TextView mAccountTxt;
        public TextView mBalanceTxt;
        public TextView mExpenseTxt;

        /**
         * The three TextViews are looked up once here so rebinding a recycled row needs no
         * findViewById.
         */
        public AnalyzeViewHolder(View itemView) {
            super(itemView);
            mAccountTxt = itemView.findViewById(R.id.acname);
            mBalanceTxt = itemView.findViewById(R.id.balance);
            mExpenseTxt = itemView.findViewById(R.id.exp);
        }

    }

    public AnalyzeAdapter(ArrayList<AnalyzeItem> analyzeList ){
        mAnalyzeList = analyzeList;
    }

    @NonNull
    @Override
    public AnalyzeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.analyzeitem,parent,false);
        return new AnalyzeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AnalyzeViewHolder analyzeViewHolder, int i) {
        AnalyzeItem currentItem = mAnalyzeList.get(i);
        analyzeViewHolder.mAccountTxt.setText(currentItem.getMaccount());
        // Float.toString formats the values, so 1500f shows as "1500.0" and 10000000f as "1.0E7".
        analyzeViewHolder.mBalanceTxt.setText(Float.toString(currentItem.getMbalance()));
        analyzeViewHolder.mExpenseTxt.setText(Float.toString(currentItem.getMexp()));

    }

    @Override
    public int getItemCount() {
        return  mAnalyzeList.size();
    }


}
