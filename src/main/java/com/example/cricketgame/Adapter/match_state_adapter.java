package com.example.cricketgame.Adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.cricketgame.SetGetClasses.Game;

import java.util.ArrayList;

public class match_state_adapter extends RecyclerView.Adapter<BaseViewHolder> {
    public match_state_adapter(ArrayList<Game> list, Context context) {
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
