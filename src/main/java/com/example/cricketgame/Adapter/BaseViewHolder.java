/*
 * Base row holder for the adapters below: onBind records the bound position, readable through
 * getCurrentPosition, then calls the subclass's clear hook before the subclass fills the row.
 */
package com.example.cricketgame.Adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    private int mCurrentPosition;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void onBind(int position) {
        mCurrentPosition = position;
        clear();
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    protected abstract void clear();
}
