/*
 * Feeds the expense RecyclerView from a list of ExpenseListItem rows. Each row inflates the item
 * layout into a holder that caches its four text views, and binding copies one item's time, name,
 * type and amount into them. The item count is the list size, so changes to the list appear only
 * after the adapter is notified or replaced.
 */
package com.valrerix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

//Building the recyclerview for which the model is expense list item and we must specify how the data of every list item is to be loaded
// inside the reccyle view
public class ExpenseListAdapter extends RecyclerView.Adapter <ExpenseListAdapter.ExpenseListViewHolder>{
    private ArrayList<ExpenseListItem> mExpenseList;

    public ExpenseListAdapter(ArrayList<ExpenseListItem> expenseList){
        // Keeps the caller's list itself, so the fragment's later edits to that list are what the
        // adapter reads.
        mExpenseList=expenseList;
    }

    public static class ExpenseListViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView,mTextView2,mTextView3,mTextView4;

        public ExpenseListViewHolder(@NonNull View itemView) {
            super(itemView);
            // title shows the time, desc3 the name, desc the type and desc2 the amount.
            mTextView = itemView.findViewById(R.id.title);
            mTextView2 = itemView.findViewById(R.id.desc3);
            mTextView3 = itemView.findViewById(R.id.desc);
            mTextView4 = itemView.findViewById(R.id.desc2);

        }




    }

    @NonNull
    @Override
    public ExpenseListViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item,viewGroup,false);
        return new ExpenseListViewHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull ExpenseListViewHolder expenseListViewHolder, int position) {
        ExpenseListItem currentItem = mExpenseList.get(position);

        expenseListViewHolder.mTextView.setText(currentItem.getText1());
        expenseListViewHolder.mTextView2.setText(currentItem.getText2());
        expenseListViewHolder.mTextView3.setText(currentItem.getText3());
        // The amount goes through Integer.toString because setText with an int would be taken as a
        // string resource id.
        expenseListViewHolder.mTextView4.setText(Integer.toString(currentItem.getInt()));
    }

    @Override
    public int getItemCount() {
        return mExpenseList.size();
    }


}
